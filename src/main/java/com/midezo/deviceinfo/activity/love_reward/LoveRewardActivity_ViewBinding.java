/*
 * Finds the reward count label and three clickable views (add, subtract and send) and stores each
 * one on the activity. It sets debounced click listeners that call addReward, subtractReward and
 * sendReward. Each clickable view is also kept in its own field here, so unbind() can remove its
 * listener after the activity's fields are nulled. unbind() clears the target first and throws if
 * it runs again.
 */
package com.midezo.deviceinfo.activity.love_reward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;

public class LoveRewardActivity_ViewBinding implements Unbinder {
  private LoveRewardActivity target;

  private View ivAddRewardView;

  private View ivSubTractRewardView;

  private View fbSendRewardView;

  @UiThread
  public LoveRewardActivity_ViewBinding(LoveRewardActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveRewardActivity_ViewBinding(final LoveRewardActivity target, View source) {
    this.target = target;

    View view;
    target.tvRewardCount = Utils.findRequiredViewAsType(source, R.id.tv_reward_count, "field 'tvRewardCount'", TextView.class);
    // findRequiredView throws if the id is absent, and its message names the field and the method
    // bound to the view.
    view = Utils.findRequiredView(source, R.id.iv_add_reward, "field 'ivAddReward' and method 'addReward'");
    // castView also checks the type, so the send view below must really be a FilletButton and each
    // add or subtract view an ImageView.
    target.ivAddReward = Utils.castView(view, R.id.iv_add_reward, "field 'ivAddReward'", ImageView.class);
    ivAddRewardView = view;
    // The debouncing listener ignores extra clicks until it re-enables, so rapid taps can change
    // the count by fewer steps than were tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtract_reward, "field 'ivSubTractReward' and method 'subtractReward'");
    target.ivSubTractReward = Utils.castView(view, R.id.iv_subtract_reward, "field 'ivSubTractReward'", ImageView.class);
    ivSubTractRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtractReward();
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_send_reward, "field 'fbSendReward' and method 'sendReward'");
    target.fbSendReward = Utils.castView(view, R.id.fb_send_reward, "field 'fbSendReward'", FilletButton.class);
    fbSendRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendReward();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target lets a second unbind call fail at the null check instead of
    // touching cleared views.
    LoveRewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardCount = null;
    target.ivAddReward = null;
    target.ivSubTractReward = null;
    target.fbSendReward = null;

    // Removing each listener stops the views from holding the anonymous listeners, which reference
    // the activity.
    ivAddRewardView.setOnClickListener(null);
    ivAddRewardView = null;
    ivSubTractRewardView.setOnClickListener(null);
    ivSubTractRewardView = null;
    fbSendRewardView.setOnClickListener(null);
    fbSendRewardView = null;
  }
}
