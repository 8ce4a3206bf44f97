/*
 * Connects JpushTipActivity's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id and casts it to the field's
 * type. For config and close it also installs a debouncing listener that forwards to
 * onViewClicked. Those two views are kept so that unbind can detach their listeners.
 */
package com.evdenix.watch.activities.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.FilletButton;
import com.evdenix.watch.R;

public class JpushTipActivity_ViewBinding implements Unbinder {
  private JpushTipActivity target;

  private View configClickView;

  private View closeClickView;

  @UiThread
  public JpushTipActivity_ViewBinding(JpushTipActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JpushTipActivity_ViewBinding(final JpushTipActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // Throws IllegalStateException quoting this description if the layout lacks the id, so a
    // renamed view fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.config, "field 'config' and method 'onViewClicked'");
    target.config = Utils.castView(view, R.id.config, "field 'config'", FilletButton.class);
    configClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JpushTipActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.config = null;
    target.close = null;

    configClickView.setOnClickListener(null);
    configClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
