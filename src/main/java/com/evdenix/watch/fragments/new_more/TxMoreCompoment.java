/*
 * Declares a Dagger component scoped @PerActivity, built on AppComponent with TxMoreModule and
 * MyBaseModule, whose single method injects a TxMoreFragment.
 */
package com.evdenix.watch.fragments.new_more;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = {TxMoreModule.class, MyBaseModule.class})
public interface TxMoreCompoment {
    void inject(TxMoreFragment fragment);
}
