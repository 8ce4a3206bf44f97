/*
 * Callback NetWorkStatusReceiver fires when a network returns while the app is in the foreground.
 */
package com.evdenix.watch.net;

public interface OnNetConnectListener {
    void onNetConnect();
}
