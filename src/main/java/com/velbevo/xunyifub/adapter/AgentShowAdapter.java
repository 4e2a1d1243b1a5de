/*
 * Shows activation summary rows in a RecyclerView, one row per PosActivationInfoBean. setData must
 * supply the list before the RecyclerView asks for the item count or binds a row, because both
 * read the stored list directly. Each new row inflates agent_show_item and has its text views set
 * through ButterKnife, and binding copies six bean values into them as text.
 */
package com.velbevo.xunyifub.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ShowAgentBean;

import java.util.List;

public class AgentShowAdapter extends RecyclerView.Adapter<AgentShowAdapter.MyHolder> {


    private Context context;
    private List<ShowAgentBean.ResponseBean.PosActivationInfoBean> data;

    public AgentShowAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.agent_show_item, viewGroup, false);


        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        ShowAgentBean.ResponseBean.PosActivationInfoBean bean = data.get(i);
        myHolder.mIn.setText(bean.getStoraged());
        myHolder.mJihuo.setText(bean.getActivation());
        // The rate has a space and a percent sign appended, so a rate of 12.5 shows as "12.5 %".
        myHolder.mJihuoRate.setText(bean.getRate() + " %");
        myHolder.mInNum.setText(bean.getStandarded());
        myHolder.mMonthTotal.setText(bean.getTotalMon());
        myHolder.mTaiTotal.setText(bean.getMonAverage());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Only the reference is stored and the RecyclerView is not notified, so rows already on screen
     * change only after a separate notify call.
     */
    public void setData(List<ShowAgentBean.ResponseBean.PosActivationInfoBean> data) {
        this.data = data;
    }

    /**
     * The fields are not private so that AgentShowAdapter$MyHolder_ViewBinding can assign them
     * when ButterKnife.bind runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView mIn;
        TextView mJihuo;
        TextView mJihuoRate;
        TextView mInNum;
        TextView mMonthTotal;
        TextView mTaiTotal;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }
}
