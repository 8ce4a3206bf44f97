/*
 * Adapts RxJava's DisposableSubscriber so subclasses implement only onSuccess.
 */
package com.midezo.adddevice.base;

import android.util.Log;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * A subscriber that can be disposed: every item goes to onSuccess, an error is logged.
 */
public abstract class BaseSubscriber<T> extends DisposableSubscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable t) {
        // The error is only logged, not rethrown or shown, so a subclass must override this if the
        // screen needs to react.
        Log.e("BaseSubscriber", "request failed", t);
    }

    @Override
    public void onComplete() {
    }
}
