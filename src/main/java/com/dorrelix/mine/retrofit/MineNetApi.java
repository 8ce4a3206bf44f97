/*
 * Declares the Retrofit endpoints this module calls for verification codes, passwords, logout,
 * feedback, messages, notifications, follow requests, device lookup, help questions, app version
 * and account deletion. Each method returns an RxJava Flowable built by Retrofit's RxJava call
 * adapter, so the request is made when a caller subscribes. Most calls send the user's openid and
 * accesstoken as query parameters or form fields, so callers must already hold both values.
 * Overloads reuse one verb and path and differ only in the parameters they send.
 */
package com.dorrelix.mine.retrofit;

import com.dorrelix.mine.bean.FollowBean;
import com.dorrelix.mine.bean.HoTQuestionResponse;
import com.dorrelix.mine.bean.MsgBean;
import com.dorrelix.mine.bean.NoticeBean;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.retrofit.response.RelatedDevicesResponse;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MineNetApi {
    //获取验证码
    @GET("getway/accounts/vericode")
    Flowable<BaseResponse> vericode(@Query("phone") String phone);

    //获取验证码
    @GET("getway/accounts/vericode")
    Flowable<BaseResponse> getVercode(@Query("phone") String phone);

    //版本升级
    @GET("getway/update/android")
    Flowable<UpdateBean> update(@Query("package") String pkg, @Query("packageVersion") String version);

    //获取邀请码
    @POST("/devices/authcode/{vendor}/{imei}")
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor, @Path("imei") String imei);

    //获取邀请码
    @POST("/devices/authcode/{vendor}/{imei}")
    @FormUrlEncoded
    Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor,
                                          @Field("openid") String phone,
                                          @Field("accesstoken") String accesstoken,
                                          @Path("imei") String hint);

    //重置密码
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode,
                                         @Field("phone") String phone);

    //重置密码
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPassword(@Field("country_code") int countryCode,
                                         @Field("imei") String imei,
                                         @Field("password") String password,
                                         @Field("phone") String phone);

    //重置密码
    @FormUrlEncoded
    @POST("getway/accounts/resetPassword")
    Flowable<BaseResponse> resetPasswordCode(@Field("country_code") int countryCode,
                                             @Field("vercode") String vercode,
                                             @Field("password") String password,
                                             @Field("phone") String phone);


    //修改密码
    @FormUrlEncoded
    @PATCH("getway/accounts/userinfo")
    Flowable<BaseResponse> changePassowrd(@Field("openid") String openid0,//获取openid
                                          @Field("openid") String openid,//获取openid
                                          @Field("accesstoken") String accesstoken,
                                          @Field("password") String oldPassword,
                                          @Field("newPassword") String newPassword);

    //退出登录
    @DELETE("getway/accounts/logout")
    Flowable<BaseResponse> logOut(@Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //反馈
    @FormUrlEncoded
    @POST("getway/feedback")
    Flowable<BaseResponse> feedback(@Field("content") String encrypt,
                                    @Field("email") String email,
                                    @Field("openid") String openid,
                                    @Field("accesstoken") String accesstoken);

    //消息
    @GET("getway/accounts/message")
    Flowable<MsgBean> getMsg(@Query("openid") String openid, @Query("accesstoken") String accesstoken,@Query("num") int num, @Query("query") String query);

    //删除消息
    @DELETE("getway/accounts/message")
    Flowable<BaseResponse> deleteMessage(@Query("openid") String phone,
                                         @Query("accesstoken") String accesstoken,
                                         @Query("messageIds") String messageIds);
    //删除消息
    @DELETE("getway/accounts/message")
    Flowable<BaseResponse> deleteMessage(@Query("openid") String phone,
                                         @Query("accesstoken") String accesstoken);


    //通知
    @GET("getway/accounts/notification")
    Flowable<NoticeBean> getNotifMsg(@Query("openid") String openid, @Query("accesstoken") String accesstoken,@Query("num") int num, @Query("query") String query);

    //删除通知
    @DELETE("getway/accounts/notification")
    Flowable<BaseResponse> deleteNotifMsg(@Query("openid") String phone,
                                          @Query("accesstoken") String accesstoken,
                                          @Query("messageIds") String messageIds);
    //删除通知
    @DELETE("getway/accounts/notification")
    Flowable<BaseResponse> deleteNotifMsg(@Query("openid") String phone,
                                          @Query("accesstoken") String accesstoken);

    //关注信息
    @GET("getway/accounts/attention")
    Flowable<FollowBean> getFollowMsg(@Query("openid") String openid, @Query("accesstoken") String accesstoken,@Query("num") int num, @Query("query") String query);

    //删除关注信息
    @DELETE("getway/accounts/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Query("openid") String phone,
                                           @Query("accesstoken") String accesstoken,
                                           @Query("messageIds") String messageIds);

    //删除关注信息
    @DELETE("getway/accounts/attention")
    Flowable<BaseResponse> deleteFollowMsg(@Query("openid") String phone,
                                           @Query("accesstoken") String accesstoken);



    //回复关注请求
    @FormUrlEncoded
    @POST("getway/accounts/attention")
    Flowable<BaseResponse> attention(@Field("openid") String phone,
                                     @Field("accesstoken") String accessToken,
                                     @Field("imei") String imei,
                                     @Field("id") String id,
                                     @Field("agree") int status);

    //查询设备信息
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    //按分类获取问题
    @GET("getway/titles/{categoryid}")
    Flowable<HoTQuestionResponse> getAllNqByCategoryId(@Path("categoryid") String categoryId,
                                                       @Query("openid") String phone,
                                                       @Query("accesstoken") String accesstoken);

    //热门问题
    @GET("getway/categorys_and_titles")
    Flowable<HoTQuestionResponse> getQuestions(@Query("openid") String phone,
                                               @Query("accesstoken") String accesstoken);

    //查询关联设备
    @GET("getway/accounts/related-device")
    Flowable<RelatedDevicesResponse> queryRelatedDevices(@Query("openid") String openid, @Query("accesstoken") String accesstoken);

    //获取版本信息
    @FormUrlEncoded
    @POST("getway/version")
    Flowable<VersionResponse> postVersion(@Field("openid") String openid,
                                          @Field("version") String version,
                                          @Field("uuid") String uuid,
                                          @Field("channel") String channel);

    //注销账号
    @FormUrlEncoded
    @POST("getway/accounts/delete")
    Flowable<VersionResponse> cancel(@Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken);
}
