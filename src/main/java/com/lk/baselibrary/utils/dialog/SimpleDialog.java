/*
 * A two-button confirmation dialog in the LkDialog style. The constructor inflates the layout,
 * finds the three text views and routes both buttons to onClick. onClick sends a tap to the
 * Callback, or closes the dialog when none is set. Texts and callback can be set at any time
 * before the tap, since they are only read when shown or clicked.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A message with a cancel and a confirm button. The buttons only report to the callback; closing
 * the dialog is up to it (with no callback set, a button just closes the dialog).
 */
public class SimpleDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * The value handed to {@link Callback#cancel(int)} by the cancel button.
     */
    private static final int CANCEL_BUTTON = 1;

    private final TextView tvText;
    private final TextView tvCancel;
    private final TextView tvSure;
    private Callback mCallback;

    public SimpleDialog(Context context) {
        super(context, R.style.LkDialog);
        setContentView(R.layout.dialog_simple);
        tvText = (TextView) findViewById(R.id.simple_tv_text);
        tvCancel = (TextView) findViewById(R.id.simple_tv_cancel);
        tvSure = (TextView) findViewById(R.id.simple_tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setCancenText(String text) {
        tvCancel.setText(text);
    }

    public void setSureText(String text) {
        tvSure.setText(text);
    }

    public void setmCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The null check comes first, so setting the callback back to null restores the plain
        // close-on-tap behaviour.
        if (mCallback == null) {
            dismiss();
        } else if (v == tvSure) {
            mCallback.sure();
        } else {
            mCallback.cancel(CANCEL_BUTTON);
        }
    }

    public interface Callback {
        void sure();

        void cancel(int position);
    }
}
