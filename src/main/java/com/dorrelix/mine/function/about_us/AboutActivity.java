/*
 * Runs the "About" screen. It shows the app name and version, opens feedback and web pages, checks
 * the server for a newer build that the user can download and install, and lets the user cancel
 * their account. Dagger injection in onCreate must finish before initUpdateNew, because the
 * version check uses netApi and dataCache. The version-check callback sets hasNewVersion,
 * update_url, the red dot and updateDialog. update() reads that state when the user taps "check
 * update", and the dialog's confirm button drives the download through progressDialog. The
 * download then goes through a signature check before install.
 */
package com.dorrelix.mine.function.about_us;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.L;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.DownloadResponseHandler;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import javax.inject.Inject;

/**
 * 关于
 */

public class AboutActivity extends RxBaseActivity {
    private static final String TAG = "AboutActivity";
    /**
     * Both injected fields stay null until the Dagger builder in onCreate runs inject(this).
     */
    @Inject
    MineNetApi netApi;
    @Inject
    DataCache dataCache;
    @BindView(R2.id.tv_about_version)
    TextView tv_version;
    @BindView(R2.id.tv_module_mine_about_tip)
    TextView tv_about;
    @BindView(R2.id.iv_module_mine_update)
    ImageView dot;
    @BindView(R2.id.ll_tips)
    LinearLayout ll_tips;
    @BindView(R2.id.cancel)
    LinearLayout cancel;
    private AlertDialog.Builder normalDialog;
    private SimpleDialog dialog;
    /**
     * Built only by showUpdateVersion, which runs only when the server reports a higher version
     * code. update() touches it only when hasNewVersion is true, so it is non-null there.
     */
    private SimpleNewDialog updateDialog;
    private UpdateBean updateBean;
    //是否有新版本
    private boolean hasNewVersion = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_about);
        // This has to come before initUpdateNew below, which calls netApi and dataCache straight
        // away.
        DaggerAboutUsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .build()
                .inject(this);
        // If the version name is 2.0.1, the label reads as the app name followed by "(V2.0.1)".
        tv_version.setText(getResources().getString(R.string.app_name_me) + "(V" + ApkUtils.getAppInfo(this).getVersionName() + ")");
        initUpdateNew();
        // Created here but shown only from the update dialog's confirm callback. onProgress
        // changes only its message text, not its progress value.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setTitle("正在下载");
    }

    @Override
    public void daggerInit() {

    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_about);
    }

    @OnClick(R2.id.ll_feedback_feedback)
    void feedBack(){
        Jump2Activity(FeedbackActivity.class);
    }

    @OnClick(R2.id.lin_user_server)
    void userServer(){
        WebActivity.newIntent(activity,3);
    }

    @OnClick(R2.id.lin_privacy_policy)
    void priacyPolicy(){
        WebActivity.newIntent(activity,5);
    }

    @OnClick(R2.id.ll_check_updata)
    void update(){
        // Without a reported newer version, the tap only shows the "no update" toast.
        if(hasNewVersion){
            // From API 23 storage access is granted at runtime. The dialog opens only if both read
            // and write are already granted. Otherwise both are requested with code 999 and
            // nothing is shown on this tap. Below API 23, permissions come with the install, so
            // the dialog opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    updateDialog.show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 999);
                }
            } else {
                updateDialog.show();
            }
        }else{
            ToastUtil.toastShort(R.string.module_mine_has_no_update);
        }

    }

    @OnClick(R2.id.ll_tips)
    void tips(){
        WebActivity.newIntent(activity,6);
    }

    @OnClick(R2.id.cancel)
    void cancel(){
        showNormalDialog();
    }
    /**
     * The builder is created on the first tap and reused on later taps, so its buttons and texts
     * are set only once.
     */
    private void showNormalDialog(){
        if(normalDialog == null) {
            normalDialog = new AlertDialog.Builder(this);
            normalDialog.setTitle("注销账号");
            normalDialog.setMessage("注销账号将清空你的账号信息");
            normalDialog.setPositiveButton("确定",
                    (dialog, which) -> {
                        // Sends the cached user's openid and access token, so dataCache.getUser()
                        // must be non-null when the user confirms.
                        netApi.cancel(dataCache.getUser().getOpenid(), dataCache.getUser().getAccesstoken())
                                .observeOn(Schedulers.io())
                                .subscribeOn(Schedulers.io())
                                .compose(RxHelper.io_main())
                                .subscribe(new RxSubscriber<VersionResponse>() {
                                    @Override
                                    public void onNormal(VersionResponse o) {
                                        L.TempL("==>"+o.getCode());
                                        // Wipes the local session. Device and user are cleared in
                                        // the app-wide cache. The saved account and password are
                                        // removed only when the stored login type is 3; the
                                        // default of -1 covers a missing key.
                                        MyApplication.getAppComponent().getDataCache().setDevice(null);
                                        MyApplication.getAppComponent().getDataCache().setUser(null);
                                        if(PreferenceManager.getDefaultSharedPreferences(activity)
                                                .getInt("LOGIN_TYPE", -1)==3){
                                            SpHelper.init(activity).remove("account");
                                            SpHelper.init(activity).remove("password");
                                        }
                                        // startActivity returns at once, so the version_date
                                        // removal and notification clearing below still run after
                                        // the login screen is launched.
                                        jump2First();
                                        SpHelper.init(AboutActivity.this)
                                                .remove("version_date");//清空
                                        MyApplication.clearNotify();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);
                                    }
                                });

                    });
            normalDialog.setNegativeButton("关闭",
                    (dialog, which) -> dialog.dismiss());
        }
        normalDialog.show();
    }
    /**
     * 检查版本
     */
    private String phoneImei = "";
    /**
     * First asks for the phone-state permission and, if it is granted, stores the device id in
     * phoneImei from the permission callback. Then it posts the version check with the openid,
     * version name, phoneImei and channel.
     */
    @SuppressLint("CheckResult")
    private void initUpdateNew() {
        //校验权限
        new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
            @SuppressLint("MissingPermission")
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean) {
                    phoneImei = DeviceUtils.getDeviceId(AboutActivity.this);
                }
            }
        });
        netApi.postVersion(dataCache.getUser().getOpenid(), getVerName(this), phoneImei, ApkUtils.getChannel(this))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override
                    public void onNormal(VersionResponse versionResponse) {
                        L.TempL(new Gson().toJson(versionResponse));
                        // Only a version code above the installed one counts as an update. Otherwise
                        // hasNewVersion stays false, and tapping "check update" shows the no-update toast.
                        if(versionResponse.getVersion_code() > ApkUtils.getVersionCode(AboutActivity.this)) {
                            // Nothing is shown to the user here except the red dot. The flag, URL
                            // and dialog wait until the user taps "check update".
                            dot.setVisibility(View.VISIBLE);
                            hasNewVersion = true;
                            update_url = versionResponse.getAndroid_url();
                            showUpdateVersion(versionResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    protected void onResume() {
        super.onResume();
    }

    private String update_url;
    /**
     * Builds the dialog without showing it. The dialog cannot be closed by touching outside; only
     * its cancel callback dismisses it.
     */
    public void showUpdateVersion(VersionResponse versionResponse) {
        updateDialog = new SimpleNewDialog(context);
        updateDialog.setTitleText("版本更新" + versionResponse.getAndroid_version());
        updateDialog.setText(versionResponse.getContent());
        updateDialog.setSureText("立即更新");
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {//点击确定
            @Override
            @SuppressLint("CheckResult")
            public void sure() {
                // The APK is written to a fixed path under the external storage root, which is why
                // update() insists on storage permissions before opening this dialog.
                progressDialog.show();
                new MyOkHttp().download()
                        .url(versionResponse.getAndroid_url())
                        .filePath(Environment.getExternalStorageDirectory() + "/zhb/ahb.apk")
                        .enqueue(new DownloadResponseHandler() {
                            @Override
                            public void onFinish(File downloadFile) {
                                progressDialog.cancel();
                                // A null file or one that fails the signature check gets the same
                                // toast as a network failure, and installation is not started.
                                if (downloadFile == null || !isSignedAsThisApp(downloadFile)) {
                                    ToastUtil.toastShort("下载失败，请重试！");
                                    return;
                                }
                                AppUtils.installApp(downloadFile);
                            }

                            @Override
                            public void onProgress(long currentBytes, long totalBytes) {
                                // Both sizes are turned into readable units by Formatter. The
                                // message shows current over total, for example the downloaded
                                // part of the file against its full size.
                                String currentSize = Formatter.formatFileSize(AboutActivity.this,currentBytes);
                                String totalSize = Formatter.formatFileSize(AboutActivity.this,totalBytes);
                                progressDialog.setMessage("下载进度："+currentSize+"/"+totalSize);
                            }

                            @Override
                            public void onFailure(String error_msg) {
                                progressDialog.cancel();
                                ToastUtil.toastShort("下载失败，请重试！");
                            }
                        });
            }
            @Override
            @SuppressLint("WrongConstant")
            public void cancel(int cancelView) {
                updateDialog.dismiss();
            }

        });

    }

    /**
     * Accepts the downloaded APK only if it declares this app's package name and its signing
     * certificates equal those of the installed app. Any failure along the way returns false.
     */
    private boolean isSignedAsThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] apkSigs = archive.signatures;
            Signature[] appSigs = installed.signatures;
            // An archive without signatures is rejected outright rather than compared.
            if (apkSigs == null || appSigs == null || apkSigs.length == 0) {
                return false;
            }
            // Compared as sets, so order does not matter: {A,B} equals {B,A}, while {A} against
            // {A,B} is rejected.
            return new HashSet<>(Arrays.asList(apkSigs)).equals(new HashSet<>(Arrays.asList(appSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取应用版本名称
     *
     * @param context
     * @return
     */
    public static String getVerName(Context context) {
        // Returns null when the package lookup throws, since verName is only assigned after a
        // successful lookup.
        String verName = null;
        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            LogUtil.i("getVerCode", verName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }


    public String getChannelName() {
        // Reads the channel from the application's meta-data. Returns null if there is no
        // meta-data bundle. Because String.valueOf(Object) is used, a missing key gives the text
        // "null".
        String channelName = null;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                //读取 application 标签中的 meta-data，所以用 ApplicationInfo 而不是 ActivityInfo
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        channelName = String.valueOf(applicationInfo.metaData.get("BaiduMobAd_CHANNEL"));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }
    private ProgressDialog progressDialog;
    public void jump2First(){
        Intent intent = new Intent();
        // The target class is derived from the package name: for package com.example.app it
        // becomes com.example.app.wxapi.ChooseLoginActivity.
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.ChooseLoginActivity");
        // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task, so the back
        // button cannot return to screens that held the wiped session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        //Intent.FLAG_ACTIVITY_CLEAR_TASK 如果任务栈原先存在 会将原先的清掉

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        ((Activity)context).finish();
    }
}
