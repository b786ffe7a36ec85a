/*
 * Supplies a two-page ViewPager2: page 0 is always the fragment instance passed to the
 * constructor, and page 1 is a new SecondFragment each time the pager asks for it.
 */
package com.sytezo.browser.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sytezo.browser.fragment.SecondFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private Fragment firstFragment;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, Fragment fragment) {
        super(fragmentActivity);
        firstFragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return firstFragment;
        }
        return new SecondFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
