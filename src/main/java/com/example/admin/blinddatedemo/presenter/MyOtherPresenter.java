/*
 * Covers the profile, address, order, agency, rebate and message screens of the personal area.
 * Every method is a single forwarding call. The caller's map goes unchanged to the inherited
 * mProtocol, and the outcome returns to the view through the shared mBaseCallback. All required
 * fields, ids and paging values must therefore be put in the map by the caller.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;

import java.util.HashMap;

public class MyOtherPresenter extends BasePresenter {
    public MyOtherPresenter(BaseView view, Context context) {
        super(view, context);
    }
    //新增/修改学历信息
    public void inputEducationInfo(HashMap<String, Object> paramsMap) {
        // The education, car and house methods make no choice between adding and updating; the
        // same call is made for both.
        mProtocol.inputEducationInfo(mBaseCallback, paramsMap);
    }
    //新增/修改用户车子信息
    public void inputCarInfo(HashMap<String, Object> paramsMap) {
        mProtocol.inputCarInfo(mBaseCallback, paramsMap);
    }
    //新增修改房子
    public void inputHouseInfo(HashMap<String, Object> paramsMap) {
        mProtocol.inputHouseInfo(mBaseCallback, paramsMap);
    }
    //新增收货地址
    public void saveAddressInfo(HashMap<String, Object> paramsMap) {
        // The four address methods follow one pattern: nothing is checked or added here, so an
        // empty map is sent as it is.
        mProtocol.saveAddressInfo(mBaseCallback, paramsMap);
    }
    //修改收货地址
    public void updateAddress(HashMap<String, Object> paramsMap) {
        mProtocol.updateAddress(mBaseCallback, paramsMap);
    }
    //我的收货地址列表
    public void listAddress(HashMap<String, Object> paramsMap) {
        mProtocol.listAddress(mBaseCallback, paramsMap);
    }
    //根据ID删除收货地址
    public void removeAddress(HashMap<String, Object> paramsMap) {
        mProtocol.removeAddress(mBaseCallback, paramsMap);
    }
    //完善用户信息
    public void updateUserInfo(HashMap<String, Object> paramsMap) {
        mProtocol.updateUserInfo(mBaseCallback, paramsMap);
    }
    //上传用户照片,多张以"," 逗号隔开
    public void uploadPhoto(HashMap<String, Object> paramsMap) {
        mProtocol.uploadPhoto(mBaseCallback, paramsMap);
    }
    //删除图片
    public void deleteImage(HashMap<String, Object> paramsMap) {
        mProtocol.deleteImage(mBaseCallback, paramsMap);
    }
    //所有的认证更新
    public void AllAuthentication(HashMap<String, Object> paramsMap) {
        // Declared separately from HomeDPresenter.AllAuthentication; both make the same protocol
        // call.
        mProtocol.AllAuthentication(mBaseCallback, paramsMap);
    }
    //更新婚信(视频)
    public void inputUserVideo(HashMap<String, Object> paramsMap) {
        mProtocol.inputUserVideo(mBaseCallback, paramsMap);
    }
    //活动申请
    public void applyActivity(HashMap<String, Object> paramsMap) {
        mProtocol.applyActivity(mBaseCallback, paramsMap);
    }
    //二维码签到
    public void qrCodeSignIn(HashMap<String, Object> paramsMap) {
        mProtocol.qrCodeSignIn(mBaseCallback, paramsMap);
    }
    //订单列表
    public void listMyOrder(HashMap<String, Object> paramsMap) {
        mProtocol.listMyOrder(mBaseCallback, paramsMap);
    }
    //vip管理
    @Override
    public void vipManage(HashMap<String, Object> paramsMap) {
        mProtocol.vipManage(mBaseCallback, paramsMap);
    }
    //代理管理
    public void myAgency(HashMap<String, Object> paramsMap) {
        mProtocol.myAgency(mBaseCallback, paramsMap);
    }
    //绑定支付宝
    public void bindAlipay(HashMap<String, Object> paramsMap) {
        mProtocol.bindAlipay(mBaseCallback, paramsMap);
    }
    //谁看过我
    public void listVisiter(HashMap<String, Object> paramsMap) {
        mProtocol.listVisiter(mBaseCallback, paramsMap);
    }
    //礼物返点
    public void giftRebate(HashMap<String, Object> paramsMap) {
        // The rebate and gift record methods deliver their data only through onHttpSuccess;
        // nothing here caches or combines results.
        mProtocol.giftRebate(mBaseCallback, paramsMap);
    }
    //所有收入
    public void rebateAll(HashMap<String, Object> paramsMap) {
        mProtocol.rebateAll(mBaseCallback, paramsMap);
    }
    //返点
    public void rebate(HashMap<String, Object> paramsMap) {
        mProtocol.rebate(mBaseCallback, paramsMap);
    }
    //批量屏蔽用户至黑名单列表
    public void beingBanner(HashMap<String, Object> paramsMap) {
        mProtocol.beingBanner(mBaseCallback, paramsMap);
    }
    //添加商品评论
    public void addGoodsComment(HashMap<String, Object> paramsMap) {
        mProtocol.addGoodsComment(mBaseCallback, paramsMap);
    }
    //礼物转账记录
    public void giftRecord(HashMap<String, Object> paramsMap) {
        mProtocol.giftRecord(mBaseCallback, paramsMap);
    }
    //我的上级代理
    public void superiorAgency(HashMap<String, Object> paramsMap) {
        mProtocol.superiorAgency(mBaseCallback, paramsMap);
    }

    //我的消息列表
    public void dynamicMessage(HashMap<String, Object> paramsMap) {
        mProtocol.dynamicMessage(mBaseCallback, paramsMap);
    }
}
