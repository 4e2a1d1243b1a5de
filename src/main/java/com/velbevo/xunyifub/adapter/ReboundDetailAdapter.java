/*
 * Shows unbind records from the list passed in at construction as rebound_detail_row rows, each
 * with the terminal number, the merchant number and the unbind time after fixed labels. A null
 * list counts as no rows.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ReboundDetailBean;

import java.util.List;

/**
 * 解绑记录: one row per terminal unbound from a merchant.
 */
public class ReboundDetailAdapter extends RecyclerView.Adapter<ReboundDetailAdapter.MyHolder> {
    private Context mContext;
    private List<ReboundDetailBean.ResponseBean> mList;

    public ReboundDetailAdapter(Context context, List<ReboundDetailBean.ResponseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.rebound_detail_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        ReboundDetailBean.ResponseBean bean = mList.get(position);
        // Each label is joined to its value with string concatenation, so a null value shows as
        // the label followed by "null".
        holder.mSn.setText("终端号：" + bean.getPosNum());
        holder.mMercNum.setText("商户号：" + bean.getMercNum());
        holder.mTime.setText("解绑时间：" + bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // The list reference is kept from construction and never replaced, so any change to the
        // rows must go through the caller's list followed by a notify.
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mSn;
        TextView mMercNum;
        TextView mTime;

        MyHolder(View itemView) {
            super(itemView);
            mSn = itemView.findViewById(R.id.tv_sn);
            mMercNum = itemView.findViewById(R.id.tv_merc_num);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
