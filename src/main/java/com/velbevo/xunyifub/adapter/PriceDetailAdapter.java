/*
 * Fills an expandable list with exactly two fixed groups: the first shows the merchant count
 * passed in and opens ActiveDetailActivity for the current user when tapped, and the second heads
 * the subordinate-agent rows taken from list. Every header and row is inflated anew on each call,
 * and convertView is never reused. When the first list entry carries the placeholder agent-number
 * text, the list counts as having no subordinate agents: the second header shows 0 and child rows
 * switch to an empty-state layout. Tapping a real child row opens the same activity for that row's
 * agent number, and both screens receive the type and withdrawType given to the constructor.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ActiveDetailActivity;
import com.velbevo.xunyifub.entity.PriceDetailBean;

import java.util.List;

public class PriceDetailAdapter extends BaseExpandableListAdapter {
    private boolean ARROWSTATUS = true;
    /**
     * Count shown on the second header when real agents exist. It comes from the caller rather
     * than list.size(), so it may differ from the number of rows drawn.
     */
    private final int listSize;
    /**
     * Must be non-null, because getChildrenCount and getGroupView read its size.
     */
    private List<PriceDetailBean.ResponseBean.ListBean> list;
    private String mercAc;
    private String type;
    private Context context;
    private String withdrawType;
    onParentItemClick mOnParentItemClick;

    /**
     * merAcc becomes the first header's count; type and withdrawType are forwarded as the "type"
     * and "position" intent extras.
     */
    public PriceDetailAdapter(Context context, List<PriceDetailBean.ResponseBean.ListBean> list, String merAcc, String type, String withdrawType, int listSize) {
        this.context = context;
        this.list = list;
        mercAc = merAcc;
        this.type = type;
        this.listSize = listSize;
        this.withdrawType = withdrawType;
    }

    @Override
    public int getGroupCount() {
        // Position 0 is the direct-merchant group and position 1 the subordinate-agent group;
        // getGroupView branches only on these two values.
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Either group reports the same count, because getChildView builds its rows from list
        // without looking at groupPosition.
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflated with a null parent, so a fresh header is built on every redraw.
        View view = View.inflate(context, R.layout.credit_parent_item, null);
        final TextView title = (TextView) view.findViewById(R.id.parent_title);
        final LinearLayout rl_parent = (LinearLayout) view.findViewById(R.id.parent_root);
        final TextView money = (TextView) view.findViewById(R.id.parent_money);
        final View left = view.findViewById(R.id.parent_left);
        money.setTextColor(Color.BLACK);
        final ImageView iv_right = (ImageView) view.findViewById(R.id.iv_right);
        final LinearLayout ll_arrlow = (LinearLayout) view.findViewById(R.id.ll_arrlow);
        // The arrow container is hidden, and the single iv_right image shows the group state
        // instead.
        ll_arrlow.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);

        if (groupPosition == 0) {
            iv_right.setImageResource(R.drawable.price_arrow_right);
            money.setText(mercAc + "台");
            title.setText("直属商户");
        } else if (groupPosition == 1) {
            // With an empty list the count keeps the layout's default text. A placeholder first
            // entry gives "0台"; otherwise a listSize of 12 gives "12台".
            if (list.size() != 0) {
                if (list.get(0).getAgentNum().equals("暂无下级代理明细")) {
                    money.setText(0 + "台");
                } else {
                    money.setText(listSize + "台");
                }
            }
            left.setBackgroundColor(0xff3e90ff);
            iv_right.setImageResource(R.drawable.arrow_bottom);
            title.setText("下级代理");
        }
        // Overrides the icon set above to follow the expansion state: expanded shows arrow_bottom
        // and collapsed shows arrow_up.
        if (groupPosition == 1) {
            if (isExpanded == true) {//展开了
                iv_right.setImageResource(R.drawable.arrow_bottom);
            } else {//收起了
                iv_right.setImageResource(R.drawable.arrow_up);
            }
        }

        // The listener on group 0's view takes its taps, so that group opens the detail screen
        // instead of expanding. Group 1 is left to the list's own expand and collapse handling.
        if (groupPosition == 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActiveDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position", withdrawType);
                    // For the merchant group, the agent number is the value stored under "user",
                    // with an empty string as the fallback.
                    intent.putExtra("agentNum", BaseApplication.get("user",""));
                    context.startActivity(intent);
                }
            });
        }

        return view;
    }

    public void setonParentItemClick(onParentItemClick onClick) {
        this.mOnParentItemClick = onClick;
    }

    /**
     * Callback that setonParentItemClick stores in mOnParentItemClick.
     */
    public interface onParentItemClick {
        void onLicick(boolean onClick);
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View child = View.inflate(context, R.layout.price_child_item, null);
        final TextView agent_name = (TextView) child.findViewById(R.id.agent_name);
        final TextView num = (TextView) child.findViewById(R.id.agent_num);
        final TextView tv_tai = (TextView) child.findViewById(R.id.tai);
        final RelativeLayout ll_empty = (RelativeLayout) child.findViewById(R.id.ll_empty);
        final RelativeLayout rl_item = (RelativeLayout) child.findViewById(R.id.rl_item);
        final View footer = child.findViewById(R.id.footer);
        // The placeholder entry shows the empty-state layout and gets no click listener, so it
        // cannot open the detail screen.
        if (list.get(childPosition).getAgentNum().equals("暂无下级代理明细")) {
            rl_item.setVisibility(View.GONE);
            ll_empty.setVisibility(View.VISIBLE);
        } else {
            rl_item.setVisibility(View.VISIBLE);
            ll_empty.setVisibility(View.GONE);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ActiveDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("position", withdrawType);
                    // The list is read at click time through the captured childPosition.
                    intent.putExtra("agentNum", list.get(childPosition).getAgentNum());
                    context.startActivity(intent);
                }
            });
        }
        agent_name.setText(list.get(childPosition).getAgentName());
        num.setText(list.get(childPosition).getAgentNum());
        String activateTotal = list.get(childPosition).getActivateTotal();
        // A null or empty total shows blank text rather than a bare unit suffix.
        if (TextUtils.isEmpty(activateTotal)) {
            tv_tai.setText("");
        } else {
            tv_tai.setText(activateTotal + "台");
        }

        // The divider is hidden under the last row only. With 3 rows, rows 0 and 1 show it and row
        // 2 does not.
        if (childPosition == list.size() - 1) {
            footer.setVisibility(View.GONE);
        } else {
            footer.setVisibility(View.VISIBLE);
        }
        return child;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are reported as not selectable; taps reach them only through the listener set in
        // getChildView.
        return false;
    }
}
