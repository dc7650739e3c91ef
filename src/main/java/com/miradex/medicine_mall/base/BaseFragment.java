/*
 * Gives fragments a shared lifecycle. onCreateView inflates setLayoutId, hands the root to
 * initView and then binds ButterKnife views, and initData runs later from onActivityCreated. The
 * status bar is managed only after isTitleBar(true, ...), which is re-initialized when the
 * fragment is shown again and destroyed in onDestroy. Views are unbound in onDestroyView.
 */
package com.miradex.medicine_mall.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;

public abstract class BaseFragment extends Fragment {
    private Unbinder binder;
    public Activity mActivity;
    public ImmersionBar mImmersionBar ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captures the host activity in onCreate, so mActivity reflects the activity attached at
        // that moment.
        mActivity=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(setLayoutId(), container, false);
        // initView runs before ButterKnife.bind, so ButterKnife fields are still unset inside it
        // and subclasses must look views up through mainView.
        initView(mainView);
        binder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    protected abstract void initView(View mainView);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the view is created and bound, making it the point where subclasses can use
        // bound views.
        initData();
    }

    /**
     * 初始化StatusBar
     * true:自动设置状态栏颜色并修改状态栏字体黑色
     */
    public void isTitleBar(boolean isDark, View titleBar) {
        // When isDark is false, no immersion bar is created, so the null checks in onHiddenChanged
        // and onDestroy skip it.
        if (isDark) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.titleBarMarginTop(titleBar)
                    .statusBarDarkFont(true, 0.2f).init();
        }
    }


    /**
     * 重新显示时重新初始化状态栏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-initializing only when the fragment becomes visible restores its status-bar settings
        // after another fragment may have changed them.
        if (!hidden) {
            if (mImmersionBar != null)
                mImmersionBar.init();
        }
    }

    @Override
    public void onDestroyView() {
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroyView();
    }


    public abstract int setLayoutId();


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public void initData() {
    }


}
