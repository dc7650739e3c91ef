/*
 * Looks up the three list-screen views of a SysMsgActivity by id and assigns them to its fields,
 * failing at once if any is missing or of another type; unbind clears them again.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SysMsgActivity_ViewBinding implements Unbinder {
  private SysMsgActivity target;

  /**
   * Binds against the window's decor view, so the activity's content must already be in the window
   * when this runs.
   */
  public SysMsgActivity_ViewBinding(SysMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SysMsgActivity_ViewBinding(SysMsgActivity target, View source) {
    this.target = target;

    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SysMsgActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
