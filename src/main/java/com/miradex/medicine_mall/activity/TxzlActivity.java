/*
 * Lists the user's payout accounts page by page with pull-to-refresh and load-more, reloading from
 * page one on every resume and after each delete. pageNo and refreshFlag are shared between the
 * listeners and the query callbacks: a refresh response replaces the list, any other response
 * appends to it. Tapping an item's delete view asks for confirmation and deletes by id; tapping
 * elsewhere returns the item to the caller only when the screen was opened with a non-empty
 * formActivity extra.
 */
package com.miradex.medicine_mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.TxzlAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.BankBean;
import com.miradex.medicine_mall.bean.BaseBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TxzlActivity extends BaseNetActivity {


    private ImmersiveStatusBar immersiveStatusBar;
    /**
     * Backing list handed to the adapter; positions from the adapter's click listener index into
     * it.
     */
    List<BankBean.DataBean.ItemsBean> mList;
    private TxzlAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private Unbinder binder;
    private String formActivity;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page to ask for next, starting at 1; pageSize 30 also decides when load-more stays enabled.
     */
    int pageNo = 1;
    int pageSize = 30;
    /**
     * Set before a request whose response should replace the list; the response clears it again.
     */
    private boolean refreshFlag = false;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("提现资料");
        initRightBar(R.mipmap.add_right);
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.txzl_activity, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            formActivity = bundle.getString("formActivity");
        }
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new TxzlAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        adapter.setOnItemClickListener((view1, i) -> {
            BankBean.DataBean.ItemsBean bean = mList.get(i);
            // The listener gets the tapped child view, so the delete icon is told apart from the
            // rest of the row by its id.
            if (view1.getId() == R.id.iv_del) {
                CommUtils.showDialog(mContext, "您确定删除吗？", "取消", "确定", new DialogListener() {
                    @Override
                    public void confirm(DialogInterface dialog) {
                        delete(bean.getId() + "");
                    }

                    @Override
                    public void cancle(DialogInterface dialog) {

                    }
                });
            } else {
                // The chosen item travels as the Serializable extra "bean", the key TxActivity
                // reads for request 100.
                if (!TextUtils.isEmpty(formActivity)) {
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("bean", bean);
                    intent.putExtras(bundle1);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }


        });
        // A pull resets to page 1 and marks the next response as a replace; load-more just asks
        // for the following page.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag = true;
            query();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            query();
        });

        // Starts the scroll view at its top.
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(View.FOCUS_UP);



    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so the first load of the screen also happens here
        // rather than in addView.
        pageNo = 1;
        refreshFlag = true;
        query();

    }
    public void query() {

        // The progress dialog shows when the request is subscribed and goes away when the
        // subscription ends, on success or error.
        addSubscription(ApiModel.getInstance().query(pageNo, pageSize).doOnSubscribe(() -> showProgressDialog(mContext)).doOnUnsubscribe(() -> dismissProgressDialog()).subscribe(new HttpFunc<BankBean>(mContext) {
            @Override
            public void onNext(BankBean result) {
                super.onNext(result);
                if (refreshFlag) {
                    smartRefreshLayout.finishRefresh(0);
                    refreshFlag = false;
                    mList.clear();
                } else {
                    smartRefreshLayout.finishLoadMore(500);
                }
                // Items are added after the clear, so a refresh returning 12 items leaves exactly
                // those 12.
                mList.addAll(result.getData().getItems());
                adapter.setData(mList);

                // Only a full page keeps load-more enabled, and a shorter page means the last one
                // was reached.
                if (result.getData().getItems().size() > pageSize - 1) {
                    smartRefreshLayout.setEnableLoadMore(true);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }
                if (mList.size() == 0) {
                    ll_nodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ll_nodata.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh(0);
                // Both indicators are closed because the failed request may have been either kind.
                // Resetting refreshFlag makes the next response append, and pageNo goes back to the
                // pages the list holds, so the next load-more asks for the failed page again.
                refreshFlag = false;
                // For example, with 60 items held, a failed load-more of page 3 sets pageNo to 2,
                // and the next load-more asks for page 3 again.
                pageNo = mList.size() / pageSize;
                smartRefreshLayout.finishLoadMore(500);
            }
        }));
    }

    public void delete(String id) {
        addSubscription(ApiModel.getInstance().delete(id).doOnSubscribe(() -> showProgressDialog(mContext)).doOnUnsubscribe(() -> dismissProgressDialog()).subscribe(new HttpFunc<BaseBean>(mContext) {
            @Override
            public void onNext(BaseBean result) {
                super.onNext(result);
                // On success the list reloads from page 1 so the deleted row disappears; on
                // failure the list is left as it is.
                CommUtils.showTip("刪除成功");
                pageNo = 1;
                refreshFlag = true;
                query();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // Unbinding clears the bound view fields before the activity is destroyed.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
