/*
 * Shows a paged product list in a RecyclerView inside a SmartRefreshLayout and fills one shared
 * list from the goods-list request. initData builds the adapter, wires the item clicks and the
 * refresh and load-more listeners, then sends the first request through goodsList. The fields page
 * and refreshFlag link the listeners to the reply callbacks: refresh resets page to 1 and sets the
 * flag so the reply replaces the list, while load-more raises page so the reply is appended.
 * Tapping an item opens an order or detail screen with that item's id.
 */
package com.miradex.medicine_mall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.CommodityDetailActivity;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.activity.OrderConfig2Activity;
import com.miradex.medicine_mall.adapter.TwoPageAdapter;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.PageOneVipBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends BaseFragment {


    @BindView(R.id.title_middle)
    TextView title_middle;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * One-based page number sent with each request; refresh sets it to 1, load-more adds one, and
     * onError recomputes it from the list size.
     */
    int page = 1;
    /**
     * Also sets the threshold in onNext: only a reply with at least 30 items keeps load-more
     * enabled.
     */
    int pageSize = 30;
    /**
     * One list instance, handed to the adapter and filled or cleared by the replies; click
     * positions index into it.
     */
    List<PageOneVipBean.DataBean.ItemsBean> mList;
    /**
     * Set only by the refresh listener and cleared by the next reply or error; it decides whether
     * onNext clears mList before appending.
     */
    private boolean refreshFlag = false;
    private TwoPageAdapter adapter;

    @Override
    protected void initView(View view) {

        isTitleBar(true, view);
    }

    @Override
    public void initData() {

        title_middle.setText("复购区");

        //创建适配器
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new TwoPageAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        // The adapter holds this same list object, and each later setData passes it again.
        adapter.setData(mList);

        adapter.setOnItemClickListener((view, position) -> {

            // Both static flags are cleared before either screen opens.
            Constants.IS_VIP_SHOP = false;
            Constants.IS_SHOP = false;
            Bundle b1 = new Bundle();
            b1.putString("goodsId", mList.get(position).getId());
            // A tap on the tv_ljgm view goes to OrderConfig2Activity and any other view goes to
            // CommodityDetailActivity; both receive goodsId.
            if (view.getId() == R.id.tv_ljgm) {

                CommUtils.showActivity(mActivity, OrderConfig2Activity.class, b1);
            } else {

                CommUtils.showActivity(mActivity, CommodityDetailActivity.class, b1);
            }
        });

        // The first request runs with page 1 and refreshFlag false, so its reply takes the
        // load-more branch: it is appended to the empty list and finishLoadMore is called.
        goodsList();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshFlag = true;
            goodsList();
        });
        // page is raised before the request; if it fails, onError sets page back.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            goodsList();
        });

        // With the list not focusable, focus does not scroll the outer view, and the two scroll
        // calls then put it at the top.
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Requests the current page with isVip false, category 10 and an empty name. The host must
     * be a HomeActivity, because it owns the subscription and the progress dialog.
     */
    public void goodsList() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance().goodsList(page, pageSize, false, 10, "")
                .doOnSubscribe(() ->
                        ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<PageOneVipBean>(mActivity) {
                    @Override
                    public void onNext(PageOneVipBean bean) {
                        super.onNext(bean);
                        // A refresh reply closes the refresh indicator at once and clears mList;
                        // any other reply closes load-more after 500 ms and appends.
                        if (refreshFlag) {

                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        // Example: a refresh reply of 30 items leaves 30 in the list, and a
                        // following page 2 of 12 items brings it to 42.
                        mList.addAll(bean.getData().getItems());
                        adapter.setData(mList);
                        // 29 is pageSize minus one: a full page of 30 enables load-more, and a
                        // short page of 12 disables it as the last page.
                        if (bean.getData().getItems().size() > 29) {

                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {

                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Either indicator may be open, so both are closed. Clearing refreshFlag
                        // makes the next reply append, and page goes back to the pages the list
                        // holds, so the next load-more asks for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // Example: load-more asked for page 3 while 60 items were held; the
                        // failure sets page to 60 / 30 = 2, so the next load-more asks for 3
                        // again.
                        page = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                })
        );
    }

    @Override
    public int setLayoutId() {
        return R.layout.pager_two;
    }
}
