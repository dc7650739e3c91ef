/*
 * Row holder whose $ method finds a child view of the row and returns it as whatever View subtype
 * the caller's variable needs.
 */
package com.miradex.medicine_mall.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected <T extends View> T $(int vid) {
        return itemView.findViewById(vid);
    }
}
