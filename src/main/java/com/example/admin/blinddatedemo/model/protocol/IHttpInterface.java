/*
 * The backend's endpoints as Retrofit sees them: each one a form POST to the path of its own name,
 * answered with the JSON object that BaseProtocol parses into the caller's bean. update and around
 * are AMap Yuntu's "update data" and "search around" calls on the location table, which MainActivity
 * and the nearby tab make with their own Retrofit on the same server setting.
 */
package com.example.admin.blinddatedemo.model.protocol;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface IHttpInterface {

    @Multipart
    @POST("uploadImageQiniuyun")
    Call<JsonObject> uploadImageQiniuyun(@Part MultipartBody.Part body);

    @Multipart
    @POST("uploadImageQiniuyuns")
    Call<JsonObject> uploadImageQiniuyuns(@PartMap Map<String, RequestBody> map);

    @FormUrlEncoded
    @POST("datamanage/data/update")
    Call<JsonObject> update(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("datasearch/around")
    Call<JsonObject> around(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("register")
    Call<JsonObject> register(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("updateSpouseStandard")
    Call<JsonObject> updateSpouseStandard(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("forgetPwd")
    Call<JsonObject> forgetPwd(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getOppositeSexList")
    Call<JsonObject> getOppositeSexList(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listTrundleUser")
    Call<JsonObject> listTrundleUser(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> login(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("idenAuthentication")
    Call<JsonObject> idenAuthentication(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getPersonalCenter")
    Call<JsonObject> getPersonalCenter(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getHobbies")
    Call<JsonObject> getHobbies(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("shakeOff")
    Call<JsonObject> shakeOff(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("like")
    Call<JsonObject> like(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("changePhone")
    Call<JsonObject> changePhone(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("heartBeat")
    Call<JsonObject> heartBeat(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("cancelLike")
    Call<JsonObject> cancelLike(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getOnLineGoods")
    Call<JsonObject> getOnLineGoods(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("inputEducationInfo")
    Call<JsonObject> inputEducationInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("inputCarInfo")
    Call<JsonObject> inputCarInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("inputHouseInfo")
    Call<JsonObject> inputHouseInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("saveAddressInfo")
    Call<JsonObject> saveAddressInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("updateAddress")
    Call<JsonObject> updateAddress(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listAddress")
    Call<JsonObject> listAddress(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("removeAddress")
    Call<JsonObject> removeAddress(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("selectActivityList")
    Call<JsonObject> selectActivityList(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("showActivitiDetail")
    Call<JsonObject> showActivitiDetail(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("selectMomentList")
    Call<JsonObject> selectMomentList(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listRedPeople")
    Call<JsonObject> listRedPeople(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("pushDynamic")
    Call<JsonObject> pushDynamic(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listAllDynamic")
    Call<JsonObject> listAllDynamic(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("updateUserInfo")
    Call<JsonObject> updateUserInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getUserSelection")
    Call<JsonObject> getUserSelection(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("viewBigImage")
    Call<JsonObject> viewBigImage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("uploadPhoto")
    Call<JsonObject> uploadPhoto(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("deleteImage")
    Call<JsonObject> deleteImage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getSameHobbies")
    Call<JsonObject> getSameHobbies(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listComments")
    Call<JsonObject> listComments(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("AllAuthentication")
    Call<JsonObject> AllAuthentication(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("inputUserVideo")
    Call<JsonObject> inputUserVideo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("addComment")
    Call<JsonObject> addComment(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("clickOnReply")
    Call<JsonObject> clickOnReply(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("addReply")
    Call<JsonObject> addReply(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("searchUser")
    Call<JsonObject> searchUser(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("applyActivity")
    Call<JsonObject> applyActivity(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("qrCodeSignIn")
    Call<JsonObject> qrCodeSignIn(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listForum")
    Call<JsonObject> listForum(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("pushForum")
    Call<JsonObject> pushForum(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("userPush")
    Call<JsonObject> userPush(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("hasBeenPush")
    Call<JsonObject> hasBeenPush(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listPrefecture")
    Call<JsonObject> listPrefecture(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getPrefectureInfo")
    Call<JsonObject> getPrefectureInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listMyOrder")
    Call<JsonObject> listMyOrder(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("setOnlieCall")
    Call<JsonObject> setOnlieCall(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("appoinmentApply")
    Call<JsonObject> appoinmentApply(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("paySuccess")
    Call<JsonObject> paySuccess(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("vipManage")
    Call<JsonObject> vipManage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getPersonalTrund")
    Call<JsonObject> getPersonalTrund(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getPersonalRedPeople")
    Call<JsonObject> getPersonalRedPeople(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("myAgency")
    Call<JsonObject> myAgency(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("saveFaceScore")
    Call<JsonObject> saveFaceScore(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("facePair")
    Call<JsonObject> facePair(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("bindAlipay")
    Call<JsonObject> bindAlipay(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("listVisiter")
    Call<JsonObject> listVisiter(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("giftRebate")
    Call<JsonObject> giftRebate(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("rebateAll")
    Call<JsonObject> rebateAll(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("rebate")
    Call<JsonObject> rebate(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("beingBanner")
    Call<JsonObject> beingBanner(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("showAssistance")
    Call<JsonObject> showAssistance(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("addGoodsComment")
    Call<JsonObject> addGoodsComment(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("blacklist")
    Call<JsonObject> blacklist(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("allReport")
    Call<JsonObject> allReport(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("freeBlackList")
    Call<JsonObject> freeBlackList(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("enteringSpread")
    Call<JsonObject> enteringSpread(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("sendSms")
    Call<JsonObject> sendSms(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("giftRecord")
    Call<JsonObject> giftRecord(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("superiorAgency")
    Call<JsonObject> superiorAgency(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("payPassWord")
    Call<JsonObject> payPassWord(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("scrollMessage")
    Call<JsonObject> scrollMessage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("deleteComment")
    Call<JsonObject> deleteComment(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("deleteDynamic")
    Call<JsonObject> deleteDynamic(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("dynamicMessage")
    Call<JsonObject> dynamicMessage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("unifiedorder")
    Call<JsonObject> unifiedorder(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("dropDownSearch")
    Call<JsonObject> dropDownSearch(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("giftBarrage")
    Call<JsonObject> giftBarrage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("vooMessage")
    Call<JsonObject> vooMessage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("rebateDetail")
    Call<JsonObject> rebateDetail(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("otherMessage")
    Call<JsonObject> otherMessage(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getUserProtocol")
    Call<JsonObject> getUserProtocol(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("messageSetting")
    Call<JsonObject> messageSetting(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("feedbac")
    Call<JsonObject> feedbac(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("qoList")
    Call<JsonObject> qoList(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("faceApprove")
    Call<JsonObject> faceApprove(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getAllReportType")
    Call<JsonObject> getAllReportType(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("appeal")
    Call<JsonObject> appeal(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("carouselPicture")
    Call<JsonObject> carouselPicture(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("addressBookInfo")
    Call<JsonObject> addressBookInfo(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("alipayRequest")
    Call<JsonObject> alipayRequest(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("minusFaceApproveNum")
    Call<JsonObject> minusFaceApproveNum(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("accountStatus")
    Call<JsonObject> accountStatus(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("searchAgency")
    Call<JsonObject> searchAgency(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("chatRestrict")
    Call<JsonObject> chatRestrict(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("insertChat")
    Call<JsonObject> insertChat(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getText")
    Call<JsonObject> getText(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getDynamicDetail")
    Call<JsonObject> getDynamicDetail(@FieldMap HashMap<String, Object> params);

    @FormUrlEncoded
    @POST("getVersion")
    Call<JsonObject> getVersion(@FieldMap HashMap<String, Object> params);
}
