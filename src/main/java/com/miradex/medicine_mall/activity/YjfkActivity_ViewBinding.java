/*
 * Connects YjfkActivity's tv_tj field and click handler to the layout. The constructor finds the
 * view, stores it on the target and attaches a debouncing listener that calls onViewClicked.
 * unbind clears the field and removes the listener.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class YjfkActivity_ViewBinding implements Unbinder {
    private YjfkActivity target;

    private View tvTjView;

    /**
     * Searches the window's decor view, so the content has to be set already.
     */
    public YjfkActivity_ViewBinding(YjfkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YjfkActivity_ViewBinding(final YjfkActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if tv_tj is missing or isn't a TextView.
        view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tv_tj' and method 'onViewClicked'");
        target.tv_tj = Utils.castView(view, R.id.tv_tj, "field 'tv_tj'", TextView.class);
        // Kept so that unbind can detach the listener.
        tvTjView = view;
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
        YjfkActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_tj = null;

        tvTjView.setOnClickListener(null);
        tvTjView = null;
    }
}
