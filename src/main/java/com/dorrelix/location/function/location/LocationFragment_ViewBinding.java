/*
 * Binds LocationFragment's view fields and click handlers from the fragment's root view and reads
 * one string resource from that view's context. Nine clickable views are each wired to their own
 * fragment method. Each view is also kept in a field here, so unbind can detach its listener after
 * nulling every bound field on the fragment.
 */
package com.dorrelix.location.function.location;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrelix.location.R;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  /**
   * Each of these nine fields keeps one clickable view after binding; unbind uses it to clear the
   * listener that calls the matching fragment method.
   */
  private View deviceLocationView;

  private View userLocationView;

  private View chuildLocationView;

  private View cardLocationView;

  private View cardRadiusView;

  private View cardHistoryView;

  private View llNaviView;

  private View locationAddView;

  private View locationSubtractView;

  /**
   * Must run after the fragment's layout is inflated, with source as its root. Each lookup is
   * required: a missing id, or a view of the wrong class, throws IllegalStateException with the
   * quoted field description.
   */
  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    // The cast decides the type: this id must be a TextView or a subclass in the layout, whatever
    // the field name suggests.
    target.mIvRails = Utils.findRequiredViewAsType(source, R.id.iv_rails, "field 'mIvRails'", TextView.class);
    target.mIvLocus = Utils.findRequiredViewAsType(source, R.id.iv_locus, "field 'mIvLocus'", TextView.class);
    target.iv_electric = Utils.findRequiredViewAsType(source, R.id.iv_electric, "field 'iv_electric'", ImageView.class);
    target.tv_electric = Utils.findRequiredViewAsType(source, R.id.tv_electric, "field 'tv_electric'", TextView.class);
    // The description names both the field and the method, so a lookup failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.iv_device_location, "field 'mIvDeviceLocation' and method 'getDeviceLocation'");
    target.mIvDeviceLocation = Utils.castView(view, R.id.iv_device_location, "field 'mIvDeviceLocation'", TextView.class);
    deviceLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler calls the fragment method with no arguments; the clicked view is not passed
        // on.
        target.getDeviceLocation();
      }
    });
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.balnk_v = Utils.findRequiredView(source, R.id.view_fragment, "field 'balnk_v'");
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_location_device, "field 'tv_device'", TextView.class);
    target.iv_title_right = Utils.findRequiredViewAsType(source, R.id.iv_location_device_right, "field 'iv_title_right'", ImageView.class);
    target.ivLocationType = Utils.findRequiredViewAsType(source, R.id.iv_location_type, "field 'ivLocationType'", ImageView.class);
    target.tvLocationProblem = Utils.findRequiredViewAsType(source, R.id.tv_location_problem, "field 'tvLocationProblem'", TextView.class);
    target.tvLoactionMsg = Utils.findRequiredViewAsType(source, R.id.tv_loaction_msg, "field 'tvLoactionMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_location, "field 'ivUserLocation' and method 'getUserLocation'");
    target.ivUserLocation = Utils.castView(view, R.id.iv_user_location, "field 'ivUserLocation'", ImageView.class);
    userLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getUserLocation();
      }
    });
    // This view calls getChuildLocation, while the card bound further down calls getChildLocation;
    // they are two separate fragment methods.
    view = Utils.findRequiredView(source, R.id.iv_chuild_location, "field 'ivChuildLocation' and method 'getChuildLocation'");
    target.ivChuildLocation = Utils.castView(view, R.id.iv_chuild_location, "field 'ivChuildLocation'", ImageView.class);
    chuildLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getChuildLocation();
      }
    });
    // Bound without a click handler; the fragment decides when it shows.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_wait, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.card_btn_location, "field 'cardLocation' and method 'getChildLocation'");
    target.cardLocation = Utils.castView(view, R.id.card_btn_location, "field 'cardLocation'", CardView.class);
    cardLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.getChildLocation();
      }
    });
    // Clicks on this card go to jump2RailsList, and the card below goes to jump2LocusList; each
    // card has its own listener.
    view = Utils.findRequiredView(source, R.id.card_btn_radius, "field 'cardRadius' and method 'jump2RailsList'");
    target.cardRadius = Utils.castView(view, R.id.card_btn_radius, "field 'cardRadius'", CardView.class);
    cardRadiusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jump2RailsList();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_btn_history, "field 'cardHistory' and method 'jump2LocusList'");
    target.cardHistory = Utils.castView(view, R.id.card_btn_history, "field 'cardHistory'", CardView.class);
    cardHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.jump2LocusList();
      }
    });
    // Field and method share the name ll_navi. The view must be a CardView for the cast to
    // succeed.
    view = Utils.findRequiredView(source, R.id.ll_navi, "field 'll_navi' and method 'll_navi'");
    target.ll_navi = Utils.castView(view, R.id.ll_navi, "field 'll_navi'", CardView.class);
    llNaviView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ll_navi();
      }
    });
    // The views bound from here to the zoom buttons only fill fields and get no listeners, so
    // unbind just nulls them.
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", TextView.class);
    target.tvLocationBattery = Utils.findRequiredViewAsType(source, R.id.tv_location_battery, "field 'tvLocationBattery'", TextView.class);
    target.ivLocationBattery = Utils.findRequiredViewAsType(source, R.id.iv_location_battery, "field 'ivLocationBattery'", ImageView.class);
    target.rlLocationData = Utils.findRequiredViewAsType(source, R.id.rl_location_data, "field 'rlLocationData'", RelativeLayout.class);
    target.llLocationTime = Utils.findRequiredViewAsType(source, R.id.ll_location_time, "field 'llLocationTime'", LinearLayout.class);
    target.llLocationBattery = Utils.findRequiredViewAsType(source, R.id.ll_location_battery, "field 'llLocationBattery'", LinearLayout.class);
    target.rlLocationMsg = Utils.findRequiredViewAsType(source, R.id.rl_location_msg, "field 'rlLocationMsg'", RelativeLayout.class);
    target.rlLocationTint = Utils.findRequiredViewAsType(source, R.id.rl_location_tint, "field 'rlLocationTint'", RelativeLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivShoolRails = Utils.findRequiredViewAsType(source, R.id.iv_school_rails, "field 'ivShoolRails'", ImageView.class);
    target.ivHistory = Utils.findRequiredViewAsType(source, R.id.iv_history, "field 'ivHistory'", ImageView.class);
    // The add and reduction buttons each call a separate fragment method, and each gets its own
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_location_grade_add, "field 'ivLocationAdd' and method 'setLocationGradeAdd'");
    target.ivLocationAdd = Utils.castView(view, R.id.iv_location_grade_add, "field 'ivLocationAdd'", ImageView.class);
    locationAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLocationGradeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract' and method 'setLocationGradeReduction'");
    target.ivLocationSubtract = Utils.castView(view, R.id.iv_location_grade_reduction, "field 'ivLocationSubtract'", ImageView.class);
    locationSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setLocationGradeReduction();
      }
    });
    // The text and layout fields bound from here to the end of the view lookups are also passive
    // and get no listeners.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvRails = Utils.findRequiredViewAsType(source, R.id.tv_rails, "field 'tvRails'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.rlRootLocation = Utils.findRequiredViewAsType(source, R.id.rl_root_location, "field 'rlRootLocation'", RelativeLayout.class);
    target.llCardLocation = Utils.findRequiredViewAsType(source, R.id.ll_card_location, "field 'llCardLocation'", LinearLayout.class);
    target.llCardLocus = Utils.findRequiredViewAsType(source, R.id.ll_card_locus, "field 'llCardLocus'", LinearLayout.class);
    target.llCardRails = Utils.findRequiredViewAsType(source, R.id.ll_card_rails, "field 'llCardRails'", LinearLayout.class);
    // Read from the source view's context, so the string follows the resource configuration in
    // force when binding runs.
    Context context = source.getContext();
    Resources res = context.getResources();
    // A plain String rather than a view, so unbind leaves it in place.
    target.mStrLoadingLocation = res.getString(R.string.module_location_loading);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // A null target means unbind already ran; a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view lets the fragment, which can outlive its view hierarchy, stop
    // holding views that are being destroyed.
    target.mIvRails = null;
    target.mIvLocus = null;
    target.iv_electric = null;
    target.tv_electric = null;
    target.mIvDeviceLocation = null;
    target.balnk_v = null;
    target.tv_device = null;
    target.iv_title_right = null;
    target.ivLocationType = null;
    target.tvLocationProblem = null;
    target.tvLoactionMsg = null;
    target.ivUserLocation = null;
    target.ivChuildLocation = null;
    target.progressBar = null;
    target.cardLocation = null;
    target.cardRadius = null;
    target.cardHistory = null;
    target.ll_navi = null;
    target.tvLocationType = null;
    target.tvLocationTime = null;
    target.tvLocationBattery = null;
    target.ivLocationBattery = null;
    target.rlLocationData = null;
    target.llLocationTime = null;
    target.llLocationBattery = null;
    target.rlLocationMsg = null;
    target.rlLocationTint = null;
    target.ivLocation = null;
    target.ivShoolRails = null;
    target.ivHistory = null;
    target.ivLocationAdd = null;
    target.ivLocationSubtract = null;
    target.tvLocation = null;
    target.tvRails = null;
    target.tvHistory = null;
    target.rlRootLocation = null;
    target.llCardLocation = null;
    target.llCardLocus = null;
    target.llCardRails = null;

    // Listeners are detached in the same order they were attached, so no click can reach the
    // fragment after its fields are null.
    deviceLocationView.setOnClickListener(null);
    deviceLocationView = null;
    userLocationView.setOnClickListener(null);
    userLocationView = null;
    chuildLocationView.setOnClickListener(null);
    chuildLocationView = null;
    cardLocationView.setOnClickListener(null);
    cardLocationView = null;
    cardRadiusView.setOnClickListener(null);
    cardRadiusView = null;
    cardHistoryView.setOnClickListener(null);
    cardHistoryView = null;
    llNaviView.setOnClickListener(null);
    llNaviView = null;
    locationAddView.setOnClickListener(null);
    locationAddView = null;
    locationSubtractView.setOnClickListener(null);
    locationSubtractView = null;
  }
}
