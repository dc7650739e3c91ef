/*
 * Binds the address dialog activity's views to its fields and sends clicks on four of them to one
 * handler, then undoes both in unbind. The constructor finds each required view in the source
 * tree, casts it to its field's type and stores it on the target. The four clickable views are
 * also kept in this object so unbind can detach their listeners. The one-argument constructor
 * searches the window's decor view. unbind may run once; a second call throws.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class AddressDialogActivity_ViewBinding implements Unbinder {
  private AddressDialogActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view7f0801f6;

  private View view7f080152;

  private View view7f0802cc;

  private View view7f080292;

  @UiThread
  public AddressDialogActivity_ViewBinding(AddressDialogActivity target) {
    // The decor view is searched, so the layout must already be attached to the window before this
    // runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDialogActivity_ViewBinding(final AddressDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view7f0801f6 = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled. All four clickable views share onViewClicked, which must therefore tell them apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bg, "field 'll_bg' and method 'onViewClicked'");
    target.ll_bg = Utils.castView(view, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three inputs get no listener, so unbind only has to null them.
    target.et_sjr = Utils.findRequiredViewAsType(source, R.id.et_sjr, "field 'et_sjr'", EditText.class);
    target.et_sjh = Utils.findRequiredViewAsType(source, R.id.et_sjh, "field 'et_sjh'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ssq, "field 'tv_ssq' and method 'onViewClicked'");
    target.tv_ssq = Utils.castView(view, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bc, "field 'tv_bc' and method 'onViewClicked'");
    target.tv_bc = Utils.castView(view, R.id.tv_bc, "field 'tv_bc'", TextView.class);
    view7f080292 = view;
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
    AddressDialogActivity target = this.target;
    // Clearing target first makes unbind single-use; a repeat call hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.ll_bg = null;
    target.et_sjr = null;
    target.et_sjh = null;
    target.et_address = null;
    target.tv_ssq = null;
    target.tv_bc = null;

    // Removing listeners stops a later click from calling into an activity whose fields are now
    // null.
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
    view7f080152.setOnClickListener(null);
    view7f080152 = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
    view7f080292.setOnClickListener(null);
    view7f080292 = null;
  }
}
