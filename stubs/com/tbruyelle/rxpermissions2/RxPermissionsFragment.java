// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), a runtime-permission helper that is not
// served on Maven Central (only JitPack). This headless fragment is how the answer of the system's
// permission dialog comes back to RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/**
 * Added without a view to the Activity's FragmentManager. It asks the system for the permissions and
 * receives onRequestPermissionsResult, which it hands to the subject waiting for each name.
 */
public class RxPermissionsFragment extends Fragment {
    private static final String TAG = "RxPermissions";
    private static final int PERMISSIONS_REQUEST_CODE = 42;

    /**
     * One subject per permission name that is asked and not yet answered. AsyncSubject keeps the answer, so
     * a subscriber that comes to it after the answer (concat subscribes one after another) still gets it.
     */
    private final Map<String, AsyncSubject<Permission>> mSubjects = new HashMap<>();

    public RxPermissionsFragment() {
    }

    AsyncSubject<Permission> getSubjectByPermission(String permission) {
        return mSubjects.get(permission);
    }

    void setSubjectForPermission(String permission, AsyncSubject<Permission> subject) {
        mSubjects.put(permission, subject);
    }

    @TargetApi(Build.VERSION_CODES.M)
    void requestPermissions(String[] permissions) {
        // Every request is logged here, while the library's fragment logs only after logging is
        // turned on with setLogging(true).
        Log.d(TAG, "requestPermissions " + java.util.Arrays.toString(permissions));
        requestPermissions(permissions, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            Log.d(TAG, "onRequestPermissionsResult " + permissions[i] + " " + grantResults[i]);
            AsyncSubject<Permission> subject = mSubjects.remove(permissions[i]);
            if (subject == null) {
                continue;
            }
            // Only the name and the grant go into the Permission, whereas the library's fragment
            // also passes whether the app should show a rationale for that permission.
            subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            subject.onComplete();
        }
    }
}
