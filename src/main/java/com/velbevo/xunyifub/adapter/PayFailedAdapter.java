/*
 * Shows failed payments in an ExpandableListView, with one group per FailBean and exactly one
 * child row. Groups come from the child list by position, and each group's detail row comes from
 * the parent map keyed by that FailBean. Views are inflated fresh on every call and convertView is
 * ignored. getChild and getGroup return null and every id is 0, so the adapter relies only on
 * positions.
 */
package com.velbevo.xunyifub.adapter;

import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.PayFailedActivity;
import com.velbevo.xunyifub.entity.FailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class PayFailedAdapter extends BaseExpandableListAdapter {

    private final ArrayList<FailBean> child;
    /**
     * Lookups use FailBean's equals and hashCode, so each element of child must have a matching
     * key here.
     */
    private final HashMap<FailBean, FailBean.ResponseBean.ListBean> parent;
    private PayFailedActivity context;
    /**
     * Colour resource ids for the left bar of a group; getColor picks one per draw.
     */
    int[] colors = {R.color.bluefail, R.color.gold, R.color.redfail, R.color.greenfail};

    public PayFailedAdapter(PayFailedActivity context, ArrayList<FailBean> child, HashMap<FailBean,FailBean.ResponseBean.ListBean> parent) {
        this.child = child;
        this.parent = parent;
        this.context = context;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.credit_child_item, null);
        TextView tv_shopname = (TextView) inflate.findViewById(R.id.merc_name);
        TextView tv_time = (TextView) inflate.findViewById(R.id.order_time);
        TextView tv_order = (TextView) inflate.findViewById(R.id.order_number);
        TextView tv_error = (TextView) inflate.findViewById(R.id.error);
        // The map returns null when the group's FailBean is not a key, and the next line then
        // throws NullPointerException.
        FailBean.ResponseBean.ListBean listBean = this.parent.get(child.get(groupPosition));
        tv_shopname.setText(listBean.getMercNum());
        tv_time.setText(listBean.getSendDate()+"");
        tv_order.setText(listBean.getMercSysno()+"");
        tv_error.setText(listBean.getItfacRes()+" "+listBean.getItfacDesr());

        return inflate;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group always has exactly one child.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // The count comes from the map, but getGroupView indexes the list. If the map has fewer
        // entries, trailing list items are never shown; if it has more, child.get throws
        // IndexOutOfBoundsException.
        return parent.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View inflate = View.inflate(context, R.layout.credit_parent_item, null);
        TextView tv_title = (TextView) inflate.findViewById(R.id.parent_title);
        TextView tv_money = (TextView) inflate.findViewById(R.id.parent_money);
        View line = inflate.findViewById(R.id.parent_left);
        View lines = inflate.findViewById(R.id.lines_foot);
        FailBean failBean = child.get(groupPosition);
        LinearLayout ll_arrow = (LinearLayout) inflate.findViewById(R.id.ll_arrlow);
        tv_title.setText(failBean.getMercName());
        String money = failBean.getMoney();
        // A random colour is chosen on every call, so a group's bar can change colour whenever the
        // list redraws it, for example on expand or collapse.
        line.getBackground().setColorFilter(ContextCompat.getColor(context,getColor()), PorterDuff.Mode.SRC_IN);
        // An empty or null amount shows "0"; otherwise a plus sign is prefixed, e.g. "12.50" shows
        // "+12.50".
        if (TextUtils.isEmpty(money)){
            tv_money.setText("0");
        }else {
            tv_money.setText("+"+money);
        }
        // The arrow area is visible only while the group is expanded.
        if (isExpanded){
            ll_arrow.setVisibility(View.VISIBLE);
        }else {
            ll_arrow.setVisibility(View.GONE);
        }
        // Only the last group hides its footer line; fresh inflation means every other group shows
        // it.
        if (groupPosition==child.size()-1){
            lines.setVisibility(View.GONE);
        }
        return inflate;
    }

    private int getColor() {
        // nextInt(4) yields 0 to 3, matching the four colours; changing the array length needs
        // this bound changed too.
        int index =  new Random().nextInt(4);
        return colors[index];
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
