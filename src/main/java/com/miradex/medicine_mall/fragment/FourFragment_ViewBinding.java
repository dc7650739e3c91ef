/*
 * Connects FourFragment to its views and later removes those links. The constructor looks up each
 * id in source and assigns the matching field on the fragment. For the 16 clickable ids it also
 * keeps the view and attaches a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * nulls the fragment's 22 view fields, removes every listener and drops its own references. A
 * second call to unbind throws IllegalStateException.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FourFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private FourFragment target;

  /**
   * Views that received a click listener, kept so unbind can clear it; the constructor sets all
   * 16, and each must be non-null when unbind runs.
   */
  private View llQbddClick;
  private View llQbddBtnClick;
  private View llDfkBtnClick;
  private View llDshBtnClick;
  private View llYwcBtnClick;
  private View ivSetClick;
  private View llMyFriendClick;
  private View llMyJfClick;
  private View tvWdyeClick;
  private View llYueClick;
  private View llShdzClick;
  private View llYhxzClick;
  private View llGyClick;
  private View llQdClick;
  private View llFxClick;
  private View llXtxxClick;

  /**
   * source must contain all 22 ids; if one is missing, findRequiredView or findRequiredViewAsType
   * fails and the constructor aborts.
   */
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup until the view is stored in its own Click field.
    View view;
    // findRequiredView followed by castView: the untyped view is kept for the listener and for
    // unbind, and the typed one goes into the fragment field.
    view = Utils.findRequiredView(source, R.id.ll_qbdd, "field 'll_qbdd' and method 'onViewClicked'");
    target.ll_qbdd = Utils.castView(view, R.id.ll_qbdd, "field 'll_qbdd'", LinearLayout.class);
    llQbddClick = view;
    // Every listener calls the same onViewClicked, which branches on the view id; the fragment
    // adds its own isCustomFastClick check on top of this debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_qbdd_btn shares the ll_qbdd branch in onViewClicked, so both send id "0" to
    // OrderListActivity.
    view = Utils.findRequiredView(source, R.id.ll_qbdd_btn, "field 'll_qbdd_btn' and method 'onViewClicked'");
    target.ll_qbdd_btn = Utils.castView(view, R.id.ll_qbdd_btn, "field 'll_qbdd_btn'", LinearLayout.class);
    llQbddBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This binding and the next two feed OrderListActivity with id "1", "2" and "3" in that order.
    view = Utils.findRequiredView(source, R.id.ll_dfk_btn, "field 'll_dfk_btn' and method 'onViewClicked'");
    target.ll_dfk_btn = Utils.castView(view, R.id.ll_dfk_btn, "field 'll_dfk_btn'", LinearLayout.class);
    llDfkBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dsh_btn, "field 'll_dsh_btn' and method 'onViewClicked'");
    target.ll_dsh_btn = Utils.castView(view, R.id.ll_dsh_btn, "field 'll_dsh_btn'", LinearLayout.class);
    llDshBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywc_btn, "field 'll_ywc_btn' and method 'onViewClicked'");
    target.ll_ywc_btn = Utils.castView(view, R.id.ll_ywc_btn, "field 'll_ywc_btn'", LinearLayout.class);
    llYwcBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_set opens SetActivity with no bundle.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'iv_set' and method 'onViewClicked'");
    target.iv_set = Utils.castView(view, R.id.iv_set, "field 'iv_set'", ImageView.class);
    ivSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_my_friend opens MyFriendActivity, and ll_my_jf below opens JfActivity.
    view = Utils.findRequiredView(source, R.id.ll_my_friend, "field 'll_my_friend' and method 'onViewClicked'");
    target.ll_my_friend = Utils.castView(view, R.id.ll_my_friend, "field 'll_my_friend'", LinearLayout.class);
    llMyFriendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_jf, "field 'll_my_jf' and method 'onViewClicked'");
    target.ll_my_jf = Utils.castView(view, R.id.ll_my_jf, "field 'll_my_jf'", LinearLayout.class);
    llMyJfClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views use findRequiredViewAsType and get no listener or Click field, so unbind
    // only nulls their fragment fields.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    target.tv_dj = Utils.findRequiredViewAsType(source, R.id.tv_dj, "field 'tv_dj'", TextView.class);
    // tv_wdye is both the text that shows the amount set by setTextView and a click target that
    // leads to YueActivity, like ll_yue.
    view = Utils.findRequiredView(source, R.id.tv_wdye, "field 'tv_wdye' and method 'onViewClicked'");
    target.tv_wdye = Utils.castView(view, R.id.tv_wdye, "field 'tv_wdye'", TextView.class);
    tvWdyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_wdjf, tv_wdpy and iv_head receive the integral, the friend count and the avatar from
    // setTextView.
    target.tv_wdjf = Utils.findRequiredViewAsType(source, R.id.tv_wdjf, "field 'tv_wdjf'", TextView.class);
    target.tv_wdpy = Utils.findRequiredViewAsType(source, R.id.tv_wdpy, "field 'tv_wdpy'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yue, "field 'll_yue' and method 'onViewClicked'");
    target.ll_yue = Utils.castView(view, R.id.ll_yue, "field 'll_yue'", LinearLayout.class);
    llYueClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_shdz opens AddressListActivity.
    view = Utils.findRequiredView(source, R.id.ll_shdz, "field 'll_shdz' and method 'onViewClicked'");
    target.ll_shdz = Utils.castView(view, R.id.ll_shdz, "field 'll_shdz'", LinearLayout.class);
    llShdzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_yhxz, ll_gy and ll_fx all open WebViewActivity and differ only in the formActivity value.
    view = Utils.findRequiredView(source, R.id.ll_yhxz, "field 'll_yhxz' and method 'onViewClicked'");
    target.ll_yhxz = Utils.castView(view, R.id.ll_yhxz, "field 'll_yhxz'", LinearLayout.class);
    llYhxzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gy, "field 'll_gy' and method 'onViewClicked'");
    target.ll_gy = Utils.castView(view, R.id.ll_gy, "field 'll_gy'", LinearLayout.class);
    llGyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_qd opens no screen; it triggers walletSignIn, which sends nothing until a user is loaded.
    view = Utils.findRequiredView(source, R.id.ll_qd, "field 'll_qd' and method 'onViewClicked'");
    target.ll_qd = Utils.castView(view, R.id.ll_qd, "field 'll_qd'", LinearLayout.class);
    llQdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fx, "field 'll_fx' and method 'onViewClicked'");
    target.ll_fx = Utils.castView(view, R.id.ll_fx, "field 'll_fx'", LinearLayout.class);
    llFxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_xtxx is the last of the 16 listeners; it opens SysMsgActivity with an empty bundle.
    view = Utils.findRequiredView(source, R.id.ll_xtxx, "field 'll_xtxx' and method 'onViewClicked'");
    target.ll_xtxx = Utils.castView(view, R.id.ll_xtxx, "field 'll_xtxx'", LinearLayout.class);
    llXtxxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Meant to run once, after the constructor has set every field used here.
   */
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the fields below are still reached
    // through it.
    FourFragment target = this.target;
    // A second call finds this.target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 view fields, so the fragment keeps no reference to the views; any code that
    // reads them after this gets null.
    target.ll_qbdd = null;
    target.ll_qbdd_btn = null;
    target.ll_dfk_btn = null;
    target.ll_dsh_btn = null;
    target.ll_ywc_btn = null;
    target.iv_set = null;
    target.ll_my_friend = null;
    target.ll_my_jf = null;
    target.tv_name = null;
    target.tv_yqm = null;
    target.tv_dj = null;
    target.tv_wdye = null;
    target.tv_wdjf = null;
    target.tv_wdpy = null;
    target.iv_head = null;
    target.ll_yue = null;
    target.ll_shdz = null;
    target.ll_yhxz = null;
    target.ll_gy = null;
    target.ll_qd = null;
    target.ll_fx = null;
    target.ll_xtxx = null;

    // Each listener is removed from its view before the reference is dropped, so the view no
    // longer calls into the fragment.
    llQbddClick.setOnClickListener(null);
    llQbddClick = null;
    llQbddBtnClick.setOnClickListener(null);
    llQbddBtnClick = null;
    llDfkBtnClick.setOnClickListener(null);
    llDfkBtnClick = null;
    llDshBtnClick.setOnClickListener(null);
    llDshBtnClick = null;
    llYwcBtnClick.setOnClickListener(null);
    llYwcBtnClick = null;
    ivSetClick.setOnClickListener(null);
    ivSetClick = null;
    llMyFriendClick.setOnClickListener(null);
    llMyFriendClick = null;
    llMyJfClick.setOnClickListener(null);
    llMyJfClick = null;
    tvWdyeClick.setOnClickListener(null);
    tvWdyeClick = null;
    llYueClick.setOnClickListener(null);
    llYueClick = null;
    llShdzClick.setOnClickListener(null);
    llShdzClick = null;
    llYhxzClick.setOnClickListener(null);
    llYhxzClick = null;
    llGyClick.setOnClickListener(null);
    llGyClick = null;
    llQdClick.setOnClickListener(null);
    llQdClick = null;
    llFxClick.setOnClickListener(null);
    llFxClick = null;
    llXtxxClick.setOnClickListener(null);
    llXtxxClick = null;
  }
}
