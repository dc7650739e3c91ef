/*
 * Dialog callbacks confirm and cancle, each handed the DialogInterface concerned.
 */
package com.miradex.medicine_mall.util.listener;

import android.content.DialogInterface;

public interface DialogYsxyListener {
    void confirm(DialogInterface dialog);

    void cancle(DialogInterface dialog);
}
