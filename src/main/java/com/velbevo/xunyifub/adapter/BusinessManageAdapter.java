/*
 * Feeds an ExpandableListView with four merchant groups whose headers show an icon, a title and a
 * hint, and gives every group the same child rows from the list passed to setList. setList must
 * run before the list view asks for children, since getChildrenCount and getChildView read that
 * list directly. Rows of the group index given to setList get the merchant number and name.
 * Tapping a row's phone area opens the dialer and tapping the row opens
 * ManageBusinessDetailActivity; getDockingState tells the docking header how a group title docks.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.ManageBusinessDetailActivity;
import com.velbevo.xunyifub.entity.AddBean;
import com.velbevo.xunyifub.entity.ManageListBean;
import com.velbevo.xunyifub.utils.ToastUtil;
import com.velbevo.xunyifub.view.IDockingController;

import java.util.List;

public class BusinessManageAdapter extends BaseExpandableListAdapter implements IDockingController {


    private Context context;
    /**
     * One list serves as the children of all four groups; it stays null until setList, and
     * getChildrenCount throws on null.
     */
    private List<ManageListBean.ResponseBean> list;
    /**
     * Kept only so getDockingState can ask whether a group is expanded.
     */
    private final ExpandableListView listView;
    /**
     * Index of the group whose rows get merchant number and name; 0 until setList changes it.
     */
    private int groupPosition = 0;
    /**
     * Rewritten by every getChildView call with one of two labels; null until a label check
     * succeeds.
     */
    private String businessType;


    public BusinessManageAdapter(Context context, ExpandableListView expandableListView) {
        this.context = context;
        this.listView = expandableListView;
    }

    /**
     * No notifyDataSetChanged call is made here, so the list view shows the new rows only when it
     * next refreshes.
     */
    public void setList(List<ManageListBean.ResponseBean> list, int groupPosition) {
        this.list = list;
        this.groupPosition = groupPosition;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /**
     * groupPosition is not read: with 5 merchants, each of the four groups reports 5 children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return list.size();
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and convertView is not reused, so no visibility or
        // listener from a former row carries over.
        convertView = View.inflate(context, R.layout.manage_child_item, null);
        LinearLayout ll_content = convertView.findViewById(R.id.ll_content);
        LinearLayout ll_phone = convertView.findViewById(R.id.ll_phone);
        LinearLayout ll_none = convertView.findViewById(R.id.ll_none);
        final TextView tv_all = convertView.findViewById(R.id.tv_all);
        TextView merc_num = convertView.findViewById(R.id.merc_num);
        TextView merc_name = convertView.findViewById(R.id.merc_name);


        final RelativeLayout rl_square = convertView.findViewById(R.id.rl_square);
        final RelativeLayout rl_item = convertView.findViewById(R.id.rl_item);


        // Read for every group, which stays in range because getChildrenCount gives all groups the
        // same size.
        final ManageListBean.ResponseBean responseBean = list.get(childPosition);
        // Only the group chosen by setList gets its text; rows of other groups keep whatever the
        // inflated layout holds for these two views.
        if (this.groupPosition == groupPosition) {
            // Appending an empty string makes text of the number, so a null number shows as
            // "null".
            merc_num.setText(responseBean.getMercNum() + "");
            // A missing short name shows as empty, not as "null".
            if (responseBean.getShortName() == null) {
                merc_name.setText("");
            } else {
                merc_name.setText(responseBean.getShortName());
            }
        }

        //展开全部商户
        if (list.size() == 1) {
            // A lone entry numbered "0000" is treated as having no merchants: the count reads 0,
            // the content and square show, and rl_item is hidden.
            if (list.get(0).getMercNum().equals("0000")) {
                tv_all.setText("共计：0户");
                rl_square.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
                rl_item.setVisibility(View.GONE);
                rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.ll_border));
            } else {
                rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));//集合item边框和正方形框
                // Only the first row shows ll_content and rl_square; later rows show rl_item
                // alone.
                if (childPosition == 0) {
                    ll_content.setVisibility(View.VISIBLE);
                    rl_square.setVisibility(View.VISIBLE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    rl_square.setVisibility(View.GONE);
                }
                // This branch has exactly one entry, so the text is always "共计：1户".
                tv_all.setText("共计：" + list.size() + "户");
                rl_item.setVisibility(View.VISIBLE);
                ll_none.setVisibility(View.GONE);
            }
        } else {
            rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.manage_border_profit));//集合item边框和正方形框
            if (childPosition == 0) {
                ll_content.setVisibility(View.VISIBLE);
                rl_square.setVisibility(View.VISIBLE);
            } else {
                ll_content.setVisibility(View.GONE);
                rl_square.setVisibility(View.GONE);
            }
            // E.g. a list of 12 merchants sets "共计：12户" on each row.
            tv_all.setText("共计：" + list.size() + "户");
            rl_item.setVisibility(View.VISIBLE);
            ll_none.setVisibility(View.GONE);
        }
        // The last child gets border_bottom and every other child sec_keyboard; with one merchant,
        // row 0 is both first and last.
        if (childPosition == list.size() - 1) {
            rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom));
        } else {
            rl_item.setBackground(ContextCompat.getDrawable(context, R.drawable.sec_keyboard));
        }

        // businessType is a field that holds the value from the child drawn most recently, so the
        // rl_item click listener takes this row's value, kept at bind time in rowBusinessType.
        try {
            // A merchant whose parent number equals the stored "user" value is direct. A null
            // parent number counts as not direct; any other exception here is caught and leaves
            // businessType as it was.
            if (BaseApplication.get("user", "").equals(list.get(childPosition).getParentNum())) {
                businessType = "直属商户";
            } else {
                businessType = "所属商户";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String rowBusinessType = businessType;

        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is read from list at tap time, not bind time; an empty number shows a
                // toast instead of the dialer.
                if(list.get(childPosition).getPhone().isEmpty()){
                    ToastUtil.ToastShort(context,"号码有误");
                }else {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + list.get(childPosition).getPhone()));
                    // NEW_TASK allows starting the activity from a context that is not an
                    // Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });

        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Merchant number, id (as text) and type are read from list at tap time, while
                // businessType comes from the label kept at bind time.
                Intent intent = new Intent(context, ManageBusinessDetailActivity.class);
                intent.putExtra("mercNum", list.get(childPosition).getMercNum());
                intent.putExtra("mercId", list.get(childPosition).getMercId() + "");
                intent.putExtra("rootType", list.get(childPosition).getMercType());
                intent.putExtra("businessType", rowBusinessType);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public int getGroupCount() {
        // Fixed at four, matching cases 0 to 3 in getGroupView.
        return 4;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Each header is inflated fresh; the switch picks icon, title and hint by index, e.g.
        // group 1 reads quality merchants, with this month's volume at least 50000 yuan.
        convertView = View.inflate(context, R.layout.manage_parent_item, null);
        ImageView iv_parent = convertView.findViewById(R.id.manage_parent);
        TextView tv_title = convertView.findViewById(R.id.title);
        TextView hint = convertView.findViewById(R.id.hint);
        ImageView iv_arrow = convertView.findViewById(R.id.iv_arrow);
        switch (groupPosition) {
            case 0:
                iv_parent.setImageResource(R.drawable.iv_manage_all);
                tv_title.setText("全部商户");
                hint.setText("发展的所有商户");
                break;
            case 1:
                iv_parent.setImageResource(R.drawable.iv_manage_good);
                tv_title.setText("优质商户");
                hint.setText("本月交易额≥50000元");
                break;
            case 2:
                iv_parent.setImageResource(R.drawable.iv_manage_active);
                tv_title.setText("活跃商户");
                hint.setText("近30天交易笔数≥2笔，金额≥1000元");

                break;
            case 3:
                iv_parent.setImageResource(R.drawable.iv_manage_sleep);
                tv_title.setText("休眠商户");
                hint.setText("入网＞30天，连续无交易≥30天");
                break;
        }
        // The arrow points down while the group is open and right while it is closed.
        if (isExpanded) {
            iv_arrow.setImageResource(R.drawable.arrow_bottom_blue);
        } else {
            iv_arrow.setImageResource(R.drawable.arrow_right_blue);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //悬停标题
    @Override
    public int getDockingState(int groupPosition, int childPosition) {
        // childPosition -1 stands for the group header here; a collapsed group gets 1, while an
        // expanded group's header falls through to the checks below.
        if (childPosition == -1 && !this.listView.isGroupExpanded(groupPosition)) {
            return 1; // 如果组折叠，则组标题不需要展示悬空
        }
        // With 5 children, index 4 returns 2 and indexes 0 to 3 return 3, as does an expanded
        // header; with no children, 0 - 1 is -1, so an expanded header returns 2.
        if (childPosition == this.getChildrenCount(groupPosition) - 1) {
            return 2; // 此处需要区分是否到达底部
        } else {
            return 3; // 正常情况，则跟着滚动
        }
    }


    /**
     * RecyclerView adapter for manage_child_list_item rows whose binding only sets a click handler
     * on rl_item. Being non-static, each instance is tied to a BusinessManageAdapter.
     */
    public class ChildAdapter extends RecyclerView.Adapter<ChildAdapter.MyHolder> {

        private List<AddBean.Response1Bean> response;
        Context context;
        private AddAdapter.ReloadData reloadData;
        private QMUITipDialog tipDialog;


        ChildAdapter(Context context, List<AddBean.Response1Bean> response) {
            this.context = context;
            this.response = response;
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops the layout_ attributes of the item's root view.
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.manage_child_list_item, null, false));
        }

        @Override
        public void onBindViewHolder(final MyHolder holder, final int position) {
            // position is captured at bind time, so the toast shows the index the row had then;
            // the detail screen is opened without extras.
            holder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.ToastShort(context, position + "");
                    context.startActivity(new Intent(context, ManageBusinessDetailActivity.class));
                }
            });
        }

        @Override
        public int getItemCount() {
            return 20;
        }

        class MyHolder extends RecyclerView.ViewHolder {
            RelativeLayout rl_item;

            MyHolder(View itemView) {
                super(itemView);
                // ButterKnife finds BusinessManageAdapter$ChildAdapter$MyHolder_ViewBinding, which
                // sets rl_item or throws if the row lacks that id.
                ButterKnife.bind(this, itemView);
            }

        }
    }

}
