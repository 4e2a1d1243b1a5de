/*
 * Lists stock POS terminals with a checkbox on each row, followed by one extra footer row, so the
 * item count is the data size plus one. Selections are kept as POS numbers in checkList, apart
 * from the row views, and each change reports the new count through OnItemSelected. That callback
 * must be set before any checkbox changes or before the select-all and cancel methods run. setData
 * must be called before the list lays out. It compares the new size with the previous one to
 * decide whether the footer shows the no-data view, and it reapplies select-all when IS_SELECT_ALL
 * is set.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.StockBean;

import java.util.ArrayList;
import java.util.List;

public class StockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A value of 1 also shows each row's event name.
     */
    private final int type;
    private Context context;
    private List<StockBean.ResponseBean> data;
    private boolean onBind;
    /**
     * Holds POS numbers rather than positions, and setData does not clear it, so choices carry
     * over reloads whenever the numbers match.
     */
    private ArrayList<String> checkList = new ArrayList<>();
    public boolean IS_SELECT_ALL = false;
    private final int TYPE_NORMAL = 0;
    private final int TYPE_FOOTTER = 1;
    /**
     * Set by setData when a reload returns the same size as the previous one; read only when
     * binding the footer.
     */
    public boolean NO_DATA = false;
    private OnItemSelected mOnItemSelected;
    /**
     * Size of the previous data list, starting at 0. Loading 10 items and then 10 again sets
     * NO_DATA; 10 then 20 clears it; an empty first load also sets it, because 0 equals 0.
     */
    private int tempSize = 0;

    public StockAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_NORMAL) {
            View view = View.inflate(context, R.layout.stock_item, null);
            MyHolder myHolder = new MyHolder(view);
            return myHolder;
        } else {
            View view = View.inflate(context, R.layout.stock_list_footer, null);
            FooterHolder holder = new FooterHolder(view);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyHolder) {
            StockBean.ResponseBean bean = data.get(position);
            MyHolder holder1 = (MyHolder) holder;
            holder1.mTvInTime.setText(bean.getInDate());
            holder1.mTvAgent.setText(bean.getAGENTNAMENOW());
            holder1.mTvSn.setText(bean.getPosNum());
            holder1.mTvFrim.setText(bean.getPosVendorName());
            holder1.mTvModel.setText(bean.getPosModel());
            if (type == 1) {
                holder1.rl_huodong.setVisibility(View.VISIBLE);
                try {
                    ((MyHolder) holder).mTvActive.setText(bean.getEventName());
                } catch (Exception e) {
                    e.printStackTrace();
                    holder1.mTvActive.setText("");
                }
            } else {
                holder1.rl_huodong.setVisibility(View.GONE);
            }
            // The listener is replaced before the setChecked calls below. The programmatic check
            // change then reaches this row's position, not the position captured by a recycled
            // holder's earlier binding.
            holder1.mStockCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        String posNum = data.get(position).getPosNum();
                        // The contains check keeps each POS number once in the list.
                        if (!checkList.contains(posNum)) {
                            checkList.add(posNum);
                        }
                    } else {
                        checkList.remove(data.get(position).getPosNum());
                    }
                    System.out.println(checkList.size());
                    // Reports the number of ticked rows, for example 3 after three checks.
                    mOnItemSelected.onSelected(checkList.size());
                }
            });
            // The check state is restored from checkList on every bind, because recycled holders
            // still carry the previous row's state.
            if (checkList != null && checkList.contains(data.get(position).getPosNum())) {
                holder1.mStockCheck.setChecked(true);
            } else {
                holder1.mStockCheck.setChecked(false);
            }

        } else {
            // With more than 3 items, the no-data view follows NO_DATA and the loading view is
            // left as it is. With 3 or fewer, both are hidden.
            if (data.size() > 3) {
                if (NO_DATA) {
                    ((FooterHolder) holder).mLlNoData.setVisibility(View.VISIBLE);
                } else {
                    ((FooterHolder) holder).mLlNoData.setVisibility(View.GONE);
                }
            } else {
                ((FooterHolder) holder).mLlNoData.setVisibility(View.GONE);
                ((FooterHolder) holder).mRlLoading.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.mOnItemSelected = onItemSelected;
    }

    public interface OnItemSelected {
        void onSelected(int count);
    }

    public void setAllSelect() {
        // Clearing first means the loop rebuilds the list from data alone, one POS number per
        // entry.
        checkList.clear();
        for (int i = 0; i < data.size(); i++) {
            checkList.add(data.get(i).getPosNum());
        }
        mOnItemSelected.onSelected(data.size());
        // Rebinds the visible rows so their checkboxes follow checkList.
        notifyDataSetChanged();
    }

    public void setCancelSelect() {
        checkList.clear();
        mOnItemSelected.onSelected(0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the data is the footer; with 10 items, position 10 is the footer.
        if (position == data.size()) {
            return TYPE_FOOTTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection.
     */
    public ArrayList<String> getSelectData() {
        return checkList;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView mTvInTime;
        TextView mTvFrim;
        TextView mTvModel;
        TextView mTvSn;
        TextView mTvType;
        TextView mTvActive;
        TextView mTvAgent;
        CheckBox mStockCheck;
        View mBottomView;
        RelativeLayout rl_huodong;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class FooterHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlNoData;
        RelativeLayout mRlLoading;

        FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setData(List<StockBean.ResponseBean> data) {
        this.data = data;
        if (data.size() == tempSize) {
            NO_DATA = true;
        } else {
            NO_DATA = false;
        }
        tempSize = data.size();
        // Reapplying select-all checks newly loaded rows too, and it calls mOnItemSelected with
        // the new size.
        if (IS_SELECT_ALL) {
            setAllSelect();
        }
    }

}
