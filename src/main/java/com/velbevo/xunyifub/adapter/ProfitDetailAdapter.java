/*
 * Lists payout and advance records set through setData, each row showing the time, the status and
 * the amount with a plus sign. Tapping a row starts AdvanceDetailMoneyActivity with the record's
 * externalId, its money and mTitle. setData only stores the list, so the caller must notify the
 * adapter afterwards; while the list is null the row count is 0.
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
import com.velbevo.xunyifub.activity.AdvanceDetailMoneyActivity;
import com.velbevo.xunyifub.entity.ProfitDetailBean;

import java.util.List;

/**
 * Payout and advance records (selectadvance). A row click opens the record's detail screen.
 */
public class ProfitDetailAdapter extends RecyclerView.Adapter<ProfitDetailAdapter.MyHolder> {
    /**
     * Protected together with mTitle, so subclasses can read both fields and replace them.
     */
    protected Context mContext;
    /** Title handed to the detail screen. */
    protected String mTitle = "详情";
    private List<ProfitDetailBean.ResponseBean.ListBean> mList;

    public ProfitDetailAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<ProfitDetailBean.ResponseBean.ListBean> list) {
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.profit_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final ProfitDetailBean.ResponseBean.ListBean bean = mList.get(position);
        holder.mTime.setText(bean.getCreateTime());
        holder.mStatus.setText(bean.getStatus());
        // The plus sign is added to the text exactly as received, so money "12.50" shows as
        // "+12.50"; no number is parsed.
        holder.mMoney.setText("+" + bean.getMoney());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvanceDetailMoneyActivity.class);
                intent.putExtra("externalId", bean.getExternalId());
                // mTitle is read when the row is clicked, so a change made after binding still
                // reaches the detail screen.
                intent.putExtra("title", mTitle);
                intent.putExtra("money", bean.getMoney());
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
        TextView mTime;
        TextView mStatus;
        TextView mMoney;

        MyHolder(View itemView) {
            super(itemView);
            mTime = itemView.findViewById(R.id.tv_time);
            mStatus = itemView.findViewById(R.id.tv_status);
            mMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
