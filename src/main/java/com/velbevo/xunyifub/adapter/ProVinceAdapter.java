package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ProvinceResponseDTO;

import java.util.List;

/**
 * Province picker rows: one province name per row.
 */
public class ProVinceAdapter extends BaseAdapter {

    private Context context;
    private List<ProvinceResponseDTO> list;

    public ProVinceAdapter(Context context, List<ProvinceResponseDTO> list) {
        this.context = context;
        this.list = list;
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
        holder.item.setText(list.get(i).getProvinceName());
        return view;
    }

    class Holder {
        private TextView item;
    }
}
