/*
 * Lets the user send part of their balance to another user, identified by phone number. A click on
 * the button checks both fields and then calls balanceOut. When that succeeds, myInfo fetches the
 * user again, stores it in MyApplication.user and in shared preferences, shows a tip and closes
 * the screen. A click on the root layout hides the soft keyboard.
 */
package com.miradex.medicine_mall.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;

public class YezsActivity extends BaseNetActivity {


    private Unbinder binder;
    @BindView(R.id.etTel)
    EditText etTel;
    @BindView(R.id.etMoney)
    EditText etMoney;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.root)
    LinearLayout root;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("余额赠送");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_yezs, null);
        // Binding against the inflated view fills the four fields and wires both click targets
        // before the view is added to the frame.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));

    }


    /**
     * Handles both bound ids; each branch returns early when a check fails, so balanceOut only
     * runs once all three checks pass.
     */
    @OnClick({R.id.root, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.root:
                closeJp(view);
                break;
            case R.id.btnLogin:
                // Input is trimmed, so a field holding only spaces counts as empty.
                if (etTel.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入对方手机号");
                    return;
                }
                if (etMoney.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入赠送金额");
                    return;
                }
                // Only the first character is checked, so "0", "05" and "0.5" are all rejected
                // here.
                if (etMoney.getText().toString().trim().startsWith("0")) {
                    CommUtils.showTip("请输入正确的赠送金额");
                    return;
                }
                balanceOut();
                break;
        }
    }

    /**
     * Uses the clicked view's window token to hide the soft keyboard; flag 0 applies no extra
     * conditions.
     */
    private void closeJp(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sends the trimmed phone and amount. The progress dialog shows on subscribe and is dismissed
     * on unsubscribe. On success it chains into myInfo; on error HttpFunc handles it and the
     * screen stays open.
     */
    private void balanceOut() {
        addSubscription(ApiModel.getInstance().balanceOut(etTel.getText().toString().trim(), etMoney.getText().toString().trim())
                .doOnSubscribe(() ->
                        showProgressDialog(mContext))
                .doOnUnsubscribe(() ->
                        dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean bean) {
                        super.onNext(bean);

                        myInfo();
                    }
                }));
    }

    /**
     * Fetches the user again so the stored balance matches the server after the transfer.
     * YueActivity.onResume reads MyApplication.user, so the balance it shows updates when this
     * screen finishes. The tip and finish() only happen after this second request succeeds.
     */
    private void myInfo() {
        addSubscription(ApiModel.getInstance().myInfo()
                .doOnSubscribe(() ->
                        showProgressDialog(mContext))
                .doOnUnsubscribe(() ->
                        dismissProgressDialog())
                .subscribe(new HttpFunc<LoginBean>(mContext) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        super.onNext(loginBean);
                        MyApplication.user = loginBean.getData();
                        // The user is also saved as JSON in shared preferences, so the new data
                        // outlasts the in-memory copy.
                        SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(loginBean.getData()));
                        CommUtils.showTip("赠送成功");
                        finish();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Runs before unbinding, while the activity's views are still attached.
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
