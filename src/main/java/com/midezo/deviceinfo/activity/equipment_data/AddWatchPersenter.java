/*
 * Sends a watch's profile to the network API and hands the result back to the add-watch view. Each
 * request reads its values from the view's getters at call time and packs them as multipart text
 * parts, with an optional head image part. The request passes through the shared RxHelper with the
 * activity lifecycle provider. Add and modify first check the name, then show the wait dialog
 * before sending; on a 401 they hide the dialog before jumping to sign-in.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.text.TextUtils;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.base.mvp.RxBasePresenter;
import com.midezo.deviceinfo.bean.AddDevicesResponse;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.bean.DevicesValueResponse;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.rxretrofit.ResponseSubscriber;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A watch's profile: reads it from the user's watches, adds a new watch with it, or saves a
 * change of it. A refused sign-in (code 401) sends the user to sign in again.
 */
public class AddWatchPersenter extends RxBasePresenter<AddWatchContract.IView, ActivityEvent> implements AddWatchContract.IPresenter {

    /**
     * The response code treated as a refused sign-in. All three requests check for it first in
     * onFailure.
     */
    private static final int TOKEN_INVALID = 401;
    private JokeNetApi netApi;
    private DataCache mDataCache;
    private DaoSession mDaoSession;

    @Inject
    public AddWatchPersenter(IBaseView view,
                             LifecycleProvider<ActivityEvent> lifecycleProvider,
                             RxHelper<ActivityEvent> rxHelper, JokeNetApi netApi, DataCache dataCache, DaoSession daoSession) {
        super(view, lifecycleProvider, rxHelper);
        this.netApi = netApi;
        this.mDataCache = dataCache;
        this.mDaoSession = daoSession;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void getDevicesValue() {
        // Openid and access token come from the cached user on every call, so a signed-in user
        // must already be cached when this runs.
        mRxHelper.getFlowable(netApi.getDevicesValue(mDataCache.getUser().getOpenid(), mDataCache.getUser().getAccesstoken()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DevicesValueResponse>() {
                    @Override
                    public void onSuccess(DevicesValueResponse response) {
                        // Only the list of owned devices is passed on; the second list is always
                        // null from here.
                        mView.getDevicesValue(response.getOwnedDevices(), null);
                    }

                    @Override
                    public void onFailure(DevicesValueResponse response) {
                        // A 401 sends the user to sign in and skips the base failure handling. No
                        // dialog was shown for this request, so there is nothing to hide.
                        if (response.getCode() == TOKEN_INVALID) {
                            mView.JumpToLogin();
                        } else {
                            super.onFailure(response);
                        }
                    }
                });
    }

    @Override
    public void addDevicesValue() {
        // An empty name stops the add before any dialog is shown or request is made.
        if (!checkName()) {
            return;
        }
        // The common profile parts plus the access token, IMEI and local phone go in the body.
        // Openid travels as a separate argument to addDevicesValue.
        Map<String, RequestBody> map = profile();
        map.put("accesstoken", part(mDataCache.getUser().getAccesstoken()));
        map.put("imei", part(mView.getImeiValue()));
        map.put("my_phone", part(mView.getLocalPhoneValue()));
        mView.showWaitDialog();
        mRxHelper.getFlowable(netApi.addDevicesValue(mDataCache.getUser().getOpenid(), map, headImage()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<AddDevicesResponse>() {
                    @Override
                    public void onSuccess(AddDevicesResponse response) {
                        mView.addDevicesSuccess();
                    }

                    @Override
                    public void onFailure(AddDevicesResponse response) {
                        // A 401 hides the wait dialog and returns before the base failure handling
                        // and addDevicesFailure run.
                        if (response.getCode() == TOKEN_INVALID) {
                            mView.hideLoading();
                            mView.JumpToLogin();
                            return;
                        }
                        super.onFailure(response);
                        mView.addDevicesFailure();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Thrown errors, as opposed to failed responses, reach addDevicesErorr,
                        // which is a separate callback from addDevicesFailure.
                        super.onError(t);
                        mView.addDevicesErorr();
                    }
                });
    }

    @Override
    public void modifyDevicesValue() {
        if (!checkName()) {
            return;
        }
        Map<String, RequestBody> map = profile();
        // For modify, openid and token are body parts and the IMEI is the separate argument. Add
        // puts openid outside the body instead.
        map.put("openid", part(mDataCache.getUser().getOpenid()));
        map.put("accesstoken", part(mDataCache.getUser().getAccesstoken()));
        mView.showWaitDialog();
        mRxHelper.getFlowable(netApi.modifyDevicesValue(mView.getImeiValue(), map, headImage()), mLifecycleProvider)
                .subscribeWith(new ResponseSubscriber<DevicesValue>() {
                    @Override
                    public void onSuccess(DevicesValue response) {
                        mView.modifyDevicesSuccess();
                    }

                    @Override
                    public void onFailure(DevicesValue response) {
                        if (response.getCode() == TOKEN_INVALID) {
                            mView.hideLoading();
                            mView.JumpToLogin();
                            return;
                        }
                        super.onFailure(response);
                        mView.modifyFailure();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Both a failed response and a thrown error end in modifyFailure, whereas
                        // add reports them through different callbacks.
                        mView.modifyFailure();
                    }
                });
    }

    /**
     * A watch needs a name; without one the user is told and nothing is sent.
     */
    private boolean checkName() {
        if (TextUtils.isEmpty(mView.getNameValue())) {
            ToastUtil.showShortToast("请先输入名称");
            return false;
        }
        return true;
    }

    /**
     * Builds the eight profile parts shared by add and modify from the view's current values. It
     * returns a fresh HashMap each time, so callers can add their own keys without affecting later
     * requests.
     */
    private Map<String, RequestBody> profile() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("name", part(mView.getNameValue()));
        map.put("sex", part(mView.getSexValue()));
        map.put("birthday", part(mView.getBirthdayValue()));
        map.put("height", part(mView.getHeightValue()));
        map.put("weight", part(mView.getWeightValue()));
        map.put("phone", part(mView.getDevicePhoneValue()));
        map.put("relationship", part(mView.getRelationshipValue()));
        // The relationship picture id is sent as its decimal text; for example, 3 becomes the part
        // "3".
        map.put("relationship_image_id", part(String.valueOf(mView.getRelationshipId())));
        return map;
    }

    /**
     * The chosen head picture, or null (no part) when none was picked.
     */
    private MultipartBody.Part headImage() {
        String path = mView.getHeadImagePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // The part uses the form name "file" and always carries the image/jpeg type. The file's
        // bytes are read when the body is written, not here, so the file must still exist when the
        // request is sent.
        return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
    }

    private static RequestBody part(String value) {
        // A null value becomes an empty text part, so every key is always present in the body; for
        // example, a null weight is sent as "".
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
