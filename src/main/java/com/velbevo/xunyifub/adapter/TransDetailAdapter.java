/*
 * Shows transaction detail rows in a RecyclerView, one row per ListBean with its name, number,
 * signed amount and transaction count. setList has to be called before the adapter is used,
 * because getItemCount and onBindViewHolder read the list with no null check. MyHolder gets its
 * views through ButterKnife binding.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.TransDetailBean;

import java.util.List;

/**
 * 交易明细（交易详情列表）的适配器
 */
public class TransDetailAdapter extends RecyclerView.Adapter<TransDetailAdapter.MyHolder> {
    public Context mContext;
    /**
     * Null until setList runs.
     */
    private List<TransDetailBean.ResponseBean.ListBean> mResponseBeanList;

    public TransDetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.trans_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        TransDetailBean.ResponseBean.ListBean listBean = mResponseBeanList.get(position);
        holder.mName.setText(listBean.getName());
        holder.mNum.setText(listBean.getNum());
        // The amount always gets a leading plus sign, so a value of 12.5 shows as "+12.5".
        holder.mProfit.setText("+" + listBean.getTransAmount());
        // If getTransCount throws, the trace is printed and mTransCount keeps its earlier text,
        // which in a recycled holder belongs to another row.
        try {
            holder.mTransCount.setText(listBean.getTransCount() + "笔");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mResponseBeanList.size();
    }

    /**
     * Stores the reference without notifying observers.
     */
    public void setList(List<TransDetailBean.ResponseBean.ListBean> list) {
        this.mResponseBeanList = list;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.num)
        TextView mNum;
        @BindView(R.id.trans_count)
        TextView mTransCount;
        @BindView(R.id.profit)
        TextView mProfit;
        @BindView(R.id.join)
        TextView mJoin;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
