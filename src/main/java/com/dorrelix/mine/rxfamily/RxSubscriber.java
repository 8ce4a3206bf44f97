/*
 * Base subscriber for server calls. Subclasses must implement onNormal and may override the other
 * hooks, calling super to keep the log line.
 */
package com.dorrelix.mine.rxfamily;

import android.util.Log;

import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.utils.ResponseUtil;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Takes a server answer: a normal one (ResponseUtil.IsNormal) goes to onNormal, any other to
 * onAbnormal; a failed request to onError.
 */
public abstract class RxSubscriber<T extends BaseResponse> implements Subscriber<T> {

    private static final String TAG = "RxSubscriber";

    @Override
    public void onSubscribe(Subscription s) {
        // Requests everything up front, so a source that respects backpressure never waits for
        // demand.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T value) {
        if (ResponseUtil.IsNormal(value)) {
            onNormal(value);
        } else {
            onAbnormal(value);
        }
    }

    public abstract void onNormal(T value);

    public void onAbnormal(T value) {
        // Only logs the code and message at warning level; nothing is shown to the user here.
        Log.w(TAG, "answer " + value.getCode() + ": " + value.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        Log.w(TAG, "request failed", e);
    }

    @Override
    public void onComplete() {
    }
}
