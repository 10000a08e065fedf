/*
 * Maps ProjectInfoDbEntity objects to and from rows of the ProjectInfoDbEntity table through a
 * Room database handle, with batch and single insert, delete, update and four read queries. The
 * constructor builds three statement adapters whose createQuery SQL and bind order must stay in
 * step, since parameters are bound by position, 1 to 15, plus 16 for the update key. Each write
 * wraps its adapter call in a transaction that commits only when setTransactionSuccessful is
 * reached, so an exception rolls the write back. Each read acquires a pooled query, binds its
 * arguments, walks the cursor using column indexes looked up once, and closes the cursor and
 * releases the query in finally. Delete, update and two lookups all identify a row by projectName.
 */
package com.lantevik.app.water.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lantevik.app.water.db.Entity.ProjectInfoDbEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Spells out the column mapping on every path. A column added to the table must be added to the
 * insert SQL, both full binders, the update SET list and all four cursor readers, or the positions
 * fall out of step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectInfoDao_Impl implements ProjectInfoDao {
  // Database handle shared by the three adapters and all queries. The write methods open and close
  // transactions on it, and the reads run their cursors against it.
  private final RoomDatabase __db;

  // Insert adapter. Its statement is compiled on first use and reused by later inserts, so the SQL
  // text is not rebuilt on each call.
  private final EntityInsertionAdapter<ProjectInfoDbEntity> __insertionAdapterOfProjectInfoDbEntity;

  // Delete adapter keyed only on projectName; every other field of the passed entity is ignored.
  private final EntityDeletionOrUpdateAdapter<ProjectInfoDbEntity> __deletionAdapterOfProjectInfoDbEntity;

  // Update adapter that rewrites all fifteen columns of the row whose projectName equals the
  // entity's own projectName.
  private final EntityDeletionOrUpdateAdapter<ProjectInfoDbEntity> __updateAdapterOfProjectInfoDbEntity;

  // Only builds the adapters. No SQL runs here, so constructing the DAO does not touch the
  // database.
  public ProjectInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProjectInfoDbEntity = new EntityInsertionAdapter<ProjectInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key constraint is deleted
        // and the new one written in its place, so inserting an entity whose key matches an
        // existing row overwrites it instead of failing. The fifteen placeholders are filled by
        // position, in the order the columns are listed.
        return "INSERT OR REPLACE INTO `ProjectInfoDbEntity` (`projectName`,`totalLineNum`,`totalPointNum`,`gps`,`position`,`area`,`deviceMode`,`deviceIds`,`measureType`,`probeType`,`time`,`detailList`,`kValueFileName`,`configName`,`dataVer`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectInfoDbEntity value) {
        // A null String must go through bindNull, because bindString rejects a null value with an
        // exception; the same pattern repeats for every text column below.
        if (value.projectName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.projectName);
        }
        // The two counts are bound as integers with no null branch, unlike the text fields around
        // them.
        stmt.bindLong(2, value.totalLineNum);
        stmt.bindLong(3, value.totalPointNum);
        if (value.gps == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gps);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.position);
        }
        if (value.area == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.area);
        }
        if (value.deviceMode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.deviceMode);
        }
        if (value.deviceIds == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.deviceIds);
        }
        if (value.measureType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.measureType);
        }
        if (value.probeType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.probeType);
        }
        if (value.time == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.time);
        }
        if (value.detailList == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.detailList);
        }
        if (value.kValueFileName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.kValueFileName);
        }
        if (value.configName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.configName);
        }
        if (value.dataVer == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.dataVer);
        }
      }
    };
    this.__deletionAdapterOfProjectInfoDbEntity = new EntityDeletionOrUpdateAdapter<ProjectInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on projectName alone. Binding a null name yields WHERE projectName = NULL, which
        // is never true in SQL, so such an entity deletes nothing and raises no error.
        return "DELETE FROM `ProjectInfoDbEntity` WHERE `projectName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectInfoDbEntity value) {
        if (value.projectName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.projectName);
        }
      }
    };
    this.__updateAdapterOfProjectInfoDbEntity = new EntityDeletionOrUpdateAdapter<ProjectInfoDbEntity>(__db) {
      @Override
      public String createQuery() {
        // If the new values break a constraint, UPDATE OR ABORT aborts the statement, undoes its
        // change and throws out of handle. That skips setTransactionSuccessful in update, so the
        // whole transaction rolls back too. projectName appears both as the first SET value and as
        // the sixteenth placeholder in WHERE.
        return "UPDATE OR ABORT `ProjectInfoDbEntity` SET `projectName` = ?,`totalLineNum` = ?,`totalPointNum` = ?,`gps` = ?,`position` = ?,`area` = ?,`deviceMode` = ?,`deviceIds` = ?,`measureType` = ?,`probeType` = ?,`time` = ?,`detailList` = ?,`kValueFileName` = ?,`configName` = ?,`dataVer` = ? WHERE `projectName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProjectInfoDbEntity value) {
        // Placeholders 1 to 15 mirror the insert binder exactly; only the extra sixteenth slot
        // differs.
        if (value.projectName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.projectName);
        }
        stmt.bindLong(2, value.totalLineNum);
        stmt.bindLong(3, value.totalPointNum);
        if (value.gps == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.gps);
        }
        if (value.position == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.position);
        }
        if (value.area == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.area);
        }
        if (value.deviceMode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.deviceMode);
        }
        if (value.deviceIds == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.deviceIds);
        }
        if (value.measureType == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.measureType);
        }
        if (value.probeType == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.probeType);
        }
        if (value.time == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.time);
        }
        if (value.detailList == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.detailList);
        }
        if (value.kValueFileName == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.kValueFileName);
        }
        if (value.configName == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.configName);
        }
        if (value.dataVer == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.dataVer);
        }
        // The WHERE key comes from the same projectName field that is written into slot 1, so a
        // row cannot be renamed through update. Example: with a row stored as "A" and an entity
        // whose name is set to "B", the update targets a row named "B" if one exists and leaves
        // "A" untouched.
        if (value.projectName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.projectName);
        }
      }
    };
  }

  @Override
  public void insertOne(ProjectInfoDbEntity room) {
    // Room throws here if the calling thread carries a suspending-transaction context while the
    // database is not in a transaction on it. This catches a blocking call made from the wrong
    // coroutine context before any work starts.
    __db.assertNotSuspendingTransaction();
    // The transaction ties the insert to one commit. endTransaction in finally commits only if
    // setTransactionSuccessful ran; otherwise it rolls back.
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, a duplicate key does not throw here. The row id the adapter returns
      // is discarded.
      __insertionAdapterOfProjectInfoDbEntity.insert(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<ProjectInfoDbEntity> rooms) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure on any element rolls back
      // every element already written in this call. An empty list runs no statement and commits
      // nothing.
      __insertionAdapterOfProjectInfoDbEntity.insert(rooms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(ProjectInfoDbEntity room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is dropped here. A missing row
      // gives 0 and is not reported to the caller.
      __deletionAdapterOfProjectInfoDbEntity.handle(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ProjectInfoDbEntity room) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update that matches no row changes nothing and returns normally. Only a
      // constraint failure from OR ABORT reaches the caller, as an exception.
      __updateAdapterOfProjectInfoDbEntity.handle(room);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProjectInfoDbEntity> getAll() {
    // time is bound and read as a string, so ORDER BY compares text, not numbers. Descending order
    // puts "9" before "10" because '9' sorts after '1'. SQLite treats NULL as smaller than any
    // value, so rows with a null time come last.
    final String _sql = "SELECT * FROM ProjectInfoDbEntity ORDER BY time DESC";
    // acquire takes a query object from Room's shared pool, sized here for zero arguments. It must
    // be handed back with release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor into memory, so rows are read straight from the live
    // cursor, which is why it must be closed before returning. Passing null means no cancellation
    // signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a name is absent from the result, so a renamed column fails
      // here instead of reading the wrong data.
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTotalLineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLineNum");
      final int _cursorIndexOfTotalPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPointNum");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfProbeType = CursorUtil.getColumnIndexOrThrow(_cursor, "probeType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDetailList = CursorUtil.getColumnIndexOrThrow(_cursor, "detailList");
      final int _cursorIndexOfKValueFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "kValueFileName");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfDataVer = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVer");
      // getCount presizes the list so adding one entity per row does not trigger regrowth. With no
      // rows, the method returns an empty list, never null.
      final List<ProjectInfoDbEntity> _result = new ArrayList<ProjectInfoDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectInfoDbEntity _item;
        _item = new ProjectInfoDbEntity();
        // Each text column is checked with isNull first, so a SQL NULL becomes a Java null
        // explicitly. A fresh entity is built for each row, so no values carry over from the
        // previous row.
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        // The counts are read with getInt and no isNull branch, matching how they are bound with
        // bindLong.
        _item.totalLineNum = _cursor.getInt(_cursorIndexOfTotalLineNum);
        _item.totalPointNum = _cursor.getInt(_cursorIndexOfTotalPointNum);
        if (_cursor.isNull(_cursorIndexOfGps)) {
          _item.gps = null;
        } else {
          _item.gps = _cursor.getString(_cursorIndexOfGps);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _item.area = null;
        } else {
          _item.area = _cursor.getString(_cursorIndexOfArea);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceIds)) {
          _item.deviceIds = null;
        } else {
          _item.deviceIds = _cursor.getString(_cursorIndexOfDeviceIds);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureType)) {
          _item.measureType = null;
        } else {
          _item.measureType = _cursor.getString(_cursorIndexOfMeasureType);
        }
        if (_cursor.isNull(_cursorIndexOfProbeType)) {
          _item.probeType = null;
        } else {
          _item.probeType = _cursor.getString(_cursorIndexOfProbeType);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDetailList)) {
          _item.detailList = null;
        } else {
          _item.detailList = _cursor.getString(_cursorIndexOfDetailList);
        }
        if (_cursor.isNull(_cursorIndexOfKValueFileName)) {
          _item.kValueFileName = null;
        } else {
          _item.kValueFileName = _cursor.getString(_cursorIndexOfKValueFileName);
        }
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _item.configName = null;
        } else {
          _item.configName = _cursor.getString(_cursorIndexOfConfigName);
        }
        if (_cursor.isNull(_cursorIndexOfDataVer)) {
          _item.dataVer = null;
        } else {
          _item.dataVer = _cursor.getString(_cursorIndexOfDataVer);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both on success and on any exception while mapping. Closing the cursor frees its
      // resources, and release returns the query to the shared pool, so nothing may touch
      // _statement after this.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProjectInfoDbEntity> getAllByDevice(String deviceMode) {
    // Filters on deviceMode, with the same text ordering by time as getAll. A null argument binds
    // SQL NULL, and deviceMode = NULL is never true, so it returns an empty list rather than the
    // rows whose deviceMode is null.
    final String _sql = "SELECT * FROM ProjectInfoDbEntity where deviceMode = ? ORDER BY time DESC";
    // One argument slot. _argIndex counts from 1, as SQLite placeholders do.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceMode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTotalLineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLineNum");
      final int _cursorIndexOfTotalPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPointNum");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfProbeType = CursorUtil.getColumnIndexOrThrow(_cursor, "probeType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDetailList = CursorUtil.getColumnIndexOrThrow(_cursor, "detailList");
      final int _cursorIndexOfKValueFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "kValueFileName");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfDataVer = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVer");
      // From here on the read path matches getAll; only the WHERE clause and its bound argument
      // differ.
      final List<ProjectInfoDbEntity> _result = new ArrayList<ProjectInfoDbEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProjectInfoDbEntity _item;
        _item = new ProjectInfoDbEntity();
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _item.projectName = null;
        } else {
          _item.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _item.totalLineNum = _cursor.getInt(_cursorIndexOfTotalLineNum);
        _item.totalPointNum = _cursor.getInt(_cursorIndexOfTotalPointNum);
        if (_cursor.isNull(_cursorIndexOfGps)) {
          _item.gps = null;
        } else {
          _item.gps = _cursor.getString(_cursorIndexOfGps);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _item.position = null;
        } else {
          _item.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _item.area = null;
        } else {
          _item.area = _cursor.getString(_cursorIndexOfArea);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _item.deviceMode = null;
        } else {
          _item.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceIds)) {
          _item.deviceIds = null;
        } else {
          _item.deviceIds = _cursor.getString(_cursorIndexOfDeviceIds);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureType)) {
          _item.measureType = null;
        } else {
          _item.measureType = _cursor.getString(_cursorIndexOfMeasureType);
        }
        if (_cursor.isNull(_cursorIndexOfProbeType)) {
          _item.probeType = null;
        } else {
          _item.probeType = _cursor.getString(_cursorIndexOfProbeType);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _item.time = null;
        } else {
          _item.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDetailList)) {
          _item.detailList = null;
        } else {
          _item.detailList = _cursor.getString(_cursorIndexOfDetailList);
        }
        if (_cursor.isNull(_cursorIndexOfKValueFileName)) {
          _item.kValueFileName = null;
        } else {
          _item.kValueFileName = _cursor.getString(_cursorIndexOfKValueFileName);
        }
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _item.configName = null;
        } else {
          _item.configName = _cursor.getString(_cursorIndexOfConfigName);
        }
        if (_cursor.isNull(_cursorIndexOfDataVer)) {
          _item.dataVer = null;
        } else {
          _item.dataVer = _cursor.getString(_cursorIndexOfDataVer);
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
  public ProjectInfoDbEntity getByProjectName(String projectName) {
    // Reads at most one entity. moveToFirst below maps only the first row, so if several rows
    // share this projectName, the one with the greatest time text wins and the rest are skipped.
    final String _sql = "SELECT * FROM ProjectInfoDbEntity where projectName = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, which matches no row, so the method then returns null.
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTotalLineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLineNum");
      final int _cursorIndexOfTotalPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPointNum");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfProbeType = CursorUtil.getColumnIndexOrThrow(_cursor, "probeType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDetailList = CursorUtil.getColumnIndexOrThrow(_cursor, "detailList");
      final int _cursorIndexOfKValueFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "kValueFileName");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfDataVer = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVer");
      final ProjectInfoDbEntity _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new ProjectInfoDbEntity();
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _result.projectName = null;
        } else {
          _result.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _result.totalLineNum = _cursor.getInt(_cursorIndexOfTotalLineNum);
        _result.totalPointNum = _cursor.getInt(_cursorIndexOfTotalPointNum);
        if (_cursor.isNull(_cursorIndexOfGps)) {
          _result.gps = null;
        } else {
          _result.gps = _cursor.getString(_cursorIndexOfGps);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _result.area = null;
        } else {
          _result.area = _cursor.getString(_cursorIndexOfArea);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _result.deviceMode = null;
        } else {
          _result.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceIds)) {
          _result.deviceIds = null;
        } else {
          _result.deviceIds = _cursor.getString(_cursorIndexOfDeviceIds);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureType)) {
          _result.measureType = null;
        } else {
          _result.measureType = _cursor.getString(_cursorIndexOfMeasureType);
        }
        if (_cursor.isNull(_cursorIndexOfProbeType)) {
          _result.probeType = null;
        } else {
          _result.probeType = _cursor.getString(_cursorIndexOfProbeType);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDetailList)) {
          _result.detailList = null;
        } else {
          _result.detailList = _cursor.getString(_cursorIndexOfDetailList);
        }
        if (_cursor.isNull(_cursorIndexOfKValueFileName)) {
          _result.kValueFileName = null;
        } else {
          _result.kValueFileName = _cursor.getString(_cursorIndexOfKValueFileName);
        }
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _result.configName = null;
        } else {
          _result.configName = _cursor.getString(_cursorIndexOfConfigName);
        }
        if (_cursor.isNull(_cursorIndexOfDataVer)) {
          _result.dataVer = null;
        } else {
          _result.dataVer = _cursor.getString(_cursorIndexOfDataVer);
        }
      } else {
        // Null is the not-found signal, so callers must check for it before reading any field.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProjectInfoDbEntity getByProjectNameAndDeviceMode(String projectName, String deviceMode) {
    // Both filters must match. A null in either argument makes that comparison never true, so the
    // result is null. As in getByProjectName, only the first row in descending time order is
    // mapped.
    final String _sql = "SELECT * FROM ProjectInfoDbEntity where projectName = ? AND deviceMode = ? ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (projectName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectName);
    }
    // The second placeholder takes index 2. Bindings must follow the order of the ? marks in the
    // SQL: projectName first, then deviceMode.
    _argIndex = 2;
    if (deviceMode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
      final int _cursorIndexOfTotalLineNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLineNum");
      final int _cursorIndexOfTotalPointNum = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPointNum");
      final int _cursorIndexOfGps = CursorUtil.getColumnIndexOrThrow(_cursor, "gps");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfDeviceMode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMode");
      final int _cursorIndexOfDeviceIds = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceIds");
      final int _cursorIndexOfMeasureType = CursorUtil.getColumnIndexOrThrow(_cursor, "measureType");
      final int _cursorIndexOfProbeType = CursorUtil.getColumnIndexOrThrow(_cursor, "probeType");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfDetailList = CursorUtil.getColumnIndexOrThrow(_cursor, "detailList");
      final int _cursorIndexOfKValueFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "kValueFileName");
      final int _cursorIndexOfConfigName = CursorUtil.getColumnIndexOrThrow(_cursor, "configName");
      final int _cursorIndexOfDataVer = CursorUtil.getColumnIndexOrThrow(_cursor, "dataVer");
      final ProjectInfoDbEntity _result;
      // Only this first row is converted; the cursor is not advanced any further.
      if(_cursor.moveToFirst()) {
        _result = new ProjectInfoDbEntity();
        if (_cursor.isNull(_cursorIndexOfProjectName)) {
          _result.projectName = null;
        } else {
          _result.projectName = _cursor.getString(_cursorIndexOfProjectName);
        }
        _result.totalLineNum = _cursor.getInt(_cursorIndexOfTotalLineNum);
        _result.totalPointNum = _cursor.getInt(_cursorIndexOfTotalPointNum);
        if (_cursor.isNull(_cursorIndexOfGps)) {
          _result.gps = null;
        } else {
          _result.gps = _cursor.getString(_cursorIndexOfGps);
        }
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _result.position = null;
        } else {
          _result.position = _cursor.getString(_cursorIndexOfPosition);
        }
        if (_cursor.isNull(_cursorIndexOfArea)) {
          _result.area = null;
        } else {
          _result.area = _cursor.getString(_cursorIndexOfArea);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceMode)) {
          _result.deviceMode = null;
        } else {
          _result.deviceMode = _cursor.getString(_cursorIndexOfDeviceMode);
        }
        if (_cursor.isNull(_cursorIndexOfDeviceIds)) {
          _result.deviceIds = null;
        } else {
          _result.deviceIds = _cursor.getString(_cursorIndexOfDeviceIds);
        }
        if (_cursor.isNull(_cursorIndexOfMeasureType)) {
          _result.measureType = null;
        } else {
          _result.measureType = _cursor.getString(_cursorIndexOfMeasureType);
        }
        if (_cursor.isNull(_cursorIndexOfProbeType)) {
          _result.probeType = null;
        } else {
          _result.probeType = _cursor.getString(_cursorIndexOfProbeType);
        }
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _result.time = null;
        } else {
          _result.time = _cursor.getString(_cursorIndexOfTime);
        }
        if (_cursor.isNull(_cursorIndexOfDetailList)) {
          _result.detailList = null;
        } else {
          _result.detailList = _cursor.getString(_cursorIndexOfDetailList);
        }
        if (_cursor.isNull(_cursorIndexOfKValueFileName)) {
          _result.kValueFileName = null;
        } else {
          _result.kValueFileName = _cursor.getString(_cursorIndexOfKValueFileName);
        }
        if (_cursor.isNull(_cursorIndexOfConfigName)) {
          _result.configName = null;
        } else {
          _result.configName = _cursor.getString(_cursorIndexOfConfigName);
        }
        if (_cursor.isNull(_cursorIndexOfDataVer)) {
          _result.dataVer = null;
        } else {
          _result.dataVer = _cursor.getString(_cursorIndexOfDataVer);
        }
      } else {
        // Reached when no row has both the given projectName and deviceMode.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here is bound and read as a plain String or
  // integer, so no type converter classes are needed to build this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
