/*
 * Binds orders into rows with order id, status text, goods name, unit and total price, quantity, a
 * cover image and a set of action buttons chosen by status. Price text is built from a points
 * value and a price string kept in hundredths. Every click, on a button or on the row, reports the
 * clicked view and the row position to the inherited listener, which tells them apart by view.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.OrderDetailBean;
import com.miradex.medicine_mall.util.CommUtils;

public class OrderListAdapter extends BaseAdapter {


    public OrderListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.order_list_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        OrderDetailBean itemBean = (OrderDetailBean)list.get(position);
        itemHolder.tv1.setText("订单号："+itemBean.getId()+"");
        itemHolder.tv2.setText(itemBean.getStatusDesc());

        itemHolder.tv3.setText(itemBean.getGoodsName());

        // Items with points show money as well only when the price is above zero. For example,
        // integral 50, price "1000" and num 2 give tv5 "50积分+¥" with 10.0 formatted, and tv8
        // "100积分+¥" with 20.0 formatted.
        if (itemBean.getGoodsIntegral()>0){
            if(Float.parseFloat(itemBean.getGoodsPrice())>0){
                itemHolder.tv5.setText(itemBean.getGoodsIntegral()+"积分+¥"+CommUtils.doubleFormat(Float.parseFloat(itemBean.getGoodsPrice()) /100));
            }else {
                itemHolder.tv5.setText(itemBean.getGoodsIntegral()+"积分");
            }
            if (Float.parseFloat(itemBean.getGoodsPrice())>0){
                itemHolder.tv8.setText(itemBean.getGoodsIntegral()*itemBean.getNum()+"积分+¥"+CommUtils.doubleFormat((Float.parseFloat(itemBean.getGoodsPrice()) /100)*itemBean.getNum()));
            }else {
                itemHolder.tv8.setText(itemBean.getGoodsIntegral()*itemBean.getNum()+"积分");
            }
        }else {
            // Without points, unit and total are money only: price "1000" with num 3 gives 10.0
            // and 30.0 before formatting.
            itemHolder.tv5.setText("¥" + CommUtils.doubleFormat(Float.parseFloat(itemBean.getGoodsPrice()) / 100));
            itemHolder.tv8.setText("¥" + CommUtils.doubleFormat((Float.parseFloat(itemBean.getGoodsPrice()) / 100) * itemBean.getNum()));

        }
        itemHolder.tv7.setText(itemBean.getNum()+"");

        // Only the first of several comma-separated pictures is shown as the cover.
        String pic = itemBean.getGoodsPic();
        if (pic.contains(",")){
            String[] pics=pic.split(",");
            Glide.with(mContext).load(pics[0]).error(R.mipmap.logo).into(itemHolder.iv1);
        }else {
            Glide.with(mContext).load(pic).error(R.mipmap.logo).into(itemHolder.iv1);
        }
        // All three buttons are hidden first because holders are recycled, so a row cannot keep
        // buttons from an earlier order. Status 30 hides the whole bar, 10 shows tv9 and tv10, and
        // 20 or 21 shows tv11. Any other status leaves the bar visible but empty.
        itemHolder.tv9.setVisibility(View.GONE);
        itemHolder.tv10.setVisibility(View.GONE);
        itemHolder.tv11.setVisibility(View.GONE);
        if (itemBean.getStatus() == 30){
            itemHolder.ll_btn.setVisibility(View.GONE);
        }else {
            itemHolder.ll_btn.setVisibility(View.VISIBLE);
            if (itemBean.getStatus() == 10) {
                itemHolder.tv9.setVisibility(View.VISIBLE);
                itemHolder.tv10.setVisibility(View.VISIBLE);
            } else if (itemBean.getStatus() == 20 || itemBean.getStatus() == 21){
                itemHolder.tv11.setVisibility(View.VISIBLE);
            }
        }


        // Button clicks pass the button itself instead of itemView, so the listener can branch on
        // which one was tapped. The position is the one captured at bind time.
        itemHolder.tv9.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(itemHolder.tv9, position);
            }
        });

        itemHolder.tv10.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(itemHolder.tv10, position);
            }
        });

        itemHolder.tv11.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(itemHolder.tv11, position);
            }
        });

        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);
        private final TextView tv3 = $(R.id.tv3);
        private final TextView tv5 = $(R.id.tv5);
        private final TextView tv7 = $(R.id.tv7);
        private final TextView tv8 = $(R.id.tv8);
        private final ImageView iv1 = $(R.id.iv1);
        private final LinearLayout ll_btn = $(R.id.ll_btn);
        private final TextView tv9 = $(R.id.tv9);
        private final TextView tv10 = $(R.id.tv10);
        private final TextView tv11 = $(R.id.tv11);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
