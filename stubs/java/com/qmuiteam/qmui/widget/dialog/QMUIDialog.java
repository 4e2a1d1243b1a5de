// Stand-in for QMUI's QMUIDialog (com.qmuiteam.qmui.widget.dialog): a plain Dialog with a title, a message and a row of actions.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private String mTitle;
        private CharSequence mMessage;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            return addAction(0, text, QMUIDialogAction.ACTION_PROP_NEUTRAL, listener);
        }

        /** iconRes is not shown; a negative prop colours the button red. */
        public MessageDialogBuilder addAction(int iconRes, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, prop, listener));
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            float dp = mContext.getResources().getDisplayMetrics().density;
            int pad = (int) (20 * dp);
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, (int) (8 * dp));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(8 * dp);
            root.setBackground(bg);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(17);
                title.setTextColor(0xFF000000);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                root.addView(title);
            }
            if (mMessage != null) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setTextSize(15);
                message.setTextColor(0xFF666666);
                message.setPadding(0, (int) (12 * dp), 0, (int) (12 * dp));
                root.addView(message);
            }
            LinearLayout row = new LinearLayout(mContext);
            row.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final int index = i;
                final QMUIDialogAction action = mActions.get(i);
                TextView button = new TextView(mContext);
                button.setText(action.mText);
                button.setTextSize(15);
                button.setTextColor(action.mProp == QMUIDialogAction.ACTION_PROP_NEGATIVE ? 0xFFE53935 : 0xFF1E88E5);
                button.setPadding(pad, (int) (12 * dp), 0, (int) (12 * dp));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action.mListener != null) action.mListener.onClick(dialog, index);
                    }
                });
                row.addView(button);
            }
            root.addView(row);
            dialog.setContentView(root);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            return dialog;
        }
    }
}
