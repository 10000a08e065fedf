/*
 * Static helpers that forward file-record operations to the DAO of the FileDatabase singleton, one
 * call per method. Writes take an entity or a list. The lookups by device, path, project name,
 * file name, or project name plus mode each return a list, so callers must be ready for several
 * matching rows rather than a single record.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;

import com.lantevik.app.water.db.Entity.FileDbEntity;
import com.lantevik.app.water.db.database.FileDatabase;

import java.util.List;

public class FileDbUtil {
    public static void delete(Context context, FileDbEntity item) {
        FileDatabase.getInstance(context).fileDao().delete(item);
    }

    public static void deleteByPath(Context context, String path) {
        FileDatabase.getInstance(context).fileDao().deleteByPath(path);
    }

    public static void update(Context context, FileDbEntity item) {
        FileDatabase.getInstance(context).fileDao().update(item);
    }

    public static void insert(Context context, List<FileDbEntity> list) {
        FileDatabase.getInstance(context).fileDao().insert(list);
    }

    public static void insertOne(Context context, FileDbEntity item) {
        FileDatabase.getInstance(context).fileDao().insertOne(item);
    }

    public static List<FileDbEntity> getAll(Context context) {
        return FileDatabase.getInstance(context).fileDao().getAll();
    }

    /**
     * The model argument is passed unchanged to the DAO's getAllByDevice filter.
     */
    public static List<FileDbEntity> getAllByDevice(Context context, String model) {
        return FileDatabase.getInstance(context).fileDao().getAllByDevice(model);
    }

    /**
     * The path lookup returns a List, not one entity, so this signature allows a single path to
     * match several rows.
     */
    public static List<FileDbEntity> findByPath(Context context, String path) {
        return FileDatabase.getInstance(context).fileDao().findByPath(path);
    }

    public static List<FileDbEntity> findByProjectName(Context context, String projectName) {
        return FileDatabase.getInstance(context).fileDao().findByProjectName(projectName);
    }

    public static List<FileDbEntity> findByFileName(Context context, String fileName) {
        return FileDatabase.getInstance(context).fileDao().findByFileName(fileName);
    }

    /**
     * Both filters go to the DAO in one call, with projectName first and mode second.
     */
    public static List<FileDbEntity> findByProjectNameAndMode(Context context, String projectName, String mode) {
        return FileDatabase.getInstance(context).fileDao().findByProjectNameAndMode(projectName, mode);
    }
}
