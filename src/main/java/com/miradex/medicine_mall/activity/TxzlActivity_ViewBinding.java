/*
 * Connects four views in the activity's layout to the activity's fields, looking each up by id
 * under a root view and failing at once if one is missing or of the wrong type. unbind later
 * clears those fields so the activity no longer holds the views.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.view.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TxzlActivity_ViewBinding implements Unbinder {
    private TxzlActivity target;

    public TxzlActivity_ViewBinding(TxzlActivity target) {
        // With no root given, the lookup runs over the whole window, so the layout must already be
        // set on it.
        this(target, target.getWindow().getDecorView());
    }

    public TxzlActivity_ViewBinding(TxzlActivity target, View source) {
        this.target = target;

        target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myScrollView, "field 'myScrollView'", MyScrollView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TxzlActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myScrollView = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.ll_nodata = null;
    }
}
