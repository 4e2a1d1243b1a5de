/*
 * Lists agents by name and number and reports a tapped row to an optional ItemClickListener. The
 * listener also receives the list the adapter currently holds, so a caller that swapped in a
 * filtered list resolves the position against that same list. setData only stores the reference
 * and leaves refreshing to the caller.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.AgentAllBean;

import java.util.List;

/**
 * Agent name and number rows for the search drop-down. A row click hands the position and the
 * current (possibly filtered) list to the listener, if one is set.
 */
public class AgentListAdapter extends RecyclerView.Adapter<AgentListAdapter.MyHolder> {
    private Context context;
    /**
     * Null until setData is called; getItemCount then returns zero, so no row is bound.
     */
    private List<AgentAllBean.ResponseBean> data;
    private ItemClickListener itemClickListener;

    public AgentListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<AgentAllBean.ResponseBean> data) {
        this.data = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.agent_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        AgentAllBean.ResponseBean bean = data.get(position);
        holder.mAgentName.setText(bean.getAgentName());
        holder.mAgentNum.setText(bean.getAgentNum());
        // A new listener is attached on each bind. It checks for an item listener at tap time, so
        // a listener set after binding still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Uses the holder's current adapter position rather than the bound one, so a
                    // moved row reports its new index. During a removal this can be
                    // RecyclerView.NO_POSITION (-1).
                    itemClickListener.onClick(holder.getAdapterPosition(), data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Receives the tapped index together with the list that index refers to.
     */
    public interface ItemClickListener {
        void onClick(int position, List<AgentAllBean.ResponseBean> data);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mAgentName;
        TextView mAgentNum;

        MyHolder(View itemView) {
            super(itemView);
            mAgentName = itemView.findViewById(R.id.tv_agent_name);
            mAgentNum = itemView.findViewById(R.id.tv_agent_num);
        }
    }
}
