/*
 * Feeds an ExpandableListView with three fixed groups of POS terminals and turns each child row
 * into a card whose action buttons open other activities. setList must run before the list is
 * drawn, because it supplies the one terminal list that every group reads its children from and
 * the index of the group that list belongs to. getChildView picks which of tv_ck, tv_xz and tv_jb
 * show by group index. It then hides all three for terminals whose parentNum differs from the
 * stored "user" value, and only the first child shows the header with the total count.
 * getDockingState reports row state using the listView passed in, and ChildAdapter is a separate
 * RecyclerView adapter with twenty fixed rows.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.AgentOutConfirmActivity;
import com.velbevo.xunyifub.activity.ManageBusinessDetailActivity;
import com.velbevo.xunyifub.activity.ReboundActivity;
import com.velbevo.xunyifub.activity.TerminalStockConfirmActivity;
import com.velbevo.xunyifub.entity.AddBean;
import com.velbevo.xunyifub.entity.TerminalManageListBean;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.IDockingController;

import java.util.List;

/**
 * 终端管理
 */

public class TerminalManageAdapter extends BaseExpandableListAdapter implements IDockingController {

    private Context context;

    /**
     * Shared by all three groups: getChildrenCount and getChildView index it without regard to
     * group. It is null until setList runs, so any child query before that throws
     * NullPointerException.
     */
    private List<TerminalManageListBean.ResponseBean.PosDetailsBean> list;
    /**
     * Index of the group whose data is in list; only children of this group get their sn and name
     * text filled in.
     */
    private int groupPosition = 0;
    /**
     * Queried by getDockingState to learn whether a group is expanded.
     */
    private final ExpandableListView listView;
    private String businessType;

    public TerminalManageAdapter(Context context, ExpandableListView listView){
        this.context=context;
        this.listView = listView;
    }

    /**
     * Stores both values without notifying observers.
     */
    public void setList(List<TerminalManageListBean.ResponseBean.PosDetailsBean> list,int groupPosition) {
        this.list = list;
        this.groupPosition = groupPosition;
    }


    @Override
    public int getGroupCount() {
        // Fixed at three: getGroupView maps indices 0, 1 and 2 to their icon and text, and
        // getChildView treats every index above 1 like group 2.
        return 3;
    }

    @Override
    public int getChildrenCount(int i) {
        // Every group reports the same count, the size of the shared list; for example, a list of
        // 5 gives 5 children under each of the three groups.
        return list.size();
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // Inflates a new view on every call; the view argument passed in is not reused.
        View groupView = View.inflate(context, R.layout.terminal_manage_parent_item, null);
        ImageView manage_parent = (ImageView) groupView.findViewById(R.id.manage_parent);
        TextView title = (TextView) groupView.findViewById(R.id.title);
        TextView hint = (TextView) groupView.findViewById(R.id.hint);
        ImageView iv_arrow = (ImageView) groupView.findViewById(R.id.iv_arrow);

        switch (i) {
            case 0:
                manage_parent.setImageResource(R.drawable.iv_terminal_unband);
                title.setText("未绑定");
                hint.setText("未绑定商户的终端");
                break;
            case 1:
                manage_parent.setImageResource(R.drawable.iv_terminal_band);
                title.setText("已绑定");
                hint.setText("已绑定商户的终端");
                break;
            case 2:
                manage_parent.setImageResource(R.drawable.iv_terminal_active);
                title.setText("已激活(活动机)");
                hint.setText("已激活的活动机");
                break;
        }

        // b is the expanded flag: expanded groups get the downward arrow and collapsed ones the
        // rightward arrow.
        if(b){
            iv_arrow.setImageResource(R.drawable.arrow_bottom_blue);
        }else{
            iv_arrow.setImageResource(R.drawable.arrow_right_blue);
        }

        return groupView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, final ViewGroup viewGroup) {
        View childView = View.inflate(context, R.layout.terminal_manage_child_item, null);

        LinearLayout ll_content = (LinearLayout) childView.findViewById(R.id.ll_content);
        LinearLayout ll_none = (LinearLayout) childView.findViewById(R.id.ll_none);
        TextView tv_all = (TextView) childView.findViewById(R.id.tv_all);
        TextView merc_num = (TextView) childView.findViewById(R.id.merc_num);
        TextView merc_name = (TextView) childView.findViewById(R.id.merc_name);
        TextView tv_type = (TextView) childView.findViewById(R.id.tv_type);
        TextView tv_status = (TextView) childView.findViewById(R.id.tv_status);
        TextView tv_ck = (TextView) childView.findViewById(R.id.tv_ck);
        TextView tv_xz = (TextView) childView.findViewById(R.id.tv_xz);
        TextView tv_jb = (TextView) childView.findViewById(R.id.tv_jb);
        RelativeLayout rl_square = (RelativeLayout) childView.findViewById(R.id.rl_square);
        LinearLayout ll_item = (LinearLayout) childView.findViewById(R.id.ll_item);

        // The row reads list by child index alone, so i only decides which buttons and texts
        // apply.
        final TerminalManageListBean.ResponseBean.PosDetailsBean posDetailsBean = list.get(i1);
        String parentNum = posDetailsBean.getParentNum();
        // Groups 0 and 1 share the type and status logic and differ only in buttons: group 0 shows
        // tv_ck and tv_xz, and group 1 shows tv_jb.
        if(i == 0){
            //未绑定
            tv_ck.setVisibility(View.VISIBLE);
            tv_xz.setVisibility(View.VISIBLE);
            tv_jb.setVisibility(View.GONE);
            // A null event name shows posmold alone; otherwise posmold "A" with event "B" gives "A
            // (B)".
            if(posDetailsBean.getEventName()==null){
                tv_type.setText(posDetailsBean.getPosmold());
            }else {
                tv_type.setText(posDetailsBean.getPosmold() +" ("+posDetailsBean.getEventName()+")");
            }
            // A null or empty message clears the status; any other message gets its digits
            // coloured red by setNumColor.
            if (posDetailsBean.getMsg() != null && posDetailsBean.getMsg().length() != 0) {
                tv_status.setText(setNumColor(posDetailsBean.getMsg()));
            }else {
                tv_status.setText("");
            }
        }else if(i == 1){
            //已绑定
            tv_ck.setVisibility(View.GONE);
            tv_xz.setVisibility(View.GONE);
            tv_jb.setVisibility(View.VISIBLE);
            if(posDetailsBean.getEventName()==null){
                tv_type.setText(posDetailsBean.getPosmold());
            }else {
                tv_type.setText(posDetailsBean.getPosmold() +" ("+posDetailsBean.getEventName()+")");
            }
            if (posDetailsBean.getMsg() != null && posDetailsBean.getMsg().length() != 0) {
                tv_status.setText(setNumColor(posDetailsBean.getMsg()));
            }else {
                tv_status.setText("");
            }
        }else{
            tv_ck.setVisibility(View.GONE);
            tv_xz.setVisibility(View.GONE);
            try {
                // A usestatus of "7" hides tv_jb. A null usestatus makes equals throw
                // NullPointerException, which the catch turns into showing the button.
                if (posDetailsBean.getUsestatus().equals("7")) {
                    tv_jb.setVisibility(View.GONE);
                } else {
                    tv_jb.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
                tv_jb.setVisibility(View.VISIBLE);
            }
            tv_type.setText(posDetailsBean.getEventName());
            tv_status.setText("激活日(" + posDetailsBean.getStartTime() + ")");
        }

        // Runs after the group branches, so it overrides them: when parentNum is set and differs
        // from the value BaseApplication.get returns for "user", no action button shows. A null
        // parentNum leaves the group's choice as it was.
        if (parentNum != null) {
            if (!parentNum.equals(BaseApplication.get("user", ""))) {
                tv_ck.setVisibility(View.GONE);
                tv_xz.setVisibility(View.GONE);
                tv_jb.setVisibility(View.GONE);
            }
        }

        //数据属于当前分组时设置sn号和名称
        if(groupPosition == i){
            merc_num.setText("sn号："+posDetailsBean.getPosNum());
            merc_name.setText(posDetailsBean.getPosVendorName()+"/"+posDetailsBean.getPosModel());
        }

        // The size check comes first, so get(0) is reached only when exactly one entry exists. A
        // lone entry with posNum "0000" shows a total of 0 and hides the item card.
        if(list.size()==1&&list.get(0).getPosNum().equals("0000")){
            tv_all.setText("共计："+0+"台");
            rl_square.setVisibility(View.VISIBLE);
            ll_content.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
            ll_item.setVisibility(View.GONE);
            ll_item.setBackground(ContextCompat.getDrawable(context,R.drawable.ll_border));
        }else{
            ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));
            // Only child 0 shows the header and total; a list of 4 shows a total of 4 once, above
            // the first card.
            if(i1 == 0){
                //首个显示标题
                ll_content.setVisibility(View.VISIBLE);
                rl_square.setVisibility(View.VISIBLE);
            }else{
                ll_content.setVisibility(View.GONE);
                rl_square.setVisibility(View.GONE);
            }
            tv_all.setText("共计："+list.size()+"台");
            ll_item.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        }

        // Runs after the branch above and replaces the background it set. The last child (index
        // size - 1) ends with border_bottom, and every other child ends with sec_keyboard.
        if(i1 == list.size() - 1){
            ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom));
        }else{
            ll_item.setBackground(ContextCompat.getDrawable(context, R.drawable.sec_keyboard));
        }

        // Each listener captures this row's posDetailsBean, so it acts on that terminal; all three
        // listeners are attached even when their button is hidden.
        tv_xz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AgentOutConfirmActivity.class);
                intent.putExtra("eventNum",posDetailsBean.getEventNum());
                intent.putExtra("chang",posDetailsBean.getPosVendorName());
                intent.putExtra("xzlx",posDetailsBean.getPosModel());
                intent.putExtra("sblx",posDetailsBean.getPosmold());
                intent.putExtra("sn",posDetailsBean.getPosNum());
                intent.putExtra("posVendorNum",posDetailsBean.getPosVendorNum());
                context.startActivity(intent);
            }
        });
        tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, TerminalStockConfirmActivity.class);
                intent.putExtra("time",posDetailsBean.getIntoDate());
                intent.putExtra("chang",posDetailsBean.getPosVendorName());
                intent.putExtra("type",posDetailsBean.getPosModel());
                intent.putExtra("sn",posDetailsBean.getPosNum());
                intent.putExtra("active",posDetailsBean.getEventName());
                context.startActivity(intent);
            }
        });
        //解绑
        tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReboundActivity.class);
                intent.putExtra("type","2");
                intent.putExtra("sn", posDetailsBean.getPosNum());
                context.startActivity(intent);
            }
        });

        return childView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    @Override
    public int getDockingState(int i, int i1) {
        // Returns 1 for a collapsed group header (i1 of -1), 2 for the last child and 3 otherwise.
        // With 4 children, i1 3 gives 2 and i1 1 gives 3. With an empty list, an expanded header's
        // -1 equals size - 1 and also gives 2.
        if (i1 == -1 && !listView.isGroupExpanded(i)) {
            //分组未展开
            return 1;
        } else if (i1 == getChildrenCount(i) - 1) {
            //分组的最后一个子项
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Gives each ASCII digit its own one-character red span. For example, "ab12" gets spans 2-3
     * and 3-4 while the other characters keep the default colour, and an empty string returns an
     * empty builder.
     */
    public static SpannableStringBuilder setNumColor(String content) {
        SpannableStringBuilder spBui = new SpannableStringBuilder(
                content);
        for (int i = 0; i < content.length(); i++) {
            char cc = content.charAt(i);
            if (cc >= '0' && cc <= '9') {
                spBui.setSpan(new ForegroundColorSpan(Color.RED), i, i + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spBui;
    }

    /**
     * A non-static inner class, so each instance needs an enclosing TerminalManageAdapter.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyHolder> {
        Context context;
        private QMUITipDialog tipDialog;
        private AddAdapter.ReloadData reloadData;
        private List<AddBean.Response1Bean> response;

        ChildAdapter(Context context, List<AddBean.Response1Bean> response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.manage_child_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, final int position) {
            // Only a click listener is bound: a tap shows the row position as a toast and opens
            // ManageBusinessDetailActivity with no extras.
            holder.ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.ToastShort(context, "" + position);
                    context.startActivity(new Intent(context, ManageBusinessDetailActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at 20 rows, whatever response holds.
            return 20;
        }

        class MyHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ll_item)
            RelativeLayout ll_item;

            MyHolder(View itemView) {
                super(itemView);
                // Fills ll_item through the matching ViewBinding class, so the layout must contain
                // R.id.ll_item as a RelativeLayout.
                ButterKnife.bind(this, itemView);

            }

        }
    }
}
