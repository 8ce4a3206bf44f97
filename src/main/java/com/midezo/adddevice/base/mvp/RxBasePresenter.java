/*
 * Keeps the view, lifecycle provider and RxHelper given at construction for subclasses to use.
 */
package com.midezo.adddevice.base.mvp;

import com.midezo.adddevice.base.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * A presenter whose requests run through RxHelper and end with its screen's lifecycle.
 */
public abstract class RxBasePresenter<V, E> implements IBasePresenter {

    protected V mView;
    protected LifecycleProvider<E> mLifecycleProvider;
    protected RxHelper<E> mRxHelper;

    @SuppressWarnings("unchecked")
    public RxBasePresenter(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> rxHelper) {
        // This cast is unchecked: a view that is not a V fails only later, where mView is used as
        // one.
        this.mView = (V) view;
        this.mLifecycleProvider = lifecycleProvider;
        this.mRxHelper = rxHelper;
    }
}
