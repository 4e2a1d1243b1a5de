package com.velbevo.xunyifub.adapter;

import android.content.Context;

/**
 * Withdrawal records of AdvanceDetailActivity: the same rows and click as ProfitDetailAdapter, with
 * the screen's title handed on to the detail screen.
 */
public class AdvanceDetailAdapter extends ProfitDetailAdapter {

    public AdvanceDetailAdapter(Context context) {
        super(context);
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
