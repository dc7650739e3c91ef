/*
 * Base RecyclerView adapter that keeps a raw list, a context and one item click listener for
 * subclasses. The create and bind callbacks pass straight through to the abstract
 * _onCreateViewHolder and _onBindViewHolder. Subclasses cast list items to their own type when
 * they bind a row.
 */
package com.miradex.medicine_mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final Context mContext;
    /**
     * Raw type with no element check; setData stores the caller's list itself, so later changes by
     * the caller show up after the next notify.
     */
    public List list;
    public ItemClickListener listener;

    public BaseAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }


    public void setData(List list) {
        this.list = list;
        // Redraws every row, since no range of changed items is known.
        notifyDataSetChanged();
    }

    public List getData() {
        return list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return _onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        _onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding before setData shows nothing instead of failing.
        return list == null || list.isEmpty() ? 0 : list.size();
    }

    public abstract BaseViewHolder _onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void _onBindViewHolder(BaseViewHolder holder, int position);

    public interface ItemClickListener {
        public void onItemClick(View itemView, int position);
    }
}
