/*
 * Binds account records into rows with remarks, a formatted creation time, an amount and the
 * record id. The remark text is tinted by status, and row clicks report the bound position to the
 * inherited listener.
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

public class TxjlAdapter extends BaseAdapter {


    public TxjlAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.txjl_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        YueMxBean.DataBean.ItemsBean itemBean = (YueMxBean.DataBean.ItemsBean)list.get(position);
        itemHolder.tv1.setText(itemBean.getRemarks());
        itemHolder.tv2.setText(CommUtils.getCarTime2(itemBean.getGmtCreate()));
        // Dividing by 100f forces float division, so an integer amount of 1234 gives 12.34 rather
        // than 12 before formatting.
        itemHolder.tv3.setText(CommUtils.doubleFormat(itemBean.getAmount() /100f));//提现金额
        // The empty-string prefix turns the id into a String before it reaches setText.
        itemHolder.tv_orderid.setText(""+itemBean.getId());//订单号

        // Every status gets a colour, so a recycled row never keeps the tint of an earlier record:
        // 10 uses c_4A8DFF, 51 uses c_F83333, and any other value uses c_212121.
        if (itemBean.getStatus() == 10){
            itemHolder.tv1.setTextColor(mContext.getResources().getColor(R.color.c_4A8DFF));
        }else if (itemBean.getStatus() == 51){
            itemHolder.tv1.setTextColor(mContext.getResources().getColor(R.color.c_F83333));
        }else {
            itemHolder.tv1.setTextColor(mContext.getResources().getColor(R.color.c_212121));
        }

        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);
        private final TextView tv2 = $(R.id.tv2);//申请时间
        private final TextView tv3 = $(R.id.tv3);//提现金额
        private final TextView tv_orderid = $(R.id.tv_orderid);//订单号
        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
