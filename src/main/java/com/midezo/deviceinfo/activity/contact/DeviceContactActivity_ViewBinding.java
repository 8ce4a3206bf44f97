/*
 * Binds the contact list view to DeviceContactActivity's lvContact field and clears it again on
 * unbind.
 */
package com.midezo.deviceinfo.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class DeviceContactActivity_ViewBinding implements Unbinder {
  private DeviceContactActivity target;

  @UiThread
  public DeviceContactActivity_ViewBinding(DeviceContactActivity target) {
    // When no root view is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceContactActivity_ViewBinding(final DeviceContactActivity target, View source) {
    this.target = target;

    // Fails if lv_device_contact is missing from the layout or is not a ListView.
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lv_device_contact, "field 'lvContact'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceContactActivity target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContact = null;
  }
}
