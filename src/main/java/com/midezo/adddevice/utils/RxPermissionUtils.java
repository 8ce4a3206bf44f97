/*
 * Requests Android runtime permissions through RxPermissions and reacts to denials. The
 * click-listener form of requestPermissions shows a new info dialog when the combined result is
 * false. The OnPermisstionRejectListener form hands the boolean to the caller.
 * requestEachPermissions checks each permission separately and routes denials through showDialog,
 * which keeps one shared dialog in a static field until it is dismissed. Below API 23 every
 * request method returns at once, since permissions are then granted at install time. The named
 * helpers each supply one Manifest permission.
 */
package com.midezo.adddevice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.midezo.adddevice.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionUtils {
    /**
     * Built by showDialog and reused while it is open; dropped when it is closed.
     */
    private static AlertDialog mDialog;

    /**
     * True from API 23, the first level with runtime permission prompts.
     */
    private static boolean IsBiggerAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * request(...) emits one Boolean that is true only if every listed permission was granted;
     * each false result builds a new info dialog with listener on its cancel button.
     */
    public static void requestPermissions(final Activity activity, final DialogInterface.OnClickListener listener, String...permissions){
        if(IsBiggerAndroidM()){
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Only a denial acts; a full grant is ignored.
                            if (!aBoolean) {
                                showInfoDialog(activity, listener);
                            }
                        }
                    });
        }
    }

    /**
     * The listener gets the combined result whether true or false, but below API 23 it is never
     * called, so a caller waiting on it gets no callback.
     */
    public static void requestPermissions(final Activity activity, final OnPermisstionRejectListener listener, String...permissions){
        if(IsBiggerAndroidM()){
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            listener.onPermissionReject(aBoolean);
                        }

                    });
        }
    }
    /**
     * requestEach emits one Permission per requested name, so several denials lead to several
     * showDialog calls. While one dialog is open, they all go to it.
     */
    public static void requestEachPermissions(final Activity activity, final DialogInterface.OnClickListener listener, String...permissions){
        if(IsBiggerAndroidM()){
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // granted is false both for a plain denial and for one with "don't ask
                            // again", so both lead to the dialog.
                            if (!permission.granted) {
                                showDialog(activity, listener);
                            }
                        }

                    });
        }
    }



    /**
     * 请求相机权限
     *
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */
    public static void requestCameraPermission(Activity activity, OnPermisstionRejectListener listener) {
        // Goes through the OnPermisstionRejectListener overload, so no dialog is shown here and
        // the listener alone handles the result.
        requestPermissions(activity, listener,Manifest.permission.CAMERA);
    }
    /**
     * 请求写入存储的权限
     *
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */
    public static void requestWriteStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
            requestPermissions(activity, listener,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    /**
     * 请求读取存储的权限
     *
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */

    public static void requestReadStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 请求读取联系人的权限
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */
    public static void requestReadContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,
                Manifest.permission.READ_CONTACTS);
    }

    /**
     * 请求写入联系人的权限
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */
    public static void requestWriteContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,
                Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * 请求录音的权限
     * @param activity 上下文。
     * @param listener 拒绝权限的监听。
     */
    public static void requestReocrdPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,
                Manifest.permission.RECORD_AUDIO);
    }

    public static void requestrReadPhoneStatePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener,
                Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * Builds and shows the dialog, or re-shows the one that is still open.
     */
    private static void showDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        // Only a denial arriving while no dialog is held builds one; later denials reuse it,
        // keeping the first activity and listener.
        if (mDialog == null) {
            mDialog = showInfoDialog(activity, listener);
            // Let go of the dialog, and so of its activity, once it is closed: a later denial
            // builds one for its own activity and listener.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });
        } else {
            // Re-shows the held dialog; the activity and listener passed in this time are ignored.
            mDialog.show();
        }
    }


    /**
     * Builds a dialog the user must answer: setCancelable(false) and the key listener keep Back
     * from closing it. OK opens this app's page in system settings, and cancel sets
     * RESULT_CANCELED and finishes the activity.
     */
    public static void showWarmingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The app-details settings screen is addressed by a "package:" URI built from
                    // this activity's package name.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);

                }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        // Finishing with RESULT_CANCELED lets an activity started for a result
                        // report that the user gave up.
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    // Returning true for KEYCODE_BACK consumes it, while other keys return false
                    // and keep their default handling.
                    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Display information dialog
     *
     * @return the dialog that is shown.
     */
    public static AlertDialog showInfoDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        // Same layout as showWarmingDialog, but the message inserts the app_name_me string and the
        // cancel button runs the caller's listener; the shown dialog is returned so showDialog can
        // hold it.
        return new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您拒绝了系统授权摄像头权限，请到设置-应用-"+MyApplication.getContext().getResources().getString(R.string.app_name_me)+"-权限-相机，开启相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    // An AlertDialog button click also dismisses the dialog, which on the
                    // showDialog path clears mDialog.
                    @Override public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);

                    }
                })
                .setNegativeButton("取消", listener)
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Receives the combined result of a request: true when every requested permission was granted,
     * false otherwise.
     */
    public interface OnPermisstionRejectListener{
        void onPermissionReject(boolean granted);
    }
}
