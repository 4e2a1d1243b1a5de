package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.SignBean;

import java.util.List;

/**
 * Opening fields of a merchant's terminals (openingFields): the terminal number and its status.
 */
public class SignAdapter extends RecyclerView.Adapter<SignAdapter.MyHolder> {
    private Context mContext;
    private List<SignBean.ResponseBean> mList;

    public SignAdapter(Context context, List<SignBean.ResponseBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.sign_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        SignBean.ResponseBean bean = mList.get(position);
        holder.mNumber.setText(bean.getPosNum());
        holder.mStatus.setText(bean.getStatus());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mNumber;
        TextView mStatus;

        MyHolder(View itemView) {
            super(itemView);
            mNumber = itemView.findViewById(R.id.tv_number);
            mStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
