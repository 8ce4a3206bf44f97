/*
 * Dagger component for WXEntryActivity that injects nothing. Only appComponent is required to
 * build it. The other module setters check for null and then discard their argument.
 */
package com.evdenix.watch.wxapi;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerWxComponent implements WxComponent {
  /**
   * The builder's state is not kept, because inject needs no dependencies.
   */
  private DaggerWxComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WXEntryActivity wXEntryActivity) {
    // A no-op injector leaves every field of the activity unchanged.
    MembersInjectors.<WXEntryActivity>noOp().injectMembers(wXEntryActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public WxComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWxComponent(this);
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // The argument is checked for null and then dropped, so calling this has no effect on the
      // built component.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
