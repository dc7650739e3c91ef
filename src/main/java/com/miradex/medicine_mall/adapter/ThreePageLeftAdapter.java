/*
 * Binds category titles into a side list where the checked entry stands out. Each bind sets the
 * title, picks a background from the item's checked flag, and reports row clicks with the bound
 * position to the inherited listener.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.CategoryBean;

public class ThreePageLeftAdapter extends BaseAdapter {


    public ThreePageLeftAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.three_left_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        CategoryBean.DataBean itemBean = (CategoryBean.DataBean)list.get(position);
        itemHolder.tv1.setText(itemBean.getTitle());
        // Both branches set a colour, which recycled holders need: a checked entry gets
        // R.color.ffffff and the rest get R.color.bg. A change to the checked flags shows only
        // after the rows are bound again.
        if (itemBean.isChecked())
            itemHolder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.ffffff));
        else
            itemHolder.tv1.setBackgroundColor(mContext.getResources().getColor(R.color.bg));

        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
