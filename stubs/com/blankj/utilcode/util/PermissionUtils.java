/*
 * Stand-in for utilcode 1.2x (PermissionUtils): permission(...) takes permissions or permission
 * groups (a group stands for its members; only those the app's manifest requests are kept).
 * request() answers onGranted at once when all are granted; otherwise it opens PermissionActivity,
 * which first hands the rationale listener a ShouldRequest when the system says a rationale
 * should be shown (again(true) asks, again(false) ends as denied), then asks the system and
 * answers onGranted, or onDenied(deniedForever, denied): a denied permission is "forever" when
 * the system would show no rationale for it any more. The manifest must list
 * com.blankj.utilcode.util.PermissionUtils$PermissionActivity.
 */
package com.blankj.utilcode.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class PermissionUtils {
    // The request that PermissionActivity is asking for.
    private static PermissionUtils pending;

    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationaleListener;
    private FullCallback callback;
    private boolean rationaleShown;

    private PermissionUtils(String... permissionsOrGroups) {
        Application app = Utils.getApp();
        List<String> requested = new ArrayList<>();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                requested = Arrays.asList(info.requestedPermissions);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the app's own package is always there
        }
        Set<String> wanted = new LinkedHashSet<>();
        for (String name : permissionsOrGroups) {
            wanted.addAll(Arrays.asList(membersOf(name)));
        }
        for (String permission : wanted) {
            if (requested.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    private static String[] membersOf(String name) {
        switch (name) {
            case Manifest.permission_group.LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case Manifest.permission_group.SMS:
                return new String[]{Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS,
                        Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_WAP_PUSH, Manifest.permission.RECEIVE_MMS};
            case Manifest.permission_group.STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            case Manifest.permission_group.MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            default:
                return new String[]{name};
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (notGranted().isEmpty()) {
            // A callback that was never set throws a NullPointerException here, while utilcode
            // skips callbacks that were not set.
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        pending = this;
        Application app = Utils.getApp();
        app.startActivity(new Intent(app, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private List<String> notGranted() {
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            // checkSelfPermission is called here at every SDK level, while utilcode's request
            // counts every permission as granted below Android 6.0 without asking.
            if (Utils.getApp().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }

    private void answer(Activity activity) {
        List<String> denied = notGranted();
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        List<String> deniedForever = new ArrayList<>();
        for (String permission : denied) {
            if (!activity.shouldShowRequestPermissionRationale(permission)) {
                deniedForever.add(permission);
            }
        }
        callback.onDenied(deniedForever, denied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final PermissionUtils request = pending;
            if (request == null) {
                finish();
                return;
            }
            List<String> notGranted = request.notGranted();
            if (request.rationaleListener != null && !request.rationaleShown && needsRationale(notGranted)) {
                request.rationaleShown = true;
                finish();
                final Activity activity = this;
                request.rationaleListener.rationale(new OnRationaleListener.ShouldRequest() {
                    @Override
                    public void again(boolean again) {
                        if (again) {
                            request.request();
                        } else {
                            pending = null;
                            request.answer(activity);
                        }
                    }
                });
                return;
            }
            requestPermissions(notGranted.toArray(new String[0]), 1);
        }

        private boolean needsRationale(List<String> notGranted) {
            for (String permission : notGranted) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            PermissionUtils request = pending;
            pending = null;
            finish();
            if (request != null) {
                request.answer(this);
            }
        }
    }
}
