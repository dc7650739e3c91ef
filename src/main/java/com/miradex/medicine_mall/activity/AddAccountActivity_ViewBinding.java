/*
 * Binds the views of AddAccountActivity by id and routes their clicks to it. The (target, source)
 * constructor looks up each view in source and casts it onto the matching field of target. For
 * tv_config, ll_lx, tv_zfb and tv_yhk it also installs a listener that forwards to onViewClicked,
 * and it keeps those four views so unbind can detach them. unbind nulls every field and listener
 * and can run only once per instance.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AddAccountActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the three view fields below
   * serve the same purpose.
   */
  private View tvConfigView;

  private View llLxView;

  private View tvZfbView;

  private View tvYhkView;

  public AddAccountActivity_ViewBinding(AddAccountActivity target) {
    // Uses the window's decor view as the search root, so all the ids must be present in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent, so a layout missing
    // any of these views stops binding here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_config, "field 'tv_config' and method 'onViewClicked'");
    target.tv_config = Utils.castView(view, R.id.tv_config, "field 'tv_config'", TextView.class);
    tvConfigView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so quick double taps are
    // collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lx, "field 'll_lx' and method 'onViewClicked'");
    target.ll_lx = Utils.castView(view, R.id.ll_lx, "field 'll_lx'", LinearLayout.class);
    llLxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers are found and cast in one step, and no reference to them is
    // kept.
    target.cr_select = Utils.findRequiredViewAsType(source, R.id.cr_select, "field 'cr_select'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_zfb, "field 'tv_zfb' and method 'onViewClicked'");
    target.tv_zfb = Utils.castView(view, R.id.tv_zfb, "field 'tv_zfb'", TextView.class);
    tvZfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhk, "field 'tv_yhk' and method 'onViewClicked'");
    target.tv_yhk = Utils.castView(view, R.id.tv_yhk, "field 'tv_yhk'", TextView.class);
    tvYhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_lx = Utils.findRequiredViewAsType(source, R.id.tv_lx, "field 'tv_lx'", TextView.class);
    target.ll_zfb_info = Utils.findRequiredViewAsType(source, R.id.ll_zfb_info, "field 'll_zfb_info'", LinearLayout.class);
    target.ll_yhk_info = Utils.findRequiredViewAsType(source, R.id.ll_yhk_info, "field 'll_yhk_info'", LinearLayout.class);
    target.et_zfbzh = Utils.findRequiredViewAsType(source, R.id.et_zfbzh, "field 'et_zfbzh'", EditText.class);
    target.et_xm = Utils.findRequiredViewAsType(source, R.id.et_xm, "field 'et_xm'", EditText.class);
    target.et_yhmc = Utils.findRequiredViewAsType(source, R.id.et_yhmc, "field 'et_yhmc'", EditText.class);
    target.et_khzh = Utils.findRequiredViewAsType(source, R.id.et_khzh, "field 'et_khzh'", EditText.class);
    target.et_yhzh = Utils.findRequiredViewAsType(source, R.id.et_yhzh, "field 'et_yhzh'", EditText.class);
    target.et_yhzh2 = Utils.findRequiredViewAsType(source, R.id.et_yhzh2, "field 'et_yhzh2'", EditText.class);
    target.et_ckr = Utils.findRequiredViewAsType(source, R.id.et_ckr, "field 'et_ckr'", EditText.class);
    target.et_sjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'et_sjh'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAccountActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this instance holds no link to the activity once
    // the method returns.
    this.target = null;

    target.tv_config = null;
    target.ll_lx = null;
    target.cr_select = null;
    target.tv_zfb = null;
    target.tv_yhk = null;
    target.tv_lx = null;
    target.ll_zfb_info = null;
    target.ll_yhk_info = null;
    target.et_zfbzh = null;
    target.et_xm = null;
    target.et_yhmc = null;
    target.et_khzh = null;
    target.et_yhzh = null;
    target.et_yhzh2 = null;
    target.et_ckr = null;
    target.et_sjh = null;

    // Clearing each listener drops the anonymous class's reference to the activity; each view
    // reference is then nulled as well.
    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
    llLxView.setOnClickListener(null);
    llLxView = null;
    tvZfbView.setOnClickListener(null);
    tvZfbView = null;
    tvYhkView.setOnClickListener(null);
    tvYhkView = null;
  }
}
