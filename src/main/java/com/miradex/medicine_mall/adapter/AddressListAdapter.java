/*
 * Shows one row per shipping address, built on the shared BaseAdapter. Each row shows a marked or
 * unmarked icon for the default address, the consignee with phone, the region line and the street
 * address. Taps on the delete text, on the icon or on the whole row all go to the single item
 * listener. The listener receives the tapped view, so the caller can tell the three actions apart.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.AddressListBean;

public class AddressListAdapter extends BaseAdapter {
    public AddressListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.address_list_item_activity, viewGroup, false));
    }

    @Override
    public void _onBindViewHolder(BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        // The adapter's raw list must hold AddressListBean.DataBean items, or this cast fails at
        // bind time.
        final AddressListBean.DataBean bean = (AddressListBean.DataBean) list.get(position);
        // Only a value of exactly 1 marks the default address; any other value shows the unmarked
        // icon.
        if (bean.getDefaultAddress() == 1) {
            itemHolder.iv_select.setImageResource(R.mipmap.address_yes);
        } else {
            itemHolder.iv_select.setImageResource(R.mipmap.address_no);
        }
        itemHolder.tv_name.setText(bean.getConsignee() + " " + bean.getPhone());
        itemHolder.tv_ssq.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getCounty());
        itemHolder.tv_address.setText(bean.getAddress());
        // position is captured when the row is bound, so it goes stale if items move without a
        // full rebind.
        itemHolder.tv_del.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(itemHolder.tv_del, position);
            }
        });
        itemHolder.iv_select.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(itemHolder.iv_select, position);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    /**
     * Caches the row's views once per holder so binding doesn't repeat the lookups.
     */
    class BaseHolder extends BaseViewHolder {
        private final TextView tv_name;
        private final TextView tv_ssq;
        private final TextView tv_address;
        private final TextView tv_del;
        private final ImageView iv_select;

        public BaseHolder(View itemView) {
            super(itemView);
            tv_name = $(R.id.tv_name);
            tv_ssq = $(R.id.tv_ssq);
            tv_address = $(R.id.tv_address);
            tv_del = $(R.id.tv_del);
            iv_select = $(R.id.iv_select);
        }
    }
}
