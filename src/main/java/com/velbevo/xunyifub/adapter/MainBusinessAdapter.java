/*
 * Binds share posters from the list passed in at construction. Each row loads the poster with
 * Glide, shows temp_img until the image arrives, and sets the poster's name. A tap starts
 * ShareDetailActivity with the image URL under "url". The adapter keeps a reference to the
 * caller's list, so later changes to it appear once the caller notifies the adapter.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ShareDetailActivity;
import com.velbevo.xunyifub.entity.ShareListBean;

import java.util.List;

/**
 * Share posters on the home page: the image and its name. A tap opens the poster full size.
 */
public class MainBusinessAdapter extends RecyclerView.Adapter<MainBusinessAdapter.MyHolder> {
    private Context context;
    private List<ShareListBean.ResponseBean> response;

    public MainBusinessAdapter(Context context, List<ShareListBean.ResponseBean> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.main_business_row, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Final so the click listener reads this row's bean; binding a recycled holder replaces
        // the listener.
        final ShareListBean.ResponseBean bean = response.get(position);
        holder.mName.setText(bean.getImgName());
        // Glide ties the load to the given context and fills mImg asynchronously, showing the
        // placeholder until the image arrives.
        Glide.with(context)
                .load(bean.getImgUrl())
                .placeholder(R.drawable.temp_img)
                .into(holder.mImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShareDetailActivity.class);
                intent.putExtra("url", bean.getImgUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is used as given, so it must be non-null; its size is the row count.
        return response.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        TextView mName;

        MyHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.iv_img);
            mName = itemView.findViewById(R.id.tv_name);
        }
    }
}
