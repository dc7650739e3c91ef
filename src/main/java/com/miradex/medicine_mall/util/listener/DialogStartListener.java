/*
 * Three dialog callbacks, confirm, confirm2 and cancle, each handed the DialogInterface concerned.
 */
package com.miradex.medicine_mall.util.listener;

import android.content.DialogInterface;

public interface DialogStartListener {
    void confirm(DialogInterface dialog);

    void confirm2(DialogInterface dialog);

    void cancle(DialogInterface dialog);
}
