/*
 * ButterKnife binding for FeedbackActivity: looks up the two text fields and the submit button,
 * and hooks the button to submit. unbind clears all of these again.
 */
package com.dorrelix.mine.function.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.mine.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View submitClickView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Searches the whole window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id, with the field's name in the message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etContent'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_feedback_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'submit'");
    submitClickView = view;
    // DebouncingOnClickListener drops further taps until the next frame, so a fast double tap does
    // not send the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etEmail = null;

    // Removing the listener means the button no longer holds the activity.
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
