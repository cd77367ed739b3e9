/*
 * Turns screen-level requests into calls on one CommonProtocol and sends every response back to
 * the view. Each request method takes the caller's parameter map (or files), sometimes adds fields
 * read from PreferenceUtils, and hands it to mProtocol together with the single shared
 * mBaseCallback. That callback forwards success and error straight to mBaseView. A view therefore
 * sees all responses of this presenter through the same two methods, and the only per-request
 * value passed along is optTag. Subclasses add their own request methods on the same mProtocol and
 * mBaseCallback.
 */
package com.example.admin.blinddatedemo.presenter;

import android.content.Context;
import android.os.Message;

import com.example.admin.blinddatedemo.model.protocol.BaseProtocol;
import com.example.admin.blinddatedemo.model.protocol.CommonProtocol;
import com.example.admin.blinddatedemo.util.PreferenceUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class BasePresenter {

    /**
     * Created once per presenter from the Context given to the constructor. Every request method,
     * including those in subclasses, goes through this instance.
     */
    public CommonProtocol mProtocol;

    /**
     * Read each time a response arrives rather than captured at construction, so reassigning this
     * public field sends later responses to the new view.
     */
    public BaseView mBaseView;

    /**
     * mBaseCallback is a field initializer, so Java sets it before this body runs. It is already
     * non-null when a subclass constructor or any request method uses it.
     */
    public BasePresenter(BaseView view, Context context) {
        mBaseView = view;
        mProtocol = new CommonProtocol(context);
    }

    //上传图片至服务器并获取url
    public void uploadImageQiniuyun(File file) {
        // The list variant below uses the same callback, so the view must handle single and batch
        // upload results in the same onHttpSuccess.
        mProtocol.uploadImageQiniuyun(mBaseCallback, file);
    }

    //上传图片至服务器并获取url
    public void uploadImageQiniuyuns(List<File> file) {
        mProtocol.uploadImageQiniuyuns(mBaseCallback, file);
    }

    //获取兴趣爱好
    public void getHobbies() {
        // Unlike the other methods, this one takes no parameters and always sends an empty map.
        HashMap<String, Object> paramsMap = new HashMap<String, Object>();
        mProtocol.getHobbies(mBaseCallback, paramsMap);
    }

    //点赞/点踩
    public void like(HashMap<String, Object> paramsMap) {
        mProtocol.like(mBaseCallback, paramsMap);
    }

    //取消点赞/点踩
    public void cancelLike(HashMap<String, Object> paramsMap) {
        mProtocol.cancelLike(mBaseCallback, paramsMap);
    }

    //用户行为
    public void getUserSelection(HashMap<String, Object> paramsMap) {
        mProtocol.getUserSelection(mBaseCallback, paramsMap);
    }

    //查看对方大图
    public void viewBigImage(HashMap<String, Object> paramsMap) {
        mProtocol.viewBigImage(mBaseCallback, paramsMap);
    }

    //支付成功
    public void paySuccess(HashMap<String, Object> paramsMap) {
        mProtocol.paySuccess(mBaseCallback, paramsMap);
    }

    //黑名单
    public void blacklist(HashMap<String, Object> paramsMap) {
        mProtocol.blacklist(mBaseCallback, paramsMap);
    }

    //举报
    public void allReport(HashMap<String, Object> paramsMap) {
        mProtocol.allReport(mBaseCallback, paramsMap);
    }
    //免费拉黑
    public void freeBlackList(HashMap<String, Object> paramsMap) {
        mProtocol.freeBlackList(mBaseCallback, paramsMap);
    }
    //发送短信
    public void sendSms(HashMap<String, Object> paramsMap) {
        mProtocol.sendSms(mBaseCallback, paramsMap);
    }

    //设置支付密码
    public void payPassWord(HashMap<String, Object> paramsMap) {
        mProtocol.payPassWord(mBaseCallback, paramsMap);
    }

    //生成支付订单
    public void unifiedorder(HashMap<String, Object> paramsMap) {
        mProtocol.unifiedorder(mBaseCallback, paramsMap);
    }

    //直播弹幕
    public void giftBarrage(HashMap<String, Object> paramsMap) {
        mProtocol.giftBarrage(mBaseCallback, paramsMap);
    }

    //易聊消息提醒累计次数
    public void vooMessage(HashMap<String, Object> paramsMap) {
        mProtocol.vooMessage(mBaseCallback, paramsMap);
    }

    //返点明细分页
    public void rebateDetail(HashMap<String, Object> paramsMap) {
        mProtocol.rebateDetail(mBaseCallback, paramsMap);
    }

    //请求用户收到的赞、点踩、看了我、约了我数量
    public void otherMessage(HashMap<String, Object> paramsMap) {
        mProtocol.otherMessage(mBaseCallback, paramsMap);
    }

    //获取协议
    public void getUserProtocol(HashMap<String, Object> paramsMap) {
        mProtocol.getUserProtocol(mBaseCallback, paramsMap);
    }
    //我的设置 信息提醒
    public void messageSetting(HashMap<String, Object> paramsMap) {
        mProtocol.messageSetting(mBaseCallback, paramsMap);
    }
    //意见反馈
    public void feedbac(HashMap<String, Object> paramsMap) {
        mProtocol.feedbac(mBaseCallback, paramsMap);
    }

    //查看易聊用户列表
    public void qoList(HashMap<String, Object> paramsMap) {
        mProtocol.qoList(mBaseCallback, paramsMap);
    }

    //人脸认证审核
    public void faceApprove(HashMap<String, Object> paramsMap) {
        mProtocol.faceApprove(mBaseCallback, paramsMap);
    }
    //获取所有举报类型
    public void getAllReportType(HashMap<String, Object> paramsMap) {
        mProtocol.getAllReportType(mBaseCallback, paramsMap);
    }
    //申诉
    public void appeal(HashMap<String, Object> paramsMap) {
        mProtocol.appeal(mBaseCallback, paramsMap);
    }
    //获取app轮播图
    public void carouselPicture(HashMap<String, Object> paramsMap) {
        mProtocol.carouselPicture(mBaseCallback, paramsMap);
    }
    //保存通讯录好友数据
    public void addressBookInfo(HashMap<String, Object> paramsMap) {
        mProtocol.addressBookInfo(mBaseCallback, paramsMap);
    }
    //支付宝支付接口
    public void alipayRequest(HashMap<String, Object> paramsMap) {
        mProtocol.alipayRequest(mBaseCallback, paramsMap);
    }
    //取得专区列表
    public void listPrefecture(HashMap<String, Object> paramsMap) {
        // These three puts overwrite any sex, userId or type the caller supplied. They also change
        // the caller's own map, since it is not copied here.
        paramsMap.put("sex", PreferenceUtils.getValue("ykSex",""));
        paramsMap.put("userId",PreferenceUtils.getValue("userId",""));
        // Type 0 belongs to this base variant; HomePresenter overrides the method and sends 1 with
        // the same two stored values.
        paramsMap.put("type",0);
        mProtocol.listPrefecture(mBaseCallback, paramsMap);
    }
    //我的个人中心，头像名字VIP
    public void getPersonalCenter(HashMap<String, Object> paramsMap) {
        mProtocol.getPersonalCenter(mBaseCallback, paramsMap);
    }
    //减少认证相片次数
    public void minusFaceApproveNum(HashMap<String, Object> paramsMap) {
        mProtocol.minusFaceApproveNum(mBaseCallback, paramsMap);
    }
    //vip管理
    public void vipManage(HashMap<String, Object> paramsMap) {
        mProtocol.vipManage(mBaseCallback, paramsMap);
    }
    //账户状态
    public void accountStatus(HashMap<String, Object> paramsMap) {
        mProtocol.accountStatus(mBaseCallback, paramsMap);
    }
    //搜索代理人
    public void searchAgency(HashMap<String, Object> paramsMap) {
        mProtocol.searchAgency(mBaseCallback, paramsMap);
    }
    //聊天限制
    public void chatRestrict(HashMap<String, Object> paramsMap) {
        mProtocol.chatRestrict(mBaseCallback, paramsMap);
    }
    //聊天插入
    public void insertChat(HashMap<String, Object> paramsMap) {
        mProtocol.insertChat(mBaseCallback, paramsMap);
    }
    //根据业务名称编码获取内容
    public void getText(HashMap<String, Object> paramsMap) {
        mProtocol.getText(mBaseCallback, paramsMap);
    }
    //获取动态信息
    public void getDynamicDetail(HashMap<String, Object> paramsMap) {
        mProtocol.getDynamicDetail(mBaseCallback, paramsMap);
    }
    //获取新版本
    public void getVersion(HashMap<String, Object> paramsMap) {
        mProtocol.getVersion(mBaseCallback, paramsMap);
    }
    /**
     * One anonymous callback serves every request of this presenter. As an inner class it keeps a
     * reference to the presenter and reads mBaseView at call time.
     */
    public BaseProtocol.HttpCallback mBaseCallback = new BaseProtocol.HttpCallback() {
        @Override
        public void onHttpSuccess(int optTag, Message message) {
            // optTag and message are passed on unchanged; this code does no filtering or thread
            // switch.
            mBaseView.onHttpSuccess(optTag, message);
        }

        @Override
        public void onHttpError(int code, String message) {
            // Errors are forwarded the same way, with the code and text produced by the protocol
            // layer.
            mBaseView.onHttpError(code, message);
        }
    };
}
