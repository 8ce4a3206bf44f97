/*
 * Binds the activity's friend list and refresh layout to views found by id, and clears both fields
 * again on unbind. The one-argument constructor looks the views up in the window's decor view, so
 * the activity's content view must already be set. unbind may run only once: a second call finds
 * the target cleared and throws instead of doing nothing.
 */
package com.evdenix.watch.fragments.new_more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenix.watch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DeviceBookActivity_ViewBinding implements Unbinder {
  private DeviceBookActivity target;

  @UiThread
  public DeviceBookActivity_ViewBinding(DeviceBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceBookActivity_ViewBinding(DeviceBookActivity target, View source) {
    this.target = target;

    target.friendList = Utils.findRequiredViewAsType(source, R.id.friendList, "field 'friendList'", SwipeRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceBookActivity target = this.target;
    // Clearing target first means any later unbind on this binding fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendList = null;
    target.refreshLayout = null;
  }
}
