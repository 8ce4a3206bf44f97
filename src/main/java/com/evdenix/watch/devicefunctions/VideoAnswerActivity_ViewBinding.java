/*
 * Finds the activity's four views in its layout, stores them in the activity's fields, and routes
 * clicks on the deny and receiver views to onViewClicked. unbind reverses all of this. The two
 * view fields keep references to the clickable views so their listeners can be removed later.
 */
package com.evdenix.watch.devicefunctions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lk.baselibrary.customview.CircleImageView;
import com.evdenix.watch.R;

public class VideoAnswerActivity_ViewBinding implements Unbinder {
  private VideoAnswerActivity target;

  private View view7f0900f9;

  private View view7f090337;

  @UiThread
  public VideoAnswerActivity_ViewBinding(VideoAnswerActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAnswerActivity_ViewBinding(final VideoAnswerActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or has the wrong type, and the message names
    // the field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deny, "field 'deny' and method 'onViewClicked'");
    target.deny = Utils.castView(view, R.id.deny, "field 'deny'", TextView.class);
    view7f0900f9 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which guards against a double tap on decline or accept.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.receiver, "field 'receiver' and method 'onViewClicked'");
    target.receiver = Utils.castView(view, R.id.receiver, "field 'receiver'", TextView.class);
    view7f090337 = view;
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
    VideoAnswerActivity target = this.target;
    // Clearing target first means a second unbind fails here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.deny = null;
    target.receiver = null;

    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
  }
}
