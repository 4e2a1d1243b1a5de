// Stand-in for the face SDK (com.facefr.util): runtime-permission request (code 0) and the missing-permission dialog.
package com.facefr.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class CheckPermServer {
    public static final String[] PERMISSION_BODY = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Activity activity;
    private final DialogInterface.OnClickListener cancelListener;

    public CheckPermServer(Activity activity, DialogInterface.OnClickListener cancelListener) {
        this.activity = activity;
        this.cancelListener = cancelListener;
    }

    /** Requests the missing permissions with request code 0; true when a request was made. */
    public boolean permissionSet(Activity activity, String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            return false;
        }
        activity.requestPermissions(missing.toArray(new String[0]), 0);
        return true;
    }

    public boolean hasAllPermissionGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** "Settings" opens the app's system settings; "Cancel" calls the listener given to the constructor. */
    public void showMissingPermissionDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，请点击“设置”-“权限”打开所需权限。")
                .setNegativeButton("取消", cancelListener)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
