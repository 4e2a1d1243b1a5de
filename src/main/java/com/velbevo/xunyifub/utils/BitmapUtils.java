/*
 * Converts between Bitmap images and Base64 text. Encoding compresses the bitmap as JPEG at
 * quality 90 and then Base64-encodes the bytes. Decoding reverses the Base64 step and decodes the
 * bytes back into a Bitmap.
 */
package com.velbevo.xunyifub.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Bitmap 转Base64
     */
    public static String bitmapToBase64(Bitmap bitmap){
        // Stays null when the bitmap is null or an IOException is caught, so callers must handle a
        // null return.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, and base64ToBitmap decodes
                // with the same flag.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            }catch (IOException e){
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     *Base64转Bitmap
     *
     */
    public static Bitmap base64ToBitmap(String base64Data){
        byte[] bytes = Base64.decode(base64Data,Base64.DEFAULT);
        // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes,0,bytes.length);
    }


}
