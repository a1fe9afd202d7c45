/*
 * Imitates only request(...) of RxPermissions; the library also offers requestEach, ensure,
 * isGranted and isRevoked and can be built from a Fragment, none of which this class provides.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions 2: request(...) emits true when every permission is granted. Granted
 * permissions (checked with ContextCompat) answer at once; otherwise the activity asks the user
 * (through its activity result registry, which calls ActivityCompat.requestPermissions) and the
 * answer is emitted when onRequestPermissionsResult comes back.
 */
public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            final String key = "rxpermissions_" + NEXT_KEY.incrementAndGet();
            final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<String[]> launcher = mActivity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                        boolean granted = true;
                        for (String permission : missing) {
                            Boolean answer = result.get(permission);
                            granted &= answer != null && answer;
                        }
                        holder[0].unregister();
                        if (!emitter.isDisposed()) {
                            emitter.onNext(granted);
                            emitter.onComplete();
                        }
                    });
            holder[0] = launcher;
            launcher.launch(missing.toArray(new String[0]));
        });
    }
}
