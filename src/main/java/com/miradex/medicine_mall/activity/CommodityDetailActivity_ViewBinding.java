/*
 * Connects CommodityDetailActivity's fields to views found under a root view. The constructor
 * looks up each required id and casts it into the activity's field. It sends clicks on tv_ljgm,
 * ll_ljgm and ll_ljgm2 to the single onViewClicked handler, passing the clicked view so the
 * handler can tell them apart. Those three views are also kept in private fields so that unbind
 * can later remove their listeners as well as null the activity's fields.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; it going null is what makes a second unbind fail.
     */
    private CommodityDetailActivity target;

    private View view7f0802ac;
    private View view7f080163;
    private View view7f080164;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs or the required lookups will fail.
     */
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        // For clickable views, lookup and cast are separate steps so the raw View can be kept for
        // unbind and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_ljgm, "field 'tv_ljgm' and method 'onViewClicked'");
        target.tv_ljgm = Utils.castView(view, R.id.tv_ljgm, "field 'tv_ljgm'", TextView.class);
        view7f0802ac = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, and each of the three listeners
        // forwards the clicked view to the same activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_vip_money = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tv_vip_money'", TextView.class);
        target.tv_fg_money = Utils.findRequiredViewAsType(source, R.id.tv_fg_money, "field 'tv_fg_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ljgm, "field 'll_ljgm' and method 'onViewClicked'");
        target.ll_ljgm = Utils.castView(view, R.id.ll_ljgm, "field 'll_ljgm'", LinearLayout.class);
        view7f080163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ljgm2, "field 'll_ljgm2' and method 'onViewClicked'");
        target.ll_ljgm2 = Utils.castView(view, R.id.ll_ljgm2, "field 'll_ljgm2'", LinearLayout.class);
        view7f080164 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_no_shop = Utils.findRequiredViewAsType(source, R.id.ll_no_shop, "field 'll_no_shop'", LinearLayout.class);
        target.tv_shop_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tv_shop_price'", TextView.class);
        target.ll_no_shop_price = Utils.findRequiredViewAsType(source, R.id.ll_no_shop_price, "field 'll_no_shop_price'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommodityDetailActivity target = this.target;
        // The target is read and cleared before anything else, so a repeated unbind throws instead
        // of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.tv3 = null;
        target.tv2 = null;
        target.webView = null;
        target.banner = null;
        target.myScrollView = null;
        target.tv_ljgm = null;
        target.tv_vip_money = null;
        target.tv_fg_money = null;
        target.ll_ljgm = null;
        target.ll_ljgm2 = null;
        target.ll_no_shop = null;
        target.tv_shop_price = null;
        target.ll_no_shop_price = null;

        // Removing the listeners drops the views' references to the anonymous listeners, each of
        // which captured the activity.
        view7f0802ac.setOnClickListener(null);
        view7f0802ac = null;
        view7f080163.setOnClickListener(null);
        view7f080163 = null;
        view7f080164.setOnClickListener(null);
        view7f080164 = null;
    }
}
