/*
 * Sends the call's hang-up and duration reports to the server through JokeNetApi. Each request is
 * wrapped by the RxHelper with the activity lifecycle provider and subscribed with a
 * ResponseSubscriber. The user's openid and access token are read from DataCache at every call, so
 * a user must be cached before either method runs. Only submitTotalDuration reports back to the
 * view; the hang-up result is ignored on success, and on failure only the base subscriber's
 * handling runs.
 */
package com.evdenix.watch.devicefunctions;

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

public class VideoAnswerCallPresenter extends RxBasePresenter<VideoAnswerContract.IView, ActivityEvent> implements VideoAnswerContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public VideoAnswerCallPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> helper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, provider, helper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void handUpByApp(String imei,String channel) {
        // Reads the cached user twice, once for the openid and once for the access token.
        mRxHelper.getFlowable(netApi.handUpVideoCall(imei,mDataCache.getUser().getOpenid(),mDataCache.getUser().getAccesstoken(),channel), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                    }
                });
    }


    @Override
    public void submitTotalDuration(String account_id, int callDuration, String channelId, int appUid) {
        // The third parameter, called channelId here and encryptToken in the contract, is passed
        // fifth, after the openid. The duration goes third, after the token.
        mRxHelper.getFlowable(netApi.pushVideoCallDuration(account_id, mDataCache.getUser().getAccesstoken(), callDuration, mDataCache.getUser().getOpenid(), channelId, appUid), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.uploadSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        super.onFailure(baseResponse);
                        // Shows the fixed toast first, then signals the failure to the view.
                        mView.showShortToast("上传通话时长失败");
                        mView.failed();
                    }
                });
    }
    /**
     * Start and stop do no work in this presenter.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void remarkVideoTime(String account_id, int recordTime) {

    }

}
