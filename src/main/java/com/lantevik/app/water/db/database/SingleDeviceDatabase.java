/*
 * Keeps one shared Room database over the file single_device.db with the SingleDeviceInfo table,
 * reached through getDao. getInstance builds it on the first call and returns that same object on
 * every later call.
 */
package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.SingleDeviceInfo;
import com.lantevik.app.water.db.dao.SingleDeviceDao;

/**
 * Room database of the instrument names the server gave for each model.
 * Callers on the main thread are allowed.
 */
@Database(entities = {SingleDeviceInfo.class}, version = 1, exportSchema = false)
public abstract class SingleDeviceDatabase extends RoomDatabase {
    // volatile, so a thread that reads a non-null value also sees the fully built database under
    // the double-checked locking below.
    private static volatile SingleDeviceDatabase instance;

    public abstract SingleDeviceDao getDao();

    public static SingleDeviceDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SingleDeviceDatabase.class) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still build only one database.
                if (instance == null) {
                    // The application context is used so the singleton does not hold on to
                    // whatever Activity or Service called first.
                    instance = Room.databaseBuilder(context.getApplicationContext(), SingleDeviceDatabase.class, "single_device.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
