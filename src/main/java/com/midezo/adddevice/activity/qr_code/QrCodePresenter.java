/*
 * Decides what happens with a scanned code or a typed phone number. Decoded text is reduced to an
 * IMEI, which is either returned to the view (onlyGetImei) or sent to queryDeviceManager together
 * with the openid and accesstoken values stored in SpHelper. A binded status of "1" opens
 * RelationshipActivity in bind mode and closes the view; any other reply opens it in add mode, at
 * most once per onStart. Failed lookups ask the view to scan again. setType must run before a
 * reply arrives, because its context starts those activities.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.DeviceResponse;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.StringUtils;
import com.midezo.adddevice.utils.ToastUtil;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class QrCodePresenter extends RxBasePresenter<QrCodeContract.IView, ActivityEvent> implements QrCodeContract.IPresenter {

    /**
     * Holds the binded_status from the last successful lookup.
     */
    private String status = "";
    private DeviceInfo deviceBean;
    private Disposable mDisposable;
    /**
     * Set only through setType; it starts RelationshipActivity from the server callbacks.
     */
    private Context context;
    private boolean qRFrom = false;
    private JokeNetApi api;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private Disposable reScanDiaposable;

    @Inject
    QrCodePresenter(IBaseView iBaseView, LifecycleProvider<ActivityEvent> provider,
                    RxHelper<ActivityEvent> helper, JokeNetApi api, DaoSession daoSession, SpHelper sp) {
        super(iBaseView, provider, helper);
        this.api = api;
        this.mDaoSession = daoSession;
        this.mSpHelper = sp;
    }

    /**
     * Guard for addDvi: only the first add-mode launch after onStart goes through.
     */
    boolean first_start;

    @Override
    public void onStart() {
        reScan();
        first_start = false;
    }

    @Override
    public void onStop() {

    }


    @Override
    public void reScan() {
        reScanDiaposable = mRxHelper.getFlowable(Flowable.interval(1500, TimeUnit.MILLISECONDS)
                , mLifecycleProvider
        ).subscribeWith(new BaseSubscriber<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                if (mView != null) {
                    mView.reScan();
                }
            }
        });
    }

    @Override
    public void handleInputImei(String inputImei) {
        getInfoFromServer("", inputImei);
    }

    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result, boolean onlyGetImei) {
        LogUtils.e("result: " + result);
        if (TextUtils.isEmpty(result)){
            ToastUtil.showShortToast("无效二维码！");
            if (mView!=null)
            mView.reScan();
        }else {
            String imei = getImeiFormResult(result);
            if (imei != null) {
                if (onlyGetImei) {
                    if (mView != null) {
                        mView.getImeiSuccess(imei);
                    }
                } else {
                    getInfoFromServer(imei, "");
                }
            } else {
                ToastUtil.showShortToast("无效二维码！");
                if (mView != null) {
                    mView.reScan();
                }
            }
        }
    }

    /**
     * Uses the value StringUtils returns for the name "imei" when there is one. Otherwise the
     * whole text is accepted if all of it is letters and digits, since the pattern length equals
     * the text length: "86012345678901" passes, while "ab-12" gives a toast and null.
     */
    private String getImeiFormResult(String url) {
        String imei = StringUtils.getValueByName(url, "imei");
        if (imei != null) return imei;
        if (Pattern.compile("[0-9a-zA-Z]{" + url.length() + "}$").matcher(url).matches()) {
            return url;
        } else {
            ToastUtil.showShortToast("请输入正确的imei");
            return null;
        }
    }

    private void getInfoFromServer(String imei, String phone) {
        // Both credentials default to empty strings when nothing is stored.
        String openId = mSpHelper.getString("openid", "");
        String accessToken = mSpHelper.getString("accesstoken", "");
        mRxHelper.getFlowable(api.queryDeviceManager(openId, accessToken, imei, phone),
                mLifecycleProvider)
                .subscribe(new ResponseSubscriber<DeviceResponse>() {
                    @Override
                    public void onSuccess(DeviceResponse deviceResponse) {
                        status = deviceResponse.getBinded_status();
                        L.TempL(new Gson().toJson(deviceResponse));
                        if (!TextUtils.isEmpty(status)) {
                            // Status "1" opens the bind flow with the admin's phone and openid,
                            // then closes the scanner.
                            if (status.equals("1")) {
                                String admin_phone = deviceResponse.getAdmin_phone();
                                Intent intent = new Intent(context, RelationshipActivity.class);
                                intent.putExtra("to_bind_watch", true);
                                intent.putExtra("admin_phone", admin_phone);
                                intent.putExtra("bind_imei", imei);
                                intent.putExtra("admin_open_id", deviceResponse.getAdmin_openid());
                                context.startActivity(intent);
                                if (mView != null) {
                                    mView.CloseActivity();
                                }
                            } else {
                                // Any other status, or an empty one, goes to the add flow.
                                addDvi(phone, imei);
                            }
                        } else {
                            addDvi(phone, imei);
                        }
                    }

                    @Override
                    public void onFailure(DeviceResponse deviceResponse) {
                        // A server-side failure keeps the user scanning.
                        super.onFailure(deviceResponse);
                        if (mView != null) {
                            mView.reScan();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A timeout adds a network hint; every error still triggers a rescan.
                        if (t instanceof SocketTimeoutException) {
                            ToastUtil.showShortToast("请检查您的网络设置");
                        }
                        mView.reScan();
                    }
                });
    }
    /**
     * Sends a request for the device and closes the view on success or failure; only a transport
     * error leads to a rescan.
     */
    private void getDeviceManager(String imei, String phone) {
        String openId = mSpHelper.getString("openid", "");
        String accessToken = mSpHelper.getString("accesstoken", "");
        mRxHelper.getFlowable(api.getDeviceManager(openId, accessToken, imei, phone),
                mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        ToastUtil.showShortToast("您已申请对该设备的关注,请等待管理员的审核");
                        if (mView!=null){
                            mView.CloseActivity();
                        }
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {

                        super.onFailure(baseResponse);
                        if (mView!=null){
                            mView.CloseActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (mView != null) {
                            mView.reScan();
                        }
                    }
                });
    }

    /**
     * Later calls do nothing until onStart resets first_start, so repeated scans cannot open
     * several add screens. Note that the argument order is (phone, imei).
     */
    private void addDvi(String phone, String imei) {
        if (!first_start) {
            first_start = true;
            Intent intent = new Intent(context, RelationshipActivity.class);
            intent.putExtra("to_add_watch", true);
            intent.putExtra("bind_imei", imei);
            intent.putExtra("phone", phone);
            context.startActivity(intent);
        }
    }

    @Override
    public void cancel() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }



    @Override
    public boolean isDeviceExist() {
        return mDaoSession.getDeviceInfoDao().queryBuilder().list().size() > 0;
    }

    private boolean isImei(String imei) {
        return true;
    }

    private int type;

    /**
     * Must run before any server reply, since the callbacks build their intents with this context.
     */
    public void setType(int type, Context context) {
        this.type = type;
        this.context = context;
    }
}
