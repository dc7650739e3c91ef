/*
 * Shows the user's saved delivery addresses in a paged, pull-to-refresh list, and lets the user
 * delete one, make one the default, or pick one to hand back to the caller. addView builds the
 * list and wires the listeners, and onResume reloads page 1 whenever the screen returns to the
 * foreground. Delete and edit end by reloading page 1 through addressList. That callback uses
 * refreshFlag to choose between replacing and appending to mList, and compares the page length
 * with pageSize to decide whether load-more stays enabled. mList is the list handed to the
 * adapter, so each change is followed by setData.
 */
package com.miradex.medicine_mall.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.MyApplication;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.AddressListAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.AddressBean;
import com.miradex.medicine_mall.bean.AddressListBean;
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

public class AddressListActivity extends BaseNetActivity {
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;

    @BindView(R.id.btnConfig)
    TextView btnConfig;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * pageNo starts at 1. pageSize is both the request size and the threshold for a full page.
     */
    int pageNo = 1, pageSize = 30;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private AddressListAdapter adapter;
    /**
     * Set to true before any page-1 load so the next successful response replaces the rows instead
     * of appending. Both callbacks reset it to false.
     */
    private boolean refreshFlag= false;
    /**
     * Row positions reported by the adapter index into this list, so it must stay in display
     * order.
     */
    List<AddressListBean.DataBean> mList;
    private ImmersiveStatusBar immersiveStatusBar;
    private AddressBean addressBean = new AddressBean();
    private Unbinder binder;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("收货地址");
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.address_list_activity, null);
        // Kept so onDestroy can release the bindings.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));

        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new AddressListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        adapter.setData(mList);
        // The row callback branches on the id of the clicked child view: delete, set default, or
        // select the whole row.
        adapter.setOnItemClickListener((view1, Pos) -> {
            AddressListBean.DataBean bean = mList.get(Pos);
            if (view1.getId() == R.id.tv_del) {
                CommUtils.showDialog(mContext, "确定要删除该地址吗？", "取消", "确定", new DialogListener() {
                    @Override
                    public void cancle(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(DialogInterface dialog) {
                        dialog.dismiss();
                        // The delete request is sent only after the user confirms; cancel just
                        // closes the dialog.
                        addressDelete(""+bean.getId());
                    }
                });
            } else if (view1.getId() == R.id.iv_select) {
                // Sends the row's own fields back with isDefault set to 1, which makes this
                // address the default. On success the list reloads from page 1.
                addressEdit(""+bean.getId(), bean.getProvince(), bean.getCity(), bean.getCounty(), bean.getAddress(), 1,bean.getPhone(),
                        bean.getConsignee());
            } else {
                // A click anywhere else on the row returns the address as the Serializable extra
                // "bean" with RESULT_OK. This only reaches a caller that started the screen for a
                // result.
                Intent intent = new Intent();
                Bundle bundle =new Bundle();
                bundle.putSerializable("bean", bean);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Pull-to-refresh goes back to page 1 and marks the next response as a replacement.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag=true;
            addressList();
        });
        // pageNo is increased before the request. If the request fails, onError sets it back.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            addressList();
        });
        recyclerView.setFocusable(false);
        // Both calls leave the scroll view at the top once the list is set up.
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added in the dialog activity appears when the
        // user comes back to this screen.
        pageNo = 1;
        refreshFlag=true;
        addressList();
    }

    @OnClick({R.id.btnConfig})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnConfig:
                // The dialog is opened without a bundle, so it starts empty; this screen's
                // onResume picks up whatever it saved.
                CommUtils.showActivity(mContext, AddressDialogActivity.class, null);
                break;
        }
    }

    public void addressEdit(String id,String province, String city, String county, String address, int isDefault, String phone, String consignee) {
        // The progress dialog shows while the request is subscribed and hides when it ends.
        // MyApplication.user must be non-null here, or getId throws.
        addSubscription(ApiModel.getInstance().addressEdit(id,province, city, county, address, isDefault,
                MyApplication.user.getId() + "", phone, consignee)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        pageNo = 1;
                        refreshFlag=true;
                        addressList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void addressDelete(String id) {
        // Unlike edit, delete identifies the user by access token rather than by user id.
        addSubscription(ApiModel.getInstance().addressDelete(id,MyApplication.user.getAccessToken())
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<BaseBean>(mContext) {
                    @Override
                    public void onNext(BaseBean baseBean) {
                        super.onNext(baseBean);
                        CommUtils.showTip("删除成功");
                        pageNo = 1;
                        refreshFlag=true;
                        addressList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void addressList() {
        addSubscription(ApiModel.getInstance().addressList(pageNo, pageSize)
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<AddressListBean>(mContext) {
                    @Override
                    public void onNext(AddressListBean addressListBean) {
                        super.onNext(addressListBean);
                        if (refreshFlag){
                            // The refresh spinner closes at once. The old rows are cleared only
                            // now, so they stay visible until new data arrives.
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag=false;
                            mList.clear();
                        }else {
                            // For a load-more, the footer is closed 500 ms later and the new rows
                            // are appended below the existing ones.
                            smartRefreshLayout.finishLoadMore(500);
                        }
                        mList.addAll(addressListBean.getData());
                        adapter.setData(mList);
                        // The test is size > 29, meaning size >= 30. A full page of 30 keeps
                        // load-more on, because more rows may follow; 29 or fewer turns it off.
                        if (addressListBean.getData().size()>(pageSize-1)){
                            smartRefreshLayout.setEnableLoadMore(true);
                        }else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Both finish calls run because the failing request may have come from
                        // either a refresh or a load-more. Clearing the flag makes a later
                        // load-more append, and pageNo goes back to the pages the list holds, so
                        // the next load-more asks for the failed page again.
                        super.onError(e);
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag=false;
                        // Integer division gives the count of pages held. With 60 rows and page 3
                        // failing, 60/30 gives 2, so the next load-more asks for page 3 again.
                        // With an empty list it becomes 0, and the next load-more asks for page 1.
                        pageNo=mList.size()/pageSize;
                        smartRefreshLayout.finishLoadMore(500);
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
