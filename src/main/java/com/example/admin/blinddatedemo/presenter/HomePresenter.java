/*
 * Serves the home list, search, zone and face-matching screens by forwarding caller maps to the
 * inherited protocol. listPrefecture is the only method here that fills in part of its own
 * request.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.util.HashMap;

public class HomePresenter extends BasePresenter {

    public HomePresenter(BaseView view, Context context) {
        super(view, context);
    }

    /**
     * Same call as IssuePresenter.getOppositeSexList; the map is sent as given.
     */
    public void getOppositeSexList(HashMap<String, Object> paramsMap) {
        mProtocol.getOppositeSexList(mBaseCallback, paramsMap);
    }

    //搜索异性
    public void searchUser(HashMap<String, Object> paramsMap) {
        mProtocol.searchUser(mBaseCallback, paramsMap);
    }

    //喜欢、不喜欢
    public void userPush(HashMap<String, Object> paramsMap) {
        mProtocol.userPush(mBaseCallback, paramsMap);
    }

    //是否被推送过
    public void hasBeenPush(HashMap<String, Object> paramsMap) {
        mProtocol.hasBeenPush(mBaseCallback, paramsMap);
    }

    //取得专区列表
    @Override
    public void listPrefecture(HashMap<String, Object> paramsMap) {
        // Overwrites userId and sex with stored preference values and sends type 1, where the base
        // method sends 0. The caller's map is changed in place.
        paramsMap.put("userId",PreferenceUtils.getValue("userId",""));
        paramsMap.put("sex", PreferenceUtils.getValue("ykSex",""));
        paramsMap.put("type",1);
        mProtocol.listPrefecture(mBaseCallback, paramsMap);
    }

    // 获取专区信息
    public void getPrefectureInfo(HashMap<String, Object> paramsMap) {
        mProtocol.getPrefectureInfo(mBaseCallback, paramsMap);
    }

    // 保存人脸识别的分数
    public void saveFaceScore(HashMap<String, Object> paramsMap) {
        mProtocol.saveFaceScore(mBaseCallback, paramsMap);
    }

    // 人脸识别结束后以及当前人脸识别计数
    public void facePair(HashMap<String, Object> paramsMap) {
        mProtocol.facePair(mBaseCallback, paramsMap);
    }

    // 搜索下拉提示
    public void dropDownSearch(HashMap<String, Object> paramsMap) {
        mProtocol.dropDownSearch(mBaseCallback, paramsMap);
    }
}
