/*
 * Phone-and-password sign-in: login() sends the credentials through the injected JokeNetApi,
 * wrapped by RxHelper so the call follows the screen's lifecycle. A successful answer becomes the
 * UserInfo that SignedIn.keep stores in DataCache, SpHelper and the preferences, and only after
 * that is the view told through loginSuccess(). Opening the next screen is left to the view.
 */
package com.evdenix.watch.login;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

/**
 * Signs in with phone and password; a refused sign-in shows the server's message.
 */
public class LoginPresenter extends RxBasePresenter<LoginContract.IView, ActivityEvent> implements LoginContract.IPresenter {

    private JokeNetApi mNetApi;
    private DaoSession mDaoSession;
    private SpHelper mSpHelper;
    private DataCache mDataCache;

    @Inject
    LoginPresenter(IBaseView view, LifecycleProvider<ActivityEvent> provider, RxHelper<ActivityEvent> rxHelper,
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

    @Override
    public void login(String phone, String password, String countryCode, int loginType) {
        // The request always declares SignedIn.MOBILE_TYPE; loginType is not sent, only stored
        // locally once the server accepts.
        mRxHelper.getFlowable(mNetApi.accountsLogin(phone, password, SignedIn.MOBILE_TYPE, countryCode), mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse value) {
                        // The server's openid and accesstoken are kept, not the typed password;
                        // the phone number is kept as typed.
                        UserInfo user = new UserInfo(value.getOpenid(), value.getAccesstoken(), phone, null);
                        // keep runs before loginSuccess so the view finds the user already cached.
                        SignedIn.keep(mView.getContext(), mDataCache, mSpHelper, user, loginType);
                        mView.loginSuccess();
                    }
                });
    }
}
