/*
 * Connects RegistActivity's @BindView fields and its single click handler to views found under a
 * source view, and later undoes that. The constructor looks up fourteen views by id and assigns
 * them to the target. Nine of them also get a listener that forwards to onViewClicked, and those
 * nine are kept in this object's own fields. unbind clears the target's fields and detaches those
 * listeners, and it may run only once after construction.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null doubles as the already-cleared flag.
   */
  private RegistActivity target;

  /**
   * Only the nine clickable views are stored here, so unbind can remove their listeners.
   */
  private View btnLoginView;

  private View registerEyesView;

  private View registerEyes2View;

  private View rootView;

  private View tvHqyzmView;

  private View tvXyView;

  private View tvXy2View;

  private View ivXyView;

  private View tvYxzcView;

  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the whole window's decor view as the search root; RegistActivity itself binds through
    // ButterKnife.bind(this, view), which uses the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the view is not an EditText; the quoted text
    // names the field in that message.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
    target.etYqm = Utils.findRequiredViewAsType(source, R.id.etYqm, "field 'etYqm'", EditText.class);
    // Lookup and cast are split so the untyped view can be saved in btnLoginView and given a
    // listener as well as stored in the typed field.
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick; every listener here
    // calls the same onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes, "field 'registerEyes' and method 'onViewClicked'");
    target.registerEyes = Utils.castView(view, R.id.register_eyes, "field 'registerEyes'", CheckBox.class);
    registerEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_eyes2, "field 'registerEyes2' and method 'onViewClicked'");
    target.registerEyes2 = Utils.castView(view, R.id.register_eyes2, "field 'registerEyes2'", CheckBox.class);
    registerEyes2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", LinearLayout.class);
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etYzm is looked up with no listener, like the other text fields.
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onViewClicked'");
    target.tvHqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'", TextView.class);
    tvHqyzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy_2, "field 'tv_xy_2' and method 'onViewClicked'");
    target.tv_xy_2 = Utils.castView(view, R.id.tv_xy_2, "field 'tv_xy_2'", TextView.class);
    tvXy2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_xy, "field 'iv_xy' and method 'onViewClicked'");
    target.iv_xy = Utils.castView(view, R.id.iv_xy, "field 'iv_xy'", ImageView.class);
    ivXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yxzc, "field 'tv_yxzc' and method 'onViewClicked'");
    target.tv_yxzc = Utils.castView(view, R.id.tv_yxzc, "field 'tv_yxzc'", TextView.class);
    tvYxzcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any activity code that still touches
    // them would fail.
    target.etTel = null;
    target.etPwd = null;
    target.etPwd2 = null;
    target.etYqm = null;
    target.btnLogin = null;
    target.registerEyes = null;
    target.registerEyes2 = null;
    target.root = null;
    target.etYzm = null;
    target.tvHqyzm = null;
    target.tv_xy = null;
    target.tv_xy_2 = null;
    target.iv_xy = null;
    target.tv_yxzc = null;

    // Removing each listener drops the anonymous listener's hold on the activity, then the stored
    // view is released.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    registerEyesView.setOnClickListener(null);
    registerEyesView = null;
    registerEyes2View.setOnClickListener(null);
    registerEyes2View = null;
    rootView.setOnClickListener(null);
    rootView = null;
    tvHqyzmView.setOnClickListener(null);
    tvHqyzmView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvXy2View.setOnClickListener(null);
    tvXy2View = null;
    ivXyView.setOnClickListener(null);
    ivXyView = null;
    tvYxzcView.setOnClickListener(null);
    tvYxzcView = null;
  }
}
