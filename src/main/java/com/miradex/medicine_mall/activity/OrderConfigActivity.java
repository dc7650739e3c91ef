/*
 * Confirms an order for a single goods item. It loads the default address, the goods detail and a
 * server-side order preview, and lets the user change the quantity, delivery way and pay way. It
 * then submits the order and, when the server says payment is still due, hands the returned string
 * to Alipay. initData starts getDefAddress, goodsDetail and orderPreview(1) together, and a
 * preview reply fetches the goods detail again, so the labels may be filled twice and in either
 * order. addressId, drawWay, payWay, shopDetailBean and orderPreviewBean are shared by the network
 * callbacks, the click handler and the pay dialog, and the quantity lives only as the text of
 * tv_num. A successful order or payment opens OrderConfigResultActivity with the order id and
 * closes this screen.
 */
package com.miradex.medicine_mall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.AddressListBean;
import com.miradex.medicine_mall.bean.DefAddressBean;
import com.miradex.medicine_mall.bean.OrderPreviewBean;
import com.miradex.medicine_mall.bean.ShopDetailBean;
import com.miradex.medicine_mall.bean.ZfbResultBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.httpUtils.config.exception.ServiceException;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.pay.alipay.AliPayHelper;

/**
 * 确认订单
 */
public class OrderConfigActivity extends BaseNetActivity {
    /**
     * Holds the ButterKnife bindings made against the inflated content view. It is released in
     * onDestroy and stays null if addView never ran.
     */
    private Unbinder binder;
    /**
     * Read from the launching intent's extras under "goodsId". It stays null when the intent has
     * no extras, yet orderPreview still sends it.
     */
    private String goodsId;
    private AddressBean addressBean = new AddressBean();
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_jia)
    TextView tv_jia;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.ll_kd)
    LinearLayout ll_kd;
    @BindView(R.id.iv_kd)
    ImageView iv_kd;
    @BindView(R.id.ll_zt)
    LinearLayout ll_zt;
    @BindView(R.id.iv_zt)
    ImageView iv_zt;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.ll_zhye)
    LinearLayout ll_zhye;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.tv_tj)
    TextView tv_tj;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.ll_yes_address)
    LinearLayout ll_yes_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;

    /**
     * Set from the default address reply or from an address picked in the list. A null or empty
     * value blocks submission in the tv_tj branch.
     */
    private String addressId;
    /**
     * Toggled between "10" and "20" by ll_kd and ll_zt, and sent unchanged to takeOrder.
     */
    private String drawWay = "10";//快递
    /**
     * Starts as "30". ll_zfb sets "10" and ll_wx sets "20", and submitting with a positive pay
     * price forces "10" before the pay dialog opens.
     */
    private String payWay = "30";
    /**
     * Non-null once any default-address reply arrives, even one without a consignee. ll_dz uses
     * this to choose between the address list and the address dialog.
     */
    private DefAddressBean defAddressBean;
    private ShopDetailBean shopDetailBean;
    /**
     * Last preview reply. At submit time its pay price decides whether the order is placed
     * directly or through the pay dialog.
     */
    private OrderPreviewBean orderPreviewBean;
    private String orderPreviewBeanTip;

    @Override
    public void addView() {
        // Binding must happen on the inflated view before initData runs, because initData touches
        // the bound views.
        View inflate = View.inflate(this, R.layout.activity_order_config, null);
        binder = ButterKnife.bind(this, inflate);
        mFrameContent.addView(inflate);
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("确认订单");
    }

    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        // The three requests started here run concurrently, each showing and dismissing its own
        // progress dialog.
        getDefAddress();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goodsId = extras.getString("goodsId");
            goodsDetail();
        }

        // IS_VIP_SHOP is checked first. VIP mode hides the quantity row, so the quantity stays at
        // whatever tv_num starts with, and it shows tv4.
        if (Constants.IS_VIP_SHOP) {
            ll_num.setVisibility(View.GONE);
            ll_hj.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.VISIBLE);
        } else {
            if (Constants.IS_SHOP) {
                // In shop mode the balance pay row is shown and tv2 is hidden. orderPreview later
                // shows or hides ll_zhye again based on the pay price.
                ll_zhye.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
            } else {
                ll_zhye.setVisibility(View.GONE);
            }
            ll_num.setVisibility(View.VISIBLE);
            ll_hj.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
        }

        // Type 1 means the reply only refreshes the goods detail instead of opening the pay
        // dialog.
        orderPreview(1);
    }

    /**
     * 获取商品详情
     */
    public void goodsDetail() {
        addSubscription(ApiModel.getInstance().goodsDetail(goodsId)
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<ShopDetailBean>(mContext) {
                    @Override
                    public void onNext(ShopDetailBean shopDetailBeans) {
                        super.onNext(shopDetailBeans);
                        // Stored so setPrice can compute totals; until this is set, setPrice
                        // returns early.
                        shopDetailBean = shopDetailBeans;
                        String pic = shopDetailBeans.getData().getPic();
                        // The pic field may hold several comma-separated URLs, and only the first
                        // is shown, so "a.jpg,b.jpg" loads a.jpg. Glide falls back to the logo
                        // when loading fails.
                        if (shopDetailBeans.getData().getPic().contains(",")) {
                            pic = shopDetailBeans.getData().getPic().split(",")[0];
                        }
                        Glide.with(mContext).load(pic).error(R.mipmap.logo).into(iv1);
                        tv1.setText(shopDetailBeans.getData().getName());
                        // Server prices are divided by 100 before display, so a vipPrice of "1990"
                        // becomes 19.9 before CommUtils.doubleFormat. Depending on the mode, tv3
                        // shows the VIP price, the price description text or the repurchase price.
                        if (Constants.IS_VIP_SHOP) {
                            tv3.setText(CommUtils.doubleFormat(Float.parseFloat(shopDetailBeans.getData().getVipPrice()) / 100));
                        } else {
                            if (Constants.IS_SHOP) {
                                tv3.setText(shopDetailBeans.getData().getPriceDesc());
                            } else {
                                tv3.setText(CommUtils.doubleFormat(Float.parseFloat(shopDetailBeans.getData().getRepurchasePrice()) / 100));
                            }
                        }
                        // Totals are recomputed here because shopDetailBean has just been set and
                        // tv3 now holds the unit price.
                        setPrice();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 订单预览
     *
     * @param type 为 2 时弹出支付框，否则重新获取商品详情
     */
    public void orderPreview(int type) {
        // isVip is sent as "true" or "false" only outside shop mode; in shop mode it is an empty
        // string.
        String isVip = "";
        if (!Constants.IS_SHOP) {
            isVip = String.valueOf(Constants.IS_VIP_SHOP);
        }
        // The quantity is read from tv_num's text at call time, so the preview matches the
        // quantity shown when it was requested.
        addSubscription(ApiModel.getInstance().orderPreview(goodsId, tv_num.getText().toString(), isVip)
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<OrderPreviewBean>(mContext) {
                    @Override
                    public void onNext(OrderPreviewBean resultBean) {
                        super.onNext(resultBean);
                        orderPreviewBean = resultBean;
                        // A zero pay price hides both the balance row and the Alipay row. A
                        // non-zero price shows the balance row again but leaves ll_zfb as it was.
                        if (Float.parseFloat(resultBean.getData().getPayPrice()) == 0) {
                            ll_zhye.setVisibility(View.GONE);
                            ll_zfb.setVisibility(View.GONE);
                        } else {
                            ll_zhye.setVisibility(View.VISIBLE);
                        }

                        // Type 2 comes from ll_zhye or tv_tj. showDialogJf reads orderPreviewBean,
                        // which was assigned just above.
                        if (type == 2) {
                            showDialogJf();
                        } else {
                            goodsDetail();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Kept for tv_tj, which shows this text while orderPreviewBean is still
                        // null. A network error has no server message, so its tip is kept.
                        orderPreviewBeanTip = HttpFunc.tip(e);
                    }
                }));
    }

    /**
     * 下订单
     */
    public void takeOrder(String goodsId, String addressId, String drawWay, String num, String payWay, boolean isVip) {
        addSubscription(ApiModel.getInstance().takeOrder(goodsId, addressId, drawWay, num, payWay, isVip)
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<ZfbResultBean>(mContext) {
                    @Override
                    public void onNext(ZfbResultBean resultBean) {
                        super.onNext(resultBean);
                        // When the server marks the order finished, no payment is needed and the
                        // result screen opens directly. Otherwise the returned string goes to
                        // Alipay together with the order id, which the result screen needs later.
                        if (resultBean.getData().isFinish()) {//免支付
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", resultBean.getData().getOrderId());
                            CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
                            finish();
                        } else {//支付
                            payAli(resultBean.getData().getReturString(), resultBean.getData().getOrderId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Runs the Alipay flow with the order string from takeOrder. Only onSuccess leaves the screen:
     * a cancel keeps the user here with nothing changed, and an error only shows a tip.
     */
    private void payAli(String zfb, String orderId) {
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.aliPay(mContext, zfb, new AliPayHelper.AliPayCallBack() {

            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
                finish();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String tip) {
                CommUtils.showTip("支付失败");
            }
        });
    }

    /**
     * 默认地址
     */
    public void getDefAddress() {
        // Needs MyApplication.user to be set, because its access token is read here.
        addSubscription(ApiModel.getInstance().getDefAddress(MyApplication.user.getAccessToken())
                .doOnSubscribe(() -> {
                    showProgressDialog(mContext);
                })
                .doOnUnsubscribe(() -> {
                    dismissProgressDialog();
                })
                .subscribe(new HttpFunc<DefAddressBean>(mContext) {
                    @Override
                    public void onNext(DefAddressBean resultBean) {
                        super.onNext(resultBean);
                        defAddressBean = resultBean;
                        // An empty consignee means no default address: the id is only a placeholder,
                        // so addressId stays empty and tv_tj asks for an address.
                        addressId = TextUtils.isEmpty(resultBean.getData().getConsignee()) ? null : "" + resultBean.getData().getId();
                        // With a consignee, the address block shows province, city and county
                        // joined by spaces, plus the street address. Without one, the no-address
                        // prompt is shown.
                        if (!TextUtils.isEmpty(resultBean.getData().getConsignee())) {
                            ll_yes_address.setVisibility(View.VISIBLE);
                            tv_no_address.setVisibility(View.GONE);

                            tv_name.setText(resultBean.getData().getConsignee());
                            tv_ssq.setText(resultBean.getData().getProvince() + " " + resultBean.getData().getCity() + " " + resultBean.getData().getCounty() + " ");
                            tv_address.setText(resultBean.getData().getAddress());
                        } else {
                            tv_no_address.setVisibility(View.VISIBLE);
                            ll_yes_address.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @OnClick({R.id.ll_kd, R.id.ll_zt, R.id.ll_zfb, R.id.ll_wx, R.id.tv_jian, R.id.tv_jia, R.id.tv_tj, R.id.ll_dz, R.id.ll_zhye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Request code 200 opens the address list, and its pick arrives in onActivityResult.
            // Code 100 opens the address dialog, after which the default address is fetched again.
            // The list is chosen whenever a default-address reply has arrived, even one without a
            // consignee.
            case R.id.ll_dz:
                Bundle bundle = new Bundle();
                bundle.putString("activity", "OrderConfigActivity");
                if (defAddressBean != null) {
                    CommUtils.showActivityForResult(mContext, AddressListActivity.class, bundle, 200);
                } else {
                    CommUtils.showActivityForResult(mContext, AddressDialogActivity.class, bundle, 100);
                }

                break;
            case R.id.ll_kd:
                // The two delivery options act as a radio pair: the checked icon moves and drawWay
                // follows it.
                iv_kd.setImageResource(R.mipmap.login_checked);
                iv_zt.setImageResource(R.mipmap.login_check);
                drawWay = "10";
                break;
            case R.id.ll_zt:
                iv_kd.setImageResource(R.mipmap.login_check);
                iv_zt.setImageResource(R.mipmap.login_checked);
                drawWay = "20";
                break;
            case R.id.ll_zfb:
                // The pay options show their selection by toggling the visibility of the check
                // marks rather than by swapping images.
                iv_zfb.setVisibility(View.VISIBLE);
                iv_wx.setVisibility(View.GONE);
                payWay = "10";
                break;

            case R.id.ll_wx:
                iv_wx.setVisibility(View.VISIBLE);
                iv_zfb.setVisibility(View.GONE);
                payWay = "20";
                break;

            case R.id.ll_zhye:
                // Tapping the balance row fetches a fresh preview and opens the pay dialog from
                // its reply.
                orderPreview(2);
                break;

            case R.id.tv_jian:
                // The quantity never drops below 1: at 1 the tap changes nothing, but setPrice
                // still runs. Only the local total is recomputed; the preview is not fetched
                // again.
                if (Integer.parseInt(tv_num.getText().toString()) > 1) {
                    tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) - 1));
                }
                setPrice();
                break;

            case R.id.tv_jia:
                // No upper bound is applied here; the new value is the current text parsed by
                // Integer.parseInt plus one.
                tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString()) + 1));
                setPrice();
                break;

            case R.id.tv_tj:
                // Repeated quick taps are ignored by isCustomFastClick before any request is sent.
                if (this.isCustomFastClick()) {
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    CommUtils.showTip("请添加收货地址");
                    return;
                }

                if (orderPreviewBean != null) {
                    // A pay price of zero or less places the order at once with the last chosen
                    // payWay; a preview pay price of "0" goes straight to takeOrder. Otherwise
                    // payWay is reset to "10", a fresh preview is fetched with the current
                    // quantity, and its reply opens the pay dialog.
                    if (Float.parseFloat(orderPreviewBean.getData().getPayPrice()) <= 0) {
                        takeOrder(goodsId, addressId, drawWay, tv_num.getText().toString(), payWay, Constants.IS_VIP_SHOP);
                    } else {
                        payWay = "10";
                        orderPreview(2);
                    }
                } else {
                    // Without a preview, the tip saved by orderPreview's onError is shown instead.
                    // It stays null until a preview request fails.
                    CommUtils.showTip(orderPreviewBeanTip);
                }
                break;
        }
    }

    private void setPrice() {
        // Nothing to total before the goods detail has arrived; its reply calls this again.
        if (shopDetailBean == null) {
            return;
        }
        //总数
        float sum = Float.parseFloat(tv_num.getText().toString());
        // Shop mode rebuilds the total from raw fields because tv3 holds a description there:
        // points times quantity, plus vipPrice divided by 100 times quantity. Integral "50",
        // vipPrice "1990" and quantity 2 give 100 points plus 39.8 yuan before formatting.
        if (Constants.IS_SHOP) {
            float integral = Float.parseFloat(shopDetailBean.getData().getIntegral()) * Integer.parseInt(tv_num.getText().toString());
            float vipPrice = Float.parseFloat(shopDetailBean.getData().getVipPrice()) / 100 * Integer.parseInt(tv_num.getText().toString());
            tv8.setText(CommUtils.doubleFormat0(integral) + "积分+" + CommUtils.doubleFormat(vipPrice) + "元");
        } else {
            // Other modes read the unit price back from tv3, so tv3 must already hold the numeric
            // text goodsDetail wrote. "19.90" with quantity 3 gives 59.7 before
            // CommUtils.doubleFormat.
            float price = Float.parseFloat(tv3.getText().toString());
            //总价
            float sumPrice = sum * price;
            tv8.setText(CommUtils.doubleFormat(sumPrice));
        }
    }

    /**
     * 支付弹框（账户余额+积分）
     */
    public void showDialogJf() {
        Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View inflate = mContext.getLayoutInflater().inflate(R.layout.dialog_pay_type, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        TextView tv_jlzf = inflate.findViewById(R.id.tv_jlzf);
        TextView tv_money = inflate.findViewById(R.id.tv_money);
        TextView tv_money2 = inflate.findViewById(R.id.tv_money2);
        TextView tv_money3 = inflate.findViewById(R.id.tv_money3);
        LinearLayout ll_pay_type2 = inflate.findViewById(R.id.ll_pay_type2);

        // Outside shop mode tv8 holds a bare number, so a currency sign is added. In shop mode it
        // already carries its points and yuan units.
        if (!Constants.IS_SHOP) {
            tv_money.setText("¥" + tv8.getText().toString());
        } else {
            tv_money.setText(tv8.getText().toString());
        }
        // The wallet balance and the pay price come from the preview in hundredths and are divided
        // by 100; the wallet points are shown as sent.
        tv_money2.setText("账户余额(" + CommUtils.doubleFormat(Float.parseFloat(orderPreviewBean.getData().getWalletPrice()) / 100) + "元)+积分(" + orderPreviewBean.getData().getWalletIntegral() + "积分)");
        tv_money3.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(orderPreviewBean.getData().getPayPrice()) / 100));

        iv_close.setOnClickListener(v -> dialog.dismiss());
        // Confirming closes the dialog and places the order with the current fields, including a
        // payWay that tv_tj may have reset.
        tv_jlzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takeOrder(goodsId, addressId, drawWay, tv_num.getText().toString(), payWay, Constants.IS_VIP_SHOP);
            }
        });
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // When the stored width is 480, it is replaced by the real display width before use, and
        // the new value is kept in MyApplication for later dialogs.
        if (MyApplication.widthPixels == 480) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.widthPixels = dm.widthPixels;
        }
        // The dialog spans the full stored width and sits at the bottom of the window.
        lp.width = 1 * MyApplication.widthPixels;
        window.setAttributes(lp);
        // The dialog is not cancelable, so only the close icon or the confirm button dismisses it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a bottom pay-type picker whose options only toggle check marks inside the dialog and
     * then close it. Its local views shadow the activity's fields of the same names, and payWay is
     * not changed.
     */
    public void showDialogJf2() {
        Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View inflate = mContext.getLayoutInflater().inflate(R.layout.dialog_pay_type2, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        LinearLayout ll_wx = inflate.findViewById(R.id.ll_wx);
        ImageView iv_wx = inflate.findViewById(R.id.iv_wx);
        LinearLayout ll_zfb = inflate.findViewById(R.id.ll_zfb);
        ImageView iv_zfb = inflate.findViewById(R.id.iv_zfb);

        iv_close.setOnClickListener(v -> dialog.dismiss());
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iv_zfb.setVisibility(View.GONE);
                iv_wx.setVisibility(View.VISIBLE);
            }
        });

        ll_zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                iv_zfb.setVisibility(View.VISIBLE);
                iv_wx.setVisibility(View.GONE);
            }
        });
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (MyApplication.widthPixels == 480) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.widthPixels = dm.widthPixels;
        }
        lp.width = 1 * MyApplication.widthPixels;
        window.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 returns from the address dialog and fetches the default address again. Code 200
        // returns an address picked from the list.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            getDefAddress();
        } else if (requestCode == 200 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The pick arrives as a serializable AddressListBean.DataBean under "bean".
                // defAddressBean is left unchanged, so only addressId and the displayed address
                // follow the pick.
                AddressListBean.DataBean oneData = (AddressListBean.DataBean) bundle.getSerializable("bean");
                addressId = "" + oneData.getId();
                ll_yes_address.setVisibility(View.VISIBLE);
                tv_no_address.setVisibility(View.GONE);

                tv_name.setText(oneData.getConsignee());
                tv_ssq.setText(oneData.getProvince() + " " + oneData.getCity() + " " + oneData.getCounty() + " ");
                tv_address.setText(oneData.getAddress());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding is skipped when addView never bound the views.
        if (binder != null) binder.unbind();
        super.onDestroy();
    }
}
