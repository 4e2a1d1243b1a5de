/*
 * Bitmap and string helpers. getimage downsamples a picture by powers of two until it fits about
 * 960x1600 px, then re-encodes it as JPEG at falling quality to near 100 KB. isNumber checks
 * double syntax, hasSdcard checks for mounted external storage, and format pretty-prints JSON.
 */
package com.velbevo.xunyifub.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class StringTools {

    public static String bitmapToBase64(Bitmap bitmap) {
        return BitmapUtils.bitmapToBase64(bitmap);
    }

    /**
     * Decodes a picture file scaled to about 800x480 and compressed below 100 KB.
     */
    public static Bitmap getimage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        // Doubles the sample size while either side is too large: for 4000x3000 it goes 1, 2, 4,
        // 8, giving about 500x375.
        while (options.outWidth / scale > 480 * 2 || options.outHeight / scale > 800 * 2) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 from 100 while the JPEG exceeds 100 KB in whole kilobytes. It stops
        // at 10 even if the JPEG is still larger.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /** True when every text parses as a double. */
    public static boolean isNumber(String... texts) {
        try {
            for (String text : texts) {
                Double.parseDouble(text);
            }
            // With no arguments the loop is skipped and the result is true.
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Indented JSON for the log; any other text comes back as it is.
     */
    public static String format(String json) {
        try {
            String text = json.trim();
            // A leading bracket selects an array; anything else is tried as an object, with a
            // 4-space indent.
            return text.startsWith("[") ? new JSONArray(text).toString(4) : new JSONObject(text).toString(4);
        } catch (Exception e) {
            return json;
        }
    }
}
