/*
 * Shows a paged list of wallet bill entries in a RecyclerView wrapped by a pull-to-refresh layout.
 * addView inflates and binds the layout, gives the adapter the shared mList, and requests the
 * first page. A pull-to-refresh resets the page to 1 and flags the reply so that it replaces the
 * list. A load-more advances the page so that the reply is appended. Every reply decides whether
 * further load-more stays enabled, and onDestroy releases the view binding.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.YueMxAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.YueMxBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YueMxActivity extends BaseNetActivity {
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder binder;
    private ImmersiveStatusBar immersiveStatusBar;
    private YueMxAdapter adapter;
    /**
     * The adapter holds this same list object; replies change it in place and then call setData
     * again to trigger a redraw.
     */
    List<YueMxBean.DataBean.ItemsBean> mList;
    /**
     * Pages are counted from 1, with 30 rows requested per page.
     */
    int pageNo = 1;
    int pageSize = 30;
    /**
     * Tells onNext whether the reply replaces the list (pull-to-refresh) or extends it (first load
     * or load-more).
     */
    private boolean refreshFlag = false;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("余额明细");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.comm_recycleview, null);
        // The fields are bound from the inflated view, so this must run before recyclerView or
        // smartRefreshLayout is touched below.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);

        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        mList = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new YueMxAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter gets the empty list before the first request, so it shows zero rows until
        // data arrives.
        adapter.setData(mList);
        adapter.setOnItemClickListener((View itemView, int position) -> {

        });

        // refreshFlag is still false here, so the first reply is handled as a load-more and is
        // appended to the empty list.
        getWalletBill();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag = true;
            getWalletBill();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request is sent; onError sets it back if the request
            // fails.
            pageNo++;
            getWalletBill();
        });

        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(View.FOCUS_UP);
    }

    /**
     * 余额明细
     */
    public void getWalletBill() {
        addSubscription(ApiModel.getInstance().getWalletBill
                (pageNo, pageSize, "", "10")
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<YueMxBean>(mContext) {
                    @Override
                    public void onNext(YueMxBean basebean) {
                        super.onNext(basebean);
                        // The list is cleared only once a refresh succeeds, so a failed refresh
                        // leaves the old rows on screen.
                        if (refreshFlag == true) {
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        mList.addAll(basebean.getData().getItems());
                        adapter.setData(mList);

                        // A full page keeps load-more on: 30 items gives 30 > 29, so it stays on,
                        // while 12 items turns it off. If the last page has exactly 30 items, the
                        // next request returns an empty page, which then turns it off.
                        if (basebean.getData().getItems().size() > pageSize - 1) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both finish calls run because the failed request may have come from
                        // either gesture. pageNo goes back to the pages the list holds, so the next
                        // load-more asks for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // Example: with 60 rows loaded, a failed request for page 3 sets pageNo to
                        // 60 / 30 = 2, so the next load-more increments it to 3 again.
                        pageNo = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // binder is null if addView never ran, so unbind is skipped in that case.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
