/*
 * Connects LoginActivity's @BindView fields and its click handler to the views of a layout;
 * ButterKnife.bind locates this class by the target's class name. The constructor looks up each
 * required view and assigns it to the target field. For the seven clickable views it also installs
 * a listener that forwards to onViewClicked, keeping each view in its own field. unbind reverses
 * all of this and may be called only once.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; clearing it marks the binding as used up.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * are nulled.
   */
  private View viewBtnLogin;
  private View viewTvXzzc;
  private View viewTvWjmm;
  private View viewTvHqyzm;
  private View viewTvYzmdl;
  private View viewRegisterEyes;
  private View viewRoot;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the source, for a target whose layout is the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type, so a layout without these views fails at bind time.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    View view;
    // Clickable views are found once and cast separately, so the same View both fills the field
    // and carries the listener. The description names the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzzc, "field 'tv_xzzc' and method 'onViewClicked'");
    target.tv_xzzc = Utils.castView(view, R.id.tv_xzzc, "field 'tv_xzzc'", TextView.class);
    viewTvXzzc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wjmm, "field 'tv_wjmm' and method 'onViewClicked'");
    target.tv_wjmm = Utils.castView(view, R.id.tv_wjmm, "field 'tv_wjmm'", TextView.class);
    viewTvWjmm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'tv_hqyzm' and method 'onViewClicked'");
    target.tv_hqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'tv_hqyzm'", TextView.class);
    viewTvHqyzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yzmdl, "field 'tv_yzmdl' and method 'onViewClicked'");
    target.tv_yzmdl = Utils.castView(view, R.id.tv_yzmdl, "field 'tv_yzmdl'", TextView.class);
    viewTvYzmdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_yzm and ll_pwd are only shown or hidden, so they get no listener.
    target.ll_yzm = Utils.findRequiredViewAsType(source, R.id.ll_yzm, "field 'll_yzm'", LinearLayout.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_eyes, "field 'registerEyes' and method 'onViewClicked'");
    // registerEyes is a CheckBox whose checked state has already flipped by the time onViewClicked
    // reads it.
    target.registerEyes = Utils.castView(view, R.id.register_eyes, "field 'registerEyes'", CheckBox.class);
    viewRegisterEyes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    viewRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etYzm = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tv_xzzc = null;
    target.tv_wjmm = null;
    target.tv_hqyzm = null;
    target.tv_yzmdl = null;
    target.ll_yzm = null;
    target.ll_pwd = null;
    target.registerEyes = null;
    target.root = null;

    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvXzzc.setOnClickListener(null);
    viewTvXzzc = null;
    viewTvWjmm.setOnClickListener(null);
    viewTvWjmm = null;
    viewTvHqyzm.setOnClickListener(null);
    viewTvHqyzm = null;
    viewTvYzmdl.setOnClickListener(null);
    viewTvYzmdl = null;
    viewRegisterEyes.setOnClickListener(null);
    viewRegisterEyes = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
  }
}
