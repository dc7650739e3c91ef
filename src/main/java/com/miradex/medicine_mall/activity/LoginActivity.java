/*
 * Runs a login screen that signs in with a phone number plus either a password or a verification
 * code, and lets the user switch between the two. addView builds the layout and may show a dialog.
 * Every bound click goes through onViewClicked, which checks the fields and hands them to
 * LoginPresenter; its success callback, LoginSuccess, saves the user and token and opens
 * HomeActivity. A code request goes through sendVerifyCode, whose success sets hasYzm and starts
 * countdown, which keeps the request button disabled while it counts down. The loginType and
 * hasYzm fields carry the chosen mode and the code state between these calls.
 */
package com.miradex.medicine_mall.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.presenter.LoginPresenter;
import com.miradex.medicine_mall.presenter.LoginView;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CheckUtil;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseNetActivity implements LoginView, Handler.Callback {
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.tv_xzzc)
    TextView tv_xzzc;
    @BindView(R.id.tv_wjmm)
    TextView tv_wjmm;
    @BindView(R.id.tv_hqyzm)
    TextView tv_hqyzm;
    @BindView(R.id.tv_yzmdl)
    TextView tv_yzmdl;
    @BindView(R.id.ll_yzm)
    LinearLayout ll_yzm;
    @BindView(R.id.ll_pwd)
    LinearLayout ll_pwd;
    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.root)
    RelativeLayout root;
    private Unbinder binder;
    private LoginPresenter presenter;
    private SharedPreferencesUtils sp;
    private static final int MSG_ACTION_CCALLBACK = 0;
    private ImmersiveStatusBar immersiveStatusBar;
    /**
     * Set once a code request succeeds. Code-mode login will not proceed until then, and nothing
     * here clears it again.
     */
    private boolean hasYzm = false;
    private String type;
    /**
     * False selects password login and true selects code login. It starts false, so password mode
     * applies until tv_yzmdl is tapped.
     */
    private boolean loginType;
    /**
     * Holds only the most recent dialog created by showProgressDialog(String); hideProgressDialog
     * dismisses that one.
     */
    ProgressDialog progressDialog;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.login, null);
        // Views are looked up in the inflated layout, which is then placed inside the base class's
        // content frame.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        mTitleAll.setVisibility(View.GONE);
        presenter = new LoginPresenter(this, this);
        sp = SharedPreferencesUtils.getInstance();
        immersiveStatusBar = new ImmersiveStatusBar(this);
        ImmersiveStatusBar.transparencyBar(this);
        // When no value is stored under getXy, a dialog is shown whose two buttons each open
        // WebViewActivity with a different formActivity extra. Nothing here stores a value, so
        // this check runs again on every visit.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getInstance().getXy())) {
            CommUtils.showDialog(mContext, new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "fwyx");
                    CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                }

                @Override
                public void confirm(DialogInterface dialog) {
                    Bundle bundle = new Bundle();
                    bundle.putString("formActivity", "yszc");
                    CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                }
            });
        }
    }

    /**
     * All seven bound views route here and are told apart by id; LoginActivity_ViewBinding
     * attaches the listeners.
     */
    @OnClick({R.id.btnLogin, R.id.tv_xzzc, R.id.tv_wjmm, R.id.register_eyes, R.id.root, R.id.tv_hqyzm, R.id.tv_yzmdl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                // The phone number is required in both modes. The text is trimmed, so whitespace
                // alone counts as empty.
                if (etTel.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入手机号");
                    return;
                }
                // In code mode a code must have been requested successfully (hasYzm) and also
                // typed; in password mode only the password is checked.
                if (loginType) {
                    if (!hasYzm) {
                        CommUtils.showTip("请先获取验证码");
                        return;
                    }
                    if (etYzm.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入验证码");
                        return;
                    }
                } else {
                    if (etPwd.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入密码");
                        return;
                    }
                }
                // Hides the keyboard before the request. All three trimmed fields are passed
                // whatever the mode, so the presenter also receives the field the current mode
                // does not use.
                closeJp(view);
                presenter.login(etTel.getText().toString().trim(), etYzm.getText().toString().trim(),
                        etPwd.getText().toString().trim());
                break;
            case R.id.tv_xzzc:
                CommUtils.showActivity(mContext, RegistActivity.class, null);
                break;
            case R.id.tv_wjmm:
                CommUtils.showActivity(mContext, ForgetPsdActivity.class, null);
                break;
            case R.id.register_eyes:
                if (registerEyes.isChecked()) {
                    // Checked shows the password as plain text; unchecked masks it again.
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.root:
                // Tapping the background only dismisses the keyboard.
                closeJp(view);
                break;
            case R.id.tv_hqyzm:
                sendVerifyCode();
                break;
            case R.id.tv_yzmdl:
                // From password mode this shows the code row and relabels the toggle, and the
                // reverse from code mode. loginType is flipped after the views change, so this
                // check reads the old mode.
                if (!loginType) {
                    ll_yzm.setVisibility(View.VISIBLE);
                    ll_pwd.setVisibility(View.GONE);
                    tv_yzmdl.setText("密码登录");
                } else {
                    ll_pwd.setVisibility(View.VISIBLE);
                    ll_yzm.setVisibility(View.GONE);
                    tv_yzmdl.setText("验证码登录");
                }
                loginType = !loginType;
                break;
        }
    }

    /**
     * Hides the soft keyboard using the window token of whichever view was clicked; any view in
     * the window works.
     */
    private void closeJp(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean handleMessage(Message message) {
        hideProgressDialog();
        switch (message.arg1) {
            case 2:
                Toast.makeText(this, "授权登陆失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(this, "授权登陆取消", Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    /**
     * Creates a new dialog on each call and replaces the field. Because it is cancelable, the back
     * key can close it.
     */
    public void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if showProgressDialog(String) was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void LoginSuccess(LoginBean bean) {
        MyApplication.user = bean.getData();
        sp.setToken(bean.getData().getAccessToken());
        sp.setUSER(GsonUtil.GsonString(bean.getData()));
        AppManager.getInstance().finishAllActivity();
        CommUtils.showActivity(mContext, HomeActivity.class, null);
    }

    @Override
    public void LoginError(String s) {
        if (s.contains("ERROR_MISSING_TELPHONE")) {

        }
    }

    private void sendVerifyCode() {
        // Rejects an empty or non-mobile number before any request is made.
        if (etTel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("请输入手机号");
            return;
        }
        if (!CheckUtil.isMobile(etTel.getText().toString().trim())) {
            CommUtils.showTip("请输入正确的手机号");
            return;
        }
        // The progress dialog is shown on subscribe and dismissed on unsubscribe, so it closes
        // after success or failure alike.
        addSubscription(ApiModel.getInstance().sendVerifyCode(etTel.getText().toString().trim(), "20")
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean bean) {
                        // HttpFunc's own onNext runs before this screen updates.
                        super.onNext(bean);
                        hasYzm = true;
                        Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                        // The button stays disabled until countdown completes or fails.
                        tv_hqyzm.setEnabled(false);
                        countdown(60);
                    }
                }));
    }

    /**
     * interval emits 0, 1, 2, … one second apart, starting immediately. map turns tick n into
     * countdownTime - n, and take(countdownTime + 1) stops after the tick that maps to 0. For 60
     * the label shows 60 down to 0 over 60 seconds, then onCompleted re-enables the button.
     * observeOn delivers the ticks on the main thread, where the views are touched.
     */
    private void countdown(final int countdownTime) {
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> countdownTime - aLong.intValue())
                .take(countdownTime + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        tv_hqyzm.setEnabled(true);
                        tv_hqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error restores the button the same way completion does, so it cannot
                        // stay disabled.
                        tv_hqyzm.setEnabled(true);
                        tv_hqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer seconds) {
                        // The label is the remaining seconds followed by the mhcf string resource.
                        tv_hqyzm.setText(seconds + getString(R.string.mhcf));
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        presenter.onUnsubscribe();
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
