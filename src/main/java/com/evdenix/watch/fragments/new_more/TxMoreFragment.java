/*
 * Builds a device-function screen whose list is rebuilt on every resume and routes item taps to
 * screens, dialogs or presenter calls. Dagger injection in onCreate supplies cache,
 * greenDaoManager and mPresenter, so it must run before onActivityCreated or onResume read them.
 * onResume reloads the selected device from the GreenDAO DeviceInfo table by the cached IMEI, then
 * checkModelVersionV2 builds a single RecyclerView from DeviceFunctionAdapter and records its
 * adapter in watchRecyManagerAdapters. Each tap reaches onFunctionItemClick by function-type
 * string. The presenter reports back through the IView methods, which find the matching
 * FunctionBean in those adapters and refresh its status text.
 */
package com.evdenix.watch.fragments.new_more;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.moc_pacerborad.MocBoradContract;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.time_table.TimeTableActivity;
import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DisplayUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.adapters.WatchRecyManagerAdapter;
import com.evdenix.watch.base.WatchType;
import com.evdenix.watch.devicefunctions.DeviceFunctionAdapter;
import com.evdenix.watch.devicefunctions.FunctionBean;
import com.evdenix.watch.fragments.new_more.base.BasePresenterFragment;
import com.evdenix.watch.fragments.new_more.base.MyBaseModule;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for key-value rows and function-item taps;
 * onClick has an empty body, so plain view clicks do nothing here.
 */
public class TxMoreFragment extends BasePresenterFragment<TxMorePresenter> implements TxMoreContract.IView, MocBoradContract.IPrestener, View.OnClickListener, KeyValueView.OnValueClickListener, WatchRecyManagerAdapter.OnFunctionItemClickListener {
    /**
     * Host activity saved in onAttach; intents, dialogs, runOnUiThread and finishSelf all use it,
     * so those calls need the fragment to be attached.
     */
    private Activity activity;
    private ImageView ivRefuseType;
    private RelativeLayout rvRefuseCall;
    private FilletButton filletButton;
    /**
     * Set by showShuttingDownDialog; hideProgress dismisses it and sets it back to null.
     */
    private MaterialDialog circleProgress;
    private KeyValueView keyVLocation;
    private KeyValueView keyVoiceControl;
    private Button btnRest;
    private SimpleDialog dialog;
    /**
     * Set by showLoadingProgress; hideProgress dismisses it and sets it back to null.
     */
    private MaterialDialog mProgress;
    @Inject
    DataCache cache;
    @Inject
    GreenDaoManager greenDaoManager;

    @BindView(R.id.ll_function_root)
    LinearLayout llFunctionRoot;

    private List<FunctionBean> manaerEntities = new ArrayList<>();//功能集合
    /**
     * The status setters search these adapters' lists; checkModelVersionV2 clears it and adds one
     * adapter, so it holds at most one entry after a resume.
     */
    private List<WatchRecyManagerAdapter> watchRecyManagerAdapters = new ArrayList<>();//功能集合列表
    private WatchRecyManagerAdapter watchRecyManagerAdapter;
    private WatchType watchType = WatchType.WITH_OUT_VIDEOCALL;
    private int lineCount = 4;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module receives this fragment as both constructor arguments, the view and the board
        // contract, so the presenter can report back through either interface.
        DaggerTxMoreCompoment.builder()
                .appComponent(MyApplication.getAppComponent())
                .myBaseModule(new MyBaseModule())
                .txMoreModule(new TxMoreModule(this, this))
                .build()
                .inject(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built once per activity creation; the callback below only acts on confirm or on cancel
        // with position 1.
        dialog = new SimpleDialog(getActivity());
        dialog.setmCallback(new SimpleDialog.Callback() {
            @Override
            public void sure() {
                // The check reads selectDeviceInfo, which onResume fills, but the number dialled
                // comes from the cached device.
                if (!TextUtils.isEmpty(selectDeviceInfo.getPhone())) {
                    mPresenter.call(getActivity(), cache.getDevice().getPhone());
                }
            }

            @Override
            public void cancel(int position) {
                if (position == 1) dialog.dismiss();
            }
        });

    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the voice row is wired here; the function list is added later, in onResume.
        View v = inflater.inflate(R.layout.fragment_more_service, container, false);
        keyVoiceControl = v.findViewById(R.id.device_msg_kvv_voice_setting);
        keyVoiceControl.setOnValueClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
    }

    public static TxMoreFragment newInstance() {
        return new TxMoreFragment();
    }


    /**
     * 音量设置单选
     */
    private void showVolumeSingleChoiceDialog() {
        // Returns with no dialog when the presenter or its device info is missing, since the
        // preselected index needs the stored volume.
        if (mPresenter == null || mPresenter.getJuHuoDeviceInfo() == null) {
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.device_msg_voice_setting)
                .items(R.array.volume_grade)
                .itemsCallbackSingleChoice(
                        mPresenter.getJuHuoDeviceInfo().getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The item text is parsed as the new volume, so the volume_grade
                                // entries must be plain integers; other text makes Integer.valueOf
                                // throw NumberFormatException.
                                mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                                dialog.dismiss();
                                return false;
                            }
                        }).show();
    }

    /**
     * 远程关机
     */
    public void shutDownRemoteDevice() {
        // On confirm the dialog is closed before the presenter sends the shutdown command.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_remote_shutdown, R.string.device_msg_is_remote_shutdown_device, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                mPresenter.shutDownRemoteDevice();
            }
        }, null);
    }

    /**
     * 重置手表
     */
    private void resetWatch() {
        // On confirm the presenter gets the activity to perform the reset, and the dialog is
        // closed afterwards.
        DialogUtils.showNormalDialog(getActivity(), R.string.device_msg_reset, R.string.device_msg_is_remote_reset, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.resetWatch(getActivity());
                dialog.dismiss();
            }
        }, null);
    }

    @Override
    public void onValueClick(KeyValueView view) {
        // Dispatches by view id; createView registers only the voice row, and any id not listed is
        // ignored.
        switch (view.getId()) {
            case R.id.device_msg_kvv_voice_setting:
                //音量设置
                showVolumeSingleChoiceDialog();
                break;
            case R.id.device_msg_kvv_location_mode:
                //定位模式
                Jump2Activity(LocationModeActivity.class);
                break;
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setRejectStrangerCall(int closeOrOpen) {
        // Returns quietly if called before onResume has built the list.
        if (watchRecyManagerAdapters == null || watchRecyManagerAdapters.size() == 0) {
            return;
        }
        // Stops at the first FUN_REFUSE_CALL entry across all adapters, so a duplicate entry would
        // keep its old status.
        for (WatchRecyManagerAdapter adapter : watchRecyManagerAdapters) {
            List<FunctionBean> manaerEntities = adapter.getManaerEntityList();
            for (int i = 0; i < manaerEntities.size(); i++) {
                String functionType = manaerEntities.get(i).getFunctionType();
                if (functionType.equals("FUN_REFUSE_CALL")) {
                    manaerEntities.get(i).setNeedRight(true);
                    String type = "关闭";
                    int statuse = 0;
                    // 1 gives status 1 with the on label; every other value, not only 0, gives
                    // status 0 with the off label.
                    if (closeOrOpen == 1) {
                        statuse = 1;
                        type = "开启";
                    }
                    manaerEntities.get(i).setStatus(statuse);
                    manaerEntities.get(i).setStatusStr(type);
                    // The list is changed in place, then handed back so the adapter redraws the
                    // new status.
                    adapter.refresh(manaerEntities);
                    return;
                }
            }
        }
    }

    @Override
    public void setVolume(int volume) {
        // Guarded because the presenter can report before createView has bound the row.
        if (keyVoiceControl != null)
            keyVoiceControl.setValue(volume + "");
    }

    @Override
    public void finishSelf() {
        // Finishes the whole host activity, not only this fragment.
        activity.finish();
    }

    @Override
    public void setLocationMode(int model) {
        // Uses the same search as setRejectStrangerCall, but for the FIND_LOCATION_MODE entry,
        // which is always given status 1.
        if (watchRecyManagerAdapters != null) {
            for (WatchRecyManagerAdapter adapter : watchRecyManagerAdapters) {
                List<FunctionBean> manaerEntities = adapter.getManaerEntityList();
                for (int i = 0; i < manaerEntities.size(); i++) {
                    String functionType = manaerEntities.get(i).getFunctionType();
                    if (functionType.equals("FIND_LOCATION_MODE")) {
                        manaerEntities.get(i).setNeedRight(true);
                        manaerEntities.get(i).setStatus(1);
                        // Mode 100 is shown with array index 3; any other mode is used as the
                        // index directly, so mode 2 shows entry 2 and a value past the array's end
                        // throws ArrayIndexOutOfBoundsException.
                        int pos = model == 100 ? 3 : model;
                        String locationModeEntityStr = UIUtils.getStringArray(getActivity(), R.array.location_mode)[pos];
                        manaerEntities.get(i).setStatusStr(locationModeEntityStr);
                        adapter.refresh(manaerEntities);
                        return;
                    }
                }
            }
        }
        // Reached only when no adapter holds a FIND_LOCATION_MODE entry; here the mode indexes the
        // array without the 100 mapping.
        if (keyVLocation != null)
            keyVLocation.setValue(UIUtils.getStringArray(getActivity(), R.array.location_mode)[model]);
    }

    @Override
    public void showLoadingProgress() {
        mProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_loading_data);
    }

    @Override
    public void showLoading(int msgId) {

    }

    @Override
    public void hideProgress() {
        // Each progress dialog is dismissed only if showing, then nulled, so repeated calls do
        // nothing.
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
            mProgress = null;
        }
        if (circleProgress != null && circleProgress.isShowing()) {
            circleProgress.dismiss();
            circleProgress = null;
        }
    }

    @Override
    public void showShortToast(String msg) {
    }

    @Override
    public void showLongToast(String msg) {
    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void jump2activity(Class clz) {

    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class clz) {
    }

    @Override
    public void jump2activity(Intent intent) {
    }

    @Override
    public void Go2First() {
        // Login type 3 restarts at the login-choice activity in a new task that clears the back
        // stack and finishes the host. Any other value, including -1 when the key is unset, opens
        // MainActivity on top of the current stack.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int login_type = preferences.getInt("LOGIN_TYPE", -1);
        if (login_type == 3) {
            Intent i = new Intent();
            // The target is named by a string under the package name from ApkUtils, so renaming
            // that activity is not caught at compile time.
            i.setClassName(ApkUtils.getAppInfo(activity).getPkName(), "com.evdenix.watch.wxapi.ChooseLoginActivity");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(i);
            finishSelf();
        } else {
            Intent intent = new Intent(activity, MainActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showShuttingDownDialog() {
        // hideProgress dismisses this dialog through circleProgress.
        circleProgress = DialogUtils.showCircleProgress(getActivity(), R.string.device_msg_delete_device_ing);
    }


    @Override
    public void setName(String name) {

    }

    @Override
    public void setBtnVisible(int flag) {

    }

    @Override
    public void setKvvCodeVisible(int visible) {

    }

    @Override
    public void queryMocBoradData(String alarm_day_type, String channel, String date, String group, String imei, int page, int per_page) {

    }

    public void junpDeviceContract(){
        Jump2Activity(DeviceBookActivity.class);
    }

    @Override
    public void jumpContract() {
        Jump2Activity(DeviceContactActivity.class);
    }

    @Override
    public void jumpMonitor() {
        Jump2Activity(MonitorActivity.class);
    }

    @Override
    public void jumpAlarm() {
        Jump2Activity(VoiceRemindActivity.class);
    }

    @Override
    public void jumpClassDisable() {
        Jump2Activity(NoDisturbActivity.class);
    }

    @Override
    public void jumpPhoto() {
        // The fromMore extra marks the photo screen as opened from this list.
        Intent intent = new Intent(activity, TakePhotoActivity.class);
        intent.putExtra("fromMore", true);
        startActivity(intent);
    }

    @Override
    public void jumpSOs() {
        Jump2Activity(SosNumberActivity.class);
    }

    @Override
    public void jumpMocpaer() {
        Jump2Activity(MioPacerActivity.class);
    }

    @Override
    public void jumpVideoCall() {
        Intent intent = new Intent(activity, VideoCallActivity.class);
        // Requires a cached device; getImei is called on it without a null check.
        intent.putExtra("imei", cache.getDevice().getImei());
        startActivity(intent);
    }

    @Override
    public void jumpWatchData() {
        J2Setting();
    }

    @Override
    public void jumpCheckTraffic() {

        Intent intent = new Intent(activity, CheckTrafficActivity.class);
        // The key here is spelled formMore, so the receiving screen must read that exact spelling.
        intent.putExtra("formMore", true);
        startActivity(intent);
    }

    @Override
    public void jumpLoveReWard() {
        Jump2Activity(LoveRewardActivity.class);
    }

    private void jumpTimeTable() {
        Jump2Activity(TimeTableActivity.class);
    }

    private void J2Setting() {
        // Opens the watch-data screen for the cached IMEI with BIND_WATCH set to false.
        Intent intent = new Intent(activity, AddWatchActivity.class);
        intent.putExtra("imei", cache.getDevice().getImei());
        intent.putExtra("BIND_WATCH", false);
        startActivity(intent);
    }

    private void doFindDevice() {
        // Sends the find request with argument 1; success comes back through showSuccessFind.
        mPresenter.findDevice(1);
    }

    @Override
    public void showSuccessFind() {
        // runOnUiThread runs the block at once on the UI thread and queues it otherwise, so the
        // presenter may report from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showTextDialog(activity, "查找设备指令已下发");
            }
        });
    }

    /**
     * 解绑警告
     */
    public void showDeleteWarningDialog() {
        // Starts with an empty list, so the cache is refreshed only when a device is cached and a
        // row with its IMEI exists; the first such row wins.
        List<DeviceInfo> deviceInfos = new ArrayList<DeviceInfo>();
        if (cache != null && cache.getDevice() != null)
            deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
        if (deviceInfos != null && deviceInfos.size() != 0) {
            cache.updateDevice(deviceInfos.get(0));
        }
        String identity = cache.getDevice().getIdentity();
        // A missing identity counts as empty, so only the exact string admin marks the user as
        // admin.
        if (identity == null) identity = "";
        boolean isAdmin = identity.equals("admin");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        int login_type = preferences.getInt("LOGIN_TYPE", -1);
        // Message precedence: login type 3 first, then admin, then the default string resource.
        String msg = (login_type == 3) ? "解除绑定后，设备将被恢复出厂设置，确认解除绑定吗？" :
                (isAdmin) ?
                        "您是设备的管理员，如果您进行解绑，管理员权限将顺延到第一个关注此设备的用户，请您考虑清楚哦！即将自动解绑，确认要解除绑定吗？" :
                        getResources().getString(R.string.device_smg_final_device);
        DialogUtils.showNormalDialog(activity, R.string.device_msg_delete_device, msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Deletion starts from the confirm button; the follow-up showLoading call has an
                // empty body in this class.
                mPresenter.deleteDevice(activity);
                showLoading(R.string.device_msg_delete_device_ing);
            }
        }, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped entirely when no device is cached, so the list is not rebuilt.
        if (cache.getDevice() != null) {
            List<DeviceInfo> deviceInfos = greenDaoManager.getSession().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Imei.eq(cache.getDevice().getImei())).list();
            if (deviceInfos != null && deviceInfos.size() != 0) {
                // With no matching row, selectDeviceInfo keeps its previous value, and the list is
                // still rebuilt if that value is non-null.
                selectDeviceInfo = deviceInfos.get(0);
            }
            if (selectDeviceInfo != null)
                checkModelVersionV2();
        }
    }

    private void checkModelVersionV2() {
        // The entries come from constant arguments, not from the loaded device row.
        List<FunctionBean> manaerEntities = DeviceFunctionAdapter.getDeviceConfigList(0, 1, 0, 0, 0, 0, 0);
        // Old views and their adapters are removed; the new adapter is the only one in
        // watchRecyManagerAdapters.
        llFunctionRoot.removeAllViews();
        RecyclerView recyclerView = new RecyclerView(activity);
        // The background is drawn behind the list, which gets 5dp of padding at top and bottom
        // while keeping its side padding.
        recyclerView.setBackground(getResources().getDrawable(R.drawable.home_baby_bg));
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setPadding(recyclerView.getPaddingLeft(), DisplayUtil.dip2px(activity, 5), recyclerView.getPaddingRight(), DisplayUtil.dip2px(activity, 5));
        recyclerView.setLayoutParams(layoutParams);
        WatchRecyManagerAdapter watchRecyManagerAdapter = new WatchRecyManagerAdapter(activity, manaerEntities);
        // Clearing before adding keeps the status setters from searching an adapter whose view was
        // just removed.
        watchRecyManagerAdapters.clear();
        watchRecyManagerAdapters.add(watchRecyManagerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(watchRecyManagerAdapter);
        // Routes item taps back to onFunctionItemClick.
        watchRecyManagerAdapter.setOnFunctionItemClickListener(this);
        llFunctionRoot.addView(recyclerView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    ArrayList<DeviceInfo> deviceInfos = null;
    /**
     * Filled in onResume from the database row and read by the call dialog's confirm callback.
     */
    private DeviceInfo selectDeviceInfo;

    @Override
    public void onFunctionItemClick(String functionType) {
        // Matches exact, case-sensitive strings, including spellings such as WATACH_DATA and
        // FUN_RESRT; an unknown type does nothing.
        switch (functionType) {
            //通讯录
            case "PHONE_BOOK":
                jumpContract();
                break;
            //设备通讯录
            case "FUN_DEVICE_BOOK":
                junpDeviceContract();
                break;
            //远程监听
            case "MONITOR_WATCH":
                jumpMonitor();
                break;
            //闹铃提醒
            case "ALARM":
                jumpAlarm();
                break;
            //上课禁用
            case "NO_DISIBLE":
                jumpClassDisable();
                break;
            //远程拍照
            case "REMOTE_PHOTO":
                jumpPhoto();
                break;
            //SOS紧急呼叫
            case "SOS":
                jumpSOs();
                break;
            case "VIDEO_CALL":
                jumpVideoCall();
                break;
            //设备数据
            case "WATACH_DATA":
                jumpWatchData();
                break;
            //流量查询
            case "TRAFFIC_FLOW":
                jumpCheckTraffic();
                break;
            //爱心打赏
            case "LOVE_REWARD":
                jumpLoveReWard();
                break;
            //课程表
            case "FUN_TIME_TABLE":
                jumpTimeTable();
                break;
            case "FIND_DEVICE":
                //查找设备
                DialogUtils.showNormalDialog(activity, "查找设备", "是否查找设备?", new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        doFindDevice();
                    }
                }, null);
                break;
            case "STEP":
                //运动计步
                jumpMocpaer();
                break;
            case "FUN_REFUSE_CALL":
                //拒接陌生来电
                if (mPresenter.getJuHuoDeviceInfo() != null) {
                    if (mPresenter.getJuHuoDeviceInfo().getOpRejectStrangeCall() == 0) {
                        DialogUtils.showNormalDialog(activity, context.getResources().getString(R.string.dialog_title_msg_refuse_call),
                                context.getResources().getString(R.string.dialog_open_msg_refuse_call), "开启", "取消",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.setRejectStrangerCall(1);
                                        dialog.dismiss();
                                    }
                                }, null);
                    } else {
                        DialogUtils.showNormalDialog(activity, context.getResources().getString(R.string.dialog_title_msg_refuse_call),
                                context.getResources().getString(R.string.dialog_close_msg_refuse_call), "关闭", "取消",
                                new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        mPresenter.setRejectStrangerCall(0);
                                        dialog.dismiss();
                                    }
                                }, null);
                    }
                }
                break;
            case "FIND_LOCATION_MODE":
                //定位模式
                Jump2Activity(LocationModeActivity.class);
                break;
            case "FUN_SHUT_DOWN":
                //远程关机
                shutDownRemoteDevice();
                break;
            case "FUN_RESRT":
                //解绑设备
                showDeleteWarningDialog();
                break;
        }
    }
}
