// Stand-in for StyledDialog's MyItemDialogListener (com.hss01248.lib): the callbacks of a single-choice dialog.
package com.hss01248.lib;

public interface MyItemDialogListener {
    void onItemClick(String text, int position);

    void onBottomBtnClick();
}
