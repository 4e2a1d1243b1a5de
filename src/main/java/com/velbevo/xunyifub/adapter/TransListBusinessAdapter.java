/*
 * Lists merchant transactions set through setData as trans_list_business_row rows showing the
 * merchant name, the send date and the amount with a plus sign. Tapping a row starts
 * TransBusinessDetailActivity with only the row's mercSysNo. setData stores the list without
 * notifying, so the caller must refresh the adapter; a null list reports no rows.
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
import com.velbevo.xunyifub.activity.TransBusinessDetailActivity;
import com.velbevo.xunyifub.entity.TransListBusinessBean;

import java.util.List;

/**
 * Merchant transactions of the trade tab. A row click opens the transaction's detail screen.
 */
public class TransListBusinessAdapter extends RecyclerView.Adapter<TransListBusinessAdapter.MyHolder> {
    private Context mContext;
    private List<TransListBusinessBean.ResponseBean.ListBean> mList;

    public TransListBusinessAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<TransListBusinessBean.ResponseBean.ListBean> list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.trans_list_business_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Final so the click listener reads this row's bean; binding a recycled holder replaces
        // the listener.
        final TransListBusinessBean.ResponseBean.ListBean bean = mList.get(position);
        holder.mName.setText(bean.getMercName());
        holder.mTime.setText(bean.getSendDate());
        // The plus sign is joined to the amount text as received, so transAmount "100.00" shows as
        // "+100.00".
        holder.mMoney.setText("+" + bean.getTransAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TransBusinessDetailActivity.class);
                // Only mercSysNo is passed, so the detail screen gets nothing else from this row.
                intent.putExtra("mercSysNo", bean.getMercSysNo());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is called.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mName;
        TextView mTime;
        TextView mMoney;

        MyHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.tv_merc_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
