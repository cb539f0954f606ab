package com.telvavex.hbb.android.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<T> fragments = new ArrayList<>();

    /**
     * The list passed in is kept, not copied, so later changes by the caller show up in the pager.
     */
    public SimpleFragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public T getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Clears the manager's fragment list, runs once per old item, then swaps the data and notifies
     * the pager.
     */
    public void swapData(List<T> fragments) {
        for (T frag : this.fragments) {
            fragmentManager.getFragments().clear();
        }
        // A null list empties the current list in place instead of storing null.
        if (fragments == null) {
            this.fragments.clear();
        } else {
            this.fragments = fragments;
        }
        notifyDataSetChanged();
    }

}
