package com.velbevo.xunyifub.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * MainActivity's tab pages (home, transactions, me); the pager logic is the adapter package's.
 */
public class MainFragmentAdapter extends com.velbevo.xunyifub.adapter.MainFragmentAdapter {

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, list);
    }
}
