/*
 * Callback interface that receives a clicked Node together with an int position.
 */
package com.velbevo.xunyifub.treelist;

public interface OnTreeNodeClickListener {
    void onClick(Node node,int position);
}
