package com.velbevo.xunyifub.view;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Shows and hides a SwipeRefreshLayout's spinner from code.
 */
public class SwipeRefreshLayoutUtils {

    /**
     * Shows the spinner as soon as the layout is attached. The caller starts the load itself,
     * because setRefreshing does not call onRefresh.
     */
    public static void preAutoRefresh(final SwipeRefreshLayout layout) {
        layout.post(new Runnable() {
            @Override
            public void run() {
                layout.setRefreshing(true);
            }
        });
    }

    public static void setRefreshFalse(SwipeRefreshLayout layout) {
        layout.setRefreshing(false);
    }
}
