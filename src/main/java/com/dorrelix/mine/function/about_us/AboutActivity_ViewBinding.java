/*
 * Wires the About screen's layout views to AboutActivity's fields and click methods. It keeps each
 * clicked view in a field of its own so that unbind can detach the listener later. Each handler is
 * wrapped in ButterKnife's debouncing listener, which ignores rapid repeat clicks. After unbind
 * the binding is spent, and a second call throws.
 */
package com.dorrelix.mine.function.about_us;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * One field per clickable view, used only by unbind to remove listeners and drop the reference.
   */
  private View view2131427537;

  private View view2131427538;

  private View view2131427545;

  private View view2131427548;

  private View view2131427556;

  private View view2131427414;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when a view is missing or has the wrong type. The quoted text
    // names the field or method in that error.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tv_version'", TextView.class);
    target.tv_about = Utils.findRequiredViewAsType(source, R.id.tv_module_mine_about_tip, "field 'tv_about'", TextView.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.iv_module_mine_update, "field 'dot'", ImageView.class);
    // ll_tips and cancel are both stored on the activity and given a click handler, so one lookup
    // serves both before the cast.
    view = Utils.findRequiredView(source, R.id.ll_tips, "field 'll_tips' and method 'tips'");
    target.ll_tips = Utils.castView(view, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    view2131427556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tips();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", LinearLayout.class);
    view2131427414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The remaining four views only get click handlers and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_feedback_feedback, "method 'feedBack'");
    view2131427548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user_server, "method 'userServer'");
    view2131427538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userServer();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_privacy_policy, "method 'priacyPolicy'");
    view2131427537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.priacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_updata, "method 'update'");
    view2131427545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is set to null right after this check, so calling unbind a second time hits the
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
    target.tv_about = null;
    target.dot = null;
    target.ll_tips = null;
    target.cancel = null;

    // Removing each listener drops the views' references to the activity's handlers before the
    // fields are cleared.
    view2131427556.setOnClickListener(null);
    view2131427556 = null;
    view2131427414.setOnClickListener(null);
    view2131427414 = null;
    view2131427548.setOnClickListener(null);
    view2131427548 = null;
    view2131427538.setOnClickListener(null);
    view2131427538 = null;
    view2131427537.setOnClickListener(null);
    view2131427537 = null;
    view2131427545.setOnClickListener(null);
    view2131427545 = null;
  }
}
