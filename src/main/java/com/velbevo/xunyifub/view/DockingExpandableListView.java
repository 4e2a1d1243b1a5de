/*
 * Draws a floating group header over an ExpandableListView without adding it as a child. On each
 * onScroll call it asks the IDockingController adapter for the state of the first visible row, has
 * the listener fill the header, and measures and lays out the header by hand. dispatchDraw paints
 * the header last. Touches that start on the visible header are kept from the rows and turned into
 * a click on the docked group.
 */
package com.velbevo.xunyifub.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * ExpandableListView that keeps the header of the group being scrolled through docked at its top.
 * The adapter (an IDockingController) says for the first visible row whether the header is hidden,
 * docked, or being pushed up by the next group. The listener fills the header for that group, and
 * a tap on the docked header clicks that group.
 */
public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private View mDockingHeader;
    private IDockingHeaderUpdateListener mListener;
    private boolean mDockingHeaderVisible;
    private boolean mHeaderPressed;
    /**
     * Group the header currently shows; -1 until a non-hidden state has been seen.
     */
    private int mDockingGroup = -1;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The list is its own scroll listener, so another setOnScrollListener call would replace
        // it and stop header updates.
        setOnScrollListener(this);
    }

    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
        requestLayout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible) {
            // Drawn after the rows so it covers them, at the position set by its last manual
            // layout.
            drawChild(canvas, mDockingHeader, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /** Also called by every layout pass of the list, so a change of data updates the header. */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        updateDockingHeader(firstVisibleItem);
    }

    private void updateDockingHeader(int firstVisibleItem) {
        ExpandableListAdapter adapter = getExpandableListAdapter();
        boolean visible = false;
        // Without a header, a controlling adapter or any laid-out rows, the header is hidden.
        if (mDockingHeader != null && adapter instanceof IDockingController && getChildCount() > 0) {
            long packed = getExpandableListPosition(firstVisibleItem);
            int group = getPackedPositionGroup(packed);
            int child = getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD ? getPackedPositionChild(packed) : -1;
            int state = group < 0 ? IDockingController.DOCKING_HEADER_HIDDEN
                    : ((IDockingController) adapter).getDockingState(group, child);
            if (state != IDockingController.DOCKING_HEADER_HIDDEN) {
                mDockingGroup = group;
                if (mListener != null) {
                    mListener.onUpdate(mDockingHeader, group, isGroupExpanded(group));
                }
                int width = getWidth() - getPaddingLeft() - getPaddingRight();
                // The header is not a child of the list, so it is measured here at the exact
                // content width and its natural height.
                mDockingHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = mDockingHeader.getMeasuredHeight();
                int top = 0;
                // On the last row of a group the next group's row pushes the header up.
                if (state == IDockingController.DOCKING_HEADER_DOCKING) {
                    // If the first row's bottom is at 30 and the header is 50 high, top is -20, so
                    // the header slides up with that row; once the bottom reaches 50, top stays 0.
                    top = Math.min(0, getChildAt(0).getBottom() - height);
                }
                mDockingHeader.layout(getPaddingLeft(), top, getPaddingLeft() + width, top + height);
                visible = true;
            }
        }
        // Redraws when the header is shown, or on the single pass that hides it, but not while it
        // stays hidden.
        if (visible || mDockingHeaderVisible) {
            mDockingHeaderVisible = visible;
            invalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A gesture belongs to the header only if it starts at or above the header's bottom
            // edge while the header is showing.
            mHeaderPressed = mDockingHeaderVisible && ev.getY() <= mDockingHeader.getBottom();
        }
        if (!mHeaderPressed) {
            return super.dispatchTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mHeaderPressed = false;
            // A tap counts only if the finger lifts while still over the header.
            if (action == MotionEvent.ACTION_UP && isEnabled() && mDockingHeaderVisible
                    && ev.getY() <= mDockingHeader.getBottom()) {
                int group = mDockingGroup;
                int flat = getFlatListPosition(getPackedPositionForGroup(group));
                // Clicks the group at its flat position with its id, as a tap on the real group
                // row would, then selects that group.
                performItemClick(mDockingHeader, flat, getExpandableListAdapter().getGroupId(group));
                setSelectedGroup(group);
            }
        }
        // Header gestures are consumed, so the rows beneath never see them.
        return true;
    }
}
