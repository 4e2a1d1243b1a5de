/*
 * Fills SelectAdapter's picker rows with counties, each row showing getArea; SelectAdapter does
 * the inflating, counting and refreshing.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;

import com.velbevo.xunyifub.entity.CountyResponseBean;

import java.util.List;

/**
 * County picker rows: one county (area) name per row.
 */
public class CountyAdapter extends SelectAdapter<CountyResponseBean> {

    public CountyAdapter(Context context, List<CountyResponseBean> list) {
        super(context, list);
    }

    @Override
    protected String text(CountyResponseBean item) {
        return item.getArea();
    }
}
