package com.velbevo.xunyifub.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the agent tree. Callers give id, pId (-1 for the root) and the label; the tree
 * adapter fills in parent, children, level and the expand flag.
 */
public class Node {

    private int id;
    private int pId;
    private String name;
    private int level;
    private boolean expand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public Node getParent() {
        return parent;
    }

    /** Makes this node a child of parent, one level below it. */
    public void setParent(Node parent) {
        this.parent = parent;
        this.level = parent.level + 1;
        parent.children.add(this);
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
