/*
 * Holds the fragment list and the manager that PullToNextLayout uses to add each fragment to its
 * own page container; the layout reads the count, fetches fragments by index and begins its
 * transactions on this manager.
 */
package com.jalsalia.vshhc.base.widget.PullToNext;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * The pages of a PullToNextLayout: one fragment a page, added through the given manager.
 */
public class PullToNextAdapter {
    private final FragmentManager fragmentManager;
    private final List<Fragment> fragments;

    public PullToNextAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    public int getCount() {
        // A null list counts as zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }
}
