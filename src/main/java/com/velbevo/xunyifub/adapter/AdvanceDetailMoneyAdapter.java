/*
 * Shows one row per POS entry of an advance-detail response. Each row holds the adapter's title,
 * the terminal number and the amount with a leading plus sign. setData and setTitle only store
 * values, so the caller must refresh the list afterwards.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.AdvanceDetailBean;

import java.util.List;

/**
 * One row per POS of a payout or advance record: the screen's title, the terminal number and its
 * amount.
 */
public class AdvanceDetailMoneyAdapter extends RecyclerView.Adapter<AdvanceDetailMoneyAdapter.MyHolder> {
    private Context mContext;
    private String mTitle;
    /**
     * Null until setData is called. getItemCount then reports zero, so onBindViewHolder never
     * reads it.
     */
    private List<AdvanceDetailBean.ResponseBean.PosListBean> mList;

    public AdvanceDetailMoneyAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<AdvanceDetailBean.ResponseBean.PosListBean> list) {
        mList = list;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.advance_detail_money_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AdvanceDetailBean.ResponseBean.PosListBean bean = mList.get(position);
        // Every row shows the same title, read at bind time; rows bound before setTitle keep the
        // old text until they are rebound.
        holder.mTitle.setText(mTitle);
        holder.mSn.setText("终端号：" + bean.getPosNum());
        // The amount is shown as given with a plus in front; for example, a money value of 12.50
        // appears as +12.50.
        holder.mMoney.setText("+" + bean.getMoney());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mSn;
        TextView mMoney;

        MyHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mSn = itemView.findViewById(R.id.tv_sn);
            mMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
