/*
 * Declares storage operations for AiRecord rows: insert one or many, update, delete by record or
 * key, list all, look up by id.
 */
package com.lantevik.app.water.db.dao;

import com.lantevik.app.water.db.Entity.AiRecord;

import java.util.List;

public interface AiRecordDao {
    void insertOne(AiRecord aiRecord);

    void insert(List<AiRecord> list);

    void delete(AiRecord aiRecord);

    void update(AiRecord aiRecord);

    void deleteById(long offLineId);

    List<AiRecord> getAll();

    AiRecord findById(long id);
}
