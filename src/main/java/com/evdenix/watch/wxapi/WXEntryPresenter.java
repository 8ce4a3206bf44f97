/*
 * WeChat sign-in in three hops. getWxInfo() trades a WeChat authorisation code for a token,
 * fetches WeChat's user profile with it and passes that profile to getWxUserInfo(). That method
 * registers the profile with the app's server, and the account it returns goes to wxLogin(), which
 * stores it through SignedIn.keep and opens the main screen. onNewIntent() routes WeChat's reply
 * intents to a handler.
 */
package com.evdenix.watch.wxapi;

import android.content.Intent;

import com.evdenix.watch.login.SignedIn;
import com.midezo.adddevice.base.BaseSubscriber;
import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * The app's side of a WeChat sign-in: the WeChat user is signed in to the app's server, which
 * answers with the app account, and that account is kept as the signed-in user.
 */
public class WXEntryPresenter extends RxBasePresenter<WXEntryContract.IView, ActivityEvent> implements WXEntryContract.IPresenter {

    /**
     * Used both for the token exchange and for creating the IWXAPI that handles WeChat's intents,
     * so both name the same WeChat app.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private DataCache mDataCache;

    @Inject
    WXEntryPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper,
                     JokeNetApi netApi, DaoSession daoSession, SpHelper spHelper, DataCache dataCache) {
        super(view, provider, rxHelper);
        this.mNetApi = netApi;
        this.mDaoSession = daoSession;
        this.mSpHelper = spHelper;
        this.mDataCache = dataCache;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Keeps the user as signed in with the given login type and opens the main screen.
     */
    @Override
    public void wxLogin(int type, UserInfo userInfo) {
        // type becomes the stored LOGIN_TYPE preference; openMain clears the task, so this screen
        // is gone afterwards.
        SignedIn.keep(mView.getContext(), mDataCache, mSpHelper, userInfo, type);
        SignedIn.openMain(mView.getContext());
    }

    /**
     * Trades WeChat's authorisation code for its token, asks WeChat who the user is, and signs
     * that user in.
     */
    @Override
    public void getWxInfo(String code) {
        // flatMap starts the profile request only after the token arrives, using its access_token
        // and openid. The inner map copies the access token onto the profile, because the profile
        // as read from the answer has no token field.
        mRxHelper.getFlowable(mNetApi.getWechatToken(APP_SECRET, APP_ID, code)
                .flatMap(token -> mNetApi.getWeChatUserInfo(token.getAccess_token(), token.getOpenid())
                        .map(userinfo -> {
                            userinfo.setLocalAccesstoken(token.getAccess_token());
                            return userinfo;
                        })), mLifecycleProvider)
                .subscribe(new BaseSubscriber<WxUserinfoResponse>() {
                    @Override
                    public void onSuccess(WxUserinfoResponse userinfo) {
                        // Sends the openid and accesstoken last saved by SignedIn.keep, or empty
                        // strings when this phone has none, with the WeChat profile. Type is fixed
                        // to 2 here and ends up as the stored LOGIN_TYPE.
                        getWxUserInfo(mSpHelper.getString("openid", ""), mSpHelper.getString("accesstoken", ""), 2, userinfo);
                    }
                });
    }

    /**
     * Hands an intent that WeChat sent back to the WeChat SDK, which calls the handler.
     */
    @Override
    public void onNewIntent(Intent intent, IWXAPIEventHandler api) {
        // A new IWXAPI is created for every intent; handleIntent calls back into the given
        // handler.
        WXAPIFactory.createWXAPI(mView.getContext(), APP_ID, false).handleIntent(intent, api);
    }

    /**
     * Signs the WeChat user in to the app's server (id and accesstoken are the account this phone
     * signed in with last, "" when none) and keeps the account it answers with.
     */
    public void getWxUserInfo(String openid, String accesstoken, int type, WxUserinfoResponse wxUserinfoResponse) {
        // Sex is sent as a string (1 becomes "1"), and the unionid and mobile type go along with
        // the nickname and avatar URL.
        mRxHelper.getFlowable(mNetApi.registWxAccounts(openid, accesstoken, type,
                wxUserinfoResponse.getNickname(), String.valueOf(wxUserinfoResponse.getSex()),
                wxUserinfoResponse.getHeadimgurl(), SignedIn.MOBILE_TYPE, wxUserinfoResponse.getUnionid()), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse value) {
                        // No phone number is known for a WeChat account, so the UserInfo's phone
                        // stays null.
                        wxLogin(type, new UserInfo(value.getOpenid(), value.getAccesstoken(), null, null));
                    }
                });
    }
}
