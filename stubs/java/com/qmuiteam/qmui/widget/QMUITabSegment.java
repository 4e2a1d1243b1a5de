// Stand-in for QMUI's QMUITabSegment (com.qmuiteam.qmui.widget): a row of text tabs with an indicator line, kept in step with a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public static class Tab {
        final CharSequence mText;
        int mNormalColor = 0xFF999999;
        int mSelectedColor = 0xFF1E88E5;

        public Tab(CharSequence text) {
            mText = text;
        }

        public void setTextColor(int normalColor, int selectedColor) {
            mNormalColor = normalColor;
            mSelectedColor = selectedColor;
        }
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mPaint = new Paint();
    private OnTabClickListener mListener;
    private int mSelected;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public void addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        TextView view = new TextView(getContext());
        view.setText(tab.mText);
        view.setTextSize(15);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (mListener != null) mListener.onTabClick(index);
            }
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        select(mSelected);
    }

    /** Follows the pager's page; the tabs are the ones added by addTab (adapter titles are not used). */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        // Only the pager's page drives the tabs here. A tab click selects the tab and calls the
        // listener, but it never moves the pager. QMUI's own setupWithViewPager also sets the
        // pager's current item when a tab is selected.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setIndicatorPosition(boolean isTop) {
        mIndicatorTop = isTop;
        invalidate();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        mListener = listener;
    }

    private void select(int index) {
        mSelected = index;
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            ((TextView) getChildAt(i)).setTextColor(i == index ? tab.mSelectedColor : tab.mNormalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelected < 0 || mSelected >= mTabs.size()) return;
        TextView view = (TextView) getChildAt(mSelected);
        float left = view.getLeft(), right = view.getRight();
        if (mIndicatorWidthAdjustContent) {
            float textWidth = view.getPaint().measureText(view.getText().toString());
            left = (left + right - textWidth) / 2;
            right = left + textWidth;
        }
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        float top = mIndicatorTop ? 0 : getHeight() - height;
        mPaint.setColor(mTabs.get(mSelected).mSelectedColor);
        canvas.drawRect(left, top, right, top + height, mPaint);
    }
}
