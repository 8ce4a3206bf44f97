/*
 * Connects the QR image view and the IMEI text view to the activity. Both views are required, so a
 * missing id or wrong view type fails at bind time, before onCreate uses them. unbind nulls both
 * fields and the target.
 */
package com.midezo.deviceinfo.activity.show_code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class ShowCodeActivity_ViewBinding implements Unbinder {
  private ShowCodeActivity target;

  @UiThread
  public ShowCodeActivity_ViewBinding(ShowCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowCodeActivity_ViewBinding(final ShowCodeActivity target, View source) {
    this.target = target;

    target.ivShowCode = Utils.findRequiredViewAsType(source, R.id.iv_show_code, "field 'ivShowCode'", ImageView.class);
    target.tvShowCodeImei = Utils.findRequiredViewAsType(source, R.id.tv_show_code_imei, "field 'tvShowCodeImei'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowCodeActivity target = this.target;
    // A cleared target marks the binding as spent, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShowCode = null;
    target.tvShowCodeImei = null;
  }
}
