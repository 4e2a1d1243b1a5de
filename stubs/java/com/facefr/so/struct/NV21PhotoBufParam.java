// Stand-in for the face SDK (com.facefr.so.struct): one NV21 photo buffer and its size.
package com.facefr.so.struct;

public class NV21PhotoBufParam {
    public byte[] FeatureBuf;
    public int iWidth;
    public int iHeight;
}
