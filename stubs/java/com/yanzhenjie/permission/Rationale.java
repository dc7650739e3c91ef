package com.yanzhenjie.permission;

/** Stand-in for AndPermission's Rationale, which cannot be had here: goes on with the request. */
public interface Rationale {
    void resume();
}
