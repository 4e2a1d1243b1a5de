/*
 * Titles the merchant detail pager's pages from a fixed array, while MainFragmentAdapter supplies
 * the pages and their count.
 */
package com.velbevo.xunyifub.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Merchant detail pages in the order info, photos, fees.
 */
public class BusinessDetailFragmentAdapter extends MainFragmentAdapter {

    /**
     * Index i titles page i, so the fragment list must hold at most three pages in this order; a
     * fourth page would index past the array.
     */
    private static final String[] TITLES = {"基本信息", "照片信息", "费率信息"};

    public BusinessDetailFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
