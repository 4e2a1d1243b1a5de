/*
 * Places the given text on the system clipboard as plain-text ClipData, which replaces the current
 * primary clip.
 */
package com.velbevo.xunyifub.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    public static void setCopy(Context context,String content){
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("Label", content);
        //添加ClipData对象到剪切板中
        cm.setPrimaryClip(clipData);
    }
}
