/*
 * Looks up the six views ThreeFragment uses by id under its layout root, checks each against its
 * expected class and assigns it to the fragment's field. unbind nulls all six, so the fragment
 * holds no views afterwards.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  /**
   * Each lookup throws, naming the field, if source lacks that id or the view there is not the
   * given class. The Banner, MyScrollView and SmartRefreshLayout types must therefore match the
   * widgets the layout declares.
   */
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.title_middle = Utils.findRequiredViewAsType(source, R.id.title_middle, "field 'title_middle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_middle = null;
    target.banner = null;
    target.recyclerViewLeft = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.myScrollView = null;
  }
}
