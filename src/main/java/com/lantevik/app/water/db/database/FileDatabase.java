/*
 * Keeps one process-wide FileDatabase, stored in file.db and built on the first getInstance call.
 * Room supplies the concrete subclass, and fileDao() is the way into its queries.
 */
package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.dao.FileDao;

/**
 * Room database of the measurement files that the file list shows.
 * Callers on the main thread are allowed.
 */
@Database(entities = {FileDbEntity.class}, version = 1, exportSchema = false)
public abstract class FileDatabase extends RoomDatabase {
    private static volatile FileDatabase instance;

    public abstract FileDao fileDao();

    public static FileDatabase getInstance(Context context) {
        // The unlocked check skips the lock once the database exists. The re-check inside the lock
        // ensures two racing threads build only one instance, and using the application context
        // keeps no Activity alive.
        if (instance == null) {
            synchronized (FileDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), FileDatabase.class, "file.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
