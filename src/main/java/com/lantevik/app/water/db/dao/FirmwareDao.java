package com.lantevik.app.water.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lantevik.app.water.db.Entity.FirmwareDbEntity;

import java.util.List;

@Dao
public interface FirmwareDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOne(FirmwareDbEntity fileEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<FirmwareDbEntity> fileEntities);

    @Delete
    void delete(FirmwareDbEntity fileEntity);

    @Update
    void update(FirmwareDbEntity fileEntity);

    @Query("DELETE FROM FirmwareDbEntity WHERE versionCode = :versionCode")
    void deleteByVersionCode(String versionCode);

    /**
     * Returns null when no row matches both name and versionCode.
     */
    @Query("SELECT * FROM FirmwareDbEntity WHERE versionCode= :code AND modelName = :name")
    FirmwareDbEntity getByNameAndCode(String name, String code);

    @Query("SELECT * FROM FirmwareDbEntity ORDER BY versionCode DESC")
    List<FirmwareDbEntity> getAll();

    @Query("SELECT * FROM FirmwareDbEntity WHERE modelName= :device")
    List<FirmwareDbEntity> getAllByName(String device);
}
