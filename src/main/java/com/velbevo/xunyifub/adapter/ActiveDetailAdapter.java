/*
 * Shows activation detail rows in a RecyclerView, one active_detail_item row per ResponseBean from
 * the list given to setData. Each bind writes the merchant name, merchant number, terminal serial
 * and an HTML-coloured reward and time line. When the title passed to the constructor equals one
 * fixed literal, the row instead hides that line, shows the ll_done block and fills mLlStandard
 * with one TextView per profit entry. Tapping mTvTitle then expands or collapses that list and
 * swaps the arrow icon. The list must be set before the RecyclerView asks for its size.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ActiveDetailBean;

import java.util.List;

public class ActiveDetailAdapter extends RecyclerView.Adapter<ActiveDetailAdapter.MyHolder> {
    public Context mContext;
    /**
     * Set only by setData and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null before the first layout pass.
     */
    private List<ActiveDetailBean.ResponseBean> list;
    /**
     * Chooses the row mode for every row alike; it is compared with equals, so it must not be
     * null.
     */
    public String mTitle;

    public ActiveDetailAdapter(Context mContext,String title) {
        this.mContext = mContext;
        this.mTitle=title;
    }

    /**
     * Keeps the caller's list reference as is and calls no notify method, so the RecyclerView
     * redraws only when told separately.
     */
    public void setData(List<ActiveDetailBean.ResponseBean> responseBeanList) {
        list = responseBeanList;
    }

    @Override
    public ActiveDetailAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.active_detail_item, parent,false);
        ActiveDetailAdapter.MyHolder myHolder = new ActiveDetailAdapter.MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final ActiveDetailBean.ResponseBean bean = list.get(position);
            holder.mMercName.setText("商户名称：" + bean.getMercName());
            holder.mMercNum.setText("商户编号：" + bean.getMercNum());
            holder.mAgentSn.setText("终端sn号：" + bean.getPosNum());
            String profitHtml = "激活奖励：<font color=\"#FF8927\">" + bean.getProfit() + "元 </font>";
            String dateHtml = "<font color=\"#363636\">" + bean.getFrozenTime() + "</font>";
            // Html.fromHtml lets the reward and the time keep their own font colours inside one
            // TextView; the two fragments are joined by a single space.
            holder.mActiveTime.setText(Html.fromHtml(profitHtml + " " + dateHtml));
        if(mTitle.equals("达标明细")){
            holder.ll_done.setVisibility(View.VISIBLE);
            holder.mActiveTime.setVisibility(View.GONE);
            List<ActiveDetailBean.ResponseBean.ProfitListBean> profitList = bean.getProfitList();
            // The header shows the first entry's profit sum, so profitList must hold at least one
            // entry in this mode.
            holder.mTvTitle.setText(profitList.get(0).getProfitSum() + "元");
            // Rows are recycled, so the previous bean's TextViews are removed first; without this
            // the list would grow on every rebind.
            holder.mLlStandard.removeAllViews();
            for (int i = 0; i < profitList.size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.login_button));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // topMargin is in raw pixels, not dp, so the gap varies with screen density.
                layoutParams.topMargin = 10;
                textView.setLayoutParams(layoutParams);
                String profitText = "<font color=\"#FF8927\">" + profitList.get(i).getProfit() + "元</font>";
                String thowTime = "<font color=\"#363636\">" + profitList.get(i).getThowTime() + "</font>";
                textView.setText(Html.fromHtml(profitText + "  " + thowTime));
                holder.mLlStandard.addView(textView);
            }
        }else{
            holder.ll_done.setVisibility(View.GONE);
        }
        // Every bind starts with the profit list collapsed and the collapsed arrow, whichever
        // branch ran above.
        holder.mLlStandard.setVisibility(View.GONE);
        Drawable collapsedArrow = ContextCompat.getDrawable(mContext,R.drawable.arrow_top_d);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum width and
        // height are set first.
        collapsedArrow.setBounds(0, 0, collapsedArrow.getMinimumWidth(), collapsedArrow.getMinimumHeight());
        holder.mTvTitle.setCompoundDrawables(null,null,collapsedArrow,null);
        holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of mLlStandard is the only expand state; each bind resets it to
                // collapsed, so an expanded row folds up when it is recycled.
                if (holder.mLlStandard.getVisibility() == View.VISIBLE) {
                    holder.mLlStandard.setVisibility(View.GONE);
                    Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.arrow_top_d);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.mTvTitle.setCompoundDrawables(null,null,drawable,null);
                }else{
                    holder.mLlStandard.setVisibility(View.VISIBLE);
                    // arrow_bottom_d marks the expanded state and arrow_top_d the collapsed one,
                    // matching the reset done at bind time.
                    Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.arrow_bottom_d);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.mTvTitle.setCompoundDrawables(null,null,drawable,null);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * ButterKnife fills the annotated fields in the constructor, so they are non-null once a
     * holder exists.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.merc_name)
        TextView mMercName;
        @BindView(R.id.merc_num)
        TextView mMercNum;
        @BindView(R.id.agent_sn)
        TextView mAgentSn;
        @BindView(R.id.active_time)
        TextView mActiveTime;
        @BindView(R.id.ll_standard)
        LinearLayout mLlStandard;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.ll_done)
        LinearLayout ll_done;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
