/*
 * Shows the privacy-policy screen from a static layout and makes no requests. The title bar uses a
 * white back icon and white title text on the c_4A8DFF background. The status bar is set to the
 * same color so the two read as one band.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

public class YszcActivity extends BaseNetActivity {
    private ImmersiveStatusBar immersiveStatusBar;


    private Unbinder binder;


    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back_white);
        initTitleBar("隐私政策");
        // The title text and title bar colors are set after initTitleBar, on the base class views.
        mTitleMiddle.setTextColor(getResources().getColor(R.color.ffffff));
        mTitleAll.setBackgroundColor(getResources().getColor(R.color.c_4A8DFF));
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.yszc, null);
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        // Passing false here, with true in the other screens, matches the light title text on the
        // colored bar.
        immersiveStatusBar.setStatusTextAndIconColor(false);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.c_4A8DFF));
    }

    @Override
    protected void onDestroy() {
        // Called before the unbind, matching YezsActivity's teardown order.
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroy();
    }
}
