package com.yanzhenjie.permission;

/**
 * Stand-in for AndPermission's RationaleListener, which cannot be had here: called in place of the
 * request when Android says a permission was refused before and wants explaining; the rationale
 * goes on with the request.
 */
public interface RationaleListener {
    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
