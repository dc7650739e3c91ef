/*
 * Binds OrderListAllFragment's three view fields to the views with matching ids in the given
 * layout and clears them on unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListAllFragment_ViewBinding implements Unbinder {
    private OrderListAllFragment target;

    public OrderListAllFragment_ViewBinding(OrderListAllFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderListAllFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.noData = null;
    }
}
