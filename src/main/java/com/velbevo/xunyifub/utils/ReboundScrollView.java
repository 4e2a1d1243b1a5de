/*
 * Lets a ScrollView's single child be dragged past the top or bottom by translating it, then
 * animates it back on release. dispatchTouchEvent records each event's vertical step before
 * onTouchEvent uses it. A separate Scroller, driven by computeScroll, backs smoothScrollBySlow.
 */
package com.velbevo.xunyifub.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Scroller;

/**
 * ScrollView whose content follows the finger past either end (at half speed) and springs back on
 * release. smoothScrollBySlow scrolls over a given duration.
 */
public class ReboundScrollView extends ScrollView {

    private final Scroller mScroller;
    private float mLastY;
    private float mDeltaY;

    public ReboundScrollView(Context context) {
        this(context, null);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    /**
     * Scrolls from the current position by dx, dy over duration ms; computeScroll then advances it
     * frame by frame.
     */
    public void smoothScrollBySlow(int dx, int dy, int duration) {
        mScroller.startScroll(getScrollX(), getScrollY(), dx, dy, duration);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else {
            super.computeScroll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The move step is tracked here, because the down event may go to a child.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        }
        // On down the step is 0, since mLastY was just set to the same y.
        mDeltaY = ev.getY() - mLastY;
        mLastY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildAt(0);
        if (content != null) {
            float t = content.getTranslationY();
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Over-pull starts only at an end the content cannot scroll past. It continues
                    // while the child is still displaced, whatever the finger direction.
                    boolean pullDown = !canScrollVertically(-1) && (mDeltaY > 0 || t > 0);
                    boolean pullUp = !canScrollVertically(1) && (mDeltaY < 0 || t < 0);
                    if (pullDown || pullUp) {
                        // The child moves half the finger step, so a 20 px drag shifts it 10 px;
                        // from t of 6, a step of -20 gives -4, which is then set to 0.
                        float next = t + mDeltaY / 2;
                        // Coming back from an over-pull stops at the rest position.
                        if (t > 0 && next < 0 || t < 0 && next > 0) {
                            next = 0;
                        }
                        content.setTranslationY(next);
                        // Consuming the move keeps ScrollView from also scrolling the content.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (t != 0) {
                        content.animate().translationY(0).setDuration(300).start();
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
