/*
 * Static helpers over the DAO of the ProjectInfoDatabase singleton for project records, and most
 * calls log at warning level. Deletion by project name takes two DAO calls: a lookup by name, then
 * a delete of the entity found. The getters log the DAO's result and return it unchanged.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;
import android.util.Log;

import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;
import com.lantevik.app.water.db.database.ProjectInfoDatabase;

import java.util.List;

public class ProjectInfoDbUtil {

    /**
     * The log tag comes from the class itself, so it follows a rename.
     */
    private static final String TAG = ProjectInfoDbUtil.class.getSimpleName();

    public static void delete(Context context, ProjectInfoDbEntity item) {
        Log.w(TAG, String.format("delete - ProjectInfoDbEntity:\n %s", item));
        ProjectInfoDatabase.getInstance(context).projectInfoDao().delete(item);
    }

    public static void deleteByProjectName(Context context, String projectName) {
        Log.w(TAG, String.format("delByProjectName - projectName: %s", projectName));
        // The record is looked up first because the DAO delete takes an entity. The DAO is fetched
        // again for the delete below.
        ProjectInfoDbEntity item = ProjectInfoDatabase.getInstance(context).projectInfoDao().getByProjectName(projectName);
        Log.w(TAG, String.format("getByProjectName - ProjectInfoDbEntity:\n %s", item));
        // A null lookup skips the delete, so an unknown project name changes nothing and raises no
        // error.
        if (item != null) {
            ProjectInfoDatabase.getInstance(context).projectInfoDao().delete(item);
        }
    }

    public static void update(Context context, ProjectInfoDbEntity item) {
        Log.w(TAG, String.format("update - ProjectInfoDbEntity:\n %s", item));
        ProjectInfoDatabase.getInstance(context).projectInfoDao().update(item);
    }

    /**
     * This batch insert is one of the calls here that writes no log line.
     */
    public static void insert(Context context, List<ProjectInfoDbEntity> list) {
        ProjectInfoDatabase.getInstance(context).projectInfoDao().insert(list);
    }

    public static void insertOne(Context context, ProjectInfoDbEntity item) {
        Log.w(TAG, String.format("insertOne - ProjectInfoDbEntity:\n %s", item));
        ProjectInfoDatabase.getInstance(context).projectInfoDao().insertOne(item);
    }

    public static ProjectInfoDbEntity getByProjectName(Context context, String projectName) {
        ProjectInfoDbEntity item = ProjectInfoDatabase.getInstance(context).projectInfoDao().getByProjectName(projectName);
        Log.w(TAG, String.format("getByProjectName - ProjectInfoDbEntity:\n %s", item));
        return item;
    }

    public static ProjectInfoDbEntity getByProjectNameAndDeviceMode(Context context, String projectName, String deviceMode) {
        ProjectInfoDbEntity item = ProjectInfoDatabase.getInstance(context).projectInfoDao().getByProjectNameAndDeviceMode(projectName, deviceMode);
        Log.w(TAG, String.format("getByProjectNameAndDeviceMode - ProjectInfoDbEntity:\n %s", item));
        return item;
    }

    public static List<ProjectInfoDbEntity> getAll(Context context) {
        List<ProjectInfoDbEntity> list = ProjectInfoDatabase.getInstance(context).projectInfoDao().getAll();
        // Each row is logged separately, so a table of 50 projects produces 50 warning lines.
        for (ProjectInfoDbEntity item:list) {
            Log.w(TAG, String.format("getAll - ProjectInfoDbEntity:\n %s", item));
        }
        return list;
    }


    /**
     * This maps onto the DAO method getAllByDevice, and the deviceMode value is passed through as
     * it is.
     */
    public static List<ProjectInfoDbEntity> getByDeviceMode(Context context, String deviceMode) {
        return ProjectInfoDatabase.getInstance(context).projectInfoDao().getAllByDevice(deviceMode);
    }

}
