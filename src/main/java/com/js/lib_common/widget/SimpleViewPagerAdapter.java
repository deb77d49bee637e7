/*
 * Feeds a ViewPager with fragments built by a caller-supplied factory that decides both the page
 * count and the fragment for each index. It also records the fragment the pager last marked as
 * primary, so callers can reach the visible page through getCurrentFragment.
 */
package com.js.lib_common.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 简单的ViewPagerAdapter    数据模型为{@link Fragment}
 */
public class SimpleViewPagerAdapter extends FragmentPagerAdapter {
    private FragmentFactory mFactory;

    private Fragment mCurrentFragment;

    public SimpleViewPagerAdapter(FragmentManager fm, FragmentFactory factory) {
        super(fm);
        this.mFactory = factory;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a new fragment here only when none exists yet for that
        // position.
        return mFactory.createFragment(position);
    }

    @Override
    public int getCount() {
        return mFactory.getCount();
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Keeps the object the pager reports as current; it stays null until the pager first sets
        // a primary item.
        if (mCurrentFragment != object) {
            mCurrentFragment = (Fragment) object;
        }
        super.setPrimaryItem(container, position, object);
    }

    public interface FragmentFactory {
        Fragment createFragment(int index);

        int getCount();
    }

}
