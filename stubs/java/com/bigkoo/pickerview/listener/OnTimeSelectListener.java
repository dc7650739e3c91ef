package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Stand-in for PickerView's OnTimeSelectListener, which cannot be had here: the confirmed date. */
public interface OnTimeSelectListener {
    /** v: the view the picker was shown from. */
    void onTimeSelect(Date date, View v);
}
