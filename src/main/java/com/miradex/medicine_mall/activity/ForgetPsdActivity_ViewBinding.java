/*
 * Connects ForgetPsdActivity's fields to views under a root view. It finds the four input fields
 * by id and casts them into their fields. It also binds the login button, the code-request text,
 * the two show-password checkboxes and the root layout, and it sends clicks on all five to
 * onViewClicked, whose switch on the view id decides what happens. Those five views are kept in
 * private fields so unbind can remove their listeners after nulling every bound field. unbind
 * works once and throws on a second call.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class ForgetPsdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; its null state is how a repeat unbind is
   * detected.
   */
  private ForgetPsdActivity target;

  private View view7f080075;

  private View view7f0802a0;

  private View view7f0801ee;

  private View view7f0801ef;

  private View view7f0801f6;

  public ForgetPsdActivity_ViewBinding(ForgetPsdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be in the window for
    // the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPsdActivity_ViewBinding(final ForgetPsdActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, and the
    // quoted description names the field in the error.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    // One local variable is reused for each clickable view. The private field assigned right after
    // each cast keeps that view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    view7f080075 = view;
    // The debounced listener ignores rapid repeat taps and forwards the tapped view, so the
    // activity's switch can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onViewClicked'");
    target.tvHqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'", TextView.class);
    view7f0802a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes, "field 'registerEyes' and method 'onViewClicked'");
    target.registerEyes = Utils.castView(view, R.id.register_eyes, "field 'registerEyes'", CheckBox.class);
    view7f0801ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes2, "field 'registerEyes2' and method 'onViewClicked'");
    target.registerEyes2 = Utils.castView(view, R.id.register_eyes2, "field 'registerEyes2'", CheckBox.class);
    view7f0801ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    // The root layout is clickable too, and the activity uses its click to hide the keyboard.
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view7f0801f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPsdActivity target = this.target;
    // The target is cleared first, so calling unbind again throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnLogin = null;
    target.tvHqyzm = null;
    target.registerEyes = null;
    target.registerEyes2 = null;
    target.root = null;

    // All five listeners are removed so the views stop holding the anonymous listeners that
    // captured the activity.
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f0802a0.setOnClickListener(null);
    view7f0802a0 = null;
    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
    view7f0801f6.setOnClickListener(null);
    view7f0801f6 = null;
  }
}
