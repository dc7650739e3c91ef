/*
 * Static helpers shared by the app's screens: toasts, activity launching, a click throttle, number
 * and date formatting, bitmap encoding, keyboard control and several dialogs. Every dialog is
 * built by createDialog. Most buttons are wired through button, which dismisses the dialog before
 * calling the listener, so a listener always receives a dialog that is already closed. The address
 * picker reads province, city and area lists held in static fields of MyApplication. lastClickTime
 * is the one mutable field, shared by every caller of isCustomFastClick.
 */
package com.miradex.medicine_mall.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.ProvinceBean;
import com.miradex.medicine_mall.util.listener.DialogAddress2Listener;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.util.listener.DialogStartListener;
import com.miradex.medicine_mall.util.listener.OnPasswordInputFinish;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CommUtils {
    /**
     * 两次点击间隔小于它算连点
     */
    private static final long FAST_CLICK_TIME = 500;
    /**
     * Time of the last click let through, in elapsedRealtime milliseconds; it starts at 0 and is
     * shared by all screens, so a click on one button can block another within the window.
     */
    private static long lastClickTime;

    public static void showTip(String msg) {
        // The application context lets a tip be shown from a callback after its screen has closed.
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A launch from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, otherwise the platform refuses it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 距上次有效点击不足 FAST_CLICK_TIME 毫秒时返回 true，调用方忽略这次点击
     */
    public static boolean isCustomFastClick() {
        // elapsedRealtime counts from boot and ignores wall clock changes. Example: a click let
        // through at 10000 sets lastClickTime; a call at 10300 differs by 300, under 500, so it
        // returns true and keeps 10000; a call at 10600 differs by 600, returns false and records
        // 10600.
        long time = SystemClock.elapsedRealtime();
        if (time - lastClickTime < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void getPixels(Activity activity) {
        MyApplication.widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 保留两位小数，如 19.9 → "19.90"
     */
    public static String doubleFormat(double d) {
        // Locale.US keeps '.' as the decimal separator whatever the device language; ties round
        // half-up.
        return String.format(Locale.US, "%.2f", d);
    }

    /**
     * 四舍五入到整数，如 1233.99 → "1234"
     */
    public static String doubleFormat0(double d) {
        return String.format(Locale.US, "%.0f", d);
    }

    public static String getCarTime(long millis) {
        // A new formatter on each call, because SimpleDateFormat holds internal state and cannot
        // be shared across threads; output uses the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String getCarTime2(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; the bitmap is recycled only after
        // compress has written its bytes and must not be used again when needRecycle is true.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 解析 assets/city.json 的省市区数据
     */
    public static ArrayList<ProvinceBean> parseData2(String json) {
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ProvinceBean objects rather than maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<ProvinceBean>>() {
        }.getType());
    }

    public static void showKeyboard(Activity activity, boolean show) {
        if (show) {
            View view = activity.getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // With nothing focused the decor view is passed, so showSoftInput still gets a view of
            // this window.
            imm.showSoftInput(view != null ? view : activity.getWindow().getDecorView(), 0);
        } else {
            KeyboardUtils.hideSoftInput(activity);
        }
    }

    /**
     * 用户协议弹框（首页、登录页）：两个协议链接，同意后关闭
     */
    public static void showDialog(Context context, DialogListener listener) {
        // Reuses the first-launch dialog: the privacy link maps to confirm, the service link to
        // cancle, and agree stores consent and closes it, its confirm2 doing nothing here.
        showDialogStart(context, new DialogStartListener() {
            @Override
            public void confirm(DialogInterface dialog) {
                listener.confirm(dialog);
            }

            @Override
            public void confirm2(DialogInterface dialog) {
            }

            @Override
            public void cancle(DialogInterface dialog) {
                listener.cancle(dialog);
            }
        });
    }

    /**
     * 提示弹框：消息、取消、确定，点任一按钮都会关闭
     */
    public static void showDialog(Context context, String msg, String cancel, String confirm, DialogListener listener) {
        Dialog dialog = createDialog(context, R.layout.dialog_comm, false);
        ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        button(dialog, R.id.tv_cancel, () -> listener.cancle(dialog)).setText(cancel);
        button(dialog, R.id.tv_confirm, () -> listener.confirm(dialog)).setText(confirm);
        dialog.show();
    }

    /**
     * 首次启动的用户协议弹框：cancle 服务协议链接，confirm 隐私政策链接，confirm2 同意
     */
    public static void showDialogStart(Context context, DialogStartListener listener) {
        Dialog dialog = createDialog(context, R.layout.dialog_xy, false);
        // 只能点同意离开
        dialog.setCancelable(false);
        // The two links are wired directly, not through button, so clicking them leaves the dialog
        // open.
        dialog.findViewById(R.id.tv_fwxy).setOnClickListener(v -> listener.cancle(dialog));
        dialog.findViewById(R.id.tv_yszc).setOnClickListener(v -> listener.confirm(dialog));
        button(dialog, R.id.tv_agree, () -> {
            // 记下已同意，以后不再询问
            SharedPreferencesUtils.getInstance().setXy("1");
            listener.confirm2(dialog);
        });
        dialog.show();
    }

    /**
     * 选头像：cancle 拍照，confirm 从相册选
     */
    public static void showDialogSelectPhoto(Context context, DialogListener listener) {
        Dialog dialog = createDialog(context, R.layout.dialog_select_photo, true);
        // The separate cancel button only dismisses and tells the listener nothing.
        button(dialog, R.id.tv_camera, () -> listener.cancle(dialog));
        button(dialog, R.id.tv_gallery, () -> listener.confirm(dialog));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 提现时输入 6 位支付密码，输满即交给 inputFinish
     */
    public static void showDialogPayPsd(Context context, String sxf, String money, OnPasswordInputFinish listener) {
        Dialog dialog = createDialog(context, R.layout.dialog_pay_psd, false);
        ((TextView) dialog.findViewById(R.id.tv_money)).setText("提现金额：¥" + money);
        ((TextView) dialog.findViewById(R.id.tv_sxf)).setText("手续费：" + sxf);
        button(dialog, R.id.tv_close, listener::outfo);
        button(dialog, R.id.tv_forget, listener::forgetPwd);
        EditText etPsd = dialog.findViewById(R.id.et_psd);
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly six characters trigger it: the dialog closes first, then the full entry
                // goes to inputFinish.
                if (s.length() == 6) {
                    dialog.dismiss();
                    listener.inputFinish(s.toString());
                }
            }
        });
        // The keyboard opens with the dialog, so the password can be typed without tapping the
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
    }

    public static void showDialogIsPayPsd(Context context, DialogListener listener) {
        showDialog(context, "您还没有设置交易密码，是否去设置？", "取消", "去设置", listener);
    }

    /**
     * 省市区选择，结果为 "省 市 区"
     */
    public static void showPickerView(Context context, DialogAddress2Listener listener) {
        // The MyApplication lists must be parallel: options2Items indexed by province,
        // options3Items by province then city, and the first province needs at least one city.
        Dialog dialog = createDialog(context, R.layout.dialog_picker, true);
        NumberPicker npProvince = dialog.findViewById(R.id.np_province);
        NumberPicker npCity = dialog.findViewById(R.id.np_city);
        NumberPicker npArea = dialog.findViewById(R.id.np_area);
        List<String> provinces = new ArrayList<>();
        for (ProvinceBean bean : MyApplication.options1Items) {
            provinces.add(bean.getName());
        }
        setValues(npProvince, provinces);
        setValues(npCity, MyApplication.options2Items.get(0));
        setValues(npArea, MyApplication.options3Items.get(0).get(0));
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> {
            // setValue does not fire the change listener, so resetting the city to 0 will not
            // refresh the area; the area list for city 0 of the new province is loaded here.
            setValues(npCity, MyApplication.options2Items.get(newVal));
            setValues(npArea, MyApplication.options3Items.get(newVal).get(0));
        });
        npCity.setOnValueChangedListener((picker, oldVal, newVal) ->
                setValues(npArea, MyApplication.options3Items.get(npProvince.getValue()).get(newVal)));
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // Joins three names with single spaces, so province A, city B and area C give "A B C".
        button(dialog, R.id.tv_confirm, () -> listener.confirm(provinces.get(npProvince.getValue()) + " "
                + npCity.getDisplayedValues()[npCity.getValue()] + " " + npArea.getDisplayedValues()[npArea.getValue()]));
        dialog.show();
    }

    private static void setValues(NumberPicker picker, List<String> values) {
        // 先清掉旧的显示值，否则新范围比旧数组大时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // The range 0..size-1 mirrors list indices, so a picker's value indexes the MyApplication
        // lists directly.
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        // Resetting to the first entry keeps the value inside a shorter new list.
        picker.setValue(0);
    }

    private static Dialog createDialog(Context context, int layout, boolean bottom) {
        // Only bottom dialogs are moved down, at full width and content height.
        Dialog dialog = new Dialog(context, R.style.myDialogTheme);
        dialog.setContentView(layout);
        if (bottom) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * 点击先关闭弹框再执行
     */
    private static TextView button(Dialog dialog, int id, Runnable action) {
        TextView view = dialog.findViewById(id);
        view.setOnClickListener(v -> {
            dialog.dismiss();
            action.run();
        });
        return view;
    }
}
