/*
 * Runs the registration screen: a phone number, an SMS code, a password typed twice, an optional
 * invitation field and an agreement checkbox, all sent to the server through ApiModel. Code
 * requests and registration are both Rx calls wrapped in addSubscription, with a progress dialog
 * shown on subscribe and dismissed on unsubscribe. A successful code request stores the number and
 * the hasYzm flag and starts a 60-second countdown that keeps the button disabled. Registration is
 * allowed only after that flag is set, and it checks that the number has not changed since the
 * code was sent.
 */
package com.miradex.medicine_mall.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.util.CheckUtil;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

/**
 * mTitleMiddle, mTitleAll and mFrameContent used below come from BaseNetActivity; this class only
 * fills them.
 */
public class RegistActivity extends BaseNetActivity {
    /**
     * Kept so onDestroy can release the view fields bound in addView.
     */
    private Unbinder binder;
    private ImmersiveStatusBar immersiveStatusBar;

    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.etYqm)
    EditText etYqm;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.register_eyes2)
    CheckBox registerEyes2;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.tv_hqyzm)
    TextView tvHqyzm;
    /**
     * Set only when a code request succeeds, to the number it went to. Registration compares it
     * with the current phone field, so a number edited after the code was sent is rejected.
     */
    private String mobile;//已下发验证码的手机号

    /**
     * Set true together with mobile in sendVerifyCode's onNext and never reset, so a later code
     * request only replaces mobile.
     */
    private boolean hasYzm = false;//是否获取过验证码
    /**
     * Flipped by tv_xy_2 and iv_xy; register() is blocked while it is false.
     */
    private boolean hasXy = false;//是否选中协议
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    @BindView(R.id.tv_xy_2)
    TextView tv_xy_2;
    @BindView(R.id.iv_xy)
    ImageView iv_xy;
    @BindView(R.id.tv_yxzc)
    TextView tv_yxzc;


    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back_white);
        initTitleBar("注册");
        mTitleMiddle.setTextColor(getResources().getColor(R.color.ffffff));
        mTitleAll.setBackgroundColor(getResources().getColor(R.color.c_4A8DFF));
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.regist, null);
        // Binding uses the inflated view before it joins mFrameContent, so every @BindView id must
        // exist in R.layout.regist.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(false);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.c_4A8DFF));
    }


    @OnClick({R.id.btnLogin, R.id.register_eyes, R.id.root, R.id.tv_hqyzm, R.id.tv_xy, R.id.tv_xy_2, R.id.iv_xy, R.id.register_eyes2, R.id.tv_yxzc})
    public void onViewClicked(View view) {
        // Built on every click, but only the two WebViewActivity cases put anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.register_eyes:
                // A CheckBox toggles before its click listener runs, so isChecked is the new
                // state: checked shows plain text, unchecked masks it.
                if (registerEyes.isChecked()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor to the end of the text after the transformation is swapped.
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
            case R.id.btnLogin:
                //注册
                if (etTel.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("手机号不能为空");
                    return;
                }
                if (!CheckUtil.isMobile(etTel.getText().toString().trim())) {
                    CommUtils.showTip("请输入正确的手机号");
                    return;
                }
                // This guard must stay ahead of the mobile comparison below: mobile is set in the
                // same callback as hasYzm, so it is non-null once hasYzm is true.
                if (!hasYzm) {
                    CommUtils.showTip("请先获取验证码");
                    return;
                }
                if (etYzm.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入验证码");
                    return;
                }
                // Lengths are counted after trim, so " 1234567 " counts as 7 and is rejected.
                if (etPwd.getText().toString().trim().length() < 8) {
                    CommUtils.showTip("密码不能小于8位数");
                    return;
                }
                if (etPwd2.getText().toString().trim().length() < 8) {
                    CommUtils.showTip("确认密码不能小于8位数");
                    return;
                }
                // Both sides are trimmed, so entries that differ only in outer spaces match, and
                // register() sends the trimmed password.
                if (!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())) {
                    CommUtils.showTip("两次密码不一致");
                    return;
                }
                if (!mobile.equals(etTel.getText().toString().trim())) {
                    CommUtils.showTip("手机号不是获取验证码的手机号");
                    return;
                }
                if (!hasXy) {
                    CommUtils.showTip("请勾选《用户注册协议》");
                    return;
                }
                register();
                break;
            // Tapping the background hides the soft keyboard.
            case R.id.root:
                closeJp(view);
                break;
            case R.id.tv_hqyzm:
                sendVerifyCode();
                break;
            case R.id.tv_xy:
                // Passes a formActivity value to WebViewActivity; this case and tv_yxzc send
                // different values.
                bundle.putString("formActivity", "zcxy");
                CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_xy_2:
            case R.id.iv_xy:
                // The icon is picked from the old value of hasXy, then the flag is flipped, so
                // icon and flag stay in step.
                if (!hasXy) {
                    iv_xy.setImageResource(R.mipmap.login_checked);
                } else {
                    iv_xy.setImageResource(R.mipmap.login_check);

                }
                hasXy = !hasXy;
                break;
            case R.id.tv_yxzc:
                bundle.putString("formActivity", "yszc");
                CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                break;
        }
    }

    private void closeJp(View view) {
        // Hides the keyboard for the window holding the tapped view; flag 0 requests no special
        // hide behaviour.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0); //隐藏键盘
    }

    ProgressDialog progressDialog;

    /**
     * 注册
     */
    private void register() {
        // Sends the trimmed phone, code, password and etYqm text. The dialog opens when the call
        // is subscribed and closes on unsubscribe, whatever the outcome.
        addSubscription(ApiModel.getInstance().register(etTel.getText().toString().trim(), etYzm.getText().toString().trim(), etPwd.getText().toString().trim(),etYqm.getText().toString().trim())
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                }).doOnUnsubscribe(() -> dismissProgressDialog()).subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        CommUtils.showTip("注册成功");
                        finish();
                    }
                }));
    }

    /**
     * 发送验证码
     */
    private void sendVerifyCode() {
        // Same two phone checks as registration; nothing is sent if either fails.
        if (etTel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("手机号不能为空");
            return;
        }
        if (!CheckUtil.isMobile(etTel.getText().toString().trim())) {
            CommUtils.showTip("请输入正确的手机号");
            return;
        }
        // Recorded only when the code was sent, so a failed request keeps the number that has one.
        final String tel = etTel.getText().toString().trim();
        // The number sent is the same trimmed text as tel; the "10" argument goes to the API as
        // is.
        addSubscription(ApiModel.getInstance().sendVerifyCode(etTel.getText().toString().trim(), "10")
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                }).doOnUnsubscribe(() -> dismissProgressDialog()).subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);
                        mobile = tel;
                        hasYzm = true;
                        Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                        // Stays disabled until countdown completes or errors.
                        tvHqyzm.setEnabled(false);
                        countdown(60);
                    }
                }));
    }

    /**
     * 验证码倒计时
     */
    private void countdown(int count) {
        // interval emits 0, 1, 2, … each second from now; map turns these into count minus the
        // tick. With count 60, take(61) yields 60 down to 0, then onCompleted runs.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> count - aLong.intValue())
                .take(1 + count)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        // Restores the button's enabled state, colours and label once the last
                        // tick, 0, has shown.
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same restore as onCompleted, so the button cannot stay disabled after an
                        // error.
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each tick applies the grey style and shows the remaining number followed
                        // by the mhcf string.
                        tvHqyzm.setBackgroundResource(R.drawable.shape_757575_kuan_r30);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.cb6));
                        tvHqyzm.setText(integer + getString(R.string.mhcf));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Applies the focused-view fix, then clears the bound fields, then lets the base class
        // finish its teardown.
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) binder.unbind();
        super.onDestroy();
    }
}
