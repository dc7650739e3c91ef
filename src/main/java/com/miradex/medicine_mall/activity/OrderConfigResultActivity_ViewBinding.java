/*
 * Binds OrderConfigResultActivity's tv1 and tv2 fields and sends taps on both views to its
 * onViewClicked(View). The one-argument constructor searches the window decor view, so the layout
 * must be in place first. unbind nulls both fields, removes the two listeners and throws
 * IllegalStateException if called a second time.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class OrderConfigResultActivity_ViewBinding implements Unbinder {
    private OrderConfigResultActivity target;

    /**
     * Kept only so that unbind can remove the listeners from these two views.
     */
    private View view7f080279;
    private View view7f08027c;

    public OrderConfigResultActivity_ViewBinding(OrderConfigResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfigResultActivity_ViewBinding(final OrderConfigResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
        view7f080279 = view;
        // The listener is debounced, and both views share one handler that switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
        view7f08027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfigResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw.
        this.target = null;

        target.tv1 = null;
        target.tv2 = null;

        // The listeners capture the activity, so clearing them drops the views' hold on it.
        view7f080279.setOnClickListener(null);
        view7f080279 = null;
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
    }
}
