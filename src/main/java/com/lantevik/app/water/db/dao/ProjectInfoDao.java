/*
 * Room DAO for ProjectInfoDbEntity rows, looked up by projectName and deviceMode, with each list
 * query sorted by projectName.
 */
package com.lantevik.app.water.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;

import java.util.List;

@Dao
public interface ProjectInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(ProjectInfoDbEntity info);

    /**
     * Uses the default ABORT strategy, unlike insertOne, so a key conflict throws instead of
     * replacing the row.
     */
    @Insert
    void insert(List<ProjectInfoDbEntity> list);

    @Delete
    void delete(ProjectInfoDbEntity deviceInfo);

    @Update
    void update(ProjectInfoDbEntity deviceInfo);

    @Query("SELECT * FROM ProjectInfoDbEntity where projectName = :projectName and deviceMode = :deviceModeName")
    ProjectInfoDbEntity getByProjectNameAndDeviceMode(String projectName, String deviceModeName);

    /**
     * Returns a single entity; if several device modes share the project name, only one of those
     * rows comes back.
     */
    @Query("SELECT * FROM ProjectInfoDbEntity where projectName = :projectName")
    ProjectInfoDbEntity getByProjectName(String projectName);

    @Query("SELECT * FROM ProjectInfoDbEntity where deviceMode = :deviceName ORDER BY projectName")
    List<ProjectInfoDbEntity> getAllByDevice(String deviceName);

    @Query("SELECT * FROM ProjectInfoDbEntity ORDER BY projectName")
    List<ProjectInfoDbEntity> getAll();
}
