/*
 * send() requests the permissions at once, or first hands this request to the rationale listener
 * when any permission wants explaining.
 */
package com.yanzhenjie.permission;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Stand-in for AndPermission's permission request, which cannot be had here: send() asks Android
 * for the permissions; Android answers in the activity's onRequestPermissionsResult.
 */
public class Request implements Rationale {
    private final Activity activity;
    private int requestCode;
    private String[] permissions;
    private RationaleListener rationaleListener;

    Request(Activity activity) {
        this.activity = activity;
    }

    public Request requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public void send() {
        for (String permission : permissions) {
            if (rationaleListener != null
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationaleListener.showRequestPermissionRationale(requestCode, this);
                return;
            }
        }
        resume();
    }

    @Override
    public void resume() {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
