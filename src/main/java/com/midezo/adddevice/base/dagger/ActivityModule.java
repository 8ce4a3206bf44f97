/*
 * Wraps the screen, passed in once as both view and lifecycle provider, so every component built
 * with this module can hand them to presenters.
 */
package com.midezo.adddevice.base.dagger;

import com.midezo.adddevice.base.mvp.IBaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the screen, as the presenter's view and as the lifecycle its requests follow.
 */
@Module
public class ActivityModule {

    private final IBaseView view;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;

    public ActivityModule(IBaseView view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Provides
    public IBaseView provideView() {
        return view;
    }

    /**
     * Unscoped, yet it always returns the same stored object, so sharing comes from the module
     * rather than from caching.
     */
    @Provides
    public LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }
}
