/*
 * Keeps a single started flag in a static AtomicBoolean, so every subclass and thread reads and
 * writes the same value without locking.
 */
package com.lantevik.app.water.serverclient;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseServer {

    //是否处于工作状态
    private static AtomicBoolean isServerStarted = new AtomicBoolean(false);

    public static boolean getIsServerStarted() {
        return isServerStarted.get();
    }

    /***
     * 设置服务器值
     * @param val true 启动 false 未启动
     */
    public static void setIsServerStarted(boolean val) {
        isServerStarted.set(val);
    }

}
