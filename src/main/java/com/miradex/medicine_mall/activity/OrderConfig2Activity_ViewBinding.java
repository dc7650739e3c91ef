/*
 * Connects OrderConfig2Activity to its layout. The constructor finds 28 views under a root view
 * and assigns them to the activity's fields, then gives each view listed in CLICKS one shared
 * listener that calls onViewClicked. unbind clears those same fields, detaches the listener and
 * drops the target, after which the binding is spent. The constructor and unbind must list the
 * same fields, or a view reference outlives unbind.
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

/**
 * Binds OrderConfig2Activity's views into its fields and sends clicks on the nine views of its
 * OnClick list to onViewClicked. unbind undoes both.
 */
public class OrderConfig2Activity_ViewBinding implements Unbinder {
    /**
     * Ids of the views that route clicks to onViewClicked. clicked holds the found views at the
     * same indexes, so its length follows this array. Every id added here must exist in the
     * layout, or the constructor throws.
     */
    private static final int[] CLICKS = {R.id.ll_zt, R.id.ll_kd, R.id.tv_jian, R.id.tv_jia, R.id.tv_tj,
            R.id.ll_zfb, R.id.ll_wx, R.id.ll_zhye, R.id.ll_dz};

    /**
     * unbind sets this to null and uses null to spot a second call.
     */
    private OrderConfig2Activity target;
    /**
     * Keeps the click views so unbind can remove their listener without searching the layout
     * again.
     */
    private final View[] clicked = new View[CLICKS.length];

    /**
     * Binds against the activity's whole window, so the layout must already be set on it when this
     * runs.
     */
    public OrderConfig2Activity_ViewBinding(OrderConfig2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType throws if no view with the id exists under source or the view is
     * not of the named class. The quoted string names the field in that error.
     */
    public OrderConfig2Activity_ViewBinding(final OrderConfig2Activity target, View source) {
        this.target = target;
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
        target.ll_dz = Utils.findRequiredViewAsType(source, R.id.ll_dz, "field 'll_dz'", LinearLayout.class);
        target.ll_yes_address = Utils.findRequiredViewAsType(source, R.id.ll_yes_address, "field 'll_yes_address'", LinearLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_ssq = Utils.findRequiredViewAsType(source, R.id.tv_ssq, "field 'tv_ssq'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_no_address = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tv_no_address'", TextView.class);
        target.iv_zt = Utils.findRequiredViewAsType(source, R.id.iv_zt, "field 'iv_zt'", ImageView.class);
        target.iv_kd = Utils.findRequiredViewAsType(source, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
        target.ll_zt = Utils.findRequiredViewAsType(source, R.id.ll_zt, "field 'll_zt'", LinearLayout.class);
        target.ll_kd = Utils.findRequiredViewAsType(source, R.id.ll_kd, "field 'll_kd'", LinearLayout.class);
        target.tv_jian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tv_jian'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_jia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tv_jia'", TextView.class);
        target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
        target.iv_zfb = Utils.findRequiredViewAsType(source, R.id.iv_zfb, "field 'iv_zfb'", ImageView.class);
        target.iv_wx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'iv_wx'", ImageView.class);
        target.iv_yue = Utils.findRequiredViewAsType(source, R.id.iv_yue, "field 'iv_yue'", ImageView.class);
        target.ll_zfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
        target.ll_wx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
        target.ll_zhye = Utils.findRequiredViewAsType(source, R.id.ll_zhye, "field 'll_zhye'", LinearLayout.class);
        target.tv_tj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tv_tj'", TextView.class);
        target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);

        // One listener serves all nine views. DebouncingOnClickListener ignores further clicks
        // until the current one has been handled and re-enabled on the main thread, so a quick
        // double tap fires once.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The view is passed through so onViewClicked can tell which of the nine ids was
                // tapped.
                target.onViewClicked(v);
            }
        };
        // Several click ids are also bound fields, such as ll_zt and tv_jian. The lookup here
        // finds the same view objects again.
        for (int i = 0; i < CLICKS.length; i++) {
            clicked[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onViewClicked'");
            clicked[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        OrderConfig2Activity target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding keeps no reference to the activity once unbind returns.
        this.target = null;

        // Any activity code that reads these fields after unbind gets null.
        target.iv1 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv8 = null;
        target.ll_dz = null;
        target.ll_yes_address = null;
        target.tv_name = null;
        target.tv_ssq = null;
        target.tv_address = null;
        target.tv_no_address = null;
        target.iv_zt = null;
        target.iv_kd = null;
        target.ll_zt = null;
        target.ll_kd = null;
        target.tv_jian = null;
        target.tv_num = null;
        target.tv_jia = null;
        target.ll_num = null;
        target.iv_zfb = null;
        target.iv_wx = null;
        target.iv_yue = null;
        target.ll_zfb = null;
        target.ll_wx = null;
        target.ll_zhye = null;
        target.tv_tj = null;
        target.ll_hj = null;

        // Removes the shared listener so the views stop calling into the activity, then drops them
        // from clicked.
        for (int i = 0; i < clicked.length; i++) {
            clicked[i].setOnClickListener(null);
            clicked[i] = null;
        }
    }
}
