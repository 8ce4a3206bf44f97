/*
 * Queries the server for the current count as soon as onStart runs and passes it to the view, and
 * sends a new count on sendReward. Both requests use the cached device IMEI and the user's openid
 * and access token. Both go through RxHelper.getFlowable with the lifecycle provider.
 */
package com.midezo.deviceinfo.activity.love_reward;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.bean.DeviceMsgResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Loads and sends the reward count of the current watch.
 */
public class LoveRewardPresenter extends RxBasePresenter<LoveRewardContract.IView, ActivityEvent> implements LoveRewardContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public LoveRewardPresenter(IBaseView view,
                               LifecycleProvider<ActivityEvent> lifecycleProvider,
                               RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    /**
     * Loads the count the watch was last sent.
     */
    @Override
    public void onStart() {
        // The device and user must already be in the DataCache, since their getters are chained
        // without null checks. A failed response or error gets only the default ResponseSubscriber
        // handling, so initReward is not called then.
        mRxHelper.getFlowable(netApi.queryFlower(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DeviceMsgResponse>() {
                    @Override
                    public void onSuccess(DeviceMsgResponse response) {
                        mView.initReward(response.getOpFlower());
                    }
                });
    }

    @Override
    public void onStop() {

    }

    @Override
    public void sendReward(int count) {
        // The count goes to the server as given, with no range check. On success the view learns
        // only that the send worked, not a new count.
        mRxHelper.getFlowable(netApi.sendReward(
                mDataCache.getDevice().getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                count), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.showRewardSuccess();
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // The base failure handling runs before the view is told. This is the
                        // reverse of LocationModePresenter, which closes its dialog first.
                        super.onFailure(response);
                        mView.showRewardFailed();
                    }
                });
    }
}
