/*
 * Binds AgoraVideoCallActivity's layout views into its fields and routes their clicks to its
 * handler methods, then undoes all of it in unbind. The constructor must run on the UI thread
 * after the content view is set, because every lookup is required and throws if an id is missing
 * or has the wrong type. Clickable views are also kept in private fields so unbind can detach
 * their listeners after nulling the activity's fields. unbind works once: a second call throws
 * IllegalStateException.
 */
package com.midezo.deviceinfo.activity.video_call.agora;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.customview.MyDragFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public class AgoraVideoCallActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target is how a repeated unbind is detected.
   */
  private AgoraVideoCallActivity target;
  /**
   * These private view fields exist so unbind can remove listeners; they hold the same View
   * objects that are stored in the target's fields.
   */
  private View largeWindowView;
  private View ivCallInPickUpView;
  private View ivCallInHandUpView;
  private View ivCallOutHandUpView;
  private View ivHandDownView;
  private View ivMuteAudioView;
  private View ivSwitvhCameraView;

  @UiThread
  public AgoraVideoCallActivity_ViewBinding(AgoraVideoCallActivity target) {
    // Uses the window's decor view as the search root, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgoraVideoCallActivity_ViewBinding(final AgoraVideoCallActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast into the field,
    // remembered, then given a listener.
    View view;
    // The description string appears only in the exception message thrown when the id is absent or
    // the cast fails.
    view = Utils.findRequiredView(source, R.id.largeWindow, "field 'largeWindow' and method 'onRemoteClick'");
    target.largeWindow = Utils.castView(view, R.id.largeWindow, "field 'largeWindow'", FrameLayout.class);
    largeWindowView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onRemoteClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoteClick();
      }
    });
    // Views with no click handler are found and type-checked in one call and are not remembered
    // here.
    target.smallWindow = Utils.findRequiredViewAsType(source, R.id.smallWindow, "field 'smallWindow'", MyDragFrameLayout.class);
    target.callConnectingLayout = Utils.findRequiredViewAsType(source, R.id.call_connecting_layout, "field 'callConnectingLayout'", RelativeLayout.class);
    target.llControlOption = Utils.findRequiredViewAsType(source, R.id.ll_control_option, "field 'llControlOption'", LinearLayout.class);
    target.tvCallTimer = Utils.findRequiredViewAsType(source, R.id.tv_call_timer, "field 'tvCallTimer'", TextView.class);
    target.callInLayout = Utils.findRequiredViewAsType(source, R.id.call_in_layout, "field 'callInLayout'", RelativeLayout.class);
    target.rivCallInHeader = Utils.findRequiredViewAsType(source, R.id.rtv_call_in_header, "field 'rivCallInHeader'", RoundedImageView.class);
    // The incoming-call pick-up and hang-up buttons call handlers that take no arguments.
    view = Utils.findRequiredView(source, R.id.iv_video_call_in_pick_up, "field 'ivCallInPickUp' and method 'onCallInPickUp'");
    target.ivCallInPickUp = Utils.castView(view, R.id.iv_video_call_in_pick_up, "field 'ivCallInPickUp'", ImageView.class);
    ivCallInPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInPickUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_call_in_hand_up, "field 'ivCallInHandUp' and method 'onCallInHandUp'");
    target.ivCallInHandUp = Utils.castView(view, R.id.iv_video_call_in_hand_up, "field 'ivCallInHandUp'", ImageView.class);
    ivCallInHandUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallInHandUp();
      }
    });
    target.tvCallInTitle = Utils.findRequiredViewAsType(source, R.id.tv_call_in_title, "field 'tvCallInTitle'", TextView.class);
    target.callOutLayout = Utils.findRequiredViewAsType(source, R.id.call_out_layout, "field 'callOutLayout'", RelativeLayout.class);
    target.rivCallOutHeader = Utils.findRequiredViewAsType(source, R.id.rtv_call_out_header, "field 'rivCallOutHeader'", RoundedImageView.class);
    // Button on the outgoing-call layout; a click calls onAppHandUp.
    view = Utils.findRequiredView(source, R.id.iv_video_call_out_hand_out, "field 'ivCallOutHandUp' and method 'onAppHandUp'");
    target.ivCallOutHandUp = Utils.castView(view, R.id.iv_video_call_out_hand_out, "field 'ivCallOutHandUp'", ImageView.class);
    ivCallOutHandUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppHandUp();
      }
    });
    target.tvCallOutTitle = Utils.findRequiredViewAsType(source, R.id.tv_call_out_title, "field 'tvCallOutTitle'", TextView.class);
    // These last three handlers receive the clicked view as their argument, unlike the ones above.
    view = Utils.findRequiredView(source, R.id.iv_video_hand_down, "field 'ivHandDown' and method 'onEncCallClicked'");
    target.ivHandDown = Utils.castView(view, R.id.iv_video_hand_down, "field 'ivHandDown'", ImageView.class);
    ivHandDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEncCallClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_mute_audio, "field 'ivMuteAudio' and method 'onLocalAudioMuteClicked'");
    target.ivMuteAudio = Utils.castView(view, R.id.iv_video_mute_audio, "field 'ivMuteAudio'", ImageView.class);
    ivMuteAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalAudioMuteClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_switch_camera, "field 'ivSwitvhCamera' and method 'onSwitchCameraClicked'");
    target.ivSwitvhCamera = Utils.castView(view, R.id.iv_video_switch_camera, "field 'ivSwitvhCamera'", ImageView.class);
    ivSwitvhCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgoraVideoCallActivity target = this.target;
    // The target is read into a local and cleared first, so any later call fails here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references even if it outlives its views.
    target.largeWindow = null;
    target.smallWindow = null;
    target.callConnectingLayout = null;
    target.llControlOption = null;
    target.tvCallTimer = null;
    target.callInLayout = null;
    target.rivCallInHeader = null;
    target.ivCallInPickUp = null;
    target.ivCallInHandUp = null;
    target.tvCallInTitle = null;
    target.callOutLayout = null;
    target.rivCallOutHeader = null;
    target.ivCallOutHandUp = null;
    target.tvCallOutTitle = null;
    target.ivHandDown = null;
    target.ivMuteAudio = null;
    target.ivSwitvhCamera = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener's captured reference.
    largeWindowView.setOnClickListener(null);
    largeWindowView = null;
    ivCallInPickUpView.setOnClickListener(null);
    ivCallInPickUpView = null;
    ivCallInHandUpView.setOnClickListener(null);
    ivCallInHandUpView = null;
    ivCallOutHandUpView.setOnClickListener(null);
    ivCallOutHandUpView = null;
    ivHandDownView.setOnClickListener(null);
    ivHandDownView = null;
    ivMuteAudioView.setOnClickListener(null);
    ivMuteAudioView = null;
    ivSwitvhCameraView.setOnClickListener(null);
    ivSwitvhCameraView = null;
  }
}
