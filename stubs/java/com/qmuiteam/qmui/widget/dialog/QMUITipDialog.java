// Stand-in for QMUI's QMUITipDialog (com.qmuiteam.qmui.widget.dialog): a plain Dialog with a spinner or a tick/cross sign and a tip word.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;

        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float dp = mContext.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(mContext);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setMinimumWidth((int) (120 * dp));
            box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xE6333333);
            bg.setCornerRadius(12 * dp);
            box.setBackground(bg);
            if (mIconType == ICON_TYPE_LOADING) {
                box.addView(new ProgressBar(mContext));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL) {
                TextView sign = new TextView(mContext);
                // The success and fail signs are text characters in a coloured TextView, where
                // QMUI's own tip dialog shows icon images.
                sign.setText(mIconType == ICON_TYPE_SUCCESS ? "\u2713" : "\u2715");
                sign.setTextSize(36);
                sign.setTextColor(mIconType == ICON_TYPE_SUCCESS ? 0xFF4CD964 : 0xFFFF5A5A);
                box.addView(sign);
            }
            if (mTipWord != null && mTipWord.length() > 0) {
                TextView word = new TextView(mContext);
                word.setText(mTipWord);
                word.setTextColor(Color.WHITE);
                word.setTextSize(14);
                word.setGravity(Gravity.CENTER);
                word.setPadding(0, (int) (8 * dp), 0, 0);
                box.addView(word);
            }
            dialog.setContentView(box);
            return dialog;
        }
    }
}
