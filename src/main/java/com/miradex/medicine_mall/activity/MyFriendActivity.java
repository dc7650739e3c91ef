/*
 * Shows a paged list of friends with VIP and repurchase counts, fetched through
 * ApiModel.queryMyFriendNew. addView sets up the list and the refresh callbacks and loads page 1.
 * Pull-to-refresh resets pageNo and sets refreshFlag, load-more increments pageNo, and both call
 * queryMyFriendNew. Its response either replaces or extends mList, the list shared with the
 * adapter, and enables load-more only after a full page.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.MyFriendAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.MyFriendBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFriendActivity extends BaseNetActivity {
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_vip_num)
    TextView tv_vip_num;
    @BindView(R.id.tv_fg_num)
    TextView tv_fg_num;
    private Unbinder binder;
    private ImmersiveStatusBar immersiveStatusBar;
    private SharedPreferencesUtils sp;
    /**
     * pageNo is 1-based. pageSize also serves as the threshold for deciding whether more pages
     * exist.
     */
    int pageNo = 1;
    int pageSize = 30;
    /**
     * The same list instance is handed to the adapter, so it is changed in place and passed again
     * after each change.
     */
    List<MyFriendBean.DataBean.PageBean.ItemsBean> mList;
    private MyFriendAdapter adapter;
    /**
     * Set by pull-to-refresh so the next response replaces the list instead of appending to it.
     */
    private boolean refreshFlag = false;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("我的朋友");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.my_friend_recycleview, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        sp = SharedPreferencesUtils.getInstance();
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyFriendAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        adapter.setOnItemClickListener((itemView, position) -> {

        });
        // The first load runs with refreshFlag false, so its response takes the append path.
        queryMyFriendNew();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag = true;
            queryMyFriendNew();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            queryMyFriendNew();
        });
        // Keeps the RecyclerView from taking focus and sends the outer MyScrollView to the top.
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Requests page pageNo with pageSize rows, showing a progress dialog while the request is
     * subscribed.
     */
    public void queryMyFriendNew() {
        addSubscription(ApiModel.getInstance().queryMyFriendNew(pageNo, pageSize)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<MyFriendBean>(mContext) {
                    @Override
                    public void onNext(MyFriendBean bean) {
                        super.onNext(bean);
                        tv_vip_num.setText("VIP单：" + bean.getData().getVipNumer());
                        tv_fg_num.setText("复购单：" + bean.getData().getRepurNumer());
                        // A refresh ends the refresh animation at once and clears the old rows
                        // before adding. Otherwise load-more is finished with a 500 ms delay.
                        if (refreshFlag) {
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        mList.addAll(bean.getData().getPage().getItems());
                        adapter.setData(mList);
                        //上拉加载
                        if (bean.getData().getPage().getItems().size() > pageSize - 1) {//表示还可以继续加载数据
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both finishing calls are made because the pending operation is not
                        // tracked. Resetting the flag keeps a later page from clearing the list, and
                        // pageNo goes back to the pages the list holds, so the next load-more asks
                        // for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // For example, with 60 rows held, pageNo becomes 2 and the next load-more
                        // asks for page 3.
                        pageNo = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // Unbinds only when addView has bound the views.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
