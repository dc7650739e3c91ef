/*
 * Binds product items into rows showing a name, a price description and a cover image passed
 * through CenterCrop and GlideRoundTransform. Row clicks report the bound position to the
 * inherited listener.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.PageOneVipBean;
import com.miradex.medicine_mall.view.GlideRoundTransform;

public class ThreePageRightAdapter extends BaseAdapter {


    public ThreePageRightAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.three_right_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        PageOneVipBean.DataBean.ItemsBean itemBean = (PageOneVipBean.DataBean.ItemsBean) list.get(position);
        itemHolder.tv1.setText(itemBean.getName());
        // Here the price text comes ready-made from getPriceDesc, with no parsing and no division
        // by 100, unlike the other product rows.
        itemHolder.tv2.setText(itemBean.getPriceDesc());
        // For "a.jpg,b.jpg" only a.jpg loads, while a value with no comma loads as a whole. Both
        // branches build the same request: CenterCrop first, then GlideRoundTransform with
        // argument 6, and the logo mipmap when loading fails.
        if (itemBean.getPic().contains(",")) {
            String[] allImgs = itemBean.getPic().split(",");
            Glide.with(mContext)
                    .load(allImgs[0])
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, 6))
                    .error(R.mipmap.logo).into(itemHolder.iv1);
        } else {
            Glide.with(mContext)
                    .load(itemBean.getPic())
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, 6))
                    .error(R.mipmap.logo).into(itemHolder.iv1);
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);
        private final ImageView iv1 = $(R.id.iv1);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
