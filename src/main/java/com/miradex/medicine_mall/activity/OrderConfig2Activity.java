/*
 * Confirm-order screen for buying or redeeming a single item whose id arrives as the "goodsId"
 * extra. On start it loads three things in parallel: the default address, the item details and an
 * order preview. Price, quantity and total rows change depending on whether Constants marks the
 * store as a VIP store, a shopping store or neither. Submitting needs an address id and a
 * successful preview. It then either shows a balance-payment dialog or places the order straight
 * away. A finished order goes to OrderConfigResultActivity; an unfinished one goes to an Alipay
 * payment.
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
 * 确认订单-兑换
 */
public class OrderConfig2Activity extends BaseNetActivity {

    /**
     * Holds the ButterKnife binding made in addView so onDestroy can release it.
     */
    private Unbinder binder;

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
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.ll_yes_address)
    LinearLayout ll_yes_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_ssq)
    TextView tv_ssq;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_no_address)
    TextView tv_no_address;
    @BindView(R.id.iv_zt)
    ImageView iv_zt;
    @BindView(R.id.iv_kd)
    ImageView iv_kd;
    @BindView(R.id.ll_zt)
    LinearLayout ll_zt;
    @BindView(R.id.ll_kd)
    LinearLayout ll_kd;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_jia)
    TextView tv_jia;
    @BindView(R.id.ll_num)
    LinearLayout ll_num;
    @BindView(R.id.iv_zfb)
    ImageView iv_zfb;
    @BindView(R.id.iv_wx)
    ImageView iv_wx;
    @BindView(R.id.iv_yue)
    ImageView iv_yue;
    @BindView(R.id.ll_zfb)
    LinearLayout ll_zfb;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.ll_zhye)
    LinearLayout ll_zhye;
    @BindView(R.id.tv_tj)
    TextView tv_tj;
    @BindView(R.id.ll_hj)
    LinearLayout ll_hj;

    //商品id
    private String goodsId;
    private AddressBean addressBean = new AddressBean();
    /**
     * Delivery code sent to takeOrder: "10" means express and "20" means pickup, set by the ll_kd
     * and ll_zt taps.
     */
    private String drawWay = "10"; //快递
    /**
     * Sent as the address on takeOrder. It stays null or empty until a real address is known, and
     * the submit tap checks for that.
     */
    private String addressId;
    /**
     * Payment code: 10 is Alipay, 20 is WeChat and 30 is balance. The default of 30 sends submit
     * down the balance-dialog path.
     */
    private String payWay = "30";

    /**
     * Last successful preview result. Submit refuses to go on while it is null, and showDialogJf
     * reads wallet and pay amounts from it.
     */
    private OrderPreviewBean orderPreviewBean;
    private String orderPreviewBeanTip;

    /**
     * Non-null once the default-address request has succeeded, even when it holds no consignee.
     * The address tap uses it to pick the list screen over the add screen.
     */
    private DefAddressBean defAddressBean;
    /**
     * Item details used by setPrice in shopping-store mode.
     */
    private ShopDetailBean shopDetailBean;

    @Override
    public void addView() {
        // The layout is inflated and bound before being placed in the base activity's content
        // frame. initData runs only after this, so every bound view exists when the requests and
        // visibility changes touch them.
        View view = View.inflate(this, R.layout.activity_order_config2, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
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

        // The address, detail and preview requests are all started here without waiting on each
        // other, so their callbacks can arrive in any order.
        getDefAddress();


        //接收goodsId
        Bundle bundle = getIntent().getExtras();
        // Without extras goodsId stays null, and the detail request is skipped.
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
            goodsDetail();  //商品详情
        }

        // A VIP store hides the quantity stepper and the total row and shows tv4 instead. Other
        // stores show both, and a shopping store also hides tv2.
        if (Constants.IS_VIP_SHOP) {//vip店
            ll_num.setVisibility(View.GONE);
            ll_hj.setVisibility(View.GONE);
            tv4.setVisibility(View.VISIBLE);
        } else {//非vip店
            if (Constants.IS_SHOP) {
                tv2.setVisibility(View.GONE);
            }

            ll_num.setVisibility(View.VISIBLE);
            ll_hj.setVisibility(View.VISIBLE);
            tv4.setVisibility(View.GONE);
        }

        // Type 1 only stores the preview result, so submit later has something to check.
        orderPreview(1);//预览
    }

    //商品详情
    public void goodsDetail() {
        addSubscription(ApiModel.getInstance().goodsDetail(goodsId).
                doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<ShopDetailBean>(mContext) {
                    @Override
                    public void onNext(ShopDetailBean bean) {
                        super.onNext(bean);
                        shopDetailBean = bean;

                        // The pic field can hold several URLs joined by commas; for example
                        // "a.jpg,b.jpg" becomes "a.jpg". R.mipmap.logo is shown if loading fails.
                        String pic = bean.getData().getPic();
                        //多张图片时取第一张
                        if (bean.getData().getPic().contains(",")) {
                            pic = bean.getData().getPic().split(",")[0];
                        }

                        Glide.with(mContext).load(pic).error(R.mipmap.logo).into(iv1);
                        tv1.setText(bean.getData().getName());

                        // Prices come as strings in the smallest unit and are divided by 100, so
                        // "1250" shows as 12.5 before CommUtils formatting. A shopping store shows
                        // the server's priceDesc text as it is.
                        if (Constants.IS_VIP_SHOP) { //vip店
                            float vipPrice = Float.parseFloat(bean.getData().getVipPrice());
                            tv3.setText(CommUtils.doubleFormat(vipPrice / 100));
                        } else if (Constants.IS_SHOP) {//购物店
                            tv3.setText(bean.getData().getPriceDesc());
                        } else {//兑换店
                            float repurchasePrice = Float.parseFloat(bean.getData().getRepurchasePrice());
                            tv3.setText(CommUtils.doubleFormat(repurchasePrice / 100));
                        }

                        // The total is recomputed once details arrive, because setPrice needs
                        // shopDetailBean or the tv3 text set just above.
                        setPrice();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    //兑换订单结算预览
    public void orderPreview(int type) { //1 预览，2 预览支付 3下单
        // isVip is sent as an empty string for a shopping store, and as "true" or "false"
        // otherwise.
        String isVip = "";
        if (!Constants.IS_SHOP) {
            isVip = String.valueOf(Constants.IS_VIP_SHOP); //是否为vip店
        }

        // Quantity is read from tv_num when the request is built, so a preview started from submit
        // uses the current stepper value.
        addSubscription(ApiModel.getInstance().orderPreview(goodsId, tv_num.getText().toString(),
                isVip).
                doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<OrderPreviewBean>(mContext) {
                    @Override
                    public void onNext(OrderPreviewBean bean) {
                        super.onNext(bean);
                        orderPreviewBean = bean;
                        // Type 2 opens the balance confirmation dialog and type 3 places the order
                        // at once. Type 1 falls through and only keeps the bean.
                        if (type == 2) {  //显示支付弹窗
                            showDialogJf();  //积分兑换弹窗
                        } else if (type == 3) {//直接下单
                            takeOrder(goodsId, addressId, drawWay, tv_num.getText().toString(), payWay, Constants.IS_VIP_SHOP);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Kept so that tapping submit without a preview can show the server's
                        // message, or the network tip when there is none. It is null until a
                        // preview fails.
                        orderPreviewBeanTip = HttpFunc.tip(e);
                    }
                }));
    }


    //兑换订单下单
    public void takeOrder(String goodsId, String addressId, String drawWay, String num, String payWay, boolean isVip) {
        addSubscription(ApiModel.getInstance().takeOrder(goodsId, addressId, drawWay, num, payWay, isVip).
                doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<ZfbResultBean>(mContext) {
                    @Override
                    public void onNext(ZfbResultBean bean) {
                        super.onNext(bean);
                        // A finished order, such as one fully paid from balance, goes to the
                        // result screen and closes this one. Otherwise the returned string is
                        // handed to Alipay together with the order id.
                        if (bean.getData().isFinish()) { //订单完成
                            Bundle bundle = new Bundle();
                            bundle.putString("orderId", bean.getData().getOrderId());
                            CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
                            finish();
                        } else {//拉起支付
                            payAli(bean.getData().getReturString(), bean.getData().getOrderId());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * The order id is captured so a successful payment can open the result screen with it. A
     * failure only shows a tip, and a cancel leaves the user on this screen with nothing changed.
     */
    private void payAli(String data, String orderId) {
        AliPayHelper helper = new AliPayHelper();
        helper.aliPay(mContext, data, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(String error) {
                CommUtils.showTip("支付失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    //获取默认收货地址
    public void getDefAddress() {
        addSubscription(ApiModel.getInstance().getDefAddress(MyApplication.user.getAccessToken()).
                doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<DefAddressBean>(mContext) {
                    @Override
                    public void onNext(DefAddressBean bean) {
                        super.onNext(bean);
                        defAddressBean = bean;
                        // An empty consignee means no default address and only a placeholder id,
                        // so addressId stays empty and submit asks for an address.
                        addressId = TextUtils.isEmpty(bean.getData().getConsignee()) ? null : bean.getData().getId() + "";

                        // With a consignee the address block is filled in. Province, city and
                        // county are joined with spaces and end with a trailing space. Without
                        // one, the "no address" prompt is shown instead.
                        if(!TextUtils.isEmpty(bean.getData().getConsignee())){
                            ll_yes_address.setVisibility(View.VISIBLE);
                            tv_no_address.setVisibility(View.GONE);

                            tv_name.setText(bean.getData().getConsignee());
                            tv_ssq.setText(bean.getData().getProvince()+" "+bean.getData().getCity()+" "+
                                    bean.getData().getCounty()+" ");
                            tv_address.setText(bean.getData().getAddress());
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

    @OnClick({R.id.ll_zt, R.id.ll_kd,R.id.tv_jian,R.id.tv_jia,R.id.tv_tj,
            R.id.ll_zfb, R.id.ll_wx,R.id.ll_zhye,R.id.ll_dz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dz: //收货地址
                // The "activity" extra is passed to whichever address screen opens. Request code
                // 200 (address list) and 100 (add address) are what onActivityResult uses to tell
                // the two results apart.
                Bundle bundle = new Bundle();
                bundle.putString("activity", "OrderConfigActivity");
                if(defAddressBean!=null){
                    CommUtils.showActivityForResult(mContext,AddressListActivity.class,bundle,200);
                } else {
                    CommUtils.showActivityForResult(mContext,AddressDialogActivity.class,bundle,100);
                }
                break;
            case R.id.ll_zt://自提
                // Only the check icons and drawWay change here. No new preview is requested.
                iv_kd.setImageResource(R.mipmap.login_check);
                iv_zt.setImageResource(R.mipmap.login_checked);
                drawWay = "20";
                break;
            case R.id.ll_kd://快递
                iv_kd.setImageResource(R.mipmap.login_checked);
                iv_zt.setImageResource(R.mipmap.login_check);
                drawWay = "10";
                break;
            case R.id.tv_jia:
                // Incrementing has no upper limit in this code. Decrementing below stops at 1, so
                // "1" stays "1". Both recompute the total locally with setPrice.
                tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString())+1));
                setPrice();
                break;
            case R.id.tv_jian:
                if(Integer.parseInt(tv_num.getText().toString())>1){
                    tv_num.setText(String.valueOf(Integer.parseInt(tv_num.getText().toString())-1));
                }

                setPrice();
                break;
            case R.id.ll_zfb://支付方式  支付宝
                // Each payment option shows its own check icon, hides the other two and records
                // its code in payWay.
                iv_zfb.setVisibility(View.VISIBLE);
                iv_wx.setVisibility(View.GONE);
                iv_yue.setVisibility(View.GONE);
                payWay = "10"; //支付方式  支付宝 10， 微信 20, 余额 30
                break;
            case R.id.ll_wx://支付方式-微信
                iv_wx.setVisibility(View.VISIBLE);
                iv_zfb.setVisibility(View.GONE);
                iv_yue.setVisibility(View.GONE);
                payWay = "20"; //支付方式  支付宝 10， 微信 20, 余额 30
                break;
            case R.id.ll_zhye://支付方式-余额
                iv_yue.setVisibility(View.VISIBLE);
                iv_zfb.setVisibility(View.GONE);
                iv_wx.setVisibility(View.GONE);
                payWay = "30"; //支付方式  支付宝 10， 微信 20, 余额 30
                break;
            case R.id.tv_tj://提交
                // Repeated taps within the base class's fast-click window are ignored, so one tap
                // does not start two previews or orders.
                if(isCustomFastClick()){
                   return;
                }

                if(TextUtils.isEmpty(addressId)){
                    CommUtils.showTip("请添加收货地址");
                    break;
                }

                // A fresh preview is requested on submit. Balance payment (30) waits for the
                // dialog to confirm. Any other choice is forced to Alipay (10) and submits once
                // the preview returns.
                if(orderPreviewBean!=null){
                    if(payWay.equals("30")){
                        orderPreview(2);
                    } else {
                        payWay = "10";//默认支付宝支付
                        orderPreview(3);
                    }
                } else {
                    // With no stored preview, the tip saved by the failed preview's onError is
                    // shown.
                    CommUtils.showTip(orderPreviewBeanTip);
                }
                break;
        }
    }


    //计算价格
    private void setPrice(){
        // In a shopping store the total is points times quantity plus VIP price times quantity.
        // For example, integral "50", vipPrice "1990" and quantity 2 give 100 points and 39.8 yuan
        // before formatting. This branch needs shopDetailBean. Other stores multiply the number
        // shown in tv3 by the quantity.
        float num = Float.parseFloat(tv_num.getText().toString());
        if(Constants.IS_SHOP){ //购物店
            float integral = Float.parseFloat(shopDetailBean.getData().getIntegral())*Float.parseFloat(tv_num.getText().toString());
            float vipPrice = (Float.parseFloat(shopDetailBean.getData().getVipPrice())/100)*Float.parseFloat(tv_num.getText().toString());
            tv8.setText(CommUtils.doubleFormat0(integral)+"积分+"+CommUtils.doubleFormat(vipPrice)+"元");
        } else {//兑换店
            float price = Float.parseFloat(tv3.getText().toString());
            tv8.setText(CommUtils.doubleFormat(num*price));
        }
    }

    //积分兑换 弹窗 购物店
    public void showDialogJf() {
        // Confirmation sheet for balance payment. It shows the total, the wallet balance and the
        // amount due, and its confirm button places the order.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_pay_type3, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_jlzf = view.findViewById(R.id.tv_jlzf);
        TextView tv_money =  view.findViewById(R.id.tv_money);
        TextView tv_money2 =  view.findViewById(R.id.tv_money2);
        TextView tv_money3 =  view.findViewById(R.id.tv_money3);
        LinearLayout ll_pay_type2 = view.findViewById(R.id.ll_pay_type2);

        // The ¥ sign is added only outside a shopping store, because a shopping-store total
        // already carries its own "积分+…元" text.
        if(!Constants.IS_SHOP) {
            tv_money.setText("¥"+tv8.getText().toString());
        } else { //购物店
            tv_money.setText(tv8.getText().toString());
        }
        // Both amounts come from the latest preview in the smallest unit and are divided by 100.
        tv_money2.setText("账户余额("+CommUtils.doubleFormat(Float.parseFloat(orderPreviewBean.getData().getWalletPrice())/100)+"元)");
        tv_money3.setText("¥"+CommUtils.doubleFormat(Float.parseFloat(orderPreviewBean.getData().getPayPrice())/100));
        iv_close.setOnClickListener(v -> dialog.dismiss());
        tv_jlzf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                takeOrder(goodsId, addressId, drawWay, tv_num.getText().toString(), payWay, Constants.IS_VIP_SHOP);
            }
        });
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();

        // The width cached in MyApplication is refreshed from the display metrics when it equals
        // 480. The sheet is then set to that full width and anchored to the bottom.
        if (MyApplication.widthPixels == 480) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.widthPixels = dm.widthPixels;
        }

        params.width = MyApplication.widthPixels * 1;
        win.setAttributes(params);
        // Not cancelable, so back does not close it. Only the close icon or the confirm button
        // dismiss it.
        dialog.setCancelable(false);
        dialog.show();

    }


    //选择支付方式 弹窗 兑换店
    public void showDialogJf2() {
        // Sheet for choosing WeChat or Alipay.
        final Dialog dialog = new Dialog(mContext, R.style.myDialogTheme);
        View view = mContext.getLayoutInflater().inflate(R.layout.dialog_pay_type2, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // These locals have the same names as the bound fields but belong to the dialog's layout.
        // Taps here toggle only the dialog's own check icons and close it. payWay and the screen's
        // icons stay as they were.
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        ImageView iv_wx =  view.findViewById(R.id.iv_wx);
        LinearLayout ll_zfb = view.findViewById(R.id.ll_zfb);
        ImageView iv_zfb =  view.findViewById(R.id.iv_zfb);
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
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = win.getAttributes();

        if (MyApplication.widthPixels == 480) {
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            MyApplication.widthPixels = dm.widthPixels;
        }

        params.width = MyApplication.widthPixels * 1;
        win.setAttributes(params);
        dialog.setCancelable(false);
        dialog.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After adding an address, the default address is fetched again so addressId and the
        // address block are refilled from the server.
        if(requestCode == 100 && resultCode == RESULT_OK) { //添加地址 返回
            getDefAddress();
        } else if(requestCode == 200 && resultCode == RESULT_OK) { //选择地址时返回
            // A chosen list entry arrives as the Serializable "bean" extra and sets addressId and
            // the address block directly. defAddressBean is left unchanged.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                AddressListBean.DataBean bean = (AddressListBean.DataBean) bundle.getSerializable("bean");
                addressId = bean.getId()+"";

                ll_yes_address.setVisibility(View.VISIBLE);
                tv_no_address.setVisibility(View.GONE);

                tv_name.setText(bean.getConsignee());
                tv_ssq.setText(bean.getProvince()+" "+bean.getCity()+" "+
                        bean.getCounty()+" ");
                tv_address.setText(bean.getAddress());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding comes before super.onDestroy, and binder is null-checked in case addView never
        // ran.
        if (binder != null)
            binder.unbind();
        super.onDestroy();
    }

}
