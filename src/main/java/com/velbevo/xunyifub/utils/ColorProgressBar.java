/*
 * Draws a ring view with a full track in the default wheel colour, a coloured arc starting at
 * twelve o'clock for progress out of 100, and the progress number centred inside. The chained
 * setters only store fields. show() then runs a one-second ValueAnimator from 0 to textMax,
 * writing progress and invalidating on each frame, so onDraw repaints the growing arc and count.
 */
package com.velbevo.xunyifub.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress with the value in its centre. The setters chain; show() animates the coloured arc
 * from 0 up to textMax percent over the default (full) wheel.
 */
public class ColorProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean showPercent = true;
    private int textMax;
    private int textColor = Color.BLACK;
    private int defaultWheelColor = Color.LTGRAY;
    private int wheelColor = Color.BLUE;
    private float progress;

    public ColorProgressBar(Context context) {
        super(context);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With false the centre text is the bare number, without the "%" sign. */
    public ColorProgressBar showWithPercent(boolean showPercent) {
        this.showPercent = showPercent;
        return this;
    }

    public ColorProgressBar setTextMax(int textMax) {
        this.textMax = textMax;
        return this;
    }

    public ColorProgressBar setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public ColorProgressBar setDefaultWheelColor(int color) {
        this.defaultWheelColor = color;
        return this;
    }

    public ColorProgressBar setWheelColor(int color) {
        this.wheelColor = color;
        return this;
    }

    public void show() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, textMax);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring fits the shorter side, and the oval is inset by half the stroke so the thick
        // stroke stays inside the view. For a 200x300 view: size 200, stroke 20, and the oval runs
        // from 10,60 to 190,240.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        float left = (getWidth() - size + stroke) / 2;
        float top = (getHeight() - size + stroke) / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(defaultWheelColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(wheelColor);
        // Progress is clamped to 0..100 before sweeping, so 75 gives 270 degrees. Values above 100
        // still draw one full circle, though the text shows the raw number.
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(progress, 100)) / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        String text = (int) progress + (showPercent ? "%" : "");
        // Shifting the baseline by half of ascent plus descent centres the glyphs vertically,
        // since ascent is negative.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
