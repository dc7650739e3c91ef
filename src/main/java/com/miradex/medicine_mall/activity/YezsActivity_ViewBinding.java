/*
 * Connects YezsActivity's fields and click handler to the views in a layout. The constructor looks
 * up each required view, stores it on the target, and attaches a debouncing listener that passes
 * clicks to onViewClicked. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind then clears the target's fields.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class YezsActivity_ViewBinding implements Unbinder {
    private YezsActivity target;

    private View btnLoginView;
    private View rootView;

    /**
     * Uses the window's decor view as the search root, so the layout must already be set on the
     * window.
     */
    public YezsActivity_ViewBinding(YezsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YezsActivity_ViewBinding(final YezsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description when the id is missing or has a
        // different view type.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.etTel, "field 'etTel'", EditText.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", TextView.class);
        // Kept only so that unbind can remove this listener later.
        btnLoginView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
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
    }

    /**
     * {@inheritDoc}
     * <p>
     * Unbinds the view injections from the target
     */
    @Override
    public void unbind() {
        YezsActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etTel = null;
        target.etMoney = null;
        target.btnLogin = null;
        target.root = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        rootView.setOnClickListener(null);
        rootView = null;
    }
}
