/*
 * Supplies titled fragment pages to a view pager from two parallel lists, one of fragments and one
 * of titles, which addFragment keeps in step.
 */
package com.miradex.medicine_mall.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.miradex.medicine_mall.base.BaseFragment;

import java.util.ArrayList;

public class OrderListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Both lists are static, so all instances share them. Call clearFragmentTitles before filling
     * a new adapter, or pages added for an earlier adapter stay and appear again.
     */
    public final static ArrayList<Fragment> mFragments = new ArrayList<>();
    public final static ArrayList<String> mFragmentTitles = new ArrayList<>();

    public static void clearFragmentTitles() {
        mFragments.clear();
        mFragmentTitles.clear();
    }

    public ArrayList<Fragment>getFragments(){
        return mFragments;
    }

    public OrderListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(BaseFragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A title lines up with its fragment only while entries are added through addFragment.
        return mFragmentTitles.get(position);
    }
}
