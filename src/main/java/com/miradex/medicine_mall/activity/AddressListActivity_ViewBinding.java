/*
 * Finds the address list screen's scroll view, refresh layout, list and confirm button in a view
 * tree and stores them in the activity's fields. Clicks on the button go to onViewClicked, and
 * unbind clears all of this, once only.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  /**
   * Only the button is held here, because it is the one view given a listener that unbind has to
   * remove.
   */
  private View view7f080074;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Searches the window's decor view. When the activity binds against its inflated layout
    // instead, the two-argument form gets that layout as source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws if the button id is absent, naming both the field and the method in
    // the message.
    view = Utils.findRequiredView(source, R.id.btnConfig, "field 'btnConfig' and method 'onViewClicked'");
    target.btnConfig = Utils.castView(view, R.id.btnConfig, "field 'btnConfig'", TextView.class);
    view7f080074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // Clearing target before the rest makes a second unbind call fail here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.btnConfig = null;

    // Without this, a click after unbind would call onViewClicked on an activity whose fields have
    // been cleared.
    view7f080074.setOnClickListener(null);
    view7f080074 = null;
  }
}
