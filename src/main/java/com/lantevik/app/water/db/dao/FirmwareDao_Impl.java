/*
 * Implements FirmwareDao on top of Room. Each write opens a transaction on the shared database,
 * hands the entity to a prebuilt insert, delete or update adapter whose bind method copies its
 * fields into numbered SQL parameters, and commits only if the statement finished without
 * throwing. Each read fills a pooled RoomSQLiteQuery, runs it through DBUtil.query, looks up every
 * column index by name once, and rebuilds FirmwareDbEntity objects through the no-argument
 * constructor and setters. Booleans are written as 1 and 0 and null strings as SQL NULL, and the
 * three readers undo both the same way. The column-to-field mapping is repeated in the insert
 * binder, the update binder and each reader, so a column change has to be made in all of them
 * together.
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

import com.lantevik.app.water.db.Entity.FirmwareDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirmwareDao_Impl implements FirmwareDao {
  /**
   * Database whose transactions wrap every write and whose connection every query runs on; each
   * adapter and the shared statement below are bound to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many entities with INSERT OR REPLACE, so a new row that collides with an
   * existing one on a unique or primary key removes the old row instead of failing.
   */
  private final EntityInsertionAdapter<FirmwareDbEntity> __insertionAdapterOfFirmwareDbEntity;

  /**
   * Deletes by matching the entity's id column only; every other field of the passed entity is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<FirmwareDbEntity> __deletionAdapterOfFirmwareDbEntity;

  /**
   * Rewrites all fourteen columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<FirmwareDbEntity> __updateAdapterOfFirmwareDbEntity;

  /**
   * Compiled delete-by-versionCode statement, acquired and released around each call so it is
   * reused instead of being prepared again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByVersionCode;

  /**
   * All four statement holders are created once here and shared by every call made on this
   * instance.
   */
  public FirmwareDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFirmwareDbEntity = new EntityInsertionAdapter<FirmwareDbEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder positions: bind must put firmwareInfoId at 1
        // and so on through createDate at 14, so adding or reordering a column means changing this
        // list and bind together.
        return "INSERT OR REPLACE INTO `FirmwareDbEntity` (`firmwareInfoId`,`versionUpdateCode`,`versionLogEn`,`versionLog`,`crcCode`,`downloadUrl`,`localFilePath`,`id`,`modelName`,`versionCode`,`fileLength`,`versionMust`,`instrumentCode`,`createDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareDbEntity value) {
        stmt.bindLong(1, value.getFirmwareInfoId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn any nonzero value back into true.
        final int _tmp = value.isVersionUpdateCode() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string is checked first and bound explicitly as NULL when absent; the same
        // pattern repeats for every string column up to position 14.
        if (value.getVersionLogEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersionLogEn());
        }
        if (value.getVersionLog() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersionLog());
        }
        if (value.getCrcCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrcCode());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalFilePath());
        }
        // The id is written from the entity like any other column, so the caller decides which id
        // the row gets.
        stmt.bindLong(8, value.getId());
        if (value.getModelName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModelName());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionCode());
        }
        // fileLength is stored as a text column, not a number, and is read back as a string.
        if (value.getFileLength() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileLength());
        }
        final int _tmp_1 = value.isVersionMust() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getInstrumentCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstrumentCode());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateDate());
        }
      }
    };
    this.__deletionAdapterOfFirmwareDbEntity = new EntityDeletionOrUpdateAdapter<FirmwareDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id placeholder is bound; if no row has that id, nothing is removed and no error
        // is raised.
        return "DELETE FROM `FirmwareDbEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareDbEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFirmwareDbEntity = new EntityDeletionOrUpdateAdapter<FirmwareDbEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw. The id appears twice,
        // in SET at position 8 and in WHERE at position 15.
        return "UPDATE OR ABORT `FirmwareDbEntity` SET `firmwareInfoId` = ?,`versionUpdateCode` = ?,`versionLogEn` = ?,`versionLog` = ?,`crcCode` = ?,`downloadUrl` = ?,`localFilePath` = ?,`id` = ?,`modelName` = ?,`versionCode` = ?,`fileLength` = ?,`versionMust` = ?,`instrumentCode` = ?,`createDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FirmwareDbEntity value) {
        stmt.bindLong(1, value.getFirmwareInfoId());
        final int _tmp = value.isVersionUpdateCode() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getVersionLogEn() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersionLogEn());
        }
        if (value.getVersionLog() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersionLog());
        }
        if (value.getCrcCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrcCode());
        }
        if (value.getDownloadUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDownloadUrl());
        }
        if (value.getLocalFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLocalFilePath());
        }
        stmt.bindLong(8, value.getId());
        if (value.getModelName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModelName());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVersionCode());
        }
        if (value.getFileLength() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFileLength());
        }
        final int _tmp_1 = value.isVersionMust() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        if (value.getInstrumentCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstrumentCode());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateDate());
        }
        // Position 15 is the WHERE id, taken from the same getter as position 8, so the row is
        // found by the entity's current id and its id column is rewritten with that same value.
        // For example, an entity with id 7 runs SET id = 7 WHERE id = 7, and an entity whose id
        // matches no row changes nothing.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteByVersionCode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on versionCode only, so every row with that code is deleted, whatever its
        // modelName.
        final String _query = "DELETE FROM FirmwareDbEntity where versionCode = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final FirmwareDbEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction; it runs
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, or nests inside the caller's if one is already open,
    // and is then committed together with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFirmwareDbEntity.insert(entity);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction in finally rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<FirmwareDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so if any one fails none of the list is kept; an
      // empty list commits without writing anything.
      __insertionAdapterOfFirmwareDbEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FirmwareDbEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's id and runs the delete; the affected-row count it returns is
      // dropped, so the caller cannot tell whether a row existed.
      __deletionAdapterOfFirmwareDbEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FirmwareDbEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is discarded, so updating an entity that was
      // never stored fails silently.
      __updateAdapterOfFirmwareDbEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByVersionCode(final String versionCode) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one while the shared one is in
    // use, and it must be released in finally so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByVersionCode.acquire();
    int _argIndex = 1;
    // In SQL, versionCode = NULL is never true, so a null argument deletes no rows.
    if (versionCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, versionCode);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method does not pass
      // on.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction and runs even when the delete throws, so the shared
      // statement is never left held.
      __preparedStmtOfDeleteByVersionCode.release(_stmt);
    }
  }

  @Override
  public List<FirmwareDbEntity> getAll() {
    // Rows come back in ascending id order; an empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM FirmwareDbEntity ORDER BY id";
    // Pooled query object taking zero arguments; it is released in finally so the pool gets it
    // back on every path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false turns off Room's optional copy of the cursor and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if the
      // result has no column of that name.
      final int _cursorIndexOfFirmwareInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareInfoId");
      final int _cursorIndexOfVersionUpdateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateCode");
      final int _cursorIndexOfVersionLogEn = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLogEn");
      final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
      final int _cursorIndexOfCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfVersionMust = CursorUtil.getColumnIndexOrThrow(_cursor, "versionMust");
      final int _cursorIndexOfInstrumentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentCode");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      // getCount sizes the list to the number of rows the cursor reports, so adding the items
      // never grows the array.
      final List<FirmwareDbEntity> _result = new ArrayList<FirmwareDbEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and the loop
      // body never runs on an empty result.
      while(_cursor.moveToNext()) {
        final FirmwareDbEntity _item;
        final long _tmpFirmwareInfoId;
        _tmpFirmwareInfoId = _cursor.getLong(_cursorIndexOfFirmwareInfoId);
        final boolean _tmpVersionUpdateCode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVersionUpdateCode);
        // Any nonzero stored value reads as true, matching the 1 and 0 written by the adapters.
        _tmpVersionUpdateCode = _tmp != 0;
        final String _tmpVersionLogEn;
        // isNull is checked before getString so that a NULL column becomes a Java null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfVersionLogEn)) {
          _tmpVersionLogEn = null;
        } else {
          _tmpVersionLogEn = _cursor.getString(_cursorIndexOfVersionLogEn);
        }
        final String _tmpVersionLog;
        if (_cursor.isNull(_cursorIndexOfVersionLog)) {
          _tmpVersionLog = null;
        } else {
          _tmpVersionLog = _cursor.getString(_cursorIndexOfVersionLog);
        }
        final String _tmpCrcCode;
        if (_cursor.isNull(_cursorIndexOfCrcCode)) {
          _tmpCrcCode = null;
        } else {
          _tmpCrcCode = _cursor.getString(_cursorIndexOfCrcCode);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        final boolean _tmpVersionMust;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVersionMust);
        _tmpVersionMust = _tmp_1 != 0;
        final String _tmpInstrumentCode;
        if (_cursor.isNull(_cursorIndexOfInstrumentCode)) {
          _tmpInstrumentCode = null;
        } else {
          _tmpInstrumentCode = _cursor.getString(_cursorIndexOfInstrumentCode);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        // The entity is created with the no-argument constructor and filled through setters only
        // after every column has been read.
        _item = new FirmwareDbEntity();
        _item.setFirmwareInfoId(_tmpFirmwareInfoId);
        _item.setVersionUpdateCode(_tmpVersionUpdateCode);
        _item.setVersionLogEn(_tmpVersionLogEn);
        _item.setVersionLog(_tmpVersionLog);
        _item.setCrcCode(_tmpCrcCode);
        _item.setDownloadUrl(_tmpDownloadUrl);
        _item.setLocalFilePath(_tmpLocalFilePath);
        _item.setId(_tmpId);
        _item.setModelName(_tmpModelName);
        _item.setVersionCode(_tmpVersionCode);
        _item.setFileLength(_tmpFileLength);
        _item.setVersionMust(_tmpVersionMust);
        _item.setInstrumentCode(_tmpInstrumentCode);
        _item.setCreateDate(_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FirmwareDbEntity> getAllByName(final String name) {
    // Exact match on modelName with rows ordered by id; a null name binds NULL, which equals
    // nothing, so the list comes back empty.
    final String _sql = "SELECT * FROM FirmwareDbEntity where modelName = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirmwareInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareInfoId");
      final int _cursorIndexOfVersionUpdateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateCode");
      final int _cursorIndexOfVersionLogEn = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLogEn");
      final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
      final int _cursorIndexOfCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfVersionMust = CursorUtil.getColumnIndexOrThrow(_cursor, "versionMust");
      final int _cursorIndexOfInstrumentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentCode");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      // Each matching row becomes one entity by the same column mapping that getAll uses.
      final List<FirmwareDbEntity> _result = new ArrayList<FirmwareDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FirmwareDbEntity _item;
        final long _tmpFirmwareInfoId;
        _tmpFirmwareInfoId = _cursor.getLong(_cursorIndexOfFirmwareInfoId);
        final boolean _tmpVersionUpdateCode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVersionUpdateCode);
        _tmpVersionUpdateCode = _tmp != 0;
        final String _tmpVersionLogEn;
        if (_cursor.isNull(_cursorIndexOfVersionLogEn)) {
          _tmpVersionLogEn = null;
        } else {
          _tmpVersionLogEn = _cursor.getString(_cursorIndexOfVersionLogEn);
        }
        final String _tmpVersionLog;
        if (_cursor.isNull(_cursorIndexOfVersionLog)) {
          _tmpVersionLog = null;
        } else {
          _tmpVersionLog = _cursor.getString(_cursorIndexOfVersionLog);
        }
        final String _tmpCrcCode;
        if (_cursor.isNull(_cursorIndexOfCrcCode)) {
          _tmpCrcCode = null;
        } else {
          _tmpCrcCode = _cursor.getString(_cursorIndexOfCrcCode);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        final boolean _tmpVersionMust;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVersionMust);
        _tmpVersionMust = _tmp_1 != 0;
        final String _tmpInstrumentCode;
        if (_cursor.isNull(_cursorIndexOfInstrumentCode)) {
          _tmpInstrumentCode = null;
        } else {
          _tmpInstrumentCode = _cursor.getString(_cursorIndexOfInstrumentCode);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _item = new FirmwareDbEntity();
        _item.setFirmwareInfoId(_tmpFirmwareInfoId);
        _item.setVersionUpdateCode(_tmpVersionUpdateCode);
        _item.setVersionLogEn(_tmpVersionLogEn);
        _item.setVersionLog(_tmpVersionLog);
        _item.setCrcCode(_tmpCrcCode);
        _item.setDownloadUrl(_tmpDownloadUrl);
        _item.setLocalFilePath(_tmpLocalFilePath);
        _item.setId(_tmpId);
        _item.setModelName(_tmpModelName);
        _item.setVersionCode(_tmpVersionCode);
        _item.setFileLength(_tmpFileLength);
        _item.setVersionMust(_tmpVersionMust);
        _item.setInstrumentCode(_tmpInstrumentCode);
        _item.setCreateDate(_tmpCreateDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FirmwareDbEntity getByNameAndCode(final String name, final String code) {
    // There is no ORDER BY, so when several rows share the name and code, the one returned is
    // whichever SQLite yields first.
    final String _sql = "SELECT * FROM FirmwareDbEntity where modelName = ? and versionCode = ?";
    // Two placeholders: position 1 is the model name and position 2 the version code; a null for
    // either matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFirmwareInfoId = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareInfoId");
      final int _cursorIndexOfVersionUpdateCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionUpdateCode");
      final int _cursorIndexOfVersionLogEn = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLogEn");
      final int _cursorIndexOfVersionLog = CursorUtil.getColumnIndexOrThrow(_cursor, "versionLog");
      final int _cursorIndexOfCrcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "crcCode");
      final int _cursorIndexOfDownloadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrl");
      final int _cursorIndexOfLocalFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "localFilePath");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "modelName");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFileLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fileLength");
      final int _cursorIndexOfVersionMust = CursorUtil.getColumnIndexOrThrow(_cursor, "versionMust");
      final int _cursorIndexOfInstrumentCode = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumentCode");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
      final FirmwareDbEntity _result;
      // Only the first row is read; with no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpFirmwareInfoId;
        _tmpFirmwareInfoId = _cursor.getLong(_cursorIndexOfFirmwareInfoId);
        final boolean _tmpVersionUpdateCode;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVersionUpdateCode);
        _tmpVersionUpdateCode = _tmp != 0;
        final String _tmpVersionLogEn;
        if (_cursor.isNull(_cursorIndexOfVersionLogEn)) {
          _tmpVersionLogEn = null;
        } else {
          _tmpVersionLogEn = _cursor.getString(_cursorIndexOfVersionLogEn);
        }
        final String _tmpVersionLog;
        if (_cursor.isNull(_cursorIndexOfVersionLog)) {
          _tmpVersionLog = null;
        } else {
          _tmpVersionLog = _cursor.getString(_cursorIndexOfVersionLog);
        }
        final String _tmpCrcCode;
        if (_cursor.isNull(_cursorIndexOfCrcCode)) {
          _tmpCrcCode = null;
        } else {
          _tmpCrcCode = _cursor.getString(_cursorIndexOfCrcCode);
        }
        final String _tmpDownloadUrl;
        if (_cursor.isNull(_cursorIndexOfDownloadUrl)) {
          _tmpDownloadUrl = null;
        } else {
          _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
        }
        final String _tmpLocalFilePath;
        if (_cursor.isNull(_cursorIndexOfLocalFilePath)) {
          _tmpLocalFilePath = null;
        } else {
          _tmpLocalFilePath = _cursor.getString(_cursorIndexOfLocalFilePath);
        }
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpModelName;
        if (_cursor.isNull(_cursorIndexOfModelName)) {
          _tmpModelName = null;
        } else {
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
        }
        final String _tmpVersionCode;
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _tmpVersionCode = null;
        } else {
          _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
        }
        final String _tmpFileLength;
        if (_cursor.isNull(_cursorIndexOfFileLength)) {
          _tmpFileLength = null;
        } else {
          _tmpFileLength = _cursor.getString(_cursorIndexOfFileLength);
        }
        final boolean _tmpVersionMust;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVersionMust);
        _tmpVersionMust = _tmp_1 != 0;
        final String _tmpInstrumentCode;
        if (_cursor.isNull(_cursorIndexOfInstrumentCode)) {
          _tmpInstrumentCode = null;
        } else {
          _tmpInstrumentCode = _cursor.getString(_cursorIndexOfInstrumentCode);
        }
        final String _tmpCreateDate;
        if (_cursor.isNull(_cursorIndexOfCreateDate)) {
          _tmpCreateDate = null;
        } else {
          _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        }
        _result = new FirmwareDbEntity();
        _result.setFirmwareInfoId(_tmpFirmwareInfoId);
        _result.setVersionUpdateCode(_tmpVersionUpdateCode);
        _result.setVersionLogEn(_tmpVersionLogEn);
        _result.setVersionLog(_tmpVersionLog);
        _result.setCrcCode(_tmpCrcCode);
        _result.setDownloadUrl(_tmpDownloadUrl);
        _result.setLocalFilePath(_tmpLocalFilePath);
        _result.setId(_tmpId);
        _result.setModelName(_tmpModelName);
        _result.setVersionCode(_tmpVersionCode);
        _result.setFileLength(_tmpFileLength);
        _result.setVersionMust(_tmpVersionMust);
        _result.setInstrumentCode(_tmpInstrumentCode);
        _result.setCreateDate(_tmpCreateDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the type converter classes this DAO depends on, which is none, since every column maps
   * to a long, an int flag or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
