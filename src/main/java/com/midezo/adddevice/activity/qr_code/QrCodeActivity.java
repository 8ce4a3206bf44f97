/*
 * Runs a QR scanner screen for adding a device: a capture fragment decodes codes and hands each
 * result to the injected presenter, while this activity shows the dialogs and restarts the scanner
 * when asked. Intent extras choose the mode: "fromLogin" switches the title bar to a white style,
 * "type" goes to the presenter together with this activity as its context, and "GETIMEI" hides
 * manual entry so a decoded IMEI comes back as the activity result. Rescan requests go through a
 * private handler that waits one second and restarts the fragment only after camera permission has
 * been granted.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements
        QrCodeContract.IView, View.OnClickListener {
    /**
     * Read from the "fromLogin" extra; drives the light title bar styling and is forwarded to the
     * help web page.
     */
    private boolean isFromLogin = false;

    @BindView(R.id.qrcode_btn_input_imei)
    FilletButton btnInputImei;
    @BindView(R.id.qrcode_ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_qr_code_right)
    TextView tv_codeRight;
    @BindView(R.id.tv_qr_code_title)
    TextView tv_title;
    @BindView(R.id.rl_qr_titlebar)
    RelativeLayout rlQrTitle;
    private CaptureFragment captureFragment;
    private MaterialDialog mInputDialog;
    private MaterialDialog mProgressDialog;
    /**
     * Read from the "type" extra and only forwarded to the presenter through setType.
     */
    private int type;
    private Myhandler myhandler;
    /**
     * Stays false until the permission callback reports a grant; Myhandler checks it before
     * restarting the scanner, so no restart happens without camera access.
     */
    private boolean canScan = false;
    /**
     * When true, a decoded IMEI is returned to the caller instead of being looked up on the
     * server.
     */
    private boolean onlyGetImei = false;

    SpHelper sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromLogin = getIntent().getBooleanExtra("fromLogin", false);
        sp = SpHelper.init(this);
        if (isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(QrCodeActivity.this, getResources().getColor(R.color.white));
            getWindow().getDecorView().
                    setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        type = getIntent().getIntExtra("type", 0);
        LogUtil.d("qrType", type + "");
        // initView calls mPresenter.setType, so the component injects this activity before
        // initView runs.
        DaggerQrCodeComponent.
                builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        myhandler = new Myhandler();
        initView();
        // Runs after initView because it restyles views from the layout that initView sets.
        if (isFromLogin) {
            rlQrTitle.setBackgroundResource(R.color.white);
            tv_title.setTextColor(getResources().getColor(R.color.c_131313));
            ibBack.setImageResource(R.drawable.icon_black_return);
            tv_codeRight.setTextColor(getResources().getColor(R.color.c_131313));
        }
        requestPermission();
        onlyGetImei = getIntent().getBooleanExtra("GETIMEI", false);
        if (onlyGetImei) {
            btnInputImei.setVisibility(View.GONE);
            tv_title.setText(R.string.scan_imei);
        }
    }

    /**
     * The callback sets canScan; on a refusal, an info dialog is shown and scanning stays
     * disabled.
     */
    private void requestPermission() {
        RxPermissionUtils.requestCameraPermission(this, new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean allow) {
                canScan = allow;
                if (!allow) {
                    RxPermissionUtils.showInfoDialog(QrCodeActivity.this, null);
                }
            }
        });
    }

    private void initView() {
        setNotitlbar();
        setContentView(R.layout.activity_qr_code);
        ibBack.setOnClickListener(this);
        // The fragment uses the custom fragment_qr_code layout and reports every decode to
        // analyzeCallback.
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_qr_code);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().
                beginTransaction()
                .replace(R.id.frame_qr_code, captureFragment)
                .commit();
        // The activity is passed as the context the presenter later uses to start
        // RelationshipActivity.
        mPresenter.setType(type, this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_qrcode;
    }

    // 二维码扫描回调
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            mPresenter.onAnalyzeSuccess(mBitmap, result, onlyGetImei);
            LogUtil.i("qrResult", "qr_result:" + result);
        }

        @Override
        public void onAnalyzeFailed() {
            LogUtil.d("qrResult", "扫码失败");
            reScan();
        }
    };

    @OnClick(R.id.qrcode_btn_input_imei)
    void input() {
        // Disabled so repeated taps cannot stack requests; the dismiss listener in showInputDialog
        // enables it again.
        btnInputImei.setClickable(false);
        showInputDialog();
    }

    @Override
    public void showProgress() {
        // A new dialog is built on each call, and dismissing it in any way cancels the presenter's
        // pending work.
        mProgressDialog = new MaterialDialog.Builder(this)
                .content("正在添加...")
                .progress(true, 0)
                .progressIndeterminateStyle(false)
                .build();
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnDismissListener((dialog) -> mPresenter.cancel());
        mProgressDialog.show();
    }

    @Override
    public void showInputDialog() {
        if (mInputDialog == null) {
            mInputDialog = new MaterialDialog.Builder(this)
                    .title("手动输入手机号")
                    .inputRange(0, 11)
                    .input("请输入设备的手机", null, false, (dialog, sequence) -> {
                        LogUtils.e("url : " + sequence.toString());
                        mPresenter.handleInputImei(sequence.toString());
                    })
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .positiveText("确定")
                    .negativeText("取消").build();
            mInputDialog.setCanceledOnTouchOutside(true);

            mInputDialog.setOnDismissListener((dialog -> btnInputImei.setClickable(true)));
            mInputDialog.show();
            mInputDialog.getInputEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Caps the text at 11 characters. For example, a pasted 13-digit string loses
                    // characters 11 to 12, is written back, and the cursor moves to the end.
                    // Writing back calls this watcher again, but the length is then 11, so it
                    // stops.
                    if (mInputDialog.getInputEditText().getText().length() > 11) {
                        editable.delete(11, mInputDialog.getInputEditText().getText().length());
                        mInputDialog.getInputEditText().setText(editable);
                        mInputDialog.getInputEditText().setSelection(mInputDialog.getInputEditText().getText().length());
                    }
                }
            });
        } else {
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        }
    }

    @OnClick(R.id.tv_qr_code_right)
    void lostCode() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dorrelix.mine.function.web.WebActivity");
        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("WEBTYPE", 4);
        startActivity(intent);
    }

    @Override
    public void reScan() {
        LogUtil.d("reScan", "再次扫描SCAN");
        // Posts message 1 with a one-second delay. The presenter also calls this every 1.5 seconds
        // from its interval, so restarts keep being queued while the screen is active.
        myhandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void getImeiSuccess(String imei) {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra("imei", imei);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void CloseActivity() {
        finish();
        AppManager.removeActivity(this);
    }

    @Override
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void titlebarSetLeftFinish() {
        // The title bar's left button follows the same back path as the system back key.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void JumpRelationShip() {
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Drops pending rescan messages so the handler never restarts the fragment after
        // destruction.
        myhandler.removeCallbacksAndMessages(null);
        finish();
        AppManager.removeActivity(this);
        super.onDestroy();
    }

    /**
     * Created in onCreate on the main thread, so it delivers on the main looper. It restarts the
     * fragment only for message 1 and only while canScan is true.
     */
    private class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && canScan) {
                captureFragment.restartScan();
            }
        }
    }
}
