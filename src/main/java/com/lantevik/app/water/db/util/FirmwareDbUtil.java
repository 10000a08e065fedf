/*
 * Static helpers that forward firmware-record operations to the DAO of the FirmwareDatabase
 * singleton. Records can be read as all versions stored under a name, or as the single record for
 * a name and version code pair.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;

import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.database.FirmwareDatabase;

import java.util.List;

public class FirmwareDbUtil {
    public static void delete(Context context, FirmwareDbEntity item) {
        FirmwareDatabase.getInstance(context).getDao().delete(item);
    }

    /**
     * The argument is a version code and the delete goes through deleteByVersionCode, so callers
     * of this method pass a version code, not a file path.
     */
    public static void deleteByPath(Context context, String versionCode) {
        FirmwareDatabase.getInstance(context).getDao().deleteByVersionCode(versionCode);
    }

    public static void update(Context context, FirmwareDbEntity item) {
        FirmwareDatabase.getInstance(context).getDao().update(item);
    }

    public static void insert(Context context, List<FirmwareDbEntity> list) {
        FirmwareDatabase.getInstance(context).getDao().insert(list);
    }

    public static void insertOne(Context context, FirmwareDbEntity item) {
        FirmwareDatabase.getInstance(context).getDao().insertOne(item);
    }

    public static List<FirmwareDbEntity> getAll(Context context) {
        return FirmwareDatabase.getInstance(context).getDao().getAll();
    }

    public static List<FirmwareDbEntity> getAllByName(Context context, String name) {
        return FirmwareDatabase.getInstance(context).getDao().getAllByName(name);
    }

    /**
     * This returns one entity rather than a list for the name and version pair.
     */
    public static FirmwareDbEntity getByNameAndCode(Context context, String name, String versionCode) {
        return FirmwareDatabase.getInstance(context).getDao().getByNameAndCode(name, versionCode);
    }
}
