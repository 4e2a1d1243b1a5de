// Stand-in for FSwitchButton (com.fanwe.lib.switchbutton): a FrameLayout drawn as a green (on) or grey (off) track with a white thumb; a tap toggles it.
package com.fanwe.lib.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FSwitchButton extends FrameLayout implements SwitchButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mChecked;
    private OnCheckedChangeCallback mCallback;

    public FSwitchButton(Context context) {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is the only way to toggle the switch here; unlike the real FSwitchButton,
                // the thumb cannot be dragged.
                setChecked(!mChecked, true, true);
            }
        });
    }

    /** Returns true when the state changed; the change is shown at once (no animation). */
    @Override
    public boolean setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        if (checked == mChecked) return false;
        mChecked = checked;
        invalidate();
        if (notifyCallback && mCallback != null) mCallback.onCheckedChanged(checked, this);
        return true;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * dp), widthMeasureSpec), resolveSize((int) (30 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        mPaint.setColor(mChecked ? 0xFF4CD964 : 0xFFCCCCCC);
        mRect.set(0, 0, w, h);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mChecked ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, mPaint);
    }
}
