// Stand-in for the face SDK (com.facefr.util): bitmap scaling.
package com.facefr.util;

import android.graphics.Bitmap;

public class BmpUtil {
    /** Scales bmp down so its longer side is at most maxSide; recycles the source when asked and a copy was made. */
    public static Bitmap getScaleBitmap(Bitmap bmp, int maxSide, boolean recycleSource) {
        if (bmp == null) {
            return null;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int longer = Math.max(w, h);
        if (longer <= maxSide) {
            return bmp;
        }
        float scale = (float) maxSide / longer;
        Bitmap scaled = Bitmap.createScaledBitmap(bmp, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        if (recycleSource && scaled != bmp) {
            bmp.recycle();
        }
        return scaled;
    }
}
