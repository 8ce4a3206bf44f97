/*
 * Retrofit service contract for gateway calls about the account, related devices, chat groups,
 * video-call accounts, ads, version reporting and slideshow banners. Each method returns a
 * Flowable that sends its HTTP request when subscribed. The Retrofit instance's converter parses
 * the body into the named response type. Most calls authenticate with openid and accesstoken query
 * parameters, while the form-encoded POSTs carry their values in the request body.
 */
package com.evdenix.watch.net;

import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.evdenix.watch.bean.ChatgroupMembersResponse;
import com.evdenix.watch.bean.DeviceResponse;
import com.evdenix.watch.bean.GetGroupIdResponse;
import com.evdenix.watch.bean.SlideShowResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeNetApi {

    /**
     * Uses the same path as getDevices; the two methods differ only in the type the response body
     * is parsed into.
     */
    @GET("getway/accounts/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Query("openid") String openId, @Query("accesstoken") String accesstoken);

    @GET("getway/accounts/userinfo")
    Flowable<UserInfoResponse> getUserInfo(@Query("openid") String openId, @Query("accesstoken") String accesstoken);

    @GET("getway/accounts/related-chat-group")
    Flowable<GetGroupIdResponse> getGroupid(@Query("openid") String openId, @Query("accesstoken") String accesstoken);

    /**
     * The imei fills the path segment, and openid and accesstoken still go in the query string.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryDeviceMsg(@Path("imei") String imei, @Query("openid") String openId, @Query("accesstoken") String accesstoken);

    @GET("getway/accounts/related-device")
    Flowable<DeviceResponse> getDevices(@Query("openid") String openid, @Query("accesstoken") String accesstoken);

    @GET("getway/chatGroups/{groupid}")
    Flowable<ChatgroupMembersResponse> getChatMembers(@Path("groupid") String groupid, @Query("openid")String openId, @Query("accesstoken") String accesstoken);

    /**
     * Parameter order differs from the other methods: accesstoken comes before openid, and a uuid
     * query parameter is sent as well.
     */
    @GET("getway/accounts/video/{imei}")
    Flowable<VideoCallResponse> getJuPhoonVideoCallAccount(@Path("imei") String imei,@Query("accesstoken") String accesstoken, @Query("openid") String openid, @Query("uuid") String uuid);

    @GET("getway/accounts/ads")
    Flowable<AdConfigResponse> getAdConfig(@Query("openid") String openid, @Query("accesstoken") String token);

    /**
     * Form-encoded, so openid, version, uuid and channel travel in the POST body, and no access
     * token is sent.
     */
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openId, @Field("version") String version, @Field("uuid") String uuid, @Field("channel") String channel);

    /**
     * A POST whose arguments all go into the query string, with no body parameters.
     */
    @POST("getway/accounts/apply_bind_phone")
    Flowable<BaseResponse> bindThreeLoginPhone(@Query("openid") String openid,@Query("accesstoken") String token,@Query("phone") String phone);

    @GET("getway/slideshow")
    Flowable<SlideShowResponse> requestBannerAds(@Query("openid") String openid, @Query("accesstoken") String token);

    /**
     * Posts a slideshow entry id together with the credentials as form fields, on the same path
     * that requestBannerAds reads with GET.
     */
    @FormUrlEncoded
    @POST("getway/slideshow")
    Flowable<BaseResponse> submitBannerCount(@Field("openid") String openid,@Field("accesstoken") String token, @Field("id") String id);
}
