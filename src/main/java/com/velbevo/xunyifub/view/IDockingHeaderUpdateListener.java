/*
 * Callback that receives a header view together with its docking state and visibility.
 */
package com.velbevo.xunyifub.view;

import android.view.View;

public interface IDockingHeaderUpdateListener {

    void onUpdate(View header, int dockState, boolean headerVisible);
}
