/*
 * Reuses DingAdapter's row binding and row count for merchant activity records and swaps only the
 * row layout, to buniss_show_row.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ActiveBean;

import java.util.List;

/**
 * Merchant activity records of BusinessShowActivity: DingAdapter's rows, drawn with buniss_show_row.
 */
public class BunissShowAdapter extends DingAdapter {

    public BunissShowAdapter(Context context, List<ActiveBean.Response1Bean> response) {
        super(context, response);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false sizes the row from the RecyclerView's layout params
        // but leaves attaching it to the RecyclerView.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.buniss_show_row, parent, false));
    }
}
