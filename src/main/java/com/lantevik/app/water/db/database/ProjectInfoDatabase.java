/*
 * Keeps a single process-wide ProjectInfoDatabase in project_info.db, built the first time
 * getInstance runs. Room supplies the concrete subclass, and projectInfoDao() is the way into its
 * queries.
 */
package com.lantevik.app.water.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.dao.ProjectInfoDao;

/**
 * Room database of the measurement projects, one row per project name.
 * Callers on the main thread are allowed.
 */
@Database(entities = {ProjectInfoDbEntity.class}, version = 1, exportSchema = false)
public abstract class ProjectInfoDatabase extends RoomDatabase {
    private static volatile ProjectInfoDatabase instance;

    public abstract ProjectInfoDao projectInfoDao();

    public static ProjectInfoDatabase getInstance(Context context) {
        // The unlocked check returns quickly after the first build. The re-check under the class
        // lock makes concurrent first calls produce one instance, and the application context
        // avoids pinning an Activity.
        if (instance == null) {
            synchronized (ProjectInfoDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ProjectInfoDatabase.class, "project_info.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }
}
