/*
 * Shows the dialog_choose_login layout. A tap on its phone or account text becomes one listener
 * call carrying the matching type constant.
 */
package com.midezo.adddevice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.midezo.adddevice.R;

/**
 * Asks which way to sign in: by phone number (type 101) or by account (type 102).
 */
public class ChooseLoginDialog extends Dialog {

    public static final int TYPE_PHONE = 101;
    public static final int TYPE_ACCOUNT = 102;

    /**
     * May be set before or after the dialog is shown. While it is null, taps do nothing.
     */
    private ChooseLoginListener chooseLoginListener;

    public ChooseLoginDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_login);
        // The lambdas reach the listener through choose(), which reads the field at click time, so
        // a listener set after onCreate still receives clicks.
        findViewById(R.id.tv_choose_login_phone).setOnClickListener(v -> choose(TYPE_PHONE));
        findViewById(R.id.tv_choose_login_account).setOnClickListener(v -> choose(TYPE_ACCOUNT));
    }

    private void choose(int type) {
        if (chooseLoginListener != null) {
            chooseLoginListener.onLoginTypeClick(type);
        }
    }

    public void setChooseLoginListener(ChooseLoginListener chooseLoginListener) {
        this.chooseLoginListener = chooseLoginListener;
    }

    public interface ChooseLoginListener {
        void onLoginTypeClick(int type);
    }
}
