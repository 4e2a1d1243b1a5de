/*
 * Shows notices from the list passed in at construction as message_row rows of title, content and
 * creation time, each copied straight from its bean; the rows have no click handling.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.MessageBean;

import java.util.List;

/**
 * Notice rows: title, content and time.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyHolder> {
    private Context context;
    private List<MessageBean.ResponseBean> response;

    public MessageAdapter(Context context, List<MessageBean.ResponseBean> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.message_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        MessageBean.ResponseBean bean = response.get(position);
        holder.mTitle.setText(bean.getTitle());
        holder.mContent.setText(bean.getContent());
        holder.mTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the list must be non-null and the caller must
        // notify the adapter after changing it.
        return response.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mContent;
        TextView mTime;

        /**
         * Looks up the three text views once per holder, so binding only has to set text.
         */
        MyHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mContent = itemView.findViewById(R.id.tv_content);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
