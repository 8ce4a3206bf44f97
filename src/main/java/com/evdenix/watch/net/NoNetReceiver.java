/*
 * Maps each broadcast it receives to one of two listener callbacks, depending on whether the
 * system reports an active, available network. It does not look at the intent's action.
 */
package com.evdenix.watch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoNetReceiver  extends BroadcastReceiver{
    private static final String TAG="NoNetReceiver";
    private OnNoNetListener onNoNetListener;

    public void setOnNoNetListener(OnNoNetListener onNetListener) {
        this.onNoNetListener = onNetListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        // A null active network means there is no connection at all. Both branches do nothing when
        // no listener has been set.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            if (onNoNetListener != null) {
                onNoNetListener.doOnNotNet();
            }
        } else {
            if (onNoNetListener != null) {
                onNoNetListener.doReNet();
            }
        }

    }

    /**
     * 网络监听的回调接口，实现此接口监听网络状态
     */
    public interface OnNoNetListener {
        void doOnNotNet();

        void doReNet();
    }
}
