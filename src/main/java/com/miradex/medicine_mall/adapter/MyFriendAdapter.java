/*
 * Shows one row per friend from a MyFriendBean page, using the shared BaseAdapter. Each row shows
 * the nickname, the phone, the creation time and the avatar loaded through Glide. Only a tap on
 * the whole row is reported to the item listener.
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
import com.miradex.medicine_mall.bean.MyFriendBean;
import com.miradex.medicine_mall.util.CommUtils;

public class MyFriendAdapter extends BaseAdapter {
    public MyFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder _onCreateViewHolder(ViewGroup viewGroup, int type) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.my_friend_item, viewGroup, false));
    }

    @Override
    public void _onBindViewHolder(BaseViewHolder holder, final int position) {
        BaseHolder itemHolder = (BaseHolder) holder;
        // The adapter's raw list must hold this nested ItemsBean type, or the cast fails at bind
        // time.
        MyFriendBean.DataBean.PageBean.ItemsBean bean = (MyFriendBean.DataBean.PageBean.ItemsBean) list.get(position);

        itemHolder.tv1.setText(bean.getNickname());
        itemHolder.tv2.setText(bean.getPhone());
        // The gmtCreate value is formatted by CommUtils.getCarTime2 before it is shown.
        itemHolder.tv3.setText(CommUtils.getCarTime2(bean.getGmtCreate()));
        // If the avatar fails to load, the app logo is shown in its place.
        Glide.with(mContext).load(bean.getAvatarUrl()).error(R.mipmap.logo).into(itemHolder.iv1);


        // The position is fixed when the row is bound; the tapped view passed on is always the row
        // itself.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    class BaseHolder extends BaseViewHolder {
        private final TextView tv1;
        private final TextView tv2;
        private final TextView tv3;
        private final ImageView iv1;

        public BaseHolder(View itemView) {
            super(itemView);
            tv1 = $(R.id.tv1);
            tv2 = $(R.id.tv2);
            tv3 = $(R.id.tv3);
            iv1 = $(R.id.iv1);
        }
    }
}
