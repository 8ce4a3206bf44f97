/*
 * Hands the Dagger graph the two objects given at construction: the view the presenter drives and
 * the fragment lifecycle its requests are bound to. Both are returned exactly as passed, and the
 * factories reject null, so the module must be built with non-null values.
 */
package com.evdenix.watch.fragments.new_more;

import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

/**
 * The more-functions fragment itself, as the presenter's view and as the lifecycle its requests
 * follow.
 */
@Module
public class TxMoreModule {

    private final IBaseView view;
    private final LifecycleProvider<FragmentEvent> lifecycleProvider;

    public TxMoreModule(IBaseView view, LifecycleProvider<FragmentEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    IBaseView provideView() {
        return view;
    }

    @Provides
    LifecycleProvider<FragmentEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
