/*
 * Binds product items into rows that show a name, two prices and an image banner. Each bind reads
 * the item at its position from the inherited list, converts the price strings, and splits the
 * picture field into banner pages. It then wires two click paths, and both report the row position
 * to the inherited listener.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.PageOneVipBeanNew;
import com.miradex.medicine_mall.util.CommUtils;
import com.miradex.medicine_mall.view.GlideImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class OnePageAdapter extends BaseAdapter {


    public OnePageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.one_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        PageOneVipBeanNew.DataBean.ItemsBean itemBean = (PageOneVipBeanNew.DataBean.ItemsBean)list.get(position);
        itemHolder.tv1.setText(itemBean.getName());
        // Prices arrive as strings in hundredths, so "1990" parses to 1990.0 and divides to 19.9
        // before CommUtils.doubleFormat formats it. A null or non-numeric string makes
        // Float.parseFloat throw, and the bind fails.
        itemHolder.tv2.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(itemBean.getVipPrice()) /100));
        itemHolder.tv3.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(itemBean.getRepurchasePrice()) /100));

        List<String> images = new ArrayList<>();
        // The loader is set again on every bind because holders are reused, and it is in place
        // before setImages and start below.
        itemHolder.banner.setImageLoader(new GlideImageLoader());
        // "a.jpg,b.jpg" gives two banner pages, and a value without a comma becomes a single page.
        // split drops trailing empty parts, so "a.jpg," also gives one page.
        if (itemBean.getPic().contains(",")) {

            String[] strs = itemBean.getPic().split(",");
            for (int i=0; i < strs.length; i++) {
                images.add(strs[i]);
            }

        } else {
            images.add(itemBean.getPic());
        }

        itemHolder.banner.setImages(images);
        itemHolder.banner.start();

        // A click on any banner page reports the adapter position, not the page index
        itemHolder.banner.setOnBannerListener(bannerPosition -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });

        // Clicks on the inner layout reach the same listener with holder.itemView, so the listener
        // cannot tell them apart from banner clicks.
        itemHolder.ll_item.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final LinearLayout ll_item = $(R.id.ll_item);
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);
        private final TextView tv3 = $(R.id.tv3);
        private final Banner banner = $(R.id.banner);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
