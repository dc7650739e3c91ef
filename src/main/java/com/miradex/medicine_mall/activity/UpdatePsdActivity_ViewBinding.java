/*
 * Binds the password screen's phone text, code field, two password fields, submit and code
 * buttons, two show-password checkboxes and root layout to the activity's fields, and sends all
 * five clickable views to onViewClicked. unbind reverses this: it clears the nine fields, detaches
 * the five listeners, and refuses to run a second time.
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

public class UpdatePsdActivity_ViewBinding implements Unbinder {
    private UpdatePsdActivity target;

    /**
     * The five clickable views, kept only so unbind can remove their listeners.
     */
    private View view7f080075;
    private View view7f0802a0;
    private View view7f0801ee;
    private View view7f0801ef;
    private View view7f0801f6;

    public UpdatePsdActivity_ViewBinding(UpdatePsdActivity target) {
        // This form searches the whole window; the activity instead binds to its inflated content
        // view, which goes through the two-argument form.
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePsdActivity_ViewBinding(final UpdatePsdActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so a layout change shows up at bind time.
        target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
        target.etYzm = Utils.findRequiredViewAsType(source, R.id.etYzm, "field 'etYzm'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.etPwd2, "field 'etPwd2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        view7f080075 = view;
        // A debouncing listener drops a click that follows another too closely, so a double tap on
        // submit does not reach resetPassword twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hqyzm, "field 'tvHqyzm' and method 'onViewClicked'");
        target.tvHqyzm = Utils.castView(view, R.id.tv_hqyzm, "field 'tvHqyzm'", TextView.class);
        view7f0802a0 = view;
        // The same debouncing keeps a double tap on the code button from sending two code
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The checkbox toggles its own checked state; this listener only tells the activity to
        // update the password field's display.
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
        UpdatePsdActivity target = this.target;
        // target is cleared before the fields, so a second call fails here instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_tel = null;
        target.etYzm = null;
        target.etPwd = null;
        target.etPwd2 = null;
        target.btnLogin = null;
        target.tvHqyzm = null;
        target.registerEyes = null;
        target.registerEyes2 = null;
        target.root = null;

        // Listeners are removed so the views no longer refer to the activity through them.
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
