/*
 * Static helpers that route each AI record operation through the DAO of the singleton
 * AiRecordDatabase, so callers pass only a Context and the record data. Each method fetches the
 * database again via getInstance(context). Update and the insert methods log to the "sss" tag
 * before they hand off to the DAO.
 */
package com.lantevik.app.water.db.util;

import android.content.Context;
import android.util.Log;

import com.lantevik.app.water.db.Entity.AiRecord;
import com.lantevik.app.water.db.dao.AiRecordDao;
import com.lantevik.app.water.db.database.AiRecordDatabase;

import java.util.ArrayList;
import java.util.List;

public class AiRecordDbUtil {

    public static void delete(Context context, AiRecord item) {
        AiRecordDatabase.getInstance(context).aiRecordDao().delete(item);
    }

    public static void deleteById(Context context, long id) {
        AiRecordDatabase.getInstance(context).aiRecordDao().deleteById(id);
    }

    public static void update(Context context, AiRecord item) {
        Log.d("sss", "update:" + item);
        AiRecordDatabase.getInstance(context).aiRecordDao().update(item);
    }

    public static void insert(Context context, List<AiRecord> list) {
        // Calling list.size() means a null list throws here, before the DAO is reached.
        Log.d("sss", "insert:" + list.size());
        AiRecordDatabase.getInstance(context).aiRecordDao().insert(list);
    }

    // Inserts only the records whose id is not yet stored
    public static void insertWithId(Context context, List<AiRecord> list) {
        // The DAO is fetched once and reused for every lookup in the loop and for the final batch
        // insert.
        AiRecordDao dao = AiRecordDatabase.getInstance(context).aiRecordDao();
        List<AiRecord> insertList = new ArrayList<>();
        for (AiRecord item : list) {
            // This runs one findById query per item, and a null result means no stored row has
            // this id. The check sees only the store, so two items in the input list with the same
            // unstored id both pass it.
            AiRecord result = dao.findById(item.getId());
            Log.d("sss", "insertWithId:" + item.getId() + "," + result);
            if (result == null) {
                insertList.add(item);
            }
        }
        // One batch call inserts the items that passed. For example, ids 1, 2 and 3 with only 2
        // stored inserts 1 and 3. With an empty input, or when every id is present, it still runs
        // with an empty list.
        dao.insert(insertList);
    }

    public static void insertOne(Context context, AiRecord item) {
        Log.d("sss", "insertOne:" + item);
        AiRecordDatabase.getInstance(context).aiRecordDao().insertOne(item);
    }

    public static List<AiRecord> getAll(Context context) {
        return AiRecordDatabase.getInstance(context).aiRecordDao().getAll();
    }

    public static AiRecord findById(Context context, long id) {
        return AiRecordDatabase.getInstance(context).aiRecordDao().findById(id);
    }
}
