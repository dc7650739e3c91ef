/*
 * Builds the home tab from three parts: a fixed grid of eight shortcut tiles, an image banner
 * loaded from the ad endpoint, and a vertical goods list paged through SmartRefreshLayout.
 * initData wires the views and sends both requests. Pull-to-refresh resets page to 1 and sets
 * refreshFlag, so the next goods response replaces mList; load-more advances page, so the response
 * is appended. The shared mList backs the adapter and supplies the goods id when a row is tapped.
 * Every request goes through the host cast to HomeActivity, so the fragment must be attached to
 * one.
 */
package com.miradex.medicine_mall.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.CommodityDetailActivity;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.OrderConfigResultActivity;
import com.miradex.medicine_mall.adapter.OnePageAdapter;
import com.miradex.medicine_mall.adapter.OnePageTopAdapter;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.HomeBannerBean;
import com.miradex.medicine_mall.bean.PageOneTopBean;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.bean.ZfbResultBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.util.pay.alipay.AliPayHelper;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Every goods item loaded so far, in page order. The adapter and the row click handler both
     * read this one list, so it is cleared and refilled in place rather than replaced.
     */
    List<PageOneVipBeanNew.DataBean.ItemsBean> mList;
    List<PageOneTopBean> pageOneTopBeans;
    /**
     * Banner image URLs, rebuilt from scratch by each successful ad response.
     */
    private ArrayList<String> images;
    private OnePageTopAdapter onePageTopAdapter;
    private OnePageAdapter adapter;

    @BindView(R.id.title_middle)
    TextView title_middle;
    /**
     * The 1-based page that goodsList asks for next. pageSize is sent with it and is also used by
     * the error path to rebuild page from mList's length.
     */
    int page = 1;
    int pageSize = 30;
    /**
     * Set by pull-to-refresh and consumed by the next goods response, which then empties mList
     * before appending to it.
     */
    private boolean refreshFlag = false;

    @Override
    public int setLayoutId() {
        return R.layout.pager_one;
    }

    @Override
    protected void initView(View view) {
        isTitleBar(true, view);
    }

    @Override
    public void initData() {
        title_middle.setText("首页");
        mList = new ArrayList<>();
        pageOneTopBeans = new ArrayList<>();
        pageOneTopBeans.add(new PageOneTopBean("健康评估", R.mipmap.one_1));
        pageOneTopBeans.add(new PageOneTopBean("咨询购药", R.mipmap.one_2));
        pageOneTopBeans.add(new PageOneTopBean("问医生", R.mipmap.one_3));
        pageOneTopBeans.add(new PageOneTopBean("健康科普", R.mipmap.one_4));
        pageOneTopBeans.add(new PageOneTopBean("家庭药箱", R.mipmap.one_5));
        pageOneTopBeans.add(new PageOneTopBean("资讯", R.mipmap.one_6));
        pageOneTopBeans.add(new PageOneTopBean("药房", R.mipmap.one_7));
        pageOneTopBeans.add(new PageOneTopBean("疫苗预约", R.mipmap.one_8));
        // Four columns, so the eight tiles lay out as two rows.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(mActivity, 4));
        onePageTopAdapter = new OnePageTopAdapter(mActivity);
        recyclerViewTop.setAdapter(onePageTopAdapter);
        onePageTopAdapter.setData(pageOneTopBeans);
        // Every tile opens the same dialog, whose two buttons only dismiss it; position is not
        // read.
        onePageTopAdapter.setOnItemClickListener((view, position) -> {
            CommUtils.showDialog(mActivity, "玩命开发中...", "取消", "确定", new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    dialog.dismiss();
                }

                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OnePageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        // Sets the global shop flags to the VIP-shop case, then opens the detail page with the
        // tapped row's id. The flags are static, so they stay set for later screens until other
        // code changes them.
        adapter.setOnItemClickListener((view, position) -> {
            Constants.IS_VIP_SHOP = true;
            Constants.IS_SHOP = false;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", mList.get(position).getId());
            CommUtils.showActivity(mActivity, CommodityDetailActivity.class, bundle);
        });
        // Both first requests use page 1 and go out before the refresh listeners are attached.
        getActiveAd();
        goodsList();

        // Refresh asks for page 1 again, and refreshFlag makes that response replace the list. The
        // banner is fetched again as well.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshFlag = true;
            goodsList();
            getActiveAd();
        });
        // Load-more advances page before the request, e.g. from 1 to 2. Without refreshFlag the
        // response is appended. The banner request is sent here too.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            goodsList();
            getActiveAd();
        });

        images = new ArrayList<>();
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        // The banner advances every 5000 ms.
        banner.setDelayTime(5000);
        banner.start();

        // The list is kept from taking focus, and both scroll calls pin the scroll view to the
        // top, so the page opens at the banner rather than scrolled down to the list.
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);

    }

    /**
     * Requests goods page `page` with pageSize items and merges the result into mList. The
     * remaining arguments are passed as fixed values.
     */
    public void goodsList() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance()
                .goodsListNew(page, pageSize, true, 10, "")
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<PageOneVipBeanNew>(mActivity) {
                    @Override
                    public void onNext(PageOneVipBeanNew pageOneVipBeanNew) {
                        super.onNext(pageOneVipBeanNew);
                        // refreshFlag, not page, decides the merge. After a refresh, the refresh
                        // indicator closes at once and mList is emptied. After any other response,
                        // the load-more indicator closes after 500 ms.
                        if (refreshFlag) {
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        mList.addAll(pageOneVipBeanNew.getData().getItems());
                        adapter.setData(mList);
                        // A response of 30 items, a full page, leaves load-more on; 29 or fewer
                        // turns it off. E.g. pages of 30 and then 12 items give 42 rows and
                        // disable load-more.
                        if (pageOneVipBeanNew.getData().getItems().size() > 29) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both indicators are closed because it is unknown which gesture started
                        // the request. refreshFlag is cleared so a later load-more does not wipe
                        // the list, and page goes back to the pages the list holds, so the next
                        // load-more asks for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // E.g. with 60 rows loaded and a failed page 3, page becomes 60 / 30 = 2,
                        // and the next load-more raises it to 3 again.
                        page = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                }));
    }

    /**
     * Fetches banner ads, passing 10 unchanged. Each success replaces every URL in images and
     * restarts the banner; an error leaves the current images showing.
     */
    public void getActiveAd() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance()
                .getActiveAd(10)
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<HomeBannerBean>(mActivity) {
                    @Override
                    public void onNext(HomeBannerBean homeBannerBean) {
                        super.onNext(homeBannerBean);
                        images.clear();
                        for (int i = 0; i < homeBannerBean.getData().size(); i++) {
                            HomeBannerBean.DataBean dataBean = homeBannerBean.getData().get(i);
                            images.add(dataBean.getImgUrl());
                        }
                        // The refilled list is handed to the banner, which is started again so the
                        // new images show.
                        banner.setImages(images);
                        banner.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Requests a payment order string and passes the string from its data to payAli.
     */
    public void test() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance()
                .test()
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<ZfbResultBean>(mActivity) {
                    @Override
                    public void onNext(ZfbResultBean testBean) {
                        super.onNext(testBean);
                        payAli(testBean.getData().getReturString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    /**
     * Runs the Alipay payment with the given order string. Success opens the order result screen
     * with no extras, failure shows a tip, and cancelling does nothing.
     */
    private void payAli(String info) {
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.aliPay(mActivity, info, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                CommUtils.showActivity(mActivity, OrderConfigResultActivity.class, null);
            }

            @Override
            public void onError(String e) {
                CommUtils.showTip("支付失败");
            }

            @Override
            public void onCancel() {
            }
        });
    }


}
