/*
 * Shows one order list, filtered by the id given to newInstance, inside a host that must be an
 * OrderListActivity, because each request casts mActivity to it to register the subscription and
 * show the progress dialog. initData hands the single mList to the adapter and loads page 1.
 * Pull-to-refresh and load-more both call getOrderPage, and page plus refreshFlag decide whether a
 * response replaces mList or extends it. Row buttons send cancel, pay or confirm requests, and
 * each success passes the order id to the host's reflashListById. Payment asks the server first
 * and falls back to the Alipay helper only when the server does not report the order finished.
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

public class OrderListDshFragment extends BaseFragment {
    //recyclerView
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Receives mList through setData; click positions are looked up in mList, so both must
     * describe the same rows.
     */
    public OrderListAdapter adapter;
    private List<OrderDetailBean> mList;
    /**
     * Id of the row tapped last, set by the click listener. The payOrder and payAli success paths
     * read this field rather than their argument, so a payment must start from a row tap.
     */
    private String orderId;
    /**
     * 1-based page sent by getOrderPage: refresh sets it to 1, load-more raises it and onError
     * rewinds it.
     */
    int page = 1;
    int pageSize = 30;
    /**
     * True only between a pull-to-refresh and its response; it tells onNext to clear mList before
     * adding the page instead of appending.
     */
    private boolean refreshFlag = false;

    /**
     * Stores the filter id under "id" in the arguments, where initData reads it back.
     */
    public static OrderListDshFragment newInstance(String id) {
        OrderListDshFragment fragment = new OrderListDshFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View mView) {

    }

    private SharedPreferencesUtils sp;
    private String id = "";
    @Override
    public void initData() {
        Bundle arg = getArguments();
        // Without arguments, id keeps its empty default and that value is sent as the filter.
        if (arg != null) {
            id = arg.getString("id");
            Log.i("swt---", id);

        }
        sp = SharedPreferencesUtils.getInstance();

        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new OrderListAdapter(mActivity);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);

        // tv9, tv10 and tv11 are buttons inside a row that cancel, pay or confirm that order; any
        // other view opens the order detail with the bundle built above.
        adapter.setOnItemClickListener((View view, int position) -> {
            OrderDetailBean orderDetailBean = mList.get(position);
            // Stored before dispatch because payOrder's success paths read this field.
            orderId = orderDetailBean.getId();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderDetailBean.getId());
            if (view.getId() == R.id.tv9) {
                orderCancel(orderDetailBean.getId());
            } else if (view.getId() == R.id.tv10) {
                payOrder(orderDetailBean.getId());
            } else if (view.getId() == R.id.tv11) {
                orderConfirm(orderDetailBean.getId());
            } else {
                CommUtils.showActivity(mActivity, OrderDetailActivity.class, bundle);
            }

        });

        // refreshFlag is still false here, so the first response is handled like a load-more: it
        // stops the load-more indicator and appends to the empty mList.
        getOrderPage(id);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshFlag = true;
            getOrderPage(id);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getOrderPage(id);

        });


    }

    /**
     * Asks the server to pay the order. If the returned data reports it finished, the host
     * refreshes the tapped order and the result screen opens; otherwise the returned string goes
     * to payAli for the client-side Alipay step.
     */
    public void payOrder(String orderId) {
        ((OrderListActivity) mActivity).addSubscription(ApiModel.getInstance().payOrder(orderId)
                .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<ZfbResultBean>(mActivity) {
                               @Override
                               public void onNext(ZfbResultBean bean) {
                                   super.onNext(bean);
                                   if (bean.getData().isFinish() ) {

                                           ((OrderListActivity) mActivity).reflashListById(OrderListDshFragment.this.orderId);
                                           Bundle bundle = new Bundle();
                                           bundle.putString("orderId", OrderListDshFragment.this.orderId);
                                           CommUtils.showActivity(mActivity, OrderConfigResultActivity.class, bundle);

                                   } else {
                                       payAli(bean.getData().getReturString());

                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    /**
     * Runs the Alipay flow with the server's order string. Success does the same as a finished
     * server payment, using the orderId field; an error shows a failure tip; cancelling does
     * nothing and leaves the list unchanged.
     */
    private void payAli(String orderInfo) {
        AliPayHelper aliPayHelper = new AliPayHelper();
        aliPayHelper.aliPay(mActivity, orderInfo, new AliPayHelper.AliPayCallBack() {
            @Override
            public void onSuccess() {
                ((OrderListActivity) mActivity).reflashListById(orderId);
                Bundle bundle = new Bundle();
                bundle.putString("orderId", orderId);
                CommUtils.showActivity(mActivity, OrderConfigResultActivity.class, bundle);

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

    /**
     * Confirms the order on the server; on success the host refreshes the list for this id.
     */
    public void orderConfirm(String id) {

        ((OrderListActivity) mActivity).addSubscription(ApiModel.getInstance().orderConfirm(id)
                .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mActivity) {
                               @Override
                               public void onNext(BaseBean bean) {
                                   super.onNext(bean);

                                   ((OrderListActivity) mActivity).reflashListById(id);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    /**
     * Requests page number page of pageSize rows for filter id. onNext replaces or extends mList,
     * then switches the empty view and sets whether load-more stays on.
     */
    public void getOrderPage(String id) {

        ((OrderListActivity) mActivity).addSubscription(ApiModel.getInstance().getOrderPage(page, pageSize, id)
                .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<OrderListBean>(mActivity) {
                               @Override
                               public void onNext(OrderListBean bean) {
                                   super.onNext(bean);
                                   if (refreshFlag) {
                                       smartRefreshLayout.finishRefresh(0);
                                       refreshFlag = false;
                                       mList.clear();
                                   } else {
                                       // Both load-more and the first load end here, with a 500 ms
                                       // delay on the indicator.
                                       smartRefreshLayout.finishLoadMore(500);
                                   }
                                   // A refresh clears mList only once the new page arrives, so the
                                   // old rows stay visible while loading.
                                   mList.addAll(bean.getData().getItems());
                                   adapter.setData(mList);
                                   // The empty view appears only when the whole list has no rows,
                                   // not just the latest page.
                                   if (null == mList || mList.isEmpty()) {
                                       recyclerView.setVisibility(View.GONE);
                                       noData.setVisibility(View.VISIBLE);
                                   } else {
                                       noData.setVisibility(View.GONE);
                                       recyclerView.setVisibility(View.VISIBLE);
                                   }
                                   // 29 is one less than pageSize, so only a full page keeps
                                   // load-more on: 30 items enable it and 12 disable it, because a
                                   // short page means nothing more to fetch.
                                   if (bean.getData().getItems().size() > 29) {
                                       smartRefreshLayout.setEnableLoadMore(true);
                                   } else {
                                       smartRefreshLayout.setEnableLoadMore(false);
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);

                                   // Stops both indicators and clears the flag, so the next
                                   // response appends. page goes back to the pages the list holds,
                                   // so the next load-more asks for the failed page again.
                                   smartRefreshLayout.finishRefresh(0);
                                   refreshFlag = false;
                                   // Integer division counts the whole pages held. With 60 rows
                                   // and page 3 failing, page becomes 2 and the next load-more
                                   // asks for 3. With no rows it becomes 0, so load-more asks for
                                   // page 1.
                                   page = mList.size() / pageSize;
                                   smartRefreshLayout.finishLoadMore(500);
                               }
                           }
                ));
    }

    /**
     * Cancels the order on the server and, on success, has the host refresh the list for this id.
     */
    public void orderCancel(String id) {

        ((OrderListActivity) mActivity).addSubscription(ApiModel.getInstance().orderCancel(id)
                .doOnSubscribe(() -> ((OrderListActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((OrderListActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mActivity) {
                               @Override
                               public void onNext(BaseBean bean) {
                                   super.onNext(bean);

                                   ((OrderListActivity) mActivity).reflashListById(id);

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    /**
     * Fetches one order, with no progress dialog, and copies its status and status text into the
     * matching row of mList. Only the first row with that id changes; if no row matches, nothing
     * happens.
     */
    public void getOrderDetail(String id) {


        ((OrderListActivity) mActivity).addSubscription(ApiModel.getInstance().getOrderDetail(id)
                .subscribe(new HttpFunc<OrderDetailParentBaen>(mActivity) {
                               @Override
                               public void onNext(OrderDetailParentBaen bean) {
                                   super.onNext(bean);
                                   for (int i = 0; i < mList.size(); i++) {
                                       if (id.equals(mList.get(i).getId())) {
                                           mList.get(i).setStatus(bean.getData().getStatus());
                                           mList.get(i).setStatusDesc(bean.getData().getStatusDesc());

                                           // Rows are edited in place, so the adapter has to be
                                           // told to redraw.
                                           adapter.notifyDataSetChanged();
                                           break;
                                       }
                                   }

                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    @Override
    public int setLayoutId() {
        return R.layout.order_list_item_fragments;
    }

}
