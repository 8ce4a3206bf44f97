/*
 * Reacts to connectivity broadcasts. It calls a refresh listener on every change. When the app is
 * in the foreground and a network is available, it also re-fetches the user's devices and calls
 * the connect listener. The device fetch builds its own Retrofit service and reads the cached
 * user. On a no-device reply it removes the stored device, and if none remain it clears the saved
 * account and opens the login screen.
 */
package com.evdenix.watch.net;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.widget.Toast;

import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.event.ResetEvent;
import com.lk.baselibrary.utils.SpHelper;
import com.evdenix.watch.activities.main.MainPresenter;
import com.evdenix.watch.bean.DeviceResponse;
import com.evdenix.watch.utils.NetworkAvailableUtil;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWorkStatusReceiver extends BroadcastReceiver {
    protected LifecycleProvider<DeviceResponse> lifecycleProvider;
    private Retrofit.Builder builder=new Retrofit.Builder();
    protected HomeNetApi api;
    private Context mContext;
    private Toast toast;
    private OnNetConnectListener onNetConnectListener;

    private RefreshDeviceListener refreshDeviceListener;

    private DaoSession mDaoSession;
    private UserInfo userInfo;
    private DataCache mDataCache;
    private SpHelper sp;

    public void setOnNetConnectListener(OnNetConnectListener onNetConnectListener) {
        this.onNetConnectListener = onNetConnectListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Kept in fields because the asynchronous reply callbacks in getDeviceInfo use this
        // context and preference helper after onReceive returns, so getDeviceInfo expects
        // onReceive to have run first.
        mContext = context;
        sp=SpHelper.init(mContext);

        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {//网络发生变化
            // Runs on every connectivity broadcast, before and regardless of the foreground and
            // availability checks, so it also fires when the network is lost.
            if (refreshDeviceListener != null) {
                refreshDeviceListener.refreshDevices();
            }
            Log.i("getChatGroupMembers", "网络已恢复");
            // The device fetch and onNetConnect happen only when a process named after the package
            // is in the foreground and a network is reported available.
            if (isAppForeground(context)){
                if (NetworkAvailableUtil.isNetworkAvailable(context)) {
                    getDeviceInfo();
                    if (onNetConnectListener != null) {
                        onNetConnectListener.onNetConnect();
                    }
                    Log.i("getChatGroupMembers", "网络已恢复");
                }
            }
        }
    }

    /**
     * Returns without a request when no user is cached, because the openid and access token come
     * from that user.
     */
    public void getDeviceInfo(){
        mDataCache = new DataCache(new GreenDaoManager());
        mDaoSession = GreenDaoManager.getInstance().getSession();
        userInfo = mDataCache.getUser();
        if (userInfo==null)return;
        api=builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BaseUrl.getUrl())
                .build()
                .create(HomeNetApi.class);
        // Replies are observed on the Android main thread, so the database work and the activity
        // launch below run there.
        api.getDevices(userInfo.getOpenid(),userInfo.getAccesstoken())
                .compose(RxHelper.io_main())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<DeviceResponse>() {
                    @Override
                    public void onNormal(DeviceResponse value) {
                        if (value!=null&&value.getOwnedDevices()!=null){
                            Log.i("getChatGroupMembers", "onNormal:"+value.getOwnedDevices().toString());
                        }
                    }

                    @Override
                    public void onAbnormal(DeviceResponse value) {
                        super.onAbnormal(value);
                        if (value!=null&&value.getOwnedDevices()!=null){
                            Log.i("getChatGroupMembers", "onAbnormal:"+value.getCode());
                        }
                        switch (value.getCode()) {
                            // The server reports no device: the currently cached device is deleted
                            // from the database first, but only if it has an IMEI.
                            case MainPresenter.NO_DEVICE:
                                if (mDataCache.getDevice() != null && mDataCache.getDevice().getImei() != null) {
                                    mDaoSession.delete(mDataCache.getDevice());
                                }
                                // The account is logged out only when that delete leaves the
                                // device table empty: the saved account key is removed, a
                                // ResetEvent is posted on the default EventBus, and the login
                                // activity is started.
                                if (mDaoSession.getDeviceInfoDao().queryBuilder().list().isEmpty()) {
                                    sp.remove("account");
                                    EventBus.getDefault().post(new ResetEvent());
                                    Intent intent = new Intent();
                                    // The login activity is addressed by a class name built from
                                    // the package name, so it must exist at packageName +
                                    // ".wxapi.ChooseLoginActivity".
                                    intent.setClassName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.ChooseLoginActivity");
                                    // NEW_TASK is required because a receiver's context is not an
                                    // activity. EXCLUDE_FROM_RECENTS keeps this screen out of the
                                    // recent-apps list.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    mContext.startActivity(intent);
                                }
                                break;

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.i("getChatGroupMembers", "onError:"+e.getMessage());
                    }
                });
    }

    /**
     * Returns true only if a running process has exactly the package name and
     * IMPORTANCE_FOREGROUND. A null process list, or a foreground process whose name carries a
     * suffix, yields false.
     */
    public static boolean isAppForeground(Context context){
        //获取android当前可以运行的进程(一个app可能运行于多个进程)信息
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

        //遍历进程信息查看该app的进程当前是否处于前台运行状态
        if (processes == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            //该app应用名称（包名）
            String procName = context.getPackageName();
            //查看该app的某一进程是否当前在前台运行
            if (procName.equals(process.processName) && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                return true;
        }
        return false;
    }

    public void setRefreshDeviceListener(RefreshDeviceListener refreshDeviceListener) {
        this.refreshDeviceListener = refreshDeviceListener;
    }

    /**
     * Registered through setRefreshDeviceListener; onReceive calls it without looking at the
     * network state.
     */
    public interface RefreshDeviceListener {
        void refreshDevices();
    }

}
