/*
 * The end event is stored state on the helper, so it applies to every later getFlowable call on
 * the same instance, not just the next one.
 */
package com.midezo.deviceinfo.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread, hands its answer to the main thread and ends it with the
 * screen: at the event set with setLifecycleEvent, or else at the provider's matching event.
 */
public class RxHelper<E> {

    /**
     * null by default, which makes getFlowable fall back to bindToLifecycle.
     */
    private E lifecycleEvent;

    public RxHelper<E> setLifecycleEvent(E lifecycleEvent) {
        this.lifecycleEvent = lifecycleEvent;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> Flowable<T> getFlowable(Flowable<? extends T> flowable, LifecycleProvider<E> lifecycleProvider) {
        // The cast widens Flowable<? extends T> to Flowable<T>; items only flow out, so nothing of
        // another type is put in. subscribeOn picks the I/O scheduler for the upstream work, and
        // observeOn then hands results to the main thread.
        Flowable<T> result = ((Flowable<T>) flowable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycleEvent != null) {
            return result.compose(lifecycleProvider.<T>bindUntilEvent(lifecycleEvent));
        }
        return result.compose(lifecycleProvider.<T>bindToLifecycle());
    }
}
