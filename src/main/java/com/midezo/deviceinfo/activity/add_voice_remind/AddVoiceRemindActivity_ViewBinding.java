/*
 * Binds the reminder screen's views: three KeyValueView rows, the time button and seven day
 * labels. Button clicks go to onTimeClick. unbind clears every field, detaches the click listener
 * and may run only once; afterwards this binding holds no reference to the activity or the button.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.KeyValueView;

public class AddVoiceRemindActivity_ViewBinding implements Unbinder {
  private AddVoiceRemindActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewbtn_alarm_time;

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(AddVoiceRemindActivity target) {
    // Uses the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVoiceRemindActivity_ViewBinding(final AddVoiceRemindActivity target, View source) {
    this.target = target;

    View view;
    target.kvvFlag = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_flag, "field 'kvvFlag'", KeyValueView.class);
    target.kvvRepetition = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_repetition, "field 'kvvRepetition'", KeyValueView.class);
    target.kvvTime = Utils.findRequiredViewAsType(source, R.id.add_voice_remind_kvv_time, "field 'kvvTime'", KeyValueView.class);
    // Found as a plain View first because the same view also gets the click listener. The error
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btn_alarm_time, "field 'btnAlarmTime' and method 'onTimeClick'");
    // Throws if the view found is not a TextView.
    target.btnAlarmTime = Utils.castView(view, R.id.btn_alarm_time, "field 'btnAlarmTime'", TextView.class);
    viewbtn_alarm_time = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread runs
    // again, so a fast double tap reaches onTimeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick(p0);
      }
    });
    // All seven day labels are required. A layout missing any of them makes this constructor
    // throw.
    target.day1 = Utils.findRequiredViewAsType(source, R.id.day1, "field 'day1'", TextView.class);
    target.day2 = Utils.findRequiredViewAsType(source, R.id.day2, "field 'day2'", TextView.class);
    target.day3 = Utils.findRequiredViewAsType(source, R.id.day3, "field 'day3'", TextView.class);
    target.day4 = Utils.findRequiredViewAsType(source, R.id.day4, "field 'day4'", TextView.class);
    target.day5 = Utils.findRequiredViewAsType(source, R.id.day5, "field 'day5'", TextView.class);
    target.day6 = Utils.findRequiredViewAsType(source, R.id.day6, "field 'day6'", TextView.class);
    target.day7 = Utils.findRequiredViewAsType(source, R.id.day7, "field 'day7'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVoiceRemindActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvvFlag = null;
    target.kvvRepetition = null;
    target.kvvTime = null;
    target.btnAlarmTime = null;
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.day6 = null;
    target.day7 = null;

    // The listener is removed after the fields are cleared. The view field is still set at this
    // point, so this cannot fail on a first unbind.
    viewbtn_alarm_time.setOnClickListener(null);
    viewbtn_alarm_time = null;
  }
}
