package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.BleDeviceInfo;
import com.lantevik.app.water.db.dao.BleDeviceDao;

/**
 * Room database of the BLE instruments the app has read a model from.
 * Its callers run off the main thread.
 */
@Database(entities = {BleDeviceInfo.class}, version = 1, exportSchema = false)
public abstract class BleDeviceDatabase extends RoomDatabase {
    private static volatile BleDeviceDatabase instance;

    public abstract BleDeviceDao getDao();

    public static BleDeviceDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BleDeviceDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BleDeviceDatabase.class, "ble_device.db")
                            .build();
                }
            }
        }
        return instance;
    }
}
