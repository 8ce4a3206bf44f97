/*
 * Declares the HTTP calls for accounts, related devices, device contacts and SOS numbers as a
 * Retrofit service interface. Retrofit builds the implementation at runtime and turns each
 * method's annotations into a request. Each method returns a Flowable that sends its request when
 * subscribed and emits the reply parsed into the declared response type. Relative paths are
 * resolved against the base URL of whatever Retrofit instance creates the service, while the two
 * absolute URLs go straight to WeChat's OAuth host. The interface keeps no state, so credentials
 * such as openid and accesstoken travel as parameters on each call that needs them.
 */
package com.midezo.adddevice.rxretrofit;

import com.midezo.adddevice.activity.import_address.CountryBean;
import com.midezo.adddevice.rxretrofit.response.AddSosResponse;
import com.midezo.adddevice.rxretrofit.response.ContactResponse;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.rxretrofit.response.GroupIdResponse;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.midezo.adddevice.rxretrofit.response.RelatedDeviceResponse;
import com.midezo.adddevice.rxretrofit.response.SosListResponse;
import com.midezo.adddevice.rxretrofit.response.VersionResponse;
import com.midezo.adddevice.rxretrofit.response.WXLoginResponse;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.WxUserinfoResponse;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface JokeNetApi {
	//游客登录 ID：imei
	@FormUrlEncoded
	@POST("getway/accounts")
	Flowable<RegistResponse> registImeiAccounts(@Field("imei") String imei,
												@Field("password") String password,
												@Field("type") int type,
												@Field("mobile_type") String mobile_type);

	//三方登录
	@FormUrlEncoded
	@POST("getway/accounts")
	Flowable<UserInfoResponse> threeLogin(@Field("id") String id,
										  @Field("accesstoken") String accesstoken,
										  @Field("imei") String imei,
										  @Field("password") String password,
										  @Field("type") int type,
										  @Field("name") String name,
										  @Field("avator") String avator,
										  @Field("sex") String sex,
										  @Field("mobile_type") String mobile_type);

	//注册账号
@FormUrlEncoded
@POST("getway/accounts/register")
Flowable<RegistResponse> registAccounts(@Field("phone") String account,
											   @Field("password") String password,
											   @Field("country_code") String countrycode);

	//注册账号（带验证码）
	@FormUrlEncoded
	@POST("getway/accounts/register")
	Flowable<RegistResponse> registAccountsCode(@Field("phone") String account,
												@Field("password") String password,
												@Field("country_code") String countrycode,
												@Field("vercode") String code);


	@FormUrlEncoded
	@POST("getway/version")
	Flowable<VersionResponse> postVersion(@Field("openid") String openId,
																@Field("version") String version,
																 @Field("uuid") String uuid);


	/**
	 * Only the phone is sent, as a query parameter, and the reply is read as a plain BaseResponse
	 * with no payload type of its own.
	 */
	@GET("getway/accounts/vericode")
	Flowable<BaseResponse> getVercode(@Query("phone") String phone);

	/**
	 * Takes no parameters; the whole reply is parsed into a single CountryBean.
	 */
	@GET("getway/accounts/country")
	Flowable<CountryBean> getCountry();

	/**
	 * Posts to the same getway/accounts path as the guest and third-party logins above; these
	 * requests differ only in the fields sent and the type value the caller chooses.
	 */
	@FormUrlEncoded
	@POST("getway/accounts")
	Flowable<RegistResponse> registWxAccounts(@Field("id") String openId,
											  @Field("accesstoken") String accesstoken,
											  @Field("type") int type,
											  @Field("name") String name,
											  @Field("sex") String sex,
											  @Field("avator") String avator,
											  @Field("mobile_type") String mobile_type,
									   @Field("unionid") String unionid);

	/**
	 * Overloads registAccounts by parameter list: this form posts id, accesstoken, type and
	 * mobile_type to getway/accounts, while the three-String form posts phone, password and
	 * country_code to getway/accounts/register, so the argument types decide which endpoint is
	 * hit.
	 */
	@FormUrlEncoded
	@POST("getway/accounts")
	Flowable<RegistResponse> registAccounts(@Field("id") String openId,
											@Field("accesstoken") String accesstoken,
											@Field("type") int type,
											@Field("mobile_type") String mobile_type);
	//登录
	@FormUrlEncoded
	@POST("getway/accounts/login")
	Flowable<RegistResponse> accountsLogin(@Field("phone") String account,
											   @Field("password") String password,
										   @Field("mobile_type") String mobile_type,
										   @Field("country_code") String country_code);

	/**
	 * Sends the account credentials together with a device imei and a phone number, and parses the
	 * reply as a DeviceResponse.
	 */
	@FormUrlEncoded
	@POST("getway/accounts/after")
	Flowable<DeviceResponse> queryDeviceManager(@Field("openid") String id,
										 @Field("accesstoken") String accesstoken,
										 @Field("imei") String imei,
										 @Field("phone") String phone);

	//申请绑定，admin_openid 为手表管理员的 openid
	@FormUrlEncoded
	@POST("getway/accounts/apply_bind")
	Flowable<BaseResponse> getDeviceManager(@Field("openid") String id,
										 @Field("accesstoken") String accesstoken,
										 @Field("imei") String imei,
										 @Field("admin_openid") String admin_openid);

	/**
	 * vendor is an int field written in decimal, e.g. vendor=2, beside six string fields; the
	 * reply uses the same DeviceResponse type as queryDeviceManager.
	 */
	@FormUrlEncoded
	@POST("getway/accounts/related-device")
	Flowable<DeviceResponse> addRelatedDevice(@Field("vendor") int vendor,
												@Field("openid") String id,
												@Field("accesstoken") String accesstoken,
												@Field("authcode") String authcode,
												@Field("imei") String imei,
												@Field("name") String name,
											   @Field("phone") String phone);
	/**
	 * 获取关联设备的信息
	 */
	@GET("getway/accounts/related-device")
	Flowable<RelatedDeviceResponse> queryRelatedDevice(@Query("openid") String id,
										  @Query("accesstoken") String accesstoken);


	/**
	 * 删除关联设备
	 */
	@DELETE("getway/accounts/related-device")
	Flowable<BaseResponse> deleteRelatedDevice(@Query("openid") String id,
												 @Query("accesstoken") String accesstoken,
											   @Query("imei") String imei);

	/**
	 * 获取邀请码
	 */
	@FormUrlEncoded
	@POST("devices/authcode/{vendor}/{imei}")
	Flowable<BaseResponse> getInvitedCode(@Path("vendor") int vendor,
									   @Field("openid") String id,
									   @Field("accesstoken") String accesstoken,
									   @Path("imei") String imei);

	// 删除SOS号码
	@DELETE("devices/sos/{vendor}/{imei}")
	Flowable<BaseResponse> deleteSosNumber(@Path("imei") String imei,
										   @Path("vendor") int vendor,
										   @Query("openid") String id,
									 @Query("accesstoken") String accesstoken
									 	  ,	@Query("id") String sosid);

	// 新增SOS号码
	@FormUrlEncoded
	@POST("devices/sos/{vendor}/{imei}")
	Flowable<AddSosResponse> addSosNumber(@Path("imei") String imei,
											@Path("vendor") int vendor,
											@Field("openid") String id,
											@Field("accesstoken") String accesstoken,
											@Field("phone") String phone);

	// 修改SOS号码
@PATCH("devices/sos/{vendor}/{imei}")
Flowable<BaseResponse> alterSosNumber(@Path("vendor") int vendor,
										 @Path("imei") String imei,
										 @Query("accesstoken") String accesstoken
										,@Query("ids") List<String> ids,
								@Query("phone") List<String> phones
									 );

	/**
	 * 获取用户的信息
	 */
	@GET("getway/accounts/userinfo")
	Flowable<UserInfoResponse> getUserInfo(@Query("openid") String openid,
									   @Query("accesstoken") String accesstoken);

	/**
	 * Same path as getUserInfo but with DELETE, so the credentials ride in the query string and no
	 * body is sent.
	 */
	@DELETE("getway/accounts/userinfo")
	Flowable<BaseResponse> deleteAccounts(@Query("openid") String id,
										   @Query("accesstoken") String accesstoken);

	/**
	 * An absolute URL replaces the Retrofit base URL entirely, so this call bypasses the app's own
	 * server and its reply must fit WxUserinfoResponse.
	 */
	@GET("https://api.weixin.qq.com/sns/userinfo")
	Flowable<WxUserinfoResponse> getWeChatUserInfo(
			@Query("access_token") String access_token,
			@Query("openId") String openId);

	@GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
	Flowable<WXLoginResponse> getWechatToken(@Query("secret") String secret,
											 @Query("appid") String appid,
											 @Query("code") String code);

	@Multipart
	@PATCH("getway/accounts/userinfo")
	Flowable<BaseResponse> updateAccounts(@Part("openid") RequestBody id,
										  @Part("accesstoken") RequestBody utoken,
										  @Part("name") RequestBody name_r,
										  @Part("phone") RequestBody phone_r,
										  @Part MultipartBody.Part d);

	/**
	 * Overload without the extra part; openid is given as a String, which Retrofit turns into a
	 * part body through its configured converter rather than sending raw bytes like the
	 * RequestBody parts.
	 */
	@Multipart
	@PATCH("getway/accounts/userinfo")
	Flowable<BaseResponse> updateAccounts(@Part("openid") String id,
										  @Part("accesstoken") RequestBody utoken,
										  @Part("name") RequestBody name_r,
										  @Part("phone") RequestBody phone_r);

	/**
	 * Joins a chat group by its id and an invite token.
	 */
	@FormUrlEncoded
	@POST("getway/accounts/related-chat-group")
	Flowable<GroupIdResponse> joinGroup(@Field("openid") String openid,
										@Field("accesstoken") String accesstoken,
										@Field("groupid") String groupid,
										@Field("inviteToken") String inviteToken);

	/**
	 * imei fills the {imei} segment, e.g. imei 8612 gives getway/devices/contact/8612, and the
	 * four other values go in the form body; path values are URL-encoded and must not be null.
	 */
	@FormUrlEncoded
	@POST("getway/devices/contact/{imei}")
	Flowable<BaseResponse> addDeviceContact(@Path("imei") String imei,
											@Field("openid") String openid,
								   @Field("accesstoken") String accesstoken,
			                       @Field("name") String name,
			                       @Field("phone") String phone);

	/**
	 * Unlike addDeviceContact, this PATCH sends no body: the contact's id, new phone and name
	 * travel as query parameters next to the credentials.
	 */
	@PATCH("getway/devices/contact/{imei}")
	Flowable<BaseResponse> alterDeviceContact(@Path("imei") String imei,
											  @Query("openid") String openid,
											@Query("accesstoken") String accesstoken,
											  @Query("id") String id,
											  @Query("phone") String phone,
			                                  @Query("name") String name);

/**
 * The contact to delete is named by its phone, sent as a query parameter.
 */
@DELETE("getway/devices/contact/{imei}")
Flowable<BaseResponse> deleteDeviceContact(@Path("imei") String imei,
										   @Query("openid") String openid,
									 @Query("accesstoken") String accesstoken
										,  @Query("phone") String phone);

	/**
	 * imei goes in the path, and the credentials in the query string.
	 */
	@GET("getway/devices/contact/{imei}")
	Flowable<ContactResponse> queryDeviceContact(@Path("imei") String imei,
							                     @Query("openid") String openid,
			                                     @Query("accesstoken") String accesstoken);


	// 获取SOS号码
	@GET("devices/sos/{vendor}/{imei}")
	Flowable<SosListResponse> querySosNumber(@Path("imei") String imei,
				                           @Path("vendor") int vendor);

	/**
	 * Multipart PATCH on the device resource with name and phone parts only; no openid or
	 * accesstoken is sent with it.
	 */
	@Multipart
	@PATCH("getway/devices/{imei}")
	Flowable<BaseResponse> altertDeviceMsg(@Path("imei") String imei,
										   @Part("name") RequestBody name,
										   @Part("phone") RequestBody phone);

	/**
	 * Same device path as altertDeviceMsg, but the body is a single caller-built part, so name and
	 * phone are absent from this request.
	 */
	@Multipart
	@PATCH("getway/devices/{imei}")
	Flowable<BaseResponse> altertDeviceAvator(@Path("imei") String imei,
											  @Part  MultipartBody.Part d);

}
