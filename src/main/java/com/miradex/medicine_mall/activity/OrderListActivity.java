/*
 * Shows the user's orders in four tabs held by a ViewPager and a SlidingTabLayout, opening on the
 * tab index given in the "id" extra. Each tab is an order-list fragment created with a status
 * filter. While registered on EventBus, a REFLASH_ORDER event, such as one posted by
 * OrderDetailActivity after cancel, pay or confirm, makes all four fragments reload that single
 * order by id.
 */
package com.miradex.medicine_mall.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.adapter.OrderListPagerAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.fragment.OrderListAllFragment;
import com.miradex.medicine_mall.fragment.OrderListDfkFragment;
import com.miradex.medicine_mall.fragment.OrderListDshFragment;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.util.eventbus.MessageEvent;
import com.miradex.medicine_mall.view.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListActivity extends BaseNetActivity implements OnTabSelectListener {

    private Unbinder binder;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPage;
    private OrderListPagerAdapter mAdapter;
    /**
     * The fourth tab reuses the OrderListAllFragment class with a different filter argument.
     */
    private OrderListAllFragment orderListAllFragment, orderListYwcFragment;
    private OrderListDfkFragment orderListDfkFragment;
    private OrderListDshFragment orderListDshFragment;
    /**
     * Array order is the tab order and the index that the "id" extra selects.
     */
    private String[] mTitles = {"全部", "待付款", "待收货", "已完成"};
    /**
     * Default tab index, used when the intent has no extras.
     */
    private String id = "0";

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("我的订单");
    }

    private void initData() {
        ImmersiveStatusBar immersiveStatusBar = new ImmersiveStatusBar(mContext);
        immersiveStatusBar.setStatusTextAndIconColor(true);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.ffffff));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If extras exist without an "id" key this becomes null and Integer.parseInt below
            // throws, so callers that pass extras must include it.
            id = bundle.getString("id");
        }

        // Filters, in tab order, are "", "10", "20" and "30".
        orderListAllFragment = OrderListAllFragment.newInstance("");
        orderListDfkFragment = OrderListDfkFragment.newInstance("10");
        orderListDshFragment = OrderListDshFragment.newInstance("20");
        orderListYwcFragment = OrderListAllFragment.newInstance("30");

        mAdapter = new OrderListPagerAdapter(getSupportFragmentManager());
        OrderListPagerAdapter.clearFragmentTitles();
        mAdapter.addFragment(orderListAllFragment, mTitles[0]);
        mAdapter.addFragment(orderListDfkFragment, mTitles[1]);
        mAdapter.addFragment(orderListDshFragment, mTitles[2]);
        mAdapter.addFragment(orderListYwcFragment, mTitles[3]);
        // A limit of four keeps all four fragments alive while paging, so none is destroyed when
        // the user swipes away from it.
        viewPage.setOffscreenPageLimit(mTitles.length);

        viewPage.setAdapter(mAdapter);
        slidingTabLayout.setViewPager(viewPage, mTitles, this, mAdapter.getFragments());
        slidingTabLayout.setOnTabSelectListener(this);
        // The extra is a tab index: "2" opens the third tab. Values outside 0 to 3 are clamped by
        // ViewPager.
        viewPage.setCurrentItem(Integer.parseInt(id));
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_order_list, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void onTabSelect(int position) {
        // Both tab callbacks only log the position.
        Log.i("swt", "onTabSelect=" + position);
    }

    @Override
    public void onTabReselect(int position) {
        Log.i("swt", "onTabReselect=" + position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Other message types are ignored.
        if (messageEvent.getMessage() == Constants.REFLASH_ORDER) {
            reflashListById(messageEvent.getOrderId());
        }
    }

    /**
     * Calls getOrderDetail with the changed order's id on all four fragments, whichever tab is
     * visible.
     */
    public void reflashListById(String id) {
        orderListAllFragment.getOrderDetail(id);
        orderListDfkFragment.getOrderDetail(id);
        orderListDshFragment.getOrderDetail(id);
        orderListYwcFragment.getOrderDetail(id);
    }

}
