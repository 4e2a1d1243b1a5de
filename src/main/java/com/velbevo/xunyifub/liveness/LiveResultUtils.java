/*
 * Writes the image bytes of liveness frames to disk, in the directory reported by
 * LFLivenessManager. Null frames and frames without image data are skipped, and a write error for
 * one frame is logged without stopping the rest.
 */
package com.velbevo.xunyifub.liveness;

import android.util.Log;

import com.welvarex.sdk.bean.LivenessFrame;
import com.welvarex.ui.LFLivenessManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class LiveResultUtils {
    private static final String TAG = LiveResultUtils.class.getSimpleName();

    /** Saves each kept frame's image as frame_<id>.jpg in the liveness directory. */
    public static void writeResultToFile(List<LivenessFrame> frames) {
        String path = LFLivenessManager.getInstance().getLivenessPath();
        if (frames == null || path == null) {
            return;
        }
        File dir = new File(path);
        // Creates the directory and any missing parents; if it already exists, nothing changes.
        dir.mkdirs();
        for (LivenessFrame frame : frames) {
            if (frame == null || frame.getImage() == null) {
                continue;
            }
            // try-with-resources closes each stream even when write throws; a later frame with the
            // same id overwrites the earlier file.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "frame_" + frame.getId() + ".jpg"))) {
                out.write(frame.getImage());
            } catch (IOException e) {
                Log.e(TAG, "write frame " + frame.getId() + " failed", e);
            }
        }
    }
}
