/*
 * Keeps one process-wide FirmwareDatabase in firmware.db, created on the first getInstance call.
 * Room provides the concrete subclass, and getDao gives access to its queries.
 */
package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.FirmwareDbEntity;
import com.lantevik.app.water.db.dao.FirmwareDao;

/**
 * Room database of the instrument firmware packages known to the app.
 * Callers on the main thread are allowed.
 */
@Database(entities = {FirmwareDbEntity.class}, version = 1, exportSchema = false)
public abstract class FirmwareDatabase extends RoomDatabase {
    private static volatile FirmwareDatabase instance;

    public abstract FirmwareDao getDao();

    public static FirmwareDatabase getInstance(Context context) {
        // The first check avoids locking once the database exists. The second check, under the
        // class lock, stops two threads that both saw null from building two instances. The
        // application context avoids holding an Activity.
        if (instance == null) {
            synchronized (FirmwareDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), FirmwareDatabase.class, "firmware.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
