/*
 * Binds JfActivity's annotated fields to views found under source and sends img_left clicks to
 * onViewClicked through a debouncing listener. The one-argument constructor searches the window's
 * decor view. JfActivity itself binds against the inflated jf_activity view. unbind clears all
 * five fields and the click listener.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JfActivity_ViewBinding implements Unbinder {
  private JfActivity target;

  /**
   * Holds the img_left view so that unbind can remove its listener.
   */
  private View view2131231003;

  public JfActivity_ViewBinding(JfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JfActivity_ViewBinding(final JfActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from source or has the wrong type.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onViewClicked'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    JfActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.img_left = null;
    target.tv_money = null;

    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
