/*
 * Supplies the splash graph with the contract view, the ActivityEvent lifecycle provider and an
 * SpHelper. The view and SpHelper are returned exactly as given to the constructor, so every
 * request yields those same instances.
 */
package com.evdenix.watch.activities.splash;

import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.base.BaseModule;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.Module;
import dagger.Provides;

@Module
class SplashModule extends BaseModule<SplashContract.View, ActivityEvent> {

    private SplashContract.View view;
    private SpHelper spHelper;

    public SplashModule(SplashContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider,SpHelper spHelper) {
        super(view, lifecycleProvider);
        this.view = view;
        this.spHelper = spHelper;
    }

    @Provides
    SplashContract.View providesView() {
        return view;
    }

    @Provides
    LifecycleProvider<ActivityEvent> providerLifecycleProvider() {
        // Returns the lifecycleProvider field inherited from BaseModule rather than a copy kept in
        // this class.
        return lifecycleProvider;
    }

    @Provides
    SpHelper providesSpHelper(){
        return spHelper;
    }

}
