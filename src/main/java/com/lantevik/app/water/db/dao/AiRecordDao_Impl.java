/*
 * Implements AiRecordDao on top of Room. Each write wraps one adapter or prepared statement in a
 * database transaction. Each read runs a pooled query and maps cursor rows back into AiRecord
 * objects field by field. The constructor builds four reusable statement holders, one per kind of
 * write, all tied to the same RoomDatabase kept in __db. Inserts and updates bind all 21 columns
 * by position, so the column list in each SQL string and the bind indices must stay in the same
 * order. Reads look up column indexes by name, so they tolerate a different column order but fail
 * if a column is missing.
 */
package com.lantevik.app.water.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantevik.app.water.db.Entity.AiRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no row state of its own, only final references to the database and its statement holders,
 * so every method goes straight to the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AiRecordDao_Impl implements AiRecordDao {
  // The database that every statement and query runs against; it also supplies the transactions
  // that each write opens and ends.
  private final RoomDatabase __db;

  // Writes a whole AiRecord with INSERT OR REPLACE; both insertOne and insert go through it.
  private final EntityInsertionAdapter<AiRecord> __insertionAdapterOfAiRecord;

  // Deletes by offLineId alone; used by delete.
  private final EntityDeletionOrUpdateAdapter<AiRecord> __deletionAdapterOfAiRecord;

  // Rewrites all 21 columns of the row whose offLineId matches; used by update.
  private final EntityDeletionOrUpdateAdapter<AiRecord> __updateAdapterOfAiRecord;

  // Reusable delete-by-key statement for deleteById; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the statement holders with their SQL and bind logic; no SQL runs here.
  public AiRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL the adapter prepares, and bind fills its parameters from one
    // record at a time.
    this.__insertionAdapterOfAiRecord = new EntityInsertionAdapter<AiRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an offLineId of 0 into NULL before it reaches the table, while any
        // other value, say 7, is stored as 7. With OR REPLACE, a row that collides with an
        // existing unique key removes the old row and writes this one instead of failing.
        return "INSERT OR REPLACE INTO `AiRecord` (`offLineId`,`fileName`,`filePath`,`updateDate`,`userId`,`imgDesc`,`imgQnFileKey`,`minPer`,`accountId`,`validState`,`targetNum`,`maxPer`,`id`,`state`,`fileId`,`createDate`,`xaxisEnd`,`xaxisStart`,`yaxisEnd`,`yaxisStart`,`imgPath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiRecord value) {
        // Read from the public field rather than a getter; a value of 0 becomes NULL through
        // nullif in the SQL.
        stmt.bindLong(1, value.offLineId);
        // bindString is only given non-null values; a null field is written as SQL NULL instead.
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getImgDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgDesc());
        }
        if (value.getImgQnFileKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgQnFileKey());
        }
        // Numeric fields are bound with bindLong and have no null branch, so each is written as a
        // number.
        stmt.bindLong(8, value.getMinPer());
        if (value.getAccountId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountId());
        }
        stmt.bindLong(10, value.getValidState());
        stmt.bindLong(11, value.getTargetNum());
        stmt.bindLong(12, value.getMaxPer());
        // id is a column separate from offLineId; findById matches on id, while delete, update and
        // deleteById match on offLineId.
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getState());
        if (value.getFileId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileId());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateDate());
        }
        if (value.getXaxisEnd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXaxisEnd());
        }
        if (value.getXaxisStart() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getXaxisStart());
        }
        if (value.getYaxisEnd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getYaxisEnd());
        }
        if (value.getYaxisStart() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYaxisStart());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImgPath());
        }
      }
    };
    // Only offLineId is bound, so no other field of the passed record affects which row is
    // removed; a record whose offLineId matches no row deletes nothing.
    this.__deletionAdapterOfAiRecord = new EntityDeletionOrUpdateAdapter<AiRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AiRecord` WHERE `offLineId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiRecord value) {
        stmt.bindLong(1, value.offLineId);
      }
    };
    this.__updateAdapterOfAiRecord = new EntityDeletionOrUpdateAdapter<AiRecord>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its change if a constraint is violated.
        // The WHERE clause picks the row by offLineId, so a record whose key matches no row
        // changes nothing.
        return "UPDATE OR ABORT `AiRecord` SET `offLineId` = ?,`fileName` = ?,`filePath` = ?,`updateDate` = ?,`userId` = ?,`imgDesc` = ?,`imgQnFileKey` = ?,`minPer` = ?,`accountId` = ?,`validState` = ?,`targetNum` = ?,`maxPer` = ?,`id` = ?,`state` = ?,`fileId` = ?,`createDate` = ?,`xaxisEnd` = ?,`xaxisStart` = ?,`yaxisEnd` = ?,`yaxisStart` = ?,`imgPath` = ? WHERE `offLineId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AiRecord value) {
        // Parameters 1 to 21 mirror the insert binding; offLineId is set to its own value here,
        // which leaves the key unchanged.
        stmt.bindLong(1, value.offLineId);
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdateDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getImgDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImgDesc());
        }
        if (value.getImgQnFileKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgQnFileKey());
        }
        stmt.bindLong(8, value.getMinPer());
        if (value.getAccountId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAccountId());
        }
        stmt.bindLong(10, value.getValidState());
        stmt.bindLong(11, value.getTargetNum());
        stmt.bindLong(12, value.getMaxPer());
        stmt.bindLong(13, value.getId());
        stmt.bindLong(14, value.getState());
        if (value.getFileId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFileId());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCreateDate());
        }
        if (value.getXaxisEnd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getXaxisEnd());
        }
        if (value.getXaxisStart() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getXaxisStart());
        }
        if (value.getYaxisEnd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getYaxisEnd());
        }
        if (value.getYaxisStart() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getYaxisStart());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImgPath());
        }
        // Parameter 22 fills the WHERE clause, so the updated row is the one holding this record's
        // current offLineId.
        stmt.bindLong(22, value.offLineId);
      }
    };
    // Holds the delete-by-key SQL as a shareable statement; deleteById binds its single parameter
    // on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter's SQL, but keyed by a bare number instead of a
        // record.
        final String _query = "DELETE FROM AiRecord where offLineId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(AiRecord aiRecord) {
    // Throws before touching the database when called from inside a Room suspending transaction,
    // where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the insert back.
      __insertionAdapterOfAiRecord.insert(aiRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<AiRecord> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in within one transaction: if the second of three rows fails, the first is
      // rolled back too and none are stored. Rows in the list that collide on a unique key follow
      // OR REPLACE, so the later one is kept.
      __insertionAdapterOfAiRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AiRecord aiRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is dropped here, so the caller cannot tell 0
      // rows deleted from 1.
      __deletionAdapterOfAiRecord.handle(aiRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AiRecord aiRecord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the updated row count from handle is not returned, so an update that
      // matched no row looks the same as one that did.
      __updateAdapterOfAiRecord.handle(aiRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(long offLineId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement; it must be released in the finally block below so later calls
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; only the execute step needs to run inside it.
    _stmt.bindLong(_argIndex, offLineId);
    __db.beginTransaction();
    try {
      // Removes every row with this offLineId; a key that matches nothing is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction in finally, so the statement is returned even when the
      // delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<AiRecord> getAll() {
    // createDate is stored as text, so DESC compares strings: "9" sorts ahead of "10". In
    // descending order SQLite places rows with a NULL createDate last.
    final String _sql = "SELECT * FROM AiRecord ORDER BY createDate DESC";
    // Pooled query with 0 argument slots; it is released in finally once all rows are read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false returns the cursor without copying it first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once, before the loop; a missing column throws here
      // rather than yielding partly filled records.
      final int _cursorIndexOfOffLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offLineId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDesc");
      final int _cursorIndexOfImgQnFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imgQnFileKey");
      final int _cursorIndexOfMinPer = CursorUtil.getColumnIndexOrThrow(_cursor, "minPer");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfValidState = CursorUtil.getColumnIndexOrThrow(_cursor, "validState");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfMaxPer = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPer");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfXaxisEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "xaxisEnd");
      final int _cursorIndexOfXaxisStart = CursorUtil.getColumnIndexOrThrow(_cursor, "xaxisStart");
      final int _cursorIndexOfYaxisEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "yaxisEnd");
      final int _cursorIndexOfYaxisStart = CursorUtil.getColumnIndexOrThrow(_cursor, "yaxisStart");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<AiRecord> _result = new ArrayList<AiRecord>(_cursor.getCount());
      // Each row becomes a fresh AiRecord; fields are set through setters, except offLineId, which
      // is assigned as a public field.
      while(_cursor.moveToNext()) {
        final AiRecord _item;
        _item = new AiRecord();
        _item.offLineId = _cursor.getLong(_cursorIndexOfOffLineId);
        final String _tmpFileName;
        // isNull is checked first, so a NULL column becomes a null field without going through
        // getString.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.setFilePath(_tmpFilePath);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _item.setUpdateDate(_tmpUpdateDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpImgDesc;
        if (_cursor.isNull(_cursorIndexOfImgDesc)) {
          _tmpImgDesc = null;
        } else {
          _tmpImgDesc = _cursor.getString(_cursorIndexOfImgDesc);
        }
        _item.setImgDesc(_tmpImgDesc);
        final String _tmpImgQnFileKey;
        if (_cursor.isNull(_cursorIndexOfImgQnFileKey)) {
          _tmpImgQnFileKey = null;
        } else {
          _tmpImgQnFileKey = _cursor.getString(_cursorIndexOfImgQnFileKey);
        }
        _item.setImgQnFileKey(_tmpImgQnFileKey);
        // Numeric columns are read with getLong and have no null branch.
        _item.setMinPer(_cursor.getLong(_cursorIndexOfMinPer));
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _item.setAccountId(_tmpAccountId);
        _item.setValidState(_cursor.getLong(_cursorIndexOfValidState));
        _item.setTargetNum(_cursor.getLong(_cursorIndexOfTargetNum));
        _item.setMaxPer(_cursor.getLong(_cursorIndexOfMaxPer));
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setState(_cursor.getLong(_cursorIndexOfState));
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _item.setFileId(_tmpFileId);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item.setCreateDate(_tmpCreateDate);
        final String _tmpXaxisEnd;
        if (_cursor.isNull(_cursorIndexOfXaxisEnd)) {
          _tmpXaxisEnd = null;
        } else {
          _tmpXaxisEnd = _cursor.getString(_cursorIndexOfXaxisEnd);
        }
        _item.setXaxisEnd(_tmpXaxisEnd);
        final String _tmpXaxisStart;
        if (_cursor.isNull(_cursorIndexOfXaxisStart)) {
          _tmpXaxisStart = null;
        } else {
          _tmpXaxisStart = _cursor.getString(_cursorIndexOfXaxisStart);
        }
        _item.setXaxisStart(_tmpXaxisStart);
        final String _tmpYaxisEnd;
        if (_cursor.isNull(_cursorIndexOfYaxisEnd)) {
          _tmpYaxisEnd = null;
        } else {
          _tmpYaxisEnd = _cursor.getString(_cursorIndexOfYaxisEnd);
        }
        _item.setYaxisEnd(_tmpYaxisEnd);
        final String _tmpYaxisStart;
        if (_cursor.isNull(_cursorIndexOfYaxisStart)) {
          _tmpYaxisStart = null;
        } else {
          _tmpYaxisStart = _cursor.getString(_cursorIndexOfYaxisStart);
        }
        _item.setYaxisStart(_tmpYaxisStart);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _item.setImgPath(_tmpImgPath);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool whether mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AiRecord findById(long id) {
    // Matches the id column, not offLineId, so this lookup uses a different key from delete,
    // update and deleteById.
    final String _sql = "SELECT * FROM AiRecord where id = ?";
    // One argument slot, which the next lines fill with id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOffLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "offLineId");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfImgDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDesc");
      final int _cursorIndexOfImgQnFileKey = CursorUtil.getColumnIndexOrThrow(_cursor, "imgQnFileKey");
      final int _cursorIndexOfMinPer = CursorUtil.getColumnIndexOrThrow(_cursor, "minPer");
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfValidState = CursorUtil.getColumnIndexOrThrow(_cursor, "validState");
      final int _cursorIndexOfTargetNum = CursorUtil.getColumnIndexOrThrow(_cursor, "targetNum");
      final int _cursorIndexOfMaxPer = CursorUtil.getColumnIndexOrThrow(_cursor, "maxPer");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final int _cursorIndexOfXaxisEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "xaxisEnd");
      final int _cursorIndexOfXaxisStart = CursorUtil.getColumnIndexOrThrow(_cursor, "xaxisStart");
      final int _cursorIndexOfYaxisEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "yaxisEnd");
      final int _cursorIndexOfYaxisStart = CursorUtil.getColumnIndexOrThrow(_cursor, "yaxisStart");
      final int _cursorIndexOfImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imgPath");
      final AiRecord _result;
      // Only the first matching row is read. The query has no ORDER BY, so it does not fix which
      // row comes first when several share the same id. No matching row leaves the result null.
      if(_cursor.moveToFirst()) {
        _result = new AiRecord();
        // Same mapping as getAll: offLineId goes in directly and every other column goes through
        // its setter.
        _result.offLineId = _cursor.getLong(_cursorIndexOfOffLineId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _result.setFileName(_tmpFileName);
        final String _tmpFilePath;
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _tmpFilePath = null;
        } else {
          _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _result.setFilePath(_tmpFilePath);
        final String _tmpUpdateDate;
        if (_cursor.isNull(_cursorIndexOfUpdateDate)) {
          _tmpUpdateDate = null;
        } else {
          _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
        }
        _result.setUpdateDate(_tmpUpdateDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpImgDesc;
        if (_cursor.isNull(_cursorIndexOfImgDesc)) {
          _tmpImgDesc = null;
        } else {
          _tmpImgDesc = _cursor.getString(_cursorIndexOfImgDesc);
        }
        _result.setImgDesc(_tmpImgDesc);
        final String _tmpImgQnFileKey;
        if (_cursor.isNull(_cursorIndexOfImgQnFileKey)) {
          _tmpImgQnFileKey = null;
        } else {
          _tmpImgQnFileKey = _cursor.getString(_cursorIndexOfImgQnFileKey);
        }
        _result.setImgQnFileKey(_tmpImgQnFileKey);
        _result.setMinPer(_cursor.getLong(_cursorIndexOfMinPer));
        final String _tmpAccountId;
        if (_cursor.isNull(_cursorIndexOfAccountId)) {
          _tmpAccountId = null;
        } else {
          _tmpAccountId = _cursor.getString(_cursorIndexOfAccountId);
        }
        _result.setAccountId(_tmpAccountId);
        _result.setValidState(_cursor.getLong(_cursorIndexOfValidState));
        _result.setTargetNum(_cursor.getLong(_cursorIndexOfTargetNum));
        _result.setMaxPer(_cursor.getLong(_cursorIndexOfMaxPer));
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setState(_cursor.getLong(_cursorIndexOfState));
        final String _tmpFileId;
        if (_cursor.isNull(_cursorIndexOfFileId)) {
          _tmpFileId = null;
        } else {
          _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
        }
        _result.setFileId(_tmpFileId);
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result.setCreateDate(_tmpCreateDate);
        final String _tmpXaxisEnd;
        if (_cursor.isNull(_cursorIndexOfXaxisEnd)) {
          _tmpXaxisEnd = null;
        } else {
          _tmpXaxisEnd = _cursor.getString(_cursorIndexOfXaxisEnd);
        }
        _result.setXaxisEnd(_tmpXaxisEnd);
        final String _tmpXaxisStart;
        if (_cursor.isNull(_cursorIndexOfXaxisStart)) {
          _tmpXaxisStart = null;
        } else {
          _tmpXaxisStart = _cursor.getString(_cursorIndexOfXaxisStart);
        }
        _result.setXaxisStart(_tmpXaxisStart);
        final String _tmpYaxisEnd;
        if (_cursor.isNull(_cursorIndexOfYaxisEnd)) {
          _tmpYaxisEnd = null;
        } else {
          _tmpYaxisEnd = _cursor.getString(_cursorIndexOfYaxisEnd);
        }
        _result.setYaxisEnd(_tmpYaxisEnd);
        final String _tmpYaxisStart;
        if (_cursor.isNull(_cursorIndexOfYaxisStart)) {
          _tmpYaxisStart = null;
        } else {
          _tmpYaxisStart = _cursor.getString(_cursorIndexOfYaxisStart);
        }
        _result.setYaxisStart(_tmpYaxisStart);
        final String _tmpImgPath;
        if (_cursor.isNull(_cursorIndexOfImgPath)) {
          _tmpImgPath = null;
        } else {
          _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        }
        _result.setImgPath(_tmpImgPath);
      } else {
        // Callers receive null when no row has this id and must handle that case.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are cleaned up on both the found and not-found paths, and when
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, since every AiRecord column here is bound and read as a plain string or
  // long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
