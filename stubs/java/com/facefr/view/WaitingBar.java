// Stand-in for the face SDK (com.facefr.view): the waiting indicator, a plain indeterminate ProgressBar from XML.
package com.facefr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WaitingBar extends ProgressBar {
    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
