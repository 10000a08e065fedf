package com.lantevik.app.water.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lantevik.app.water.db.Entity.FileDbEntity;

import java.util.List;

@Dao
public interface FileDao {
    /**
     * REPLACE overwrites an existing row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(FileDbEntity dbEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FileDbEntity> dbEntity);

    @Delete
    void delete(FileDbEntity dbEntity);

    @Update
    void update(FileDbEntity dbEntity);

    /**
     * A null path matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM FileDbEntity where filePath = :path")
    void deleteByPath(String path);

    /**
     * Returns a list, so several rows with the same path are all returned; an empty list means no
     * match.
     */
    @Query("SELECT * FROM FileDbEntity WHERE filePath= :path")
    List<FileDbEntity> findByPath(String path);

    @Query("SELECT * FROM FileDbEntity WHERE projectName= :projectName")
    List<FileDbEntity> findByProjectName(String projectName);

    @Query("SELECT * FROM FileDbEntity WHERE projectName= :projectName AND deviceMode = :mode")
    List<FileDbEntity> findByProjectNameAndMode(String projectName, String mode);

    @Query("SELECT * FROM FileDbEntity ORDER BY projectName DESC")
    List<FileDbEntity> getAll();

    @Query("SELECT * FROM FileDbEntity WHERE deviceMode= :device")
    List<FileDbEntity> getAllByDevice(String device);

    @Query("SELECT * FROM FileDbEntity WHERE fileName= :name")
    List<FileDbEntity> findByFileName(String name);
}
