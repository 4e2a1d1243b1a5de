/*
 * Extends FeeDialog with a list adapter that colours the row at the stored checked position in the
 * login_button colour and every other row in the title colour. setHeight runs in the constructor.
 * setItemChecked only stores the position, so it affects rows bound after the call.
 */
package com.velbevo.xunyifub.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

/**
 * FeeDialog for short lists, with the current choice shown in the accent colour.
 */
public class MinDialog extends FeeDialog {

    /**
     * -1 matches no position, so no row is highlighted until setItemChecked is called.
     */
    private int checked = -1;

    public MinDialog(Context context) {
        super(context);
        setHeight();
    }

    /** Marks the current choice; -1 marks none. */
    public void setItemChecked(int position) {
        this.checked = position;
    }

    @Override
    protected ListAdapter createAdapter() {
        return new ArrayAdapter<String>(context, R.layout.list_item_select, R.id.item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                // The colour is set on every bind, including recycled views, so a reused row never
                // keeps another row's highlight.
                item.setTextColor(ContextCompat.getColor(context, position == checked ? R.color.login_button : R.color.title));
                return item;
            }
        };
    }
}
