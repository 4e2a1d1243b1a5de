// Stand-in for the liveness SDK (com.welvarex.sdk.bean): one kept detection frame (id and JPEG image).
package com.welvarex.sdk.bean;

public class LivenessFrame {
    private final int id;
    private final byte[] image;

    public LivenessFrame(int id, byte[] image) {
        this.id = id;
        this.image = image;
    }

    public int getId() {
        return id;
    }

    public byte[] getImage() {
        return image;
    }
}
