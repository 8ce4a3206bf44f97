/*
 * A dialog in the LkDialog style whose single text line can be changed.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A spinner with a line of text, shown while work is going on.
 */
public class LoadingDialog extends AppCompatDialog {

    private final TextView tvText;

    public LoadingDialog(Context context) {
        super(context, R.style.LkDialog);
        setContentView(R.layout.dialog_loading);
        // Found once here, so setText works before or after show(). No setCancelable call is made,
        // so Dialog's default lets the back key close it.
        tvText = (TextView) findViewById(R.id.loading_tv_text);
    }

    public void setText(String text) {
        tvText.setText(text);
    }
}
