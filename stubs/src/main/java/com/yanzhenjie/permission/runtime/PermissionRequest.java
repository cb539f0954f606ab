// Stand-in for AndPermission's runtime request (see com.yanzhenjie.permission.AndPermission).
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private final Context context;
    private List<String> permissions = new ArrayList<>();
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = Arrays.asList(permissions);
        return this;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public SettingRequest setting() {
        return new SettingRequest(context);
    }

    /**
     * This stub never shows the system dialog, so a permission that was never granted goes
     * straight to onDenied; AndPermission would ask the user first.
     */
    public void start() {
        final List<String> refused = refused();
        if (refused.isEmpty()) {
            deliver();
            return;
        }
        if (rationale != null && context instanceof Activity && shouldShowRationale(refused)) {
            rationale.showRationale(context, refused, new RequestExecutor() {
                @Override
                public void execute() {
                    // Going on after the rationale only rechecks the grants here, where
                    // AndPermission shows the system's permission dialog.
                    deliver();
                }

                @Override
                public void cancel() {
                    if (denied != null) {
                        denied.onAction(refused);
                    }
                }
            });
            return;
        }
        deliver();
    }

    /** Answers with the grants that the device holds now. */
    private void deliver() {
        List<String> refused = refused();
        if (refused.isEmpty()) {
            if (granted != null) {
                granted.onAction(permissions);
            }
        } else if (denied != null) {
            denied.onAction(refused);
        }
    }

    private List<String> refused() {
        List<String> refused = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                refused.add(permission);
            }
        }
        return refused;
    }

    private boolean shouldShowRationale(List<String> refused) {
        for (String permission : refused) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }
}
