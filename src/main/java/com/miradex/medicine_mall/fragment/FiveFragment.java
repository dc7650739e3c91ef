/*
 * Supplies the pager_five layout id to BaseFragment; initView is empty, so the layout's views are
 * not touched.
 */
package com.miradex.medicine_mall.fragment;

import android.view.View;

import com.miradex.medicine_mall.R;
import com.miradex.medicine_mall.base.BaseFragment;

public class FiveFragment extends BaseFragment {



    @Override
    public int setLayoutId() {
        return R.layout.pager_five;
    }




    @Override
    protected void initView(View view) {




    }
}
