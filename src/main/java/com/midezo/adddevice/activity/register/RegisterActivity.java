/*
 * Shows the sign-up screen and hands the final request to RegisterPresenter. The screen has phone,
 * password, confirmation and verification-code fields, a country/area picker and an agreement
 * toggle. The saved address and country code are read from SpHelper at start, and the picker
 * result can replace them in onActivityResult. Each edit in the three main fields repaints the
 * register button through initFB. The button runs registAccounts only after the agreement is
 * ticked, and on success registSuccess returns the phone, password and area fields to the caller
 * with result code 667 and closes the screen.
 */
package com.midezo.adddevice.activity.register;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.CountDownTimerUtils;
import com.midezo.adddevice.utils.TextChangedListener;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 注册页
 */

public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterContract.IView {

    @BindView(R.id.ed_register_phones)
    EditText edPhome;
    @BindView(R.id.ed_register_psw)
    EditText edPSW;
    @BindView(R.id.ed_register_confirm_psw)
    EditText edCFPSW;
    @BindView(R.id.confirm_the_vericode)
    EditText edVercode;
    @BindView(R.id.btn_get_the_vericode)
    TextView tvGetCode;
    @BindView(R.id.tv_register_address)
    TextView tvAddressName;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.fb_login2)
    FilletButton regist;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.agree1)
    TextView agree1;
    @BindView(R.id.agree2)
    TextView agree2;
    /**
     * Numeric country code sent with the registration. For example, a stored "86" becomes 86 here
     * and is sent again as the string "86". It is replaced whenever the picker returns.
     */
    private int AreaCode;
    private SpHelper spHelper;
    /**
     * Agreement state. It starts false, so registering is refused until the agree text is tapped
     * once, and only the listener set in onCreate flips it.
     */
    private boolean isAgree;


    /**
     * Rejects a whole insertion when any part of it matches the pattern. Returning an empty string
     * replaces the typed or pasted text with nothing, and returning null keeps it unchanged, per
     * the InputFilter contract. For example, pasting three characters of which one matches inserts
     * none of them. The matcher scans the full source, not just start..end.
     */
    private static InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }

    };

    /**
     * Installed with setFilters on both password fields, which replaces any filters those fields
     * already had.
     */
    public InputFilter[] emojiFilters = {emojiFilter};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        Window window = getWindow();
        // Asks for dark status-bar icons so they stay visible on the white bar set just above.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_register);

        DaggerRegisterComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build().inject(this);
        init();

        // Each tap flips isAgree and swaps the left compound drawable between the unchecked and
        // checked images. setBounds is needed because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, uses the bounds already set on the drawable.
        agree.setOnClickListener(v -> {
            if(isAgree){
                Drawable mDefault = getResources().getDrawable(R.drawable.img_agree_u);
                mDefault.setBounds(0, 0, mDefault.getMinimumWidth(), mDefault.getMinimumHeight());
                isAgree = false;
                agree.setCompoundDrawables(mDefault, null, null, null);
            }else{
                Drawable mChecked = getResources().getDrawable(R.drawable.img_agree_s);
                mChecked.setBounds(0, 0, mChecked.getMinimumWidth(), mChecked.getMinimumHeight());
                isAgree = true;
                agree.setCompoundDrawables(mChecked, null, null, null);
            }
        });

    }

    @SuppressLint("WrongConstant")
    private void init() {
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        spHelper = SpHelper.init(this);

        // These defaults apply when nothing was saved. The stored country code must be a decimal
        // integer string, because parseInt throws otherwise.
        String address = spHelper.getString("address", "中国");
        String country_code = spHelper.getString("country_code", "86");

        AreaCode = Integer.parseInt(country_code);
        tvAreaCode.setText("+" + country_code);
        tvAddressName.setText(address);

        // Gives the button its starting look before any watcher has fired.
        initFB();

        // One watcher per field. Each edit re-runs initFB, so the button look always follows the
        // current contents of all three fields.
        edPhome.addTextChangedListener(new MyTextWatcher());
        edPSW.addTextChangedListener(new MyTextWatcher());
        edCFPSW.addTextChangedListener(new MyTextWatcher());

        TextChangedListener.StringWatcher(edPSW);
        TextChangedListener.StringWatcher(edCFPSW);
        //获取验证码
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String phone = edPhome.getText().toString().trim();

                // The 11-character rule applies whatever area code is selected.
                if (phone.length() != 11) {

                    ToastUtil.showShortToast("请输入正确的手机号码");

                    return;
                }

                // The toast and the countdown start as soon as the request is sent, before any
                // response arrives. The presenter's success handler does nothing further with the
                // result.
                mPresenter.getVericode(RegisterActivity.this,phone);
                ToastUtil.showShortToast("验证码已经下发");

                // Counts down 60000 ms in 1000 ms steps on the get-code view.
                new CountDownTimerUtils(tvGetCode, 60000, 1000).start();
            }
        });
        edPSW.setFilters(emojiFilters);
        edCFPSW.setFilters(emojiFilters);

    }

    @Override
    public int getTitleText() {
        return R.string.register;
    }


    /**
     * Opens the country picker with request code 100 and a register flag. The choice comes back in
     * onActivityResult.
     */
    @OnClick(R.id.tv_register_address)
    public void getAddressName() {
        Intent i = new Intent(this, ChoiceAddressActivity.class);
        i.putExtra("register", true);
        startActivityForResult(i, 100);
    }

    //注册按钮
    public void registAccounts(){
        // Checks run in order, and only the first failure is toasted: empty phone, empty code,
        // empty password, length outside 6..16 after trimming, then a mismatch with the
        // confirmation. For example, "abc12" has 5 characters and fails the length check. "abc123"
        // and "abc123 " both pass and compare equal, because both are trimmed.
        String phones = edPhome.getText().toString().trim();
        String psw = edPSW.getText().toString().trim();
        String cfpsw = edCFPSW.getText().toString().trim();
        String vercode = edVercode.getText().toString().trim();

        if (TextUtils.isEmpty(phones)) {

            ToastUtil.showShortToast("请输入手机号码");

            return;
        } else if (TextUtils.isEmpty(vercode)) {

            ToastUtil.showShortToast("请输入验证码");

        } else if (TextUtils.isEmpty(psw)) {

            ToastUtil.showShortToast(R.string.password_hint);

            return;

        } else if (psw.length() < 6 || psw.length() > 16) {

            ToastUtil.showShortToast("密码为6~16位字符内");

        } else if (!psw.equals(cfpsw)) {

            ToastUtil.showShortToast("密码不一致");

        } else {
            // The two empty strings fill parameters the presenter does not send. Only the phone,
            // the password, AreaCode as text and the code reach the API.
            mPresenter.registAccountsWCode(this,"", "", phones, psw, AreaCode + "", vercode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 is handled, and the result code is not checked, so any Intent returned
        // by the picker updates the area. Its "phone" extra carries the country code and must
        // parse as an integer.
        if (data != null) {
            if (requestCode == 100) {
                String country = data.getStringExtra("address");
                String code = data.getStringExtra("phone");
                AreaCode = Integer.parseInt(code);

                LogUtil.d("country", "country:" + country + "  code:" + AreaCode);
                tvAddressName.setText(country);
                tvAreaCode.setText("+" + code);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registSuccess() {
        ToastUtil.showShortToast("注册成功");
        // Reads the fields again at the moment of success and sends them back with result 667. The
        // country code is taken from the displayed text, so it keeps its plus sign, for example
        // "+86".
        String phones = edPhome.getText().toString().trim();
        String psw = edPSW.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra("address", tvAddressName.getText().toString().trim());
        intent.putExtra("countryCode", tvAreaCode.getText().toString().trim());
        intent.putExtra("phone", phones);
        intent.putExtra("password", psw);
        setResult(667, intent);
        finish();
    }

    @Override
    public void registFailure() {

    }



    @OnClick({R.id.fb_login2, R.id.agree1, R.id.agree2})
    public void loginType(View view) {
        // Registration goes ahead only when phone, password and confirmation are all non-empty,
        // and a tap with any of them empty does nothing. If the agreement is not ticked, a toast
        // is shown instead.
        if (view.getId() == R.id.fb_login2) {
            String phones = edPhome.getText().toString().trim();
            String psw = edPSW.getText().toString().trim();
            String cfpsw = edCFPSW.getText().toString().trim();
            if (!TextUtils.isEmpty(phones) && !TextUtils.isEmpty(psw) && !TextUtils.isEmpty(cfpsw)) {
                if(isAgree){
                    registAccounts();
                } else {
                    com.lk.baselibrary.utils.ToastUtil.toastShort("请同意并接收《用户协议》和《隐私政策》");
                }
            }
        }
        // Both links open the same web screen by class name inside this app's own package. They
        // differ only in the WEBTYPE value, 3 here and 5 below.
        if (view.getId() == R.id.agree1) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
            intent.putExtra("isFromLogin", true);
            intent.putExtra("WEBTYPE", 3);
            context.startActivity(intent);
        }
        if (view.getId() == R.id.agree2) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(), "com.dorrelix.mine.function.web.WebActivity"));
            intent.putExtra("isFromLogin", true);
            intent.putExtra("WEBTYPE", 5);
            context.startActivity(intent);
        }
    }

    /**
     * Only onTextChanged reacts; the other two callbacks are empty.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            initFB();
        }

        @Override
        public void afterTextChanged(Editable s) {


        }
    }

    /**
     * If any field is empty after trimming, the button gets the same color resource for both
     * arguments. Once all three have text, the first argument becomes c_ff9933. refresh() follows
     * in both branches.
     */
    private void initFB() {
        String phones = edPhome.getText().toString().trim();
        String psw = edPSW.getText().toString().trim();
        String cfpsw = edCFPSW.getText().toString().trim();

        if (TextUtils.isEmpty(phones) || TextUtils.isEmpty(psw) || TextUtils.isEmpty(cfpsw)) {

            regist.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);

            regist.refresh();
        } else {
            regist.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            regist.refresh();
        }
    }

    /**
     * 过滤字符EditText
     */
    public static void StringWatcher(EditText editText) {
        // After each change, removes every character whose code lies in 0x4e00..0x9fff, scanning
        // left to right. For example, "ab中c" loses its third character and becomes "abc". Deleting
        // from the Editable inside afterTextChanged notifies the watchers again, and that second
        // pass finds nothing left to remove.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        char ch = editable.charAt(i);
                        if (ch >= 0x4e00 && ch <= 0x9fff)//EditText实时监听
                            editable.delete(i, i + 1);

                    }
                }
            }

        });
    }


}
