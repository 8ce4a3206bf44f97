/*
 * Binds RegisterActivity's fields to the views in its layout and routes clicks on four of those
 * views to the activity's handlers. The constructor looks up each view by id under the given root,
 * casts it to the field's type and assigns it. The address text calls getAddressName. The register
 * button and both agreement links all call loginType with the clicked view, which tells them apart
 * by id. Views that get listeners are also kept in fields, so unbind can detach those listeners
 * after clearing every activity field.
 */
package com.midezo.adddevice.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.FilletButton;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131428252;

  private View view2131427600;

  private View view2131427410;

  private View view2131427411;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has a different type, so the
    // layout and the field types must match.
    target.edPhome = Utils.findRequiredViewAsType(source, R.id.ed_register_phones, "field 'edPhome'", EditText.class);
    target.edPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_psw, "field 'edPSW'", EditText.class);
    target.edCFPSW = Utils.findRequiredViewAsType(source, R.id.ed_register_confirm_psw, "field 'edCFPSW'", EditText.class);
    target.edVercode = Utils.findRequiredViewAsType(source, R.id.confirm_the_vericode, "field 'edVercode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_the_vericode, "field 'tvGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_address, "field 'tvAddressName' and method 'getAddressName'");
    target.tvAddressName = Utils.castView(view, R.id.tv_register_address, "field 'tvAddressName'", TextView.class);
    view2131428252 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getAddressName();
      }
    });
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_login2, "field 'regist' and method 'loginType'");
    target.regist = Utils.castView(view, R.id.fb_login2, "field 'regist'", FilletButton.class);
    view2131427600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree1, "field 'agree1' and method 'loginType'");
    target.agree1 = Utils.castView(view, R.id.agree1, "field 'agree1'", TextView.class);
    view2131427410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree2, "field 'agree2' and method 'loginType'");
    target.agree2 = Utils.castView(view, R.id.agree2, "field 'agree2'", TextView.class);
    view2131427411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edPhome = null;
    target.edPSW = null;
    target.edCFPSW = null;
    target.edVercode = null;
    target.tvGetCode = null;
    target.tvAddressName = null;
    target.tvAreaCode = null;
    target.regist = null;
    target.agree = null;
    target.agree1 = null;
    target.agree2 = null;

    // Removing the listeners stops these views from holding the handlers, which in turn hold the
    // activity.
    view2131428252.setOnClickListener(null);
    view2131428252 = null;
    view2131427600.setOnClickListener(null);
    view2131427600 = null;
    view2131427410.setOnClickListener(null);
    view2131427410 = null;
    view2131427411.setOnClickListener(null);
    view2131427411 = null;
  }
}
