/*
 * Shows the result screen after an order is confirmed and offers two follow-up actions. addView
 * inflates the layout into the base class's mFrameContent, binds the views through ButterKnife,
 * then reads the order id from the intent extras. A tap on tv1 opens HomeActivity and then calls
 * AppManager's finishAllActivity; a tap on tv2 opens OrderDetailActivity with the order id. The
 * binding is released in onDestroy.
 */
package com.miradex.medicine_mall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.util.AppManager;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

public class OrderConfigResultActivity extends BaseNetActivity {

    private String orderId;
    /**
     * Stays null until addView runs, which is why onDestroy checks it first.
     */
    private Unbinder binder;

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.activity_order_config_result, null);
        // Binding against the inflated view before it is attached limits lookups to this layout.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        initData();
    }

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back);
        initTitleBar("确认订单");
    }

    private void initData() {
        ImmersiveStatusBar statusBar = new ImmersiveStatusBar(mContext);
        statusBar.setStatusTextAndIconColor(true);
        statusBar.setColorBar(getResources().getColor(R.color.ffffff));

        //取出前一个页面传递过来的订单号
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // orderId stays null when the intent has no extras or no "orderId" key, and tv2 then
            // passes null on.
            orderId = bundle.getString("orderId");
        }
    }

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    @OnClick({R.id.tv1, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1:
                // HomeActivity is started before finishAllActivity is called.
                CommUtils.showActivity(mContext,HomeActivity.class,null);
                AppManager.getInstance().finishAllActivity();
                break;
            case R.id.tv2:
                Bundle bundle = new Bundle();

                bundle.putString("orderId", orderId);
                CommUtils.showActivity(mContext, OrderDetailActivity.class, bundle);
                break;
        }
    }

    public void zfzk() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before addView ran.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
