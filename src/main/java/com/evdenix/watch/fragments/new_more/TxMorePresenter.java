/*
 * Runs the commands of the watch's more-functions screen and mirrors its settings. onStart loads
 * the stored settings record for the current imei, shows it, then asks the server and replaces the
 * record with a matching answer. Every command goes through send, which passes the request through
 * mRxHelper with the fragment lifecycle provider, ends the progress on any outcome and runs an
 * optional follow-up only on success. Setting follow-ups change the in-memory record, write it
 * back and redraw, so the screen shows a new value only after the server has accepted it.
 */
package com.evdenix.watch.fragments.new_more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.evdenix.watch.fragments.new_more.base.HomeMoreBasePresent;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * The current watch's settings (volume, refusing strangers' calls, location mode) and the commands
 * sent to it from the more-functions screen. Each command goes to the server for the watch; once the
 * server has taken it, the stored settings follow and the screen is told.
 */
public class TxMorePresenter extends HomeMoreBasePresent<TxMoreContract.IView, FragmentEvent> implements TxMoreContract.IPresenter {

    private static final String TAG = "TxMorePresenter";

    private final JokeNetApi japi;
    private final DataCache dataCache;
    private final DaoSession daoSession;
    /**
     * The settings record shown on screen; null until onStart finds one in storage or receives a
     * matching answer, and showSettings draws nothing while it is null.
     */
    private JuHuoDeviceInfo juHuoDeviceInfo;

    @Inject
    public TxMorePresenter(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider, JokeNetApi japi,
                           DataCache dataCache, RxHelper<FragmentEvent> rxHelper, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.japi = japi;
        this.dataCache = dataCache;
        this.daoSession = daoSession;
    }

    /**
     * Shows the watch's settings as stored here, then asks the server for them and keeps its answer.
     */
    @Override
    public void onStart() {
        // Without a current watch or a signed-in user there is nothing to load, so neither storage
        // nor the server is consulted and the record stays as it was.
        final DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        if (device == null || user == null) {
            return;
        }
        // The stored row keyed by imei is shown first so the screen is filled before the network
        // answers; greenDAO's load returns null when nothing is stored yet.
        juHuoDeviceInfo = daoSession.getJuHuoDeviceInfoDao().load(device.getImei());
        showSettings();
        // The query goes through mRxHelper with the fragment lifecycle provider, the same path
        // send uses for commands.
        mRxHelper.getFlowable(japi.queryJuHuoDeviceInfo(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken()), lifecycleProvider)
                .subscribeWith(new DisposableSubscriber<JuHuoDeviceInfo>() {
                    @Override
                    public void onNext(JuHuoDeviceInfo info) {
                        // an answer without the watch's imei is a refusal, not the settings
                        if (!device.getImei().equals(info.getImei())) {
                            return;
                        }
                        // The matching answer replaces the stored row for that imei, so the next
                        // onStart can show it before the network replies.
                        daoSession.getJuHuoDeviceInfoDao().insertOrReplace(info);
                        juHuoDeviceInfo = info;
                        showSettings();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the stored settings stay on screen; only a log line is
                        // written.
                        Log.e(TAG, "settings not loaded", t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onStop() {
    }

    /**
     * Pushes all three settings from the record to the view as they are, with no mapping of the
     * values here.
     */
    private void showSettings() {
        if (juHuoDeviceInfo == null) {
            return;
        }
        view.setVolume(juHuoDeviceInfo.getOpSettingVolume());
        view.setRejectStrangerCall(juHuoDeviceInfo.getOpRejectStrangeCall());
        view.setLocationMode(juHuoDeviceInfo.getOpLocationMode());
    }

    @Override
    public JuHuoDeviceInfo getJuHuoDeviceInfo() {
        return juHuoDeviceInfo;
    }

    @Override
    public void call(Activity activity, String phoneNumber) {
        // Opens the dialer with the number filled in rather than placing the call, so the user
        // still confirms it there.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void findDevice(int isLost) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        // isLost is passed through unchanged; the success message appears only after the server
        // accepts the request.
        view.showLoadingProgress();
        send(japi.findDevice(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), isLost), new Runnable() {
            @Override
            public void run() {
                view.showSuccessFind();
            }
        });
    }

    @Override
    public void setVolumeSetting(final int volumeSetting) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        send(japi.setVolumeGrade(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), volumeSetting), new Runnable() {
            @Override
            public void run() {
                // The local record changes only after acceptance, so a refused or failed request
                // leaves the shown volume as it was.
                juHuoDeviceInfo.setOpSettingVolume(volumeSetting);
                keepSettings();
            }
        });
    }

    @Override
    public void setRejectStrangerCall(final int rejectStrangerCallState) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        send(japi.setRejectStrangerCall(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), rejectStrangerCallState), new Runnable() {
            @Override
            public void run() {
                // Same order as for volume: the server accepts, then the record changes, is stored
                // and redrawn.
                juHuoDeviceInfo.setOpRejectStrangeCall(rejectStrangerCallState);
                keepSettings();
            }
        });
    }

    @Override
    public void setLocationMode(final int locationMode) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        send(japi.setLocationMode(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), locationMode), new Runnable() {
            @Override
            public void run() {
                juHuoDeviceInfo.setOpLocationMode(locationMode);
                keepSettings();
            }
        });
    }

    /**
     * Writes the changed record back under its imei key and redraws, so storage and screen agree
     * after each accepted setting.
     */
    private void keepSettings() {
        daoSession.getJuHuoDeviceInfoDao().insertOrReplace(juHuoDeviceInfo);
        showSettings();
    }

    @Override
    public void monitorDevice(String juHuo_tcp_juid) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        // No follow-up is given: on success the progress simply ends, and a refusal or failure is
        // reported by send.
        send(japi.monitorDevice(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), 1, juHuo_tcp_juid), null);
    }

    /**
     * Once the watch has taken the command the screen closes.
     */
    @Override
    public void shutDownRemoteDevice() {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showShuttingDownDialog();
        send(japi.setShutDownRemoteDevice(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), 1), new Runnable() {
            @Override
            public void run() {
                view.finishSelf();
            }
        });
    }

    @Override
    public void resetWatch(final Context context) {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        send(japi.resetWatch(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), 1), new Runnable() {
            @Override
            public void run() {
                // The dialog is shown on the context the caller passed, and only after the server
                // accepts the command.
                DialogUtils.showTextDialog(context, "恢复出厂设置指令已下发");
            }
        });
    }

    @Override
    public void dissolveGroup() {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showLoadingProgress();
        // Only the current watch's group id and the user's credentials go with this request, not
        // the imei.
        send(japi.dissolveGroup(device.getGroupid(), user.getOpenid(), user.getAccesstoken()), null);
    }

    /**
     * Ends the user's tie to the current watch. Once the server has it, the watch is no longer kept
     * here and the user goes back to the first screen.
     */
    @Override
    public void unbindDevice() {
        final DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        view.showShuttingDownDialog();
        send(japi.deleteRelatedDevice(user.getOpenid(), user.getAccesstoken(), device.getImei()), new Runnable() {
            @Override
            public void run() {
                // Both the settings row and the device row are removed by imei before the cache is
                // cleared, so no later screen finds the unbound watch in storage or in the cache.
                daoSession.getJuHuoDeviceInfoDao().deleteByKey(device.getImei());
                daoSession.getDeviceInfoDao().deleteByKey(device.getImei());
                dataCache.setDevice(null);
                // The first screen is opened before this one finishes.
                view.Go2First();
                view.finishSelf();
            }
        });
    }

    /**
     * The unbinding that the screen asks for once the user has confirmed its warning.
     */
    @Override
    public void deleteDevice(Context context) {
        unbindDevice();
    }

    /**
     * Sends a command; the progress shown for it ends with the answer, and a refusal or a network
     * failure is shown as a toast.
     */
    private void send(Flowable<BaseResponse> request, final Runnable onSuccess) {
        // Every outcome hides the progress first; the superclass then reports refusals and errors,
        // and the follow-up runs only on success and only when one was given, so null means
        // nothing beyond ending the progress.
        mRxHelper.getFlowable(request, lifecycleProvider).subscribeWith(new ResponseSubscriber<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                view.hideProgress();
                if (onSuccess != null) {
                    onSuccess.run();
                }
            }

            @Override
            public void onFailure(BaseResponse data) {
                view.hideProgress();
                super.onFailure(data);
            }

            @Override
            public void onError(Throwable t) {
                view.hideProgress();
                super.onError(t);
            }
        });
    }
}
