/*
 * Forwards live-stream goods, activity, moment and comment requests to the inherited protocol.
 * Each call sends the caller's map unchanged with the shared callback, so results reach the view
 * through onHttpSuccess or onHttpError like every base request.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class DYPresenter extends BasePresenter {
    private Context context;

    /**
     * super must run first: it creates mProtocol and the callback that every method below relies
     * on.
     */
    public DYPresenter(BaseView view, Context context){
        super(view, context);
        this.context = context;
    }

    //获取直播上架的商品
    public void getOnLineGoods(HashMap<String, Object> paramsMap) {
        mProtocol.getOnLineGoods(mBaseCallback, paramsMap);
    }

    //活动列表
    public void selectActivityList(HashMap<String, Object> paramsMap){
        mProtocol.selectActivityList(mBaseCallback,paramsMap);
    }

    //活动详情
    public void showActivitiDetail(HashMap<String, Object> paramsMap){
        mProtocol.showActivitiDetail(mBaseCallback,paramsMap);
    }

    //动态列表
    public void selectMomentList(HashMap<String, Object> paramsMap){
        mProtocol.selectMomentList(mBaseCallback,paramsMap);
    }

    //查看评论
    public void listComments(HashMap<String, Object> paramsMap){
        mProtocol.listComments(mBaseCallback,paramsMap);
    }

    //添加评论
    public void addComment(HashMap<String, Object> paramsMap){
        mProtocol.addComment(mBaseCallback,paramsMap);
    }
    //点击查看更多评论
    public void clickOnReply(HashMap<String, Object> paramsMap){
        mProtocol.clickOnReply(mBaseCallback,paramsMap);
    }

    //点击回复
    public void addReply(HashMap<String, Object> paramsMap){
        mProtocol.addReply(mBaseCallback,paramsMap);
    }

    //查看助力
    public void showAssistance(HashMap<String, Object> paramsMap){
        mProtocol.showAssistance(mBaseCallback,paramsMap);
    }

    //删除评论
    public void deleteComment(HashMap<String, Object> paramsMap){
        // Both delete calls pass the map as given, so the caller must already have put the id of
        // the comment or moment in it.
        mProtocol.deleteComment(mBaseCallback,paramsMap);
    }

    //删除动态
    public void deleteDynamic(HashMap<String, Object> paramsMap){
        mProtocol.deleteDynamic(mBaseCallback,paramsMap);
    }
}
