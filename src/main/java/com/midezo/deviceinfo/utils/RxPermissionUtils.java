/*
 * Shows a dialog explaining a denied permission, with a button that sends the user to this app's
 * page in the system settings.
 */
package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.midezo.deviceinfo.R;

public class RxPermissionUtils {

    /**
     * Tells why a permission is needed; the positive button opens the app's settings page, the
     * negative one closes the dialog and calls the listener when there is one.
     */
    public static void showInfoDialog(final Activity activity, String message, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notify_title)
                .setMessage(message)
                .setPositiveButton(R.string.permission_to_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The settings action needs a package: uri naming the app, built here from
                        // the activity's own package name.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.deviceinfo_cancel, cancelListener)
                .show();
    }
}
