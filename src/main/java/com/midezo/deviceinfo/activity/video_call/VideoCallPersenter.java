/*
 * Sends the call screen's video requests and reports results back through mView.
 * requestVideoAccount asks whether a call may start, submitTotalDuration reports a finished call's
 * length, and getVideoFamilies fetches the family list. Each request takes the device IMEI and the
 * user's access token and openid from DataCache. It runs through mRxHelper tied to
 * mLifecycleProvider and is handled by a ResponseSubscriber whose hooks are overridden here.
 * mDaoSession is used only when a duration upload hits a network error, to clear the stored call
 * record.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.VideoCallResponse;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.L;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;

/**
 *  视频通话网络请求及处理类
 */

public class VideoCallPersenter extends RxBasePresenter<VideoCallContract.IView, ActivityEvent>
        implements VideoCallContract.IPresenter {

    private JokeNetApi netApi;

    private DaoSession mDaoSession;
    private DataCache mDataCache;

    /**
     * All collaborators are injected. view, lifecycle and rxHelper go to the base presenter, which
     * supplies the mView, mLifecycleProvider and mRxHelper used below.
     */
    @Inject
    public VideoCallPersenter(IBaseView view, LifecycleProvider<ActivityEvent> lifecycle, RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycle, rxHelper);
        this.netApi = netApi;
        this.mDaoSession=daoSession;
        this.mDataCache=dataCache;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onStart() {
        if (mView.getProvider()==ActivityEvent.CREATE){}
        else if (mView.getProvider()==ActivityEvent.DESTROY){}
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void renew() {
    }

    /** 查询是否能发起视频通话的请求
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestVideoAccount() {
        Log.d("JCCLIENTLOG","=============》+++++++++++++++++开始发起菊风视频请求");
        // Besides the cached IMEI, token and openid, the request carries the id DeviceUtils gives
        // for this phone.
        mRxHelper.getFlowable(netApi.getJuPhoonVideoCallAccount(

                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccesstoken(),
                mDataCache.getUser().getOpenid(),
                DeviceUtils.getDeviceId(MyApplication.getContext())),mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<VideoCallResponse>(){
                    @Override
                    public void onSuccess(VideoCallResponse videoCallResponse) {
                        // The response goes to the view unchanged.
                        VideoCallPersenter.this.mView.requestVideoPermissionSuccess(videoCallResponse);
                        Log.d("JCCLIENTLOG","=============》+++++++++++++++++请求菊风视频成功");
                    }

                    @Override
                    public void onFailure(VideoCallResponse videoCallResponse) {
                        // A 403 shows the server's msg as a short toast instead of the default
                        // failure handling. Every other code goes to the base handler.
                        if (videoCallResponse.getCode()==403){
                            VideoCallPersenter.this.mView.showShortToast(videoCallResponse.getMsg());
                        }else {
                            super.onFailure(videoCallResponse);
                        }
                        Log.d("JCCLIENTLOG","=============》+++++++++++++++++请求菊风视频失败");

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception class is logged before the base error handling runs.
                        Log.d("JCCLIENTLOG","=============》+++++++++++++++++请求菊风视频异常"+e.getClass().getSimpleName());
                        super.onError(e);
                    }
                });

    }

    /**
     * Uploads duration, videoId and needWaitDuration for the cached device. focreHandDown is not
     * sent; it is only passed back to the view on success. isReCall matters only on the
     * network-error path.
     */
    @SuppressLint("CheckResult")
    @Override
    public void submitTotalDuration(int duration, boolean focreHandDown,String videoId,int needWaitDuration,boolean isReCall) {

        mRxHelper.getFlowable(netApi.pushVideoCallDuration(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getAccesstoken(),duration,
                mDataCache.getUser().getOpenid(),videoId,needWaitDuration),mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>(){


                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        //上传通话总时长之后，告诉外部结束这次通话
                        VideoCallPersenter.this.mView.showPushTotalDuration(duration, focreHandDown);
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // Base failure handling runs first, then a fixed upload-failed toast.
                        VideoCallPersenter.this.mView.showShortToast("上传通话时长失败");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("JCCLIENTLOG","=============》+++++++++++++++++二次上报时长失败"+e.getClass().getSimpleName());

                        // Only timeouts and unknown hosts take the discard path, and they never
                        // reach super.onError. For example, a SocketTimeoutException on a device
                        // whose getSupportVideoCall() is not 4 produces only the log line above.
                        if (e instanceof SocketTimeoutException || e instanceof UnknownHostException){
                            if (mDataCache!=null&&mDataCache.getDevice().getImei()!=null){
                                //二次上报的时候也不成功，丢弃此次通话
                                DeviceInfo mDeviceInfo = mDataCache.getDevice();
                                // When the device reports 4, the cached DeviceInfo's videoTime,
                                // videoId and waitDuration are reset and written back through the
                                // DAO. The next line reloads the row by IMEI.
                                if (mDeviceInfo.getSupportVideoCall()==4){
                                    mDeviceInfo.setVideoTime(0);
                                    mDeviceInfo.setVideoId(null);
                                    mDeviceInfo.setWaitDuration(0);
                                    mDaoSession.getDeviceInfoDao().update(mDeviceInfo);
                                   Log.d("JCCLIENTLOG","=============》+++++++++++++++++丢弃当前视频数据"+mDaoSession.getDeviceInfoDao().load(mDataCache.getDevice().getImei()).toString());
                                   // With isReCall, the account request runs again right after the
                                   // discard, so a new call check starts.
                                   if (isReCall){
                                       Log.d("JCCLIENTLOG","=============》+++++++++++++++++丢弃数据 二次拨打"+e.getClass().getSimpleName());
                                       requestVideoAccount();
                                   }
                                }
                            }

                        }else {
                            super.onError(e);
                        }
                    }
                });
    }

    @Override
    public void getVideoFamilies() {

        // The argument order here is IMEI, openid, access token, which differs from the other two
        // requests.
        mRxHelper.getFlowable(netApi.getVideoFamilyList(mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()),
                mLifecycleProvider
                )
                .subscribeWith(new ResponseSubscriber<VideoFamilyResponse>(){
                    @Override
                    public void onSuccess(VideoFamilyResponse s) {
                        // On success the list goes to the view and is then logged as JSON. On
                        // failure the base handling runs first, then the log.
                        mView.showVideoFamilyList(s);
                        L.HttpL(new Gson().toJson(s));
                    }
                    @Override
                    public void onFailure(VideoFamilyResponse baseResponse ) {
                        super.onFailure(baseResponse);
                        L.HttpL(new Gson().toJson(baseResponse));
                    }
                });
    }
}
