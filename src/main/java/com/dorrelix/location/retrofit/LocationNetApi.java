/*
 * Retrofit service interface that declares the HTTP calls for a tracked device. They cover its
 * last position, its track, geofences ("rails": list, add, change, delete), daily footprint lists
 * and their deletion, and its battery field. Retrofit generates the implementation, and each call
 * returns an RxJava Flowable that sends the request when subscribed. Every call names the device
 * by imei and carries openid and accesstoken. These go as @Query parameters for GET and DELETE and
 * as form @Field values for POST and PATCH. Most calls also put a numeric vendor in the path, and
 * all paths are relative to the Retrofit base URL.
 */
package com.dorrelix.location.retrofit;

import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.retrofit.response.AmountListResponse;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.retrofit.response.RailsResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 地址相关api
 */

public interface LocationNetApi {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant, not
     * per-instance state.
     */
    String TAG = "LocationNetApi";

    //获取当前位置
    @GET("devices/location/last/{vendor}/{imei}")
    Flowable<LastLocationResponse> queryLastLocus(@Path("vendor") int vendor, @Path("imei") String imei,
                                                  @Query("openid") String id, @Query("accesstoken") String token);

    //获取轨迹
    @GET("devices/location/{vendor}/{imei}")
    Flowable<LocusResponse> queryLocus(@Path("vendor") int vendor, @Path("imei") String imei,
                                       @Query("openid") String id, @Query("num") int amount,
                                       @Query("accesstoken") String token, @Query("query") String query);

    //轨迹参数
    @FormUrlEncoded
    @POST("devices/location/last/{vendor}/{imei}")
    Flowable<BaseResponse> queryCurrentLocus(@Path("vendor") int vendor, @Path("imei") String imei,
                                             @Field("openid") String id, @Field("accesstoken") String token);

    /**
     * Unlike the vendor-based calls, this path has a fixed leading segment and no vendor
     * parameter. It returns a DeviceMsgResponse, and its query parameters are declared with the
     * token before the openid.
     */
    @GET("20000/devices/{imei}")
    Flowable<DeviceMsgResponse> queryLastLocus2(@Path("imei") String imei,
                                                @Query("accesstoken") String token,
                                                @Query("openid") String openid);

    //----------电子围栏-------------

    //获取围栏列表
    @GET("getway/devices/rail/{imei}")
    Flowable<RailsListResponse> queryRails(@Path("imei") String imei, @Query("openid") String openid,
                                           @Query("accesstoken") String token);

    //新增围栏
    @FormUrlEncoded
    @POST("getway/devices/rail/{imei}")
    Flowable<RailsResponse> insertRails(@Path("imei") String imei, @Field("openid") String openid,
                                        @Field("accesstoken") String token, @Field("name") String name,
                                        @Field("lon") float lon, @Field("lat") float lat,
                                        @Field("radius") int radius, @Field("address") String address,
                                        @Field("status") int status, @Field("starttime") String starttime,
                                        @Field("endedtime") String endedtime, @Field("week") String week);

    //修改围栏
    @FormUrlEncoded
    @PATCH("getway/devices/rail/{imei}")
    Flowable<BaseResponse> modifyRails(@Path("imei") String imei, @Field("openid") String openid,
                                       @Field("accesstoken") String token, @Field("id") String id,
                                       @Field("name") String name, @Field("lon") float lon,
                                       @Field("lat") float lat, @Field("radius") int radius,
                                       @Field("address") String address, @Field("status") int status,
                                       @Field("starttime") String starttime, @Field("endedtime") String endedtime,
                                       @Field("week") String week);

    //删除围栏
    @DELETE("getway/devices/rail/{imei}")
    Flowable<BaseResponse> removeRails(@Path("imei") String imei, @Query("openid") String openid,
                                       @Query("accesstoken") String token, @Query("id") String rails_id);

    //---------历史足迹----------

    //获取足迹列表
    @GET("devices/location/daily/{vendor}/{imei}")
    Flowable<AmountListResponse> queryAmounts(@Path("vendor") int vendor, @Path("imei") String imei,
                                              @Query("openid") String openid, @Query("accesstoken") String token,
                                              @Query("query") String date);

    //删历史足迹
    @DELETE("devices/location/daily/{vendor}/{imei}")
    Flowable<BaseResponse> deleteHistorical(@Path("vendor") int vendor, @Path("imei") String imei,
                                            @Query("openid") String openid, @Query("accesstoken") String token,
                                            @Query("dailyIds") String ids);

    //获取电量
    @GET("devices/{vendor}/{imei}")
    Flowable<BatteryResponse> queryBattery(@Path("vendor") int vendor, @Path("imei") String imei,
                                           @Query("openid") String id, @Query("accesstoken") String token,
                                           @Query("fields") String field);


}
