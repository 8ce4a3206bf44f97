/*
 * Binds the activity's reminder ListView from its layout and clears the field again on unbind. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run. A missing or wrongly typed view fails at once inside findRequiredViewAsType.
 */
package com.midezo.deviceinfo.activity.voice_remind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;

public class VoiceRemindActivity_ViewBinding implements Unbinder {
  private VoiceRemindActivity target;

  @UiThread
  public VoiceRemindActivity_ViewBinding(VoiceRemindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceRemindActivity_ViewBinding(final VoiceRemindActivity target, View source) {
    this.target = target;

    target.lvVoiceRemind = Utils.findRequiredViewAsType(source, R.id.lv_voice_remind, "field 'lvVoiceRemind'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceRemindActivity target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVoiceRemind = null;
  }
}
