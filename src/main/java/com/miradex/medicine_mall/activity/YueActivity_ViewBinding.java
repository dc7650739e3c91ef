/*
 * Binds a YueActivity's views to its fields and sends clicks on five of them to the activity's
 * onViewClicked. The constructor looks up each view under the given root, casts it and stores it
 * on the activity. For each clickable view it also keeps a private reference, so unbind can detach
 * that view's listener. unbind clears the fields and listeners and may run only once per binding.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YueActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private YueActivity target;

  /**
   * These private view references outlive the nulled activity fields, which lets unbind remove the
   * click listeners after clearing the target.
   */
  private View viewImgLeft;

  private View viewTvMx;

  private View viewLlTx;

  private View viewLlTxzl;

  private View viewLlYezs;

  /**
   * The window's decor view is used as the lookup root, so the activity's content view must
   * already be set.
   */
  public YueActivity_ViewBinding(YueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YueActivity_ViewBinding(final YueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is what names the
    // missing view in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onViewClicked'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    viewImgLeft = view;
    // All five listeners call the same onViewClicked, so the activity has to tell them apart by
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_money is only looked up and gets no click listener.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mx, "field 'tv_mx' and method 'onViewClicked'");
    target.tv_mx = Utils.castView(view, R.id.tv_mx, "field 'tv_mx'", TextView.class);
    viewTvMx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tx, "field 'll_tx' and method 'onViewClicked'");
    target.ll_tx = Utils.castView(view, R.id.ll_tx, "field 'll_tx'", LinearLayout.class);
    viewLlTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txzl, "field 'll_txzl' and method 'onViewClicked'");
    target.ll_txzl = Utils.castView(view, R.id.ll_txzl, "field 'll_txzl'", LinearLayout.class);
    viewLlTxzl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yezs, "field 'll_yezs' and method 'onViewClicked'");
    target.ll_yezs = Utils.castView(view, R.id.ll_yezs, "field 'll_yezs'", LinearLayout.class);
    viewLlYezs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YueActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tv_money = null;
    target.tv_mx = null;
    target.ll_tx = null;
    target.ll_txzl = null;
    target.ll_yezs = null;
    target.myScrollView = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;

    // Each anonymous listener captures the activity, so clearing them stops the views from keeping
    // it reachable.
    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvMx.setOnClickListener(null);
    viewTvMx = null;
    viewLlTx.setOnClickListener(null);
    viewLlTx = null;
    viewLlTxzl.setOnClickListener(null);
    viewLlTxzl = null;
    viewLlYezs.setOnClickListener(null);
    viewLlYezs = null;
  }
}
