/*
 * Room DAO for SingleDeviceInfo rows, found and deleted by their model column; both inserts use
 * the default ABORT strategy, so a conflict throws.
 */
package com.lantevik.app.water.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lantevik.app.water.db.Entity.SingleDeviceInfo;

import java.util.List;

@Dao
public interface SingleDeviceDao {
    @Insert
    void insertOne(SingleDeviceInfo note);

    @Insert
    void insert(List<SingleDeviceInfo> list);

    @Delete
    void delete(SingleDeviceInfo deviceInfo);

    @Update
    void update(SingleDeviceInfo deviceInfo);


    /**
     * Deletes every row whose model column equals the argument; a null argument matches nothing.
     */
    @Query("delete FROM SingleDeviceInfo where model = :path")
    void deleteByPath(String path);

    @Query("SELECT * FROM SingleDeviceInfo where model = :model")
    SingleDeviceInfo getByModel(String model);

    @Query("SELECT * FROM SingleDeviceInfo")
    List<SingleDeviceInfo> getAll();

}
