// Stand-in for QMUI's QMUIBottomSheet (com.qmuiteam.qmui.widget.dialog): a plain Dialog at the bottom with header views and a list of items.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomListSheetBuilder {

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }

        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private final List<View> mHeaders = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public BottomListSheetBuilder addHeaderView(View view) {
            mHeaders.add(view);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet sheet = new QMUIBottomSheet(mContext);
            float dp = mContext.getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            for (View header : mHeaders) {
                if (header.getParent() != null) ((ViewGroup) header.getParent()).removeView(header);
                root.addView(header);
            }
            for (int i = 0; i < mItems.size(); i++) {
                final int position = i;
                final String text = mItems.get(i);
                TextView item = new TextView(mContext);
                item.setText(text);
                item.setTextSize(16);
                item.setTextColor(0xFF333333);
                item.setGravity(Gravity.CENTER);
                item.setMinHeight((int) (52 * dp));
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onClick(sheet, v, position, text);
                    }
                });
                View line = new View(mContext);
                line.setBackgroundColor(0xFFE5E5E5);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The sheet just appears at the bottom of the window. QMUI's own sheet slides its
            // content up on show and down on dismiss, which this stub does not do.
            sheet.setContentView(root);
            Window window = sheet.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }
    }
}
