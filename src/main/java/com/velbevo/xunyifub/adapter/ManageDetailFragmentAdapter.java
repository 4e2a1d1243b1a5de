/*
 * Titles the managed merchant pager's pages from a fixed array, while MainFragmentAdapter supplies
 * the pages and their count.
 */
package com.velbevo.xunyifub.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Managed merchant pages: merchant info, then its terminals.
 */
public class ManageDetailFragmentAdapter extends MainFragmentAdapter {

    /**
     * Index i titles page i, so the fragment list must hold at most two pages, merchant first and
     * terminals second.
     */
    private static final String[] TITLES = {"商户信息", "终端信息"};

    public ManageDetailFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
