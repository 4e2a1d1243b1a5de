// Stand-in for the face SDK (com.facefr.bean): the collected person data and compare result, held in memory.
package com.facefr.bean;

public class CollectInfoInstance {
    /** iCompareSucess value meaning "no result yet". */
    public static final int NO_RESULT = -123;

    private static CollectInfoInstance instance;
    private String name;
    private String idcard;
    private byte[] frontId;
    private int iCompareSucess = NO_RESULT;
    private String strCompareResult;

    public static synchronized CollectInfoInstance getInstance() {
        if (instance == null) {
            instance = new CollectInfoInstance();
        }
        return instance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public byte[] getFrontId() {
        return frontId;
    }

    public void setFrontId(byte[] frontId) {
        this.frontId = frontId;
    }

    /** The stand-in captures no body images, so there is no selected frame. */
    public byte[] getSelBuffer() {
        return null;
    }

    /** The stand-in runs no body (liveness) check, so it never succeeded. */
    public boolean isBodySuccess() {
        return false;
    }

    /** The stand-in starts no helper thread; nothing to stop. */
    public void endHelperThread() {
    }

    public int getiCompareSucess() {
        return iCompareSucess;
    }

    public void setiCompareSucess(int iCompareSucess) {
        this.iCompareSucess = iCompareSucess;
    }

    public String getStrCompareResult() {
        return strCompareResult;
    }

    public void setStrCompareResult(String strCompareResult) {
        this.strCompareResult = strCompareResult;
    }

    public void clearResult() {
        iCompareSucess = NO_RESULT;
        strCompareResult = null;
    }
}
