package com.obnoria.cloudbusiness.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请：全部授予时回调 getPermissionSuccess，否则回调 getPermissionFail。
 * The request runs through a small headless fragment, so the activity needs no
 * onRequestPermissionsResult of its own. Callbacks arrive on the main thread.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "PermissionUtils.request";
    private static final int REQUEST_CODE = 0x5051;

    public interface PermissionCallBack {
        void getPermissionSuccess();

        void getPermissionFail();
    }

    public static void request(Activity activity, String[] permissions, PermissionCallBack callBack) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String[] needed = missing(activity, permissions);
        if (needed.length == 0) {
            callBack.getPermissionSuccess();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            // No fragment host to receive the answer: ask anyway, and report what is known now.
            ActivityCompat.requestPermissions(activity, needed, REQUEST_CODE);
            callBack.getPermissionFail();
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            callBack.getPermissionFail();
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = needed;
        fragment.callBack = callBack;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * The permissions in the list that are not granted yet. External storage permissions that the
     * platform no longer grants are left out: from Android 11 writing needs no permission for the
     * app's own directories (WRITE_EXTERNAL_STORAGE has no effect), and from Android 13 neither
     * storage permission is ever granted.
     */
    private static String[] missing(Activity activity, String[] permissions) {
        List<String> result = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    continue;
                }
                if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    continue;
                }
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    result.add(permission);
                }
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * Asks once when created, reports the answer and removes itself. One recreated by the system
     * (without its request) removes itself at once.
     */
    public static class PermissionFragment extends Fragment {

        String[] permissions;
        PermissionCallBack callBack;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callBack == null) {
                removeSelf();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || callBack == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            PermissionCallBack target = callBack;
            callBack = null;
            removeSelf();
            if (granted) {
                target.getPermissionSuccess();
            } else {
                target.getPermissionFail();
            }
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
