/*
 * Shows one ding_item row per entry of the response list, copying ten fields of each entry into
 * the text views of MyViewHolder. The views are looked up once in the holder's constructor and
 * refilled on each bind. The list is kept as given, so later changes to it appear only after the
 * adapter is notified.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ActiveBean;

import java.util.List;

public class DingAdapter extends RecyclerView.Adapter<DingAdapter.MyViewHolder> {
    private Context context;
    private List<ActiveBean.Response1Bean> response;

    public DingAdapter(Context context, List<ActiveBean.Response1Bean> response) {
        this.context=context;
        this.response=response;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so the XML layout params apply and
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.ding_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Appending an empty string turns the value into text; a null value shows as "null".
        holder.mAgent_num.setText(response.get(position).getAgentnum()+"");
        holder.merc_name.setText(response.get(position).getMercName()+"");
        holder.merc_num.setText(response.get(position).getMercNum()+"");
        holder.mGiven.setText(response.get(position).getSettleStatus());
        // Amounts get a 元 suffix, e.g. 1500 shows "1500元"; the target at the end does the same.
        holder.mMoney.setText(response.get(position).getTransamt()+"元");
        holder.mName.setText(response.get(position).getActiveName());
        holder.mStarttime.setText(response.get(position).getStartCreateTime());
        holder.mEndtime.setText(response.get(position).getEndCreateTime());
        holder.mStatus.setText(response.get(position).getFrozenStatus());
        holder.mTarget.setText(response.get(position).getActiveTarget()+"元");
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return response.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mName,mStatus,mGiven,mStarttime,mEndtime,mTarget,mMoney,mAgent_num,merc_name,merc_num;


        MyViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mStatus = itemView.findViewById(R.id.status);
            mGiven = itemView.findViewById(R.id.given);
            mStarttime = itemView.findViewById(R.id.starttime);
            mEndtime = itemView.findViewById(R.id.endtime);
            mTarget = itemView.findViewById(R.id.target);
            mMoney = itemView.findViewById(R.id.money);
            mAgent_num = itemView.findViewById(R.id.agent_num);
            merc_name = itemView.findViewById(R.id.merc_name);
            merc_num = itemView.findViewById(R.id.merc_num);
        }
    }
}
