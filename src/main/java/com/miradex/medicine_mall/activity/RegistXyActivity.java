/*
 * Shows the static R.layout.regist_xy content under a title bar styled like the registration
 * screen, and in onDestroy runs the same focused-view fix and unbind as RegistActivity.
 */
package com.miradex.medicine_mall.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseNetActivity;
import com.miradex.medicine_mall.httpUtils.config.InputMethodManagerUtil;
import com.miradex.medicine_mall.util.ImmersiveStatusBar;

public class RegistXyActivity extends BaseNetActivity {
    private Unbinder binder;
    private ImmersiveStatusBar immersiveStatusBar;

    @Override
    public void initTitle() {
        initLeftBar(R.mipmap.back_white);
        initTitleBar("注册协议");
        mTitleMiddle.setTextColor(getResources().getColor(R.color.ffffff));
        mTitleAll.setBackgroundColor(getResources().getColor(R.color.c_4A8DFF));
    }

    @Override
    public void addView() {
        View view = View.inflate(this, R.layout.regist_xy, null);
        // Keeps the Unbinder so onDestroy can release the binding.
        binder = ButterKnife.bind(this, view);
        mFrameContent.addView(view);
        immersiveStatusBar = new ImmersiveStatusBar(this);
        immersiveStatusBar.setStatusTextAndIconColor(false);
        immersiveStatusBar.setColorBar(getResources().getColor(R.color.c_4A8DFF));
    }


    @Override
    protected void onDestroy() {
        // Applies the input-method fix, then unbinds, and only then calls the base class's
        // onDestroy.
        InputMethodManagerUtil.fixFocusedViewLeak(getApplication());
        if (binder != null) binder.unbind();
        super.onDestroy();
    }
}
