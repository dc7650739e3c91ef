/*
 * Wires the name-edit screen's back icon, text field, title and right-hand button to the activity,
 * sending both clicks to its onViewClicked. unbind clears the fields and removes the two listeners
 * so neither listener keeps referring to the activity.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miradex.medicine_mall.R;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    private UpdateNameActivity target;

    /**
     * The two clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f08011b;
    private View view7f0802c5;

    public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onViewClicked'");
        target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
        view7f08011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view7f0802c5 = view;
        // ButterKnife's debouncing listener ignores a click that follows another too closely, so a
        // quick double tap on save does not call syncUserInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateNameActivity target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_left = null;
        target.et_name = null;
        target.tv_title = null;

        view7f08011b.setOnClickListener(null);
        view7f08011b = null;
        view7f0802c5.setOnClickListener(null);
        view7f0802c5 = null;
    }
}
