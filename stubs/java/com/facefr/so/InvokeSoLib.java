// Stand-in for the face SDK native library (com.facefr.so): no device capture, so it holds no photos.
package com.facefr.so;

import com.facefr.so.struct.NV21PhotoBufParam;

public class InvokeSoLib {
    private static InvokeSoLib instance;

    public static synchronized InvokeSoLib getInstance() {
        if (instance == null) {
            instance = new InvokeSoLib();
        }
        return instance;
    }

    public int getOFPhotoNum() {
        return 0;
    }

    /** There is no photo at any index, so param is left empty (FeatureBuf stays null). */
    public void getPhotoNV21Buffer(int index, NV21PhotoBufParam param) {
    }
}
