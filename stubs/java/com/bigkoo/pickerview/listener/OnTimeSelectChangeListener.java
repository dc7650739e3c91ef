package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Stand-in for PickerView's OnTimeSelectChangeListener, which cannot be had here: each change. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
