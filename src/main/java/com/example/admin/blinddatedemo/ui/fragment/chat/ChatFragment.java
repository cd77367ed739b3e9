package com.example.admin.blinddatedemo.ui.fragment.chat;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.EvenEnity.RonYunMessageEnity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.model.bean.OtherMessage;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.presenter.BaseView;
import com.example.admin.blinddatedemo.presenter.MyPresenter;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.me.MessageActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/***************************************************************************************
 * 描    述：聊天
 *****************************************************************************************/

public class ChatFragment extends Fragment implements BaseView{
    protected View rootView;
    /**
     * Runs from onCreateView before initView, so the presenter already exists when onResume calls
     * otherMessage.
     */
    protected  void initData() {myPresenter = new MyPresenter(this,getContext());}
    private MyPresenter myPresenter;
    /**
     * Read from saved preferences in both initView and onResume. A failed read leaves the previous
     * value, which is null at first.
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean = null;
    /**
     * Holds the last reply to request 194. It is replaced on each success.
     */
    private OtherMessage otherMessage = null;
    @Override
    public void onHttpSuccess(int what, Message msg) {
        // The what code tells which request finished. Only 194 is handled here, and every other
        // code is ignored.
        switch (what) {
            case 194:
                otherMessage = (OtherMessage) msg.obj;
              // A reply without a result skips the getMsgCount chain, so a null result cannot
              // throw here.
              if(otherMessage.getResult()!=null){
                      otherMessage.getResult().getMsgCount().getGiftMsgCount();
                      otherMessage.getResult().getMsgCount().getOnlineMsgCount();
                      otherMessage.getResult().getMsgCount().getPraiseMsgCount();
                      otherMessage.getResult().getMsgCount().getVipMsgCount();
                      otherMessage.getResult().getMsgCount().getVisitMsgCount();
                      otherMessage.getResult().getMsgCount().getOtherMsgCount();
                }
                break;
            default:
                break;
        }

    }
    /**
     * Failed requests are ignored. The screen keeps whatever it showed before.
     */
    @Override
    public void onHttpError(int what, String msg) {}


    @BindView(R.id.ly)
    LinearLayout ly;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtSetting)
    TextView txtSetting;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvMessageNumber)
    TextView tvMessageNumber;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    Unbinder unbinder;

    /**
     * Builds the screen once per inflated root view. It sets the title, embeds the conversation
     * list and wires the header tap.
     */
    public void initView() {
        try {
            // Throws when nothing usable is saved. The catch only logs the error, so setup goes on
            // without user info.
            userInfoBean = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtSetting.setOnClickListener(view -> {    });
        txtTitle.setText("聊天");
        //创建会话列表
        ConversationListFragment fragment = (ConversationListFragment) ConversationListFragment.instantiate(getContext(), ConversationListFragment.class.getName());
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                //设置会话列表界面的路径
                .appendPath("conversationlist")
                //设置各类会话的参数
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //私聊
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")   //群组
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false") //讨论组
                .appendQueryParameter(Conversation.ConversationType.PUBLIC_SERVICE.getName(), "false")   //公众服务号
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false") //系统
                .build();
        // The URI is attached before the transaction commits, so the list fragment carries it when
        // it is added.
        fragment.setUri(uri);
        // The child fragment manager ties the list to this fragment's lifecycle. The layout must
        // contain R.id.conversationlist. Because initView runs only on first inflation, only one
        // list is added.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.conversationlist, fragment);
        transaction.commit();
        ly.setOnClickListener(view -> {
            // A missing saved userId counts as logged out. Confirming the dialog opens login and
            // dismisses the dialog, and a non-confirm click takes no action in this listener.
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(getContext(), R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
                // Stops a logged-out tap from reaching the message screen.
                return;
            }
            MessageActivity.startAction(getContext());
        });

    }



    /**
     * Runs on every return to this tab, so the user data, the counts request and the unread badge
     * event are refreshed each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            userInfoBean = ((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged out means no counts request is sent. The unread count below is still posted.
        if (PreferenceUtils.getValue("userId", null) == null) {

        }else{
            HashMap<String, Object> _map2 = new HashMap<String, Object>();
            // The "" default is never used here, because this branch only runs when userId is
            // non-null.
            _map2.put("userId", PreferenceUtils.getValue("userId", ""));
            // Only the first page of message counts is requested.
            _map2.put("pageNum", 1);
            myPresenter.otherMessage(_map2);
        }
        //发送私聊未读消息数
        int countNum2 = (int) RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE);
        // The unread total from RongIM is narrowed to int and posted as a RonYunMessageEnity, so
        // EventBus subscribers receive the current private-chat unread count.
        EventBus.getDefault().post(new RonYunMessageEnity(countNum2));

    }

    /**
     * Later calls return the cached rootView without inflating or binding again. If inflation or
     * setup throws, the error is logged and the current rootView, possibly null, is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Keeps initData and initView to the first creation, so the presenter and the
            // conversation list are each created once even when the view is requested again.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_chat, container, false);
                ButterKnife.bind(this,rootView);
                initData();
                initView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //发送私聊未读消息数
        int countNum2 = (int) RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE);
        // Posts the count again as the view goes away, so subscribers keep a current value after
        // leaving the tab.
        EventBus.getDefault().post(new RonYunMessageEnity(countNum2));
    }

}
