package com.velbevo.xunyifub.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.velbevo.xunyifub.fragment.StockPutFragmet;
import com.velbevo.xunyifub.fragment.StockSaleFragmet;
import com.velbevo.xunyifub.fragment.StockSelfFragmet;

import java.util.List;

/**
 * One pager page per fragment of list, in list order. Only the terminal-stock pages have titles
 * (AgentStockActivity's indicator shows them); other pages have none.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> list;

    public MainFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int i) {
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = list.get(position);
        if (fragment instanceof StockSelfFragmet) {
            return "自备机";
        } else if (fragment instanceof StockPutFragmet) {
            return "活动机";
        } else if (fragment instanceof StockSaleFragmet) {
            return "售卖机";
        }
        return null;
    }
}
