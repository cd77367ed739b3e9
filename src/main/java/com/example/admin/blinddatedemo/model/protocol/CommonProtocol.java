/*
 * Turns each request into a call on the service that BaseProtocol's getService() supplies, then
 * hands that call to BaseProtocol's execute together with the caller's HttpCallback, an integer
 * request code and the model class the reply is read as. Every method except the two image uploads
 * is one forwarding line: it passes the caller's HashMap to the service method of the same name
 * without reading or changing it. The two upload methods first wrap java.io.File objects in OkHttp
 * request bodies. The class keeps no fields, so any state lives outside it, and an instance must
 * be built with a Context before any request method is called.
 */
package com.example.admin.blinddatedemo.model.protocol;

import android.content.Context;
import android.util.Log;

import com.example.admin.blinddatedemo.model.bean.AccountStatus;
import com.example.admin.blinddatedemo.model.bean.AddressEnity;
import com.example.admin.blinddatedemo.model.bean.ApplyActivityBean;
import com.example.admin.blinddatedemo.model.bean.Bean;
import com.example.admin.blinddatedemo.model.bean.ChatRestrictBean;
import com.example.admin.blinddatedemo.model.bean.ClickOnReply;
import com.example.admin.blinddatedemo.model.bean.DynamicMessage;
import com.example.admin.blinddatedemo.model.bean.EnteringSpread;
import com.example.admin.blinddatedemo.model.bean.FreeBlackList;
import com.example.admin.blinddatedemo.model.bean.GetAllReportType;
import com.example.admin.blinddatedemo.model.bean.GetDynamicDetail;
import com.example.admin.blinddatedemo.model.bean.GetTextBean;
import com.example.admin.blinddatedemo.model.bean.GetUserProtocol;
import com.example.admin.blinddatedemo.model.bean.GetUserSelection;
import com.example.admin.blinddatedemo.model.bean.GetVersion;
import com.example.admin.blinddatedemo.model.bean.GiftBarrage;
import com.example.admin.blinddatedemo.model.bean.GiftBean;
import com.example.admin.blinddatedemo.model.bean.HobbiesEnity;
import com.example.admin.blinddatedemo.model.bean.HobbiesSame;
import com.example.admin.blinddatedemo.model.bean.ImageUploadEnity;
import com.example.admin.blinddatedemo.model.bean.ListForum;
import com.example.admin.blinddatedemo.model.bean.ListMyOrder;
import com.example.admin.blinddatedemo.model.bean.ListRZBean;
import com.example.admin.blinddatedemo.model.bean.MsgBean;
import com.example.admin.blinddatedemo.model.bean.MyAgency;
import com.example.admin.blinddatedemo.model.bean.MyGiftEnity;
import com.example.admin.blinddatedemo.model.bean.MyYQEnity;
import com.example.admin.blinddatedemo.model.bean.OtherMessage;
import com.example.admin.blinddatedemo.model.bean.RebateAll;
import com.example.admin.blinddatedemo.model.bean.ScrollMessage;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnity;
import com.example.admin.blinddatedemo.model.bean.SharkOffEnityNew;
import com.example.admin.blinddatedemo.model.bean.UserBean;
import com.example.admin.blinddatedemo.model.bean.UserImageBean;
import com.example.admin.blinddatedemo.model.bean.VipManage;
import com.example.admin.blinddatedemo.model.bean.VooMessage;
import com.example.admin.blinddatedemo.model.bean.WeiXinEnity;
import com.example.admin.blinddatedemo.model.bean.ZFBEnity;
import com.example.admin.blinddatedemo.model.bean.hd.LineJCGoods;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoods;
import com.example.admin.blinddatedemo.model.bean.hd.LineOffGoodsDe;
import com.example.admin.blinddatedemo.model.bean.hd.OnLineGoods;
import com.example.admin.blinddatedemo.model.bean.hd.ShowAssistance;
import com.example.admin.blinddatedemo.model.bean.home.FacePair;
import com.example.admin.blinddatedemo.model.bean.home.HomeList;
import com.example.admin.blinddatedemo.model.bean.prefecture.GetPersonalRedPeople;
import com.example.admin.blinddatedemo.model.bean.prefecture.GetPersonalTrund;
import com.example.admin.blinddatedemo.model.bean.prefecture.GetPrefectureInfo;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListAllDynamic;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListComments;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListPrefecture;
import com.example.admin.blinddatedemo.model.bean.prefecture.ListRedPeople;
import com.example.admin.blinddatedemo.model.bean.prefecture.TrundleUser;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 通用的协议类
 */
public class CommonProtocol extends BaseProtocol {

    /**
     * The Context is passed straight to BaseProtocol and not kept here; every request method below
     * relies on the getService() and execute that the base class provides.
     */
    public CommonProtocol(Context mContext) {
        super(mContext);
    }

    /**
     * 注册
     *
     * @param callback
     * @param params
     */
    public void register(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the sign-up map unread and reads the reply as the plain Bean type, which
        // forgetPwd, changePhone and most other update calls in this class also use.
        super.execute(super.getService().register(params), callback, 100, Bean.class);
    }

    /**
     * 修改配偶标准
     *
     * @param callback
     * @param params
     */
    public void updateSpouseStandard(HttpCallback callback, HashMap<String, Object> params) {
        // This method does not check which keys params holds, so whatever the request needs must
        // already be in the map the caller passes in.
        super.execute(super.getService().updateSpouseStandard(params), callback, 101, Bean.class);
    }

    /**
     * 忘记密码
     *
     * @param callback
     * @param params
     */
    public void forgetPwd(HttpCallback callback, HashMap<String, Object> params) {
        // Same shape as register: one request per call, with the reply read as Bean and delivered
        // to the given callback.
        super.execute(super.getService().forgetPwd(params), callback, 102, Bean.class);
    }

    /**
     * 获取异性用户列表
     *
     * @param callback
     * @param params
     */
    public void getOppositeSexList(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as HomeList, the same class used by searchUser, userPush and
        // dropDownSearch, so a change to HomeList affects all four calls.
        super.execute(super.getService().getOppositeSexList(params), callback, 103, HomeList.class);
    }

    /**
     * 红娘推荐
     *
     * @param callback
     * @param params
     */
    public void listTrundleUser(HttpCallback callback, HashMap<String, Object> params) {
        // The reply class TrundleUser comes from the prefecture bean package, unlike most of the
        // types used for user lists here.
        super.execute(super.getService().listTrundleUser(params), callback, 104, TrundleUser.class);
    }

    /**
     * 登录
     *
     * @param callback
     * @param params
     */
    public void login(HttpCallback callback, HashMap<String, Object> params) {
        // login and getPersonalCenter both read their reply as UserBean, so changing UserBean
        // changes what both calls deliver to their callbacks.
        super.execute(super.getService().login(params), callback, 105, UserBean.class);
    }

    /**
     * 身份认证
     *
     * @param callback
     * @param params
     */
    public void idenAuthentication(HttpCallback callback, HashMap<String, Object> params) {
        // Sends the identity data from params as given; no part of it is encoded or checked on
        // this side.
        super.execute(super.getService().idenAuthentication(params), callback, 106, Bean.class);
    }

    /**
     * 个人中心
     *
     * @param callback
     * @param params
     */
    public void getPersonalCenter(HttpCallback callback, HashMap<String, Object> params) {
        // Shares UserBean with login, so callers can handle a login result and a personal-centre
        // refresh with the same model.
        super.execute(super.getService().getPersonalCenter(params), callback, 107, UserBean.class);
    }

    /**
     * 上传图片到七牛云
     *
     * @param callback
     * @param file
     */
    public void uploadImageQiniuyun(HttpCallback callback, File file) {
        // Per java.io.File, length() returns 0 for a missing file instead of throwing, so a bad
        // path gets past this log line. A null file throws a NullPointerException here, before any
        // request is built.
        Log.e("文件大小", file.length() + "");
        // OkHttp reads a File-backed body only when the request body is written, so the file must
        // still exist and stay unchanged until the upload actually runs.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Wraps the body as a single form part named file, using the file's own name as the
        // filename sent with it.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // Both upload methods read the reply as ImageUploadEnity, so the single-file and
        // multi-file paths share one response model.
        super.execute(super.getService().uploadImageQiniuyun(body), callback, 108, ImageUploadEnity.class);
    }

    /**
     * 上传多张图片到七牛云
     *
     * @param callback
     * @param files
     */
    public void uploadImageQiniuyuns(HttpCallback callback, List<File> files) {
        // Keys act as part names. Because this is a HashMap, two files with the same getName()
        // collapse into one entry and the later file wins, and the parts come out in hash order
        // rather than list order.
        Map<String, RequestBody> map = new HashMap<>();
        for (File file : files) {
            Log.e("文件大小", file.length() + "");
            // Each part carries the image/png media type. As with the single upload, the file is
            // only read when the body is written.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
            // The key closes the name value and appends a filename attribute. If a header is built
            // as name="KEY", then for photo.png it becomes name="files"; filename="photo.png". As
            // a result, every file goes under the field files with its own filename.
            map.put("files\"; filename=\"" + file.getName(), fileBody);
        }
        // An empty files list is not rejected here: the request is still issued, with an empty
        // part map.
        super.execute(super.getService().uploadImageQiniuyuns(map), callback, 109, ImageUploadEnity.class);
    }

    /**
     * 获取爱好
     *
     * @param callback
     * @param params
     */
    public void getHobbies(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as HobbiesEnity. getSameHobbies uses the separate HobbiesSame type for
        // its results.
        super.execute(super.getService().getHobbies(params), callback, 120, HobbiesEnity.class);
    }

    /**
     * 摇一摇
     *
     * @param callback
     * @param params
     */
    public void shakeOff(HttpCallback callback, HashMap<String, Object> params) {
        // shakeOff reads SharkOffEnityNew, while heartBeat and listVisiter read SharkOffEnity.
        // These are separate classes, so editing one does not change the other.
        super.execute(super.getService().shakeOff(params), callback, 121, SharkOffEnityNew.class);
    }

    /**
     * 点赞
     *
     * @param callback
     * @param params
     */
    public void like(HttpCallback callback, HashMap<String, Object> params) {
        // Pairs with cancelLike. Each call issues one request and keeps no local record of whether
        // a like already exists, so repeated taps send repeated requests.
        super.execute(super.getService().like(params), callback, 122, Bean.class);
    }

    /**
     * 更换手机号
     *
     * @param callback
     * @param params
     */
    public void changePhone(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the phone-change map unread. Any verification value it needs must be put into
        // params by the caller, for example after sendSms.
        super.execute(super.getService().changePhone(params), callback, 123, Bean.class);
    }

    /**
     * 心跳包
     *
     * @param callback
     * @param params
     */
    public void heartBeat(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as SharkOffEnity, which listVisiter also uses. Each call sends one
        // request, and any repetition has to be driven by the caller.
        super.execute(super.getService().heartBeat(params), callback, 124, SharkOffEnity.class);
    }

    /**
     * 取消点赞
     *
     * @param callback
     * @param params
     */
    public void cancelLike(HttpCallback callback, HashMap<String, Object> params) {
        // Counterpart of like, with the same parameter-map contract and a plain Bean reply.
        super.execute(super.getService().cancelLike(params), callback, 125, Bean.class);
    }

    /**
     * 获取线上推介商品
     *
     * @param callback
     * @param params
     */
    public void getOnLineGoods(HttpCallback callback, HashMap<String, Object> params) {
        // The reply class OnLineGoods comes from the hd bean package, together with the
        // offline-activity and assistance types used further down.
        super.execute(super.getService().getOnLineGoods(params), callback, 126, OnLineGoods.class);
    }

    /**
     * 填写学历信息
     *
     * @param callback
     * @param params
     */
    public void inputEducationInfo(HttpCallback callback, HashMap<String, Object> params) {
        // inputEducationInfo, inputCarInfo and inputHouseInfo differ only in the service method
        // and request code (127, 128, 129). Each one reads a plain Bean.
        super.execute(super.getService().inputEducationInfo(params), callback, 127, Bean.class);
    }

    /**
     * 填写车辆信息
     *
     * @param callback
     * @param params
     */
    public void inputCarInfo(HttpCallback callback, HashMap<String, Object> params) {
        // Same contract as inputEducationInfo, sent to the car-info service method.
        super.execute(super.getService().inputCarInfo(params), callback, 128, Bean.class);
    }

    /**
     * 填写房产信息
     *
     * @param callback
     * @param params
     */
    public void inputHouseInfo(HttpCallback callback, HashMap<String, Object> params) {
        // Same contract as inputEducationInfo, sent to the house-info service method.
        super.execute(super.getService().inputHouseInfo(params), callback, 129, Bean.class);
    }

    /**
     * 新增收获地址
     *
     * @param callback
     * @param params
     */
    public void saveAddressInfo(HttpCallback callback, HashMap<String, Object> params) {
        // Adds an address and reads only a Bean, so a caller that needs the updated address list
        // must call listAddress afterwards.
        super.execute(super.getService().saveAddressInfo(params), callback, 130, Bean.class);
    }

    /**
     * 修改地址
     *
     * @param callback
     * @param params
     */
    public void updateAddress(HttpCallback callback, HashMap<String, Object> params) {
        // Reads only a Bean, like saveAddressInfo and removeAddress; the edited address is not
        // returned.
        super.execute(super.getService().updateAddress(params), callback, 135, Bean.class);
    }

    /**
     * 收获地址列表
     *
     * @param callback
     * @param params
     */
    public void listAddress(HttpCallback callback, HashMap<String, Object> params) {
        // listAddress is the only call here that reads AddressEnity. The add, update and remove
        // calls all return a plain Bean.
        super.execute(super.getService().listAddress(params), callback, 130, AddressEnity.class);
    }

    /**
     * 删除地址
     *
     * @param callback
     * @param params
     */
    public void removeAddress(HttpCallback callback, HashMap<String, Object> params) {
        // Deletes through the service and reads a Bean. What identifies the address has to be
        // supplied by the caller in params.
        super.execute(super.getService().removeAddress(params), callback, 131, Bean.class);
    }

    /**
     * 线下活动列表
     *
     * @param callback
     * @param params
     */
    public void selectActivityList(HttpCallback callback, HashMap<String, Object> params) {
        // List, detail and past-activity calls use three different hd models (LineOffGoods,
        // LineOffGoodsDe, LineJCGoods), so each screen's parsing stays separate.
        super.execute(super.getService().selectActivityList(params), callback, 132, LineOffGoods.class);
    }

    /**
     * 线下活动详情
     *
     * @param callback
     * @param params
     */
    public void showActivitiDetail(HttpCallback callback, HashMap<String, Object> params) {
        // The detail reply is read as LineOffGoodsDe, not the list type LineOffGoods.
        super.execute(super.getService().showActivitiDetail(params), callback, 133, LineOffGoodsDe.class);
    }

    /**
     * 线下活动已过期列表
     *
     * @param callback
     * @param params
     */
    public void selectMomentList(HttpCallback callback, HashMap<String, Object> params) {
        // Past activities are read as LineJCGoods rather than reusing the LineOffGoods list type.
        super.execute(super.getService().selectMomentList(params), callback, 134, LineJCGoods.class);
    }

    /**
     * 大咖列表
     *
     * @param callback
     * @param params
     */
    public void listRedPeople(HttpCallback callback, HashMap<String, Object> params) {
        // ListRedPeople is the list form; getPersonalRedPeople reads the separate
        // GetPersonalRedPeople type.
        super.execute(super.getService().listRedPeople(params), callback, 136, ListRedPeople.class);
    }

    /**
     * 发布动态
     *
     * @param callback
     * @param params
     */
    public void pushDynamic(HttpCallback callback, HashMap<String, Object> params) {
        // Publishing reads only a Bean, so the caller must call listAllDynamic again to see the
        // new entry in a list.
        super.execute(super.getService().pushDynamic(params), callback, 138, Bean.class);
    }

    /**
     * 所有动态
     *
     * @param callback
     * @param params
     */
    public void listAllDynamic(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ListAllDynamic from the prefecture package. Its request code, 137,
        // sits just below pushDynamic's 138 even though it is declared after it.
        super.execute(super.getService().listAllDynamic(params), callback, 137, ListAllDynamic.class);
    }

    /**
     * 修改用户信息
     *
     * @param callback
     * @param params
     */
    public void updateUserInfo(HttpCallback callback, HashMap<String, Object> params) {
        // Sends edited profile fields as given and reads a Bean. To see the stored result,
        // getPersonalCenter has to be called again.
        super.execute(super.getService().updateUserInfo(params), callback, 139, Bean.class);
    }

    /**
     * 获取用户选择着实
     *
     * @param callback
     * @param params
     */
    public void getUserSelection(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as GetUserSelection; the map contents are left entirely to the caller.
        super.execute(super.getService().getUserSelection(params), callback, 140, GetUserSelection.class);
    }

    /**
     * 查看大图
     *
     * @param callback
     * @param params
     */
    public void viewBigImage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as UserImageBean. It is the only call here that uses that type.
        super.execute(super.getService().viewBigImage(params), callback, 141, UserImageBean.class);
    }

    /**
     * 上传图片
     *
     * @param callback
     * @param params
     */
    public void uploadPhoto(HttpCallback callback, HashMap<String, Object> params) {
        // Unlike the two upload methods above, this one sends only the parameter map, so any image
        // must be referred to by a value already in params.
        super.execute(super.getService().uploadPhoto(params), callback, 142, Bean.class);
    }

    /**
     * 删除图片
     *
     * @param callback
     * @param params
     */
    public void deleteImage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a plain Bean, so removing the image from what the screen shows is left to the
        // caller.
        super.execute(super.getService().deleteImage(params), callback, 143, Bean.class);
    }

    /**
     * 获取同爱好的人
     *
     * @param callback
     * @param params
     */
    public void getSameHobbies(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as HobbiesSame, a different type from the HobbiesEnity that getHobbies
        // uses.
        super.execute(super.getService().getSameHobbies(params), callback, 144, HobbiesSame.class);
    }

    /**
     * listComments
     *
     * @param callback
     * @param params
     */
    public void listComments(HttpCallback callback, HashMap<String, Object> params) {
        // Comments are read as ListComments. Adding, replying and deleting (addComment, addReply,
        // deleteComment) all read plain Beans.
        super.execute(super.getService().listComments(params), callback, 145, ListComments.class);
    }

    /**
     * AllAuthentication
     *
     * @param callback
     * @param params
     */
    public void AllAuthentication(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ListRZBean. This method name starts with a capital letter, and any
        // caller has to use that exact spelling.
        super.execute(super.getService().AllAuthentication(params), callback, 146, ListRZBean.class);
    }

    /**
     * inputUserVideo
     *
     * @param callback
     * @param params
     */
    public void inputUserVideo(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the params map unchanged. Unlike the upload methods, no file is attached here.
        super.execute(super.getService().inputUserVideo(params), callback, 147, Bean.class);
    }

    /**
     * addComment
     *
     * @param callback
     * @param params
     */
    public void addComment(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a Bean, so a refreshed list needs another listComments call.
        super.execute(super.getService().addComment(params), callback, 148, Bean.class);
    }

    /**
     * clickOnReply
     *
     * @param callback
     * @param params
     */
    public void clickOnReply(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ClickOnReply, which is then used before addReply posts the reply
        // itself.
        super.execute(super.getService().clickOnReply(params), callback, 149, ClickOnReply.class);
    }

    /**
     * addReply
     *
     * @param callback
     * @param params
     */
    public void addReply(HttpCallback callback, HashMap<String, Object> params) {
        // Same plain Bean contract as addComment.
        super.execute(super.getService().addReply(params), callback, 150, Bean.class);
    }

    /**
     * 同城搜索
     *
     * @param callback
     * @param params
     */
    public void searchUser(HttpCallback callback, HashMap<String, Object> params) {
        // Shares HomeList with getOppositeSexList, userPush and dropDownSearch.
        super.execute(super.getService().searchUser(params), callback, 151, HomeList.class);
    }

    /**
     * applyActivity
     *
     * @param callback
     * @param params
     */
    public void applyActivity(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ApplyActivityBean, not a plain Bean like the other activity actions
        // such as qrCodeSignIn.
        super.execute(super.getService().applyActivity(params), callback, 152, ApplyActivityBean.class);
    }

    /**
     * qrCodeSignIn
     *
     * @param callback
     * @param params
     */
    public void qrCodeSignIn(HttpCallback callback, HashMap<String, Object> params) {
        // Any scanned code content must be put into params by the caller; nothing is decoded here.
        super.execute(super.getService().qrCodeSignIn(params), callback, 153, Bean.class);
    }

    /**
     * 话题前缀
     *
     * @param callback
     * @param params
     */
    public void listForum(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ListForum, which pushForum does not return; that call reads only a
        // Bean.
        super.execute(super.getService().listForum(params), callback, 154, ListForum.class);
    }

    /**
     * 发布话题
     *
     * @param callback
     * @param params
     */
    public void pushForum(HttpCallback callback, HashMap<String, Object> params) {
        // Same plain Bean contract as the other publishing calls, such as pushDynamic.
        super.execute(super.getService().pushForum(params), callback, 155, Bean.class);
    }

    /**
     * userPush
     *
     * @param callback
     * @param params
     */
    public void userPush(HttpCallback callback, HashMap<String, Object> params) {
        // Shares the HomeList reply type with the other user-list calls, so changes to HomeList
        // reach it too.
        super.execute(super.getService().userPush(params), callback, 156, HomeList.class);
    }

    /**
     * hasBeenPush
     *
     * @param callback
     * @param params
     */
    public void hasBeenPush(HttpCallback callback, HashMap<String, Object> params) {
        // Reads only a Bean, whatever params carries.
        super.execute(super.getService().hasBeenPush(params), callback, 157, Bean.class);
    }


    /**
     * listPrefecture
     *
     * @param callback
     * @param params
     */
    public void listPrefecture(HttpCallback callback, HashMap<String, Object> params) {
        // List and detail use separate prefecture types: ListPrefecture here and GetPrefectureInfo
        // in getPrefectureInfo.
        super.execute(super.getService().listPrefecture(params), callback, 158, ListPrefecture.class);
    }

    /**
     * getPrefectureInfo
     *
     * @param callback
     * @param params
     */
    public void getPrefectureInfo(HttpCallback callback, HashMap<String, Object> params) {
        // Detail counterpart of listPrefecture, read as GetPrefectureInfo.
        super.execute(super.getService().getPrefectureInfo(params), callback, 159, GetPrefectureInfo.class);
    }

    /**
     * listMyOrder
     *
     * @param callback
     * @param params
     */
    public void listMyOrder(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ListMyOrder, its own model type.
        super.execute(super.getService().listMyOrder(params), callback, 160, ListMyOrder.class);
    }

    /**
     * setOnlieCall
     *
     * @param callback
     * @param params
     */
    public void setOnlieCall(HttpCallback callback, HashMap<String, Object> params) {
        // The method name is spelled setOnlieCall, matching the service method it forwards to.
        super.execute(super.getService().setOnlieCall(params), callback, 161, Bean.class);
    }

    /**
     * appoinmentApply
     *
     * @param callback
     * @param params
     */
    public void appoinmentApply(HttpCallback callback, HashMap<String, Object> params) {
        // The method name is spelled appoinmentApply, matching the service method. The reply is a
        // plain Bean.
        super.execute(super.getService().appoinmentApply(params), callback, 162, Bean.class);
    }

    /**
     * paySuccess
     *
     * @param callback
     * @param params
     */
    public void paySuccess(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the payment-result map as given and reads only a Bean.
        super.execute(super.getService().paySuccess(params), callback, 163, Bean.class);
    }

    /**
     * vipManage
     *
     * @param callback
     * @param params
     */
    public void vipManage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as VipManage.
        super.execute(super.getService().vipManage(params), callback, 164, VipManage.class);
    }

    /**
     * getPersonalTrund
     *
     * @param callback
     * @param params
     */
    public void getPersonalTrund(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as GetPersonalTrund, a separate type from the TrundleUser list read by
        // listTrundleUser.
        super.execute(super.getService().getPersonalTrund(params), callback, 165, GetPersonalTrund.class);
    }

    /**
     * getPersonalRedPeople
     *
     * @param callback
     * @param params
     */
    public void getPersonalRedPeople(HttpCallback callback, HashMap<String, Object> params) {
        // Per-person counterpart of listRedPeople, read as GetPersonalRedPeople.
        super.execute(super.getService().getPersonalRedPeople(params), callback, 166, GetPersonalRedPeople.class);
    }

    /**
     * myAgency
     *
     * @param callback
     * @param params
     */
    public void myAgency(HttpCallback callback, HashMap<String, Object> params) {
        // myAgency and searchAgency both read MyAgency, so a search result can feed the same view
        // code as the full list.
        super.execute(super.getService().myAgency(params), callback, 167, MyAgency.class);
    }

    /**
     * saveFaceScore
     *
     * @param callback
     * @param params
     */
    public void saveFaceScore(HttpCallback callback, HashMap<String, Object> params) {
        // Stores the score through the service and reads a Bean; facePair is a separate request.
        super.execute(super.getService().saveFaceScore(params), callback, 168, Bean.class);
    }

    /**
     * facePair
     *
     * @param callback
     * @param params
     */
    public void facePair(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as FacePair from the home bean package.
        super.execute(super.getService().facePair(params), callback, 169, FacePair.class);
    }

    /**
     * bindAlipay
     *
     * @param callback
     * @param params
     */
    public void bindAlipay(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the account details in params unread and reads a Bean.
        super.execute(super.getService().bindAlipay(params), callback, 170, Bean.class);
    }

    /**
     * listVisiter
     *
     * @param callback
     * @param params
     */
    public void listVisiter(HttpCallback callback, HashMap<String, Object> params) {
        // Reuses SharkOffEnity, the type heartBeat reads, rather than a dedicated visitor model.
        super.execute(super.getService().listVisiter(params), callback, 171, SharkOffEnity.class);
    }

    /**
     * giftRebate
     *
     * @param callback
     * @param params
     */
    public void giftRebate(HttpCallback callback, HashMap<String, Object> params) {
        // giftRebate and rebateDetail both read GiftBean.
        super.execute(super.getService().giftRebate(params), callback, 172, GiftBean.class);
    }

    /**
     * rebateAll
     *
     * @param callback
     * @param params
     */
    public void rebateAll(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as RebateAll; rebate, declared just below it, reads a plain Bean.
        super.execute(super.getService().rebateAll(params), callback, 173, RebateAll.class);
    }

    /**
     * rebate
     *
     * @param callback
     * @param params
     */
    public void rebate(HttpCallback callback, HashMap<String, Object> params) {
        super.execute(super.getService().rebate(params), callback, 173, Bean.class);
    }

    /**
     * beingBanner
     *
     * @param callback
     * @param params
     */
    public void beingBanner(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a plain Bean, like most action calls here.
        super.execute(super.getService().beingBanner(params), callback, 174, Bean.class);
    }

    /**
     * 送礼爱心样式
     * @param callback
     * @param params
     */
    public void showAssistance(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ShowAssistance from the hd package.
        super.execute(super.getService().showAssistance(params), callback, 175, ShowAssistance.class);
    }

    /**
     * 添加商品评论
     *
     * @param callback
     * @param params
     */
    public void addGoodsComment(HttpCallback callback, HashMap<String, Object> params) {
        // Same plain Bean contract as the other comment-posting calls.
        super.execute(super.getService().addGoodsComment(params), callback, 176, Bean.class);
    }

    /**
     * 拉入拉出黑名单
     *
     * @param callback
     * @param params
     */
    public void blacklist(HttpCallback callback, HashMap<String, Object> params) {
        // A single call serves both adding to and removing from the list. Which one happens
        // depends only on what params carries.
        super.execute(super.getService().blacklist(params), callback, 177, Bean.class);
    }

    /**
     * 用户举报投诉
     *
     * @param callback
     * @param params
     */
    public void allReport(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a Bean. The list of report types comes from getAllReportType instead.
        super.execute(super.getService().allReport(params), callback, 178, Bean.class);
    }

    /**
     * freeBlackList
     *
     * @param callback
     * @param params
     */
    public void freeBlackList(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as FreeBlackList, while changes to the list go through blacklist.
        super.execute(super.getService().freeBlackList(params), callback, 179, FreeBlackList.class);
    }

    /**
     * 入口推广
     *
     * @param callback
     * @param params
     */
    public void enteringSpread(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as EnteringSpread.
        super.execute(super.getService().enteringSpread(params), callback, 180, EnteringSpread.class);
    }

    /**
     * sendSms
     *
     * @param callback
     * @param params
     */
    public void sendSms(HttpCallback callback, HashMap<String, Object> params) {
        // Reads only a Bean, so any code sent out is not returned to the client through this call.
        super.execute(super.getService().sendSms(params), callback, 181, Bean.class);
    }

    /**
     * giftRecord
     *
     * @param callback
     * @param params
     */
    public void giftRecord(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as MyGiftEnity.
        super.execute(super.getService().giftRecord(params), callback, 182, MyGiftEnity.class);
    }

    /**
     * superiorAgency
     *
     * @param callback
     * @param params
     */
    public void superiorAgency(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as MyYQEnity, not the MyAgency type used by myAgency.
        super.execute(super.getService().superiorAgency(params), callback, 183, MyYQEnity.class);
    }

    /**
     * payPassWord
     *
     * @param callback
     * @param params
     */
    public void payPassWord(HttpCallback callback, HashMap<String, Object> params) {
        // Forwards the password values in params as given; they are not hashed or transformed
        // here.
        super.execute(super.getService().payPassWord(params), callback, 184, Bean.class);
    }

    /**
     * scrollMessage
     *
     * @param callback
     * @param params
     */
    public void scrollMessage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ScrollMessage.
        super.execute(super.getService().scrollMessage(params), callback, 185, ScrollMessage.class);
    }

    /**
     * deleteComment
     *
     * @param callback
     * @param params
     */
    public void deleteComment(HttpCallback callback, HashMap<String, Object> params) {
        // Same plain Bean contract as deleteDynamic.
        super.execute(super.getService().deleteComment(params), callback, 186, Bean.class);
    }

    /**
     * deleteDynamic
     *
     * @param callback
     * @param params
     */
    public void deleteDynamic(HttpCallback callback, HashMap<String, Object> params) {
        // Reads only a Bean, so the caller updates any shown list itself or calls listAllDynamic
        // again.
        super.execute(super.getService().deleteDynamic(params), callback, 187, Bean.class);
    }

    /**
     * 动态消息
     *
     * @param callback
     * @param params
     */
    public void dynamicMessage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as DynamicMessage.
        super.execute(super.getService().dynamicMessage(params), callback, 188, DynamicMessage.class);
    }

    /**
     * 预支付单（微信）
     *
     * @param callback
     * @param params
     */
    public void unifiedorder(HttpCallback callback, HashMap<String, Object> params) {
        // The prepay reply is read as WeiXinEnity; the Alipay counterpart alipayRequest reads
        // ZFBEnity.
        super.execute(super.getService().unifiedorder(params), callback, 189, WeiXinEnity.class);
    }

    /**
     * 首页检索
     *
     * @param callback
     * @param params
     */
    public void dropDownSearch(HttpCallback callback, HashMap<String, Object> params) {
        // Fourth user-list call sharing HomeList with getOppositeSexList, searchUser and userPush.
        super.execute(super.getService().dropDownSearch(params), callback, 190, HomeList.class);
    }


    /**
     * 礼物弹幕
     *
     * @param callback
     * @param params
     */
    public void giftBarrage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as GiftBarrage.
        super.execute(super.getService().giftBarrage(params), callback, 191, GiftBarrage.class);
    }

    /**
     * 三种邀约信息
     *
     * @param callback
     * @param params
     */
    public void vooMessage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as VooMessage.
        super.execute(super.getService().vooMessage(params), callback, 192, VooMessage.class);
    }

    /**
     * 返利详情
     *
     * @param callback
     * @param params
     */
    public void rebateDetail(HttpCallback callback, HashMap<String, Object> params) {
        // Shares GiftBean with giftRebate.
        super.execute(super.getService().rebateDetail(params), callback, 193, GiftBean.class);
    }

    /**
     * otherMessage
     *
     * @param callback
     * @param params
     */
    public void otherMessage(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as OtherMessage.
        super.execute(super.getService().otherMessage(params), callback, 194, OtherMessage.class);
    }

    /**
     * getUserProtocol
     *
     * @param callback
     * @param params
     */
    public void getUserProtocol(HttpCallback callback, HashMap<String, Object> params) {
        super.execute(super.getService().getUserProtocol(params), callback, 194, GetUserProtocol.class);
    }

    /**
     * messageSetting
     *
     * @param callback
     * @param params
     */
    public void messageSetting(HttpCallback callback, HashMap<String, Object> params) {
        // Settings changes read a plain Bean.
        super.execute(super.getService().messageSetting(params), callback, 195, Bean.class);
    }

    /**
     * 意见反馈
     *
     * @param callback
     * @param params
     */
    public void feedbac(HttpCallback callback, HashMap<String, Object> params) {
        // The method name is feedbac, matching the service method; the reply is a plain Bean.
        super.execute(super.getService().feedbac(params), callback, 196, Bean.class);
    }

    /**
     * qoList
     *
     * @param callback
     * @param params
     */
    public void qoList(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as MsgBean.
        super.execute(super.getService().qoList(params), callback, 197, MsgBean.class);
    }

    /**
     * faceApprove
     *
     * @param callback
     * @param params
     */
    public void faceApprove(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a plain Bean; minusFaceApproveNum is a separate request.
        super.execute(super.getService().faceApprove(params), callback, 198, Bean.class);
    }

    /**
     * 获取所有举报类型
     *
     * @param callback
     * @param params
     */
    public void getAllReportType(HttpCallback callback, HashMap<String, Object> params) {
        // Provides the types used when filling params for allReport.
        super.execute(super.getService().getAllReportType(params), callback, 199, GetAllReportType.class);
    }

    /**
     * appeal
     *
     * @param callback
     * @param params
     */
    public void appeal(HttpCallback callback, HashMap<String, Object> params) {
        // Reads only a Bean.
        super.execute(super.getService().appeal(params), callback, 200, Bean.class);
    }

    /**
     * Same forwarding shape as the methods above; the reply is read as the plain Bean type.
     */
    public void carouselPicture(HttpCallback callback, HashMap<String, Object> params) {
        super.execute(super.getService().carouselPicture(params), callback, 201, Bean.class);
    }

    /**
     * Forwards whatever params holds as given and reads a plain Bean.
     */
    public void addressBookInfo(HttpCallback callback, HashMap<String, Object> params) {
        super.execute(super.getService().addressBookInfo(params), callback, 202, Bean.class);
    }

    /**
     * alipayRequest
     *
     * @param callback
     * @param params
     */
    public void alipayRequest(HttpCallback callback, HashMap<String, Object> params) {
        // The Alipay counterpart of unifiedorder reads its reply as ZFBEnity.
        super.execute(super.getService().alipayRequest(params), callback, 203, ZFBEnity.class);
    }

    /**
     * minusFaceApproveNum
     *
     * @param callback
     * @param params
     */
    public void minusFaceApproveNum(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a plain Bean; the companion faceApprove call is separate.
        super.execute(super.getService().minusFaceApproveNum(params), callback, 204, Bean.class);
    }

    /**
     * accountStatus
     *
     * @param callback
     * @param params
     */
    public void accountStatus(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as AccountStatus.
        super.execute(super.getService().accountStatus(params), callback, 205, AccountStatus.class);
    }

    /**
     * 我的代理搜索
     *
     * @param callback
     * @param params
     */
    public void searchAgency(HttpCallback callback, HashMap<String, Object> params) {
        // Shares MyAgency with myAgency, so both results can be handled by the same code.
        super.execute(super.getService().searchAgency(params), callback, 206, MyAgency.class);
    }

    /**
     * 检查是否可以发起对话
     *
     * @param callback
     * @param params
     */
    public void chatRestrict(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as ChatRestrictBean. insertChat, which records a chat, reads only a
        // Bean.
        super.execute(super.getService().chatRestrict(params), callback, 207, ChatRestrictBean.class);
    }

    /**
     * 添加对话记录
     *
     * @param callback
     * @param params
     */
    public void insertChat(HttpCallback callback, HashMap<String, Object> params) {
        // Reads a plain Bean.
        super.execute(super.getService().insertChat(params), callback, 208, Bean.class);
    }

    /**
     * 请求品韵和心声的状态展示
     *
     * @param callback
     * @param params
     */
    public void getText(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as GetTextBean.
        super.execute(super.getService().getText(params), callback, 209, GetTextBean.class);
    }

    /**
     * 动态详情
     *
     * @param callback
     * @param params
     */
    public void getDynamicDetail(HttpCallback callback, HashMap<String, Object> params) {
        // Single-item counterpart of listAllDynamic, read as GetDynamicDetail.
        super.execute(super.getService().getDynamicDetail(params), callback, 210, GetDynamicDetail.class);
    }

    /**
     * getVersion
     *
     * @param callback
     * @param params
     */
    public void getVersion(HttpCallback callback, HashMap<String, Object> params) {
        // Reads the reply as GetVersion. Any comparison with the installed app is left to the code
        // that handles the callback.
        super.execute(super.getService().getVersion(params), callback, 211, GetVersion.class);
    }
}
