/*
 * Login entry screen. On creation it ends the previous session: it disconnects MQTT, clears the
 * cached user (and the cached device when launched with loginOffLine), and deletes the stored user
 * and device rows on a background thread. The agreement toggle must be on before the
 * WXEntryActivity button or the dialog's choice 101 will proceed. A WxUserinfoResponse posted on
 * the bus is handed to the presenter with the stored openid and access token. Bus registration
 * lasts from onStart to onStop, so events posted while the screen is stopped never reach it.
 */
package com.evdenix.watch.wxapi;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.dialog.ChooseLoginDialog;
import com.midezo.deviceinfo.bean.NowBindEvent;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.TimerbuttonLayout;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.evdenix.watch.login.LoginActivity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLoginActivity extends BasePresenterActivity<WXEntryPresenter> implements WXEntryContract.IView, ChooseLoginDialog.ChooseLoginListener {


    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agree1)
    TextView agree1;
    @BindView(R.id.agree2)
    TextView agree2;
    @BindView(R.id.btn_login_wechat)
    TimerbuttonLayout btnLoginWeChat;
    @BindView(R.id.btn_login_phone)
    LinearLayout btnLoginPhone;
    @BindView(R.id.user_book)
    TextView tvUserBook;
    /**
     * Starts false and is flipped only by tapping agree; it is checked before WXEntryActivity or
     * the type-101 login is started.
     */
    private boolean isAgree;
    Bundle bundle;
    private SpHelper spHelper;

    @Inject
    GreenDaoManager greenDaoManager;
    private IWXAPI iwxapi;
    @Inject
    DataCache dataCache;
    /**
     * Read from the launching intent; when true, init also clears the cached device.
     */
    private boolean loginOffLine;

    /**
     * True for two seconds after the first back press; a second press within that time leaves the
     * screen.
     */
    private boolean mIsExit = false;


    private ChooseLoginDialog chooseLoginDialog;

    /**
     * Filled in onCreate from the application's manifest meta-data.
     */
    private String channel = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_wxenpty);
        // Flips isAgree and swaps the drawable on the left of the agree text. setBounds is
        // required because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws
        // nothing when the bounds are empty.
        agree.setOnClickListener(view -> {
            if (isAgree) {
                Drawable drawable = getResources().getDrawable(R.drawable.img_agree_u);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                isAgree = false;
                agree.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.img_agree_s);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                isAgree = true;
                agree.setCompoundDrawables(drawable, null, null, null);
            }
        });

        // Without GET_META_DATA, the returned ApplicationInfo carries no metaData bundle.
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        channel = appInfo.metaData.getString("BaiduMobAd_CHANNEL");


        StatusBarUtil.immersiveOnlyStatus(this);
        ButterKnife.bind(this);
        // Dagger fills mPresenter, greenDaoManager and dataCache here, so init, which uses the
        // last two, has to run after this call.
        DaggerWXEnptyComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this ,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        spHelper = SpHelper.init(this);

        iwxapi = WXAPIFactory.createWXAPI(MyApplication.getContext(), "WECHAT_APP_ID");
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if an object is registered twice, so this call has to stay paired with
        // the unregister in onStop.
        EventBus.getDefault().register(this);
        LogUtil.d("AppLife", "onStart--------->");

    }


    private void init() {
        MqttConfig.getInstance().disconet();

        dataCache.setUser(null);
        loginOffLine = this.getIntent().getBooleanExtra("loginOffLine", false);
        if(loginOffLine){
            dataCache.setDevice(null);
        }

        // The deletes run on their own thread so database work stays off the UI thread; nothing
        // waits for them, so they may still be running when login starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                greenDaoManager.getSession().getUserInfoDao().deleteAll();
                greenDaoManager.getSession().getDeviceInfoDao().deleteAll();
            }
        }).start();

        // Created once here and reused by userBook and onLoginTypeClick.
        chooseLoginDialog = new ChooseLoginDialog(this);
        chooseLoginDialog.setChooseLoginListener(this);
    }



    /**
     * One handler for four views, told apart by id; the phone button does nothing.
     */
    @OnClick({R.id.btn_login_wechat, R.id.btn_login_phone, R.id.agree1, R.id.agree2})
    public void loginType(View view) {
        switch (view.getId()) {
            case R.id.btn_login_wechat:
                if (isAgree) {
                    startActivity(new Intent(this, WXEntryActivity.class));
                    btnLoginWeChat.disButton();
                } else {
                    ToastUtil.toastShort("请同意并接收《用户协议》和《隐私政策》");

                }
                break;
            case R.id.btn_login_phone:
                break;
            case R.id.agree1:
                Intent intent = new Intent();
                // Opens the web screen by explicit class name inside the package returned by
                // ApkUtils.getAppInfo. WEBTYPE is 3 here and 5 for agree2, and both links pass
                // isFromLogin.
                intent.setComponent(new ComponentName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                intent.putExtra("isFromLogin",true);
                intent.putExtra("WEBTYPE", 3);
                startActivity(intent);
                break;
            case R.id.agree2:
                Intent intent1 = new Intent();
                intent1.setComponent(new ComponentName(ApkUtils.getAppInfo(this).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
                intent1.putExtra("isFromLogin",true);
                intent1.putExtra("WEBTYPE", 5);
                startActivity(intent1);
                break;
        }
    }


    @Override
    public void showShortToast(String msg) {
        // runOnUiThread runs the toast at once on the main thread and posts it there from any
        // other thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toastShort(msg);
            }
        });
    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void jump2activity(Class activity) {

    }

    @Override
    public void jump2activity(Intent intent) {

    }

    @Override
    public void jump2activityWithData(String msg, Parcelable data, Class activity) {

    }

    @Override
    public int getTitleText() {
        return 0;
    }


    /**
     * Opens the login-type dialog, whose choice comes back through onLoginTypeClick.
     */
    @OnClick(R.id.user_book)
    public void userBook() {
        if (chooseLoginDialog != null) {
            chooseLoginDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWxNow(NowBindEvent nowBindEvent) {
        nowBindEvent.isBindWxNow();
    }


    /**
     * Delivered on the main thread. The openid and accesstoken read from SpHelper default to empty
     * strings when missing, and they are passed with the constant 2 and the response to the
     * presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openWxLogin(WxUserinfoResponse wxUserinfoResponse) {
        L.TempL(new Gson().toJson(wxUserinfoResponse));
        ToastUtil.toastShort("正在验证微信登录信息");

        mPresenter.getWxUserInfo(spHelper.getString("openid", ""), spHelper.getString("accesstoken", ""), 2, wxUserinfoResponse);
    }

    @Override
    protected void onStop() {
        // Unregisters before super.onStop, matching the register in onStart.
        EventBus.getDefault().unregister(this);
        LogUtil.d("AppLife", "onStop--------->");
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        LogUtil.d("AppLife", "onDestroy--------->");
        super.onDestroy();
    }



    /**
     * The first press shows an exit toast and sets mIsExit, and a 2000 ms timer clears it again. A
     * second press within that window calls super and then moveTaskToBack. For example, presses at
     * 0 s and 1.5 s leave the screen, while presses at 0 s and 2.5 s only toast twice. The timer's
     * Disposable is not kept, which is why CheckResult is suppressed.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onBackPressed() {
        if (!mIsExit) {
            showShortToast(getString(R.string.app_exit, getString(R.string.app_name_me)));
            mIsExit = true;
            Observable.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            mIsExit = false;
                        }
                    });
        } else {
            super.onBackPressed();
            moveTaskToBack(true);
        }
    }

    /**
     * Choice 101 needs isAgree and starts LoginActivity with LOGIN_TYPE 4. Choice 102 starts it
     * with LOGIN_TYPE 3 and skips the agreement check. Any other value only closes the dialog, and
     * the dismiss after the switch covers every case.
     */
    @Override
    public void onLoginTypeClick(int type) {
        switch (type) {
            case 101:
                chooseLoginDialog.dismiss();
                if (isAgree) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("LOGIN_TYPE", 4);
                    startActivity(intent);
                } else {
                    ToastUtil.toastShort("请同意并接收《用户协议》和《隐私政策》");

                }
                break;
            case 102:
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("LOGIN_TYPE", 3);
                startActivity(intent);
                break;
            default:
                break;
        }

        if (chooseLoginDialog != null) {
            chooseLoginDialog.dismiss();
        }
    }
}
