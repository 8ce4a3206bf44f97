/*
 * Loads and saves a device's class schedule over the network and reports the results back to the
 * time-table view. Each request reads the user's access token and openid from the data cache and
 * passes the API call, together with the activity lifecycle provider, through RxHelper. It then
 * subscribes with a ResponseSubscriber, whose callbacks forward success to the view, send a
 * host-lookup failure to noNet and pass any other error to the base handler. Updates can be sent
 * either as separate string values or as one JSON body.
 */
package com.midezo.deviceinfo.activity.time_table;

import android.util.Log;

import com.google.gson.Gson;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.ScheduleRequest;
import com.midezo.deviceinfo.bean.ScheduleResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.net.UnknownHostException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The view, lifecycle provider and RxHelper are held by the base class as mView,
 * mLifecycleProvider and mRxHelper, and every request below uses them.
 */
public class TimeTablePresenter extends RxBasePresenter<TimeTableContract.IView, ActivityEvent> implements TimeTableContract.IPresenter {

    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    /**
     * Built through dependency injection; the view, lifecycle provider and helper go to the base
     * class, and the rest are kept here.
     */
    @Inject
    public TimeTablePresenter(IBaseView view,
                              LifecycleProvider<ActivityEvent> lifecycleProvider,
                              RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDaoSession = daoSession;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getSchedules(final String deviceId) {
        // Token and openid are read from the cached user on every call, so each request uses
        // whatever login values are cached at that moment.
        mRxHelper.getFlowable(netApi.getSchedules(
                deviceId,
                mDataCache.getUser().getAccesstoken(),
                mDataCache.getUser().getOpenid()),
                mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<ScheduleResponse>() {
                    @Override
                    public void onSuccess(ScheduleResponse response) {
                        // The view may have been detached by the time the response arrives, so it
                        // is checked before use.
                        if (mView != null) {
                            mView.getSchedulesSuccess(response);
                        }
                        Log.d("ScheduleResponse", response.toString());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // An UnknownHostException means the server name could not be resolved,
                        // which is reported as no network; every other failure goes to the base
                        // subscriber's default handling.
                        if (t instanceof UnknownHostException) {
                            mView.noNet();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * Sends the lesson's id, start and end times, weekday and name as individual values; the
     * success response carries no data back, so the view only learns that the save went through.
     */
    @Override
    public void updateSchedules(String id, String startTime, String endTime, String weekday, String name) {
        mRxHelper.getFlowable(netApi.updateSchedules(
                id,
                mDataCache.getUser().getAccesstoken(),
                mDataCache.getUser().getOpenid(),
                startTime,
                endTime,
                weekday,
                name),
                mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.updateSchedulesSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            mView.noNet();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    @Override
    public void updateSchedules(String deviceId, ScheduleRequest request) {
        // The request object is serialized with Gson and sent as a UTF-8 JSON body, so its field
        // names decide the JSON keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(request));
        // Uses the same success and error handling as the overload above.
        mRxHelper.getFlowable(netApi.updateSchedules(deviceId, body), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (mView != null) {
                            mView.updateSchedulesSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof UnknownHostException) {
                            mView.noNet();
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }
}
