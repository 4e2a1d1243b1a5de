/*
 * Shows one editable fee row per FeeListBean and writes each edit straight back into that bean, so
 * the list passed in holds the user's values when read later. Each of the four EditTexts gets a
 * new TextWatcher on every bind; holdWatcher keeps it in the view's tag and clearWatcher removes
 * it at the next bind.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.FeeListBean;

import java.util.List;

public class FeeListAdapter extends RecyclerView.Adapter<FeeListAdapter.ViewHolder> {

    private Context context;
    /**
     * Kept as given; the watchers change its beans in place.
     */
    private List<FeeListBean> list;

    public FeeListAdapter(Context context, List<FeeListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fee_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Captured by the watchers below, which write into this bean until clearWatcher detaches
        // them at the next bind.
        final FeeListBean responseBean = list.get(position);
        // Old watchers must come off before setText: left on, a recycled row would copy the new
        // row's values into its former bean.
        clearWatcher(holder.fee_jjk);
        clearWatcher(holder.fee_jjk_top);
        clearWatcher(holder.fee_djk);
        clearWatcher(holder.fee_profit);
        holder.tv_event_name.setText(responseBean.getEventname());
        // No watcher is attached yet, so loading values does not write back into the bean.
        holder.fee_jjk.setText(responseBean.getT1DebitCardFee());
        holder.fee_jjk_top.setText(responseBean.getT1DebitCardFixed());
        holder.fee_djk.setText(responseBean.getT1CreditCardFee());
        holder.fee_profit.setText(responseBean.getProfitRatio());
        //借记卡手续费
        holder.fee_jjk.addTextChangedListener(holdWatcher(holder.fee_jjk, new TextWatcher() {
            //文本改变之前执行
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 文本改变之中执行
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            //文本改变之后执行
            @Override
            public void afterTextChanged(Editable editable) {
                   // Text is trimmed before storing, e.g. " 0.6 " becomes "0.6"; a cleared field
                   // stores an empty string.
                   responseBean.setT1DebitCardFee(editable.toString().trim());
            }
        }));
        //借记卡手续费封顶
        holder.fee_jjk_top.addTextChangedListener(holdWatcher(holder.fee_jjk_top, new TextWatcher() {
            //文本改变之前执行
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 文本改变之中执行
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            //文本改变之后执行
            @Override
            public void afterTextChanged(Editable editable) {
                responseBean.setT1DebitCardFixed(editable.toString().trim());
            }
        }));
        //贷记卡手续费
        holder.fee_djk.addTextChangedListener(holdWatcher(holder.fee_djk, new TextWatcher() {
            //文本改变之前执行
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 文本改变之中执行
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            //文本改变之后执行
            @Override
            public void afterTextChanged(Editable editable) {
                responseBean.setT1CreditCardFee(editable.toString().trim());
            }
        }));
        //分润比例
        holder.fee_profit.addTextChangedListener(holdWatcher(holder.fee_profit, new TextWatcher() {
            //文本改变之前执行
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // 文本改变之中执行
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


            }

            //文本改变之后执行
            @Override
            public void afterTextChanged(Editable editable) {
                responseBean.setprofitRatio(editable.toString().trim());
            }
        }));


    }

    private TextWatcher holdWatcher(EditText editText, TextWatcher watcher) {
        // The tag holds the watcher so clearWatcher can find it; any other tag on these EditTexts
        // is replaced.
        editText.setTag(watcher);
        return watcher;
    }

    private void clearWatcher(EditText editText) {
        // On a first bind getTag returns null, instanceof is false and nothing is removed.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    /**
     * 返回要显示的条目数量
     */
    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, which must not be null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_event_name;
        EditText fee_jjk;
        EditText fee_jjk_top;
        EditText fee_djk;
        EditText fee_profit;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five fields through FeeListAdapter$ViewHolder_ViewBinding,
            // which throws if the row lacks any of their ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
