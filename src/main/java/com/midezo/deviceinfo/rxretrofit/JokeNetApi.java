/*
 * Declares the Retrofit service for the app's backend: accounts, bound devices, contacts, device
 * operations, chat groups, photos, reminders and step data. Each method maps one HTTP call onto a
 * Flowable built by the Retrofit instance's RxJava call adapter, and the request goes out only
 * when that Flowable is subscribed. No state is kept here. Most methods take an openid and
 * accesstoken pair: GET and DELETE send it as query parameters, form-encoded POST and PATCH as
 * fields, multipart calls as parts. Many methods share one path and differ only in the parameters
 * they send or in the type the reply body is converted into.
 */
package com.midezo.deviceinfo.rxretrofit;

import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.bean.MicPacerResponse;
import com.midezo.deviceinfo.bean.MobBordResponse;
import com.midezo.deviceinfo.bean.ReNewResponse;
import com.midezo.deviceinfo.bean.RelatedDeviceResponseBean;
import com.midezo.deviceinfo.bean.ScheduleResponse;
import com.midezo.deviceinfo.bean.TrafficResponse;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.bean.WxNotifyResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddSosResponse;
import com.midezo.deviceinfo.rxretrofit.response.AddVoiceRemindResponse;
import com.midezo.deviceinfo.rxretrofit.response.AlterContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.DeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.InvitedCodeResponse;
import com.midezo.deviceinfo.rxretrofit.response.MonitorRespones;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbListResponse;
import com.midezo.deviceinfo.rxretrofit.response.NoDisturbResponse;
import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;
import com.midezo.deviceinfo.rxretrofit.response.QueryContactResponse;
import com.midezo.deviceinfo.rxretrofit.response.RegistResponse;
import com.midezo.deviceinfo.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.deviceinfo.rxretrofit.response.SosListResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.midezo.deviceinfo.rxretrofit.response.VoiceRemindResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;

import io.reactivex.Flowable;

import java.util.Map;

import javax.annotation.Nullable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create generates the implementation, so every call's shape lives in these annotations.
 * Relative paths resolve under the base URL, while paths that start with a slash resolve from the
 * host root.
 */
public interface JokeNetApi {

    /**
     * Posts seven form fields to the apply_bind route. relationship_image_id is a primitive, so it
     * is always in the form; any String argument passed as null is dropped from the form.
     */
    @FormUrlEncoded
    @POST("getway/accounts/apply_bind")
    Flowable<BaseResponse> getDeviceManager(@Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("imei") String imei,
                                            @Field("admin_openid") String admin_openid,
                                            @Field("my_phone") String my_phone,
                                            @Field("relationship") String relationship,
                                            @Field("relationship_image_id") int relationship_image_id);

    /**
     * Reads the account profile. The openid and accesstoken pair travels as query parameters here,
     * while the PATCH methods on the same userinfo path send it as multipart parts.
     */
    @GET("getway/accounts/userinfo")
    Flowable<UserInfoResponse> getUserInfo(@Query("openid") String openid,
                                           @Query("accesstoken") String accesstoken);

    /**
     * Posts to the bare accounts route. The wxOpenId argument goes out under the form key "id",
     * and the caller's own openid fills the "openid" field.
     */
    @FormUrlEncoded
    @POST("getway/accounts")
    Flowable<BaseResponse> bindWx(@Field("openid") String openid,
                                  @Field("accesstoken") String accesstoken,
                                  @Field("id") String wxOpenId,
                                  @Field("name") String name,
                                  @Field("unionid") String unionid);

    /**
     * Removes one contact, chosen by id, on the contact route.
     */
    @DELETE("getway/devices/contact/{imei}")
    Flowable<BaseResponse> deleteWhiteContact(@Path("imei") String imei,
                                              @Query("openid") String openid,
                                              @Query("accesstoken") String accesstoken,
                                              @Query("id") String contactId);

    /**
     * Targets the mancontact_class route instead, with every id packed into the one ContactIds
     * string. That string is passed through unchanged apart from URL encoding, so the caller
     * supplies the separator.
     */
    @DELETE("getway/devices/mancontact_class/{imei}")
    Flowable<BaseResponse> deleteAllWhiteContact(@Path("imei") String imei,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String accesstoken,
                                                 @Query("ContactIds") String ids);

    /**
     * First of several methods that POST to devices/operation/{vendor}/{imei}. All send openid and
     * accesstoken and add exactly one op field, here opReset. The int vendor is written into the
     * path as its decimal text.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> resetWatch(@Path("vendor") int vendor,
                                      @Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("opReset") int opReset);

    /**
     * Multipart PATCH of name and phone. It is identical to the four-RequestBody updateAccounts
     * overload except that the reply is converted into BaseResponse rather than
     * AlterContactResponse. A null RequestBody part is left out of the request.
     */
    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<BaseResponse> updateAccounts2(@Part("openid") RequestBody openid,
                                           @Part("accesstoken") RequestBody accesstoken,
                                           @Part("name") RequestBody name,
                                           @Part("phone") RequestBody phone);

    /**
     * Sends openid, accesstoken, each map entry as a part named by its key, and then the file
     * part. When the request is built, Retrofit throws IllegalArgumentException for a null key or
     * null value in the map; a null file is simply omitted.
     */
    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<AlterContactResponse> updateAccounts(@Part("openid") RequestBody openid,
                                                  @Part("accesstoken") RequestBody accesstoken,
                                                  @PartMap Map<String, RequestBody> map,
                                                  @Part MultipartBody.Part file);

    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<BaseResponse> updateAccounts(@Part("openid") RequestBody openid,
                                          @Part("accesstoken") RequestBody accesstoken,
                                          @Part MultipartBody.Part file);

    /**
     * Map-only variant. An empty map still leaves the openid and accesstoken parts, so the
     * multipart body is not empty unless both of those are null.
     */
    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<AlterContactResponse> updateAccounts(@Part("openid") RequestBody openid,
                                                  @Part("accesstoken") RequestBody accesstoken,
                                                  @PartMap Map<String, RequestBody> map);

    /**
     * Java picks among the same-named updateAccounts overloads by argument types at compile time.
     * Four RequestBody arguments land here; a RequestBody name followed by a MultipartBody.Part
     * lands on the next one.
     */
    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<AlterContactResponse> updateAccounts(@Part("openid") RequestBody openid,
                                                  @Part("accesstoken") RequestBody accesstoken,
                                                  @Part("name") RequestBody name,
                                                  @Part("phone") RequestBody phone);

    /**
     * Sends name together with a file part and no phone part.
     */
    @Multipart
    @PATCH("getway/accounts/userinfo")
    Flowable<AlterContactResponse> updateAccounts(@Part("openid") RequestBody openid,
                                                  @Part("accesstoken") RequestBody accesstoken,
                                                  @Part("name") RequestBody name,
                                                  @Part MultipartBody.Part file);

    /**
     * The path openid and the form openid are separate values: wxOpenId fills the URL segment and
     * userOpenid fills the body field. The int status goes out as text, so 1 is sent as status=1.
     */
    @FormUrlEncoded
    @POST("getway/accounts/{openid}/vipcn")
    Flowable<BaseResponse> setWxPublicMessageEnable(@Path("openid") String wxOpenId,
                                                    @Field("openid") String userOpenid,
                                                    @Field("accesstoken") String accesstoken,
                                                    @Field("status") int enable);

    /**
     * GET counterpart of the route above. Here the caller's openid is a query parameter beside the
     * path segment filled from wxOpenId.
     */
    @GET("getway/accounts/{openid}/vipcn")
    Flowable<WxNotifyResponse> getWxPublicMessageEnable(@Path("openid") String wxOpenId,
                                                        @Query("openid") String userOpenid,
                                                        @Query("accesstoken") String accesstoken);

    /**
     * Adds one contact with only name and phone.
     */
    @FormUrlEncoded
    @POST("getway/devices/contact/{imei}")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("name") String name,
                                            @Field("phone") String phone);

    /**
     * Posts the same fields plus relationship_image_id. Because that is a primitive int it is
     * always included, while a null name or phone is dropped.
     */
    @FormUrlEncoded
    @POST("getway/devices/contact/{imei}")
    Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("name") String name,
                                            @Field("phone") String phone,
                                            @Field("relationship_image_id") int relationshipImageId);

    /**
     * Posts several contacts in one call. The whole list rides in the single contact_arry field as
     * whatever string the caller serialized, URL-encoded as one form value.
     */
    @FormUrlEncoded
    @POST("getway/devices/mancontact_class/{imei}")
    Flowable<BaseResponse> addDeviceContacts(@Path("imei") String imei,
                                             @Field("openid") String openid,
                                             @Field("accesstoken") String accesstoken,
                                             @Field("contact_arry") String contactList);

    /**
     * The alterDeviceContact overloads PATCH contact/{imei} with different sets of parts. Every
     * part is a RequestBody or MultipartBody.Part, so a null one is skipped and the caller decides
     * what the server receives. This one sends id and type with a file.
     */
    @Multipart
    @PATCH("getway/devices/contact/{imei}")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("type") RequestBody type,
                                                      @Part MultipartBody.Part file);

    /**
     * Fullest variant. With every argument non-null it sends eight parts in declaration order,
     * ending with transfer.
     */
    @Multipart
    @PATCH("getway/devices/contact/{imei}")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("name") RequestBody name,
                                                      @Part("type") RequestBody type,
                                                      @Part("relationship_image_id") RequestBody relationshipImageId,
                                                      @Part("transfer") RequestBody transfer);

    /**
     * Same parts as the overload above minus transfer. Calling the fuller overload with a null
     * transfer produces the same request.
     */
    @Multipart
    @PATCH("getway/devices/contact/{imei}")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("name") RequestBody name,
                                                      @Part("type") RequestBody type,
                                                      @Part("relationship_image_id") RequestBody relationshipImageId);

    /**
     * Sends the text fields with a file part where the overload above has relationship_image_id.
     */
    @Multipart
    @PATCH("getway/devices/contact/{imei}")
    Flowable<AlterContactResponse> alterDeviceContact(@Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("phone") RequestBody phone,
                                                      @Part("name") RequestBody name,
                                                      @Part("type") RequestBody type,
                                                      @Part MultipartBody.Part file);

    /**
     * Operation call with opLocationMode as its only op field. Like resetWatch, it differs from
     * the other operation POSTs only in that field name.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> setLocationMode(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Field("openid") String openid,
                                           @Field("accesstoken") String accesstoken,
                                           @Field("opLocationMode") int opLocationMode);

    /**
     * Operation call carrying opPowerOff.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> setShutDownRemoteDevice(@Path("vendor") int vendor,
                                                   @Path("imei") String imei,
                                                   @Field("openid") String openid,
                                                   @Field("accesstoken") String accesstoken,
                                                   @Field("opPowerOff") int opPowerOff);

    /**
     * Operation call carrying opLocking.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> setLockingDevice(@Path("vendor") int vendor,
                                            @Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("opLocking") int opLocking);

    /**
     * Operation call carrying opSettingVolume. The int goes out as decimal text, e.g. 5 becomes
     * opSettingVolume=5.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> setVolumeGrade(@Path("vendor") int vendor,
                                          @Path("imei") String imei,
                                          @Field("openid") String openid,
                                          @Field("accesstoken") String accesstoken,
                                          @Field("opSettingVolume") int opSettingVolume);

    /**
     * Operation call carrying opRejectStrangeCall.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> setRejectStrangerCall(@Path("vendor") int vendor,
                                                 @Path("imei") String imei,
                                                 @Field("openid") String openid,
                                                 @Field("accesstoken") String accesstoken,
                                                 @Field("opRejectStrangeCall") int opRejectStrangeCall);

    /**
     * Operation call carrying opPhoto. Photos are listed and removed through getPhotos and
     * deletePhotos on the separate photograph route.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> takePhoto(@Path("vendor") int vendor,
                                     @Path("imei") String imei,
                                     @Field("openid") String openid,
                                     @Field("accesstoken") String accesstoken,
                                     @Field("opPhoto") int opPhoto);

    /**
     * GET on devices/operation/{imei}, a route with no vendor segment. It does not reach the URL
     * of the POST operation methods, and its reply is converted into MonitorRespones.
     */
    @GET("devices/operation/{imei}")
    Flowable<MonitorRespones> getMonitorPhone(@Path("imei") String imei,
                                              @Query("openid") String openid,
                                              @Query("accesstoken") String accesstoken);

    /**
     * The path openid and the query openid are filled from two arguments. Passing "abc" for both
     * yields accounts/abc?openid=abc&accesstoken=..., with the reply converted into
     * MonitorRespones as in getMonitorPhone.
     */
    @GET("getway/accounts/{openid}")
    Flowable<MonitorRespones> queryMonitorPhone(@Path("openid") String openid,
                                                @Query("openid") String query_openid,
                                                @Query("accesstoken") String token);

    /**
     * The only operation POST with two op fields. opMonitor is always sent; a null opMonitorPhone
     * is dropped from the form.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> monitorDevice(@Path("vendor") int vendor,
                                         @Path("imei") String imei,
                                         @Field("openid") String openid,
                                         @Field("accesstoken") String accesstoken,
                                         @Field("opMonitor") int opMonitor,
                                         @Field("opMonitorPhone") String opMonitorPhone);

    /**
     * Sends only the imei path segment, with no openid or accesstoken. getDevicesValue(imei,
     * method, openid) GETs the same path with extra query parameters and converts the reply into
     * DevicesData.
     */
    @GET("getway/devices/{imei}")
    Flowable<DeviceResponse> queryDeviceMsg(@Path("imei") String imei);

    /**
     * Uses devices/{vendor}/{imei} without the getway prefix. The reply body is converted directly
     * into the JuHuoDeviceInfo type from the shared library.
     */
    @GET("devices/{vendor}/{imei}")
    Flowable<JuHuoDeviceInfo> queryJuHuoDeviceInfo(@Path("vendor") int vendor,
                                                   @Path("imei") String imei,
                                                   @Query("openid") String openid,
                                                   @Query("accesstoken") String accesstoken);

    /**
     * openid and accesstoken are plain Strings. Unlike RequestBody parts, they go through the
     * Retrofit instance's request body converter before being sent, followed by the file part.
     */
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken,
                                             @Part MultipartBody.Part file);

    /**
     * Adds name and phone as raw RequestBody parts between the converted strings and the file
     * part.
     */
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken,
                                             @Part("name") RequestBody name,
                                             @Part("phone") RequestBody phone,
                                             @Part MultipartBody.Part file);

    /**
     * Text-only variant with no file. A null name or phone part is omitted, so one of them can be
     * changed alone.
     */
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DeviceResponse> altertDeviceMsg(@Path("imei") String imei,
                                             @Part("openid") String openid,
                                             @Part("accesstoken") String accesstoken,
                                             @Part("name") RequestBody name,
                                             @Part("phone") RequestBody phone);

    /**
     * Lists the video members for the device.
     */
    @GET("getway/devices/video_user_list/{imei}")
    Flowable<VideoFamilyResponse> getVideoFamilyList(@Path("imei") String imei,
                                                     @Query("openid") String openid,
                                                     @Query("accesstoken") String accesstoken);

    /**
     * Several accounts go out as one openids form field.
     */
    @FormUrlEncoded
    @POST("getway/devices/video_user_list/{imei}")
    Flowable<BaseResponse> addVideoFamilies(@Path("imei") String imei,
                                            @Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("openids") String openids);

    /**
     * Sends the joined openids as a query parameter rather than a field, because this is a DELETE.
     */
    @DELETE("getway/devices/video_user_list/{imei}")
    Flowable<BaseResponse> deleteVideoFamilies(@Path("imei") String imei,
                                               @Query("openid") String openid,
                                               @Query("accesstoken") String accesstoken,
                                               @Query("openids") String opendIds);

    /**
     * POST on inquire/{imei} with an int type field, converted only into BaseResponse.
     */
    @FormUrlEncoded
    @POST("getway/inquire/{imei}")
    Flowable<BaseResponse> getTraffic(@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("type") int type);

    /**
     * GET on the same inquire path as getTraffic, converted into TrafficResponse.
     */
    @GET("getway/inquire/{imei}")
    Flowable<TrafficResponse> getHistoryTraffices(@Path("imei") String imei,
                                                  @Query("openid") String openid,
                                                  @Query("accesstoken") String accesstoken);

    /**
     * DELETE on the same inquire path, also converted into TrafficResponse.
     */
    @DELETE("getway/inquire/{imei}")
    Flowable<TrafficResponse> deleteHistoryTraffices(@Path("imei") String imei,
                                                     @Query("openid") String openid,
                                                     @Query("accesstoken") String accesstoken);

    /**
     * Sends openid but no accesstoken, plus a method query parameter whose value the caller
     * chooses. The name getDevicesValue is shared with an overload that hits the related-device
     * route.
     */
    @GET("getway/devices/{imei}")
    Flowable<DevicesData> getDevicesValue(@Path("imei") String imei,
                                          @Query("method") String method,
                                          @Query("openid") String openid);

    /**
     * Has no fixed openid or accesstoken parameters, so every other value has to be put into the
     * map. With an empty map and a null file the multipart body has no parts, and OkHttp's
     * MultipartBody.Builder throws IllegalStateException when the request is built.
     */
    @Multipart
    @PATCH("getway/devices/{imei}")
    Flowable<DevicesValue> modifyDevicesValue(@Path("imei") String imei,
                                              @PartMap Map<String, RequestBody> map,
                                              @Part MultipartBody.Part file);

    /**
     * uuid is sent alongside the account's openid.
     */
    @GET("getway/accounts/video/{imei}")
    Flowable<VideoCallResponse> getJuPhoonVideoCallAccount(@Path("imei") String imei,
                                                           @Query("accesstoken") String token,
                                                           @Query("openid") String openid,
                                                           @Query("uuid") String uuid);

    /**
     * The talk and waiting time of a call, in seconds, go as plain ints under "duration" and
     * "wait_duration".
     */
    @FormUrlEncoded
    @POST("getway/accounts/video/{imei}")
    Flowable<BaseResponse> pushVideoCallDuration(@Path("imei") String imei,
                                                 @Field("accesstoken") String token,
                                                 @Field("duration") int duration,
                                                 @Field("openid") String openId,
                                                 @Field("video_id") String videoUUID,
                                                 @Field("wait_duration") int waitDuration);

    /**
     * Reads from the video_renew route beside the accounts/video route used by the video call
     * methods.
     */
    @GET("getway/accounts/video_renew/{imei}")
    Flowable<ReNewResponse> getReNewMessages(@Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String accesstoken);

    /**
     * DELETE on the same accounts/video/{imei} path that getJuPhoonVideoCallAccount reads and
     * pushVideoCallDuration posts to. The call is named by the video_id query key, the same key
     * the duration push uses as a form field.
     */
    @DELETE("getway/accounts/video/{imei}")
    Flowable<BaseResponse> handUpVideoCall(@Path("imei") String imei,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String accesstoken,
                                           @Query("video_id") String videoId);


    @GET
    Flowable<ResponseBody> loadAudio(@Url String url);

    /**
     * Besides openid and accesstoken, sends package, packageVersion and channel as query
     * parameters. Any of them passed as null is left out of the URL.
     */
    @GET("getway/chatGroups/inviteToken/{groupid}")
    Flowable<InvitedCodeResponse> getInvitedCode(@Path("groupid") String groupid,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String accesstoken,
                                                 @Query("package") String packageName,
                                                 @Query("packageVersion") String packageVersion,
                                                 @Query("channel") String channel);

    /**
     * queryRelatedDevice, getDevicesValue(openid, accesstoken) and queryRelatedDevices issue this
     * identical GET with the same two query parameters. They differ only in the type the body is
     * converted into, so a change to the reply affects all three.
     */
    @GET("getway/accounts/related-device")
    Flowable<RelatedDeviceResponse> queryRelatedDevice(@Query("openid") String openid,
                                                       @Query("accesstoken") String accesstoken);

    /**
     * Same related-device GET as queryRelatedDevice, converted into DevicesValueResponse.
     */
    @GET("getway/accounts/related-device")
    Flowable<DevicesValueResponse> getDevicesValue(@Query("openid") String openid,
                                                   @Query("accesstoken") String accesstoken);


    /**
     * Multipart POST in which openid is a query parameter in the URL, not a part. Every other
     * value comes from the map and the file part, with the same null and empty rules as
     * modifyDevicesValue.
     */
    @Multipart
    @POST("getway/accounts/related-device")
    Flowable<AddDevicesResponse> addDevicesValue(@Query("openid") String openid,
                                                 @PartMap Map<String, RequestBody> map,
                                                 @Part MultipartBody.Part file);

    /**
     * Form-encoded POST to the same related-device route that addDevicesValue reaches with
     * multipart. The two calls therefore carry different Content-Type headers and body layouts.
     */
    @FormUrlEncoded
    @POST("getway/accounts/related-device")
    Flowable<BaseResponse> addRelatedDevice(@Field("openid") String openid,
                                            @Field("accesstoken") String accesstoken,
                                            @Field("imei") String imei);


    /**
     * Third converter target for the shared related-device GET.
     */
    @GET("getway/accounts/related-device")
    Flowable<RelatedDeviceResponseBean> queryRelatedDevices(@Query("openid") String openid,
                                                            @Query("accesstoken") String accesstoken);

    // sends the "openid" query parameter twice
    @DELETE("getway/accounts/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Query("openid") String openid,
                                               @Query("openid") String secondOpenid,
                                               @Query("accesstoken") String accesstoken,
                                               @Query("imei") String imei);

    /**
     * Overload with one openid. Java chooses between the two deleteRelatedDevice methods by
     * argument count: three strings land here, four on the one above.
     */
    @DELETE("getway/accounts/related-device")
    Flowable<BaseResponse> deleteRelatedDevice(@Query("openid") String openid,
                                               @Query("accesstoken") String accesstoken,
                                               @Query("imei") String imei);

    /**
     * Puts accesstoken before openid, which only changes the order of the two parameters in the
     * URL.
     */
    @GET("getway/schooltimetable/{imei}")
    Flowable<ScheduleResponse> getSchedules(@Path("imei") String imei,
                                            @Query("accesstoken") String accesstoken,
                                            @Query("openid") String openid);


    /**
     * The headers declare a JSON body, so json_str must already hold the serialized timetable.
     * This overload sends no separate openid or accesstoken, so the request carries only the path
     * and that body.
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("getway/schooltimetable/{imei}")
    Flowable<BaseResponse> updateSchedules(@Path("imei") String imei,
                                           @Body RequestBody json_str);

    /**
     * Form overload of the same POST. classTimesInfo and coursesInfoDict are single string fields,
     * so any nested structure is serialized by the caller.
     */
    @FormUrlEncoded
    @POST("getway/schooltimetable/{imei}")
    Flowable<BaseResponse> updateSchedules(@Path("imei") String imei,
                                           @Field("accesstoken") String accesstoken,
                                           @Field("openid") String openid,
                                           @Field("morningBreakTime") String morningBreakTime,
                                           @Field("afternoonBreakTime") String afternoonBreakTime,
                                           @Field("classTimesInfo") String classTimesInfo,
                                           @Field("coursesInfoDict") String coursesInfoDict);

    /**
     * DELETE on userinfo with the same query pair as getUserInfo.
     */
    @DELETE("getway/accounts/userinfo")
    Flowable<BaseResponse> deleteAccounts(@Query("openid") String openid,
                                          @Query("accesstoken") String accesstoken);

    /**
     * Takes no arguments. Retrofit sends a POST with an empty body and no query string, and
     * converts the reply into RegistResponse.
     */
    @POST("getway/accounts")
    Flowable<RegistResponse> registAccounts();

    /**
     * DELETE on the bare accounts route, the one bindWx posts to.
     */
    @DELETE("getway/accounts")
    Flowable<BaseResponse> unBindWx(@Query("openid") String openid,
                                    @Query("accesstoken") String accesstoken);


    /**
     * Operation POST carrying opFind, following the same single-op-field pattern as resetWatch.
     */
    @FormUrlEncoded
    @POST("devices/operation/{vendor}/{imei}")
    Flowable<BaseResponse> findDevice(@Path("vendor") int vendor,
                                      @Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("opFind") int opFind);


    /**
     * The leading slash resolves this path from the host root, dropping any path segments of the
     * base URL; the week and day variants do the same. This one adds the month int as a query
     * parameter.
     */
    @GET("/devices/step/ranking/{vendor}/{imei}")
    Flowable<MobBordResponse> queryMonthMocBorad(@Path("vendor") int vendor,
                                                 @Path("imei") String imei,
                                                 @Query("openid") String openid,
                                                 @Query("accesstoken") String accesstoken,
                                                 @Nullable @Query("month") int month);

    /**
     * Same ranking route with the week int as the only extra parameter, so month and week requests
     * differ only in that query key.
     */
    @GET("/devices/step/ranking/{vendor}/{imei}")
    Flowable<MobBordResponse> queryWeekMocBorad(@Path("vendor") int vendor,
                                                @Path("imei") String imei,
                                                @Query("openid") String openid,
                                                @Query("accesstoken") String accesstoken,
                                                @Nullable @Query("week") int week);

    /**
     * Day variant. Since day is a String, passing null omits it and the request carries only
     * openid and accesstoken.
     */
    @GET("/devices/step/ranking/{vendor}/{imei}")
    Flowable<MobBordResponse> queryDateMocBorad(@Path("vendor") int vendor,
                                                @Path("imei") String imei,
                                                @Query("openid") String openid,
                                                @Query("accesstoken") String accesstoken,
                                                @Nullable @Query("day") String day);

    /**
     * The path starts with the literal segment 20000 instead of a {vendor} placeholder and has no
     * leading slash, so it resolves under the base URL. queryStep reaches
     * /devices/step/daily/{vendor}/{imei} from the host root and converts into the same
     * MicPacerResponse.
     */
    @GET("20000/devices/step/daily/{imei}")
    Flowable<MicPacerResponse> queryDeviceMicPacer(@Path("imei") String imei,
                                                   @Query("openid") String devicesOpenId,
                                                   @Query("accesstoken") String accessToken,
                                                   @Query("date") String date);

    /**
     * POST counterpart on the same daily route, sending the target int as decimal text.
     */
    @FormUrlEncoded
    @POST("20000/devices/step/daily/{imei}")
    Flowable<BaseResponse> setUpTragetMicCount(@Path("imei") String imei,
                                               @Field("openid") String devicesOpenId,
                                               @Field("accesstoken") String accessToken,
                                               @Field("target") int target);

    /**
     * Path parameters bind by name, not position, so the URL reads vendor/imei while the arguments
     * are imei then vendor. deleteSosNumber and querySosNumber use the same order; alterSosNumber
     * takes vendor first. The leading slash resolves only this sos call from the host root.
     */
    @FormUrlEncoded
    @POST("/devices/sos/{vendor}/{imei}")
    Flowable<AddSosResponse> addSosNumber(@Path("imei") String imei,
                                          @Path("vendor") int vendor,
                                          @Field("openid") String devicesOpenId,
                                          @Field("accesstoken") String accessToken,
                                          @Field("phone") String phonenumbers);


    /**
     * Both lists travel as single form strings. Any pairing between an id and a phone rests on how
     * the caller joins ids and phones.
     */
    @FormUrlEncoded
    @PATCH("devices/sos/{vendor}/{imei}")
    Flowable<BaseResponse> alterSosNumber(@Path("vendor") int vendor,
                                          @Path("imei") String imei,
                                          @Field("openid") String devicesOpenId,
                                          @Field("accesstoken") String accessToken,
                                          @Field("ids") String ids,
                                          @Field("phones") String phones);



    /**
     * The ids argument goes out under the singular query key id; deletePhotos uses ids.
     */
    @DELETE("devices/sos/{vendor}/{imei}")
    Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei,
                                           @Path("vendor") int vendor,
                                           @Query("openid") String devicesOpenId,
                                           @Query("accesstoken") String accessToken,
                                           @Query("id") String ids);

    /**
     * Lists sos entries. Like deleteSosNumber, it takes imei before vendor.
     */
    @GET("devices/sos/{vendor}/{imei}")
    Flowable<SosListResponse> querySosNumber(@Path("imei") String imei,
                                             @Path("vendor") int vendor,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String accessToken);


    /**
     * Packs a message and all the op flags into one multipart POST under the gengduo route. The
     * String, int and float parts are not RequestBody, so each goes through the Retrofit
     * instance's request body converter; only content is sent as given. The primitives can never
     * be null, so every flag appears in every request.
     */
    @Multipart
    @POST("gengduo/message/{imei}/{groupid}")
    Flowable<BaseResponse> requestMoreOperations(@Path("imei") String imei,
                                                 @Path("groupid") String groupid,
                                                 @Part("openid") String openid,
                                                 @Part("accesstoken") String accesstoken,
                                                 @Part("type") int type,
                                                 @Part("content") RequestBody message,
                                                 @Part("duration") float duration,
                                                 @Part("opRejectStrangeCall") int opRejectStrangeCall,
                                                 @Part("opMonitor") int opMonitor,
                                                 @Part("phone") String phone,
                                                 @Part("opSettingVolume") int opSettingVolume,

                                                 @Part("opRequireLocation") int opRequireLocation,
                                                 @Part("opLocationMode") int opLocationMode,
                                                 @Part("opPowerOff") int opPowerOff,
                                                 @Part("opPhoto") int opPhoto,

                                                 @Part("opStep") int opStep,
                                                 @Part("opReset") int opReset);


    /**
     * week, starttime and endedtime are strings whose format is left to the caller.
     */
    @FormUrlEncoded
    @POST("devices/disturbBan/{vendor}/{imei}")
    Flowable<NoDisturbResponse> addNoDisturb(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Field("openid") String openid,
                                             @Field("accesstoken") String accessToken,

                                             @Field("week") String week,
                                             @Field("starttime") String time,
                                             @Field("endedtime") String end,
                                             @Field("status") int staus);

    /**
     * Adds the entry id to the fields addNoDisturb sends. status is a primitive and always
     * included, while a null week, starttime or endedtime is dropped.
     */
    @FormUrlEncoded
    @PATCH("devices/disturbBan/{vendor}/{imei}")
    Flowable<BaseResponse> modifyNoDisturb(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Field("openid") String openid,
                                           @Field("accesstoken") String accessToken,
                                           @Field("id") String id,
                                           @Field("week") String week,
                                           @Field("starttime") String time,
                                           @Field("endedtime") String end,
                                           @Field("status") int staus);

    /**
     * Deletes one disturbBan entry, named by the id query parameter.
     */
    @DELETE("devices/disturbBan/{vendor}/{imei}")
    Flowable<BaseResponse> deleteNoDisturb(@Path("vendor") int vendor,
                                           @Path("imei") String imei,
                                           @Query("openid") String openid,
                                           @Query("accesstoken") String accessToken,
                                           @Query("id") String id);

    /**
     * Lists the disturbBan entries for the device.
     */
    @GET("devices/disturbBan/{vendor}/{imei}")
    Flowable<NoDisturbListResponse> queryNoDisturbList(@Path("vendor") int vendor,
                                                       @Path("imei") String imei,
                                                       @Query("openid") String openid,
                                                       @Query("accesstoken") String accessToken);

    /**
     * Every field, status included, is a RequestBody part, so the caller builds each one and
     * chooses its media type. No file part is sent here.
     */
    @Multipart
    @POST("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<AddVoiceRemindResponse> addVoiceRemind(@Path("vendor") int vendor,
                                                    @Path("imei") String imei,
                                                    @Part("openid") RequestBody openid,
                                                    @Part("accesstoken") RequestBody accesstoken,
                                                    @Part("text") RequestBody text,
                                                    @Part("week") RequestBody week,
                                                    @Part("time") RequestBody time,
                                                    @Part("status") RequestBody statu);

    /**
     * Sends id with text, week and time, and no status or audio part.
     */
    @Multipart
    @PATCH("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week,
                                                      @Part("time") RequestBody time);

    /**
     * The audio part sits between id and duration. duration is a RequestBody, so the caller
     * formats the number as text.
     */
    @Multipart//id,发送的语音文件
    @PATCH("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part MultipartBody.Part file,
                                                      @Part("duration") RequestBody duration,
                                                      @Part("text") RequestBody text,
                                                      @Part("week") RequestBody week,
                                                      @Part("time") RequestBody time);

    /**
     * Sends only id and status, so an entry's status can change without resending its text, time
     * or audio.
     */
    @Multipart
    @PATCH("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<AddVoiceRemindResponse> alterVoiceRemind(@Path("vendor") int vendor,
                                                      @Path("imei") String imei,
                                                      @Part("openid") RequestBody openid,
                                                      @Part("accesstoken") RequestBody accesstoken,
                                                      @Part("id") RequestBody id,
                                                      @Part("status") RequestBody status);

    /**
     * Deletes one voiceAlarm entry, named by the id query parameter.
     */
    @DELETE("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<BaseResponse> deleteVoiceRemind(@Path("vendor") int vendor,
                                             @Path("imei") String imei,
                                             @Query("openid") String openid,
                                             @Query("accesstoken") String accessToken,
                                             @Query("id") String id);

    /**
     * Lists voiceAlarm entries, converted into VoiceRemindResponse.
     */
    @GET("devices/voiceAlarm/{vendor}/{imei}")
    Flowable<VoiceRemindResponse> queryVoiceRemindList(@Path("vendor") int vendor,
                                                       @Path("imei") String imei,
                                                       @Query("openid") String openid,
                                                       @Query("accesstoken") String accessToken);

    /**
     * Puts groupid in the path and the caller's openid in the query.
     */
    @DELETE("getway/chatGroups/{groupid}")
    Flowable<BaseResponse> dissolveGroup(@Path("groupid") String groupid,
                                         @Query("openid") String openid,
                                         @Query("accesstoken") String accesstoken);

    /**
     * The reverse layout: the caller's openid is the path segment and groupid is a query
     * parameter.
     */
    @DELETE("getway/accounts/{openid}/related-chat-group")
    Flowable<BaseResponse> quickGroup(@Path("openid") String openid,
                                      @Query("accesstoken") String accesstoken,
                                      @Query("groupid") String groupid);

    /**
     * Two path values, groupid and the member's openid, while the caller's own openid is a query
     * parameter. A hyphen is allowed in Retrofit placeholder names, so member-openid binds
     * normally.
     */
    @DELETE("getway/chatGroups/{groupid}/account/{member-openid}")
    Flowable<BaseResponse> deleteOthers(@Path("groupid") String groupid,
                                        @Path("member-openid") String beOpenId,
                                        @Query("openid") String openid,
                                        @Query("accesstoken") String accesstoken);

    /**
     * Reads from the literal 20000 route into the shared library's DeviceMsgResponse.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryFlower(@Path("imei") String imei,
                                            @Query("openid") String openid,
                                            @Query("accesstoken") String accesstoken);

    /**
     * POST on 20000/devices/operation/{imei}, which has no vendor segment. The count goes out
     * under the form key opFlower.
     */
    @FormUrlEncoded
    @POST("20000/devices/operation/{imei}")
    Flowable<BaseResponse> sendReward(@Path("imei") String imei,
                                      @Field("openid") String openid,
                                      @Field("accesstoken") String accesstoken,
                                      @Field("opFlower") int manyCount);

    /**
     * Paged listing. page and num are always sent, while the time argument goes under the key
     * query and is omitted when null.
     */
    @GET("devices/photograph/{vendor}/{imei}")
    Flowable<PhotoResponse> getPhotos(@Path("vendor") int vendor,
                                      @Path("imei") String imei,
                                      @Query("openid") String openId,
                                      @Query("accesstoken") String accessToken,
                                      @Query("page") int page,
                                      @Query("num") int num,
                                      @Query("query") String time);

    /**
     * Sends its id string under the plural key ids, unlike deleteSosNumber.
     */
    @DELETE("devices/photograph/{vendor}/{imei}")
    Flowable<BaseResponse> deletePhotos(@Path("vendor") int vendor,
                                        @Path("imei") String imei,
                                        @Query("openid") String openId,
                                        @Query("accesstoken") String accessToken,
                                        @Query("ids") String id);

    /**
     * GET counterpart of the contact/{imei} route that the add, alter and delete contact methods
     * write to.
     */
    @GET("getway/devices/contact/{imei}")
    Flowable<QueryContactResponse> queryDeviceContact(@Path("imei") String imei,
                                                      @Query("openid") String openid,
                                                      @Query("accesstoken") String accesstoken);

    /**
     * Slash-prefixed, so it resolves from the host root. It takes vendor explicitly, unlike
     * queryDeviceMicPacer, and converts into the same MicPacerResponse.
     */
    @GET("/devices/step/daily/{vendor}/{imei}")
    Flowable<MicPacerResponse> queryStep(@Path("vendor") int vendor,
                                         @Path("imei") String imei,
                                         @Query("openid") String openid,
                                         @Query("accesstoken") String accesstoken,
                                         @Query("date") String date);
}
