/*
 * Wraps RxPermissions runtime-permission requests for an Activity and shows a settings prompt when
 * the user denies. Every request method does nothing below Android M, so there is no dialog and no
 * listener callback there. request() combines all permissions into a single Boolean. The
 * click-listener overload shows the info dialog on denial, and the listener overload passes the
 * Boolean through. requestEachPermissions gets one result per permission and sends each denial to
 * showDialog, which keeps one cached dialog in the static mDialog. The single-permission helpers
 * all go through the listener overload. showWarmingDialog is separate: it sends the user to this
 * app's settings page, or cancels and finishes the activity.
 */
package com.dorrelix.location.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * All members are static, and the one piece of shared state is the cached dialog.
 */
public class RxPermissionUtils {


    /**
     * Cached only by showDialog while it is open: later calls reshow it, and it is dropped when it
     * is closed.
     */
    private static AlertDialog mDialog;

    /**
     * True on API 23 and above, the levels where runtime permission requests apply.
     */
    private static boolean IsBiggerAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * This overload and the next differ only in listener type, so passing a bare null literal as
     * the second argument would not compile as ambiguous.
     */
    public static void requestPermissions(final Activity activity, final DialogInterface.OnClickListener negativeListener, String... permission) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // request() emits one Boolean that is true only when every listed permission is
            // granted.
            rxPermissions.
                    request(permission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // Any denial opens a fresh info dialog each time, with no caching. A
                            // full grant produces no callback at all.
                            if (!aBoolean) {
                                showInfoDialog(activity, negativeListener);
                            }
                        }
                    });

        }
    }

    /**
     * The listener is called for both outcomes with the combined result, so it must be non-null
     * once a result arrives.
     */
    public static void requestPermissions(Activity activity, final OnPermisstionRejectListener listener, String... permission) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.
                    request(permission)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            listener.onPermissionReject(aBoolean);
                        }
                    });

        }
    }

    /**
     * 逐个请求权限，有权限被拒绝时弹出提示框
     *
     * @param activity
     * @param negativeListener 提示框取消按钮的监听
     * @param permissions      需要请求的权限
     */
    public static void requestEachPermissions(final Activity activity,
                                              final DialogInterface.OnClickListener negativeListener,
                                              String... permissions) {
        if (IsBiggerAndroidM()) {
            // requestEach emits one Permission per name. Example: CAMERA and RECORD_AUDIO both
            // denied gives two calls to showDialog. The first builds the dialog, and the second
            // only reshows the cached one.
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions
                    .requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (!permission.granted) {
                                showDialog(activity, negativeListener);
                            }
                        }
                    });
        }
    }

    /**
     * Each helper requests a single permission, so the Boolean the listener gets is that one
     * permission's result.
     */
    public static void requestCameraPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.CAMERA);
    }

    public static void requestWriteStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestReadStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static void requestReadContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_CONTACTS);
    }

    public static void requestWriteContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * 请求录音权限
     */
    public static void requestReocrdPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.RECORD_AUDIO);
    }

    private static void showDialog(Activity activity, DialogInterface.OnClickListener listener) {
        // The first denial builds and shows the dialog, and later denials while it is open only
        // call show() on the cached instance.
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
            mDialog.show();
        }
    }

    /**
     * Not tied to any request. The caller decides when to show it, and the dialog is shown
     * immediately and not kept.
     */
    public static void showWarmingDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings action needs a "package:" URI naming this app so the system
                        // opens its own details page.
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Sets a cancelled result before finishing, so an activity started for
                        // result reports cancellation to its caller.
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .show();
    }

    /**
     * The message text reads the app name from application-context resources. Builder.show() has
     * already displayed the dialog before it is returned.
     */
    public static AlertDialog showInfoDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您拒绝了系统授权摄像头权限，请到设置-应用-" + MyApplication.getContext().getResources().getString(R.string.app_name_me) + "-权限-相机，开启相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(uri);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", listener)
                .show();
        // Returned so showDialog can cache it and attach the dismiss listener that clears the
        // cache.
        return dialog;
    }

    /**
     * Callback for the combined result of a listener-based request: true means every requested
     * permission was granted.
     */
    public interface OnPermisstionRejectListener {

        void onPermissionReject(boolean isGranted);
    }

}
