/*
 * Fills a list of detail rows from the inherited list, where each entry must be a
 * YueMxBean.DataBean.ItemsBean. Each row is inflated from yue_xm_item, and its three text views
 * show the remarks, the creation time as formatted by CommUtils.getCarTime2, and the amount text
 * exactly as received. The amount is colored by its sign, and a row tap is passed to the inherited
 * listener.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.YueMxBean;
import com.miradex.medicine_mall.util.CommUtils;

/**
 * 积分明细
 */
public class WdjfAdapter extends BaseAdapter {

    public WdjfAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Looks up tv1, tv2 and tv3 in field initializers, which run right after super(view), so the
     * inflated layout must contain all three ids.
     */
    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);
        private final TextView tv3 = $(R.id.tv3);

        public BaseHolder(View view) {
            super(view);

        }
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.yue_xm_item,
                parent, false);
        return new BaseHolder(mView);
    }

    @Override
    public void _onBindViewHolder(BaseViewHolder holder, int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        // The cast throws ClassCastException if the inherited list holds any other type at this
        // position.
        YueMxBean.DataBean.ItemsBean bean = (YueMxBean.DataBean.ItemsBean) list.get(position);//每一项数据
        itemHolder.tv1.setText(bean.getRemarks());
        itemHolder.tv2.setText(CommUtils.getCarTime2(bean.getGmtCreate()));
        itemHolder.tv3.setText(bean.getAmountDesc());
        // amountDesc must parse as a float, or the bind throws. "12" is above zero and gets
        // c_DD0606, while "0" and "-3.5" take the else branch and get c_00BD04.
        if (Float.parseFloat(bean.getAmountDesc()) > 0) {
            itemHolder.tv3.setTextColor(mContext.getResources().getColor(R.color.c_DD0606));
        } else {
            itemHolder.tv3.setTextColor(mContext.getResources().getColor(R.color.c_00BD04));
        }
        // The lambda captures the position passed at bind time, and a tap does nothing while no
        // listener is set.
        holder.itemView.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }
}
