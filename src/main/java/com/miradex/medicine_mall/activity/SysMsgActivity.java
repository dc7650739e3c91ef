/*
 * Lists system notifications in pages of 30, with pull-to-refresh and load-more. The first load
 * and both gestures call informList, whose callbacks read refreshFlag and pageNo when the response
 * arrives. pageNo, refreshFlag and mList are shared between the listeners and those callbacks. A
 * refresh replaces the list and a load-more appends to it. Load-more stays enabled only while full
 * pages keep coming back.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.SysMsgAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.SysMsgBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.SharedPreferencesUtils;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 系统通知
 */
public class SysMsgActivity extends BaseNetActivity {
    private ImmersiveStatusBar immersiveStatusBar;
    private Unbinder binder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private SysMsgAdapter adapter;
    private SharedPreferencesUtils sp;
    /**
     * The adapter is handed this same list each time; onNext changes it and then calls setData
     * again.
     */
    List<SysMsgBean.DataBean.ItemsBean> mList;
    int pageNo=1;
    int pageSize=30;
    /**
     * Set by the refresh listener and cleared in both callbacks; it decides whether a response
     * replaces mList or extends it.
     */
    private boolean refreshFlag=false;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    @Override
    public void addView() {
        View inflate = View.inflate(this, R.layout.comm_recycleview,null);
        binder = ButterKnife.bind(this, inflate);
        mFrameContent.addView(inflate);
        sp=SharedPreferencesUtils.getInstance();
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter=new SysMsgAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        adapter.setOnItemClickListener((itemView, position) -> {
        });
        informList();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo=1;
            refreshFlag=true;
            informList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo moves forward before the request is made, and onError moves it back.
            pageNo++;
            informList();
        });
        // Keeping the RecyclerView from taking focus, then scrolling MyScrollView up, leaves the
        // page at its top after the first load.
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0,0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("系统消息");
    }

    public void informList(){
        // For every page, a progress dialog is shown on subscribe and dismissed when the
        // subscription ends.
        addSubscription(ApiModel.getInstance().infromList(pageNo,pageSize)
                .doOnSubscribe(()->showProgressDialog(mContext))
                .doOnUnsubscribe(()->dismissProgressDialog())
                .subscribe(new HttpFunc<SysMsgBean>(mContext){
            @Override
            public void onNext(SysMsgBean sysMsgBean) {
                super.onNext(sysMsgBean);
                if (refreshFlag){
                    smartRefreshLayout.finishRefresh(0);
                    refreshFlag=false;
                    // The list is cleared only once the response arrives, so the old items stay
                    // visible until a refresh succeeds.
                    mList.clear();
                }else {
                    smartRefreshLayout.finishLoadMore(500);
                }
                mList.addAll(sysMsgBean.getData().getItems());
                adapter.setData(mList);
                // A page of pageSize (30) items or more may have a next page. With 29 or fewer the
                // end has been reached, and load-more is turned off.
                if (sysMsgBean.getData().getItems().size()>pageSize-1){
                    smartRefreshLayout.setEnableLoadMore(true);
                }else {
                    smartRefreshLayout.setEnableLoadMore(false);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smartRefreshLayout.finishRefresh(0);
                refreshFlag=false;
                // Back to the pages the list holds: the next load-more asks for the failed page again.
                pageNo=mList.size()/pageSize;
                smartRefreshLayout.finishLoadMore(500);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        // binder is null if addView never ran.
        if (binder != null){
            binder.unbind();
        }
        super.onDestroy();
    }
}
