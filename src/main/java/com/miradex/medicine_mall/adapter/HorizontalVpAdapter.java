/*
 * Binds product items into horizontal cards, each with an image banner, prices, a product name and
 * an HTML detail in a WebView. The banner images come from a single pic string that may hold
 * several comma-separated entries. Price strings are parsed, divided by 100 and formatted. The two
 * buy buttons set the global shop flags in Constants before opening one of two order screens.
 * Tapping the card body opens the product detail screen.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.activity.CommodityDetailActivity;
import com.miradex.medicine_mall.activity.OrderConfig2Activity;
import com.miradex.medicine_mall.activity.OrderConfigActivity;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.util.Constants;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HorizontalVpAdapter extends RecyclerView.Adapter<HorizontalVpAdapter.HorizontalVpViewHolder> {
    /**
     * setmList only stores the list; the caller must notify the adapter for the change to appear.
     */
    List<PageOneVipBeanNew.DataBean.ItemsBean> mList;

    public List<PageOneVipBeanNew.DataBean.ItemsBean> getmList() {
        return mList;
    }

    public void setmList(List<PageOneVipBeanNew.DataBean.ItemsBean> mList) {
        this.mList = mList;
    }

    private Context mContext;

    public HorizontalVpAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public HorizontalVpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalVpViewHolder(LayoutInflater
                .from(mContext).inflate(R.layout.item_h_v, parent, false));
    }

    @Override
    public void onBindViewHolder(HorizontalVpViewHolder h, int position) {
        // mList must be non-null here; getItemCount returns 0 when it is null, so rows are only
        // bound once a list is set.
        PageOneVipBeanNew.DataBean.ItemsBean obj = mList.get(position);
        List bannerList = new ArrayList();

        h.banner.setImageLoader(new GlideImageLoader());
        // The pic string holds one or more comma-separated entries: "a.jpg,b.jpg" gives a
        // two-image banner and "a.jpg" gives one. String.split drops trailing empty pieces.
        if (obj.getPic().contains(",")) {
            String[] strs = obj.getPic().split(",");
            for (int i = 0; i < strs.length; i++) {
                bannerList.add(strs[i]);
            }
        } else {
            bannerList.add(obj.getPic());
        }
        h.banner.setImages(bannerList);
        h.banner.start();
        // The price string is parsed and divided by 100, so "12345" becomes 123.45 before
        // formatting. A non-numeric string throws NumberFormatException while the row is being
        // bound. tv1 and tv_vip_money both show the VIP price.
        h.tv1.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(obj.getVipPrice()) / 100));
        h.tv2.setText(obj.getName());
        h.tv_vip_money.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(obj.getVipPrice()) / 100));
        h.tv_fg_money.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(obj.getRepurchasePrice()) / 100));
        // The detail field is rendered directly as a UTF-8 HTML document; '#', '%' and Chinese text
        // come through as they are.
        h.webView.loadDataWithBaseURL(null, obj.getDetail(), "text/html", "UTF-8", null);

        h.ll_ljgm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buy buttons differ only in the flag values they set and the order screen
                // they open. Both clear IS_SHOP before starting the activity.
                Constants.IS_VIP_SHOP = true;
                Constants.IS_SHOP = false;
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", obj.getId());
                CommUtils.showActivity(mContext, OrderConfigActivity.class, bundle);
            }
        });
        h.ll_ljgm2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.IS_VIP_SHOP = false;
                Constants.IS_SHOP = false;
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", obj.getId());
                CommUtils.showActivity(mContext, OrderConfig2Activity.class, bundle);
            }
        });
        // The card tap opens the detail screen without touching the shop flags, so those flags
        // keep whatever the last buy tap set.
        h.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", obj.getId());
                CommUtils.showActivity(mContext, CommodityDetailActivity.class, bundle);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class HorizontalVpViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayout, ll_ljgm, ll_ljgm2, ll_item;
        Banner banner;
        TextView tv1, tv2, tv_vip_money, tv_fg_money;
        WebView webView;

        HorizontalVpViewHolder(View itemView) {
            super(itemView);
            this.mLinearLayout = itemView.findViewById(R.id.ll_h_v);
            banner = itemView.findViewById(R.id.banner);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv_vip_money = itemView.findViewById(R.id.tv_vip_money);
            tv_fg_money = itemView.findViewById(R.id.tv_fg_money);
            ll_ljgm = itemView.findViewById(R.id.ll_ljgm);
            ll_ljgm2 = itemView.findViewById(R.id.ll_ljgm2);
            ll_item = itemView.findViewById(R.id.ll_item);
            webView = itemView.findViewById(R.id.webView);
        }
    }
}
