/*
 * Fills MyFriendActivity's five @BindView fields from a layout and clears them again on unbind;
 * ButterKnife.bind finds this class by the target's name. No click listeners are bound, so only
 * the target reference is kept.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFriendActivity_ViewBinding implements Unbinder {
  private MyFriendActivity target;

  public MyFriendActivity_ViewBinding(MyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFriendActivity_ViewBinding(MyFriendActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tv_vip_num'", TextView.class);
    target.tv_fg_num = Utils.findRequiredViewAsType(source, R.id.tv_fg_num, "field 'tv_fg_num'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tv_vip_num = null;
    target.tv_fg_num = null;
  }
}
