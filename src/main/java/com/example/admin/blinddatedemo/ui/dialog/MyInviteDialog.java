/*
 * Dialog that shows a user's profile summary from a MyYQEnity: avatar, nickname, work city,
 * displayed id and registration time. A tap on the avatar opens that user's details page. onCreate
 * sets the layout, binds the annotated views with ButterKnife and then fills them in initView.
 * Only the constructors that take a MyYQEnity show data; otherwise the views keep their layout
 * contents and the avatar tap does nothing.
 */
package com.example.admin.blinddatedemo.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.MyYQEnity;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.GlideUtil;

public class MyInviteDialog extends Dialog implements View.OnClickListener {


    private Context mContext;

    @BindView(R.id.imgViewUser)
    ImageView imgViewUser;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.lyCollect)
    LinearLayout lyCollect;
    @BindView(R.id.imgCollect)
    ImageView imgCollect;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.Layout_Item_Video_JzVdStd)
    JzvdStd LayoutItemVideoJzVdStd;

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.lyHome)
    LinearLayout lyHome;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Called by onClick, with false for cancel and true for submit.
     */
    private OnCloseListener listener;
    /**
     * Source of every value shown; it is read once in initView and again on each avatar tap.
     */
    private MyYQEnity myYQEnity;

    public MyInviteDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public MyInviteDialog(Context context, int themeResId, String content, MyYQEnity myYQEnity, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
        this.myYQEnity = myYQEnity;
    }

    /**
     * Leaves myYQEnity null, so the dialog opens without user data.
     */
    public MyInviteDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    protected MyInviteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener
            cancelListener, MyYQEnity myYQEnity) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
        this.myYQEnity = myYQEnity;
    }

    /**
     * These fields are bound like the ones above; ButterKnife finds them by annotation, not by
     * where they are declared.
     */
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvCl)
    TextView tvCl;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.imgVip)
    ImageView imgVip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_invite_dialog);
        // bind(this) searches the dialog's window, so it has to come after setContentView.
        ButterKnife.bind(this);
        // A tap outside the dialog cancels it, in addition to the close icon.
        setCanceledOnTouchOutside(true);
        initView();
    }


    /**
     * 初始化界面控件
     */
    private void initView() {
        if (myYQEnity != null) {
            GlideUtil.setImage(mContext, imgViewUser, myYQEnity.getResult().getUserInfos().getHeadImage());
            tvContent.setText(myYQEnity.getResult().getUserInfos().getWorkCity());
            tvUserName.setText(myYQEnity.getResult().getUserInfos().getNickname());
            tvPhone.setText(myYQEnity.getResult().getUserInfos().getShowUserId());

            // The registration time is turned into a string and parsed back to a long, so it must
            // be a whole number; a value with non-digit characters throws NumberFormatException
            // while the dialog is being created.
            tvTime.setText(DateUtils.convertTimeToString(Long.parseLong(myYQEnity.getResult().getUserInfos().getRegisterTime() + "")));


        }


        imgViewUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Without a user entity there is no id to open, so the tap is ignored.
                if (myYQEnity == null) {
                    return;
                }
                // The id is joined with an empty string so it can be passed to startAction as a
                // String.
                HomeDetailsActivity.startAction(mContext, myYQEnity.getResult().getUserInfos().getId() + "");


            }
        });


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    public MyInviteDialog setTextTwo(String left, String right) {
        return this;
    }

    /**
     * Cancel reports false and dismisses. Submit reports true and leaves the dialog open. Clicks
     * on any other view pass through the switch with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.submit:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    public interface OnCloseListener {
        /**
         * @param dialog
         * @param confirm 是否点击确定按钮
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
