package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.BankResponseDTO;

import java.util.List;

/**
 * Bank picker rows: one bank name per row.
 */
public class BankAdapter extends BaseAdapter {

    private Context context;
    private List<BankResponseDTO> list;

    public BankAdapter(Context context, List<BankResponseDTO> list) {
        this.context = context;
        this.list = list;
    }

    /** Replaces the rows and refreshes the list; callers never notify themselves. */
    public void setDatas(List<BankResponseDTO> list) {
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
            holder = new Holder();
            holder.item = view.findViewById(R.id.item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.item.setText(list.get(i).getBankname());
        return view;
    }

    class Holder {
        private TextView item;
    }
}
