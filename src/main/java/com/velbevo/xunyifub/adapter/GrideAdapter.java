/*
 * Shows a grid of labelled icon tiles and opens a different screen when a tile is tapped, chosen
 * by the tile's position. Callers must supply the titles with setData and the icon resources with
 * setImg before the grid is drawn. getCount reads the title list, and getView indexes the icon
 * array by the same position, so the array needs at least as many entries as there are titles. A
 * count string passed through setnumber controls the badge on tile 10.
 */
package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.AgentInActivity;
import com.velbevo.xunyifub.activity.AgentJoinActivity;
import com.velbevo.xunyifub.activity.AgentOutActivity;
import com.velbevo.xunyifub.activity.MerchantAddActivity;
import com.velbevo.xunyifub.activity.NewMerchantsJoinActivity;
import com.velbevo.xunyifub.activity.NewOrderActivity;
import com.velbevo.xunyifub.activity.PayFailedActivity;
import com.velbevo.xunyifub.activity.SearchOrderActivity;
import com.velbevo.xunyifub.activity.SearchProfitActivity;
import com.velbevo.xunyifub.activity.SignActivity;
import com.velbevo.xunyifub.activity.VideoAuthenticationActivity;

import java.util.ArrayList;

public class GrideAdapter extends BaseAdapter {
    /**
     * Used both to inflate tile views and to start the target activities.
     */
    private final Context context;
    private ArrayList<String> data;
    /**
     * Parallel to data: icon for tile i is img[i].
     */
    private int[] img;
    /**
     * Badge text for tile 10; null, empty or "0" hides the badge.
     */
    private String number;

    public GrideAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        // Throws if setData has not been called, so the list must be set before the adapter is
        // attached.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            // The view is inflated once per slot, and its child views are cached in a Holder tag
            // so that recycled views skip findViewById.
            view = LayoutInflater.from(context).inflate(R.layout.gride_item, null);
            holder = new Holder();
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.icon = (ImageView) view.findViewById(R.id.icon);
            holder.mess_num = (TextView) view.findViewById(R.id.mess_num);
            holder.rl_dot = (RelativeLayout) view.findViewById(R.id.rl_dot);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.title.setText(data.get(position));
        holder.icon.setImageResource(img[position]);
        // only item 10 shows the unread count badge
        if (position == 10) {
            holder.rl_dot.setVisibility(View.VISIBLE);
            // For example, number "3" shows a badge reading 3, while "0" or an empty value hides
            // it again right after it was made visible.
            if (!TextUtils.isEmpty(number)) {
                if (!number.equals("0")) {
                    holder.mess_num.setText(number);
                } else {
                    holder.rl_dot.setVisibility(View.GONE);
                }
            } else {
                holder.rl_dot.setVisibility(View.GONE);
            }
        } else {
            // Recycled views may come from tile 10, so every other tile must hide the dot
            // explicitly or it would keep the badge.
            holder.rl_dot.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind, replacing the old one, so a recycled view
        // always opens the screen for its current position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // position is captured as final, so the switch sees the tile this view was bound
                // to; the inline comments name each tile's function.
                switch (position) {
                    case 0: //商户入网
                        intent.setClass(context, NewMerchantsJoinActivity.class);
                        break;
                    case 1: //代理商入会
                        intent.setClass(context, AgentJoinActivity.class);
                        break;
                    case 2: //代理商入库
                        intent.setClass(context, AgentInActivity.class);
                        break;
                    case 3: //代理商出库
                        intent.setClass(context, AgentOutActivity.class);
                        break;
                    case 4: //查询活动分润
                        intent.setClass(context, SearchProfitActivity.class);
                        break;
                    case 5: //定制机活动
                        intent.setClass(context, NewOrderActivity.class);
                        break;
                    case 6: //视频认证
                        intent.setClass(context, VideoAuthenticationActivity.class);
                        break;
                    case 7:
                        intent.setClass(context, PayFailedActivity.class);
                        break;
                    case 8:
                        intent.setClass(context, SignActivity.class);
                        break;
                    case 9: //商户申请
                        intent.setClass(context, MerchantAddActivity.class);
                        break;
                    case 10:
                        intent.setClass(context, SearchOrderActivity.class);
                        break;
                }
                try {
                    // Tile 11 has no case above and is kept out of startActivity.
                    if (position != 11) {
                        context.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return view;
    }

    public void setImg(int[] img) {
        this.img = img;
    }

    public void setnumber(String number) {
        this.number = number;
    }

    /**
     * View cache stored in each tile's tag.
     */
    class Holder {
        private TextView title;
        private ImageView icon;
        private TextView mess_num;
        private RelativeLayout rl_dot;
    }
}
