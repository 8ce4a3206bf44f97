/*
 * A titled two-button dialog in the LkDialog style. Title, text and confirm label are set through
 * setters; the cancel label comes from the layout, since nothing here changes it. Both buttons go
 * to onClick. onClick passes a confirm tap to Callback.sure and a cancel tap to Callback.cancel,
 * together with the stored code.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * A titled message with a cancel and a confirm button, used for version updates. The cancel
 * button hands the compulsory-renewal code to the callback (1 marks an update that may not be
 * skipped, 0 is the default), so the caller decides what cancelling means. The buttons only report
 * to the callback; with no callback set, a button just closes the dialog.
 */
public class SimpleNewDialog extends AppCompatDialog implements View.OnClickListener {

    private final TextView tvTitle;
    private final TextView tvText;
    private final TextView tvSure;
    private final TextView tvCancel;
    /**
     * Read at tap time, not at show, so a code set after show() still reaches the callback; if it
     * is never set it stays 0.
     */
    private int compulsoryRenewalCode = 0;
    private Callback mCallback;

    public SimpleNewDialog(Context context) {
        super(context, R.style.LkDialog);
        setContentView(R.layout.dialog_simple_new);
        tvTitle = (TextView) findViewById(R.id.simple_new_tv_title);
        tvText = (TextView) findViewById(R.id.simple_new_tv_text);
        tvCancel = (TextView) findViewById(R.id.simple_new_tv_cancel);
        tvSure = (TextView) findViewById(R.id.simple_new_tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setText(String text) {
        tvText.setText(text);
    }

    public void setSureText(String text) {
        tvSure.setText(text);
    }

    public void setCompulsoryRenewalCode(int code) {
        compulsoryRenewalCode = code;
    }

    public void setmCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // The callback is checked first, so the stored code only matters once a callback is set.
        if (mCallback == null) {
            dismiss();
        } else if (v == tvSure) {
            mCallback.sure();
        } else {
            mCallback.cancel(compulsoryRenewalCode);
        }
    }

    public interface Callback {
        void sure();

        void cancel(int action);
    }
}
