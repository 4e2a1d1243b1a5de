// Stand-in for the liveness SDK (com.welvarex.ui): the detection-finished callback, delivered on the main thread.
package com.welvarex.ui;

import com.welvarex.sdk.detect.LivenessResult;

public interface LFLivenessListener {
    void onDetectFinish(LivenessResult livenessResult);
}
