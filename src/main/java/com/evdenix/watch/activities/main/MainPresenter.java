/*
 * Runs the main screen's server calls and hands their results to MainContract.View. Each request
 * is moved to io threads by RxHelper.io_main and bound to the activity lifecycle, so it is
 * disposed at the matching lifecycle event. Each then goes through RxSubscriber, which separates
 * normal answers, abnormal answers and failures. The device sync writes the GreenDao DeviceInfo
 * table and DataCache's chosen watch, and the ad request records its outcome in SpHelper. Dagger
 * builds the presenter and then calls setupListeners.
 */
package com.evdenix.watch.activities.main;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.evdenix.watch.bean.ChatgroupMembersResponse;
import com.evdenix.watch.bean.DeviceResponse;
import com.evdenix.watch.net.HomeNetApi;
import com.evdenix.watch.net.NetWorkStatusReceiver;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.AdConfigResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.OwnedDevicesInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.ResponseUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.chatlibrary.bean.response.VersionResponse;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.Flowable;

/**
 * The main screen's server work: the user's watches, the chat group, the newest version and the ad
 * settings.
 */
public class MainPresenter implements MainContract.Presenter {

    /**
     * The answer of related-device when the user has no watch left.
     */
    public static final int NO_DEVICE = 2000;

    private final MainContract.View view;
    private final LifecycleProvider<ActivityEvent> lifecycleProvider;
    private final HomeNetApi api;
    private final DataCache dataCache;
    private final GreenDaoManager greenDaoManager;
    private final SpHelper sp;

    @Inject
    public MainPresenter(MainContract.View view, LifecycleProvider<ActivityEvent> lifecycleProvider, HomeNetApi api,
                         DataCache dataCache, GreenDaoManager greenDaoManager, SpHelper sp) {
        this.view = view;
        this.lifecycleProvider = lifecycleProvider;
        this.api = api;
        this.dataCache = dataCache;
        this.greenDaoManager = greenDaoManager;
        this.sp = sp;
    }

    /**
     * Hands the presenter to the screen, and lets the screen hear of connectivity changes while it
     * exists.
     */
    @Inject
    void setupListeners() {
        view.setPresenter(this);
        final Context context = MyApplication.getContext();
        // Each presenter creates its own receiver. It is registered on the application context, so
        // only the lifecycle subscription below removes it.
        final NetWorkStatusReceiver receiver = new NetWorkStatusReceiver();
        receiver.setRefreshDeviceListener(view);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for the first DESTROY event, then unregisters; take(1) ends the subscription after
        // that one event.
        lifecycleProvider.lifecycle()
                .filter(event -> event == ActivityEvent.DESTROY)
                .take(1)
                .subscribe(event -> context.unregisterReceiver(receiver));
    }

    @Override
    public void checkDeviceCount(String openid, String accesstoken, final String imei) {
        // The answer arrives on the main thread, so keepDevices and its database writes run there.
        api.getDevices(openid, accesstoken)
                .compose(RxHelper.io_main())
                .compose(lifecycleProvider.<DeviceResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<DeviceResponse>() {
                    @Override
                    public void onNormal(DeviceResponse value) {
                        keepDevices(value.getOwnedDevices(), imei);
                    }

                    @Override
                    public void onAbnormal(DeviceResponse value) {
                        super.onAbnormal(value);
                        // NO_DEVICE is handled as an empty list, so every local watch is deleted.
                        // Any other abnormal code only logs and leaves local data untouched.
                        if (value.getCode() == NO_DEVICE) {
                            keepDevices(null, imei);
                        }
                    }
                });
    }

    /**
     * Stores the server's watches and deletes the local ones it no longer lists. The chosen watch
     * becomes the given one, or stays, or else is the first one listed.
     */
    private void keepDevices(List<OwnedDevicesInfo> owned, String imei) {
        // A null list counts as empty, which makes the delete pass below remove every stored
        // watch.
        if (owned == null) {
            owned = new ArrayList<>();
        }
        // May be null; then every watch that comes with an openid is marked member.
        UserInfo user = dataCache.getUser();
        DeviceInfoDao dao = greenDaoManager.getSession().getDeviceInfoDao();
        Set<String> listed = new HashSet<>();
        for (OwnedDevicesInfo device : owned) {
            // Loads by imei, so fields kept on an existing row that the server does not send
            // survive the update. A new row starts with only its imei.
            DeviceInfo info = dao.load(device.getImei());
            if (info == null) {
                info = new DeviceInfo();
                info.setImei(device.getImei());
            }
            info.setName(device.getName());
            info.setAvator(device.getAvator());
            info.setVendor(device.getVendor());
            info.setPhone(device.getPhone());
            info.setGroupid(device.getGroupid());
            info.setSupportVideoCall(device.getSupportVideoCall());
            info.setVideoTime(device.getVideoTime());
            info.setWaitDuration(device.getWaitDuration());
            info.setVideoId(device.getVideoId());
            // Openid and identity change only when the server sends an openid; otherwise the
            // stored values stay. For example, an openid equal to the user's gives admin, and any
            // other gives member.
            if (device.getOpenid() != null) {
                info.setOpenid(device.getOpenid());
                info.setIdentity(user != null && device.getOpenid().equals(user.getOpenid()) ? "admin" : "member");
            }
            // Writes by the imei key, so a watch listed twice ends up as one row holding the later
            // entry's values.
            dao.insertOrReplace(info);
            listed.add(device.getImei());
        }
        // Second pass: any stored watch whose imei was not in this answer is deleted. For example,
        // stored A, B and C with the server listing A and C leaves A and C.
        for (DeviceInfo info : dao.loadAll()) {
            if (!listed.contains(info.getImei())) {
                dao.delete(info);
            }
        }
        // A given imei that the server listed wins. Otherwise a watch already chosen in DataCache
        // is kept, and otherwise the first listed watch is chosen, or null when none. For example,
        // imei X unlisted, nothing cached and a list of B then A picks B.
        if (imei != null && listed.contains(imei)) {
            dataCache.setDevice(dao.load(imei));
        } else if (dataCache.getDevice() == null) {
            dataCache.setDevice(owned.isEmpty() ? null : dao.load(owned.get(0).getImei()));
        }
        // Runs on every sync, even when nothing changed, so the screen reloads from the table just
        // written.
        view.updataeLocalDevices();
    }

    /**
     * Asks for the newest version; one newer than the installed app is offered for update.
     */
    @Override
    public void postVersion(String openid, String version, String uuid, String channel) {
        api.postVersion(openid, version, uuid, channel)
                .compose(RxHelper.io_main())
                .compose(lifecycleProvider.<VersionResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override
                    public void onNormal(VersionResponse value) {
                        // An update is offered only when the server's code is strictly greater.
                        // For example, server 42 against installed 41 shows the dialog, while 41
                        // against 41 does nothing.
                        if (value.getVersion_code() > ApkUtils.getVersionCode(MyApplication.getContext())) {
                            // The order matches showUpdateDialog: text, download address,
                            // compulsory flag, then version name.
                            view.showUpdateDialog(value.getContent(), value.getAndroid_url(), value.getCompulsory(), value.getAndroid_version());
                        }
                    }
                });
    }

    /**
     * Counts the members of the user's chat group.
     */
    @Override
    public void getChatGroupMembers() {
        UserInfo user = dataCache.getUser();
        // With no signed-in user nothing is requested, and the shown count stays as it was.
        if (user == null) {
            return;
        }
        final String openid = user.getOpenid();
        final String token = user.getAccesstoken();
        api.getGroupid(openid, token)
                .doOnNext(group -> dataCache.setGroupid(group.getGroupid()))
                .flatMap(group -> ResponseUtil.IsNormal(group)
                        ? api.getChatMembers(group.getGroupid(), openid, token)
                        : Flowable.<ChatgroupMembersResponse>error(new IllegalStateException(group.getMsg())))
                .compose(RxHelper.io_main())
                .compose(lifecycleProvider.<ChatgroupMembersResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<ChatgroupMembersResponse>() {
                    @Override
                    public void onNormal(ChatgroupMembersResponse value) {
                        // A missing member list counts as 0 members.
                        view.setChatNumber(value.getMembers() == null ? 0 : value.getMembers().size());
                    }
                });
    }

    /**
     * Fetches the ad settings; until that has worked, the next start asks again
     * ("update_ad_config").
     */
    @Override
    public void getAdConfig() {
        UserInfo user = dataCache.getUser();
        // With no user, no request is made and the stored flag is left unchanged.
        if (user == null) {
            return;
        }
        api.getAdConfig(user.getOpenid(), user.getAccesstoken())
                .compose(RxHelper.io_main())
                .compose(lifecycleProvider.<AdConfigResponse>bindToLifecycle())
                .subscribe(new RxSubscriber<AdConfigResponse>() {
                    @Override
                    public void onNormal(AdConfigResponse value) {
                        // Nothing from the answer is stored here; only the flag changes.
                        sp.putBoolean("update_ad_config", false);
                    }

                    @Override
                    public void onAbnormal(AdConfigResponse value) {
                        // Calling super keeps the warning log before the flag is set.
                        super.onAbnormal(value);
                        sp.putBoolean("update_ad_config", true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is handled like an abnormal answer: it is logged and
                        // the flag is set.
                        super.onError(e);
                        sp.putBoolean("update_ad_config", true);
                    }
                });
    }
}
