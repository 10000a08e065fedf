/*
 * Static pass-through helpers for single-device records. Each call gets the SingleDeviceDatabase
 * singleton from the Context and forwards to its DAO. getByModel returns one record for a model
 * string, while getAll returns every stored record.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;

import com.lantevik.app.water.db.Entity.SingleDeviceInfo;
import com.lantevik.app.water.db.database.SingleDeviceDatabase;

import java.util.List;

public class SingleDeviceDbUtil {
    public static void delete(Context context, SingleDeviceInfo item) {
        SingleDeviceDatabase.getInstance(context).getDao().delete(item);
    }

    /**
     * This deletes by a path string without loading the entity first.
     */
    public static void deleteByPath(Context context, String path) {
        SingleDeviceDatabase.getInstance(context).getDao().deleteByPath(path);
    }

    public static void update(Context context, SingleDeviceInfo item) {
        SingleDeviceDatabase.getInstance(context).getDao().update(item);
    }

    public static void insert(Context context, List<SingleDeviceInfo> list) {
        SingleDeviceDatabase.getInstance(context).getDao().insert(list);
    }

    public static void insertOne(Context context, SingleDeviceInfo item) {
        SingleDeviceDatabase.getInstance(context).getDao().insertOne(item);
    }

    public static List<SingleDeviceInfo> getAll(Context context) {
        return SingleDeviceDatabase.getInstance(context).getDao().getAll();
    }

    /**
     * Returns whatever the DAO gives for this model as a single entity, not a list.
     */
    public static SingleDeviceInfo getByModel(Context context, String model) {
        return SingleDeviceDatabase.getInstance(context).getDao().getByModel(model);
    }
}
