// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), a runtime-permission helper that is not
// served on Maven Central (only JitPack). Written from its callers here. It asks the Activity for the
// permissions that are not yet granted (ContextCompat.checkSelfPermission, then the system dialog
// through a headless android.app.Fragment) and emits the answer.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.AsyncSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final Activity mActivity;
    private final RxPermissionsFragment mFragment;

    public RxPermissions(Activity activity) {
        mActivity = activity;
        mFragment = getRxPermissionsFragment(activity);
    }

    /** One fragment per Activity, found again by its tag. */
    private static RxPermissionsFragment getRxPermissionsFragment(Activity activity) {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Asks when subscribed, and emits once: true only when every permission is granted.
     */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions)
                .toList()
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> answers) throws Exception {
                        for (Permission p : answers) {
                            if (!p.granted) {
                                return false;
                            }
                        }
                        return true;
                    }
                })
                .toObservable();
    }

    /**
     * Asks when subscribed, and emits one {@link Permission} per name, in the order given. Names already
     * granted are answered at once; the others after the user has answered the system dialog.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() throws Exception {
                return requestImplementation(permissions);
            }
        });
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        for (String permission : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
            if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // Below M there is no runtime dialog: the install-time answer is the answer.
                answers.add(Observable.just(new Permission(permission, granted)));
                continue;
            }
            // RxPermissions first answers "denied" for a permission that device policy has
            // revoked, without showing a dialog. This stub has no such check, so it asks for that
            // permission like any other that is not yet granted.
            AsyncSubject<Permission> subject = mFragment.getSubjectByPermission(permission);
            if (subject == null) {
                // Not asked yet: ask, and wait for the answer.
                unrequested.add(permission);
                subject = AsyncSubject.create();
                mFragment.setSubjectForPermission(permission, subject);
            }
            answers.add(subject);
        }
        if (!unrequested.isEmpty()) {
            mFragment.requestPermissions(unrequested.toArray(new String[unrequested.size()]));
        }
        return Observable.concat(answers);
    }
}
