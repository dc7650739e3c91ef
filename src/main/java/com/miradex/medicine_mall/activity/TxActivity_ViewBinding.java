/*
 * Connects a TxActivity to its layout: each of the ten bound fields is looked up by id and cast to
 * its declared type, failing at once if a view is missing or of another type. Six of them also get
 * a click listener that forwards the tapped view to onViewClicked, where the view id picks the
 * action. unbind reverses both steps and can run only once.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class TxActivity_ViewBinding implements Unbinder {
  private TxActivity target;

  /**
   * References to the six clickable views are kept only so unbind can detach their listeners after
   * the activity fields are cleared.
   */
  private View llTxTypeView;

  private View tvQbtxView;

  private View tvConfigView;

  private View ivDelView;

  private View rootView;

  private View tvTxgzView;

  /**
   * Uses the window's decor view, so the layout must be in the window before this runs; TxActivity
   * itself binds against its inflated view through the two-argument constructor.
   */
  public TxActivity_ViewBinding(TxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxActivity_ViewBinding(final TxActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is looked up once, cast into the field,
    // stored for unbind and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_tx_type, "field 'll_tx_type' and method 'onViewClicked'");
    target.ll_tx_type = Utils.castView(view, R.id.ll_tx_type, "field 'll_tx_type'", LinearLayout.class);
    llTxTypeView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a burst of taps yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_ktx = Utils.findRequiredViewAsType(source, R.id.tv_ktx, "field 'tv_ktx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qbtx, "field 'tv_qbtx' and method 'onViewClicked'");
    target.tv_qbtx = Utils.castView(view, R.id.tv_qbtx, "field 'tv_qbtx'", TextView.class);
    tvQbtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_config, "field 'tv_config' and method 'onViewClicked'");
    target.tv_config = Utils.castView(view, R.id.tv_config, "field 'tv_config'", TextView.class);
    tvConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onViewClicked'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_txgz, "field 'tv_txgz' and method 'onViewClicked'");
    target.tv_txgz = Utils.castView(view, R.id.tv_txgz, "field 'tv_txgz'", TextView.class);
    tvTxgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first so the activity cannot reach views after unbind; the listeners
    // below are then removed so the views no longer hold the activity.
    target.ll_tx_type = null;
    target.tv1 = null;
    target.tv2 = null;
    target.et_money = null;
    target.tv_ktx = null;
    target.tv_qbtx = null;
    target.tv_config = null;
    target.iv_del = null;
    target.root = null;
    target.tv_txgz = null;

    llTxTypeView.setOnClickListener(null);
    llTxTypeView = null;
    tvQbtxView.setOnClickListener(null);
    tvQbtxView = null;
    tvConfigView.setOnClickListener(null);
    tvConfigView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    tvTxgzView.setOnClickListener(null);
    tvTxgzView = null;
  }
}
