/*
 * Builds a bottom dialog that holds a platform DatePicker under a 取消/确定 button bar. 确定 dismisses
 * the dialog and passes the picked day, at midnight, to the select listener. This differs from the
 * real library, which shows its own wheel columns instead of the platform DatePicker.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.miradex.medicine_mall.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview), which cannot be had
 * here: a dialog with a date picker (R.id.picker_date, today at first) between 取消
 * (R.id.picker_cancel) and 确定 (R.id.picker_ok); 确定 hands the date, at midnight, to the
 * OnTimeSelectListener.
 */
public class TimePickerView {
    private final Dialog dialog;
    private final LinearLayout container;
    private final DatePicker datePicker;
    private View clickView;

    public TimePickerView(Context context, OnTimeSelectListener selectListener,
                          OnTimeSelectChangeListener changeListener) {
        datePicker = new DatePicker(context);
        datePicker.setId(R.id.picker_date);
        Calendar today = Calendar.getInstance();
        datePicker.init(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH), changeListener == null ? null
                        : (view, year, month, day) -> changeListener.onTimeSelectChanged(date()));

        dialog = new Dialog(context);
        Button cancel = button(context, R.id.picker_cancel, "取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        Button ok = button(context, R.id.picker_ok, "确定");
        ok.setOnClickListener(v -> {
            dialog.dismiss();
            selectListener.onTimeSelect(date(), clickView);
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar);
        container.addView(datePicker);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private static Button button(Context context, int id, String text) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        return button;
    }

    private Date date() {
        return new GregorianCalendar(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth()).getTime();
    }

    /** v: handed back to onTimeSelect. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
