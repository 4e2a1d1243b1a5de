/*
 * Singleton that runs one motion-based liveness session at a time. start resets the per-session
 * state, puts a no-pose step in front of the caller's motions, loads three TensorFlow Lite models
 * once, and builds a small thread pool. addFrame then submits camera frames as DetectTask jobs for
 * the current motion. Results come back through synchronized refreshResult, which records each
 * successful motion and ends the session by timeout, interruption or completion. Each of these
 * endings sends one listener callback and then calls releaseSource. The nod, shake and blur state
 * is exposed through public or package members.
 */
package com.welvarex.sdk.detect;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;

import com.welvarex.sdk.bean.FrameImage;
import com.welvarex.sdk.bean.LivenessFrame;
import com.welvarex.sdk.compress.DataCompressor;
import com.welvarex.sdk.utils.LFBitmapUtils;
import com.welvarex.ui.LFLivenessBuilder;
import com.welvarex.ui.LFLivenessManager;
import com.welvarex.ui.enums.LFLivenessComplexity;
import com.welvarex.ui.enums.LFLivenessMotion;
import com.welvarex.ui.listener.DetectListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.tensorflow.lite.Interpreter;

public class DetectController {
    /**
     * Half the processors, at least one, e.g. 8 cores give 4 pool threads.
     */
    private static final int CORE_COUNT = Math.max(1, Runtime.getRuntime().availableProcessors() / 2);
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile DetectController instance;

    /**
     * Once this is false, refreshResult ignores every further frame until start sets it back to
     * true.
     */
    volatile boolean isCanCallBack = true;/// 当返回任何一个结果后，变为false
    public volatile boolean nodUp;/// 抬头标识
    public volatile boolean nodDown;/// 低头标识
    public volatile boolean shakeLeft;/// 左摇标识
    public volatile boolean shakeRight;/// 右摇标识
    private LivenessResult livenessResult;
    private DetectListener detectListener;
    boolean isDebug;

    private AtomicInteger atomicInteger;
    private ThreadPoolExecutor executor;
    //动作列表
    private ArrayList<LFLivenessMotion> mMotionList = new ArrayList<LFLivenessMotion>();
    //动作成功时时间
    private long actionSuccessTime = 0;
    //动作超时计时起点
    private long actionOutTime = 0;
    //成功动作集合
    private Set<LFLivenessMotion> motionSet = new HashSet<>();
    /**
     * Blur scores appended by addBlur and read from the end by isContinuedBlur. Vector
     * synchronizes each call.
     */
    private Vector<Double> blurArr = new Vector<>();
    private LFLivenessComplexity mComplexity;
    private Context mContext;
    private Interpreter mTfLiveFaceLite, mTfLivePoseLite, mTfLiveEyeLite;

    private DetectController(){
    }

    /**
     * Checks once without the lock and once with it, so after the first call the lock is skipped.
     */
    public static DetectController getInstance() {
        if (instance == null) {
            synchronized (DetectController.class) {
                if (instance == null) {
                    instance = new DetectController();
                }
            }
        }
        return instance;
    }

    /**
     * Maps the asset's byte range read-only and returns null if the asset cannot be opened or
     * mapped.
     */
    private static MappedByteBuffer loadModelFile(Context context, String modelPath) {
        try (AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelPath);
             FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor());
             FileChannel fileChannel = inputStream.getChannel()) {
            long startOffset = fileDescriptor.getStartOffset();
            long declaredLength = fileDescriptor.getDeclaredLength();
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
            byte[] bytes = new byte[mappedByteBuffer.remaining()];
            mappedByteBuffer.get(bytes, 0, bytes.length);
            return mappedByteBuffer;
        } catch (IOException e) {
            return null;
        }
    }

    public void addBlur(double blur){
        this.blurArr.add(blur);
    }

    /**
     * start must already have run, because atomicInteger and executor are created there. Frames
     * are dropped once all motions are done and for 900 ms after each success. The count of
     * completed motions picks the current one: with two motions and one done, index 1 selects the
     * second.
     */
    public void addFrame(CameraData cameraData) {
        if (motionSet.size() == mMotionList.size()) {
            return;
        }
        if (System.currentTimeMillis()-actionSuccessTime<900){
            return;
        }
        int index = motionSet.size();
        DetectParam param = new DetectParam();
        param.setCameraData(cameraData);
        param.setMotion(mMotionList.get(index));
        param.setComplexity(mComplexity);
        param.setId(atomicInteger.incrementAndGet());
        param.setContext(mContext);
        executor.submit(new DetectTask(param));
    }

    public Interpreter getEyeLite() {
        return mTfLiveEyeLite;
    }

    public Interpreter getFaceLite() {
        return mTfLiveFaceLite;
    }

    public Interpreter getPoseLite() {
        return mTfLivePoseLite;
    }

    /**
     * Each interpreter is built only while its field is null, so the models load once per process
     * and are reused by later sessions.
     */
    public void initModel(Context context) {
        if (null == mTfLiveFaceLite) {
            MappedByteBuffer mappedByteBuffer = loadModelFile(context, "live_face.model");
            mTfLiveFaceLite = new Interpreter(mappedByteBuffer, null);
        }

        if (null == mTfLivePoseLite) {
            MappedByteBuffer mappedByteBuffer = loadModelFile(context, "live_pose.model");
            Interpreter.Options options = new Interpreter.Options();
            mTfLivePoseLite = new Interpreter(mappedByteBuffer, options);
        }

        if (null == mTfLiveEyeLite) {
            MappedByteBuffer eyePosebuffer = loadModelFile(context, "live_eye_pose.model");
            Interpreter.Options options = new Interpreter.Options();
            mTfLiveEyeLite = new Interpreter(eyePosebuffer, options);
        }
    }
    /**
     * True only when the last index scores all exceed 0.98, and only when more than index scores
     * exist. E.g. index 3 with a tail of 0.99, 0.99, 0.97 gives false. Index 0 on a non-empty list
     * gives true.
     */
    public boolean isContinuedBlur(int index) {
        if (blurArr == null || blurArr.size() <= index) {
            return false;
        }
        int lastIndex = blurArr.size();
        boolean isContinuedBlur = true;
        for (int i = 1; i <= index; i++) {
            if (isContinuedBlur && blurArr.get(lastIndex - i) > 0.98) {
                isContinuedBlur = true;
            } else {
                isContinuedBlur = false;
            }
        }
        return isContinuedBlur;
    }

    /**
     * synchronized so results from pool threads update motionSet and livenessResult one at a time.
     */
    synchronized void refreshResult(LivenessFrame livenessFrame) {
        if (livenessFrame == null){
            return;
        }

        // Ids start at 1, so the first five submitted frames are ignored.
        if (livenessFrame.getId() < 6) {
            return;
        }

        if (!isCanCallBack) {
            return;
        }
        //动作超过10秒，就回调给超时
        if (System.currentTimeMillis()-actionOutTime>10000){
            isCanCallBack = false;
            if (detectListener != null) {
                detectListener.actionTimeOut(livenessFrame);
            }
            releaseSource();
            return;
        }
        livenessResult.addFrame(livenessFrame);
        if (detectListener != null) {
            detectListener.detectFrame(livenessFrame);
        }

        if (isDebug) {
            LivenessResultGrabber.addTask(livenessFrame);
        }
        //识别单个动作成功时
        if (livenessFrame.isActionSuccess()) {
            actionSuccessTime = System.currentTimeMillis();
            actionOutTime = System.currentTimeMillis();
            motionSet.add(livenessFrame.getMotion());
            // motionSet is a set, so a repeated success for the same motion does not advance.
            // After the no-pose step succeeds the size is 1, and mMotionList.get(1) is announced
            // as the next step.
            int index = motionSet.size();
            if (index < mMotionList.size()) {
                if (detectListener != null) {
                    detectListener.detectStep(mMotionList.get(index));
                }
            }
        } else {
            // During any motion other than NO_POSE, an error of no face or more than one face ends
            // the session as interrupted. During NO_POSE these errors are passed over.
            LFDetectError livessError = livenessFrame.getLivessError();
            //中断动作，阻止识别成功
            if (livessError != null && livenessFrame.getMotion() != LFLivenessMotion.NO_POSE && (livessError.getErrorCode() == LFDetectError.CODE_MORE_THAN_ONE_FACE
                    || livessError.getErrorCode() == LFDetectError.CODE_NO_FACE)){
                isCanCallBack = false;
                if (detectListener != null) {
                    detectListener.actionInterrupt(livenessFrame);
                }
                releaseSource();
                return;
            }
        }

        //检测所有动作并且成功返回
        if (motionSet.size() == mMotionList.size()) {
            isCanCallBack = false;
            if (detectListener != null) {
                detectListener.actionDone(livenessFrame);
            }
            // Collects the saved frames in a fixed order (no-pose, blink, open mouth, nod, shake)
            // and skips those never set.
            ArrayList<LivenessFrame> livenessFrames  = new ArrayList<>();
            //保存个动作成功图片
            if (livenessResult.getFrameNoPose()!= null){
                livenessFrames.add(livenessResult.getFrameNoPose());
            }
            if (livenessResult.getFrameBlink()!= null){
                livenessFrames.add(livenessResult.getFrameBlink());
            }
            if (livenessResult.getFrameOpenMouth()!= null){
                livenessFrames.add(livenessResult.getFrameOpenMouth());
            }
            if (livenessResult.getFrameNodHead()!= null){
                livenessFrames.add(livenessResult.getFrameNodHead());
            }
            if (livenessResult.getFrameShakeHead()!= null){
                livenessFrames.add(livenessResult.getFrameShakeHead());
            }
            for (LivenessFrame frame : livenessFrames) {
                if (frame != null && frame.getOriginImage() != null) {
                    FrameImage frameImage = frame.getOriginImage();
                    // Rotating by 270 degrees swaps the image's sides, so height and width are
                    // passed in swapped order when building the bitmap.
                    byte[] rotate = LFBitmapUtils.rotateYUV420Degree270(frameImage.getImage(), frameImage.getWidth(), frameImage.getHeight());
                    Bitmap bmp = LFBitmapUtils.NV21ToRGBABitmap(rotate, frameImage.getHeight(), frameImage.getWidth());
                    frame.setProtoImage(LFBitmapUtils.getBytesByBitmap(LFBitmapUtils.getFaceBitmap(bmp)));
                    frame.setImage(LFBitmapUtils.getBytesByBitmap(bmp));
                }
            }
            livenessResult.setFrameArrayList(livenessFrames);
            DataCompressor dataCompressor = new DataCompressor();
            // The compressed bytes go both into the result and to LivenessResultGrabber for
            // saving.
            byte[] compress = dataCompressor.compress(livenessFrames, LivenessResultGrabber.getVideoPath());
            livenessResult.setData(compress);
            String path = LFLivenessManager.getInstance().getLivenessPath() + "/liveness.lf";
            livenessResult.setLivenessDataPath(path);
            LivenessResultGrabber.saveLivenessEncryptionData(compress);
            if (isDebug) {
                LivenessResultGrabber.writeSelectFrame(livenessFrames);
            }

            if (detectListener != null) {
                detectListener.detectFinish(livenessResult);
            }
            releaseSource();
        }
    }
    /**
     * shutdown lets queued tasks finish. Later submits are discarded quietly by
     * DiscardOldestPolicy, and clearing the listener stops further callbacks.
     */
    public void releaseSource() {
        if (executor != null) {
            executor.shutdown();
        }
        blurArr.clear();
        detectListener = null;
    }
    /**
     * Reset comes before the listener is stored. NO_POSE is inserted at index 0, so every session
     * begins with a neutral face. If model loading throws UnsatisfiedLinkError, detectException
     * fires and no executor is created.
     */
    public void start(LFLivenessBuilder model, DetectListener detectListener) {
        this.actionOutTime = System.currentTimeMillis();
        this.isCanCallBack = true;
        this.mMotionList.clear();
        this.motionSet.clear();
        this.blurArr.clear();
        this.livenessResult = new LivenessResult();
        this.atomicInteger = new AtomicInteger(0);
        this.nodUp = false;
        this.nodDown = false;
        this.shakeLeft = false;
        this.shakeRight = false;
        this.detectListener = detectListener;
        this.mMotionList.addAll(model.getMotionList());
        this.mMotionList.add(0, LFLivenessMotion.NO_POSE);
        this.mComplexity = model.getComplexity();
        this.mContext = model.getContext();
        this.isDebug = model.isDebug();
        try {
            initModel(mContext);
        } catch (UnsatisfiedLinkError e) {
            detectListener.detectException();
            return;
        }

        // The queue holds two tasks and discards the oldest, so only the latest frames wait when
        // detection lags. Idle threads, core ones included, stop after 100 ms.
        executor = new ThreadPoolExecutor(CORE_COUNT, CORE_COUNT, 100,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(2),
                new ThreadPoolExecutor.DiscardOldestPolicy());
        executor.allowCoreThreadTimeOut(true);
        //首个动作为无动作
        detectListener.detectStep(LFLivenessMotion.NO_POSE);
    }
}
