/*
 * Renders fee-rate rows for child agents in a RecyclerView, one minus_item row per DataBean
 * supplied through setData. Each bind writes the fee type as the title and the child's name and
 * number. It then switches on the fee-type string to pick a background image and decide which rate
 * blocks and type line are visible. The credit and debit rate texts are written after the switch
 * for every row. The constructor's type only matters in one case, where the value 1 hides the type
 * line.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ManageAgentMinusBean;

import java.util.List;

public class AgentMinusAdapter extends RecyclerView.Adapter<AgentMinusAdapter.MyHolder>{
    private Context context;
    /**
     * Null until setData runs; getItemCount and onBindViewHolder read it directly.
     */
    private List<ManageAgentMinusBean.ResponseBean.DataBean> data;
    /**
     * Compared with 1 in one switch case only; any other value shows the type line there.
     */
    private final int type;

    public AgentMinusAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.minus_item, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Every bind hides mIvChange, and nothing in this adapter shows it again.
        final ManageAgentMinusBean.ResponseBean.DataBean responseBean = data.get(position);
        holder.mIvChange.setVisibility(View.INVISIBLE);
        String feeType = responseBean.getFeeType();
        try {
            holder.mMinusTitle.setText(feeType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String concatenation turns a null name or number into the text "null" rather than
        // failing, e.g. name A and null number give "A (null)".
        holder.mMinusShop.setText(responseBean.getChildUserName()+" ("+ responseBean.getChildUserNum() +")");
        // A switch on a String throws on null, hence this guard. A fee type that matches no case
        // leaves each block's visibility as the recycled row last had it.
        if (feeType != null){
            switch (feeType){
                // Shows both rate blocks and the product-type line, and hides the move block.
                case "优选费率":
                    holder.mLlT1.setVisibility(View.VISIBLE);
                    holder.mLlD1.setVisibility(View.VISIBLE);
                    holder.mMinusBg.setImageResource(R.drawable.yxfv);
                    holder.mLlMove.setVisibility(View.GONE);
                    holder.mTitleType.setText("产品类型");
                    try {
                        holder.mTvType.setText(responseBean.getProductType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.mLlType.setVisibility(View.VISIBLE);
                    break;
                // Hides the two rate blocks and shows the move block, where mMoveT1 gets the debit
                // fee as a percent.
                case "移动费率":
                    holder.mLlT1.setVisibility(View.GONE);
                    holder.mLlD1.setVisibility(View.GONE);
                    holder.mLlMove.setVisibility(View.VISIBLE);
                    holder.mLlType.setVisibility(View.VISIBLE);
                    holder.mTitleType.setText("产品类型");
                    try {
                        holder.mTvType.setText(responseBean.getProductType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.mMinusBg.setImageResource(R.drawable.ydfv);
                    try {
                        holder.mMoveT1.setText(responseBean.getDebitCardFee()+"%");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Shows both rate blocks and hides the type line, so mTitleType and mTvType keep
                // earlier text but stay out of sight.
                case "双免费率":
                    holder.mLlT1.setVisibility(View.VISIBLE);
                    holder.mLlD1.setVisibility(View.VISIBLE);
                    holder.mLlMove.setVisibility(View.GONE);
                    holder.mLlType.setVisibility(View.GONE);
                    holder.mMinusBg.setImageResource(R.drawable.sffl);

                    break;
                // The type line shows the merchant type under its own heading, hidden when the
                // adapter was built with type 1.
                case "收单费率":
                    holder.mLlT1.setVisibility(View.VISIBLE);
                    holder.mLlD1.setVisibility(View.VISIBLE);
                    holder.mLlMove.setVisibility(View.GONE);
                    holder.mTitleType.setText("商户类型");
                        if(type==1){
                            holder.mLlType.setVisibility(View.GONE);
                        }else{
                            holder.mLlType.setVisibility(View.VISIBLE);
                        }
                    try {
                        holder.mTvType.setText(responseBean.getMercType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.mMinusBg.setImageResource(R.drawable.sdfv);

                    break;
            }
        }else{
            // With no fee type only the move block is hidden; the other blocks keep their recycled
            // state.
            holder.mLlMove.setVisibility(View.GONE);
        }
        // Runs for every row whatever the fee type, so a block that is hidden still gets current
        // text.
        try {
            holder.mT1D.setText(responseBean.getCreditCardFee()+"%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Joins the percent fee and the fixed fee, e.g. a debit fee of 0.6 and a fixed fee of
            // 3 give "0.6%—3元".
            holder.mT1J.setText(responseBean.getDebitCardFee()+"%—"+ responseBean.getDebitCardFixe()+"元");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Stores the list reference only; the adapter must be notified separately before the new rows
     * appear.
     */
    public void setData(List<ManageAgentMinusBean.ResponseBean.DataBean> dataBeans) {
        this.data = dataBeans;
    }
    class  MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.minus_bg)
        ImageView mMinusBg;
        @BindView(R.id.minus_title)
        TextView mMinusTitle;
        @BindView(R.id.minus_shop)
        TextView mMinusShop;
        @BindView(R.id.t1_j)
        TextView mT1J;
        @BindView(R.id.t1_d)
        TextView mT1D;
        @BindView(R.id.ll_minus)
        LinearLayout mLlMinus;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.ll_type)
        LinearLayout mLlType;
        @BindView(R.id.move_t1)
        TextView mMoveT1;
        @BindView(R.id.ll_t1)
        LinearLayout mLlT1;
        @BindView(R.id.ll_d1)
        LinearLayout mLlD1;
        @BindView(R.id.ll_move)
        LinearLayout mLlMove;
        @BindView(R.id.iv_change)
        ImageView mIvChange;
        @BindView(R.id.title_type)
        TextView mTitleType;

        public MyHolder(View view) {
            super(view);
            // Fills the annotated fields from view, so a missing id fails when the holder is
            // created rather than at bind time.
            ButterKnife.bind(this,view);
        }
    }
}
