/*
 * Home tab variant that shows goods one at a time in a horizontal ViewPager2, under the same
 * shortcut grid and ad banner. Each goods response is appended to list, which the pager adapter
 * shows. Settling idle on the last page while canLoadMore is set requests the next page. Whenever
 * a page is selected, and after each response, the selected item and the total count go to the
 * host activity through OnFragmentListener. The host is cast to both HomeActivity and
 * OnFragmentListener, so it must be both.
 */
package com.miradex.medicine_mall.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.HomeActivity;
import com.miradex.medicine_mall.adapter.HorizontalVpAdapter;
import com.miradex.medicine_mall.adapter.OnePageTopAdapter;
import com.miradex.medicine_mall.base.BaseFragment;
import com.miradex.medicine_mall.bean.HomeBannerBean;
import com.miradex.medicine_mall.bean.PageOneTopBean;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.httpUtils.api.ApiModel;
import com.miradex.medicine_mall.httpUtils.api.HttpFunc;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.listener.DialogListener;
import com.miradex.medicine_mall.util.listener.OnFragmentListener;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.miradex.medicine_mall.view.MyScrollView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OneFragment_new extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.myScrollView)
    MyScrollView myScrollView;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.vp_h)
    ViewPager2 vp_h;

    List<PageOneTopBean> pageOneTopBeans;
    private ArrayList<String> images;
    private OnePageTopAdapter onePageTopAdapter;

    @BindView(R.id.title_middle)
    TextView title_middle;
    /**
     * page only increases here, and steps back after a failed request. Nothing resets it or
     * clears list, so each response is appended.
     */
    int page = 1;
    int pageSize = 30;
    private HorizontalVpAdapter horizontalVpAdapter;
    /**
     * Items shown by the pager. The list is created in initData and only ever appended to, so its
     * indexes match pager positions.
     */
    private List<PageOneVipBeanNew.DataBean.ItemsBean> list;
    List<PageOneVipBeanNew.DataBean.ItemsBean> mList;
    /**
     * The item most recently reported to the host.
     */
    private PageOneVipBeanNew.DataBean.ItemsBean itemsBean;
    private OnFragmentListener mOnFragmentListener;
    /**
     * The last selected pager position, starting at 0. It picks the item reported after each
     * response and detects that the last item is showing.
     */
    private int currentPagePosition;
    private HorizontalVpAdapter adapter;
    /**
     * True while the last response looked like a full page and no page request is pending. It
     * gates further page requests.
     */
    private boolean canLoadMore = false;

    @Override
    public int setLayoutId() {
        return R.layout.pager_one_new;
    }

    @Override
    protected void initView(View view) {
        isTitleBar(true, view);
    }

    @Override
    public void initData() {
        title_middle.setText("首页");
        mList = new ArrayList<>();
        pageOneTopBeans = new ArrayList<>();
        pageOneTopBeans.add(new PageOneTopBean("健康评估", R.mipmap.one_1));
        pageOneTopBeans.add(new PageOneTopBean("咨询购药", R.mipmap.one_2));
        pageOneTopBeans.add(new PageOneTopBean("问医生", R.mipmap.one_3));
        pageOneTopBeans.add(new PageOneTopBean("健康科普", R.mipmap.one_4));
        pageOneTopBeans.add(new PageOneTopBean("家庭药箱", R.mipmap.one_5));
        pageOneTopBeans.add(new PageOneTopBean("资讯", R.mipmap.one_6));
        pageOneTopBeans.add(new PageOneTopBean("药房", R.mipmap.one_7));
        pageOneTopBeans.add(new PageOneTopBean("疫苗预约", R.mipmap.one_8));
        // Four columns, so the eight tiles fill two rows.
        recyclerViewTop.setLayoutManager(new GridLayoutManager(mActivity, 4));
        onePageTopAdapter = new OnePageTopAdapter(mActivity);
        recyclerViewTop.setAdapter(onePageTopAdapter);
        onePageTopAdapter.setData(pageOneTopBeans);
        // Every tile opens the same dialog, whose two buttons only dismiss it; position is not
        // read.
        onePageTopAdapter.setOnItemClickListener((view, position) -> {
            CommUtils.showDialog(mActivity, "玩命开发中...", "取消", "确定", new DialogListener() {
                @Override
                public void cancle(DialogInterface dialog) {
                    dialog.dismiss();
                }

                @Override
                public void confirm(DialogInterface dialog) {
                    dialog.dismiss();
                }
            });
        });

        // Both first requests go out here, the goods one for page 1.
        getActiveAd();
        goodsListNew();

        images = new ArrayList<>();
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setDelayTime(5000);
        banner.start();

        // Pins the scroll view to the top, so the page opens at the banner.
        myScrollView.scrollTo(0, 0);
        myScrollView.fullScroll(ScrollView.FOCUS_UP);
        // The adapter starts on the empty list; each response hands list to it again through
        // setmList before notifying.
        horizontalVpAdapter = new HorizontalVpAdapter(mActivity);
        list = new ArrayList<>();
        horizontalVpAdapter.setmList(list);
        vp_h.setAdapter(horizontalVpAdapter);
        // getActivity is cast to OnFragmentListener, so the host must implement it. The null
        // checks below only cover a missing host.
        mOnFragmentListener = (OnFragmentListener) getActivity();
        // onPageSelected reports each newly selected item, and onPageScrollStateChanged drives
        // paging.
        vp_h.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPagePosition = position;
                if (null != list) {
                    itemsBean = list.get(position);
                    if (mOnFragmentListener != null) {
                        mOnFragmentListener.onFragment(list.size(), "OneFragment_new", itemsBean);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (null != list && canLoadMore) {
                    // load the next page once the last item is shown and scrolling has stopped
                    if (currentPagePosition == list.size() - 1 && state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Cleared before the request, so further idle events on the last page send
                        // no second request while this one is pending. E.g. with 30 items,
                        // settling on position 29 asks for page 2.
                        canLoadMore = false;
                        page++;
                        goodsListNew();
                    }
                }
            }
        });
    }

    /**
     * Appends the next page to list and reports the selected item to the host, then refreshes the
     * pager.
     */
    public void goodsListNew() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance()
                .goodsListNew(page, pageSize, true, 10, "")
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<PageOneVipBeanNew>(mActivity) {
                    @Override
                    public void onNext(PageOneVipBeanNew pageOneVipBeanNew) {
                        super.onNext(pageOneVipBeanNew);
                        // A page of 28 or more items counts as full and re-enables paging. Fewer
                        // means the end was reached, e.g. 27 items stop further requests.
                        if (pageOneVipBeanNew.getData().getItems().size()<28){
                            canLoadMore = false;
                        }else {
                            canLoadMore = true;
                        }

                        list.addAll(pageOneVipBeanNew.getData().getItems());

                        // The host is told about the item currently selected after each page.
                        if (null != list && list.size() > 0) {
                            // currentPagePosition stays 0 until the user swipes, so after the
                            // first response the first item is reported. The size check skips the
                            // report when nothing has loaded.
                            itemsBean = list.get(currentPagePosition);
                            if (mOnFragmentListener != null) {
                                mOnFragmentListener.onFragment(list.size(), "OneFragment_new", itemsBean);
                            }
                        }
                        // The grown list is handed to the adapter again, and the whole pager is
                        // redrawn.
                        horizontalVpAdapter.setmList(list);
                        horizontalVpAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The failed page is asked for again when the last item is settled on.
                        page--;
                        canLoadMore = true;
                    }
                }));
    }

    /**
     * Fetches banner ads, passing 10 unchanged. Each success replaces every URL in images and
     * restarts the banner with them; an error leaves the current images in place.
     */
    public void getActiveAd() {
        ((HomeActivity) mActivity).addSubscription(ApiModel.getInstance()
                .getActiveAd(10)
                .doOnSubscribe(() -> ((HomeActivity) mActivity).showProgressDialog(mActivity))
                .doOnUnsubscribe(() -> ((HomeActivity) mActivity).dismissProgressDialog())
                .subscribe(new HttpFunc<HomeBannerBean>(mActivity) {
                    @Override
                    public void onNext(HomeBannerBean homeBannerBean) {
                        super.onNext(homeBannerBean);
                        images.clear();
                        for (int i = 0; i < homeBannerBean.getData().size(); i++) {
                            HomeBannerBean.DataBean dataBean = homeBannerBean.getData().get(i);
                            images.add(dataBean.getImgUrl());
                        }
                        banner.setImages(images);
                        banner.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

}
