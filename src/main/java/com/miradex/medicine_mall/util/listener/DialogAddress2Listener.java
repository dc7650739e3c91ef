/*
 * Callback interface whose single confirm method passes an address string to the implementer.
 */
package com.miradex.medicine_mall.util.listener;

public interface DialogAddress2Listener {
    void confirm(String address);
}
