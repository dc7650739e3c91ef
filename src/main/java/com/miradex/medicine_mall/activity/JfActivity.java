/*
 * Shows the user's integral and a pull-to-refresh list of wallet bill entries requested with type
 * "20", 30 per page. addView inflates jf_activity into the base frame and binds it with
 * ButterKnife. It then attaches the adapter to mList, loads page 1 and wires refresh and
 * load-more. getWalletBill is the single loader: refresh resets pageNo to 1 and sets refreshFlag,
 * so the next result replaces the list, while load-more raises pageNo and appends. onDestroy
 * releases the ButterKnife binding.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ImageView;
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
import com.miradex.medicine_mall.adapter.WdjfAdapter;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.bean.YueMxBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JfActivity extends BaseNetActivity {

    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    /**
     * Pages are 1-based. pageSize also sets the threshold for enabling load-more in onNext.
     */
    int pageNo = 1, pageSize = 30;
    /**
     * Set only by the refresh listener; it tells the next response to clear mList and finish the
     * refresh. Both onNext and onError reset it.
     */
    private boolean refreshFlag = false;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This same instance is handed to the adapter, and every page is appended to it.
     */
    List<YueMxBean.DataBean.ItemsBean> mList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private WdjfAdapter adapter;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private ImmersiveStatusBar immersiveStatusBar;

    @Override
    public void initTitle() {
        hideTilteBar();
    }

    private Unbinder binder;

    @Override
    public void addView() {
        View inflate = View.inflate(this, R.layout.jf_activity, null);
        binder=  ButterKnife.bind(this,inflate);
        mFrameContent.addView(inflate);
        // mList must exist before setData and before the first getWalletBill, because onNext adds
        // to it.
        mList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WdjfAdapter(mContext);
        recyclerView.setAdapter(adapter);

        adapter.setData(mList);
        adapter.setOnItemClickListener((v, position) -> {
        });
        // The first load runs with refreshFlag false, so its result is appended to the empty list
        // and finishLoadMore is called.
        getWalletBill();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            refreshFlag = true;
            getWalletBill();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo++;
            getWalletBill();
        });
        recyclerView.setFocusable(false);
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Reloads the integral from MyApplication.user each time the screen returns, and skips this
     * while no user is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (MyApplication.user != null) {
            tv_money.setText(MyApplication.user.getIntegral() + "");
        }
    }

    /**
     * Requests page pageNo of size pageSize. A progress dialog shows on subscribe and is dismissed
     * on unsubscribe.
     */
    public void getWalletBill() {
        addSubscription(ApiModel.getInstance().getWalletBill(pageNo, pageSize, "", "20")
                .doOnSubscribe(() -> showProgressDialog(mContext))
                .doOnUnsubscribe(() -> dismissProgressDialog())
                .subscribe(new HttpFunc<YueMxBean>(mContext) {
                    @Override
                    public void onNext(YueMxBean data) {
                        super.onNext(data);
                        if (refreshFlag) {
                            smartRefreshLayout.finishRefresh(0);
                            refreshFlag = false;
                            mList.clear();
                        } else {
                            smartRefreshLayout.finishLoadMore(500);
                        }

                        mList.addAll(data.getData().getItems());
                        adapter.setData(mList);
                        // A full page enables load-more: with pageSize 30, 30 items gives 30 > 29,
                        // so it is enabled, and 12 items turns it off.
                        if (data.getData().getItems().size() > pageSize - 1) {
                            smartRefreshLayout.setEnableLoadMore(true);
                        } else {
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both finish calls run because the request may have come from either a
                        // refresh or a load-more. pageNo goes back to the pages the list holds, so
                        // the next load-more asks for the failed page again.
                        smartRefreshLayout.finishRefresh(0);
                        refreshFlag = false;
                        // With 60 items the result is 2, so the next load-more asks for page 3; an
                        // empty list gives 0.
                        pageNo = mList.size() / pageSize;
                        smartRefreshLayout.finishLoadMore(500);
                    }
                }));
    }


    /**
     * The back arrow closes the screen.
     */
    @OnClick({R.id.img_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Unbinds before super.onDestroy so the view fields are cleared. The null check covers the
     * case where addView never ran.
     */
    @Override
    protected void onDestroy() {
        if(binder!=null){
            binder.unbind();
        }
        super.onDestroy();
    }
}
