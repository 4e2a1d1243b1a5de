/*
 * Supplies one text row per item for a selection list, drawn from one of four sources picked by
 * flag: a string array, liquidation type values, industry entries, or a string list. getCount and
 * getView branch on the same flag, so the source for that flag must be set. The setDatas overloads
 * swap the industry or string list and refresh; rows reuse convertView and its tagged Holder.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.IndustryNumResponseDTO;
import com.velbevo.xunyifub.entity.LiquidationTypeResponseDTO;

import java.util.List;

public class CardStringAdapter extends BaseAdapter {

    /**数据来源：1 字符串数组  2 清算类型  3 行业码  4 字符串列表*/
    private int flag;

    private String[] strings;
    private List<LiquidationTypeResponseDTO> responseDTOList;
    private Context context;
    private List<IndustryNumResponseDTO> industryNumDTOList;
    private List<String> mStringList;

    /**
     * Sets the sources for flags 1 to 3; mStringList stays null.
     */
    public CardStringAdapter(Context context, String[] strings, List<LiquidationTypeResponseDTO> responseDTOList,
                             List<IndustryNumResponseDTO> industryNumDTOList,  int flag) {
        this.context = context;
        this.strings = strings;
        this.responseDTOList = responseDTOList;
        this.industryNumDTOList = industryNumDTOList;
        this.flag = flag;
    }

    /**
     * Sets only the string list, for flag 4.
     */
    public CardStringAdapter(Context context,List<String> mStringList,  int flag) {
        this.context = context;
        this.mStringList =  mStringList;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        if (flag == 1) {
            return strings.length;
        } else if (flag == 2) {
            return responseDTOList.size();
        } else if(flag == 3){
            return industryNumDTOList.size();
        }else if (flag == 4) {
            // Any other flag reports no rows, so no row is drawn.
            return mStringList.size();
        }else return 0;

    }

    public void setDatas(List<IndustryNumResponseDTO> list) {
        industryNumDTOList = list;
        notifyDataSetChanged();
    }

    public void setDatas(List<String> cardStringlist, int size) {
        mStringList = cardStringlist;
        notifyDataSetChanged();
    }


    @Override
    public Object getItem(int i) {
        // Returns the position, not a data object; callers must index their own source.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder = null;
        // A new view is inflated and tagged with a Holder; a recycled one returns its Holder, so
        // findViewById runs once per view.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_select, null);
            holder = new Holder();
            holder.item = view.findViewById(R.id.item);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        if (flag == 1) {
            holder.item.setText(strings[i]);
        } else if (flag == 2) {
            holder.item.setText(responseDTOList.get(i).getValue());
        } else if(flag == 3){
            // getMcccode and getJylb are joined by a dash, e.g. "A" and "B" show "A-B".
            holder.item.setText(industryNumDTOList.get(i).getMcccode() + "-" + industryNumDTOList.get(i).getJylb());
        } else if (flag == 4) {
            holder.item.setText(mStringList.get(i));
        }
        return view;
    }

    class Holder {
        private TextView item;
    }
}
