/*
 * Base subscriber for server calls that routes each answer by its code, leaving subclasses only
 * onNormal to write.
 */
package com.lk.baselibrary.utils;

import android.util.Log;

import com.lk.baselibrary.base.BaseResponse;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Hands a normal answer of the server (ResponseUtil.IsNormal) to onNormal; any other answer shows
 * the server's message, and a failed request is logged.
 */
public abstract class RxSubscriber<T extends BaseResponse> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        if (ResponseUtil.IsNormal(t)) {
            onNormal(t);
        } else if (t != null) {
            ToastUtil.toastShort(t.getMsg());
        }
    }

    public abstract void onNormal(T t);

    @Override
    public void onError(Throwable t) {
        // Only logged: the user sees no message for a failed request.
        Log.e("RxSubscriber", "request failed", t);
    }

    @Override
    public void onComplete() {
    }
}
