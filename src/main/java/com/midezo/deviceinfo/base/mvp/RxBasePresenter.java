/*
 * Shared presenter state for subclasses. onDestroy drops the view and the lifecycle provider, so
 * code that runs later must check them for null.
 */
package com.midezo.deviceinfo.base.mvp;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Holds the screen (as its contract's view), the lifecycle its requests follow and the Rx helper.
 */
public abstract class RxBasePresenter<V extends IBaseView, E> implements IBasePresenter {

    protected V mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    @SuppressWarnings("unchecked")
    public RxBasePresenter(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> rxHelper) {
        // The cast is unchecked and erased at runtime, so a view that is not a V fails only where
        // a subclass uses it as one.
        this.mView = (V) view;
        this.mLifecycleProvider = lifecycleProvider;
        this.mRxHelper = rxHelper;
    }

    public void onDestroy() {
        mView = null;
        mLifecycleProvider = null;
    }
}
