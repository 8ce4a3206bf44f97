/*
 * Sends the verification-code and registration requests for the register screen and reports
 * registration results back to its view. Each call turns an API request into a Flowable through
 * mRxHelper, bound to the activity lifecycle provider, and subscribes with a ResponseSubscriber.
 * After a successful registration, the openid and access token are written to SpHelper storage
 * before the view's registSuccess runs. On failure, the base handling runs first and then
 * registFailure.
 */
package com.midezo.adddevice.activity.register;

import android.content.Context;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.midezo.adddevice.rxretrofit.ResponseSubscriber;
import com.midezo.adddevice.rxretrofit.response.RegistResponse;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.SpHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

public class RegisterPresenter extends RxBasePresenter<RegisterContract.IView,ActivityEvent> implements RegisterContract.IPresenter {

    private JokeNetApi mNetApi;
    private SpHelper mSpHelper;

    /**
     * The SpHelper is not injected here; each request method creates it from the Context it is
     * given.
     */
    @Inject
    public RegisterPresenter(IBaseView mIBaseView,
                             LifecycleProvider<ActivityEvent> provider, JokeNetApi netApi,
                             RxHelper<ActivityEvent> rxHelper) {
            super(mIBaseView, provider,rxHelper);
            this.mNetApi=netApi;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * 注册
     * @param context
     * @param AreaCode
     * @param countryCode
     * @param phones
     * @param psw
     * @param vercode
     */
    public void registAccounts(Context context, String AreaCode, String countryCode, String phones, String psw, String vercode) {
        // Same flow as registAccountsWCode, but the request carries only the phone, password and
        // code. AreaCode and countryCode are not sent.
        mSpHelper = SpHelper.init(context);
        mRxHelper.getFlowable(mNetApi.registAccounts(phones, psw, vercode),mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse value) {
                        // The tokens are saved before the view is told, so they are already in
                        // storage when registSuccess finishes the activity.
                        mSpHelper.putString("openid", value.getOpenid());
                        mSpHelper.putString("accesstoken",value.getAccesstoken());
                        mView.registSuccess();
                    }
                    @Override
                    public void onFailure(RegistResponse value) {
                        super.onFailure(value);
                        mView.registFailure();
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param context
     * @param phones
     */
    public void getVericode(Context context, String phones) {
        mSpHelper = SpHelper.init(context);
        // Success needs no handling here, because the activity already showed its toast and
        // started the countdown when it sent the request.
        mRxHelper.getFlowable(mNetApi.getVercode(phones),mLifecycleProvider)
                .subscribe(new ResponseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse value) {

                    }
                    @Override
                    public void onFailure(BaseResponse value) {
                        super.onFailure(value);
                    }
                });
    }

    /**
     * 国家代码注册接口
     *
     * @param context
     * @param AreaCode
     * @param countryCode
     * @param phones
     * @param psw
     * @param vercode
     */
    public void registAccountsWCode(Context context, String AreaCode, String countryCode, String phones, String psw, String AreaCode2, String vercode) {
        mSpHelper = SpHelper.init(context);
        // Only phones, psw, AreaCode2 and vercode are sent. The register screen passes its numeric
        // area code as AreaCode2, and empty strings for AreaCode and countryCode.
        mRxHelper.getFlowable(mNetApi.registAccountsCode(phones,psw,AreaCode2,vercode),mLifecycleProvider)
                .subscribe(new ResponseSubscriber<RegistResponse>() {
                    @Override
                    public void onSuccess(RegistResponse value) {
                        mSpHelper.putString("openid", value.getOpenid());
                        mSpHelper.putString("accesstoken",value.getAccesstoken());
                        mView.registSuccess();
                    }
                    @Override
                    public void onFailure(RegistResponse value) {
                        super.onFailure(value);
                        // Runs after the base failure handling. The register screen's
                        // registFailure has an empty body, so the form stays as typed.
                        mView.registFailure();
                    }
                });
    }
}
