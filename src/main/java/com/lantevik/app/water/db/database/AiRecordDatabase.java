/*
 * Gives the app one shared AiRecordDatabase, stored in the file ai_record.db, through which
 * callers reach AiRecordDao.
 */
package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.dao.AiRecordDao;

/**
 * Room database of the AI analysis records, local and fetched from the server.
 * Callers on the main thread are allowed.
 */
@Database(entities = {AiRecord.class}, version = 1, exportSchema = false)
public abstract class AiRecordDatabase extends RoomDatabase {
    // Set once under the class lock. volatile lets threads that skip the lock see the finished
    // instance.
    private static volatile AiRecordDatabase instance;

    public abstract AiRecordDao aiRecordDao();

    public static AiRecordDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AiRecordDatabase.class) {
                if (instance == null) {
                    // The application context stops the database from holding an activity, and
                    // only the first caller's context is used. allowMainThreadQueries turns off
                    // Room's main-thread check for DAO calls.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AiRecordDatabase.class, "ai_record.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
