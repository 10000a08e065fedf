/*
 * Runs one-shot timers. NewTask wraps a delay and a listener in a TaskItem, adds it to the shared
 * taskItems list, hands its runnable to the pool and returns the item's random UUID. The pool
 * thread sleeps, calls onCompelet unless the item was cancelled, then removes the item. cancelTask
 * matches items by id, fires onCancel and drops them, but the sleeping thread still runs to its
 * end.
 */
package com.lantevik.app.water.util;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TimeOutTask {

    /**
     * onCompelet runs on a pool thread after the delay; onCancel runs on whichever thread calls
     * cancelTask.
     */
    public interface OnTimeOutTaskListener {
        void onCancel();

        void onCompelet();
    }

    public class TaskItem {

        private OnTimeOutTaskListener onTimeOutTaskListener;
        private String        taskId;
        private int           timeOut;
        private Runnable      runnable;
        /**
         * Volatile because cancel() writes it on the caller's thread while run() reads it on a
         * pool thread.
         */
        private volatile boolean cancel = false;

        public TaskItem(final int timeout, OnTimeOutTaskListener onTimeOutTaskListener) {
            this.onTimeOutTaskListener = onTimeOutTaskListener;

            taskId = UUID.randomUUID().toString();
            timeOut = timeout;

            // Captures the constructor argument timeout, so calling setTimeOut later does not
            // change how long this runnable sleeps.
            runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(timeout);
                        if (onTimeOutTaskListener != null && !cancel) {
                            onTimeOutTaskListener.onCompelet();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reached after completion, cancellation or interruption; an interrupted sleep
                    // skips onCompelet but still removes the item.
                    taskItems.remove(TaskItem.this);
                }
            };
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public int getTimeOut() {
            return timeOut;
        }

        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        public void cancel() {
            cancel = true;
            if (onTimeOutTaskListener != null) {
                onTimeOutTaskListener.onCancel();
            }
        }

        public Runnable getRunnable() {
            return runnable;
        }
    }

    /**
     * The SynchronousQueue holds no tasks, so each task goes to an idle thread or a new one;
     * threads above the 3 core threads exit after 1 idle second.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1, TimeUnit.SECONDS,
                                                                         new SynchronousQueue<Runnable>());

    /**
     * Copy-on-write, so cancelTask can remove entries while iterating a snapshot and pool threads
     * can remove at the same time.
     */
    List<TaskItem> taskItems = new CopyOnWriteArrayList<>();

    private static TimeOutTask sInstance;

    public static TimeOutTask getInstance() {
        if (sInstance == null) {
            sInstance = new TimeOutTask();
        }
        return sInstance;
    }

    public String NewTask(int timeOut, OnTimeOutTaskListener onTimeOutTaskListener) {
        TaskItem taskItem = new TaskItem(timeOut, onTimeOutTaskListener);
        taskItems.add(taskItem);
        threadPoolExecutor.execute(taskItem.getRunnable());
        return taskItem.getTaskId();
    }

    public void cancelTask(String taskId) {
        if (taskId == null) {
            return;
        }
        for (TaskItem taskItem : taskItems) {
            if (taskItem.getTaskId().equals(taskId)) {
                taskItem.cancel();
                taskItems.remove(taskItem);
            }
        }
    }
}
