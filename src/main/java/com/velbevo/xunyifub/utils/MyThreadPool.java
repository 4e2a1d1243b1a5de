/*
 * Lazily creates one shared ThreadPoolExecutor and returns it on every call. The method is
 * synchronized, so concurrent first calls receive the same instance.
 */
package com.velbevo.xunyifub.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyThreadPool {
    private static ThreadPoolExecutor myThreadPool;

    private MyThreadPool() {
    }

    public static synchronized ThreadPoolExecutor createThreadPool() {
        if (myThreadPool == null) {
            // Three core threads. Up to two extra threads start only after the queue of 10 is
            // full, and those extra threads stop after 1 s idle. With five threads busy and 10
            // tasks queued, the oldest queued task is dropped silently to admit the new one.
            myThreadPool = new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<Runnable>(10), new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return myThreadPool;
    }
}
