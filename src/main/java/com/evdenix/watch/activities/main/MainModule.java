/*
 * Supplies the bindings only MainActivity can give: the view and lifecycle, which BaseModule keeps
 * from the constructor, plus an SpHelper.
 */
package com.evdenix.watch.activities.main;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
class MainModule extends BaseModule<MainContract.View, ActivityEvent> {

    /**
     * MainActivity passes itself as both the view and the lifecycle provider.
     */
    public MainModule(MainContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(view, lifecycleProvider);
    }

    @Provides
    MainContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        return lifecycleProvider;
    }

    @Provides
    SpHelper providesSpHelper() {
        // Built from the application context, so it holds no reference to the activity. The
        // binding has no scope, so this runs on every request.
        return SpHelper.init(MyApplication.getContext());
    }
}
