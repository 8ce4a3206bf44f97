/*
 * Drives the location card from the watch and user chosen in DataCache. When the view is created
 * it resets the card and asks the server, through LocationNetApi, for the watch's last place and
 * its battery in two separate requests, keeping the answered place in mLastLocation for
 * re-showing, navigation and restoring the line after a wait. The button actions (fences, today's
 * track, locate now, own place, zoom grade) each check the cached device and user before asking
 * the server. Every request goes through request() and is answered by an Answer, which clears the
 * waiting state; views are touched only while unbinder is set.
 */
package com.dorrelix.location.function.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorrelix.location.R;
import com.dorrelix.location.bean.BatteryResponse;
import com.dorrelix.location.bean.Locus;
import com.dorrelix.location.bean.Rails;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.retrofit.LocationNetApi;
import com.dorrelix.location.retrofit.response.LastLocationResponse;
import com.dorrelix.location.retrofit.response.LocusResponse;
import com.dorrelix.location.retrofit.response.RailsListResponse;
import com.dorrelix.location.utils.NaviUtils;
import com.dorrelix.location.utils.RxPermissionUtils;
import com.dorrelix.location.utils.Staits;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.RxSubscriber;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The location card of the home tab: the chosen watch's last place, its time and the watch's
 * battery; locating the child now, the user's own place, navigation to the child, the fences and
 * today's track (replayed by DrawPathActivity over a screenshot of this card).
 */
public class LocationFragment extends BaseFragment {

    /** The most places of a day's track asked for at once. */
    private static final int LOCUS_NUM = 100;
    /** The zoom grades the card steps through. */
    private static final int GRADE_MIN = 3;
    private static final int GRADE_MAX = 19;

    @BindView(R.id.iv_rails)
    TextView mIvRails;
    @BindView(R.id.iv_locus)
    TextView mIvLocus;
    @BindView(R.id.iv_electric)
    ImageView iv_electric;
    @BindView(R.id.tv_electric)
    TextView tv_electric;
    @BindView(R.id.iv_device_location)
    TextView mIvDeviceLocation;
    @BindView(R.id.view_fragment)
    View balnk_v;
    @BindView(R.id.tv_location_device)
    TextView tv_device;
    @BindView(R.id.iv_location_device_right)
    ImageView iv_title_right;
    @BindView(R.id.iv_location_type)
    ImageView ivLocationType;
    @BindView(R.id.tv_location_problem)
    TextView tvLocationProblem;
    @BindView(R.id.tv_loaction_msg)
    TextView tvLoactionMsg;
    @BindView(R.id.iv_user_location)
    ImageView ivUserLocation;
    @BindView(R.id.iv_chuild_location)
    ImageView ivChuildLocation;
    @BindView(R.id.pb_wait)
    ProgressBar progressBar;
    @BindView(R.id.card_btn_location)
    CardView cardLocation;
    @BindView(R.id.card_btn_radius)
    CardView cardRadius;
    @BindView(R.id.card_btn_history)
    CardView cardHistory;
    @BindView(R.id.ll_navi)
    CardView ll_navi;
    @BindView(R.id.tv_location_type)
    TextView tvLocationType;
    @BindView(R.id.tv_location_time)
    TextView tvLocationTime;
    @BindView(R.id.tv_location_battery)
    TextView tvLocationBattery;
    @BindView(R.id.iv_location_battery)
    ImageView ivLocationBattery;
    @BindView(R.id.rl_location_data)
    RelativeLayout rlLocationData;
    @BindView(R.id.ll_location_time)
    LinearLayout llLocationTime;
    @BindView(R.id.ll_location_battery)
    LinearLayout llLocationBattery;
    @BindView(R.id.rl_location_msg)
    RelativeLayout rlLocationMsg;
    @BindView(R.id.rl_location_tint)
    RelativeLayout rlLocationTint;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_school_rails)
    ImageView ivShoolRails;
    @BindView(R.id.iv_history)
    ImageView ivHistory;
    @BindView(R.id.iv_location_grade_add)
    ImageView ivLocationAdd;
    @BindView(R.id.iv_location_grade_reduction)
    ImageView ivLocationSubtract;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_rails)
    TextView tvRails;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_root_location)
    RelativeLayout rlRootLocation;
    @BindView(R.id.ll_card_location)
    LinearLayout llCardLocation;
    @BindView(R.id.ll_card_locus)
    LinearLayout llCardLocus;
    @BindView(R.id.ll_card_rails)
    LinearLayout llCardRails;
    @BindString(R.string.module_location_loading)
    String mStrLoadingLocation;

    /**
     * Source of the chosen watch and the signed-in user, read again on every action so that a
     * change of watch is picked up.
     */
    private DataCache dataCache;
    /**
     * Built once in onCreate against BaseUrl.getUrl() and used for every server call of the card.
     */
    private LocationNetApi netApi;
    /**
     * Non-null exactly while the views are bound: set in onCreateView and cleared in
     * onDestroyView; paths that may run outside that span check it first.
     */
    private Unbinder unbinder;
    /** The watch's last place as the server gave it, null until it has. */
    private LastLocationResponse mLastLocation;
    /**
     * Zoom grade, kept within GRADE_MIN..GRADE_MAX; it starts at 16.
     */
    private int mLocationGrade = 16;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataCache = MyApplication.getAppComponent().getDataCache();
        // The API object is created once per fragment instance, so it keeps the base URL that was
        // current at onCreate.
        netApi = MyApplication.getAppComponent().provideRetrofit().baseUrl(BaseUrl.getUrl()).build()
                .create(LocationNetApi.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_location_fragment_location, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the zoom buttons' enabled state before the first load; at the starting grade of 16
        // both are enabled.
        showGrade();
        refreshLocationMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting unbinder to null makes refreshLocationMessage and showUserLocation return early
        // instead of touching views that are no longer bound.
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * Shows the chosen watch again: its name, and its last place, time and battery from the server.
     */
    public void refreshLocationMessage() {
        // Being public, this can be called before the view exists or after it is gone, when there
        // is nothing to show into.
        if (unbinder == null) {
            return;
        }
        // Forgetting the old place makes getChuildLocation ask the server again and ll_navi
        // refuse, instead of using the previous watch's place.
        mLastLocation = null;
        progressBar.setVisibility(View.GONE);
        rlLocationData.setVisibility(View.GONE);
        tvLoactionMsg.setText("");
        DeviceInfo device = dataCache.getDevice();
        // With no watch chosen, only the name line changes and no request is made.
        if (device == null) {
            tv_device.setText(R.string.module_location_no_device);
            return;
        }
        tv_device.setText(device.getName());
        getDeviceLocation();
    }

    /**
     * Asks the server for the watch's last place, time and battery.
     */
    void getDeviceLocation() {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        if (device == null || user == null) {
            ToastUtil.toastShort(R.string.module_location_no_device);
            return;
        }
        // The place and the battery are separate requests; each fills its own views when it
        // answers, in whichever order the answers come.
        queryLastLocus(device, user);
        request(netApi.queryBattery(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken(), "battery"))
                .subscribe(new Answer<BatteryResponse>() {
                    @Override
                    public void onNormal(BatteryResponse response) {
                        // The percentage fills the resource's placeholder, so a battery of 80
                        // yields the resource text with 80 in it; both battery labels show the
                        // same text.
                        String battery = getString(R.string.module_location_battery, response.getBattery());
                        tvLocationBattery.setText(battery);
                        tv_electric.setText(battery);
                    }
                });
    }

    private void queryLastLocus(DeviceInfo device, UserInfo user) {
        request(netApi.queryLastLocus(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken()))
                .subscribe(new Answer<LastLocationResponse>() {
                    @Override
                    public void onNormal(LastLocationResponse response) {
                        // Stored before the views are filled, so later actions and Answer.answered
                        // use the newest place.
                        mLastLocation = response;
                        rlLocationData.setVisibility(View.VISIBLE);
                        tvLocationType.setText(response.getType());
                        // The timestamp is multiplied by 1000 because Date takes milliseconds, so
                        // a timestamp of 60 becomes 60 000 ms; it is shown in the phone's own time
                        // zone and locale.
                        tvLocationTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                .format(new Date(response.getTimestamp() * 1000)));
                        tvLoactionMsg.setText(place(response));
                    }
                });
    }

    /**
     * The user's own place (the phone's last known one), in place of the child's.
     */
    void getUserLocation() {
        // The place is read only after both location permissions have been answered; a refusal
        // ends with a toast and nothing else.
        RxPermissionUtils.requestPermissions(getActivity(), new RxPermissionUtils.OnPermisstionRejectListener() {
            @Override
            public void onPermissionReject(boolean isGranted) {
                if (!isGranted) {
                    ToastUtil.toastShort(R.string.module_location_need_permission);
                    return;
                }
                showUserLocation();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @SuppressLint("MissingPermission")
    private void showUserLocation() {
        // The permission answer can arrive after the view has been destroyed.
        if (unbinder == null) {
            return;
        }
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // Among the enabled providers' last known readings, the one with the latest time wins, so
        // a reading with time 5000 beats one with time 3000; no new reading is requested, so the
        // place may be an old one.
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        if (newest == null) {
            ToastUtil.toastShort(R.string.module_location_user_unknown);
            return;
        }
        // Latitude comes before longitude in the resource's arguments.
        tvLoactionMsg.setText(getString(R.string.module_location_user_place, newest.getLatitude(), newest.getLongitude()));
    }

    /**
     * The child's place again, in place of the user's; asked from the server when none is known yet.
     */
    void getChuildLocation() {
        // With no stored place, after a refresh or before any answer, this falls back to the full
        // request, which also asks for the battery again.
        if (mLastLocation == null) {
            getDeviceLocation();
        } else {
            tvLoactionMsg.setText(place(mLastLocation));
        }
    }

    /**
     * Asks the watch to locate the child now, then shows the place it has.
     */
    void getChildLocation() {
        final DeviceInfo device = dataCache.getDevice();
        final UserInfo user = dataCache.getUser();
        if (device == null || user == null) {
            ToastUtil.toastShort(R.string.module_location_no_device);
            return;
        }
        // The spinner and the loading text stay until Answer.answered runs on the reply.
        progressBar.setVisibility(View.VISIBLE);
        tvLoactionMsg.setText(mStrLoadingLocation);
        request(netApi.queryCurrentLocus(device.getVendor(), device.getImei(), user.getOpenid(), user.getAccesstoken()))
                .subscribe(new Answer<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse response) {
                        // By the time this runs, answered has already hidden the spinner and put
                        // the last known place in place of the loading text; this second request
                        // then shows the place the server holds after the locate request.
                        queryLastLocus(device, user);
                    }
                });
    }

    /**
     * The watch's fences, in a list.
     */
    void jump2RailsList() {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        if (device == null || user == null) {
            ToastUtil.toastShort(R.string.module_location_no_device);
            return;
        }
        request(netApi.queryRails(device.getImei(), user.getOpenid(), user.getAccesstoken()))
                .subscribe(new Answer<RailsListResponse>() {
                    @Override
                    public void onNormal(RailsListResponse response) {
                        List<Rails> rails = response.getRails();
                        // A null or empty list ends with a toast and no dialog.
                        if (rails == null || rails.isEmpty()) {
                            ToastUtil.toastShort(R.string.module_location_no_rails);
                            return;
                        }
                        String[] items = new String[rails.size()];
                        for (int i = 0; i < items.length; i++) {
                            Rails rail = rails.get(i);
                            // Each line fills the name, radius and address into one resource
                            // string; the items are given no click action, so the dialog only
                            // lists them.
                            items[i] = getString(R.string.module_location_rails_item, rail.getName(), rail.getRadius(), rail.getAddress());
                        }
                        new AlertDialog.Builder(getActivity())
                                .setTitle(R.string.module_location_rails)
                                .setItems(items, null)
                                .setNegativeButton(R.string.module_location_close, null)
                                .show();
                    }
                });
    }

    /**
     * Today's track of the watch, replayed by DrawPathActivity over a screenshot of this card.
     */
    void jump2LocusList() {
        DeviceInfo device = dataCache.getDevice();
        UserInfo user = dataCache.getUser();
        if (device == null || user == null) {
            ToastUtil.toastShort(R.string.module_location_no_device);
            return;
        }
        // Today is formatted in the phone's time zone as yyyy-MM-dd, and at most LOCUS_NUM places
        // of that day are asked for.
        final String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        request(netApi.queryLocus(device.getVendor(), device.getImei(), user.getOpenid(), LOCUS_NUM, user.getAccesstoken(), day))
                .subscribe(new Answer<LocusResponse>() {
                    @Override
                    public void onNormal(LocusResponse response) {
                        List<Locus> locus = response.getLocus();
                        if (locus == null || locus.isEmpty()) {
                            ToastUtil.toastShort(R.string.module_location_no_locus);
                            return;
                        }
                        // Bitmap.createBitmap rejects a zero width or height, which a card not yet
                        // laid out has, so at least 1 x 1 is used.
                        int width = Math.max(rlRootLocation.getWidth(), 1);
                        int height = Math.max(rlRootLocation.getHeight(), 1);
                        Bitmap shot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        rlRootLocation.draw(new Canvas(shot));
                        // The screenshot is handed over in the static Staits.shootcut, not in the
                        // intent, and stays referenced there until it is replaced.
                        Staits.shootcut = shot;
                        Intent intent = new Intent(getActivity(), DrawPathActivity.class);
                        // Points are projected to the same width and height as the screenshot, so
                        // they line up with it pixel for pixel.
                        intent.putParcelableArrayListExtra("points", project(locus, width, height));
                        intent.putExtra("title", getString(R.string.module_location_locus_title, day));
                        startActivity(intent);
                    }
                });
    }

    /**
     * Navigation to the child's last place, by the map app.
     */
    void ll_navi() {
        if (mLastLocation == null) {
            ToastUtil.toastShort(R.string.module_location_no_location);
            return;
        }
        // Latitude is passed before longitude, and the label is the address or, without one, the
        // coordinates.
        NaviUtils.gaoDeNavi(getActivity(), mLastLocation.getLat(), mLastLocation.getLon(), place(mLastLocation));
    }

    void setLocationGradeAdd() {
        // Clamped at GRADE_MAX: at 19 the grade stays 19, and showGrade disables the add button.
        if (mLocationGrade < GRADE_MAX) {
            mLocationGrade++;
        }
        showGrade();
    }

    void setLocationGradeReduction() {
        // Clamped at GRADE_MIN: at 3 the grade stays 3, and showGrade disables the reduce button.
        if (mLocationGrade > GRADE_MIN) {
            mLocationGrade--;
        }
        showGrade();
    }

    private void showGrade() {
        // Each button is enabled only while a step in its direction is still possible.
        ivLocationAdd.setEnabled(mLocationGrade < GRADE_MAX);
        ivLocationSubtract.setEnabled(mLocationGrade > GRADE_MIN);
    }

    private String place(LastLocationResponse location) {
        // The address is used when it is non-empty; otherwise latitude and longitude fill the
        // coordinate resource.
        return TextUtils.isEmpty(location.getAddress())
                ? getString(R.string.module_location_coordinate, location.getLat(), location.getLon())
                : location.getAddress();
    }

    /**
     * The track's places as pixels of a width x height picture: north up, the whole track inside a
     * margin of a tenth of the shorter side.
     */
    private static ArrayList<Point> project(List<Locus> locus, int width, int height) {
        // Starting extremes that the first place always replaces; -Double.MAX_VALUE is used
        // because Double.MIN_VALUE is the smallest positive double, not the most negative. The
        // caller passes a non-empty list.
        double minLon = Double.MAX_VALUE, maxLon = -Double.MAX_VALUE;
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
        for (Locus place : locus) {
            minLon = Math.min(minLon, place.getLon());
            maxLon = Math.max(maxLon, place.getLon());
            minLat = Math.min(minLat, place.getLat());
            maxLat = Math.max(maxLat, place.getLat());
        }
        // Integer division: a 1000 x 600 picture has a margin of 60 pixels.
        int margin = Math.min(width, height) / 10;
        double spanLon = maxLon - minLon;
        double spanLat = maxLat - minLat;
        // One scale for both axes keeps the track's shape.
        double scale = Math.min(spanLon == 0 ? Double.MAX_VALUE : (width - 2 * margin) / spanLon,
                spanLat == 0 ? Double.MAX_VALUE : (height - 2 * margin) / spanLat);
        // Both spans are zero only when every place coincides or there is a single one; scale 0
        // then puts every point at the picture's centre. When only one span is zero, the other
        // axis sets the scale alone and the flat axis lies on the centre line.
        if (scale == Double.MAX_VALUE) {
            scale = 0;
        }
        ArrayList<Point> points = new ArrayList<>();
        for (Locus place : locus) {
            // For a 1000 x 600 picture (margin 60) with places (120.00, 30.000) and (120.01,
            // 30.005), the scales are 880 / 0.01 = 88 000 and 480 / 0.005 = 96 000, so 88 000 is
            // used; the first place maps to x = 500 − 0.005 · 88 000 = 60 and y = 520, the second
            // to (940, 80).
            int x = (int) Math.round(width / 2.0 + (place.getLon() - (minLon + maxLon) / 2) * scale);
            // Subtracted because screen y grows downward; a higher latitude gives a smaller y,
            // keeping north up.
            int y = (int) Math.round(height / 2.0 - (place.getLat() - (minLat + maxLat) / 2) * scale);
            points.add(new Point(x, y));
        }
        return points;
    }

    /**
     * Runs the request on the io threads, answers on the main thread while the card's views exist.
     */
    private <T> Flowable<T> request(Flowable<T> request) {
        // Subscribing on io keeps the network work off the main thread; answers are observed on
        // the main thread because they touch views, and the subscription ends at DESTROY_VIEW so
        // no answer reaches unbound views.
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindUntilEvent(FragmentEvent.DESTROY_VIEW));
    }

    /**
     * An answer of the server ends the locating wait; a failed one shows the server's message (or
     * that the network failed) and the last place known again.
     */
    private abstract class Answer<T extends BaseResponse> extends RxSubscriber<T> {

        @Override
        public void onNext(T t) {
            // The waiting state is cleared before super.onNext handles the answer, so the answer's
            // own code runs with the loading text already replaced.
            answered();
            super.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // answered runs after the superclass's error handling, followed by the network-error
            // toast.
            answered();
            ToastUtil.toastShort(R.string.module_location_net_error);
        }

        private void answered() {
            progressBar.setVisibility(View.GONE);
            // Only the loading text is replaced, so a place or the user's own place shown
            // meanwhile stays; with no stored place the line is emptied.
            if (mStrLoadingLocation.contentEquals(tvLoactionMsg.getText())) {
                tvLoactionMsg.setText(mLastLocation == null ? "" : place(mLastLocation));
            }
        }
    }
}
