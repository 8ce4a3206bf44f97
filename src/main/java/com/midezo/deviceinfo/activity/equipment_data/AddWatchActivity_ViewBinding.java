/*
 * Binds AddWatchActivity's view fields to views in its layout and routes taps on eleven of them to
 * the activity's optionClick. The constructor looks up each required view by id and checks its
 * type. It also keeps a separate reference to every clickable view so that unbind can later remove
 * its listener. unbind must run exactly once: it clears every field on the activity, detaches the
 * listeners and forgets the activity, and a second call throws.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.makeramen.roundedimageview.RoundedImageView;

public class AddWatchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is the only sign that a
   * repeated unbind has happened.
   */
  private AddWatchActivity target;

  /**
   * Each clickable view is kept here as well as in the activity's field, because unbind nulls the
   * activity's fields before it detaches the listeners.
   */
  private View viewiv_return;

  private View viewll_watch_msg_return;

  private View viewfb_watch_unbind;

  private View viewll_edit;

  private View viewll_qrcode;

  private View viewmine_msg_riv_head;

  private View viewrl_watch_relation;

  private View viewll_save;

  private View viewll_add_watch;

  private View viewll_finish_data;

  private View viewll_child_head;

  /**
   * Binds against the window's decor view, so every id is searched for through the activity's
   * whole view tree.
   */
  @UiThread
  public AddWatchActivity_ViewBinding(AddWatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from the source tree, or bound to the wrong view type, fails here with the
   * field's name in the message, so the activity never holds a half-bound set of views.
   */
  @UiThread
  public AddWatchActivity_ViewBinding(final AddWatchActivity target, View source) {
    this.target = target;

    // Holds each clickable view from its lookup, through its cast, to the point where its listener
    // is set.
    View view;
    // Display-only views: each is looked up and cast to its type, and no listener is attached.
    target.tvRightControl = Utils.findRequiredViewAsType(source, R.id.tv_right_control, "field 'tvRightControl'", TextView.class);
    target.watchDataTitle = Utils.findRequiredViewAsType(source, R.id.watch_data_title, "field 'watchDataTitle'", TextView.class);
    target.rivChildHeader = Utils.findRequiredViewAsType(source, R.id.riv_child_head, "field 'rivChildHeader'", RoundedImageView.class);
    target.llRightControl = Utils.findRequiredViewAsType(source, R.id.ll_right_control, "field 'llRightControl'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.rlToolWatch = Utils.findRequiredViewAsType(source, R.id.rl_tool_watch, "field 'rlToolWatch'", RelativeLayout.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.llBottonControl = Utils.findRequiredViewAsType(source, R.id.ll_bottom_control, "field 'llBottonControl'", LinearLayout.class);
    target.llWatchMsg = Utils.findRequiredViewAsType(source, R.id.ll_watch_msg, "field 'llWatchMsg'", LinearLayout.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.kvWatchName = Utils.findRequiredViewAsType(source, R.id.kv_watch_name, "field 'kvWatchName'", KeyValueView.class);
    target.kvWatchSeX = Utils.findRequiredViewAsType(source, R.id.kv_watch_sex, "field 'kvWatchSeX'", KeyValueView.class);
    target.kvWatchBirthday = Utils.findRequiredViewAsType(source, R.id.kv_watch_birthday, "field 'kvWatchBirthday'", KeyValueView.class);
    target.kvWatchPhoneNumber = Utils.findRequiredViewAsType(source, R.id.kv_watch_phone_num, "field 'kvWatchPhoneNumber'", KeyValueView.class);
    target.kvWatchHeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_height, "field 'kvWatchHeight'", KeyValueView.class);
    target.kvWatchWeight = Utils.findRequiredViewAsType(source, R.id.kv_watch_weight, "field 'kvWatchWeight'", KeyValueView.class);
    target.llChildMsg = Utils.findRequiredViewAsType(source, R.id.ll_child_msg, "field 'llChildMsg'", LinearLayout.class);
    target.rivWatchRelation = Utils.findRequiredViewAsType(source, R.id.riv_watch_relation, "field 'rivWatchRelation'", RoundedImageView.class);
    target.relationNickTv = Utils.findRequiredViewAsType(source, R.id.relation_nick_tv, "field 'relationNickTv'", TextView.class);
    // The description names both the field and optionClick, so a missing view reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'optionClick'");
    // castView checks that the found view really is an ImageView before it is stored on the
    // activity.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewiv_return = view;
    // After one debounced click, further clicks on any debounced view are ignored until the main
    // thread runs the re-enable that the listener posts. A quick double tap therefore calls
    // optionClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same optionClick and passes the tapped view, which is the
        // only hint of which control was hit.
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn' and method 'optionClick'");
    target.llWatchMsgReturn = Utils.castView(view, R.id.ll_watch_msg_return, "field 'llWatchMsgReturn'", LinearLayout.class);
    viewll_watch_msg_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // The unbind button is bound as a FilletButton; the cast fails if the layout holds another
    // type at this id.
    view = Utils.findRequiredView(source, R.id.fb_watch_unbind, "field 'fbWatchUnbind' and method 'optionClick'");
    target.fbWatchUnbind = Utils.castView(view, R.id.fb_watch_unbind, "field 'fbWatchUnbind'", FilletButton.class);
    viewfb_watch_unbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "field 'llEdit' and method 'optionClick'");
    target.llEdit = Utils.castView(view, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    viewll_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "field 'llQrCode' and method 'optionClick'");
    target.llQrCode = Utils.castView(view, R.id.ll_qrcode, "field 'llQrCode'", LinearLayout.class);
    viewll_qrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // The childHeader field binds mine_msg_riv_head, which is a different view from
    // rivChildHeader, bound to riv_child_head above.
    view = Utils.findRequiredView(source, R.id.mine_msg_riv_head, "field 'childHeader' and method 'optionClick'");
    target.childHeader = Utils.castView(view, R.id.mine_msg_riv_head, "field 'childHeader'", RoundedImageView.class);
    viewmine_msg_riv_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_watch_relation, "field 'rlWatchRelation' and method 'optionClick'");
    target.rlWatchRelation = Utils.castView(view, R.id.rl_watch_relation, "field 'rlWatchRelation'", RelativeLayout.class);
    viewrl_watch_relation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'optionClick'");
    target.llSave = Utils.castView(view, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    viewll_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_watch, "field 'llAddWatch' and method 'optionClick'");
    target.llAddWatch = Utils.castView(view, R.id.ll_add_watch, "field 'llAddWatch'", LinearLayout.class);
    viewll_add_watch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish_data, "field 'llFinishData' and method 'optionClick'");
    target.llFinishData = Utils.castView(view, R.id.ll_finish_data, "field 'llFinishData'", LinearLayout.class);
    viewll_finish_data = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
    // This is the last clickable view. All eleven follow the same find, cast, keep and listen
    // steps, and unbind undoes each of them.
    view = Utils.findRequiredView(source, R.id.ll_child_head, "field 'llChildHeader' and method 'optionClick'");
    target.llChildHeader = Utils.castView(view, R.id.ll_child_head, "field 'llChildHeader'", LinearLayout.class);
    viewll_child_head = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.optionClick(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind has to call this method so that the fields and listeners are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddWatchActivity target = this.target;
    // A second unbind finds the target already null and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so any later call sees the bindings as gone.
    this.target = null;

    // Every view field on the activity is nulled, so the activity no longer holds references to
    // its views.
    target.llEdit = null;
    target.llSave = null;
    target.tvRightControl = null;
    target.llAddWatch = null;
    target.llChildHeader = null;
    target.llFinishData = null;
    target.watchDataTitle = null;
    target.rivChildHeader = null;
    target.childHeader = null;
    target.llRightControl = null;
    target.ivEdit = null;
    target.rlToolWatch = null;
    target.ivReturn = null;
    target.ivSave = null;
    target.llBottonControl = null;
    target.llWatchMsg = null;
    target.ivQrCode = null;
    target.llQrCode = null;
    target.fbWatchUnbind = null;
    target.kvWatchName = null;
    target.kvWatchSeX = null;
    target.kvWatchBirthday = null;
    target.kvWatchPhoneNumber = null;
    target.kvWatchHeight = null;
    target.kvWatchWeight = null;
    target.rlWatchRelation = null;
    target.llChildMsg = null;
    target.llWatchMsgReturn = null;
    target.rivWatchRelation = null;
    target.relationNickTv = null;

    // Listeners are removed through the kept references because the activity's fields are already
    // null. Removing them also drops the anonymous listeners, which each hold the activity.
    viewiv_return.setOnClickListener(null);
    viewiv_return = null;
    viewll_watch_msg_return.setOnClickListener(null);
    viewll_watch_msg_return = null;
    viewfb_watch_unbind.setOnClickListener(null);
    viewfb_watch_unbind = null;
    viewll_edit.setOnClickListener(null);
    viewll_edit = null;
    viewll_qrcode.setOnClickListener(null);
    viewll_qrcode = null;
    viewmine_msg_riv_head.setOnClickListener(null);
    viewmine_msg_riv_head = null;
    viewrl_watch_relation.setOnClickListener(null);
    viewrl_watch_relation = null;
    viewll_save.setOnClickListener(null);
    viewll_save = null;
    viewll_add_watch.setOnClickListener(null);
    viewll_add_watch = null;
    viewll_finish_data.setOnClickListener(null);
    viewll_finish_data = null;
    viewll_child_head.setOnClickListener(null);
    viewll_child_head = null;
  }
}
