package com.lantevik.app.water.util;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Pool of the device servers and clients. Their readers, dispatchers and senders run for the whole
 * connection, so every task gets a thread at once (a cached pool). After shutdown the next execute
 * makes a new pool, as the servers are stopped and started again.
 */
public class BizThreadPoolUtils {
    public static final String TAG = BizThreadPoolUtils.class.getSimpleName();
    private static ExecutorService executor;

    public static synchronized void execute(Runnable r) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        executor.execute(r);
        Log.w(TAG, "execute a new task");
    }

    /**
     * Running tasks go on until they end by themselves; no new task is taken by the old pool.
     */
    public static synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
