/*
 * Sends two requests for the in-call screen, each through RxHelper bound to the screen's
 * lifecycle, and reports the outcome on the view. Both read the current user from DataCache at
 * call time, so a user must be cached before either is invoked. The hang-up always ends in
 * handUpApp, while the duration upload separates success from failure so the screen can react to
 * each.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Hangs up a call and reports its duration, for the openid and access token of the user in
 * DataCache.
 */
public class AgoraVideoCallPresenter extends RxBasePresenter<AgoraVideoCallContract.IView, ActivityEvent> implements AgoraVideoCallContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public AgoraVideoCallPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> helper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, provider, helper);
        this.netApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    /**
     * The user hung up: the screen ends the call once the server has been told, whatever it
     * answered.
     */
    @Override
    public void handUpByApp(String imei, String videoId) {
        // Parameter order differs between the two API calls (openid then token here, token then
        // openid below), so keep each call matched to its JokeNetApi signature.
        mRxHelper.getFlowable(netApi.handUpVideoCall(imei, mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken(), videoId), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.handUpApp();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        // The base handling runs first, then the screen is told anyway, so a
                        // server rejection still ends the call locally.
                        super.onFailure(baseResponse);
                        mView.handUpApp();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors take the same path, so the call ends even when the
                        // server was never reached.
                        super.onError(t);
                        mView.handUpApp();
                    }
                });
    }

    @Override
    public void submitTotalDuration(String imei, int duration, String videoId, int waitDuration) {
        // Duration and waitDuration are passed to the server exactly as given, with no unit
        // conversion here.
        mRxHelper.getFlowable(netApi.pushVideoCallDuration(imei, mDataCache.getUser().getAccesstoken(), duration, mDataCache.getUser().getOpenid(), videoId, waitDuration), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.uploadSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // A server rejection shows a fixed toast before failed(), while a
                        // transport error reaches failed() after only the base handler has run.
                        mView.showShortToast("上传通话时长失败");
                        mView.failed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.failed();
                    }
                });
    }

    /**
     * Nothing happens at start or stop; requests are tied to the screen's lifecycle through
     * mLifecycleProvider instead.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
