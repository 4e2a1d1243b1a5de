// Stand-in for StyledDialog (com.hss01248.lib.StytledDialog): only the iOS-style single-choice dialog this app calls, as a plain Dialog.
package com.hss01248.lib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class StytledDialog {

    /** Shows a list of words with a cancel button under it and returns the shown dialog. */
    public static Dialog showIosSingleChoose(Context context, List<String> words, boolean isFromBottom,
                                             boolean cancelable, final MyItemDialogListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        int gap = (int) (8 * dp);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackground(roundWhite(dp));
        for (int i = 0; i < words.size(); i++) {
            final int position = i;
            final String word = words.get(i);
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            list.addView(item(context, word, dp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) listener.onItemClick(word, position);
                }
            }));
        }
        root.addView(list);
        TextView cancel = item(context, "取消", dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) listener.onBottomBtnClick();
            }
        });
        cancel.setBackground(roundWhite(dp));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = gap;
        root.addView(cancel, lp);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(isFromBottom ? Gravity.BOTTOM : Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    private static TextView item(Context context, String text, float dp, View.OnClickListener click) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(17);
        view.setTextColor(0xFF007AFF);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * dp));
        view.setOnClickListener(click);
        return view;
    }

    private static GradientDrawable roundWhite(float dp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(12 * dp);
        return bg;
    }
}
