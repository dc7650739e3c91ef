/*
 * Binds OrderConfigActivity's view fields to views looked up by id under a source view, and routes
 * clicks on nine of those views to the activity's single onViewClicked(View) handler. The
 * one-argument constructor uses the activity's window decor view as the source, so the activity's
 * layout must already be in place when it is called. Views that get a click listener are also kept
 * in private fields so that unbind can detach those listeners. unbind clears every bound activity
 * field and listener and works once; a second call throws IllegalStateException.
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

public class OrderConfigActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null target marks the bindings as already cleared.
     */
    private OrderConfigActivity target;

    /**
     * These nine fields hold only the views that got a click listener and are read only by unbind;
     * views bound without a listener are not kept here.
     */
    private View view7f080160;
    private View view7f08018b;
    private View view7f080156;
    private View view7f0802a7;
    private View view7f0802a6;
    private View view7f080188;
    private View view7f08017b;
    private View view7f0802d1;
    private View view7f08018a;

    public OrderConfigActivity_ViewBinding(OrderConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfigActivity_ViewBinding(final OrderConfigActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is bound in two steps: findRequiredView fails with an exception
        // whose message uses the description string if the id is absent, then castView checks that
        // the view is a LinearLayout or TextView before the field is assigned.
        view = Utils.findRequiredView(source, R.id.ll_kd, "field 'll_kd' and method 'onViewClicked'");
        target.ll_kd = Utils.castView(view, R.id.ll_kd, "field 'll_kd'", LinearLayout.class);
        view7f080160 = view;
        // DebouncingOnClickListener ignores a tap that arrives before clicks are re-enabled after
        // the previous one, so rapid double taps on these views reach the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same method, so the activity must tell the views
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType do the lookup and the type check in one call,
        // get no listener, and are not kept for unbind.
        target.iv_kd = Utils.findRequiredViewAsType(source, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_zt, "field 'll_zt' and method 'onViewClicked'");
        target.ll_zt = Utils.castView(view, R.id.ll_zt, "field 'll_zt'", LinearLayout.class);
        view7f08018b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_dz, "field 'll_dz' and method 'onViewClicked'");
        target.ll_dz = Utils.castView(view, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
        view7f080156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
        target.ll_yes_address = Utils.findRequiredViewAsType(source, R.id.ll_yes_address, "field 'll_yes_address'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        // tv_jian and tv_jia get listeners while tv_num between them is bound only as a field, so
        // only the two outer views are clickable here.
        view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tv_jian' and method 'onViewClicked'");
        target.tv_jian = Utils.castView(view, R.id.tv_jian, "field 'tv_jian'", TextView.class);
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'onViewClicked'");
        target.tv_jia = Utils.castView(view, R.id.tv_jia, "field 'tv_jia'", TextView.class);
        view7f0802a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'onViewClicked'");
        target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
        view7f080188 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onViewClicked'");
        target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
        view7f08017b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
        // tv_tj gets the same listener and shared handler as the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_tj, "field 'tv_tj' and method 'onViewClicked'");
        target.tv_tj = Utils.castView(view, R.id.tv_tj, "field 'tv_tj'", TextView.class);
        view7f0802d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhye, "field 'll_zhye' and method 'onViewClicked'");
        target.ll_zhye = Utils.castView(view, R.id.ll_zhye, "field 'll_zhye'", LinearLayout.class);
        view7f08018a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last four fields are bound without listeners; a missing id here still aborts
        // construction, after the earlier listeners have already been set.
        target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
        target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before any clearing, so the check
        // above makes a repeated unbind fail instead of clearing twice.
        OrderConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each activity field set in the constructor is nulled, so the activity keeps no reference
        // to these views after unbind.
        target.ll_kd = null;
        target.iv_kd = null;
        target.ll_zt = null;
        target.iv_zt = null;
        target.ll_dz = null;
        target.tv_no_address = null;
        target.ll_yes_address = null;
        target.tv_name = null;
        target.tv_ssq = null;
        target.tv_address = null;
        target.iv1 = null;
        target.tv1 = null;
        target.tv3 = null;
        target.tv8 = null;
        target.tv_jian = null;
        target.tv_num = null;
        target.tv_jia = null;
        target.ll_zfb = null;
        target.iv_zfb = null;
        target.ll_wx = null;
        target.iv_wx = null;
        target.tv_tj = null;
        target.ll_zhye = null;
        target.ll_num = null;
        target.ll_hj = null;
        target.tv4 = null;
        target.tv2 = null;

        // Each anonymous listener captures target, so removing the listeners drops the views'
        // references to the activity as well.
        view7f080160.setOnClickListener(null);
        view7f080160 = null;
        view7f08018b.setOnClickListener(null);
        view7f08018b = null;
        view7f080156.setOnClickListener(null);
        view7f080156 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
        view7f0802a6.setOnClickListener(null);
        view7f0802a6 = null;
        view7f080188.setOnClickListener(null);
        view7f080188 = null;
        view7f08017b.setOnClickListener(null);
        view7f08017b = null;
        view7f0802d1.setOnClickListener(null);
        view7f0802d1 = null;
        view7f08018a.setOnClickListener(null);
        view7f08018a = null;
    }
}
