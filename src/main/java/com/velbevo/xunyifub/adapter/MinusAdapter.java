/*
 * Lists fee-reduction records in a RecyclerView and opens a detail screen for the tapped record.
 * setData must supply the list before the RecyclerView lays out rows, because getItemCount and
 * onBindViewHolder read it without a null check. Each bind matches the record's fee type against
 * four fixed strings to choose a background image, a type label and which rate rows are visible,
 * then fills the debit and credit rate texts. The constructor's type value drives both the layout
 * and the click target.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ManageAgentDetailActivity;
import com.velbevo.xunyifub.activity.ManageBusinessDetailActivity;
import com.velbevo.xunyifub.entity.MinusProfitBean;

import java.util.List;

/**
 * 减免信息列表
 */
public class MinusAdapter extends RecyclerView.Adapter<MinusAdapter.MyHolder> {

    /**
     * Set only through setData, which stores the caller's list reference as is.
     */
    private List<MinusProfitBean.ResponseBean> data;

    /**
     * 0 sends the row tap to the agent detail screen and any other value to the merchant detail
     * screen; for 收单费率 rows, 1 also hides the type row.
     */
    private final int type;
    private Context context;

    public MinusAdapter(Context context , int type) {
        this.context= context;
        this.type = type;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with its parent, so the RecyclerView applies the item root's layout params.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.minus_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Throws if setData was never called or the list is shorter than the RecyclerView
        // believes.
        MinusProfitBean.ResponseBean responseBean = data.get(position);
        String feeType = responseBean.getFeeType();
        holder.mMinusTitle.setText(feeType);
        holder.mMinusShop.setText(responseBean.getChildUserName()+" ("+responseBean.getChildUserNum()+")");
        // A String switch throws NullPointerException for a null feeType. An unmatched value takes
        // the empty default branch, so the image and row visibility stay as they were for whatever
        // record this recycled holder showed before.
        switch (feeType) {
            case "收单费率":
                holder.mLlT1.setVisibility(View.VISIBLE);
                holder.mLlD1.setVisibility(View.VISIBLE);
                holder.mMinusBg.setImageResource(R.drawable.sdfv);
                holder.mLlMove.setVisibility(View.GONE);
                holder.mTitleType.setText("商户类型");
                try {
                    holder.mTvType.setText(responseBean.getMercType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (type==1){
                    holder.mLlType.setVisibility(View.GONE);
                }else {
                    holder.mLlType.setVisibility(View.VISIBLE);
                }
                break;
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
                    // The mobile row shows only the debit fee as a percentage, e.g. 0.38 becomes
                    // "0.38%".
                    holder.mMoveT1.setText(responseBean.getDebitCardFee() + "%");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // 双免费率 hides the type row without setting its title or value, so those views may keep
            // stale text while hidden.
            case "双免费率":
                holder.mLlT1.setVisibility(View.VISIBLE);
                holder.mLlD1.setVisibility(View.VISIBLE);
                holder.mLlMove.setVisibility(View.GONE);
                holder.mLlType.setVisibility(View.GONE);
                holder.mMinusBg.setImageResource(R.drawable.sffl);
                break;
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
            default:
                break;
        }

        // Runs for every fee type, including 移动费率 where the T1 and D1 rows are hidden.
        try {
            holder.mT1D.setText(responseBean.getCreditCardFee() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The debit fee and the fixed charge are joined with a dash, e.g. fee 0.5 and fixed 3
            // give "0.5%—3".
            holder.mT1J.setText(responseBean.getDebitCardFee() + "%—" + responseBean.getDebitCardFixe());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 点击之后跳转至代理商或商户详情
        holder.mIvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==0){
                    Intent intent = new Intent(context, ManageAgentDetailActivity.class);
                    intent.putExtra("agentNum",responseBean.getChildUserNum());
                    intent.putExtra("parentNum",responseBean.getParentNum());
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent(context, ManageBusinessDetailActivity.class);
                    intent.putExtra("mercNum",responseBean.getChildUserNum());
                    intent.putExtra("rootType",responseBean.getRouteType());
                    String parentNum = responseBean.getParentNum();
                    // The business type is 直属商户 only when parentNum equals the value
                    // BaseApplication.get returns for "user". A null parentNum or any other value
                    // gives 所属商户.
                    if (parentNum!=null){
                        if (parentNum.equals(BaseApplication.get("user",""))){
                            intent.putExtra("businessType","直属商户");
                        }else {
                            intent.putExtra("businessType","所属商户");
                        }
                    }else {
                        intent.putExtra("businessType","所属商户");
                    }

                    intent.putExtra("mercId",responseBean.getMercId());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

        /**
         * Only replaces the reference and sends no change notification, so callers must notify the
         * adapter themselves if rows are already showing.
         */
        public void setData(List<MinusProfitBean.ResponseBean> data) {
        this.data = data;
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign them directly.
     */
    class MyHolder extends RecyclerView.ViewHolder {


        ImageView mMinusBg;
        TextView mMinusTitle;
        TextView mMinusShop;
        TextView mT1J;
        TextView mT1D;
        LinearLayout mLlMinus;
        TextView mTvType;
        LinearLayout mLlType;
        TextView mMoveT1;
        LinearLayout mLlT1;
        LinearLayout mLlD1;
        LinearLayout mLlMove;
        ImageView mIvChange;
        TextView mTitleType;

        public MyHolder(View itemView) {
            super(itemView);
            // Fills all fields from itemView once, at creation, before any onBindViewHolder call
            // uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
