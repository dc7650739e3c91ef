/*
 * Resets a forgotten password in two steps. sendVerifyCode checks the phone number and requests a
 * code for it. On success it records that number in mobile, sets hasYzm and starts a 60-second
 * countdown that keeps the request button disabled. Submitting runs a chain of checks that stops
 * at the first failure with a tip. It only calls retrieve if a code was obtained, the two trimmed
 * passwords match and are at least 8 characters, and the phone field still holds the number the
 * code went to. A successful reset closes the screen.
 */
package com.miradex.medicine_mall.activity;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.presenter.LoginPresenter;
import com.miradex.medicine_mall.presenter.LoginView;
import com.miradex.medicine_mall.util.CheckUtil;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class ForgetPsdActivity extends BaseNetActivity implements LoginView {
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etYzm)
    EditText etYzm;
    @BindView(R.id.etPwd)
    EditText etPwd;
    @BindView(R.id.etPwd2)
    EditText etPwd2;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.tv_hqyzm)
    TextView tvHqyzm;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.register_eyes2)
    CheckBox registerEyes2;
    private Unbinder binder;

    private LoginPresenter presenter;
    /**
     * A new dialog is created on each showProgressDialog call, so hideProgressDialog dismisses
     * only the most recent one and does nothing while none has been shown.
     */
    ProgressDialog progressDialog;
    /**
     * Starts false and is set true by the first successful code request; nothing in this class
     * sets it back.
     */
    private boolean hasYzm = false;
    private boolean hasXy = false;
    private SharedPreferencesUtils sp;
    /**
     * The number the last successful code request used; a submit whose phone field differs from it
     * is rejected.
     */
    private String mobile;
    private ImmersiveStatusBar immersiveStatusBar;

    @Override
    public void initTitle() {
        // Gives the title bar a white back icon and white title text on the same blue that addView
        // applies to the status bar.
        initLeftBar(R.mipmap.back_white);
        initTitleBar("找回密码");
        mTitleMiddle.setTextColor(getResources().getColor(R.color.ffffff));
        mTitleAll.setBackgroundColor(getResources().getColor(R.color.c_4A8DFF));
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.forget_psd, null);
        // Binding happens before the view is attached to mFrameContent; the fields are usable as
        // soon as bind returns.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        // The activity is passed both as the context and as the LoginView that receives the
        // presenter's callbacks.
        presenter = new LoginPresenter(this, this);
        sp = SharedPreferencesUtils.getInstance();
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(false);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.c_4A8DFF));

    }

    @OnClick({R.id.btnLogin, R.id.root, R.id.tv_hqyzm, R.id.register_eyes,R.id.register_eyes2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:

                // Checks run in a fixed order and return at the first failure, so the user sees
                // one tip at a time.
                if (etTel.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("手机号不能为空");
                    return;
                }
                if (!CheckUtil.isMobile(etTel.getText().toString().trim())){
                    CommUtils.showTip("请输入正确的手机号");
                    return;
                }
                // hasYzm becomes true only after a code request succeeded, and mobile is set
                // with it. So mobile is non-null by the time it is compared below.
                if (!hasYzm){
                    CommUtils.showTip("请先获取验证码");
                    return;
                }


                if (etYzm.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入验证码");
                    return;
                }

                // Lengths are measured after trimming, so "  abc1234 " counts as 7 characters and
                // is rejected.
                if (etPwd.getText().toString().trim().length()<8){
                    CommUtils.showTip("密码不能小于8位数");
                    return;
                }

                if (etPwd2.getText().toString().trim().length()<8){
                    CommUtils.showTip("确认密码不能小于8位数");
                    return;
                }


                // The comparison also uses trimmed text, so "password1 " and "password1" are
                // treated as equal.
                if (!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())){
                    CommUtils.showTip("两次密码不一致");
                    return;
                }

                // Example: a code requested for 13800000000 followed by editing the field to
                // another valid number is rejected here, even though every earlier check passed.
                if (!mobile.equals(etTel.getText().toString().trim())){
                    CommUtils.showTip("手机号不是获取验证码的手机号");
                    return;
                }
                // retrieve reads the fields again, so it sends the same trimmed values that were
                // just checked.
                retrieve();

                break;

            case R.id.root:
                // Tapping the root layout hides the soft keyboard.
                closeJp(view);
                break;
            case R.id.tv_hqyzm:
                sendVerifyCode();
                break;
            case R.id.register_eyes:
                // Checked shows the password as plain text; unchecked masks it again.
                if (registerEyes.isChecked()) {
                    //显示
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏
                    etPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                // Moves the cursor to the end after the transformation changes, so typing
                // continues after the existing text.
                etPwd.setSelection(etPwd.getText().toString().length());
                break;
            case R.id.register_eyes2:
                if (registerEyes2.isChecked()) {
                    //显示
                    etPwd2.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                } else {
                    //隐藏
                    etPwd2.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                }
                etPwd2.setSelection(etPwd2.getText().toString().length());
                break;
        }
    }


    /**
     * 关闭键盘事件
     */
    private void closeJp(View view) {
        // Hides the keyboard for the window that contains the tapped view; flag 0 requests no
        // special hiding behavior.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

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

    @Override
    public void LoginSuccess(LoginBean login) {
        finish();
    }


    @Override
    public void LoginError(String code) {
        if (code.contains("ERROR_MISSING_TELPHONE")) {
        }
    }


    //找回密码

    private void retrieve() {
        // Sends the trimmed phone, code and password. The progress dialog is shown on subscribe
        // and dismissed on unsubscribe. Only the success path shows a tip and closes the screen.
        addSubscription(ApiModel.getInstance().retrieve(etTel.getText().toString().trim(),
                etYzm.getText().toString().trim(),etPwd.getText().toString().trim())
                .doOnSubscribe(()->showProgressDialog(mContext))
                .doOnUnsubscribe(()->dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext){
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        CommUtils.showTip("操作成功");
                        finish();
                    }
                })
        );
    }


    //获取验证码
    private void sendVerifyCode() {
        if (etTel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("手机号不能为空");
            return;
        }


        if (!CheckUtil.isMobile(etTel.getText().toString().trim())){
            CommUtils.showTip("请输入正确的手机号");
            return;
        }
        // Stored only when the code was sent, so a failed request keeps the number that has one.
        final String tel = etTel.getText().toString().trim();

        // On success this records the number, marks a code as obtained, disables the request
        // button and starts the 60-second countdown.
        addSubscription(ApiModel.getInstance().sendVerifyCode(etTel.getText().toString().trim(),"30")
                .doOnSubscribe(()->showProgressDialog(mContext))
                .doOnUnsubscribe(()->dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext){

                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        // tel was taken before the request, so edits made while the request was
                        // running do not change which number is recorded.
                        mobile = tel;
                        hasYzm = true;
                        Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                        // The button stays disabled until the countdown's onCompleted or onError
                        // enables it again.
                        tvHqyzm.setEnabled(false);
                        countdown(60);
                    }
                })
        );
    }

    private void countdown(int sec) {
        // interval(0, 1s) fires at once and then every second, and map turns tick n into sec - n.
        // With sec = 60 this emits 60, 59, …, 0, which is 61 values.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(time -> sec - time.intValue())
                .take(sec + 1)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error restores the same enabled state and original text as normal
                        // completion.
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each tick sets the grey style and shows the remaining seconds followed
                        // by the R.string.mhcf text.
                        tvHqyzm.setBackgroundResource(R.drawable.shape_757575_kuan_r30);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.cb6));
                        tvHqyzm.setText(integer + getString(R.string.mhcf));
                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        // The presenter is unsubscribed and the focused-view fix applied before unbinding nulls
        // the view fields, and super.onDestroy runs last.
        presenter.onUnsubscribe();
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
