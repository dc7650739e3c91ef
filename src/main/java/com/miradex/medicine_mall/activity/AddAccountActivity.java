/*
 * Collects the details of a new account of one of two types and submits them. Tapping ll_lx
 * reveals the type card. Choosing tv_zfb or tv_yhk sets the tv_lx label, hides the card and shows
 * the matching input group, and that label text later decides which fields are validated. Saving
 * checks the visible group in order and stops at the first empty or mismatched field with a tip.
 * It then passes the values to save, which runs the request under a progress dialog and closes the
 * page on success.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

/**
 * 添加账户页面
 */

public class AddAccountActivity extends BaseNetActivity {
    /**
     * Holds the ButterKnife binding created in addView; it stays null if addView never runs, which
     * onDestroy checks.
     */
    private Unbinder binder;
    @BindView(R.id.tv_config)
    TextView tv_config; //保存
    @BindView(R.id.ll_lx) //类型
    LinearLayout ll_lx;
    @BindView(R.id.cr_select) //类型布局
    CardView cr_select;
    @BindView(R.id.tv_zfb) //支付宝类型
            TextView tv_zfb;
    @BindView(R.id.tv_yhk) //银行卡类型
            TextView tv_yhk;
    @BindView(R.id.tv_lx)  //类型
            TextView tv_lx;
    @BindView(R.id.ll_zfb_info) //支付宝信息
            LinearLayout ll_zfb_info;
    @BindView(R.id.ll_yhk_info) //银行卡信息
            LinearLayout ll_yhk_info;
    @BindView(R.id.et_zfbzh) //支付宝账号
            EditText et_zfbzh;
    @BindView(R.id.et_xm) //姓名
            EditText et_xm;
    @BindView(R.id.et_yhmc) //银行名称
            EditText et_yhmc;
    @BindView(R.id.et_khzh) //开户支行
            EditText et_khzh;
    @BindView(R.id.et_yhzh) //银行账号
            EditText et_yhzh;
    @BindView(R.id.et_yhzh2) //确认银行账号
            EditText et_yhzh2;
    @BindView(R.id.et_ckr) //持卡人姓名
            EditText et_ckr;
    @BindView(R.id.et_sjh) //银行预留手机号
            EditText et_sjh;

    private AddressBean addressBean = new AddressBean();


    @Override
    public void addView() {
        // The layout is inflated detached and bound before it is added to mFrameContent, so every
        // @BindView field is set before initData or any click handler runs.
        View view = View.inflate(this, R.layout.activity_tjzh, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("添加账号");
    }

    private void initData() {
        // Styles the status bar through ImmersiveStatusBar, taking its colour from R.color.ffffff.
        ImmersiveStatusBar bar = new ImmersiveStatusBar(mContext);
        bar.setStatusTextAndIconColor(true);
        bar.setColorBar(getResources().getColor(R.color.ffffff));
    }


    @Override
    protected void onDestroy() {
        // Unbinding nulls the bound view fields and clears their click listeners; the null check
        // covers a destroy that happens before addView ran.
        if (binder != null) binder.unbind();
        super.onDestroy();
    }


    @OnClick({R.id.ll_lx, R.id.tv_config, R.id.tv_zfb, R.id.tv_yhk})
    public void onViewClicked(View view) {
        // These defaults matter only on the save path; the other three cases break without using
        // them.
        String accountNo = "";
        String accountName = et_ckr.getText().toString().trim();
        String phone = et_sjh.getText().toString().trim();
        String accountType = "";
        // One handler serves all four clickable views, and only tv_config leads to validation and
        // a request.
        switch (view.getId()) {
            case R.id.tv_zfb: //支付宝
                tv_lx.setText("支付宝");
                // Picking a type hides the chooser card again and swaps which input group is
                // visible, so only one group shows at a time.
                cr_select.setVisibility(View.GONE);
                ll_yhk_info.setVisibility(View.GONE);
                ll_zfb_info.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_yhk: //银行
                tv_lx.setText("银行卡");
                cr_select.setVisibility(View.GONE);
                ll_yhk_info.setVisibility(View.VISIBLE);
                ll_zfb_info.setVisibility(View.GONE);
                break;
            case R.id.ll_lx: //类型
                // Only reveals the chooser; the current type and any entered values stay as they
                // are until tv_zfb or tv_yhk is tapped.
                cr_select.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_config: //保存
                accountName = et_ckr.getText().toString().trim();
                phone = et_sjh.getText().toString().trim();
                // The type is read back from the label text rather than stored. Only the exact
                // text "银行卡" takes this branch, and any other text, including whatever the layout
                // shows before a choice, is treated as type 20.
                if (tv_lx.getText().toString().equals("银行卡")) {
                    accountType = "10"; //银行卡
                    // Checks run in a fixed order and each returns on failure, so the user sees
                    // one tip at a time and no request is sent until every check passes.
                    if (et_yhmc.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入银行名称");
                        return;
                    }
                    if (et_khzh.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入开户支行");
                        return;
                    }
                    if (et_yhzh.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入银行账号");
                        return;
                    }
                    if (et_yhzh2.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请确认银行账号");
                        return;
                    }
                    // Both entries are compared after trimming, so "6222 " and "6222" match; this
                    // runs only after both were found non-empty.
                    if (!et_yhzh.getText().toString().trim().equals(et_yhzh2.getText().toString().trim())) {
                        CommUtils.showTip("两次银行账号不一致");
                        return;
                    }
                    if (et_ckr.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入持卡人姓名");
                        return;
                    }
                    if (et_sjh.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入银行预留手机号");
                        return;
                    }
                    // For type 10 the account name and phone stay as read from et_ckr and et_sjh
                    // above.
                    accountNo = et_yhzh.getText().toString().trim();
                } else {
                    accountType = "20"; //支付宝
                    if (et_zfbzh.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入请输入支付宝账号");
                        return;
                    }
                    if (et_xm.getText().toString().trim().length() == 0) {
                        CommUtils.showTip("请输入姓名");
                        return;
                    }
                    // For type 20 the name comes from et_xm instead, while phone is still whatever
                    // et_sjh holds, and it is not checked on this branch.
                    accountName = et_xm.getText().toString().trim();
                    accountNo = et_zfbzh.getText().toString().trim();
                }
                // The bank name and branch fields are sent for both types, so on the type-20 path
                // they carry whatever those hidden fields contain; the id argument is an empty
                // string here.
                save("",accountType, et_yhmc.getText().toString().trim(), et_khzh.getText().toString().trim(), accountNo, accountName, phone);
                break;
        }
    }

    //保存/编辑账户
    //accountName 账户名称
    //accountType 账户类型 10银行卡 20支付宝
    //accountNo 账户号码
    //bankName 银行名称
    //bankBranchName 银行支行名称
    public void save(String id,String accountType,  String bankName, String bankBranchName, String accountNo, String accountName, String phone) {
        // The request is registered through addSubscription; the progress dialog opens when it is
        // subscribed and is dismissed when the subscription ends.
        addSubscription(ApiModel.getInstance().save(id, accountType, bankName, bankBranchName, accountNo, accountName, phone)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean o) {
                        super.onNext(o);
                        // The tip and finish happen only after HttpFunc's own onNext handling has
                        // run.
                        CommUtils.showTip("添加成功");
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to HttpFunc, and the page stays open with the
                        // entered values so the user can retry.
                        super.onError(e);
                    }

                }));
    }


}
