/*
 * Base for presenters that hold a view, a lifecycle provider and an RxHelper; onDestroy drops the
 * view and lifecycle references but keeps mRxHelper.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;

public class HomeMoreBasePresent<T extends IBaseView, E> {
	protected T view;
	protected LifecycleProvider<E> lifecycleProvider;
	protected RxHelper<E> mRxHelper;

	public HomeMoreBasePresent(IBaseView view, LifecycleProvider<E> lifecycleProvider, RxHelper<E> mRxHelper) {
		// Unchecked cast: a view of the wrong type is not caught here.
		this.view = (T) view;
		this.lifecycleProvider = lifecycleProvider;
		this.mRxHelper = mRxHelper;
	}

	public void onDestroy() {
		view = null;
		lifecycleProvider = null;
	}

}
