package com.velbevo.xunyifub.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Merchant search pages by review state: type 1 in review (read-only), type 2 rejected (resubmit),
 * type 3 approved (products open).
 */
public class AllSearchFragmentAdapter extends MainFragmentAdapter {

    private static final String[] TITLES = {"审核中", "审核驳回", "审核通过"};

    public AllSearchFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
