/*
 * Binds entries that have a title and a thumbnail into rows. Each bind sets the text, loads the
 * image, and reports row clicks with the bound position to the inherited listener, which may be
 * null.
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
import com.miradex.medicine_mall.bean.PageOneTopBean;

public class OnePageTopAdapter extends BaseAdapter {


    public OnePageTopAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.one_top_fragments_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        // The title and thumb fields are read directly, not through getters.
        PageOneTopBean itemBean = (PageOneTopBean)list.get(position);
        itemHolder.tv1.setText(itemBean.title);
        // Glide loads the thumb URL into the image view and falls back to the logo mipmap when
        // loading fails, so a bad or missing URL still leaves a picture.
        Glide.with(mContext).load(itemBean.thumb).error(R.mipmap.logo).into(itemHolder.iv1);

        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final ImageView iv1 = $(R.id.iv1);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
