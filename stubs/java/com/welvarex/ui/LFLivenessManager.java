// Stand-in for the liveness SDK (com.welvarex.ui): no camera or face models; startDetect finishes at once with nextResultCode.
package com.welvarex.ui;

import android.os.Handler;
import android.os.Looper;

import com.welvarex.sdk.detect.LivenessResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LFLivenessManager {
    public static final int CODE_SUCCESS = 1000;

    /** Result code of the next detection: 1000 success, or 1001/1006/1007/1008/1009. */
    public static int nextResultCode = CODE_SUCCESS;

    private static LFLivenessManager instance;
    private String livenessPath;

    public static synchronized LFLivenessManager getInstance() {
        if (instance == null) {
            instance = new LFLivenessManager();
        }
        return instance;
    }

    /** Directory of the detection data; set by startDetect. */
    public String getLivenessPath() {
        return livenessPath;
    }

    public void startDetect(LFLivenessBuilder builder, final LFLivenessListener listener) {
        File dir = new File(builder.getContext().getFilesDir(), "liveness");
        livenessPath = dir.getPath();
        final LivenessResult result = new LivenessResult();
        int code = nextResultCode;
        if (code == CODE_SUCCESS) {
            File file = new File(dir, "liveness.lf");
            String data = "url=" + builder.getUrl() + "\ntoken=" + builder.getToken()
                    + "\ntimestamp=" + System.currentTimeMillis() + "\n";
            FileOutputStream out = null;
            try {
                dir.mkdirs();
                out = new FileOutputStream(file);
                out.write(data.getBytes("UTF-8"));
                result.setLivenessDataPath(file.getPath());
            } catch (IOException e) {
                code = 1001;
                result.setErrorMsg(e.getMessage());
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else {
            result.setErrorMsg(message(code));
        }
        result.setErrorCode(code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDetectFinish(result);
            }
        });
    }

    private static String message(int code) {
        switch (code) {
            case 1001:
                return "检测失败";
            case 1006:
                return "检测中断";
            case 1007:
                return "检测到多张人脸";
            case 1008:
                return "人脸丢失";
            case 1009:
                return "检测超时";
            default:
                return "未知错误";
        }
    }
}
