/*
 * Shows search results grouped under card entries. Each group header comes from a Forget_Bean in
 * childlist, and its rows come from the list mapped to that same bean in datastes. setParent and
 * setList must both be called before the list asks for counts. The order of childlist fixes the
 * group order, and each bean in it needs an entry in the map. Headers get a randomly chosen accent
 * color each time they are drawn, and every view is inflated anew without reusing convertView.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.Forget_Bean;
import com.velbevo.xunyifub.entity.SearchBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SearchAdapter extends BaseExpandableListAdapter {
    /**
     * The beans from childlist are used as keys here, so both collections must hold the same
     * beans, or ones equal under Forget_Bean's equals and hashCode.
     */
    private HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> datastes;
    /**
     * Color resource ids; getColor picks one per header draw.
     */
    int[] colors = {R.color.bluefail, R.color.gold, R.color.redfail, R.color.greenfail};
    private Context context;
    private ArrayList<Forget_Bean> childlist;

    public SearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from the map's size, while headers are read from childlist by
        // index, so the two must hold the same number of beans.
        return datastes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return datastes.get(childlist.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Views are built from the fields, so the positions themselves stand in as items.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.credit_parent_item, null);
        final TextView title = (TextView) view.findViewById(R.id.parent_title);
        final TextView money = (TextView) view.findViewById(R.id.parent_money);
        final View left = view.findViewById(R.id.parent_left);
        View line = view.findViewById(R.id.lines_foot);
        final LinearLayout ll_arrlow = (LinearLayout) view.findViewById(R.id.ll_arrlow);
        ll_arrlow.setVisibility(View.GONE);
        title.setText(childlist.get(groupPosition).getCard());
        money.setText(childlist.get(groupPosition).getMoney());
        // SRC_IN keeps the marker's shape but fills it with the chosen color. Because the color is
        // picked on every call, a header can change color when it is redrawn.
        left.getBackground().setColorFilter(ContextCompat.getColor(context, getColor()), PorterDuff.Mode.SRC_IN);
        return view;
    }

    private int getColor() {
        // nextInt(4) yields 0 to 3, matching the four entries in colors.
        Random random = new Random();
        int i = random.nextInt(4);
        return colors[i];
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.search_child_item, null);
        TextView merc_name = (TextView) view.findViewById(R.id.merc_name);
        TextView merc_num = (TextView) view.findViewById(R.id.merc_num);
        TextView order_time = (TextView) view.findViewById(R.id.order_time);
        TextView end_time = (TextView) view.findViewById(R.id.end_time);
        TextView agent_num = (TextView) view.findViewById(R.id.agent_num);
        TextView pici = (TextView) view.findViewById(R.id.pici);
        TextView agent_name = (TextView) view.findViewById(R.id.agent_name);

        // The row is found by going from the group index to the bean in childlist, then through
        // the map to the list, then to the child index.
        SearchBean.ResponseBean.ListBean listBean = datastes.get(childlist.get(groupPosition)).get(childPosition);
        agent_name.setText(listBean.getAgentName());
        agent_num.setText(listBean.getAgentNum());
        end_time.setText(listBean.getEndDate());
        order_time.setText(listBean.getTransDate());
        merc_name.setText(listBean.getMercName());
        merc_num.setText(listBean.getMercNum());
        // Prepending "" turns the batch number into text whatever its type.
        pici.setText("" + listBean.getBatchNum());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * No refresh is triggered here, so the caller must notify the list after replacing the data.
     */
    public void setParent(HashMap<Forget_Bean, List<SearchBean.ResponseBean.ListBean>> datasets) {
        this.datastes = datasets;
    }

    public void setList(ArrayList<Forget_Bean> list) {
        this.childlist = list;
    }

}
