/*
 * Shows a ranked-user area: a banner of head images, a list of ranked users with a like toggle per
 * row, and a text marquee of ranking messages. onResume asks the presenter for the banner, list
 * and marquee data, and each answer comes back through onHttpSuccess keyed by request code: 104
 * banner, 136 list, 185 marquee, 122 like, 125 unlike, 165 the user's own ranking record. The
 * field position carries the clicked row index from a click handler to the like or unlike answer,
 * so it assumes one such request at a time. A Timer drives the marquee and is cancelled in
 * onDestroyView, which also clears the ButterKnife bindings.
 */
package com.example.admin.blinddatedemo.ui.fragment.prefecture;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.blinddatedemo.MainActivity;
import com.example.admin.blinddatedemo.R;
import com.example.admin.blinddatedemo.adapter.PrefectureFriendAdapter;
import com.example.admin.blinddatedemo.model.bean.ScrollMessage;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.prefecture.GetPersonalTrund;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListRedPeople;
import com.example.admin.blinddatedemo.model.bean.prefecture.TrundleUser;
import com.example.admin.blinddatedemo.presenter.PrefecturePresenter;
import com.example.admin.blinddatedemo.ui.activity.HomeDetailsActivity;
import com.example.admin.blinddatedemo.ui.activity.LoginActivity;
import com.example.admin.blinddatedemo.ui.activity.WebActivity;
import com.example.admin.blinddatedemo.ui.activity.prefecture.PrefectureBoutiqueActivity;
import com.example.admin.blinddatedemo.ui.dialog.CommomDialog;
import com.example.admin.blinddatedemo.ui.dialog.CommomRedDialog;
import com.example.admin.blinddatedemo.ui.fragment.BaseFragment;
import com.example.admin.blinddatedemo.util.DateUtils;
import com.example.admin.blinddatedemo.util.MySharedPreferences;
import com.example.admin.blinddatedemo.util.PreferenceUtils;
import com.example.admin.blinddatedemo.util.ToastUtils;
import com.example.admin.blinddatedemo.util.loader.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PrrfectureFriendFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.blank_img)
    ImageView blankImg;
    @BindView(R.id.bland_ll)
    LinearLayout blandLl;
    private List<String> shopGuangGao=new ArrayList<>();
    private List<Object> mList=new ArrayList<>();
    private PrefectureFriendAdapter prefectureFriendAdapter;
    @BindView(R.id.imgP)
    ImageView imgP;//精品官博
    @BindView(R.id.imgGetTop)
    ImageView imgGetTop;//抢榜上榜
    @BindView(R.id.tvGetRed)
    ImageView tvGetRed;//抢榜红榜
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.imgTopHelp)
    ImageView imgTopHelp;
    @BindView(R.id.imgRedHelp)
    ImageView imgRedHelp;
    @BindView(R.id.teSwitcher)
    TextSwitcher teSwitcher;//跑马灯
    private PrefecturePresenter prefecturePresenter;

    /**
     * Index of the row whose like control was last clicked; the 122 and 125 answers read it to
     * update that same row.
     */
    private  int position=0;//当前操作点

    private  MainActivity mainActivity=null;
    /**
     * Marquee counter: each timer tick shows entry times % size and then increments it; it is
     * reset to 0 when new marquee data arrives.
     */
    private  int times = 0;//跑马灯计数

    /**
     * 是否显示
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("输出","显示"+isVisibleToUser);
        try {
            // Reloads the stored user info on every visibility change; a missing or differently
            // typed stored object ends in the catch and leaves userInfoBean unchanged.
            userInfoBean=((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
        }catch (Exception e){
            e.printStackTrace();
        }



    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("输出","显示onHiddenChanged"+hidden);
    }

    /**
     * Loads user info lazily when it is not yet cached and returns its head image, or an empty
     * string when no user info can be read, so the record dialog always gets a non-null value.
     */
    private String headImage() {
        if (userInfoBean==null){
            try {
                userInfoBean=((UserBean) MySharedPreferences.getObjectData(UserBean.sharedPreferences)).getResult().getUserInfo();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return userInfoBean!=null?userInfoBean.getHeadImage():"";
    }

    /**
     * 轮播数据
     */
    private TrundleUser trundleUser;
    @Override
    protected void initData() {
        prefecturePresenter=new PrefecturePresenter(this,getContext());
        // Kept so the marquee timer, which runs on its own thread, can post text updates to the UI
        // thread.
        mainActivity=(MainActivity)getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume so the banner, list and marquee refresh when the user returns; the
        // presenter from initData must already exist.
        prefecturePresenter.listTrundleUser();//轮播
        prefecturePresenter.listRedPeople();//抢榜
        prefecturePresenter.scrollMessage();
    }

    /**
     * 个人信息
     */
    private UserBean.ResultBean.UserInfoBean userInfoBean;
    @Override
    protected void initView(Bundle savedInstanceState) {
        prefectureFriendAdapter=new PrefectureFriendAdapter(R.layout.item_prefecture_friend);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(prefectureFriendAdapter);

        imgP.setOnClickListener((view->{
            PrefectureBoutiqueActivity.startAction(getContext());
        }));

        // The banner index maps to the same user list the images were built from in the 104
        // answer, so image i opens user i; a failed lookup is swallowed and nothing opens.
        banner.setOnBannerListener((position)->{
            try {
                if (trundleUser!=null){
                    HomeDetailsActivity.startAction(getContext(),trundleUser.getResult().getUserInfos().get(position).getId()+"",3);
                }
            }catch (Exception e){

            }

        });



        imgTopHelp.setOnClickListener((view -> {
            WebActivity.startAction(getContext(),"#/pages/UserAgreement/UserAgreement?code=1006","");

        }));

        imgRedHelp.setOnClickListener((view -> {
            WebActivity.startAction(getContext(),"#/pages/UserAgreement/UserAgreement?code=1008","");

        }));

        //关注点击
        prefectureFriendAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            // Both like controls share one toggle path; lyHome only opens the user's detail page.
            switch (view.getId()) {
                case R.id.imgCollect:
                    // A stored userId marks a logged-in user; without one, a dialog offers to go
                    // to the login screen instead of sending a request.
                    if (PreferenceUtils.getValue("userId", null) != null) {
                        HashMap map = new HashMap();
                        map.put("userId",PreferenceUtils.getValue("userId",""));
                        map.put("relevanceId",((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position1)).getUserInfo().getId()+"");
                        map.put("type", 1);
                        // The index is stored before the request so the success handler updates
                        // this row; heartBeat "1" means already liked, so the click sends
                        // cancelLike, otherwise like.
                        position=position1;
                        if (((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getHeartBeat().equals("1")){
                            showLoading();
                            prefecturePresenter.cancelLike(map);
                        }else {
                            showLoading();
                            prefecturePresenter.like(map);
                        }
                    }else {
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("").show();
                    }
                    break;
                case R.id.lyHome:
                        HomeDetailsActivity.startAction(getContext(),((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position1)).getUserInfo().getId()+"",4);
                    break;
                // Same toggle as imgCollect, with the login check written the other way round.
                case R.id.lyCollect://收藏
                    if (PreferenceUtils.getValue("userId",null)==null){
                        new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    LoginActivity.startAction(getContext());
                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("").show();
                    }else{
                        HashMap map=new HashMap();
                        map.put("userId",PreferenceUtils.getValue("userId",""));
                        map.put("relevanceId",((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position1)).getUserInfo().getId()+"");
                        map.put("type", 1);
                        position=position1;
                        if (((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getHeartBeat().equals("1")){
                            showLoading();
                            prefecturePresenter.cancelLike(map);
                        }else {
                            showLoading();
                            prefecturePresenter.like(map);
                        }
                    }
                    break;
            }
        });

        //抢榜上榜
        imgGetTop.setOnClickListener((view->{
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
                return;
            }
            // When the banner data reports rankingStatus true, the user's own record is fetched
            // and shown via the 165 answer; otherwise, or before any banner data has arrived, the
            // top-list payment page opens with the userId in its query.
            if (trundleUser!=null&&trundleUser.getResult().isRankingStatus()){
                HashMap<String,Object>map=new HashMap();
                showLoading();
                map.put("userId",PreferenceUtils.getValue("userId",""));
                prefecturePresenter.getPersonalTrund(map);
            }else{
                WebActivity.startAction(getContext(),"#/pages/payTopRank/payTopRank?userId="+PreferenceUtils.getValue("userId",""),"");
            }
        }));

        //抢红榜
        tvGetRed.setOnClickListener((view -> {
            if (PreferenceUtils.getValue("userId", null) == null) {
                new CommomDialog(mContext, R.style.dialog, "您需要先登录，才能享受更多功能体验，离幸福只差一点，快去登录吧！", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            LoginActivity.startAction(getContext());
                            dialog.dismiss();
                        }
                    }
                }).setTitle("").show();
                return;
            }
            // The user counts as listed when their id equals the userInfo id of any row in the
            // adapter; an empty list leads to the red-list payment page.
            boolean exist=false;
            for (ListRedPeople.ResultBean.AllDateBean allDateBean:prefectureFriendAdapter.getData()){
                if (allDateBean.getUserInfo().getId().equals(PreferenceUtils.getValue("userId",""))){
                    exist=true;
                    break;
                }
            }
            if (exist){
                HashMap<String,Object>map=new HashMap();
                showLoading();
                map.put("userId",PreferenceUtils.getValue("userId",""));
                prefecturePresenter.getPersonalTrund(map);
            }else{
                WebActivity.startAction(getContext(),"#/pages/payBtmRank/payBtmRank?userId="+PreferenceUtils.getValue("userId",""),"");
            }
        }));


        teSwitcher.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.face_in));
        // 设置文本转换的监视器
        teSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            //返回的是组件
            @Override
            public View makeView() {
                TextView textView = new TextView(getContext());
                //设置TextView的显示位置
                textView.setGravity(Gravity.CENTER);
                //设置字体颜色
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                textView.setSingleLine(true);
                return  textView;
            }
        });
    }

    @Override
    protected int getPageLayoutID() {
        return R.layout.fragment_prefecture_friend;
    }


    /**
     * Replaced by a fresh Timer on each showTextSwitch call and cancelled in onDestroyView.
     */
    Timer timer = new Timer();


    /**
     * 跑马灯
     *
     * @param mStrings
     */
    public void showTextSwitch( List<String> mStrings) {

        // Cancelling the previous timer first keeps repeated 185 answers from stacking several
        // timers that all write to the switcher.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }

        // With no activity or no bound switcher, the method returns with timer left null, so no
        // ticks run until the next call.
        if (mainActivity==null||teSwitcher==null){
            return;
        }
        try {
            final TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer thread, so the view change is posted to the UI
                    // thread.
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // With 3 messages, the ticks show entries 0, 1, 2, 0, … as times %
                                // 3 cycles; an empty list makes the modulo throw, the catch
                                // swallows it, and the text stays unchanged.
                                teSwitcher.setText(Html.fromHtml(mStrings.get(times++ % mStrings.size())));
                            }catch (Exception e){

                            }
                        }
                    });
                }
            };

            timer = new Timer();
            timer.schedule(task, 0, 4000); // 立即启动，每4s执行一次
        }catch (Exception e ){

        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base class has inflated the view fills the @BindView fields; the
        // Unbinder is kept so onDestroyView can clear them.
        unbinder= ButterKnife.bind(this,view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer stops before the bindings are cleared, so no tick keeps running for a
        // destroyed view.
        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        unbinder.unbind();
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Any failed request hides the loading indicator and shows the error text as a toast.
        dismissLoading();
        ToastUtils.show(error);
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        if (104==what){
            //轮播
            dismissLoading();
            trundleUser=(TrundleUser)message.obj;
            List<String>list=new ArrayList<>();
            // Head images are added in server order, keeping banner index i aligned with
            // getUserInfos() for the click handler.
            for (TrundleUser.ResultBean.UserInfosBean userInfosBean:trundleUser.getResult().getUserInfos()){
                list.add(userInfosBean.getHeadImage());
            }
            // The answer can arrive after the view is gone; trundleUser is still stored for the
            // top-list button, but the banner is left alone.
            if (banner==null){
                return;
            }
            // The later setBannerAnimation in the chain replaces this accordion transformer with
            // BackgroundToForeground.
            banner.setBannerAnimation(AccordionTransformer.class);
            banner.setImages(list).setDelayTime(3000)
                    .setImageLoader(new GlideImageLoader())
                    .setBannerAnimation(Transformer.BackgroundToForeground)
                    .setIndicatorGravity(BannerConfig.RIGHT).start();
        }else if (136==what){//抢榜
            dismissLoading();
            ListRedPeople listRedPeople=(ListRedPeople)message.obj;
            // Ranks are numbered 1-based in server order, so the third entry gets "3"; a null list
            // leaves the adapter showing its previous data.
            if (listRedPeople.getResult().getAllDate()!=null){
                for (int i=0;i<listRedPeople.getResult().getAllDate().size();i++){
                    listRedPeople.getResult().getAllDate().get(i).setNumber((i+1)+"");
                }
                prefectureFriendAdapter.replaceData(listRedPeople.getResult().getAllDate());
                prefectureFriendAdapter.notifyDataSetChanged();
            }
        }else if (122==what){//点赞
            // Like succeeded: the stored row is marked liked and its count string is parsed and
            // raised by one, for example "12" becomes "13", and then only that row is redrawn.
            dismissLoading();
            ((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).setHeartBeat("1");
            ((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getUserInfo().setHeartBeatCount((Integer.valueOf(((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getUserInfo().getHeartBeatCount())+1)+"");
            prefectureFriendAdapter.notifyItemChanged(position);
        }else if (125==what){//取消点赞
           // Unlike succeeded: the count drops by one, for example "13" becomes "12", and
           // heartBeat is set back to "0".
           dismissLoading();
            ((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getUserInfo().setHeartBeatCount((Integer.valueOf(((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).getUserInfo().getHeartBeatCount())-1)+"");
            ((ListRedPeople.ResultBean.AllDateBean)prefectureFriendAdapter.getData().get(position)).setHeartBeat("0");
            prefectureFriendAdapter.notifyItemChanged(position);
        }else if (165==what){//计算红榜记录
            dismissLoading();
            GetPersonalTrund getPersonalTrund=(GetPersonalTrund)message.obj;
            // With no trundle user, the user is not listed yet: lastUserTime is parsed as a long
            // and turned into a waiting-time text by DateUtils. Otherwise the dialog shows the
            // listing's end time and click count.
            if (getPersonalTrund.getResult().getTrundleUser()==null){
                String s= "预计"+ DateUtils.getDatePoor(Long.valueOf(getPersonalTrund.getResult().getLastUserTime()))+"后可以上榜,请您耐心等候!";
                new CommomRedDialog(mContext, R.style.dialog,s, headImage()).show();
            }else {
                String s="上榜结束时间:"+DateUtils.convertTimeToString(getPersonalTrund.getResult().getTrundleUser().getEndTime())
                        +"\n点击量:"+getPersonalTrund.getResult().getTrundleUser().getClickNum();
                new CommomRedDialog(mContext, R.style.dialog,s, headImage()).show();
            }
        }else if (185==what){//跑马灯
            // Each entry becomes an HTML string with the user name and ranking in a highlight
            // color; a null scroll list leaves the current marquee running.
            ScrollMessage scrollMessage=(ScrollMessage)message.obj;
            List<String>list=new ArrayList<>();
            if (scrollMessage.getResult().getScrollList()!=null){
                // Resetting the counter makes the new list start from its first message.
                times=0;
                for (ScrollMessage.ResultBean.ScrollListBean scrollListBean:scrollMessage.getResult().getScrollList()){
                    list.add("<font color='#BBA472'>"+scrollListBean.getUserName()+"</font>"+" 成为红人榜 "+"<font color='#BBA472'>"+scrollListBean.getRanking()+"</font>");
                }
                showTextSwitch(list);
            }
        }
    }
}
