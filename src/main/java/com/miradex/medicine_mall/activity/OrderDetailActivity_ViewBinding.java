/*
 * Connects OrderDetailActivity's @BindView fields and its @OnClick method to views in a given
 * source view, and undoes it all in unbind. The constructor looks up each required view by id and
 * assigns it to the activity's field. The three clickable views also get a listener that forwards
 * to onViewClicked, and their references are kept so unbind can detach those listeners after
 * nulling every field.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind clears it and uses that to detect a second call.
     */
    private OrderDetailActivity target;

    /**
     * Held only so unbind can remove the click listeners from tv9, tv10 and tv11.
     */
    private View view7f080283;
    private View view7f08027a;
    private View view7f08027b;

    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Binds against the window's decor view; OrderDetailActivity instead passes its inflated
        // view to the two-argument form.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type raises an exception whose message names the
        // field, so layout and field declarations must stay in step.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        // The view is found and cast in separate steps because the same instance is also stored
        // and given a click listener.
        view = Utils.findRequiredView(source, R.id.tv9, "field 'tv9' and method 'onViewClicked'");
        target.tv9 = Utils.castView(view, R.id.tv9, "field 'tv9'", TextView.class);
        view7f080283 = view;
        // Each of the three listeners calls the same onViewClicked, which tells them apart by view
        // id. DebouncingOnClickListener wraps the clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv10, "field 'tv10' and method 'onViewClicked'");
        target.tv10 = Utils.castView(view, R.id.tv10, "field 'tv10'", TextView.class);
        view7f08027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv11, "field 'tv11' and method 'onViewClicked'");
        target.tv11 = Utils.castView(view, R.id.tv11, "field 'tv11'", TextView.class);
        view7f08027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        target.tv_psfs = Utils.findRequiredViewAsType(source, R.id.tv_psfs, "field 'tv_psfs'", TextView.class);
        target.tv_ddhm = Utils.findRequiredViewAsType(source, R.id.tv_ddhm, "field 'tv_ddhm'", TextView.class);
        target.tv_xdsj = Utils.findRequiredViewAsType(source, R.id.tv_xdsj, "field 'tv_xdsj'", TextView.class);
        target.tv_zfsf = Utils.findRequiredViewAsType(source, R.id.tv_zfsf, "field 'tv_zfsf'", TextView.class);
        target.tv_kdgs = Utils.findRequiredViewAsType(source, R.id.tv_kdgs, "field 'tv_kdgs'", TextView.class);
        target.tv_kddh = Utils.findRequiredViewAsType(source, R.id.tv_kddh, "field 'tv_kddh'", TextView.class);
        target.ll_kddh = Utils.findRequiredViewAsType(source, R.id.ll_kddh, "field 'll_kddh'", LinearLayout.class);
        target.ll_kdgs = Utils.findRequiredViewAsType(source, R.id.ll_kdgs, "field 'll_kdgs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // Calling unbind a second time fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding views after unbind.
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv5 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.iv1 = null;
        target.ll_btn = null;
        target.tv_psfs = null;
        target.tv_ddhm = null;
        target.tv_xdsj = null;
        target.tv_zfsf = null;
        target.tv_kdgs = null;
        target.tv_kddh = null;
        target.ll_kddh = null;
        target.ll_kdgs = null;

        // Clearing the listeners removes the views' references back to the target activity.
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
        view7f08027a.setOnClickListener(null);
        view7f08027a = null;
        view7f08027b.setOnClickListener(null);
        view7f08027b = null;
    }
}
