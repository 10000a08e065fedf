/*
 * Stores and reads FileDbEntity rows through Room. The constructor builds one insert adapter, one
 * delete adapter, one update adapter and one reusable delete-by-path statement against the given
 * database. Every write method runs its statement inside a transaction that commits only if
 * setTransactionSuccessful is reached. Each finder binds its arguments to a pooled RoomSQLiteQuery
 * and reads columns by name into new FileDbEntity objects. In a finally block it then closes the
 * cursor and releases the query. All methods block the calling thread.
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

import com.lantevik.app.water.db.Entity.FileDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.4.2 generates for FileDao. Rows are keyed by filePath.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDao_Impl implements FileDao {
  // The database that every adapter and query runs against; it owns the transactions the write
  // methods open and close.
  private final RoomDatabase __db;

  // Its INSERT OR REPLACE removes any existing row that conflicts on the key or a unique column
  // before writing the new one, so insertOne also acts as an upsert.
  private final EntityInsertionAdapter<FileDbEntity> __insertionAdapterOfFileDbEntity;

  // Deletes by filePath only; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<FileDbEntity> __deletionAdapterOfFileDbEntity;

  // Rewrites all nine columns of the row whose filePath equals the entity's filePath, so the key
  // cannot be changed this way. An entity with a new filePath targets a different row, usually an
  // absent one, and updates nothing.
  private final EntityDeletionOrUpdateAdapter<FileDbEntity> __updateAdapterOfFileDbEntity;

  // Reusable compiled statement for deleteByPath, taken with acquire and handed back with release
  // around each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  public FileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each adapter supplies its SQL through createQuery and fills the placeholders for one entity
    // in bind.
    this.__insertionAdapterOfFileDbEntity = new EntityInsertionAdapter<FileDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 9 follow this column list; bind below must use the same numbering, or
        // values land in the wrong columns.
        return "INSERT OR REPLACE INTO `FileDbEntity` (`fileName`,`projectName`,`aiFileId`,`time`,`filePath`,`lines`,`points`,`size`,`deviceMode`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileDbEntity value) {
        // Null strings are bound with bindNull because Android's bindString rejects null; every
        // nullable String column follows this pattern.
        if (value.fileName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileName);
        }
        if (value.projectName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.projectName);
        }
        if (value.aiFileId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.aiFileId);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.filePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filePath);
        }
        // lines and points are ints, so they are never null and are widened to long for binding.
        stmt.bindLong(6, value.lines);
        stmt.bindLong(7, value.points);
        if (value.size == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.size);
        }
        if (value.deviceMode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceMode);
        }
      }
    };
    this.__deletionAdapterOfFileDbEntity = new EntityDeletionOrUpdateAdapter<FileDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FileDbEntity` WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileDbEntity value) {
        // A null filePath binds NULL, and filePath = NULL is never true in SQL, so the delete
        // removes nothing.
        if (value.filePath == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.filePath);
        }
      }
    };
    this.__updateAdapterOfFileDbEntity = new EntityDeletionOrUpdateAdapter<FileDbEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops this statement with an exception; the
        // transaction in update is then left unmarked and rolls back.
        return "UPDATE OR ABORT `FileDbEntity` SET `fileName` = ?,`projectName` = ?,`aiFileId` = ?,`time` = ?,`filePath` = ?,`lines` = ?,`points` = ?,`size` = ?,`deviceMode` = ? WHERE `filePath` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FileDbEntity value) {
        if (value.fileName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.fileName);
        }
        if (value.projectName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.projectName);
        }
        if (value.aiFileId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.aiFileId);
        }
        if (value.time == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.time);
        }
        if (value.filePath == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.filePath);
        }
        stmt.bindLong(6, value.lines);
        stmt.bindLong(7, value.points);
        if (value.size == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.size);
        }
        if (value.deviceMode == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.deviceMode);
        }
        // Parameter 10 is the WHERE key, bound from the same filePath as parameter 5.
        if (value.filePath == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.filePath);
        }
      }
    };
    // SharedSQLiteStatement keeps one compiled statement and creates another only while the shared
    // one is in use.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same WHERE as the delete adapter, but driven by a bare path for callers that hold no
        // entity.
        final String _query = "DELETE FROM FileDbEntity where filePath = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final FileDbEntity dbEntity) {
    // Fails fast when called from inside a Room suspending transaction, where this blocking call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfFileDbEntity.insert(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, ending the transaction as committed or rolled back depending on whether it
      // was marked successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<FileDbEntity> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list go in one transaction, so either every row is written or none is; an
      // empty list commits an empty transaction.
      __insertionAdapterOfFileDbEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FileDbEntity dbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here, so deleting an absent
      // row is not an error.
      __deletionAdapterOfFileDbEntity.handle(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FileDbEntity dbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row updates nothing and raises nothing; a constraint failure throws and rolls
      // back.
      __updateAdapterOfFileDbEntity.handle(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction opens and returned in the finally block, so it
    // is released even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    // With a null path, the WHERE compares to NULL and no row is deleted.
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public List<FileDbEntity> findByPath(final String path) {
    // Returns every matching row in a list, which is empty when none match or path is null, so
    // callers check for emptiness, not null.
    final String _sql = "SELECT * FROM FileDbEntity WHERE filePath= ?";
    // The 1 is the placeholder count; acquire takes a query object from Room's pool, and the
    // finally block gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied and no cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once before the loop; getColumnIndexOrThrow throws if the
      // table lacks one, so a schema change without matching code fails here.
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      // getCount sizes the list up front.
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        // Each nullable text column becomes a null field for SQL NULL and its string otherwise.
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        // lines and points are read with getInt without a null check, matching the int fields.
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      // The list is fully built before the cursor closes, so callers get plain objects that hold
      // no open resources.
      return _result;
    } finally {
      // Runs on both the return path and an exception, so no cursor stays open and the pooled
      // query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileDbEntity> findByProjectName(final String projectName) {
    // Matches projectName exactly; a null argument matches no row, since = NULL is never true.
    final String _sql = "SELECT * FROM FileDbEntity WHERE projectName= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileDbEntity> findByProjectNameAndMode(final String projectName, final String mode) {
    // Both conditions must hold: with projectName "P1" and mode "M", a row of P1 in mode "N" is
    // left out.
    final String _sql = "SELECT * FROM FileDbEntity WHERE projectName= ? AND deviceMode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    // The second placeholder carries mode; the indices follow the order of the ? marks in the SQL.
    _argIndex = 2;
    if (mode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileDbEntity> getAll() {
    // Sorted by projectName from highest to lowest. SQLite ranks NULL below every value, so rows
    // without a project come last. Rows that share a project have no set order.
    final String _sql = "SELECT * FROM FileDbEntity ORDER BY projectName DESC";
    // No placeholders, so the pooled query is taken with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileDbEntity> getAllByDevice(final String device) {
    // Filters on the deviceMode column by exact string match; a null device returns an empty list.
    final String _sql = "SELECT * FROM FileDbEntity WHERE deviceMode= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (device == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, device);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FileDbEntity> findByFileName(final String name) {
    // fileName is not the key, so more than one row can come back for one name.
    final String _sql = "SELECT * FROM FileDbEntity WHERE fileName= ?";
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
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfAiFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "aiFileId");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfLines = CursorUtil.getColumnIndexOrThrow(_cursor, "lines");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final List<FileDbEntity> _result = new ArrayList<FileDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FileDbEntity _item;
        _item = new FileDbEntity();
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _item.fileName = null;
        } else {
          _item.fileName = _cursor.getString(_cursorIndexOfFileName);
        }
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        if (_cursor.isNull(_cursorIndexOfAiFileId)) {
          _item.aiFileId = null;
        } else {
          _item.aiFileId = _cursor.getString(_cursorIndexOfAiFileId);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfFilePath)) {
          _item.filePath = null;
        } else {
          _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
        }
        _item.lines = _cursor.getInt(_cursorIndexOfLines);
        _item.points = _cursor.getInt(_cursorIndexOfPoints);
        if (_cursor.isNull(_cursorIndexOfSize)) {
          _item.size = null;
        } else {
          _item.size = _cursor.getString(_cursorIndexOfSize);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks for the type converters this DAO needs; the list is empty because every column maps
  // straight to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
