/*
 * Shows agents from an agent-management search, each with a labelled name, number and joining
 * time. A tapped row opens ManageAgentDetailActivity and passes the row's agent number and parent
 * number as the "agentNum" and "parentNum" extras. setList only stores the list, so the caller
 * refreshes the adapter.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ManageAgentDetailActivity;
import com.velbevo.xunyifub.entity.AgentManageBean;

import java.util.List;

/**
 * Agent rows of the agent-management search. A row click opens the agent's detail screen.
 */
public class AgentManageAdapter extends RecyclerView.Adapter<AgentManageAdapter.MyHolder> {
    /**
     * Used both to inflate rows and to start the detail screen. The intent adds no
     * FLAG_ACTIVITY_NEW_TASK, so this is expected to be an Activity.
     */
    private Context context;
    /**
     * Null until setList is called; getItemCount then returns zero.
     */
    private List<AgentManageBean.ResponseBean> list;

    public AgentManageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<AgentManageBean.ResponseBean> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.agent_manage_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Declared final so the click listener can capture this row's own item instead of looking
        // it up again at tap time.
        final AgentManageBean.ResponseBean bean = list.get(position);
        // Each value is shown after a fixed label prefix.
        holder.mAgentName.setText("代理商名称：" + bean.getAgentName());
        holder.mAgentNum.setText("代理商编号：" + bean.getAgentNum());
        holder.mTime.setText("入网时间：" + bean.getCreationdate());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ManageAgentDetailActivity.class);
                intent.putExtra("agentNum", bean.getAgentNum());
                intent.putExtra("parentNum", bean.getParentNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the stored list, so the adapter reflects a new list only
        // after the caller notifies it.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mAgentName;
        TextView mAgentNum;
        TextView mTime;

        MyHolder(View itemView) {
            super(itemView);
            mAgentName = itemView.findViewById(R.id.tv_agent_name);
            mAgentNum = itemView.findViewById(R.id.tv_agent_num);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
