/*
 * Shows one product, loaded by the goodsId taken from the launching intent: an image banner, the
 * name, prices and HTML detail. It then sends the user on to an order confirmation screen. Which
 * price block and buy button are visible, and which order screen opens, depend on the global
 * Constants.IS_SHOP and IS_VIP_SHOP flags. Two of the buy buttons write those flags before
 * leaving, so the choice carries over to the next screen. addView binds the layout and calls
 * initData, which starts the detail request and sets up the banner and visibility.
 */
package com.miradex.medicine_mall.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.ShopDetailBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.miradex.medicine_mall.view.MyScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class CommodityDetailActivity extends BaseNetActivity {


    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_vip_money)
    TextView tv_vip_money;
    @BindView(R.id.tv_fg_money)
    TextView tv_fg_money;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.ll_no_shop)
    LinearLayout ll_no_shop;
    @BindView(R.id.ll_no_shop_price)
    LinearLayout ll_no_shop_price;
    @BindView(R.id.ll_ljgm)
    LinearLayout ll_ljgm;
    @BindView(R.id.ll_ljgm2)
    LinearLayout ll_ljgm2;
    @BindView(R.id.tv_shop_price)
    TextView tv_shop_price;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_ljgm)
    TextView tv_ljgm;
    private ShopDetailBean.DataBean shopDetailBean;
    /**
     * Backing list for the banner; each detail response clears it and fills it again.
     */
    private ArrayList<String> images;
    /**
     * Stays null when the intent has no extras, and is then passed on unchanged to the order
     * screen.
     */
    private String goodsId;
    private Unbinder binder;

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_commodity_detail, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("商品详情");
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        Bundle bundle = getIntent().getExtras();
        // Without extras, no detail request is made and the screen keeps its empty banner and
        // blank text.
        if (bundle != null) {
            goodsId = bundle.getString("goodsId");
            goodsDetail();
        }
        images = new ArrayList<>();
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        // The banner starts empty here. onNext restarts it once the real image list is known.
        banner.start();
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
        // IS_SHOP shows the single price text and the standalone buy button; otherwise the two
        // layout blocks holding the two prices are shown instead.
        if (Constants.IS_SHOP) {
            ll_no_shop_price.setVisibility(View.GONE);
            ll_no_shop.setVisibility(View.GONE);
            tv_ljgm.setVisibility(View.VISIBLE);
            tv_shop_price.setVisibility(View.VISIBLE);
        } else {
            ll_no_shop_price.setVisibility(View.VISIBLE);
            ll_no_shop.setVisibility(View.VISIBLE);
            tv_ljgm.setVisibility(View.GONE);
            tv_shop_price.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_ljgm, R.id.ll_ljgm2, R.id.tv_ljgm})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_ljgm:
                // Sets IS_VIP_SHOP and clears IS_SHOP. Because these are shared static flags, they
                // also change how prices are chosen the next time this screen loads a product.
                Constants.IS_VIP_SHOP = true;
                Constants.IS_SHOP = false;
                bundle.putString("goodsId", goodsId);
                CommUtils.showActivity(mContext, OrderConfig2Activity.class, bundle);
                break;
            case R.id.ll_ljgm2:
                // Goes to the same order screen as ll_ljgm and differs only in setting IS_VIP_SHOP
                // to false.
                Constants.IS_VIP_SHOP = false;
                Constants.IS_SHOP = false;
                bundle.putString("goodsId", goodsId);
                CommUtils.showActivity(mContext, OrderConfig2Activity.class, bundle);
                break;
            case R.id.tv_ljgm:
                bundle.putString("goodsId", goodsId);
                // tv_ljgm leaves the flags unchanged and picks the screen from IS_SHOP alone.
                if (Constants.IS_SHOP) {
                    CommUtils.showActivity(mContext, OrderConfigActivity.class, bundle);
                } else {
                    CommUtils.showActivity(mContext, OrderConfig2Activity.class, bundle);
                }
                break;
        }
    }

    public void goodsDetail() {
        addSubscription(ApiModel.getInstance().goodsDetail(goodsId)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<ShopDetailBean>(mContext) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onNext(ShopDetailBean shopDetailBean) {
                        super.onNext(shopDetailBean);
                        CommodityDetailActivity.this.shopDetailBean = shopDetailBean.getData();
                        images.clear();
                        // pic is a comma-separated list. For example, "a.jpg,b.jpg" gives two
                        // banner images, and a value without a comma gives one.
                        if (shopDetailBean.getData().getPic().contains(",")) {
                            String[] split = shopDetailBean.getData().getPic().split(",");
                            for (int i = 0; i < split.length; i++) {
                                images.add(split[i]);
                            }
                        } else {
                            images.add(shopDetailBean.getData().getPic());
                        }
                        banner.setImages(images);
                        banner.start();
                        // IS_VIP_SHOP is checked first, so it wins when both flags are true. The
                        // VIP branch and the last branch set the same text.
                        if (Constants.IS_VIP_SHOP) {
                            // Price strings are divided by 100 before formatting. For example,
                            // "1990" becomes 19.9, which is shown as ¥ followed by
                            // doubleFormat(19.9). A non-numeric price makes parseFloat throw.
                            tv1.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getVipPrice()) / 100f));
                            tv3.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getRepurchasePrice()) / 100f));
                        } else if (Constants.IS_SHOP) {
                            // In shop mode the price description is shown as text, with no
                            // conversion.
                            tv_shop_price.setText(shopDetailBean.getData().getPriceDesc());
                        } else {
                            tv1.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getVipPrice()) / 100f));
                            tv3.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getRepurchasePrice()) / 100f));
                        }
                        tv2.setText(shopDetailBean.getData().getName());
                        // detail is HTML markup, rendered directly in the WebView as UTF-8 text, so
                        // '#', '%' and Chinese text come through as they are.
                        webView.loadDataWithBaseURL(null, shopDetailBean.getData().getDetail(), "text/html", "UTF-8", null);
                        // These two fields are filled in every mode, including when their blocks
                        // are hidden.
                        tv_vip_money.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getVipPrice()) / 100f));
                        tv_fg_money.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(shopDetailBean.getData().getRepurchasePrice()) / 100f));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // binder is null if addView never ran, so only a bound screen is unbound.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
