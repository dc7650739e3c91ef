/*
 * Shows a form where the signed-in user asks for a verification code and then sets a new password,
 * sending both to the server through ApiModel. addView inflates the layout, binds its views with
 * ButterKnife and fills in the phone and id from MyApplication.user. Every bound click then goes
 * through onViewClicked. sendVerifyCode must succeed first, because only its onNext sets hasYzm,
 * which the submit branch checks before it validates the fields and calls setPayPassword. Network
 * calls and the resend countdown are registered with addSubscription, and onDestroy releases the
 * bindings.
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

import com.miradex.medicine_mall.MyApplication;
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

public class JyPsdActivity extends BaseNetActivity {
    private String mobile;
    /**
     * Becomes true only after the server accepts a code request and is never reset, so later
     * submits pass this check even after the countdown has ended.
     */
    private boolean hasYzm = false;
    /**
     * Returned by ButterKnife.bind in addView and released in onDestroy; it stays null if addView
     * never ran, which is why onDestroy checks it first.
     */
    private Unbinder binder;

    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_yhid)
    TextView tv_yhid;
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
    @BindView(R.id.register_eyes)
    CheckBox registerEyes;
    @BindView(R.id.register_eyes2)
    CheckBox registerEyes2;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("交易密码");
    }

    @Override
    public void addView() {
        // The layout is inflated without a parent and bound before it is attached to
        // mFrameContent, so the annotated fields can be used once bind returns; the setText calls
        // below depend on that order.
        View view= View.inflate(this,R.layout.activity_jy_psd,null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        ImmersiveStatusBar bar = new ImmersiveStatusBar(mContext);
        bar.setStatusTextAndIconColor(true);
        bar.setColorBar(getResources().getColor(R.color.ffffff));

        // sendVerifyCode reads the number back from this view rather than from MyApplication.user,
        // so whatever is shown here is what gets validated and sent.
        tv_tel.setText(MyApplication.user.getPhone());
        // Concatenating with an empty string turns the id into text.
        tv_yhid.setText(MyApplication.user.getId()+"");
    }

    @OnClick({R.id.tv_hqyzm, R.id.btnLogin,R.id.register_eyes,R.id.register_eyes2,R.id.root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hqyzm:
                sendVerifyCode();
                break;
            case R.id.btnLogin:
                // Checks run in order and stop at the first failure; for example, a 5-character
                // password with a matching confirmation is rejected at the length check and never
                // reaches the comparison.
                if (!hasYzm) {
                    CommUtils.showTip("请先获取验证码");
                    return;
                }
                if (etYzm.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入验证码");
                    return;
                }

                // Lengths are measured after trim, so leading and trailing spaces do not count;
                // the trimmed text is also what setPayPassword sends.
                if (etPwd.getText().toString().trim().length() < 6) {
                    CommUtils.showTip("密码不能小于6位数");
                    return;
                }
                if (etPwd2.getText().toString().trim().length() < 6) {
                    CommUtils.showTip("确认密码不能小于6位数");
                    return;
                }
                if(!etPwd.getText().toString().trim().equals(etPwd2.getText().toString().trim())){
                    CommUtils.showTip("两次密码不一致");
                    return;
                }
                setPayPassword();
                break;
            case R.id.register_eyes:
                // The click arrives after the CheckBox has toggled, so isChecked gives the new
                // state: checked shows plain text, unchecked masks it.
                if (registerEyes.isChecked()) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display mode changes.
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
            case R.id.root:
                closeJp(view);
                break;
        }
    }
    /**
     * Hides the soft keyboard for the window the given view belongs to; only the view's window
     * token is used.
     */
    private void closeJp(View v) {
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    ProgressDialog progressDialog;

    /**
     * Each call creates a new dialog and replaces the reference, so hideProgressDialog can dismiss
     * only the most recent one.
     */
    public void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * 隐藏进度条
     */
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void setPayPassword(){
        // The progress dialog appears on subscribe and goes away on unsubscribe, which covers
        // success, failure and the subscription being cleared. On success the screen closes;
        // failures go to HttpFunc.
        addSubscription(ApiModel.getInstance().setPayPassword(etYzm.getText().toString().trim(),etPwd.getText().toString().trim())
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean user) {
                        super.onNext(user);
                        CommUtils.showTip("设置成功");
                        finish();
                    }
                }));
    }
    private void sendVerifyCode() {
        // The empty check comes first so an empty number shows its own message before the format
        // check runs.
        if (tv_tel.getText().toString().trim().length() == 0) {
            CommUtils.showTip("手机号不能为空");
            return;
        }else if (!CheckUtil.isMobile(tv_tel.getText().toString().trim())) {
            CommUtils.showTip("请输入正确的手机号");
            return;
        }
        mobile = tv_tel.getText().toString().trim();
        // The number is read from the view again here rather than taken from the mobile field.
        addSubscription(ApiModel.getInstance().sendVerifyCode(tv_tel.getText().toString().trim(), "50")
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean user) {
                        super.onNext(user);
                        hasYzm = true;
                        Toast.makeText(mContext, "验证码已下发至您的手机", Toast.LENGTH_SHORT).show();
                        // Disabled so another request cannot start while the countdown runs;
                        // countdown re-enables it in onCompleted or onError.
                        tvHqyzm.setEnabled(false);
                        countdown(60);
                    }
                }));
    }

    private void countdown(final int time) {
        // interval fires at once and then every second; map turns the tick count into seconds
        // left, and take(time + 1) stops after the zero tick. For time 60 the label shows 60, 59
        // and so on down to 0, which is 61 values over about 60 seconds, and then onCompleted
        // restores the button.
        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(aLong -> time - aLong.intValue())
                .take(time + 1)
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
                        tvHqyzm.setEnabled(true);
                        tvHqyzm.setBackgroundResource(R.drawable.shape_btn_c_4a8dff_kuan);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.c_005bac));
                        tvHqyzm.setText("获取验证码");
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Each tick styles the button as inactive and shows the seconds left
                        // followed by the mhcf string resource.
                        tvHqyzm.setBackgroundResource(R.drawable.shape_757575_kuan_r30);
                        tvHqyzm.setTextColor(getResources().getColor(R.color.cb6));
                        tvHqyzm.setText(integer + getString(R.string.mhcf));
                    }
                }));
    }
    @Override
    protected void onDestroy() {
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        // unbind throws if it is called a second time, so it runs only once here, and only when
        // bind succeeded.
        if (null != binder) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
