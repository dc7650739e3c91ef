/*
 * Connects JyPsdActivity to its layout. The constructor finds each annotated view in the source
 * view, stores it in the matching activity field, and for clickable ones attaches a debouncing
 * listener that forwards to onViewClicked. Those clickable views are also kept in fields of their
 * own so unbind can detach their listeners later. unbind clears the activity's fields and these
 * references and may run only once.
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

public class JyPsdActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a second unbind is detected.
   */
  private JyPsdActivity target;

  /**
   * This and the next four fields each hold a view with a click listener, so unbind can remove it.
   */
  private View view2131230837;

  private View view2131231392;

  private View view2131231214;

  private View view2131231215;

  private View view2131231222;

  public JyPsdActivity_ViewBinding(JyPsdActivity target) {
    // With no source view, lookups search the activity's whole window starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JyPsdActivity_ViewBinding(final JyPsdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // that drops one of these ids fails at bind time.
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_yhid = Utils.findRequiredViewAsType(source, R.id.tv_yhid, "field 'tv_yhid'", TextView.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    // Clickable views are found as plain View and then cast, so one reference serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    view2131230837 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, which keeps a double
    // tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onViewClicked'");
    target.tvHqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'", TextView.class);
    view2131231392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes, "field 'registerEyes' and method 'onViewClicked'");
    target.registerEyes = Utils.castView(view, R.id.register_eyes, "field 'registerEyes'", CheckBox.class);
    view2131231214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes2, "field 'registerEyes2' and method 'onViewClicked'");
    target.registerEyes2 = Utils.castView(view, R.id.register_eyes2, "field 'registerEyes2'", CheckBox.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout gets a listener too, so taps on empty space reach onViewClicked, which hides
    // the keyboard.
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    view2131231222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JyPsdActivity target = this.target;
    // Calling unbind twice fails here instead of with a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tel = null;
    target.tv_yhid = null;
    target.etYzm = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.btnLogin = null;
    target.tvHqyzm = null;
    target.registerEyes = null;
    target.registerEyes2 = null;
    target.root = null;

    // Each listener captures the activity, so removing it drops that reference from the view.
    view2131230837.setOnClickListener(null);
    view2131230837 = null;
    view2131231392.setOnClickListener(null);
    view2131231392 = null;
    view2131231214.setOnClickListener(null);
    view2131231214 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
    view2131231222.setOnClickListener(null);
    view2131231222 = null;
  }
}
