package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions (not served here). Permissions already granted answer at once; the
 * rest are asked of the system through a headless fragment, whose result is emitted.
 */
public class RxPermissions {
    static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * One Permission for each name.
     */
    public Observable<Permission> requestEach(String... permissions) {
        // Asks the system at this call, not on subscription as the library does.
        return request(permissions).flatMapIterable(new Function<List<Permission>, Iterable<Permission>>() {
            @Override
            public Iterable<Permission> apply(List<Permission> list) {
                return list;
            }
        });
    }

    /**
     * One Permission for all: granted when all are, with the rationale flag when any refused one
     * may be asked again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return request(permissions).map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> list) {
                boolean granted = true;
                boolean rationale = false;
                for (Permission p : list) {
                    granted &= p.granted;
                    rationale |= !p.granted && p.shouldShowRequestPermissionRationale;
                }
                // Names a and b give "[a, b]"; the library joins them as "a, b" without brackets.
                return new Permission(Arrays.toString(permissions), granted, rationale);
            }
        });
    }

    private Observable<List<Permission>> request(String... permissions) {
        List<Permission> granted = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                // Granted names come before the asked ones; the library keeps the given order.
                granted.add(new Permission(name, true, false));
            } else {
                ask.add(name);
            }
        }
        if (ask.isEmpty()) return Observable.just(granted);
        FragmentManager manager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.answers = granted;
        fragment.subject = PublishSubject.create();
        fragment.requestPermissions(ask.toArray(new String[0]), 42);
        return fragment.subject;
    }

    public static class RxPermissionsFragment extends Fragment {
        List<Permission> answers;
        PublishSubject<List<Permission>> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // requestCode is ignored; the library drops results whose code is not 42.
            List<Permission> result = new ArrayList<>(answers);
            for (int i = 0; i < permissions.length; i++) {
                result.add(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED,
                        shouldShowRequestPermissionRationale(permissions[i])));
            }
            subject.onNext(result);
            subject.onComplete();
        }
    }
}
