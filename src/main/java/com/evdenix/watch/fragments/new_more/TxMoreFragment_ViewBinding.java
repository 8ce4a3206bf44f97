/*
 * Binds the fragment's function-root layout from the view passed in and clears it on unbind. There
 * is no window-based constructor, so the caller must supply the fragment's inflated view. A second
 * unbind throws.
 */
package com.evdenix.watch.fragments.new_more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdenix.watch.R;

public class TxMoreFragment_ViewBinding implements Unbinder {
  private TxMoreFragment target;

  @UiThread
  public TxMoreFragment_ViewBinding(TxMoreFragment target, View source) {
    this.target = target;

    // Fails at once if the id is missing from the view or the view found is not a LinearLayout.
    target.llFunctionRoot = Utils.findRequiredViewAsType(source, R.id.ll_function_root, "field 'llFunctionRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TxMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFunctionRoot = null;
  }
}
