/*
 * Binds VideoCallActivity's views. The constructor finds each required view by id under source,
 * stores it in the matching target field, and hooks btn_renew and f_video_call to
 * target.onVideoClick; unbind reverses all of this. unbind may be called once, and afterwards the
 * target fields are null.
 */
package com.midezo.deviceinfo.activity.video_call;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.makeramen.roundedimageview.RoundedImageView;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View btnRenewView;

  private View fbVideoCallView;

  @UiThread
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    // Searches from the window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description appears in the error message.
    target.rivVideoHeader = Utils.findRequiredViewAsType(source, R.id.riv_video_header, "field 'rivVideoHeader'", RoundedImageView.class);
    target.tvNickVideo = Utils.findRequiredViewAsType(source, R.id.tv_video_nick, "field 'tvNickVideo'", TextView.class);
    target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overtime, "field 'tvOverTime'", TextView.class);
    target.llReNew = Utils.findRequiredViewAsType(source, R.id.ll_renew, "field 'llReNew'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_renew, "field 'btnRenew' and method 'onVideoClick'");
    target.btnRenew = Utils.castView(view, R.id.btn_renew, "field 'btnRenew'", LinearLayout.class);
    // The raw view is kept so that unbind can remove its click listener.
    btnRenewView = view;
    // Both clickable views call the same onVideoClick through a debouncing listener and pass along
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_video_call, "field 'fbVideoCall' and method 'onVideoClick'");
    target.fbVideoCall = Utils.castView(view, R.id.f_video_call, "field 'fbVideoCall'", FilletButton.class);
    fbVideoCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVideoClick(p0);
      }
    });
    target.rvFamilyVideo = Utils.findRequiredViewAsType(source, R.id.rv_family_video_list, "field 'rvFamilyVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivVideoHeader = null;
    target.tvNickVideo = null;
    target.tvOverTime = null;
    target.llReNew = null;
    target.btnRenew = null;
    target.fbVideoCall = null;
    target.rvFamilyVideo = null;

    // Removing the listeners means the views no longer call into the released target.
    btnRenewView.setOnClickListener(null);
    btnRenewView = null;
    fbVideoCallView.setOnClickListener(null);
    fbVideoCallView = null;
  }
}
