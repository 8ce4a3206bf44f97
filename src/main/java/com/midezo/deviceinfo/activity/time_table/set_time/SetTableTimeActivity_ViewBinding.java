/*
 * Binds ten time cells to TextView fields of SetTableTimeActivity: four numbered cells plus an
 * "afer" cell for each of morning and afternoon. A click on any cell goes to the single handler
 * onTimeSetItemClick, which receives the clicked view and must tell the cells apart itself, for
 * example by id. Each view is also kept in a private field so unbind can remove its listener after
 * the activity's fields are cleared. unbind must run at most once per binding.
 */
package com.midezo.deviceinfo.activity.time_table.set_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class SetTableTimeActivity_ViewBinding implements Unbinder {
  private SetTableTimeActivity target;

  /**
   * Keeps the clicked view separately from the typed field, so unbind can still detach the
   * listener after target.tvAmFirst has been nulled.
   */
  private View viewtv_am_first_class_value;

  private View viewtv_am_second_class_value;

  private View viewtv_am_third_class_value;

  private View viewtv_am_fourth_class_value;

  private View viewtv_am_afer_class_value;

  private View viewtv_pm_first_class_value;

  private View viewtv_pm_second_class_value;

  private View viewtv_pm_third_class_value;

  private View viewtv_pm_fourth_class_value;

  private View viewtv_pm_afer_class_value;

  @UiThread
  public SetTableTimeActivity_ViewBinding(SetTableTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTableTimeActivity_ViewBinding(final SetTableTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the handler, so the failure shows what needed the view.
    view = Utils.findRequiredView(source, R.id.tv_am_first_class_value, "field 'tvAmFirst' and method 'onTimeSetItemClick'");
    // castView checks that the found view is a TextView; any other view type fails here rather
    // than at first use.
    target.tvAmFirst = Utils.castView(view, R.id.tv_am_first_class_value, "field 'tvAmFirst'", TextView.class);
    viewtv_am_first_class_value = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself shortly
    // after. That state is shared by every view using it, so a fast double tap reaches the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped cell, passed through unchanged so one handler can serve all ten cells.
        target.onTimeSetItemClick(p0);
      }
    });
    // Every remaining cell repeats the same four steps: find the view, cast it into its field,
    // remember the view, attach the debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_am_second_class_value, "field 'tvAmSecond' and method 'onTimeSetItemClick'");
    target.tvAmSecond = Utils.castView(view, R.id.tv_am_second_class_value, "field 'tvAmSecond'", TextView.class);
    viewtv_am_second_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_am_third_class_value, "field 'tvAmThird' and method 'onTimeSetItemClick'");
    target.tvAmThird = Utils.castView(view, R.id.tv_am_third_class_value, "field 'tvAmThird'", TextView.class);
    viewtv_am_third_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_am_fourth_class_value, "field 'tvAmFour' and method 'onTimeSetItemClick'");
    target.tvAmFour = Utils.castView(view, R.id.tv_am_fourth_class_value, "field 'tvAmFour'", TextView.class);
    viewtv_am_fourth_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_am_afer_class_value, "field 'tvAmAfter' and method 'onTimeSetItemClick'");
    target.tvAmAfter = Utils.castView(view, R.id.tv_am_afer_class_value, "field 'tvAmAfter'", TextView.class);
    viewtv_am_afer_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    // Afternoon cells start here, in the same order as the morning ones.
    view = Utils.findRequiredView(source, R.id.tv_pm_first_class_value, "field 'tvPmFirst' and method 'onTimeSetItemClick'");
    target.tvPmFirst = Utils.castView(view, R.id.tv_pm_first_class_value, "field 'tvPmFirst'", TextView.class);
    viewtv_pm_first_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm_second_class_value, "field 'tvPmSecond' and method 'onTimeSetItemClick'");
    target.tvPmSecond = Utils.castView(view, R.id.tv_pm_second_class_value, "field 'tvPmSecond'", TextView.class);
    viewtv_pm_second_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm_third_class_value, "field 'tvPmThird' and method 'onTimeSetItemClick'");
    target.tvPmThird = Utils.castView(view, R.id.tv_pm_third_class_value, "field 'tvPmThird'", TextView.class);
    viewtv_pm_third_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm_fourth_class_value, "field 'tvPmFour' and method 'onTimeSetItemClick'");
    target.tvPmFour = Utils.castView(view, R.id.tv_pm_fourth_class_value, "field 'tvPmFour'", TextView.class);
    viewtv_pm_fourth_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pm_afer_class_value, "field 'tvPmAfter' and method 'onTimeSetItemClick'");
    target.tvPmAfter = Utils.castView(view, R.id.tv_pm_afer_class_value, "field 'tvPmAfter'", TextView.class);
    viewtv_pm_afer_class_value = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeSetItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local first lets the method clear this.target before touching the
    // fields; a second call finds null and throws.
    SetTableTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the ten views.
    target.tvAmFirst = null;
    target.tvAmSecond = null;
    target.tvAmThird = null;
    target.tvAmFour = null;
    target.tvAmAfter = null;
    target.tvPmFirst = null;
    target.tvPmSecond = null;
    target.tvPmThird = null;
    target.tvPmFour = null;
    target.tvPmAfter = null;

    // Each remembered view then loses its listener and is released. This works only because these
    // views were stored apart from the activity fields nulled above.
    viewtv_am_first_class_value.setOnClickListener(null);
    viewtv_am_first_class_value = null;
    viewtv_am_second_class_value.setOnClickListener(null);
    viewtv_am_second_class_value = null;
    viewtv_am_third_class_value.setOnClickListener(null);
    viewtv_am_third_class_value = null;
    viewtv_am_fourth_class_value.setOnClickListener(null);
    viewtv_am_fourth_class_value = null;
    viewtv_am_afer_class_value.setOnClickListener(null);
    viewtv_am_afer_class_value = null;
    viewtv_pm_first_class_value.setOnClickListener(null);
    viewtv_pm_first_class_value = null;
    viewtv_pm_second_class_value.setOnClickListener(null);
    viewtv_pm_second_class_value = null;
    viewtv_pm_third_class_value.setOnClickListener(null);
    viewtv_pm_third_class_value = null;
    viewtv_pm_fourth_class_value.setOnClickListener(null);
    viewtv_pm_fourth_class_value = null;
    viewtv_pm_afer_class_value.setOnClickListener(null);
    viewtv_pm_afer_class_value = null;
  }
}
