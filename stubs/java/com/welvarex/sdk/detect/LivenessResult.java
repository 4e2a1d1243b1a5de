// Stand-in for the liveness SDK (com.welvarex.sdk.detect): the result handed to LFLivenessListener.
package com.welvarex.sdk.detect;

import com.welvarex.sdk.bean.LivenessFrame;

import java.util.ArrayList;

public class LivenessResult {
    private int errorCode;
    private String errorMsg;
    private String livenessDataPath;
    private ArrayList<LivenessFrame> frameArrayList = new ArrayList<>();

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getLivenessDataPath() {
        return livenessDataPath;
    }

    public void setLivenessDataPath(String livenessDataPath) {
        this.livenessDataPath = livenessDataPath;
    }

    public ArrayList<LivenessFrame> getFrameArrayList() {
        return frameArrayList;
    }
}
