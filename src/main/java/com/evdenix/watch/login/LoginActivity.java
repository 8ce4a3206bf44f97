/*
 * Signs a user in with phone number and password through the injected presenter. onCreate sets the
 * layout before Dagger injection and reads the login type from the intent, defaulting to 3. login
 * checks both fields and passes them with the stored country code; a successful login opens the
 * main screen and closes this one. Returning from registration fills in the new phone and
 * password.
 */
package com.evdenix.watch.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdenix.watch.R;
import com.midezo.adddevice.activity.register.RegisterActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

/**
 * 手机号登录: phone and password; LOGIN_TYPE (from the login choice) is kept with the user.
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.IView {

    private static final int REQUEST_REGISTER = 1;
    /** The result code with which RegisterActivity gives back the new account. */
    private static final int REGISTERED = 667;

    @BindView(R.id.et_login_phone)
    EditText etPhone;
    @BindView(R.id.et_login_password)
    EditText etPassword;

    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;
    private int loginType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        DaggerLoginComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Read once here, so every login attempt from this screen uses the type the screen was
        // opened with.
        loginType = getIntent().getIntExtra("LOGIN_TYPE", 3);
    }

    @Override
    public int getTitleText() {
        return R.string.login;
    }

    @OnClick(R.id.fb_login)
    public void login() {
        // Both fields are trimmed, so input of only spaces counts as empty and is refused with a
        // toast before any request.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.toastShort("请输入手机号码");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.toastShort(R.string.password_hint);
        } else {
            // The country code comes from shared preferences under country_code, and the default
            // is used when none has been saved.
            String countryCode = SpHelper.init(this).getString("country_code", "86");
            mPresenter.login(phone, password, countryCode, loginType);
        }
    }

    @OnClick(R.id.tv_login_register)
    public void register() {
        startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the registration request with the REGISTERED result and some data fills the fields;
        // any other result leaves what was typed.
        if (requestCode == REQUEST_REGISTER && resultCode == REGISTERED && data != null) {
            etPhone.setText(data.getStringExtra("phone"));
            etPassword.setText(data.getStringExtra("password"));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void loginSuccess() {
        // The main screen opens before this activity finishes, so going back from it does not
        // return to login.
        SignedIn.openMain(this);
        finish();
    }
}
