/*
 * Builds one TextView per adapter page inside a horizontal LinearLayout and draws a 2 dp underline
 * under the current tab, sliding it toward the next tab by the pager's scroll fraction.
 * setViewPager registers a page change listener that feeds currentPosition and currentOffset to
 * scrollToTab and onDraw, and that restyles the tabs when a page is selected. setExpand must run
 * before setViewPager because the tab layout params are chosen there. Text sizes and colours take
 * effect at the next updateTabStyles call, and the indicator colour at the next draw.
 */
package com.velbevo.xunyifub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip for a ViewPager: one tab per page titled by the adapter's getPageTitle, and an
 * underline that follows the page scroll. A tap on a tab selects its page.
 */
public class SimpleViewpagerIndicator extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    /**
     * Paints the underline; it starts black, and setIndicatorColor replaces the colour.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean expand;
    private boolean indicatorWrapText;
    /**
     * Both sizes are in dp, because updateTabStyles applies them with COMPLEX_UNIT_DIP.
     */
    private int tabTextSize = 14;
    private int selectedTabTextSize = 14;
    private int tabTextColor = Color.GRAY;
    private int selectedTabTextColor = Color.BLACK;
    /**
     * In pixels; it is subtracted from the scroll target so the selected tab does not sit flush
     * against the left edge.
     */
    private int scrollOffset;
    /**
     * Index of the page the pager is scrolling from; currentOffset is the fraction, from 0 up to
     * below 1, toward the next page.
     */
    private int currentPosition;
    private float currentOffset;

    public SimpleViewpagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewpagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // ViewGroups skip onDraw by default; clearing this flag lets the underline draw.
        setWillNotDraw(false);
        paint.setColor(Color.BLACK);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** With true and few tabs, the tabs share the full width. */
    public SimpleViewpagerIndicator setExpand(boolean expand) {
        this.expand = expand;
        // fillViewport stretches the tab container to this view's width when its content is
        // narrower, so weighted tabs can share that width.
        setFillViewport(expand);
        return this;
    }

    public SimpleViewpagerIndicator setTabTextSize(int dp) {
        this.tabTextSize = dp;
        return this;
    }

    /** With true the underline is as wide as the tab's text, else as wide as the tab. */
    public SimpleViewpagerIndicator setIndicatorWrapText(boolean wrap) {
        this.indicatorWrapText = wrap;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextSize(int dp) {
        this.selectedTabTextSize = dp;
        return this;
    }

    public SimpleViewpagerIndicator setIndicatorColor(int color) {
        paint.setColor(color);
        return this;
    }

    public SimpleViewpagerIndicator setTabTextColor(int color) {
        this.tabTextColor = color;
        return this;
    }

    public SimpleViewpagerIndicator setSelectedTabTextColor(int color) {
        this.selectedTabTextColor = color;
        return this;
    }

    /** Distance in pixels kept left of the selected tab when the strip scrolls. */
    public SimpleViewpagerIndicator setScrollOffset(int offset) {
        this.scrollOffset = offset;
        return this;
    }

    public SimpleViewpagerIndicator setViewPager(final ViewPager pager) {
        // Clearing first stops a repeated call from duplicating tabs, although each call still
        // adds another page change listener to the pager.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = dp(12);
        // A null adapter yields no tabs, and the method then only registers the listener.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A null title becomes an empty tab, so every page still has a tab at its index.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(padding, 0, padding, 0);
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            // With expand, each tab gets width 0 and weight 1, so all tabs are equally wide;
            // otherwise each tab wraps its own text.
            tabsContainer.addView(tab, expand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // positionOffset grows from 0 toward 1 as the next page slides in; halfway from
                // page 1 to page 2 gives position 1 and offset 0.5.
                currentPosition = position;
                currentOffset = positionOffset;
                scrollToTab();
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }
        });
        // Sets the starting tab without waiting for a scroll callback, so the first draw
        // underlines the pager's current page.
        currentPosition = pager.getCurrentItem();
        updateTabStyles(currentPosition);
        return this;
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, i == selected ? selectedTabTextSize : tabTextSize);
            tab.setTextColor(i == selected ? selectedTabTextColor : tabTextColor);
        }
        invalidate();
    }

    private void scrollToTab() {
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Moves the strip by the same fraction of the tab's width; a tab at left 200 px and
            // 120 px wide, at offset 0.5, gives x = 260 before scrollOffset is applied.
            int x = tab.getLeft() + (int) (currentOffset * tab.getWidth());
            // The first tab at rest scrolls to its own left edge with no offset; elsewhere
            // scrollOffset is subtracted, and HorizontalScrollView.scrollTo clamps a negative x to
            // 0.
            if (currentPosition > 0 || currentOffset > 0) {
                x -= scrollOffset;
            }
            scrollTo(x, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If there is no tab at the position, for example before setViewPager, nothing is drawn.
        TextView tab = (TextView) tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tabLeft(tab);
        float right = tabRight(tab);
        TextView next = (TextView) tabsContainer.getChildAt(currentPosition + 1);
        // Moves both edges toward the next tab; with the current tab at 0–100, the next at 100–250
        // and offset 0.4, the underline spans 40–160.
        if (currentOffset > 0 && next != null) {
            left += (tabLeft(next) - left) * currentOffset;
            right += (tabRight(next) - right) * currentOffset;
        }
        int height = getHeight();
        // The underline fills the bottom 2 dp of this view.
        canvas.drawRect(left, height - dp(2), right, height, paint);
    }

    private float textInset(TextView tab) {
        if (!indicatorWrapText) {
            return 0;
        }
        // Takes half the spare width on each side; a 120 px tab with 80 px of text gives an inset
        // of 20. The result is clamped at 0 when the text is wider than the tab.
        float textWidth = tab.getPaint().measureText(tab.getText().toString());
        return Math.max(0, (tab.getWidth() - textWidth) / 2);
    }

    private float tabLeft(TextView tab) {
        return tab.getLeft() + textInset(tab);
    }

    private float tabRight(TextView tab) {
        return tab.getRight() - textInset(tab);
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; 2 dp at density 1.5 gives 3.5,
        // which truncates to 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
