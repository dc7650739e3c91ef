/*
 * Binds OneFragment_new's five view fields, the ViewPager2 among them, from an inflated layout,
 * and clears them on unbind. Each lookup throws if the id is missing or the view has another type.
 * After unbind, the fragment holds none of these views.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.youth.banner.Banner;

public class OneFragment_new_ViewBinding implements Unbinder {
  private OneFragment_new target;

  public OneFragment_new_ViewBinding(OneFragment_new target, View source) {
    this.target = target;

    target.title_middle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'title_middle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerViewTop, "field 'recyclerViewTop'", RecyclerView.class);
    // The layout must contain a ViewPager2 under vp_h, or binding fails here.
    target.vp_h = Utils.findRequiredViewAsType(source, R.id.vp_h, "field 'vp_h'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    OneFragment_new target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_middle = null;
    target.banner = null;
    target.myScrollView = null;
    target.recyclerViewTop = null;
    target.vp_h = null;
  }
}
