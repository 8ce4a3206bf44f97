/*
 * A modal agreement dialog in the LkDialog style with an agree and a decline button. The
 * constructor turns off back-key and outside-touch cancelling. It then routes both buttons to
 * onClick, which forwards each tap to Callback.sure or Callback.cancel.
 */
package com.lk.baselibrary.utils.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.R;

/**
 * Asks the user to accept the user agreement and the privacy policy before the app goes on.
 * Neither a touch outside nor the back key closes it: only the two buttons answer, through the
 * callback, which also decides when to close it.
 */
public class UserProtocolDialog extends AppCompatDialog implements View.OnClickListener {

    private final TextView tvSure;
    private Callback mCallback;

    public UserProtocolDialog(Context context) {
        super(context, R.style.LkDialog);
        setContentView(R.layout.dialog_user_protocol);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvSure = (TextView) findViewById(R.id.user_protocol_tv_sure);
        tvSure.setOnClickListener(this);
        // The decline button is only looked up to get the listener; any click that is not on
        // tvSure counts as cancel.
        findViewById(R.id.user_protocol_tv_cancel).setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onClick(View v) {
        // With no callback the taps are ignored. Because the dialog cannot be cancelled, it then
        // stays open until code dismisses it.
        if (mCallback == null) {
            return;
        }
        if (v == tvSure) {
            mCallback.sure();
        } else {
            mCallback.cancel();
        }
    }

    public interface Callback {
        void sure();

        void cancel();
    }
}
