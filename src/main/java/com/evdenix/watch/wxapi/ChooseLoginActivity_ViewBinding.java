/*
 * Binds the login-choice screen's views into a ChooseLoginActivity and wires their clicks to its
 * loginType and userBook methods. The constructor looks up each view by id, casts it into the
 * activity's fields and attaches a debouncing click listener. unbind later undoes this in reverse:
 * it nulls the activity's fields, removes the listeners and drops the view references. The binding
 * can be unbound only once.
 */
package com.evdenix.watch.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.adddevice.R;
import com.lk.baselibrary.customview.TimerbuttonLayout;

public class ChooseLoginActivity_ViewBinding implements Unbinder {
  private ChooseLoginActivity target;

  /**
   * Each view that got a listener is kept in its own field so that unbind can remove that
   * listener. Views bound without a listener are not kept.
   */
  private View view7f0b0072;

  private View view7f0b0071;

  private View view7f0b03b6;

  private View view7f0b0052;

  private View view7f0b0053;

  @UiThread
  public ChooseLoginActivity_ViewBinding(ChooseLoginActivity target) {
    // The window's decor view is used as the root, so every id below must be found somewhere in
    // the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseLoginActivity_ViewBinding(final ChooseLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source. The description text is used only
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'btnLoginWeChat' and method 'loginType'");
    target.btnLoginWeChat = Utils.castView(view, R.id.btn_login_wechat, "field 'btnLoginWeChat'", TimerbuttonLayout.class);
    view7f0b0072 = view;
    // The debouncing listener ignores a repeated click that arrives while a previous click is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The WeChat, phone, agree1 and agree2 views all go to loginType, so that method must use
        // the clicked view to tell them apart.
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_phone, "field 'btnLoginPhone' and method 'loginType'");
    target.btnLoginPhone = Utils.castView(view, R.id.btn_login_phone, "field 'btnLoginPhone'", LinearLayout.class);
    view7f0b0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_book, "field 'tvUserBook' and method 'userBook'");
    target.tvUserBook = Utils.castView(view, R.id.user_book, "field 'tvUserBook'", TextView.class);
    view7f0b03b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.userBook();
      }
    });
    // The logo and agree views are only looked up and cast. They get no listener, so no view field
    // is kept for them.
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.agree = Utils.findRequiredViewAsType(source, R.id.agree, "field 'agree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree1, "field 'agree1' and method 'loginType'");
    target.agree1 = Utils.castView(view, R.id.agree1, "field 'agree1'", TextView.class);
    view7f0b0052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree2, "field 'agree2' and method 'loginType'");
    target.agree2 = Utils.castView(view, R.id.agree2, "field 'agree2'", TextView.class);
    view7f0b0053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginType(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseLoginActivity target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLoginWeChat = null;
    target.btnLoginPhone = null;
    target.tvUserBook = null;
    target.ivLoginLogo = null;
    target.agree = null;
    target.agree1 = null;
    target.agree2 = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    view7f0b0072.setOnClickListener(null);
    view7f0b0072 = null;
    view7f0b0071.setOnClickListener(null);
    view7f0b0071 = null;
    view7f0b03b6.setOnClickListener(null);
    view7f0b03b6 = null;
    view7f0b0052.setOnClickListener(null);
    view7f0b0052 = null;
    view7f0b0053.setOnClickListener(null);
    view7f0b0053 = null;
  }
}
