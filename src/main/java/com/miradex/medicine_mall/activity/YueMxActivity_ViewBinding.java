/*
 * Binds the scroll view, refresh layout and RecyclerView of a YueMxActivity to its fields without
 * adding listeners, and unbind nulls them again. unbind is allowed once per binding.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YueMxActivity_ViewBinding implements Unbinder {
  private YueMxActivity target;

  public YueMxActivity_ViewBinding(YueMxActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public YueMxActivity_ViewBinding(YueMxActivity target, View source) {
    this.target = target;

    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YueMxActivity target = this.target;
    // Calling unbind a second time throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
