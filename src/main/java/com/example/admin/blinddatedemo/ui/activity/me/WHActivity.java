/*
 * Lets the user pick one greeting from a stored list, toggle a switch, and save both to shared
 * preferences. onResume loads a WHYEnity from MySharedPreferences, or builds one from Enity.why
 * when nothing usable is stored. Index 0 of its strings is shown in tvContent, and the remaining
 * strings feed the adapter. Tapping a row records its adapter position. The save button writes the
 * entity back, moving the picked greeting to index 0 when a row was picked. Because the list is
 * reloaded on every onResume, whatever is stored when the screen comes back to the front is shown
 * again.
 */
package com.example.admin.blinddatedemo.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.MyWHYAdapter;
import com.example.admin.blinddatedemo.model.bean.WHYEnity;
import com.example.admin.blinddatedemo.ui.activity.AddWHYActivity;
import com.example.admin.blinddatedemo.ui.activity.SwipeBackAppCompatActivity;
import com.example.admin.blinddatedemo.util.Enity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WHActivity extends SwipeBackAppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.switchFriend)
    Switch switchFriend;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    @BindView(R.id.tvAddNew)
    TextView tvAddNew;
    @BindView(R.id.tvxg)
    TextView tvxg;
    private MyWHYAdapter myWHYAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Adapter position of the tapped row, or -1 while no row has been tapped; it is one less than
     * the matching index in whyEnity's strings, because index 0 is kept out of the list.
     */
    private int positon = -1;


    private HashMap<String, CheckBox> checkBoxHashMap = new HashMap<>();
    /**
     * Checkbox of the row tapped last, not the bound field checkbox; kept so the previous row can
     * be unchecked when another row is tapped.
     */
    private CheckBox checkBox = null;
    private WHYEnity whyEnity;

    @Override
    protected void initData() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setHomeAsUpIndicator(R.mipmap.back_gold);
            }
        }
        myWHYAdapter = new MyWHYAdapter(R.layout.item_why);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        txtTitle.setText("问候语设置");

        txtSetting.setText("保存");
        txtSetting.setTextColor(getResources().getColor(R.color.themetext));
        txtSetting.setOnClickListener(v -> {
            // Nothing is swapped when no row was tapped, or when the top checkbox for the current
            // greeting was checked again after a row tap; only the switch state is saved then.
            if (positon == -1 || checkbox.isChecked()) {
                whyEnity.setOpen(switchFriend.isChecked());
                MySharedPreferences.setData(WHYEnity.sharedPreferences, whyEnity);
                finish();
            } else {
                // Swap the selected greeting with the current one at index 0
                String s = whyEnity.getStrings().get(positon + 1);
                // With positon 2 the row shows strings[3]; strings[3] takes the text of tvContent,
                // which onResume filled from strings[0], and strings[0] takes the old strings[3].
                whyEnity.getStrings().set(positon + 1, tvContent.getText().toString());
                whyEnity.getStrings().set(0, s);
                whyEnity.setOpen(switchFriend.isChecked());
                MySharedPreferences.setData(WHYEnity.sharedPreferences, whyEnity);
                finish();
            }


        });
        tvAddNew.setOnClickListener(v -> {
            AddWHYActivity.startAction(this, 0);
        });
        tvxg.setOnClickListener(v -> {
            AddWHYActivity.startAction(this, 1);
        });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // A failed read leaves whyEnity unchanged, which is null on the first resume, so the
            // else branch below rebuilds it from the defaults.
            whyEnity = (WHYEnity) MySharedPreferences.getObjectData(WHYEnity.sharedPreferences);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An entity with no strings is treated like a missing one, since index 0 must exist for
        // tvContent.
        if (whyEnity != null && whyEnity.getStrings().size() != 0) {
            tvContent.setText(whyEnity.getStrings().get(0));
            switchFriend.setChecked(whyEnity.isOpen());
            // subList(1, size) is a view over the same list without the current greeting, so
            // adapter position p is strings index p + 1; with a single string the list is empty.
            List<String> list = whyEnity.getStrings().subList(1, whyEnity.getStrings().size());
            myWHYAdapter = new MyWHYAdapter(R.layout.item_why, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(myWHYAdapter);
            // Keeps one row selected: clear the last row's box, check the tapped one, remember its
            // position, and clear the top checkbox so saving performs the swap; the lambda
            // parameter shadows the field, hence this.positon.
            myWHYAdapter.setOnItemChildClickListener((adapter, view, positon) -> {
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
                checkBox = view.findViewById(R.id.checkbox);
                checkBox.setChecked(true);
                this.positon = positon;
                checkbox.setChecked(false);
            });
        } else {
            // The switch is not set in this branch, so it keeps whatever state it already shows.
            whyEnity = new WHYEnity();
            whyEnity.setStrings(Enity.why);
            tvContent.setText(whyEnity.getStrings().get(0));
            List<String> list = whyEnity.getStrings().subList(1, whyEnity.getStrings().size());
            myWHYAdapter = new MyWHYAdapter(R.layout.item_why, list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(myWHYAdapter);
            myWHYAdapter.setOnItemChildClickListener((adapter, view, positon) -> {
                if (checkBox != null) {
                    checkBox.setChecked(false);
                }
                checkBox = view.findViewById(R.id.checkbox);
                checkBox.setChecked(true);
                this.positon = positon;
                checkbox.setChecked(false);
            });
        }

    }

    public static void startAction(Context context) {
        context.startActivity(new Intent(context, WHActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.activity_wh;
    }
}
