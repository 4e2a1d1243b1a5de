/*
 * Lists merchants for one tab by name and labelled number. A tap opens
 * CollectBusinessDetailActivity with the tab type and the merchant's id and number as extras.
 * setData and setType only store values, and the caller refreshes the list.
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
import com.velbevo.xunyifub.activity.CollectBusinessDetailActivity;
import com.velbevo.xunyifub.entity.CollectSearchBean;

import java.util.List;

/**
 * Merchant rows of one aggregated-merchant tab. A row click opens the merchant's detail screen
 * with the tab type (2 lets it resubmit a rejected merchant).
 */
public class AllSearchAdapter extends RecyclerView.Adapter<AllSearchAdapter.MyHolder> {
    private Context context;
    private List<CollectSearchBean.ResponseBean> data;
    /**
     * Stays 0 until setType is called. It is read when a row is tapped, not when it is bound, so a
     * later setType changes what rows already on screen send.
     */
    private int type;

    public AllSearchAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CollectSearchBean.ResponseBean> data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.all_search_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Captured per row, so the intent carries the merchant that was bound to this row.
        final CollectSearchBean.ResponseBean bean = data.get(position);
        holder.mMercName.setText(bean.getMercName());
        holder.mMercNum.setText("商户编号：" + bean.getMercNum());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CollectBusinessDetailActivity.class);
                // Sent as an int extra under "type"; for example, on a tab set to 2 the detail
                // screen receives type 2 along with mercId and mercNum.
                intent.putExtra("type", type);
                intent.putExtra("mercId", bean.getMercId());
                intent.putExtra("mercNum", bean.getMercNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a list.
        return data == null ? 0 : data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mMercName;
        TextView mMercNum;

        MyHolder(View itemView) {
            super(itemView);
            mMercName = itemView.findViewById(R.id.tv_merc_name);
            mMercNum = itemView.findViewById(R.id.tv_merc_num);
        }
    }
}
