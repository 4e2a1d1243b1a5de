package com.velbevo.xunyifub.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView with a LoadingFooter as its last row. The footer is added before any adapter, so the
 * row after the last item (position getCount() of the adapter) is the footer.
 */
public class PageListView extends ListView {

    private final LoadingFooter mFooter;

    public PageListView(Context context) {
        this(context, null);
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new LoadingFooter(context);
        addFooterView(mFooter, null, false);
    }

    public void setState(LoadingFooter.State state) {
        mFooter.setState(state);
    }
}
