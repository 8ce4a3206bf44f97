/*
 * Looks up the location-mode radio group and its four buttons in the layout and assigns them to
 * the activity's fields. It registers no click listeners, because selection changes go through the
 * listener the activity sets in onCreate. unbind() nulls the five fields.
 */
package com.midezo.deviceinfo.activity.locationmode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class LocationModeActivity_ViewBinding implements Unbinder {
  private LocationModeActivity target;

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target) {
    // Uses the window's decor view as the search root, so this only works after the layout is set.
    // A missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationModeActivity_ViewBinding(LocationModeActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_location_mode, "field 'radioGroup'", RadioGroup.class);
    target.rb_high = Utils.findRequiredViewAsType(source, R.id.rb_high, "field 'rb_high'", RadioButton.class);
    target.rb_simple = Utils.findRequiredViewAsType(source, R.id.rb_simple, "field 'rb_simple'", RadioButton.class);
    target.rb_saving = Utils.findRequiredViewAsType(source, R.id.rb_saving, "field 'rb_saving'", RadioButton.class);
    target.rb_close = Utils.findRequiredViewAsType(source, R.id.rb_close, "field 'rb_close'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationModeActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb_high = null;
    target.rb_simple = null;
    target.rb_saving = null;
    target.rb_close = null;
  }
}
