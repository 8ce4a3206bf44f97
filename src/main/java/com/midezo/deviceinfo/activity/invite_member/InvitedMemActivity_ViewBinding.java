/*
 * Connects InvitedMemActivity's number field and ensure button to its fields and sends
 * ensure-button clicks to ensure(). unbind() reverses this by clearing both fields and the
 * listener.
 */
package com.midezo.deviceinfo.activity.invite_member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class InvitedMemActivity_ViewBinding implements Unbinder {
  private InvitedMemActivity target;

  private View btnEnsureView;

  @UiThread
  public InvitedMemActivity_ViewBinding(InvitedMemActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    // findRequiredView throws if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitedMemActivity_ViewBinding(final InvitedMemActivity target, View source) {
    this.target = target;

    View view;
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.invited_mem_et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.invited_mem_btn_ensure, "field 'btnEnsure' and method 'ensure'");
    target.btnEnsure = Utils.castView(view, R.id.invited_mem_btn_ensure, "field 'btnEnsure'", Button.class);
    btnEnsureView = view;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // runs ensure() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ensure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitedMemActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumber = null;
    target.btnEnsure = null;

    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
