/*
 * Result callback: Success receives a file path and Failed receives a message string.
 */
package com.miradex.medicine_mall.util.listener;

public interface PhotoCallBack {
    void Success(String filePath);
    void Failed(String message);
}
