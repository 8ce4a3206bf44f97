/*
 * Builds the home tab from three sources: the arguments give the phone-bind state, the local
 * GreenDao table gives the watch list, and DataCache holds the chosen watch and the signed-in
 * user. When the view does not exist yet, the setters keep their value in fields, and
 * onViewCreated replays them once it does. Each change of the chosen watch refreshes the label,
 * the more link and the embedded LocationFragment.
 */
package com.evdenix.watch.fragments.new_homefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrelix.location.function.location.LocationFragment;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.activities.morefunction.MoreActivity;
import com.evdenix.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.rxretrofit.response.UserInfoResponse;

import java.util.List;

/**
 * The home tab: the chosen watch, the user's watches (a tap chooses one), an entry to add a watch
 * by its code, the chat group's size
 * (asked of the main screen when the tab is shown) and, while the account has no phone number, a
 * hint to bind one.
 */
public class TxNewHomeFragment extends BaseFragment {

    /**
     * Argument key for the bind state passed to newInstance.
     */
    private static final String STATUS = "status";

    private DataCache dataCache;
    /**
     * Defaults to 1, so without arguments no bind hint is shown.
     */
    private int bindPhoneStatus = 1;
    /**
     * Kept so that a count set before the view exists is shown by onViewCreated; starts at 0.
     */
    private int chatNumber;
    private TextView tvCurrent;
    private TextView tvMore;
    private TextView tvChatNumber;
    private TextView tvBindPhone;
    private LinearLayout llDevices;
    private LocationFragment locationFragment;

    /**
     * @param status 1 when the account has a phone number, 0 when one is still to be bound
     */
    public static TxNewHomeFragment newInstance(int status) {
        TxNewHomeFragment fragment = new TxNewHomeFragment();
        Bundle args = new Bundle();
        args.putInt(STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataCache = MyApplication.getAppComponent().getDataCache();
        if (getArguments() != null) {
            // A missing key also falls back to 1.
            bindPhoneStatus = getArguments().getInt(STATUS, 1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tx_new_home, container, false);
        tvCurrent = view.findViewById(R.id.tv_home_current);
        tvMore = view.findViewById(R.id.tv_home_more);
        // The more link only makes sense with a chosen watch; refreshLocationMessage hides it when
        // there is none.
        tvMore.setOnClickListener(v -> startActivity(new Intent(getActivity(), MoreActivity.class)));
        tvChatNumber = view.findViewById(R.id.tv_home_chat_number);
        tvBindPhone = view.findViewById(R.id.tv_home_bind_phone);
        llDevices = view.findViewById(R.id.ll_home_devices);
        view.findViewById(R.id.tv_home_add_watch).setOnClickListener(v -> startActivity(new Intent(getContext(), QrCodeActivity.class)));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the device list and labels need the views from onCreateView.
        // updateDevices also runs before locationFragment is looked up, so on first creation its
        // refresh skips the location part.
        updateDevices();
        setChatNumber(chatNumber);
        setBindPhoneStatus(bindPhoneStatus);
        // A child fragment restored with the view is reused, so recreating the view does not add a
        // second LocationFragment; commit() is applied later, not at once.
        locationFragment = (LocationFragment) getChildFragmentManager().findFragmentById(R.id.fl_home_location);
        if (locationFragment == null) {
            locationFragment = new LocationFragment();
            getChildFragmentManager().beginTransaction().add(R.id.fl_home_location, locationFragment).commit();
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getChatGroupMembers();
        }
    }

    public void setChatNumber(int number) {
        chatNumber = number;
        if (tvChatNumber != null) {
            // Null until onCreateView, in which case only the field is kept.
            tvChatNumber.setText(getString(R.string.home_chat_number, number));
        }
    }

    public void setBindPhoneStatus(int status) {
        bindPhoneStatus = status;
        if (tvBindPhone != null) {
            // 1 hides the hint; any other value, such as 0, shows it.
            tvBindPhone.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Shows the watches as stored locally, and the chosen one.
     */
    public void updateDevices() {
        if (llDevices == null) {
            return;
        }
        // The list is rebuilt from scratch each time, so calling this twice never duplicates rows.
        llDevices.removeAllViews();
        // Reads every stored watch synchronously on the calling thread. An empty table leaves the
        // list empty, and the label falls back to the no-device text when DataCache holds no
        // watch.
        List<DeviceInfo> devices = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll();
        for (final DeviceInfo device : devices) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_home_device, llDevices, false);
            item.setText(getString(R.string.home_device_item, device.getName(), device.getImei()));
            // Each row captures its own DeviceInfo, so a tap chooses exactly that watch.
            item.setOnClickListener(v -> setCurrentDeviceInfo(device));
            llDevices.addView(item);
        }
        refreshLocationMessage();
    }

    public void refreshDevices() {
        updateDevices();
    }

    /**
     * Shows the chosen watch again as it is stored now.
     */
    public void refreshLocationMessage() {
        // tvCurrent and tvMore are both set in onCreateView, so checking one covers both.
        if (tvCurrent == null) {
            return;
        }
        DeviceInfo device = getCurrentDeviceInfo();
        tvCurrent.setText(device == null ? getString(R.string.home_no_device)
                : getString(R.string.home_current_device, device.getName()));
        tvMore.setVisibility(device == null ? View.GONE : View.VISIBLE);
        if (locationFragment != null) {
            locationFragment.refreshLocationMessage();
        }
    }

    public DeviceInfo getCurrentDeviceInfo() {
        return dataCache.getDevice();
    }

    public void setCurrentDeviceInfo(DeviceInfo device) {
        // Stored in DataCache, so getCurrentDeviceInfo and other readers of the cache see the
        // change; null means no watch is chosen.
        dataCache.setDevice(device);
        refreshLocationMessage();
    }

    /**
     * The chosen watch was unbound: none is chosen any more.
     */
    public void unbindSelectDeviceInfo() {
        setCurrentDeviceInfo(null);
    }

    /**
     * Asks the server for the user's account and keeps its phone number in the user signed in when
     * the answer comes (none: nothing is kept); with one, no bind hint is shown.
     */
    public void requestUserMsg() {
        final UserInfo user = dataCache.getUser();
        if (user == null) {
            return;
        }
        // A new api is built on every call from the shared Retrofit builder with BaseUrl.getUrl().
        HomeNetApi api = MyApplication.getAppComponent().provideRetrofit().baseUrl(BaseUrl.getUrl()).build().create(HomeNetApi.class);
        api.getUserInfo(user.getOpenid(), user.getAccesstoken())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<UserInfoResponse>() {
                    @Override
                    public void onNormal(UserInfoResponse value) {
                        // An empty or missing phone leaves the bind state as it was.
                        if (!TextUtils.isEmpty(value.getPhone())) {
                            // The user is read again when the answer arrives, so the phone is kept
                            // only if someone is still signed in at that point.
                            UserInfo signedIn = dataCache.getUser();
                            if (signedIn != null) {
                                signedIn.setPhone(value.getPhone());
                                dataCache.setUser(signedIn);
                            }
                            setBindPhoneStatus(1);
                        }
                    }
                });
    }
}
