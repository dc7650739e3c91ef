/*
 * Connects MyInfoActivity's annotated fields and click handler to the views under a given root.
 * Each of the six rows is looked up, cast to LinearLayout, stored on the activity and given a
 * click listener that calls onViewClicked; the image and text views are then looked up by type.
 * The row views are also kept here so that unbind can remove their listeners later. unbind clears
 * every field it set and may be called only once.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;

  /**
   * The row views are held only so that unbind can detach their click listeners.
   */
  private View llTxView;

  private View llNcView;

  private View llXbView;

  private View llSrView;

  private View llSfzhView;

  private View llSfzxmView;

  /**
   * Binds against the whole window by using its decor view as the root.
   */
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The form used when a separate root is passed in, as addView does with the inflated layout
   * through ButterKnife.bind.
   */
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.ll_tx, "field 'll_tx' and method 'onViewClicked'");
    // castView fails with a similar message when the view found is not a LinearLayout.
    target.ll_tx = Utils.castView(view, R.id.ll_tx, "field 'll_tx'", LinearLayout.class);
    llTxView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap on a row starts one action rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nc, "field 'll_nc' and method 'onViewClicked'");
    target.ll_nc = Utils.castView(view, R.id.ll_nc, "field 'll_nc'", LinearLayout.class);
    llNcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xb, "field 'll_xb' and method 'onViewClicked'");
    target.ll_xb = Utils.castView(view, R.id.ll_xb, "field 'll_xb'", LinearLayout.class);
    llXbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sr, "field 'll_sr' and method 'onViewClicked'");
    target.ll_sr = Utils.castView(view, R.id.ll_sr, "field 'll_sr'", LinearLayout.class);
    llSrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfzh, "field 'll_sfzh' and method 'onViewClicked'");
    target.ll_sfzh = Utils.castView(view, R.id.ll_sfzh, "field 'll_sfzh'", LinearLayout.class);
    llSfzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sfzxm, "field 'll_sfzxm' and method 'onViewClicked'");
    target.ll_sfzxm = Utils.castView(view, R.id.ll_sfzxm, "field 'll_sfzxm'", LinearLayout.class);
    llSfzxmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The display views get no click listener, so each is found and cast in a single step.
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", CircleImageView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_nc = Utils.findRequiredViewAsType(source, R.id.tv_nc, "field 'tv_nc'", TextView.class);
    target.tv_xb = Utils.findRequiredViewAsType(source, R.id.tv_xb, "field 'tv_xb'", TextView.class);
    target.tv_sr = Utils.findRequiredViewAsType(source, R.id.tv_sr, "field 'tv_sr'", TextView.class);
    target.tv_sfzh = Utils.findRequiredViewAsType(source, R.id.tv_sfzh, "field 'tv_sfzh'", TextView.class);
    target.tv_sfzxm = Utils.findRequiredViewAsType(source, R.id.tv_sfzxm, "field 'tv_sfzxm'", TextView.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once onDestroy calls this.
    target.ll_tx = null;
    target.ll_nc = null;
    target.ll_xb = null;
    target.ll_sr = null;
    target.ll_sfzh = null;
    target.ll_sfzxm = null;
    target.iv_tx = null;
    target.tv_id = null;
    target.tv_nc = null;
    target.tv_xb = null;
    target.tv_sr = null;
    target.tv_sfzh = null;
    target.tv_sfzxm = null;

    // The listeners are removed so the row views stop holding objects that point back at the
    // activity.
    llTxView.setOnClickListener(null);
    llTxView = null;
    llNcView.setOnClickListener(null);
    llNcView = null;
    llXbView.setOnClickListener(null);
    llXbView = null;
    llSrView.setOnClickListener(null);
    llSrView = null;
    llSfzhView.setOnClickListener(null);
    llSfzhView = null;
    llSfzxmView.setOnClickListener(null);
    llSfzxmView = null;
  }
}
