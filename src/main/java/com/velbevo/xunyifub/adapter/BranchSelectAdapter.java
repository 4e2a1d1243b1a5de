package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.BranchResponseDTO;

import java.util.List;

/**
 * Branch (opening bank) picker rows: one branch name per row.
 */
public class BranchSelectAdapter extends BaseAdapter {

    private Context context;
    private List<BranchResponseDTO> list;

    public BranchSelectAdapter(Context context, List<BranchResponseDTO> list) {
        this.context = context;
        this.list = list;
    }

    /** Replaces the rows and refreshes the list; callers never notify themselves. */
    public void setDatas(List<BranchResponseDTO> list) {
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
        holder.item.setText(list.get(i).getName());
        return view;
    }

    class Holder {
        private TextView item;
    }
}
