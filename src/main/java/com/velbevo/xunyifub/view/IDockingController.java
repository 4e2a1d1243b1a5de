/*
 * Maps the first visible list item and its top offset to one of three docking-header states.
 */
package com.velbevo.xunyifub.view;

public interface IDockingController {

    int DOCKING_HEADER_HIDDEN = 1;

    int DOCKING_HEADER_DOCKING = 2;

    int DOCKING_HEADER_DOCKED = 3;

    int getDockingState(int firstVisibleItem, int firstVisibleItemTop);
}
