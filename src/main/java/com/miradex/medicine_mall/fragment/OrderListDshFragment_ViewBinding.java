/*
 * Looks up the three views OrderListDshFragment uses by id under a layout root, assigns them to
 * its fields, and nulls those fields again on unbind.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListDshFragment_ViewBinding implements Unbinder {
  private OrderListDshFragment target;

  /**
   * Each lookup throws, naming the field, if source lacks that id or the view is of another class.
   */
  public OrderListDshFragment_ViewBinding(OrderListDshFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderListDshFragment target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.noData = null;
  }
}
