/*
 * Runs a withdrawal screen: on creation it fetches the charge from rules("30") and the wallet
 * balance, and on each resume it refreshes the logged-in user. The user picks a payout account in
 * TxzlActivity, whose result fills bean and the two labels, then types an amount, which tv_qbtx
 * can fill with the whole balance. tv_config checks the pay password flag, the account, the amount
 * and the balance before asking for the password. A confirmed password sends the withdrawal in
 * hundredths, and success refreshes the stored user and closes the screen.
 */
package com.miradex.medicine_mall.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BankBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.LoginBean;
import com.miradex.medicine_mall.bean.RulesBean;
import com.miradex.medicine_mall.bean.YeBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.GsonUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.util.listener.OnPasswordInputFinish;

public class TxActivity extends BaseNetActivity {

    /**
     * Charge text from rules, shown in the password dialog; it stays null until that request
     * returns.
     */
    private String sxf;
    /**
     * Last wallet response, with its amount in hundredths; null until getWalletInfo returns.
     */
    private YeBean yeBean;
    /**
     * Payout account chosen in TxzlActivity; null until one is returned, and tv_config refuses to
     * go on while it is.
     */
    private BankBean.DataBean.ItemsBean bean;
    @BindView(R.id.ll_tx_type)
    LinearLayout ll_tx_type;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_ktx)
    TextView tv_ktx;
    @BindView(R.id.tv_qbtx)
    TextView tv_qbtx;
    @BindView(R.id.tv_config)
    TextView tv_config;
    @BindView(R.id.iv_del)
    ImageView iv_del;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.tv_txgz)
    TextView tv_txgz;
    private Unbinder binder;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("提现");
    }

    @Override
    public void addView() {
        // The layout is inflated into the base class's content frame, and the fields are bound to
        // that view rather than to the window.
        View view = View.inflate(this, R.layout.activity_tx, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        rules();
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        getWalletInfo();
        // Shows the phone number only until the getWalletInfo response, which arrives later,
        // overwrites tv_ktx with the balance.
        tv_ktx.setText(MyApplication.user.getPhone());
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing the user on every resume means the isPay check reads the server's current
        // user after coming back from another screen, such as JyPsdActivity.
        myInfo2();
    }

    @OnClick({R.id.ll_tx_type, R.id.root,R.id.iv_del, R.id.tv_qbtx, R.id.tv_config,R.id.tv_txgz})
    public void onViewClicked(View view) {
        // The same "formActivity" extra goes to both screens; a non-empty value is what makes
        // TxzlActivity return the tapped account instead of doing nothing.
        Bundle bundle = new Bundle();
        bundle.putString("formActivity", "txgz");
        switch (view.getId()) {
            case R.id.ll_tx_type:
                // Request code 100 is the one onActivityResult matches to read the chosen account.
                CommUtils.showActivityForResult(mContext, TxzlActivity.class, bundle, 100);
                break;
            case R.id.root:
                closeJp(view);
                break;
            case R.id.iv_del:
                et_money.setText("");
                break;
            case R.id.tv_txgz:
                CommUtils.showActivity(mContext, WebViewActivity.class, bundle);
                break;
            case R.id.tv_qbtx:
                // Fills in the whole balance rounded down to a whole unit, so 12399 becomes "123".
                // Reads yeBean, which is set only once getWalletInfo has returned; before that the
                // tap does nothing.
                if (yeBean != null) {
                    et_money.setText((int) Math.floor(yeBean.getData().getAmount() / 100d) + "");
                }
                break;
            case R.id.tv_config:
                // The checks run in order and stop at the first failure: pay password set, account
                // chosen, amount non-empty, amount above zero, amount within balance. Without a
                // pay password the dialog only offers JyPsdActivity and no withdrawal is
                // attempted.
                if (!MyApplication.user.isPay()) {
                    CommUtils.showDialogIsPayPsd(mContext, new DialogListener() {
                        @Override
                        public void confirm(DialogInterface dialog) {
                            CommUtils.showActivity(mContext,JyPsdActivity.class,null);
                        }

                        @Override
                        public void cancle(DialogInterface dialog) {

                        }
                    });
                    return;
                }
                if (bean == null) {
                    CommUtils.showTip("请选择提现方式");
                    return;
                }
                if (et_money.getText().toString().trim().length() == 0) {
                    CommUtils.showTip("请输入提现金额");
                    return;
                }
                if (Float.parseFloat(et_money.getText().toString().trim()) <= 0) {
                    CommUtils.showTip("请输入提现金额");
                    return;
                }
                // The limit is the balance converted from hundredths, so 12399 becomes 123.99
                // before doubleFormat0 formats it. Before getWalletInfo has returned the server
                // alone checks the amount.
                if (yeBean != null && Float.parseFloat(et_money.getText().toString().trim()) > Float.parseFloat(CommUtils.doubleFormat0(yeBean.getData().getAmount() / 100d))) {
                    CommUtils.showTip("不能大于可提现金额");
                    return;
                }
                // The dialog shows sxf and the typed amount; a finished password entry sends the
                // withdrawal, while closing the dialog or tapping forget does nothing here.
                CommUtils.showDialogPayPsd(mContext, sxf, et_money.getText().toString().trim(), new OnPasswordInputFinish() {
                    @Override
                    public void inputFinish(String psd) {
                        withdrawal(psd);
                        CommUtils.showKeyboard(TxActivity.this, true);
                    }

                    @Override
                    public void outfo() {
                    }

                    @Override
                    public void forgetPwd() {
                    }
                });
                break;
        }
    }

    /**
     * Hides the soft keyboard for the window of the tapped view, used when the background is
     * tapped.
     */
    private void closeJp(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    public void rules() {
        addSubscription(ApiModel.getInstance().rules("30").subscribe(new HttpFunc<RulesBean>(mContext) {
            @Override
            public void onNext(RulesBean result) {
                super.onNext(result);
                sxf = result.getData().getCharge();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    private void getWalletInfo() {
        addSubscription(ApiModel.getInstance().getWalletInfo(MyApplication.user.getAccessToken()).subscribe(new HttpFunc<YeBean>(mContext) {
            @Override
            public void onNext(YeBean result) {
                super.onNext(result);
                yeBean = result;
                // Shows the balance as whole units, so 12399 is shown as 123, while the limit
                // check in tv_config compares against the balance before rounding down.
                tv_ktx.setText("可提现 ¥" + (int) Math.floor(result.getData().getAmount() / 100d));
            }
        }));
    }

    private void withdrawal(String psd) {
        // Converts the typed amount to hundredths, so "12.5" becomes 1250.0 before doubleFormat0
        // formats it; bean's id names the account.
        String fen = CommUtils.doubleFormat0(Float.parseFloat(et_money.getText().toString().trim()) * 100);
        addSubscription(ApiModel.getInstance().withdrawal(bean.getId() + "", fen, psd).subscribe(new HttpFunc<BaseBean>(mContext) {
            @Override
            public void onNext(BaseBean result) {
                super.onNext(result);
                CommUtils.showTip("提现成功");
                // myInfo, unlike myInfo2, closes the screen once the refreshed user is saved, so
                // the screen stays open if that refresh fails.
                myInfo();
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with extras is read; a returned account replaces any earlier choice.
        if (requestCode == 100 && data != null && data.getExtras() != null) {
            bean = (BankBean.DataBean.ItemsBean) data.getExtras().getSerializable("bean");
            // Account types 20 and 30 get fixed labels before the holder name; any other type
            // shows its bank code instead.
            if (bean.getType() == 20) {
                tv1.setText("支付宝(" + bean.getHolderName() + ")");
            } else {
                if (bean.getType() == 30) {
                    tv1.setText("微信(" + bean.getHolderName() + ")");
                } else {
                    tv1.setText(bean.getBankCode() + "(" + bean.getHolderName() + ")");
                }
            }
            tv2.setText(bean.getAccount());
        }
    }

    /**
     * Fetches the current user, keeps it in MyApplication.user and saves it as JSON in shared
     * preferences, then finishes the activity.
     */
    public void myInfo() {
        addSubscription(ApiModel.getInstance().myInfo().subscribe(new HttpFunc<LoginBean>(mContext) {
            @Override
            public void onNext(LoginBean result) {
                super.onNext(result);
                MyApplication.user = result.getData();
                SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(MyApplication.user));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
    /**
     * Same refresh as myInfo, without closing the screen.
     */
    public void myInfo2() {
        addSubscription(ApiModel.getInstance().myInfo().subscribe(new HttpFunc<LoginBean>(mContext) {
            @Override
            public void onNext(LoginBean result) {
                super.onNext(result);
                MyApplication.user = result.getData();
                SharedPreferencesUtils.getInstance().setUSER(GsonUtil.GsonString(MyApplication.user));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Calls fixFocusedViewLeak and unbinds before super.onDestroy, which clears the bound view
        // fields.
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
