/*
 * Binds system messages into rows that show HTML content and a formatted creation time. Row clicks
 * report the bound position to the inherited listener when one is set.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.SysMsgBean;
import com.miradex.medicine_mall.util.CommUtils;

public class SysMsgAdapter extends BaseAdapter {


    public SysMsgAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.sys_msg_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        SysMsgBean.DataBean.ItemsBean itemBean = (SysMsgBean.DataBean.ItemsBean)list.get(position);
        // Content is parsed as HTML with no image getter and no tag handler, so only the markup
        // Html handles by itself is styled.
        itemHolder.tv1.setText(Html.fromHtml(itemBean.getContent(), null, null));
        itemHolder.tv2.setText(CommUtils.getCarTime2(itemBean.getCreateTime()));

        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
