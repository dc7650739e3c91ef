/*
 * Changes the signed-in user's password using an SMS code sent to the phone number stored on the
 * user. The number is shown as text. Tapping the code button checks it, requests a code, marks
 * that a code was sent, and starts a 60-second countdown that blocks repeat requests. Submitting
 * checks that a code was requested and entered, and that both passwords match and have at least
 * eight characters, before calling resetPassword. On success the stored user and token are wiped,
 * the login screen opens and AppManager finishes its activities.
 */
package com.miradex.medicine_mall.activity;

import android.app.ProgressDialog;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CheckUtil;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 修改密码
 */
public class UpdatePsdActivity extends BaseNetActivity {

    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.tv_hqyzm)
    TextView tvHqyzm;
    private Unbinder binder;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("修改密码");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_update_psd, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        ImmersiveStatusBar statusBar = new ImmersiveStatusBar(mContext);
        statusBar.setStatusTextAndIconColor(true);
        statusBar.setColorBar(getResources().getColor(R.color.ffffff));

        // MyApplication.user must already be set here; its phone number is the number that
        // sendVerifyCode reads from tv_tel.
        tv_tel.setText(MyApplication.user.getPhone());
    }

    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.register_eyes2)
    CheckBox registerEyes2;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.root)
    LinearLayout root;


    @OnClick({R.id.btnLogin, R.id.tv_hqyzm, R.id.register_eyes, R.id.register_eyes2,R.id.root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
                // Tapping the background layout hides the soft keyboard through closeJp.
                closeJp(view);
                break;
            //提交修改
            case R.id.btnLogin:
                // hasYzm becomes true only after a code request succeeds, so the form cannot be
                // submitted before a code was sent.
                if (!hasYzm){
                    CommUtils.showTip("请先获取验证码");
                    return;
                }

                if (etYzm.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入验证码");
                    return;
                }
                // Lengths are measured after trim, so surrounding spaces neither count nor get
                // sent; for example " abc1234 " trims to length 7 and is refused.
                if (etPwd.getText().toString().trim().length() <8) {
                    CommUtils.showTip("密码不能小于8位数");
                    return;
                }

                if (etPwd2.getText().toString().trim().length() <8) {
                    CommUtils.showTip("确认密码不能小于8位数");
                    return;
                }
                // Compared after trimming too, which matches what resetPassword sends.
                if (!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())){
                    CommUtils.showTip("两次密码不一致");
                    return;
                }
                resetPassword();
                break;
            case R.id.tv_hqyzm:
                sendVerifyCode();
                break;
            case R.id.register_eyes:
                // The checkbox state is read after the click has toggled it, so checked means show
                // the text and unchecked means mask it.
                if (registerEyes.isChecked()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The cursor is put back at the end of the text after the display changes.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.register_eyes2:
                if (registerEyes2.isChecked()) {
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPwd2.setSelection(etPwd2.getText().toString().length());
                break;
        }
    }


    private void closeJp(View view) {
        // 隐藏软键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(),
                0);
    }

    ProgressDialog progressDialog;
    /**
     * Each call makes a new dialog and keeps only the latest, so hideProgressDialog closes just
     * that one.
     */
    public void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * 修改密码
     */
    private void resetPassword() {
        // The code and the new password are sent trimmed; the phone number is not passed to this
        // call.
        addSubscription(ApiModel.getInstance().resetPassword(
                etYzm.getText().toString().trim(), etPwd.getText().toString().trim())
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean model) {
                        super.onNext(model);
                        CommUtils.showTip("修改成功");
                        // The old session is cleared in memory and in preferences before the login
                        // screen opens, so the user must sign in with the new password.
                        MyApplication.user = null;
                        SharedPreferencesUtils.getInstance().setToken("");
                        SharedPreferencesUtils.getInstance().setUSER("");
                        CommUtils.showActivity(mContext,LoginActivity.class,null);
                        AppManager.getInstance().finishAllActivity();
                    }
                }));
    }


    private boolean hasYzm = false;
    private String mobile;

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // The number comes from the user record rather than from typing, yet it is still checked
        // for blank and format before any request.
        if (tv_tel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("手机号不能为空");
            return;
        }
        if (!CheckUtil.isMobile(tv_tel.getText().toString().trim())) {
            CommUtils.showTip("请输入正确的手机号");
            return;
        }
        mobile = tv_tel.getText().toString().trim();

        addSubscription(ApiModel.getInstance().sendVerifyCode(tv_tel.getText().toString().trim(), "40")
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean model) {
                        super.onNext(model);
                        hasYzm = true;
                        Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                        // The button is disabled before the countdown starts so a second request
                        // cannot begin while one is counting.
                        tvHqyzm.setEnabled(false);
                        countdown(60);
                    }
                }));
    }

    private void countdown(final int maxTime) {
        // interval(0, 1s) emits 0, 1, 2 and so on from the start; map turns these into seconds
        // left, and take(maxTime + 1) stops at zero. With 60 the button shows 60, 59 down to 0
        // over 60 seconds, then onCompleted enables it again.
        addSubscription(Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> maxTime - aLong.intValue())
                .take(maxTime + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error restores the button the same way completion does, so an
                        // interrupted countdown still leaves it usable.
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer time) {
                        tvHqyzm.setBackgroundResource(R.drawable.shape_757575_kuan_r30);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.cb6));
                        // Shows the remaining seconds followed by the R.string.mhcf text.
                        tvHqyzm.setText(time + getString(R.string.mhcf));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // 修复InputMethodManager内存泄漏
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        // binder is null if addView never ran, so unbind is skipped.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
