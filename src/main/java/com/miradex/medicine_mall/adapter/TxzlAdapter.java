/*
 * Binds bank and other account entries into rows with a label, account number, holder name and a
 * coloured background. Taps on the delete icon and taps on the row both go to the inherited
 * listener with the bound position.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.bean.BankBean;

public class TxzlAdapter extends BaseAdapter {


    public TxzlAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.txzl_item, parent, false));
    }

    @Override
    public void _onBindViewHolder(final BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        BankBean.DataBean.ItemsBean itemBean = (BankBean.DataBean.ItemsBean)list.get(position);
        // Types 20 and 30 get fixed labels and share background c_5978E0. Every other type shows
        // bank code and branch on c_F66363, so code "X" with branch "Y" gives "X(Y)". Each branch
        // sets the background, so recycled rows never keep an old colour.
        if (itemBean.getType() == 20){//支付宝
            itemHolder.tv1.setText("支付宝");
            itemHolder.ll_bg.setBackgroundColor(mContext.getResources().getColor(R.color.c_5978E0));
        }else if (itemBean.getType() == 30){
            itemHolder.tv1.setText("微信");
            itemHolder.ll_bg.setBackgroundColor(mContext.getResources().getColor(R.color.c_5978E0));
        }else {
            itemHolder.tv1.setText(itemBean.getBankCode()+"("+itemBean.getBranch()+")");
            itemHolder.ll_bg.setBackgroundColor(mContext.getResources().getColor(R.color.c_F66363));
        }
        itemHolder.tv3.setText(itemBean.getAccount());
        itemHolder.tv4.setText(itemBean.getHolderName());

        // Passing iv_del instead of itemView lets the listener run the delete path only for taps
        // on the icon. A tap elsewhere on the row arrives with itemView.
        itemHolder.iv_del.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(itemHolder.iv_del, position);
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1 = $(R.id.tv1);//银行卡
        private final TextView tv2 = $(R.id.tv2);
        private final TextView tv3 = $(R.id.tv3);//银行帐号
        private final TextView tv4 = $(R.id.tv4);//持卡人
        private final LinearLayout ll_bg = $(R.id.ll_bg);//背景颜色
        private final ImageView iv_del = $(R.id.iv_del);//删除

        public BaseHolder(View itemView) {
            super(itemView);
        }
    }

}
