/*
 * Single callback carrying an int result code, a string tag and an untyped payload.
 */
package com.miradex.medicine_mall.util.listener;

/**
 * 描述：  用于实现Activity和Fragment之间的交互
 */
public interface OnFragmentListener {
    void onFragment(int resultCode, String requestTag, Object data);
}
