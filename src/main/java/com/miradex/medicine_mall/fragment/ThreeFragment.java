/*
 * Drives a mall page with a banner, a category list on the left and a two-column product grid on
 * the right, inside a HomeActivity that each request casts mActivity to for its subscription and
 * progress dialog. initData sets up both lists over the shared categoryBeans and mList, starts an
 * empty banner, then requests the banner images and the categories. The category response selects
 * the first category and calls goodsList. Tapping another category or pulling to refresh reloads
 * page 1 of goods, and load-more appends the next page. Tapping a product sets two global shop
 * flags and opens its detail screen.
 */
package com.miradex.medicine_mall.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.CommodityDetailActivity;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.adapter.ThreePageLeftAdapter;
import com.miradex.medicine_mall.adapter.ThreePageRightAdapter;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.CategoryBean;
import com.miradex.medicine_mall.bean.HomeBannerBean;
import com.miradex.medicine_mall.bean.PageFourBean;
import com.miradex.medicine_mall.bean.PageOneVipBean;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页三
 */
public class ThreeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_middle)
    TextView title_middle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    private ArrayList<Object> images;

    private ThreePageLeftAdapter mThreePageLeftAdapter;
    private ThreePageRightAdapter adapter;
    /**
     * Products in the grid. The adapter's click positions index this list, and refreshes clear and
     * refill it in place.
     */
    List<PageOneVipBean.DataBean.ItemsBean> mList;
    /**
     * Categories in the left list. The click handler and categoryList each leave at most one of
     * them checked.
     */
    List<CategoryBean.DataBean> categoryBeans;
    PageFourBean pageFourBean;

    @Override
    protected void initView(View mView) {
        isTitleBar(true, mView);
    }

    /**
     * 1-based page for goodsList. A refresh or a category change resets it to 1, and onError
     * rewinds it.
     */
    int page = 1;
    int pageSize = 30;
    /**
     * Starts true, so the first goodsList response clears mList and stops the refresh indicator
     * rather than the load-more one.
     */
    private boolean refreshFlag = true;
    /**
     * Category sent with goodsList. It is set from the first category on load and changed by taps
     * on the left list.
     */
    private String categoryId;
    @Override
    public void initData() {
        title_middle.setText("商场");
        mList = new ArrayList<>();
        categoryBeans = new ArrayList<>();

        recyclerViewLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        mThreePageLeftAdapter = new ThreePageLeftAdapter(mActivity);
        recyclerViewLeft.setAdapter(mThreePageLeftAdapter);
        mThreePageLeftAdapter.setData(categoryBeans);


        mThreePageLeftAdapter.setOnItemClickListener((View view, int position) -> {
            // Unchecks every category before checking the tapped one, so the left list shows a
            // single selection.
            for (int j=0 ;j < categoryBeans.size() ;j++){
                categoryBeans.get(j).setChecked(false);
            }
            categoryBeans.get(position).setChecked(true);
            mThreePageLeftAdapter.notifyDataSetChanged();
            categoryId = categoryBeans.get(position).getId();
            // A new category starts again at page 1 and replaces the grid instead of appending to
            // it.
            page = 1;
            refreshFlag = true;
            goodsList();
        });

        recyclerView.setLayoutManager(new GridLayoutManager(mActivity,2));
        adapter = new ThreePageRightAdapter(mActivity);
        recyclerView.setAdapter(adapter);

        adapter.setData(mList);


        adapter.setOnItemClickListener((View view, int position) -> {
            // These are static flags shared outside this class; setting them before each product
            // opens overrides any value another screen left.
            Constants.IS_VIP_SHOP =false;
            Constants.IS_SHOP =true;
            Bundle bundle = new Bundle();
            bundle.putString("goodsId",mList.get(position).getId());
            CommUtils.showActivity(mActivity, CommodityDetailActivity.class, bundle);
        });

        //获取banner图
        getActiveAd();
        //获取商场分类
        categoryList();

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            refreshFlag = true;
            goodsList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            goodsList();

        });


        // The banner starts with this empty list and switches images every 5000 ms. getActiveAd
        // refills the same list and restarts the banner.
        images = new ArrayList<>();
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());

        banner.setImages(images);
        banner.setDelayTime(5000);
        banner.start();

    }
    /**
     * 商城首页广告
     **/
    public void getActiveAd() {

        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance().getActiveAd(20)
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<HomeBannerBean>(mActivity) {
                               @Override
                               public void onNext(HomeBannerBean bean) {
                                   super.onNext(bean);
                                   // Clears first so a repeated call replaces the banner images
                                   // instead of adding to them. Each entry is one ad's image URL,
                                   // kept in response order.
                                   images.clear();
                                   for (int i = 0; i < bean.getData().size(); i++) {
                                       HomeBannerBean.DataBean dataBean = bean.getData().get(i);
                                       images.add(dataBean.getImgUrl());
                                   }
                                   // The banner is given the list again and restarted so it shows
                                   // the new images.
                                   banner.setImages(images);
                                   banner.start();


                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    /**
     * 商城分类
     * */
    public void categoryList() {

        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance().categoryList("20")
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<CategoryBean>(mActivity) {
                               @Override
                               public void onNext(CategoryBean bean) {
                                   super.onNext(bean);
                                   categoryBeans.clear();

                                   // Assumes the response holds at least one category. The first
                                   // one is marked checked before copying, so it appears selected,
                                   // and its id becomes categoryId for the goods request below.
                                   bean.getData().get(0).setChecked(true);
                                   categoryBeans.addAll(bean.getData());
                                   mThreePageLeftAdapter.setData(categoryBeans);

                                   categoryId = bean.getData().get(0).getId();
                                   // Goods load only after categories arrive, so the first product
                                   // request carries the first category's id.
                                   goodsList();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                               }
                           }
                ));
    }

    /*
    * 商城商品列表
    * */
    public void goodsList() {

        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance().goodsList(page, pageSize,false, 20 , categoryId)
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<PageOneVipBean>(mActivity) {
                               @Override
                               public void onNext(PageOneVipBean bean) {
                                   super.onNext(bean);
                                   // The starting value, a pull-to-refresh or a category tap sets
                                   // refreshFlag; any of them makes this response clear mList
                                   // before adding the page. Otherwise the load-more indicator
                                   // stops and the page is appended.
                                   if (refreshFlag) {
                                       smartRefreshLayout.finishRefresh(0);
                                       refreshFlag = false;
                                       mList.clear();
                                   } else {
                                       smartRefreshLayout.finishLoadMore(500);
                                   }
                                   mList.addAll(bean.getData().getItems());
                                   adapter.setData(mList);
                                   // 29 is one less than pageSize, so only a full page of 30 keeps
                                   // load-more on; a shorter page means no further page is
                                   // fetched.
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
                                   // With 30 rows and page 2 failing, page becomes 30 / 30 = 1, so
                                   // the next load-more asks for page 2 again.
                                   page = mList.size() / pageSize;
                                   smartRefreshLayout.finishLoadMore(500);
                               }
                           }
                ));
    }

    @Override
    public int setLayoutId() {
        return R.layout.pager_three;
    }
}
