/*
 * Renders activation-event rows. Each row shows the event name, a rate text, a ring progress bar,
 * stored and activated counts, a collapsible detail section, and three tap targets. The tap
 * targets open the agent list, the merchant list or the price screen for the row's event number.
 * The list comes in through the constructor, is held by reference and sizes the adapter. Every
 * bind collapses the detail section, so expansion does not survive recycling.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.AgentPriceActivity;
import com.velbevo.xunyifub.activity.NewAgentShowActivity;
import com.velbevo.xunyifub.activity.NewBusinessShowActivity;
import com.velbevo.xunyifub.entity.NewOrderBean;
import com.velbevo.xunyifub.utils.ColorProgressBar;

import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.MyHolder> {
    private Context context;
    /**
     * The caller's list; the adapter never replaces it, so changes to it need an adapter
     * notification to show.
     */
    private final List<NewOrderBean.ResponseBean> data;

    public NewOrderAdapter(Context context,List<NewOrderBean.ResponseBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with its parent, so the RecyclerView applies the item root's layout params.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.new_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Throws NullPointerException if a record has no activation info.
        NewOrderBean.ResponseBean.PosActivationInfoBean posActivationInfo = data.get(position).getPosActivationInfo();
        String rate = posActivationInfo.getRate();
        // "0.00" is shortened to "0" for display only; rate.equals throws if the rate is null.
        if (rate.equals("0.00")){
            rate = "0";
        }
        holder.tv_fee.setText(rate);
        int intRate = 0;
        try {
            // Parses the original string, not the shortened one. Integer.valueOf accepts only
            // whole numbers, so "35" gives 35, while "0.00" or "35.5" throws and leaves intRate at
            // 0.
            intRate = Integer.valueOf(posActivationInfo.getRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.mTvTitle.setText(data.get(position).getEventName());
        holder.mProgressbar1.showWithPercent(false);
        try {
            // The bar's text is made transparent, with a white background ring and a red progress
            // ring; failures are caught so one row cannot abort the bind.
            holder.mProgressbar1
                    .setTextMax(intRate)
                    .setTextColor(ContextCompat.getColor(context,R.color.transparent))
                    .setDefaultWheelColor(ContextCompat.getColor(context,R.color.white))
                    .setWheelColor(ContextCompat.getColor(context,R.color.red))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 显示收益图标的隐藏与显示
        String showStatus = posActivationInfo.getShowStatus();
        // The price entry appears only when showStatus is exactly "1"; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(showStatus)){
            if (showStatus.equals("1")){
                holder.mRlPriceShow.setVisibility(View.VISIBLE);
            }else {
                holder.mRlPriceShow.setVisibility(View.GONE);
            }
        }else {
            holder.mRlPriceShow.setVisibility(View.GONE);
        }

        // The empty-string prefix makes setText receive a string. If the getter returns an int,
        // passing it directly would pick the string-resource-id overload.
        holder.mTvRkzd.setText(""+posActivationInfo.getStoraged());
        holder.mTvJhzd.setText(""+posActivationInfo.getActivation());

        // 展开隐藏项目
        holder.ll_item.setVisibility(View.GONE);
        // The collapsed state and its down arrow are reset on each bind, because a recycled holder
        // may have been left expanded.
        holder.mIvArrow.setImageResource(R.drawable.order1_arrow_bottom);
        // The title and the arrow carry the same toggle. The detail section's current visibility
        // is the only state, and the arrow image follows it.
        holder.mHdsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ll_item.getVisibility() == View.VISIBLE) {
                    // 隐藏
                    holder.ll_item.setVisibility(View.GONE);
                    holder.mIvArrow.setImageResource(R.drawable.order1_arrow_bottom);
                } else {
                    // 展示
                    holder.mIvArrow.setImageResource(R.drawable.order1_arrow_up);
                    holder.ll_item.setVisibility(View.VISIBLE);
                }
            }
        });

        holder.mIvArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.ll_item.getVisibility() == View.VISIBLE) {
                    // 隐藏
                    holder.ll_item.setVisibility(View.GONE);
                    holder.mIvArrow.setImageResource(R.drawable.order1_arrow_bottom);
                } else {
                    // 展示
                    holder.mIvArrow.setImageResource(R.drawable.order1_arrow_up);
                    holder.ll_item.setVisibility(View.VISIBLE);
                }
            }
        });

        // 跳转至代理商列表界面
        holder.mRlAgentShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewAgentShowActivity.class);
                // Reads the event number through the position captured at bind time and passes it
                // under the key "type".
                intent.putExtra("type",data.get(position).getEventNum());
                context.startActivity(intent);
            }
        });

        // 跳转至商户列表
        holder.mRlBunissShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewBusinessShowActivity.class);
                intent.putExtra("type",data.get(position).getEventNum());
                context.startActivity(intent);
            }
        });
        // The price screen also takes the event number under "type"; this entry is tappable only
        // while visible.
        holder.mRlPriceShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AgentPriceActivity.class);
                intent.putExtra("type",data.get(position).getEventNum());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        ImageView mIvArrow;
        TextView mHdsj;
        TextView tv_fee;
        LinearLayout ll_item;
        RelativeLayout mRlAgentShow;
        RelativeLayout mRlBunissShow;
        RelativeLayout mRlPriceShow;
        TextView mTvRkzd;
        TextView mTvJhzd;
        TextView mTvZdjhl;
        ColorProgressBar mProgressbar1;
        TextView mTvTitle;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
