/*
 * Fills DrawPathActivity's annotated view fields from its inflated layout and routes clicks on the
 * stop card to its onClick. unbind later clears those fields and the listener. Binding has to
 * happen after setContentView, because every lookup is required and fails if its id is absent.
 */
package com.dorrelix.location.function.draw_path;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;
import com.dorrelix.location.function.locus.BezierView;

public class DrawPathActivity_ViewBinding implements Unbinder {
  private DrawPathActivity target;

  private View cardHistoryStopView;

  @UiThread
  public DrawPathActivity_ViewBinding(DrawPathActivity target) {
    // Searches the whole window, starting from the decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawPathActivity_ViewBinding(final DrawPathActivity target, View source) {
    this.target = target;

    View view;
    target.mBezierView = Utils.findRequiredViewAsType(source, R.id.bezier, "field 'mBezierView'", BezierView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    target.ivHistoryStop = Utils.findRequiredViewAsType(source, R.id.iv_history_stop, "field 'ivHistoryStop'", ImageView.class);
    // The card is fetched as a plain View first, so the same reference can be cast into the field
    // and also kept for removing its listener in unbind.
    view = Utils.findRequiredView(source, R.id.card_stop_history, "field 'cardHistoryStop' and method 'onClick'");
    target.cardHistoryStop = Utils.castView(view, R.id.card_stop_history, "field 'cardHistoryStop'", CardView.class);
    cardHistoryStopView = view;
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawPathActivity target = this.target;
    // A null target marks bindings as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBezierView = null;
    target.fab = null;
    target.ivHistoryStop = null;
    target.cardHistoryStop = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    cardHistoryStopView.setOnClickListener(null);
    cardHistoryStopView = null;
  }
}
