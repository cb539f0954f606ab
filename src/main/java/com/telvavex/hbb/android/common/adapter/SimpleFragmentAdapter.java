/*
 * Pager adapter over a list of fragments that it holds by reference. swapData removes the old
 * fragments from the manager before it replaces the list and refreshes the pager.
 */
package com.telvavex.hbb.android.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<T> fragments = new ArrayList<>();

    public SimpleFragmentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public T getItem(int position) {
        // Position must be within 0 to getCount()-1; otherwise the list's get throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Removes the old items from the fragment manager, then swaps the data and notifies
     * the pager.
     */
    public void swapData(List<T> fragments) {
        if (!this.fragments.isEmpty()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (T frag : this.fragments) {
                transaction.remove(frag);
            }
            // commitAllowingStateLoss lets the removal go through even after the host's state was
            // saved. executePendingTransactions runs it at once, so the old fragments are gone
            // before the pager refreshes.
            transaction.commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        if (fragments == null) {
            // A null argument empties the current list in place, which also empties the list the
            // caller handed in earlier.
            this.fragments.clear();
        } else {
            this.fragments = fragments;
        }
        notifyDataSetChanged();
    }

}
