/*
 * Keeps the title, message, button texts, listeners and panel colour in fields, and refresh copies
 * them onto the views. Before show() the views do not exist, so refresh returns early and onCreate
 * applies the stored values; after that, each setter refreshes at once. A null title or button
 * text hides that view. setAnimationEnable is read only in onStart, so it must be set before
 * show().
 */
package com.velbevo.xunyifub.view.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

/**
 * Confirm dialog: title, message, and a negative and a positive button. The setters chain and may
 * be called before or after show(). A button only calls its listener; the listener dismisses the
 * dialog itself.
 */
public class ColorDialog extends Dialog {

    private CharSequence title;
    private CharSequence contentText;
    private boolean animationEnable;
    /**
     * Default panel background; setColor replaces it.
     */
    private int color = Color.WHITE;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;
    /**
     * Null until onCreate; refresh checks it to tell whether the views exist yet.
     */
    private View panel;
    private TextView titleView;
    private TextView contentView;
    private Button positiveButton;
    private Button negativeButton;

    public ColorDialog(Context context) {
        super(context, R.style.fee_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.color_dialog_layout);
        panel = findViewById(R.id.ll_color_dialog);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        positiveButton = (Button) findViewById(R.id.bt_positive);
        negativeButton = (Button) findViewById(R.id.bt_negative);
        // The listener fields are read at click time, so a listener set after show() still takes
        // effect.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    // The button does not dismiss the dialog; the listener receives the dialog so
                    // it can call dismiss itself.
                    positiveListener.onClick(ColorDialog.this);
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(ColorDialog.this);
                }
            }
        });
        // Applies any values that were set before show().
        refresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on each show, so a dialog that is shown again replays the animation.
        if (animationEnable) {
            // The panel starts at 80% size and fully transparent, then grows to full size and
            // opacity over 200 ms.
            panel.setScaleX(0.8f);
            panel.setScaleY(0.8f);
            panel.setAlpha(0f);
            panel.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
    }

    private void refresh() {
        if (panel == null) {
            return;
        }
        panel.setBackgroundColor(color);
        titleView.setText(title);
        // A null title hides the view, while an empty string keeps it visible with no text.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        // The message view is never hidden, even when the text is null.
        contentView.setText(contentText);
        positiveButton.setText(positiveText);
        positiveButton.setVisibility(positiveText == null ? View.GONE : View.VISIBLE);
        negativeButton.setText(negativeText);
        negativeButton.setVisibility(negativeText == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        refresh();
    }

    public ColorDialog setContentText(CharSequence text) {
        this.contentText = text;
        refresh();
        return this;
    }

    /** With true the dialog scales and fades in when shown. */
    public ColorDialog setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
        return this;
    }

    /** Background colour of the dialog panel. */
    public ColorDialog setColor(int color) {
        this.color = color;
        refresh();
        return this;
    }

    /**
     * Sets the text and the listener together; null text hides the button even when a listener is
     * given.
     */
    public ColorDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        refresh();
        return this;
    }

    public ColorDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        refresh();
        return this;
    }

    public interface OnPositiveListener {
        void onClick(ColorDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(ColorDialog dialog);
    }
}
