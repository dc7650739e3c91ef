/*
 * Shows one order's detail, fetched by the id passed in the intent extras, and lets the user
 * cancel, pay or confirm it. The order is re-fetched on every onResume and after each action
 * succeeds, and getOrderDetail then fills all bound views and picks which action buttons to show
 * from the order status. Each successful action also posts a REFLASH_ORDER MessageEvent carrying
 * the order id, so other registered screens can refresh. Paying either finishes on the server or
 * hands a returned string to AliPayHelper. The activity is registered on the default EventBus from
 * onStart until onDestroy.
 */
package com.miradex.medicine_mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.OrderDetailBean;
import com.miradex.medicine_mall.bean.OrderDetailParentBaen;
import com.miradex.medicine_mall.bean.ZfbResultBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.eventbus.MessageEvent;
import com.miradex.medicine_mall.util.pay.alipay.AliPayHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends BaseNetActivity {

    /**
     * Handle returned by ButterKnife.bind; releasing it in onDestroy nulls every bound field and
     * removes the three click listeners.
     */
    private Unbinder binder;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_psfs)
    TextView tv_psfs;
    @BindView(R.id.tv_ddhm)
    TextView tv_ddhm;
    @BindView(R.id.tv_xdsj)
    TextView tv_xdsj;
    @BindView(R.id.tv_zfsf)
    TextView tv_zfsf;
    @BindView(R.id.tv_kdgs)
    TextView tv_kdgs;
    @BindView(R.id.tv_kddh)
    TextView tv_kddh;
    @BindView(R.id.ll_kddh)
    LinearLayout ll_kddh;
    @BindView(R.id.ll_kdgs)
    LinearLayout ll_kdgs;
    /**
     * Read once from the "orderId" extra and stays null when the intent has no extras; the fetch
     * and all three actions use it.
     */
    private String orderId;

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_order_detail, null);
        // Binds against the inflated view, so the views are looked up before the view is attached
        // to mFrameContent.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("订单详情");
    }

    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on the first show and on every return to the foreground, for example after
        // OrderConfigResultActivity closes. With no id, nothing is requested and the views keep
        // their layout defaults.
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetail(orderId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again on each return to the foreground, and EventBus throws if a subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, including the REFLASH_ORDER events this screen posts itself;
     * it only logs the order id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        Log.i("swt", messageEvent.getOrderId());
    }


    /**
     * Requests the order through ApiModel and, in onNext, writes every field into the views. The
     * price strings go through Float.parseFloat and gmtCreate through Long.parseLong, so they must
     * be numeric text or onNext throws.
     */
    public void getOrderDetail(String id) {
        addSubscription(ApiModel.getInstance().getOrderDetail(id).subscribe(new HttpFunc<OrderDetailParentBaen>(mContext) {
            @Override
            public void onNext(OrderDetailParentBaen baseBean) {
                super.onNext(baseBean);
                OrderDetailBean data = baseBean.getData();
                tv1.setText("订单号：" + data.getId());
                tv2.setText(data.getStatusDesc());
                tv3.setText(data.getGoodsName());
                // Orders with points show points, plus a money part only when the price is above
                // zero. Prices are in hundredths: "1250" parses to 1250 and is shown as 12.5 after
                // the divide by 100.
                if (data.getGoodsIntegral() > 0) {
                    if (Float.parseFloat(data.getGoodsPrice()) > 0) {
                        tv5.setText(data.getGoodsIntegral() + "积分" + "+¥" + CommUtils.doubleFormat(Float.parseFloat(data.getGoodsPrice()) / 100));
                    } else {
                        tv5.setText(data.getGoodsIntegral() + "积分");
                    }
                    // tv8 uses the deduction fields here but the goods fields in the no-points
                    // branch.
                    if (Float.parseFloat(data.getDeductionPrice()) > 0) {
                        tv8.setText(data.getDeductionIntegral() + "积分" + "+¥" + CommUtils.doubleFormat(Float.parseFloat(data.getDeductionPrice()) / 100));
                    } else {
                        tv8.setText(data.getDeductionIntegral() + "积分");
                    }
                } else {
                    tv5.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(data.getGoodsPrice()) / 100));
                    // Total equals unit price times quantity: goodsPrice "1250" with num 3 gives
                    // 12.5 × 3 = 37.5 before formatting.
                    tv8.setText(CommUtils.doubleFormat(Float.parseFloat(data.getGoodsPrice()) / 100 * data.getNum()));
                }
                tv7.setText(data.getNum() + "");

                // goodsPic may be a comma-separated list; only the first entry is shown, so
                // "a.jpg,b.jpg" loads "a.jpg". The logo is shown if loading fails.
                if (data.getGoodsPic().contains(",")) {
                    Glide.with(mContext).load(data.getGoodsPic().split(",")[0]).error(R.mipmap.logo).into(iv1);
                } else {
                    Glide.with(mContext).load(data.getGoodsPic()).error(R.mipmap.logo).into(iv1);
                }
                // All three buttons are hidden first so that a re-fetch after a status change
                // doesn't leave an earlier button visible.
                tv9.setVisibility(View.GONE);
                tv10.setVisibility(View.GONE);
                tv11.setVisibility(View.GONE);
                // Status 30 hides the whole row. Status 10 shows tv9 and tv10 (cancel and pay),
                // and status 20 shows tv11 (confirm). Any other status shows the row with no
                // buttons.
                if (data.getStatus() == 30) {
                    ll_btn.setVisibility(View.GONE);
                } else {
                    ll_btn.setVisibility(View.VISIBLE);
                    if (data.getStatus() == 10) {
                        tv9.setVisibility(View.VISIBLE);
                        tv10.setVisibility(View.VISIBLE);
                    } else if (data.getStatus() == 20) {
                        tv11.setVisibility(View.VISIBLE);
                    }
                }

                // drawWay 10 selects the first label and any other value selects the second.
                // payWay is treated the same way in the next lines.
                tv_psfs.setText(data.getDrawWay() == 10 ? "快递" : "自提");
                tv_xdsj.setText(CommUtils.getCarTime2(Long.parseLong(data.getGmtCreate())));
                tv_zfsf.setText(data.getPayWay() == 10 ? "支付宝" : "余额");
                // The ship number and ship code rows appear only for drawWay 10 and are hidden
                // otherwise, so a re-fetch can switch them either way.
                if (data.getDrawWay() == 10) {
                    ll_kddh.setVisibility(View.VISIBLE);
                    ll_kdgs.setVisibility(View.VISIBLE);
                    tv_kddh.setText(data.getShipNo());
                    tv_kdgs.setText(data.getShipCode());
                } else {
                    ll_kddh.setVisibility(View.GONE);
                    ll_kdgs.setVisibility(View.GONE);
                }
            }

            // Adds nothing to HttpFunc's own error handling; the views keep their previous
            // content.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }));
    }

    /**
     * tv9 cancels, tv10 pays and tv11 confirms, each using the orderId field.
     */
    @OnClick({R.id.tv9, R.id.tv10, R.id.tv11})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv9:
                orderCancel(orderId);
                break;
            case R.id.tv10:
                payOrder(orderId);
                break;
            case R.id.tv11:
                orderConfirm(orderId);
                break;
        }
    }


    /**
     * The progress dialog is shown when the request is subscribed and dismissed when it is
     * unsubscribed, so it stays up for the whole request.
     */
    public void payOrder(String id) {
        addSubscription(ApiModel.getInstance().payOrder(id).doOnSubscribe(() ->
                showProgressDialog(mContext)).doOnUnsubscribe(() ->
                dismissProgressDialog()).subscribe(new HttpFunc<ZfbResultBean>(mContext) {
            @Override
            public void onNext(ZfbResultBean baseBean) {
                super.onNext(baseBean);
                // A finished result needs no Alipay step: the event is posted, the detail is
                // re-fetched and the result screen opens with the same "orderId" extra.
                if (baseBean.getData().isFinish()) {
                    EventBus.getDefault().post(new MessageEvent(Constants.REFLASH_ORDER, orderId));
                    getOrderDetail(orderId);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
                } else {
                    // Passes the returned string to AliPayHelper together with the order id taken
                    // from the response, not the field.
                    payAli(baseBean.getData().getReturString(), baseBean.getData().getOrderId());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }));
    }


    /**
     * The orderId parameter shadows the field, so the callbacks refresh and open the result screen
     * with the response's id.
     */
    private void payAli(String result, String orderId) {
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.aliPay(mContext, result, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                // Same three steps as the finished branch of payOrder: post REFLASH_ORDER,
                // re-fetch, then open OrderConfigResultActivity.
                EventBus.getDefault().post(new MessageEvent(Constants.REFLASH_ORDER, orderId));
                getOrderDetail(orderId);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                CommUtils.showActivity(mContext, OrderConfigResultActivity.class, bundle);
            }

            @Override
            public void onError(String resultMessage) {
                // A failure only shows a tip. A cancel does nothing, so the order and views stay
                // as they were.
                CommUtils.showTip("支付失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * On success, posts REFLASH_ORDER and re-fetches, so the status and button row update to the
     * server's new state.
     */
    public void orderCancel(String orderId) {
        addSubscription(ApiModel.getInstance().orderCancel(orderId).doOnSubscribe(() ->
                showProgressDialog(mContext)).doOnUnsubscribe(() ->
                dismissProgressDialog()).subscribe(new HttpFunc<BaseBean>(mContext) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                EventBus.getDefault().post(new MessageEvent(Constants.REFLASH_ORDER, orderId));
                getOrderDetail(orderId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }));
    }

    /**
     * Mirrors orderCancel with the confirm endpoint: dialog during the request, then event and
     * re-fetch on success.
     */
    public void orderConfirm(String orderId) {
        addSubscription(ApiModel.getInstance().orderConfirm(orderId).doOnSubscribe(() ->
                showProgressDialog(mContext)).doOnUnsubscribe(() ->
                dismissProgressDialog()).subscribe(new HttpFunc<BaseBean>(mContext) {
            @Override
            public void onNext(BaseBean baseBean) {
                super.onNext(baseBean);
                EventBus.getDefault().post(new MessageEvent(Constants.REFLASH_ORDER, orderId));
                getOrderDetail(orderId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

        }));
    }

}
