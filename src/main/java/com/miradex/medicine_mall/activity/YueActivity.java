/*
 * Shows the wallet balance and a paged list of balance records, with links to related screens. The
 * balance is the user's amount divided by 100. pageNo, refreshFlag and mList are shared between
 * the refresh and load-more listeners and the response callback. These decide whether a response
 * replaces the list or is appended to it. onResume formats the balance again each time the screen
 * comes back into view.
 */
package com.miradex.medicine_mall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.TxjlAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.YueMxBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YueActivity extends BaseNetActivity {


    private Unbinder binder;
    @BindView(R.id.ll_txzl)
    LinearLayout ll_txzl;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ll_tx)
    LinearLayout ll_tx;
    @BindView(R.id.ll_yezs)
    LinearLayout ll_yezs;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.tv_mx)
    TextView tv_mx;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This same list object is held by the adapter; each page is added to it, and a refresh clears
     * it.
     */
    List<YueMxBean.DataBean.ItemsBean> mList;
    private TxjlAdapter adapter;


    @Override
    public void initTitle() {
        hideTilteBar();
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.yue_activity, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);


        if (MyApplication.user != null) {
            // Example: an amount of 12345 becomes "123.45". onResume replaces this with the
            // doubleFormat version right afterwards.
            tv_money.setText("" + MyApplication.user.getAmount() / 100.0f);
        }


        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TxjlAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // The adapter gets the list reference; setData is called again after every change.
        adapter.setData(mList);
        adapter.setOnItemClickListener((itemView, position) -> {
        });


        // The first load runs with pageNo 1 and refreshFlag false. onNext therefore takes the
        // load-more branch, adds to the empty list and calls finishLoadMore.
        getWalletBill();

        // A refresh resets pageNo and sets the flag, so the next response clears the list before
        // adding.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag = true;
            getWalletBill();
        });
        smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // pageNo goes up before the request; onError moves it back if that page fails.
            pageNo += 1;
            getWalletBill();
        });
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(View.FOCUS_UP);
    }

    int pageNo = 1;
    /**
     * A page with this many items means there may be more to load.
     */
    int pageSize = 30;

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.user != null) {
            tv_money.setText(CommUtils.doubleFormat(MyApplication.user.getAmount() / 100.0f));
        }
    }


    private boolean refreshFlag = false;

    public void getWalletBill() {
        // pageNo and pageSize are read when the request is built; the two fixed strings are passed
        // on as they are.
        addSubscription(ApiModel.getInstance().getWalletBill(pageNo, pageSize, "25", "10")
                .doOnSubscribe(() ->
                        showProgressDialog(mContext))
                .doOnUnsubscribe(() ->
                        dismissProgressDialog())
                .subscribe(new HttpFunc<YueMxBean>(mContext) {
                    @Override
                    public void onNext(YueMxBean bean) {
                        super.onNext(bean);
                        // The flag is cleared here, so only the first response after a
                        // pull-to-refresh replaces the list.
                        if (refreshFlag) {
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        mList.addAll(bean.getData().getItems());
                        adapter.setData(mList);
                        // Load-more stays on only for a full page. Example: 30 items (more than
                        // 29) keeps it on; 12 items turns it off.
                        if (bean.getData().getItems().size() > pageSize - 1) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends both indicators and clears refreshFlag, so a failed refresh keeps
                        // the old list. pageNo goes back to the pages that list holds, so the next
                        // load-more asks for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // Example: after 60 items are loaded, a failure sets pageNo to 2, so the
                        // next load-more asks for page 3 again.
                        pageNo = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                }));
    }


    @OnClick({R.id.ll_txzl, R.id.img_left, R.id.ll_tx, R.id.ll_yezs, R.id.tv_mx})
    public void onViewClicked(View view) {
        // Each bound id either opens another screen or, for img_left, closes this one.
        switch (view.getId()) {
            case R.id.ll_txzl:
                CommUtils.showActivity(mContext, TxzlActivity.class, null);
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.ll_tx:
                CommUtils.showActivity(mContext, TxActivity.class, null);
                break;
            case R.id.ll_yezs:
                CommUtils.showActivity(mContext, YezsActivity.class, null);
                break;
            case R.id.tv_mx:
                CommUtils.showActivity(mContext, YueMxActivity.class, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
