/*
 * Base class for the pickers: it holds a context and a list, and each subclass supplies only
 * text(item), which getView writes into list_item_select's item view. A null list shows no rows.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

import java.util.List;

/**
 * A picker list in CardStringAdapter's row: one text per item, which the subclass names.
 */
public abstract class SelectAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    public SelectAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Called once for every shown row; returning null leaves that row's text empty.
     */
    protected abstract String text(T item);

    /** Replaces the rows and refreshes the list; callers never notify themselves. */
    public void setDatas(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so an id refers to a different item after setDatas changes the
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates only when there is no recycled row, and sets the text in both cases, so a
        // reused row never keeps the text of its earlier item.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
        }
        ((TextView) view.findViewById(R.id.item)).setText(text(list.get(i)));
        return view;
    }
}
