/*
 * Declares storage operations for BleDeviceInfo rows: insert one or many, update, delete by record
 * or by path string, and list all.
 */
package com.lantevik.app.water.db.dao;

import com.lantevik.app.water.db.Entity.BleDeviceInfo;

import java.util.List;

public interface BleDeviceDao {
    void insertOne(BleDeviceInfo bleDeviceInfo);

    void insert(List<BleDeviceInfo> list);

    void delete(BleDeviceInfo bleDeviceInfo);

    void update(BleDeviceInfo bleDeviceInfo);

    List<BleDeviceInfo> getAll();

    void deleteByPath(String path);
}
