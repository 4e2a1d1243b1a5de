// Stand-in for DragPhotoView (com.wingsofts.dragphotoview): an ImageView that reports a tap, and a downward drag as an exit.
package com.wingsofts.dragphotoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragPhotoView extends ImageView {

    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    public interface OnExitListener {
        void onExit(DragPhotoView view, float translateX, float translateY, float w, float h);
    }

    private OnTapListener mTapListener;
    private OnExitListener mExitListener;
    private float mDownX, mDownY;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTapListener != null) mTapListener.onTap(DragPhotoView.this);
            }
        });
    }

    public void setOnTapListener(OnTapListener listener) {
        mTapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        mExitListener = listener;
    }

    /** A drag down by a quarter of the height exits; a touch that hardly moves is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX, dy = event.getY() - mDownY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > getHeight() / 4f && mExitListener != null) {
                mExitListener.onExit(this, dx, dy, getWidth(), getHeight());
            } else if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                performClick();
            }
        }
        return true;
    }
}
