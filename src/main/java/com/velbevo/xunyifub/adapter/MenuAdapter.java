/*
 * Shows plain strings in SelectAdapter's picker rows, with each item as its own row text.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;

import java.util.List;

/**
 * Menu rows: one text per row.
 */
public class MenuAdapter extends SelectAdapter<String> {

    public MenuAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected String text(String item) {
        return item;
    }
}
