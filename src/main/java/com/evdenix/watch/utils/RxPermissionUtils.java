/*
 * Requests Android runtime permissions through RxPermissions and reacts to the result. On denial
 * it either shows a dialog that sends the user to the app's system settings page, or it passes the
 * combined result to a listener. Below API 23 every request method does nothing and never calls
 * back, because runtime prompts do not exist there. The per-permission helpers all go through the
 * listener variant of requestPermissions with a single permission each. showDialog keeps at most
 * one denial dialog in a static field, while showInfoDialog and showWarmingDialog build a new
 * dialog on every call.
 */
package com.evdenix.watch.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.lk.baselibrary.MyApplication;
import com.evdenix.watch.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionUtils {

    /**
     * Set only by showDialog; while it is non-null, a denial dialog built for an earlier request
     * has not yet been dismissed.
     */
    private static AlertDialog mDialog = null;

    /**
     * True from API 23, the first level that asks for permissions at runtime.
     */
    private static boolean IsBiggerAndroidM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Callback for requestPermissions; its argument is the granted result, which is true only when
     * every requested permission was granted.
     */
    public interface OnPermisstionRejectListener {
        void onPermissionReject(boolean isReject);
    }
    /**
     * Asks for all permissions at once; RxPermissions emits one Boolean that is true only if each
     * was granted. On any denial it shows a new info dialog whose cancel button runs listener, and
     * nothing happens on success.
     */
    public static void requestPermissions(final Activity activity, final DialogInterface.OnClickListener listener,
                                          String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (!granted) {
                        showInfoDialog(activity,listener);
                    }
                }
            });
        }
    }
    /**
     * Forwards the combined granted flag to listener on both outcomes, so listener must not be
     * null.
     */
    public static void requestPermissions(final Activity activity, final OnPermisstionRejectListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                   listener.onPermissionReject(granted);
                }
            });
        }
    }

    /**
     * requestEach emits one Permission per name. If two permissions are denied, showDialog runs
     * twice: the first call builds and stores the dialog, and the second only calls show() on the
     * stored dialog, so the user sees a single dialog.
     */
    public static void requestEachPermissions(final Activity activity, final DialogInterface.OnClickListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.requestEach(permissions).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) throws Exception {
                    if (!permission.granted) {
                        showDialog(activity,listener);
                    }
                }
            });
        }
    }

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

    public static void requestReocrdPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.RECORD_AUDIO);
    }



    /**
     * The first call builds and shows a dialog through showInfoDialog and stores it. Later calls
     * made while it is stored just call show() again and keep the activity and listener that the
     * dialog was first built with.
     */
    private static void showDialog(final Activity activity,DialogInterface.OnClickListener listener){
        if (mDialog == null) {
            mDialog = showInfoDialog(activity,listener);
            // Let go of the dialog, and so of its activity, once it is closed: a later denial
            // builds one for its own activity and listener.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDialog = null;
                }
            });
        }else {
            mDialog.show();
        }

    }
    /**
     * Shows a dialog that cannot be cancelled. Confirm opens this app's details page in system
     * settings; cancel sets RESULT_CANCELED and finishes the activity. The dialog is neither
     * stored nor returned.
     */
    public static void showWarmingDialog(final Activity activity){
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI names this app, so ACTION_APPLICATION_DETAILS_SETTINGS
                        // opens this app's own page.
                        intent.setData(Uri.parse("package:"+activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }).setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Returning true consumes the back key, so together with
                        // setCancelable(false) the user has to pick one of the two buttons.
                        if (keyCode==KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })       .show();

    }

    /**
     * Builds, shows and returns a dialog that cannot be cancelled, with the app_name_me string
     * read through MyApplication's context placed in its message. Confirm opens the app details
     * settings page; cancel runs listener, and a null listener there only closes the dialog.
     */
    public static AlertDialog showInfoDialog(final Activity activity,DialogInterface.OnClickListener listener){
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("您拒绝了系统授权摄像头权限，请到设置-应用-。"+ MyApplication.getContext().getResources().getString(R.string.app_name_me)+"-权限-相机，开启相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:"+activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                }).setNegativeButton("取消", listener).setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode==KeyEvent.KEYCODE_BACK){
                            return true;
                        }
                        return false;
                    }
                })   .show();
        // show() has already run, so the caller gets a dialog that is already visible.
        return alertDialog;
    }
}
