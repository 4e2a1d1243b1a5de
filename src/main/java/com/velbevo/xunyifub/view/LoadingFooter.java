/*
 * Builds a centred horizontal row holding a small spinner and a text label, both created in code,
 * and maps each State to the spinner's visibility and the label's text. The constructor leaves the
 * row in Normal, which shows neither spinner nor text, and callers then move it between states
 * through setState alone.
 */
package com.velbevo.xunyifub.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velbevo.xunyifub.R;

/**
 * Footer row of a paged list: a spinner while the next page loads, and a line of text for the end
 * of the list or a failed load.
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        this(context, null);
    }

    public LoadingFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels by the screen density and truncates; at density 2.0 this gives
        // 24 px on every side, and the same value also spaces the label from the spinner.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(ContextCompat.getColor(context, R.color.desc_right));
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        // Runs last because setState touches both children, so both must already be added.
        setState(State.Normal);
    }

    public void setState(State state) {
        // Outside Loading the spinner is GONE rather than INVISIBLE, so it takes no width and the
        // label centres alone in the row.
        progressBar.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case Loading:
                textView.setText("加载中...");
                break;
            case TheEnd:
                textView.setText("没有更多了");
                break;
            case NetWorkError:
                textView.setText("网络异常，请稍候再试");
                break;
            // Normal clears the text, which leaves only an empty padded row.
            default:
                textView.setText("");
                break;
        }
    }
}
