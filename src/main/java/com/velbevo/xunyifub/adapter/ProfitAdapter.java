/*
 * Shows profit records in a RecyclerView, one profit_item row per entry with turnover, transaction
 * count, signed profit and send date. The last row gets a separate view type and shows the footer
 * and "no more" views, while the other rows hide them. The response list is kept as given and must
 * be non-null.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ProfitBean;

import java.util.List;

public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.MyHolder> {
    /**
     * onCreateViewHolder inflates the same layout for both types, so the type only controls footer
     * visibility in onBindViewHolder.
     */
    private final int FOOTER_TYPE = 1;
    private final int CONTENT_TYPE = 0;
    private Context context;
    private List<ProfitBean.ResponseBean.ListBean> response;

    public ProfitAdapter(Context context, List<ProfitBean.ResponseBean.ListBean> response) {
        this.context = context;
        this.response = response;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyHolder myHolder = new MyHolder(LayoutInflater.from(context).inflate(R.layout.profit_item, parent, false));
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.mMoneyCount.setText("交易额 " + response.get(position).getTransAmount() + "元 交易" + response.get(position).getCount() + "笔");
        String profitAmount = response.get(position).getProfitAmount();
        // Negative amounts already carry their sign; others get a "+". So "12.5" shows "+12.5" and
        // "-3" stays "-3". A null amount clears the text.
        if (profitAmount != null) {
            if (profitAmount.startsWith("-")) {
                holder.mProfit.setText("" + profitAmount);
            } else {
                holder.mProfit.setText("+" + profitAmount);
            }
        } else {
            holder.mProfit.setText("");
        }
        // Prepending "" turns whatever getSenddate returns into text.
        holder.mTime.setText("" + response.get(position).getSenddate());
        // Visibility is set both ways on each bind because holders are recycled. A holder last
        // used for the final row would otherwise keep its footer.
        if (getItemViewType(position) == FOOTER_TYPE) {
            holder.mFooter.setVisibility(View.VISIBLE);
            holder.mNo_more.setVisibility(View.VISIBLE);
        } else {
            holder.mFooter.setVisibility(View.GONE);
            holder.mNo_more.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, position 4 returns FOOTER_TYPE. An empty list has no rows, so this is
        // never reached.
        if (position == response.size() - 1) {
            return FOOTER_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        return response.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView mTime;
        TextView mMoneyCount;
        TextView mProfit;
        TextView mNo_more;
        View mFooter;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
