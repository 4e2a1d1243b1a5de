/*
 * Serializable error value pairing a numeric code with a message. The int constants are the codes
 * used during detection, and getUserErrorTip maps some of them to short Chinese prompts for the
 * user. Both fields can be changed after construction through the setters.
 */
package com.welvarex.sdk.detect;

import java.io.Serializable;

public class LFDetectError implements Serializable {
    /// 正常，启动活体检测时，活体检测SDK检测无异常
    public static final int CODE_OK = 0;
    ///活体检测SDK初始化错误，检测活检测SDK初始化状态
    public static final int CODE_SDK_INIT_ERROR = 1;
    /// 未知错误
    public static final int CODE_UNKNOW = 2;
    // 人脸未置于人脸框内
    public static final int CODE_NO_FACE = 3;
    /// 多张人脸，一次只允许检测一张人脸
    public static final int CODE_MORE_THAN_ONE_FACE = 4;
    /// 人脸框过小，应将手机靠近人脸
    public static final int CODE_SMALL_EYE_SPACING = 5;
    /// 人脸框过大，应将手机远离人脸
    public static final int CODE_LARGE_EYE_SPACING = 6;
    /// 光线过强，应调整环境
    public static final int CODE_BACKGROUND_TOO_BRIGHT = 7;
    /// 光线过暗，应调整环境
    public static final int CODE_BACKGROUND_TOO_DARK = 8;
    /// 表情错误，应保持正常表情
    public static final int CODE_OPEN_MOUTH_ERROR = 9;
    /// 点头错误 ，请上下点头
    public static final int CODE_NOD_HEAD_ERROR = 10;
    /// 左右摇头错误，请左右晃动脑袋
    public static final int CODE_SHAKE_HEAD_ERROR = 11;
    /// 人脸置于框外，应将人脸置于框内
    public static final int CODE_PART_OF_FACE = 12;
    /// 眨眨眼错误
    public static final int CODE_BLINK_ERROR = 13;
    /// 张望动作错误，请正对屏幕
    public static final int CODE_FACING_THE_SCREEN_ERROR = 14;
    /// 张望动作错误中的正对屏幕检测错误
    public static final int CODE_BLINK_FACING_THE_SCREEN_ERROR = 15;
    /// 无动作时检测手机晃动过大
    public static final int CODE_SHAKE_MOBILE = 16;
    /// 无动作时检测头部姿态错误
    public static final int CODE_NO_POSE_ERROR = 17;
    /// 人脸移动过快
    public static final int CODE_FACE_SPEED = 18;

    /// 图片模糊
    public static final int CODE_BITMAP_IS_BLUR = 19;

    /**
     * Expected to hold one of the CODE_ constants, though neither the constructor nor setErrorCode
     * checks this.
     */
    private int errorCode;
    private String errorMessage;

    public LFDetectError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Uses its argument, not the errorCode field, so callers usually pass getErrorCode(). Only ten
     * codes have a prompt.
     */
    public  String getUserErrorTip(int errorCode){
        switch (errorCode){
            case LFDetectError.CODE_BACKGROUND_TOO_BRIGHT:
                return "光线过强，请调整角度";
            case LFDetectError.CODE_BACKGROUND_TOO_DARK:
                return "光线过暗，请换个环境";
            case LFDetectError.CODE_LARGE_EYE_SPACING:
                return "请离屏远一点";
            case LFDetectError.CODE_SMALL_EYE_SPACING:
                return "请离屏幕近一点";
            case LFDetectError.CODE_NO_FACE:
                return "请把人脸放到圆圈里";
            case LFDetectError.CODE_MORE_THAN_ONE_FACE:
                return "保证圈内只有一张人脸";
            case LFDetectError.CODE_UNKNOW:
                return "未知错误";
            case LFDetectError.CODE_SDK_INIT_ERROR:
                return "SDK初始化失败";
            case LFDetectError.CODE_FACE_SPEED:
                return "请保持平稳";
            case LFDetectError.CODE_FACING_THE_SCREEN_ERROR:
                return "请正对屏幕";
        }
        // Codes without a case, such as CODE_OK, the blink, nod, shake or mouth errors and
        // CODE_BITMAP_IS_BLUR, get an empty string rather than null.
        return "";
    }
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
