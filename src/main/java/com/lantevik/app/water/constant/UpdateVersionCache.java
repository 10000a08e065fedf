/*
 * Holds the shared state of a firmware update run as static fields. These are three AtomicBoolean
 * flags, CopyOnWriteArrayLists of UpdateEntity for the update, retry, no-update and median/lower
 * sender and receiver groups, and two ConcurrentHashMaps. The concurrent types let threads change
 * each field without extra locks, though steps spanning several fields are not atomic.
 * initUpdateCache returns every field to its starting value, so calling it before a run keeps
 * earlier entries out.
 */
package com.lantevik.app.water.constant;

import android.util.Log;

import com.lantevik.app.water.entity.UpdateEntity;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class UpdateVersionCache {

    /**
     * Starts as an empty string, not null, and initUpdateCache sets it back to empty.
     */
    public static String updatingTitle = "";

    /**
     * 循环读取更新列表的状态
     */
    public static AtomicBoolean loopUpdateStatus = new AtomicBoolean(false);


    /**
     * 当前升级设备的状态
     */
    public static AtomicBoolean curUpdateStatus = new AtomicBoolean(false);

    /**
     * 是否重试
     */
    public static AtomicBoolean isRetry = new AtomicBoolean(true);


    /**
     * 需要进行固件升级的设备列表
     */
    public static CopyOnWriteArrayList<UpdateEntity> updateList = new CopyOnWriteArrayList<>();

    /**
     * 需要进行固件升级失败重试的设备列表
     */
    public static CopyOnWriteArrayList<UpdateEntity> retryList = new CopyOnWriteArrayList<>();

    /**
     * 不需要进行固件升级的设备列表
     */
    public static CopyOnWriteArrayList<UpdateEntity> noUpdateList = new CopyOnWriteArrayList<>();


    /**
     * 需要进行中部固件升级的设备列表
     */
    public static CopyOnWriteArrayList<UpdateEntity> senderMedianList = new CopyOnWriteArrayList<>();

    /**
     * Receiver-side counterpart of senderMedianList; initUpdateCache clears both.
     */
    public static CopyOnWriteArrayList<UpdateEntity> receiverMedianList = new CopyOnWriteArrayList<>();

    /**
     * 需要进行下部固件升级的设备列表
     */
    public static CopyOnWriteArrayList<UpdateEntity> senderLowerList = new CopyOnWriteArrayList<>();

    /**
     * Receiver-side counterpart of senderLowerList; initUpdateCache clears both.
     */
    public static CopyOnWriteArrayList<UpdateEntity> receiverLowerList = new CopyOnWriteArrayList<>();


    /**
     * 中部和下部升级过程中使用的过滤器
     */
    public static ConcurrentHashMap<String, UpdateEntity> filterMap = new ConcurrentHashMap<>();

    /**
     * 响应数据的内容
     */
    public static ConcurrentHashMap<String, String> responseMap = new ConcurrentHashMap<>();


    /**
     * Restores the field initializers' values: both status flags false, isRetry true, the title
     * empty, and every list and map emptied. Clearing in place keeps the same collection objects,
     * so references held elsewhere see the empty state rather than stale copies.
     */
    public static void initUpdateCache() {
        Log.w("UpdateVersionCache", "initUpdateCache.....");
        updatingTitle = "";

        loopUpdateStatus.set(false);
        curUpdateStatus.set(false);
        isRetry.set(true);

        // update cache
        updateList.clear();
        retryList.clear();
        noUpdateList.clear();

        senderMedianList.clear();
        receiverMedianList.clear();
        senderLowerList.clear();
        receiverLowerList.clear();
        filterMap.clear();
        responseMap.clear();
    }
}
