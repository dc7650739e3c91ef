/*
 * Builds one equal-width TextView tab per title and keeps the tabs and a ViewPager in step both
 * ways: a tap moves the pager, and the pager's page-change callback recolors the tabs, so swipes
 * and taps end with the same highlight.
 */
package com.miradex.medicine_mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * ViewPager 上方的标签栏：点标签翻页，翻页时高亮对应标签
 */
public class SlidingTabLayout extends LinearLayout {
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 调用方已给 ViewPager 设好 adapter，这里只按标题建标签
     */
    public void setViewPager(ViewPager viewPager, String[] titles, FragmentActivity activity, ArrayList<Fragment> fragments) {
        // Clears the tabs of a previous call, so a second call with new titles does not append to
        // the old ones.
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                // Tapping the tab that is already shown reports a reselect and leaves the pager
                // alone.
                if (viewPager.getCurrentItem() == position) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    viewPager.setCurrentItem(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            // Zero width with weight 1 splits the bar equally: with three titles each tab gets a
            // third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // The pager fires no page-selected event for the page it already shows, so the first
        // highlight is set here.
        select(viewPager.getCurrentItem());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFF4A8DFF : 0xFF666666);
        }
    }
}
