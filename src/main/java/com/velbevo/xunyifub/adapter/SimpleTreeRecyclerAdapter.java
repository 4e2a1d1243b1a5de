package com.velbevo.xunyifub.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.treelist.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * Agent tree built from a flat node list: each row shows a node's name, indented by its level,
 * with an expand/collapse icon on parents. Tapping the icon opens or closes that parent; tapping
 * the row hands the node's name ("agentName-agentNum") to the AgentTextListener.
 */
public class SimpleTreeRecyclerAdapter extends RecyclerView.Adapter<SimpleTreeRecyclerAdapter.MyHolder> {

    public interface AgentTextListener {
        void setAgent(String text);
    }

    private Context context;
    private List<Node> roots = new ArrayList<>();
    /** The rows on screen: the roots and every node whose ancestors are all expanded. */
    private List<Node> visible = new ArrayList<>();
    private int iconExpand;
    private int iconNoExpand;
    private AgentTextListener agentTextListener;

    /**
     * A node's parent is the first node listed before it whose id equals its pId, so a node is
     * never its own parent and no loop can form (callers add parents before their children). A
     * node without such a parent is a root. Nodes whose level is below defaultExpandLevel start
     * expanded.
     */
    public SimpleTreeRecyclerAdapter(RecyclerView tree, Context context, List<Node> datas, int defaultExpandLevel,
                                     int iconExpand, int iconNoExpand) {
        this.context = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        for (int i = 0; i < datas.size(); i++) {
            Node node = datas.get(i);
            for (int j = 0; j < i; j++) {
                if (datas.get(j).getId() == node.getpId()) {
                    node.setParent(datas.get(j));
                    break;
                }
            }
            if (node.isRoot()) {
                roots.add(node);
            }
            node.setExpand(node.getLevel() < defaultExpandLevel);
        }
        refresh();
    }

    public void setAgentTextListener(AgentTextListener agentTextListener) {
        this.agentTextListener = agentTextListener;
    }

    private void refresh() {
        visible.clear();
        for (Node root : roots) {
            addVisible(root);
        }
        notifyDataSetChanged();
    }

    private void addVisible(Node node) {
        visible.add(node);
        if (node.isExpand()) {
            for (Node child : node.getChildren()) {
                addVisible(child);
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.tree_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final Node node = visible.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        holder.itemView.setPadding((int) (node.getLevel() * 20 * density), 0, 0, 0);
        holder.name.setText(node.getName());
        if (node.isLeaf()) {
            holder.icon.setVisibility(View.INVISIBLE);
            holder.icon.setOnClickListener(null);
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(node.isExpand() ? iconExpand : iconNoExpand);
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    node.setExpand(!node.isExpand());
                    refresh();
                }
            });
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agentTextListener != null) {
                    agentTextListener.setAgent(node.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return visible.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        MyHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tree_icon);
            name = itemView.findViewById(R.id.tree_name);
        }
    }
}
