/*
 * Connects SetActivity's eight views to its fields and click handler, and undoes that on unbind.
 * The constructor looks up each id under source, casts the view into the matching field, and keeps
 * it in a private field. It then attaches a debouncing listener that forwards to
 * target.onViewClicked. ButterKnife.bind in SetActivity.addView builds this class with the
 * two-argument constructor. The Unbinder it returns is what SetActivity.onDestroy calls, and
 * unbind clears fields and listeners through the kept views.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SetActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view instance it was set on.
   */
  private View loginOutView;
  private View grxxView;
  private View jymmView;
  private View txzlView;
  private View jcbbView;
  private View xgmmView;
  private View yjfkView;
  private View ysxyView;

  /**
   * Searches the activity window's decor view rather than a given root.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this field and method when the id is absent
    // under source, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and names the field in its error if it is
    // not.
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    loginOutView = view;
    // Each listener forwards the clicked view itself, so onViewClicked tells the rows apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining seven rows follow the same find, cast, keep and listen steps, each cast as a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_grxx, "field 'll_grxx' and method 'onViewClicked'");
    target.ll_grxx = Utils.castView(view, R.id.ll_grxx, "field 'll_grxx'", LinearLayout.class);
    grxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jymm, "field 'll_jymm' and method 'onViewClicked'");
    target.ll_jymm = Utils.castView(view, R.id.ll_jymm, "field 'll_jymm'", LinearLayout.class);
    jymmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_txzl, "field 'll_txzl' and method 'onViewClicked'");
    target.ll_txzl = Utils.castView(view, R.id.ll_txzl, "field 'll_txzl'", LinearLayout.class);
    txzlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jcbb, "field 'll_jcbb' and method 'onViewClicked'");
    target.ll_jcbb = Utils.castView(view, R.id.ll_jcbb, "field 'll_jcbb'", LinearLayout.class);
    jcbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xgmm, "field 'll_xgmm' and method 'onViewClicked'");
    target.ll_xgmm = Utils.castView(view, R.id.ll_xgmm, "field 'll_xgmm'", LinearLayout.class);
    xgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yjfk, "field 'll_yjfk' and method 'onViewClicked'");
    target.ll_yjfk = Utils.castView(view, R.id.ll_yjfk, "field 'll_yjfk'", LinearLayout.class);
    yjfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ysxy, "field 'll_ysxy' and method 'onViewClicked'");
    target.ll_ysxy = Utils.castView(view, R.id.ll_ysxy, "field 'll_ysxy'", LinearLayout.class);
    ysxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Clearing target first means any second unbind throws here instead of touching
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tv_login_out = null;
    target.ll_grxx = null;
    target.ll_jymm = null;
    target.ll_txzl = null;
    target.ll_jcbb = null;
    target.ll_xgmm = null;
    target.ll_yjfk = null;
    target.ll_ysxy = null;

    // Removing each listener detaches the anonymous listener, which holds the activity as target,
    // from its view.
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    grxxView.setOnClickListener(null);
    grxxView = null;
    jymmView.setOnClickListener(null);
    jymmView = null;
    txzlView.setOnClickListener(null);
    txzlView = null;
    jcbbView.setOnClickListener(null);
    jcbbView = null;
    xgmmView.setOnClickListener(null);
    xgmmView = null;
    yjfkView.setOnClickListener(null);
    yjfkView = null;
    ysxyView.setOnClickListener(null);
    ysxyView = null;
  }
}
