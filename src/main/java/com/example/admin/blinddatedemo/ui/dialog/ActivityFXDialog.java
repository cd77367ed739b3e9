/*
 * Shows a list of users as a stack of cards in a dialog. Each card can be liked or unliked, used
 * to start a chat, or used to open that user's profile. The list comes from the three-argument
 * constructor and must hold at least one user, because initView reads its last element. Swipes
 * move the swiped card to the front of mList, and each time the new last user is reported through
 * HomePresenter.hasBeenPush. With one user, a swipe closes the dialog instead. Presenter replies
 * come back to onHttpSuccess. The position and getPosition fields carry the card index from the
 * click to the reply that updates it.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.ActivityDialogAdapter;
import com.example.admin.blinddatedemo.adapter.BaseFragmentPagerAdapter;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ChatRestrictBean;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.HomePresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ronyun.RonYunUtill;
import com.example.admin.blinddatedemo.util.view.viewpager.conf.PageTransformerConfig;
import com.mcxtzhang.layoutmanager.swipecard.CardConfig;
import com.mcxtzhang.layoutmanager.swipecard.OverLayCardLayoutManager;
import com.mcxtzhang.layoutmanager.swipecard.RenRenCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityFXDialog extends Dialog implements BaseView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    private BaseFragmentPagerAdapter mAdapter;
    private HomePresenter homePresenter;
    private ActivityDialogAdapter activityDialogAdapter;
    private List<HomeList.ResultBean.UserInfoListBean.UserInfoBean> mList = new ArrayList<>();
    /**
     * Index of the card whose like or unlike request is pending; cases 125 and 122 read it.
     */
    private int position = 0;
    private Context context;
    /**
     * Index of the card whose chat request is pending; case 207 reads it.
     */
    private int getPosition = 0;

    public ActivityFXDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The only constructor that supplies the user list; the others leave mList empty.
     */
    public ActivityFXDialog(@NonNull Context context, int themeResId, List<HomeList.ResultBean.UserInfoListBean.UserInfoBean> mList) {
        super(context, themeResId);
        this.context = context;
        this.mList = mList;
    }

    protected ActivityFXDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        ButterKnife.bind(this);
        // The dialog itself is the presenter's BaseView, so replies reach onHttpSuccess below.
        homePresenter = new HomePresenter(this, context);
        setCanceledOnTouchOutside(true);
        initView();
    }

    //初始化界面控件的显示数据
    private void initView() {
        imgClose.setOnClickListener(view -> {
            dismiss();
        });
        activityDialogAdapter = new ActivityDialogAdapter(R.layout.item_activity_dialog, mList);
        recyclerView.setLayoutManager(new OverLayCardLayoutManager());
        recyclerView.setAdapter(activityDialogAdapter);
        // MAX_SHOW_COUNT is a static value shared with PrefectureBoutiqueActivity; here it is set
        // so every user card is stacked.
        CardConfig.initConfig(context);
        CardConfig.MAX_SHOW_COUNT = mList.size();//最大显示数量
        RenRenCallback dismissOnSwipeCallback = new DismissOnSwipeCallback(recyclerView, activityDialogAdapter, mList);
        // The 0 turns off dragging, and swipes are accepted in all four directions.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Log.e("输出onMove", viewHolder.getLayoutPosition() + "");
                // Returning false means a drag never reorders cards.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Moves the swiped card to the front. For [A, B, C] with C swiped at position 2,
                // the list becomes [C, A, B] and B is then reported as pushed.
                HomeList.ResultBean.UserInfoListBean.UserInfoBean homeList = mList.remove(viewHolder.getLayoutPosition());
                mList.add(0, homeList);
                activityDialogAdapter.notifyDataSetChanged();
                HashMap<String, Object> params = new HashMap<>();
                params.put("userId", PreferenceUtils.getValue("userId",""));
                params.put("pushUserId", mList.get(mList.size() - 1).getId() + "");
                homePresenter.hasBeenPush(params);
            }
        };
        // With a single card, rotating would show the same card again, so DismissOnSwipeCallback
        // closes the dialog on swipe instead.
        ItemTouchHelper itemTouchHelper = mList.size() == 1 ? new ItemTouchHelper(dismissOnSwipeCallback) : new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Reports the last user once when the dialog opens; later reports come from onSwiped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", PreferenceUtils.getValue("userId",""));
        params.put("pushUserId", mList.get(mList.size() - 1).getId() + "");
        homePresenter.hasBeenPush(params);
        // i is the adapter position of the tapped card, and each case uses it as an index into
        // getData().
        activityDialogAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            switch (view.getId()) {
                /**
                 * 点赞
                 */
                case R.id.lyCollect: {
                    // A stored userId means someone is logged in. Otherwise a prompt offers the
                    // login screen.
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        position = i;
                        HashMap<String, Object> params12 = new HashMap<>();
                        params12.put("userId", PreferenceUtils.getValue("userId",""));
                        params12.put("relevanceId", activityDialogAdapter.getData().get(i).getId() + "");
                        params12.put("type", 1);
                        // st == 1 marks a card already liked, so tapping it again unlikes it; the
                        // reply updates st and the count in onHttpSuccess.
                        if (activityDialogAdapter.getData().get(i).getSt() == 1) {
                            homePresenter.cancelLike(params12);
                        } else {
                            homePresenter.like(params12);
                        }
                    } else {
                        CommomDialog commomDialog = new CommomDialog(context, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                // Only confirming opens login and closes the prompt.
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("");
                        commomDialog.show();
                    }
                    break;
                }
                /**
                 * 聊天
                 */
                case R.id.tvGet: {
                    // Stored before the request because the reply only carries the result, not
                    // which card it was for.
                    getPosition = i;
                    HashMap<String, Object> params1 = new HashMap<>();
                    params1.put("userId", PreferenceUtils.getValue("userId",""));
                    params1.put("toUserId", activityDialogAdapter.getData().get(i).getId());
                    homePresenter.chatRestrict(params1);
                    break;
                }
                /**
                 * 查看主页
                 */
                case R.id.lyHome: {
                    // You cannot open your own profile; tapping it shows a notice, and any other
                    // user opens HomeDetailsActivity.
                    if (PreferenceUtils.getValue("userId","").equals(activityDialogAdapter.getData().get(i).getId())) {
                        new Commom2Dialog(getContext(), R.style.dialog, "自己无法查看自己", new Commom2Dialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                dialog.dismiss();
                            }
                        }).setCel("知道了").show();
                    } else {
                        HomeDetailsActivity.startAction(getContext(), activityDialogAdapter.getData().get(i).getId() + "");
                    }
                    break;
                }
            }

        });
    }

    @Override
    public void onHttpSuccess(int requestCode, Message msg) {
        switch (requestCode) {
            /**
             * 聊天
             */
            case 207: {
                // The chat partner's name and avatar are put into the IM cache before the chat
                // starts, so they show in the conversation.
                ChatRestrictBean chatRestrictBean = (ChatRestrictBean) msg.obj;
                UserBean.ResultBean.UserInfoBean userInfo = null;
                try {
                    // If the saved user data cannot be read, the exception is only logged and the
                    // current user's info is not updated.
                    userInfo = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UserInfo userInfo1 = new UserInfo(activityDialogAdapter.getData().get(getPosition).getId() + "", activityDialogAdapter.getData().get(getPosition).getNickname(), Uri.parse(activityDialogAdapter.getData().get(getPosition).getHeadImage()));     //这里输入头像的url
                RongIM.getInstance().refreshUserInfoCache(userInfo1);
                if (userInfo != null) {
                    UserInfo userInfo2 = new UserInfo(userInfo.getId() + "", userInfo.getNickname(), Uri.parse(userInfo.getHeadImage()));
                    RongIM.getInstance().setCurrentUserInfo(userInfo2);
                }
                // The status from the chat restriction reply is passed on, along with the partner
                // chosen at getPosition.
                RonYunUtill.sendMessage(context, activityDialogAdapter.getData().get(getPosition).getId() + "", activityDialogAdapter.getData().get(getPosition).getNickname(), chatRestrictBean.getResult().getStatus());
                break;
            }
            /**
             * 推荐
             */
            case 157: {
                Bean bean = (Bean) msg.obj;
                break;
            }
            /**
             * 取消点赞
             */
            case 125: {
                // Undoes a like: a count of "12" becomes "11". A count that is not numeric makes
                // Integer.valueOf throw.
                activityDialogAdapter.getData().get(position).setSt(0);
                activityDialogAdapter.getData().get(position).setThumpUp((Integer.valueOf(activityDialogAdapter.getData().get(position).getThumpUp()) - 1) + "");
                activityDialogAdapter.notifyItemChanged(position);
                break;
            }
            /**
             * 点赞
             */
            case 122: {
                // Records a like: a count of "12" becomes "13".
                activityDialogAdapter.getData().get(position).setSt(1);
                activityDialogAdapter.getData().get(position).setThumpUp((Integer.valueOf(activityDialogAdapter.getData().get(position).getThumpUp()) + 1) + "");
                activityDialogAdapter.notifyItemChanged(position);
                break;
            }
        }
    }

    @Override
    public void onHttpError(int requestCode, String message) {

    }

    private void initPager(@PageTransformerConfig.ViewType int type) {
    }

    /**
     * Keeps RenRenCallback's swipe setup but closes the dialog on any swipe; only used when the
     * list holds one user.
     */
    class DismissOnSwipeCallback extends RenRenCallback {

        public DismissOnSwipeCallback(RecyclerView recyclerView, RecyclerView.Adapter myAdapter, List mList) {
            super(recyclerView, myAdapter, mList);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            dismiss();
        }
    }
}
