/*
 * Binds product items into rows showing a name, a repurchase price, an original-price line, a
 * cover image and a tv_ljgm button. Row clicks and button clicks both go to the inherited listener
 * with the bound position, and the view passed tells them apart.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.PageOneVipBean;
import com.miradex.medicine_mall.util.CommUtils;

public class TwoPageAdapter extends BaseAdapter {


    public TwoPageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.two_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        PageOneVipBean.DataBean.ItemsBean itemBean = (PageOneVipBean.DataBean.ItemsBean)list.get(position);
        itemHolder.tv1.setText(itemBean.getName());

        // Both prices are strings in hundredths. A repurchase price of "2500" shows as 25.0
        // formatted with no currency sign, and the vip price fills tv_yj after the "原价：" label.
        itemHolder.tv2.setText(CommUtils.doubleFormat(Float.parseFloat(itemBean.getRepurchasePrice()) /100));
        itemHolder.tv_yj.setText("原价："+CommUtils.doubleFormat(Float.parseFloat(itemBean.getVipPrice()) /100));

        String pic = itemBean.getPic();
        // Only the first comma-separated picture loads, and the logo mipmap is used if loading
        // fails.
        if (pic.contains(",")){
            String[] pics=pic.split(",");
            Glide.with(mContext).load(pics[0]).error(R.mipmap.logo).into(itemHolder.iv1);
        }else {
            Glide.with(mContext).load(pic).error(R.mipmap.logo).into(itemHolder.iv1);
        }



        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
        // Passing tv_ljgm rather than itemView lets the listener handle this tap differently from
        // a plain row tap.
        itemHolder.tv_ljgm.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(itemHolder.tv_ljgm, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);
        private final TextView tv_yj = $(R.id.tv_yj);
        private final TextView tv_ljgm = $(R.id.tv_ljgm);
        private final ImageView iv1 = $(R.id.iv1);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
