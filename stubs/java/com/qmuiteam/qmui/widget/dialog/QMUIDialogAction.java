// Stand-in for QMUI's QMUIDialogAction (com.qmuiteam.qmui.widget.dialog): one button of a QMUIDialog.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    final CharSequence mText;
    final int mProp;
    final ActionListener mListener;

    public QMUIDialogAction(CharSequence text, int prop, ActionListener listener) {
        mText = text;
        mProp = prop;
        mListener = listener;
    }
}
