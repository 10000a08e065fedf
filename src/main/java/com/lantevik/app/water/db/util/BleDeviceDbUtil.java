/*
 * Static pass-through helpers for stored BLE device records. Each method gets the
 * BleDeviceDatabase singleton from the given Context and hands its arguments straight to that
 * database's DAO, with no checks, logging or result handling of its own.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;

import com.lantevik.app.water.db.Entity.BleDeviceInfo;
import com.lantevik.app.water.db.database.BleDeviceDatabase;

import java.util.List;

public class BleDeviceDbUtil {
    public static void delete(Context context, BleDeviceInfo item) {
        BleDeviceDatabase.getInstance(context).getDao().delete(item);
    }

    /**
     * Removal is keyed by a path string rather than by an entity, so the caller need not load the
     * record first.
     */
    public static void deleteByPath(Context context, String path) {
        BleDeviceDatabase.getInstance(context).getDao().deleteByPath(path);
    }

    public static void update(Context context, BleDeviceInfo item) {
        BleDeviceDatabase.getInstance(context).getDao().update(item);
    }

    public static void insert(Context context, List<BleDeviceInfo> list) {
        BleDeviceDatabase.getInstance(context).getDao().insert(list);
    }

    public static void insertOne(Context context, BleDeviceInfo item) {
        BleDeviceDatabase.getInstance(context).getDao().insertOne(item);
    }

    public static List<BleDeviceInfo> getAll(Context context) {
        return BleDeviceDatabase.getInstance(context).getDao().getAll();
    }
}
