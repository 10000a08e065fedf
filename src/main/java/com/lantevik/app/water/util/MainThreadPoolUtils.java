/*
 * Runs submitted tasks on one static ThreadPoolExecutor that the first execute creates through a
 * double-checked initFlag. The pool keeps 5 core threads and a queue of 1000 tasks. Extra threads,
 * up to 20, start only once the queue is full, and they end after 10 s idle. A task that arrives
 * while 20 threads are busy and 1000 tasks are queued is rejected by AbortPolicy with
 * RejectedExecutionException. shutdown stops the pool from taking new tasks and clears the flag,
 * so the next execute builds a fresh pool.
 */
package com.lantevik.app.water.util;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通用任务线程池
 */
public class MainThreadPoolUtils {
    public static final String TAG = MainThreadPoolUtils.class.getSimpleName();
    private static ThreadPoolExecutor executor;
    private static BlockingQueue<Runnable> taskQueue;
    /**
     * Counts calls to execute since the last init, not live threads.
     */
    private static AtomicInteger theadCnt;
    private static AtomicBoolean initFlag = new AtomicBoolean(false);

    public MainThreadPoolUtils() {

    }


    //初始化线程池
    public static synchronized void init() {
        Log.w(TAG, "init====>>>>> ");
        theadCnt = new AtomicInteger(0);
        int threadNum = 5;
        // 创建容量为1000的任务队列
        taskQueue = new LinkedBlockingQueue<>(1000);
        executor = new ThreadPoolExecutor(threadNum, threadNum * 4, 10, TimeUnit.SECONDS, taskQueue, Executors.defaultThreadFactory(), new ThreadPoolExecutor.AbortPolicy());
        initFlag.set(true);
    }

    //执行任务
    public static void execute(Runnable r) {
        if (!initFlag.get()) {
            // The flag is checked again under the class lock, so two threads that both see false
            // still create only one pool.
            synchronized (MainThreadPoolUtils.class) {
                if (!initFlag.get()) {
                    init();
                }
            }
        }
        executor.execute(r);
        // getTaskCount is approximate and includes queued tasks as well as finished ones.
        long taskCount = executor.getTaskCount();
        int activeCount = executor.getActiveCount();


        Log.w(TAG, String.format("execute a new task and current thread count: %s, taskCount count: %s, activeCount: %s", theadCnt.incrementAndGet(), taskCount, activeCount));
    }

    public static void shutdown() {
        // Tasks already queued still run, but new ones are refused until execute builds a new
        // pool.
        executor.shutdown();
        initFlag.set(false);
    }
}
