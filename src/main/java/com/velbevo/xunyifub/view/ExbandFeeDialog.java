/*
 * Shows a titled, expandable two-level list of fee entries and reports which child the user taps.
 * setTitle and setData only store values that onCreate and the inner adapter read later, so both
 * must be called before the dialog is shown. The adapter reads the dialog's list field directly on
 * every query and keeps no copy. A child tap closes the dialog and then passes the group and child
 * indices to the registered listener.
 */
package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.entity.ExbandBean;

import java.util.List;

public class ExbandFeeDialog extends Dialog {

    private final Context context;
    private List<ExbandBean.ResponseBean> list;
    String title;
    @BindView(R.id.tv_fee_title)
    TextView mFeeTitle;
    @BindView(R.id.fee_list)
    ExpandableListView mFeeList;
    @BindView(R.id.rl)
    RelativeLayout mRl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ExbandFeeDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exband_fee_dialog_layout);
        ButterKnife.bind(this);
        // A back press or a touch outside the window closes the dialog without calling the
        // listener.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        mFeeTitle.setText(title);
        ExbandAdapter exbandAdapter = new ExbandAdapter();
        mFeeList.setAdapter(exbandAdapter);
        mFeeList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                        int childPosition, long id) {

                // The dialog is already dismissed when the listener runs. The listener must have
                // been set, because it is called without a null check.
                dismiss();
                messageListener.onItemChoiced(groupPosition, childPosition);
                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    public void setHeight() {
    }

    public void setData(List<ExbandBean.ResponseBean> list) {
        this.list = list;
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void onItemChoiced(int parentIndex, int childIndex);
    }


    public class ExbandAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // An empty list shows no groups. A list left null throws here once the view asks for
            // the count.
            return list.size();
        }

        @Override
        public long getGroupId(int arg0) {
            // Every id is 0 and hasStableIds is false, so the list view tracks rows by position.
            return 0;
        }

        @Override
        public int getChildrenCount(int arg0) {
            return list.get(arg0).getEventChildList().size();
        }

        @Override
        public long getChildId(int arg0, int arg1) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Each call inflates a new row, so no arrow or text state carries over from a recycled
            // view.
            View inflate = View.inflate(context, R.layout.fee_parent_item, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_parent);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.tv_arrow);
            textView.setText(list.get(groupPosition).getEventName());
            // An expanded group shows the blue down arrow, and a collapsed one the grey up arrow.
            if (isExpanded) {
                imageView.setImageResource(R.drawable.arrow_down_blue);
            } else {
                imageView.setImageResource(R.drawable.arrow_up_grey);
            }
            return inflate;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            View inflate = View.inflate(context, R.layout.fee_child_item, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_child);
            // The child text comes from the same group and child indices that a tap later sends to
            // onItemChoiced.
            textView.setText(list.get(groupPosition).getEventChildList().get(childPosition).getChildEventName());
            return inflate;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // The row views read list directly, so nothing here goes through getGroup or getChild.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }
    }
}
