/*
 * Stateless helper; BaseModule creates one per component.
 */
package com.midezo.adddevice.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request off the main thread, hands its results to the main thread and ends it with the
 * screen's lifecycle.
 */
public class RxHelper<E> {

    /**
     * subscribeOn picks where the upstream runs and observeOn moves delivery to the main thread.
     * The lifecycle binding comes last, so it ends the stream the subscriber sees when the screen
     * reaches the matching teardown event.
     */
    public <T> Flowable<T> getFlowable(Flowable<T> flowable, LifecycleProvider<E> provider) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(provider.<T>bindToLifecycle());
    }
}
