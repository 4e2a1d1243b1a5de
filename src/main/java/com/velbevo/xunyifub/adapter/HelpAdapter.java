/*
 * Shows tutorial titles from one of two lists chosen by type: 1 reads topList with help_top_row,
 * and any other value reads contentList with help_content_row. Call setType and the matching list
 * setter before the RecyclerView first creates or binds rows, because type is read on every
 * callback and neither setter refreshes the view. A tapped row starts HelpDetailActivity with the
 * tutorial number under "id" and the title under "title".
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
import com.velbevo.xunyifub.activity.HelpDetailActivity;
import com.velbevo.xunyifub.entity.HelpBean;

import java.util.List;

/**
 * Tutorial titles: type 1 is the horizontal top list, type 2 the content list. A row click opens
 * the tutorial's pages.
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.MyHolder> {
    private Context context;
    /**
     * Starts at 0, which behaves like 2, because every value except 1 selects the content list.
     */
    private int type;
    private List<HelpBean.ResponseBean.TopListBean> topList;
    private List<HelpBean.ResponseBean.BottomListBean> contentList;

    public HelpAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTopList(List<HelpBean.ResponseBean.TopListBean> topList) {
        this.topList = topList;
    }

    public void setContentList(List<HelpBean.ResponseBean.BottomListBean> contentList) {
        this.contentList = contentList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so the layout depends on type alone and every row in one adapter
        // uses the same layout.
        int layout = type == 1 ? R.layout.help_top_row : R.layout.help_content_row;
        return new MyHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // These are final so the click listener captures this row's values at bind time; a
        // recycled holder gets a new listener when it is bound again.
        final String tutorialNum;
        final String title;
        if (type == 1) {
            tutorialNum = topList.get(position).getTutorialNum();
            title = topList.get(position).getTitle();
        } else {
            tutorialNum = contentList.get(position).getTutorialNum();
            title = contentList.get(position).getTitle();
        }
        holder.mTitle.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HelpDetailActivity.class);
                intent.putExtra("id", tutorialNum);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<?> list = type == 1 ? topList : contentList;
        // A list that has not been set counts as empty, so the RecyclerView can be attached before
        // any data arrives.
        return list == null ? 0 : list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView mTitle;

        MyHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
