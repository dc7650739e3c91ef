/*
 * Dialog callback pair: confirm delivers the dialog together with an AddressBean, while cancle
 * delivers only the dialog.
 */
package com.miradex.medicine_mall.util.listener;

import android.content.DialogInterface;

import com.miradex.medicine_mall.bean.AddressBean;

public interface DialogAddressListener {
    void confirm(DialogInterface dialog, AddressBean addressBean);
    void cancle(DialogInterface dialog);
}
