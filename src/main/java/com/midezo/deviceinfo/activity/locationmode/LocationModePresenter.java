/*
 * Holds the API, cache and DAO session passed in by LocationModePresenter_Factory, and makes one
 * request per setLocationMode call. That request is wrapped by RxHelper.getFlowable together with
 * the lifecycle provider. On success the stored row is updated first, then the loading dialog is
 * closed and the view gets the new mode.
 */
package com.midezo.deviceinfo.activity.locationmode;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Sends the chosen location mode to the current watch; once the server has it, the watch's stored
 * JuHuoDeviceInfo row keeps it too.
 */
public class LocationModePresenter extends RxBasePresenter<LocationModeContract.IView, ActivityEvent> implements LocationModeContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public LocationModePresenter(IBaseView view,
                                 LifecycleProvider<ActivityEvent> lifecycleProvider,
                                 RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    /**
     * onStart and onStop do nothing, so no request is made until setLocationMode is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void setLocationMode(final int locationMode) {
        // Read once into a final local so the callback loads the row for the same DeviceInfo
        // object the request used. getDevice() must not be null, because its getters are called
        // without a check.
        final DeviceInfo device = mDataCache.getDevice();
        mRxHelper.getFlowable(netApi.setLocationMode(
                device.getVendor(),
                device.getImei(),
                mDataCache.getUser().getOpenid(),
                mDataCache.getUser().getAccesstoken(),
                locationMode), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        // A missing stored row for the IMEI is not treated as an error. The server
                        // change stands, and the view is still told it succeeded.
                        JuHuoDeviceInfo info = mDaoSession.getJuHuoDeviceInfoDao().load(device.getImei());
                        if (info != null) {
                            info.setOpLocationMode(locationMode);
                            mDaoSession.getJuHuoDeviceInfoDao().update(info);
                        }
                        mView.dismissLoadingDialog();
                        mView.setLocationModeSuccess(locationMode);
                    }

                    @Override
                    public void onFailure(BaseResponse response) {
                        // The dialog is closed before the base ResponseSubscriber handling runs,
                        // both for a failed response and for a thrown error.
                        mView.dismissLoadingDialog();
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mView.dismissLoadingDialog();
                        super.onError(t);
                    }
                });
    }
}
