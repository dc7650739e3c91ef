/*
 * Shows one filtered, paged list of orders with pull-to-refresh and load-more, where each row can
 * be cancelled, paid for, confirmed as received or opened in detail. initData takes the "id"
 * argument, sets up the adapter and refresh listeners and requests page 1; each getOrderPage
 * response is merged into mList, which the adapter renders and clicks index into. All requests go
 * through addSubscription on the host, which must be an OrderListActivity for the casts to work.
 * page, refreshFlag and orderId hold the state that listeners and callbacks share.
 */
package com.miradex.medicine_mall.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.OrderConfigResultActivity;
import com.miradex.medicine_mall.activity.OrderDetailActivity;
import com.miradex.medicine_mall.activity.OrderListActivity;
import com.miradex.medicine_mall.adapter.OrderListAdapter;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.bean.OrderDetailBean;
import com.miradex.medicine_mall.bean.OrderDetailParentBaen;
import com.miradex.medicine_mall.bean.OrderListBean;
import com.miradex.medicine_mall.bean.ZfbResultBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.util.pay.alipay.AliPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 待付款
 */
public class OrderListDfkFragment extends BaseFragment {

    /**
     * Shares its layout with OrderListAllFragment; the three bound fields below are looked up in
     * it.
     */
    @Override
    public int setLayoutId() {
        return R.layout.order_list_item_fragments;
    }

    /**
     * Assigned directly by OrderListDfkFragment_ViewBinding, hence package-private; they become
     * null after unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;
    public OrderListAdapter adapter;
    /**
     * The only data source of the adapter: clicks read it by position, onNext appends or replaces,
     * and getOrderDetail edits entries in place.
     */
    private List<OrderDetailBean> mList;
    private String id = "";
    private SharedPreferencesUtils sp;
    /**
     * page is 1-based and names the next page to request; pageSize of 30 is sent with each request
     * and defines a full page.
     */
    int page = 1, pageSize = 30; //当前页码 每页显示的条目
    /**
     * Only the pull-to-refresh listener sets this, so only that gesture makes the next response
     * clear the list.
     */
    private boolean refreshFlag = false; //刷新标志 true下拉刷新
    /**
     * orderId holds the last clicked order and is read by the payment callbacks when their
     * response arrives.
     */
    private String type = "0", orderId;  //当前操作的订单

    /**
     * initData reads this id back and every order-page request sends it unchanged as the filter.
     */
    public static OrderListDfkFragment newInstance(String id) {
        OrderListDfkFragment fragment = new OrderListDfkFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            Log.i("swt---", id);
        }
        sp = SharedPreferencesUtils.getInstance();
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OrderListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        // position indexes mList; the clicked id is stored in orderId before dispatch because the
        // payment callbacks read that field.
        adapter.setOnItemClickListener((view, position) -> {
            OrderDetailBean orderDetailBean = mList.get(position);
            orderId = orderDetailBean.getId();
            Bundle b = new Bundle();
            b.putString("orderId", orderDetailBean.getId());
            // The three action buttons are told apart by view id; any other view in the row opens
            // the detail screen.
            if (view.getId() == R.id.tv9) {
                //取消订单
                orderCancel(orderDetailBean.getId());
            } else if (view.getId() == R.id.tv10) {
                //去支付
                payOrder(orderDetailBean.getId());
            } else if (view.getId() == R.id.tv11) {
                //确认收货
                orderConfirm(orderDetailBean.getId());
            } else {
                //详情
                CommUtils.showActivity(mActivity, OrderDetailActivity.class, b);
            }
        });

        // The first request uses page 1 with refreshFlag false, so onNext treats it as load-more
        // and appends to the empty list.
        getOrderPage(id);
        // Refresh goes back to page 1 and sets refreshFlag so the response replaces the list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshFlag = true;
            getOrderPage(id);
        });
        // Load-more moves to the next page; after pages 1 and 2 it requests page 3.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getOrderPage(id);
        });
    }

    /**
     * 去支付
     */
    public void payOrder(String orderId) {
        ((OrderListActivity) mActivity).addSubscription(
                ApiModel.getInstance().payOrder(orderId)
                        .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                        .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                        .subscribe(new HttpFunc<ZfbResultBean>(mActivity) {
                            // Both branches take the order id from the orderId field set at click
                            // time; the payOrder parameter is unused in this callback.
                            @Override
                            public void onNext(ZfbResultBean zfbResultBean) {
                                super.onNext(zfbResultBean);
                                //已完成支付 无需调起支付宝
                                if (zfbResultBean.getData().isFinish()) {
                                    ((OrderListActivity) mActivity).reflashListById(OrderListDfkFragment.this.orderId);
                                    Bundle b = new Bundle();
                                    b.putString("orderId", OrderListDfkFragment.this.orderId);
                                    CommUtils.showActivity(mActivity, OrderConfigResultActivity.class, b);
                                } else {
                                    payAli(zfbResultBean.getData().getReturString());
                                }
                            }

                            // Only the base handling applies; the list is unchanged.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        }));
    }

    /**
     * 支付宝支付
     */
    private void payAli(String returString) {
        // Of the three AliPayHelper outcomes, only success refreshes the order and opens a screen.
        AliPayHelper pay = new AliPayHelper();
        pay.aliPay(mActivity, returString, new AliPayHelper.AliPayCallBack() {
            // Repeats the finished-payment path of payOrder, using the orderId field.
            @Override
            public void onSuccess() {
                ((OrderListActivity) mActivity).reflashListById(orderId);
                Bundle b = new Bundle();
                b.putString("orderId", orderId);
                CommUtils.showActivity(mActivity, OrderConfigResultActivity.class, b);
            }

            @Override
            public void onError(String msg) {
                // The helper's msg is discarded and the order is left as listed.
                CommUtils.showTip("支付失败");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 确认收货
     */
    public void orderConfirm(String orderId) {
        ((OrderListActivity) mActivity).addSubscription(
                ApiModel.getInstance().orderConfirm(orderId)
                        .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                        .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                        .subscribe(new HttpFunc<BaseBean>(mActivity) {
                            // Refreshes the confirmed order by the captured parameter, so later
                            // clicks do not change the target.
                            @Override
                            public void onNext(BaseBean baseBean) {
                                super.onNext(baseBean);
                                ((OrderListActivity) mActivity).reflashListById(orderId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * 获取订单列表
     */
    public void getOrderPage(String type) {
        ((OrderListActivity) mActivity).addSubscription(
                ApiModel.getInstance().getOrderPage(page,
                        pageSize, type)
                        .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                        .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                        .subscribe(new HttpFunc<OrderListBean>(mActivity) {
                            // getOrderPage sends its argument, which shadows the type field, as
                            // the filter; the dialog opens on subscribe and closes on unsubscribe.
                            // This callback ends the animation, merges items, then updates the
                            // empty view and load-more state.
                            @Override
                            public void onNext(OrderListBean bean) {
                                super.onNext(bean);
                                // finishRefresh(0) ends the refresh animation immediately; other
                                // responses end the load-more footer after 500 ms.
                                if (refreshFlag) {
                                    smartRefreshLayout.finishRefresh(0);
                                    refreshFlag = false;
                                    mList.clear();
                                } else {
                                    smartRefreshLayout.finishLoadMore(500);
                                }
                                mList.addAll(bean.getData().getItems());
                                adapter.setData(mList);
                                // If the merged list is empty, for example after a refresh
                                // returning no items, the no-data view replaces the recycler view.
                                if (mList == null || mList.isEmpty()) {
                                    recyclerView.setVisibility(View.GONE);
                                    noData.setVisibility(View.VISIBLE);
                                } else {
                                    noData.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }

                                // Only a full page of 30 items keeps load-more on; a page of 12
                                // turns it off.
                                if (bean.getData().getItems().size() > 29) {
                                    smartRefreshLayout.setEnableLoadMore(true);
                                } else {
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }

                            }

                            // On failure both indicators are stopped, because the code does not
                            // track which gesture started the request. refreshFlag is cleared so
                            // it cannot affect the next response. page goes back to the pages the
                            // list holds, so the next load-more asks for the failed page again.
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                smartRefreshLayout.finishRefresh(0);
                                refreshFlag = false;
                                // Example: 60 items held and page 3 failed gives page 2, so the
                                // next load-more retries 3; a failed first load gives page 0, so
                                // load-more asks for page 1.
                                page = mList.size() / pageSize;
                                smartRefreshLayout.finishLoadMore(500);
                            }
                        })
        );
    }

    /**
     * 取消订单
     */
    public void orderCancel(String orderId) {
        ((OrderListActivity) mActivity).addSubscription(
                ApiModel.getInstance().orderCancel(orderId)
                        .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                        .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                        .subscribe(new HttpFunc<BaseBean>(mActivity) {
                            // Refreshes the cancelled order by the captured parameter, not by the
                            // orderId field.
                            @Override
                            public void onNext(BaseBean baseBean) {
                                super.onNext(baseBean);
                                ((OrderListActivity) mActivity).reflashListById(orderId);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * 获取订单详情
     */
    public void getOrderDetail(String orderId) {
        ((OrderListActivity) mActivity).addSubscription(
                ApiModel.getInstance().getOrderDetail(orderId)
                        .subscribe(new HttpFunc<OrderDetailParentBaen>(mActivity) {
                            // No progress dialog here; only status and status text of the matching
                            // mList entry are updated from the fetched detail.
                            @Override
                            public void onNext(OrderDetailParentBaen bean) {
                                super.onNext(bean);
                                for (int i = 0; i < mList.size(); i++) {
                                    // The parameter must not be null since equals is called on it;
                                    // an unknown id changes nothing.
                                    if (orderId.equals(mList.get(i).getId())) {
                                        mList.get(i).setStatus(bean.getData().getStatus());
                                        mList.get(i).setStatusDesc(bean.getData().getStatusDesc());
                                        // One changed row redraws the whole list, and break means
                                        // only the first entry with a duplicate id is updated.
                                        adapter.notifyDataSetChanged();
                                        break;
                                    }
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }
}
