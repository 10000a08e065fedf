/*
 * Maps SingleDeviceInfo objects to rows of the SingleDeviceInfo table, with its model and
 * deviceName text columns, and maps rows back to objects. The constructor builds an insertion
 * adapter, a deletion adapter, an update adapter and one shared delete statement, all on the same
 * RoomDatabase. Each write method runs its adapter or statement inside a transaction on that
 * database, so a failure rolls back every row of the call. The two read methods bind a pooled
 * query, read the cursor's columns by name, and release the cursor and the query in finally.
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

import com.lantevik.app.water.db.Entity.SingleDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Written by hand in the form Room 2.4.2 generates for SingleDeviceDao. Rows are keyed by model.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SingleDeviceDao_Impl implements SingleDeviceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SingleDeviceInfo> __insertionAdapterOfSingleDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<SingleDeviceInfo> __deletionAdapterOfSingleDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<SingleDeviceInfo> __updateAdapterOfSingleDeviceInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  public SingleDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR ABORT makes a row that breaks a table constraint, such as a repeated model, throw rather
    // than replace the old row. The error skips setTransactionSuccessful in insertOne or insert,
    // so the transaction rolls back.
    this.__insertionAdapterOfSingleDeviceInfo = new EntityInsertionAdapter<SingleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SingleDeviceInfo` (`model`,`deviceName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingleDeviceInfo value) {
        // A null field goes through bindNull so the column gets SQL NULL. Positions 1 and 2 follow
        // the column order in the INSERT text.
        if (value.getModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
      }
    };
    // Deletes by model alone. A null model binds NULL, and since model = NULL is never true in
    // SQL, that call deletes nothing.
    this.__deletionAdapterOfSingleDeviceInfo = new EntityDeletionOrUpdateAdapter<SingleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SingleDeviceInfo` WHERE `model` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingleDeviceInfo value) {
        if (value.getModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModel());
        }
      }
    };
    // The model is bound into both SET and WHERE, so the row is found by the object's current
    // model and the key cannot change. For example, an object with model A and name B sets row A's
    // name to B. If there is no row A, nothing changes and no error is raised.
    this.__updateAdapterOfSingleDeviceInfo = new EntityDeletionOrUpdateAdapter<SingleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SingleDeviceInfo` SET `model` = ?,`deviceName` = ? WHERE `model` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SingleDeviceInfo value) {
        if (value.getModel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getModel());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModel());
        }
      }
    };
    // Shared statement for deleteByPath. Each acquire must be paired with a release so that the
    // compiled statement can be handed out again.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM SingleDeviceInfo where model = ?";
        return _query;
      }
    };
  }

  // endTransaction in finally commits only if setTransactionSuccessful was reached, and otherwise
  // rolls back.
  @Override
  public void insertOne(final SingleDeviceInfo dbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSingleDeviceInfo.insert(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction, so if any row fails, none of the rows stays.
  @Override
  public void insert(final List<SingleDeviceInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSingleDeviceInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns the count of deleted rows, but the count is dropped here, so a missing row goes
  // unreported. update below drops its count the same way.
  @Override
  public void delete(final SingleDeviceInfo dbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSingleDeviceInfo.handle(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SingleDeviceInfo dbEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSingleDeviceInfo.handle(dbEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // path is matched against the model column. For example, deleteByPath("X") removes the row whose
  // model is X.
  @Override
  public void deleteByPath(final String path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // The argument is bound before the transaction opens. The statement is released only after
    // endTransaction, so it is not reused while it is still running.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  // Returns the first matching row, or null when no row matches. A null model matches no row, so
  // it also yields null.
  @Override
  public SingleDeviceInfo getByModel(final String model) {
    final String _sql = "SELECT * FROM SingleDeviceInfo where model = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (model == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, model);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so their order in SELECT * does not matter. A missing
      // column throws.
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final SingleDeviceInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new SingleDeviceInfo();
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _result.setModel(_tmpModel);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _result.setDeviceName(_tmpDeviceName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SingleDeviceInfo> getAll() {
    final String _sql = "SELECT * FROM SingleDeviceInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      // The list is sized to the row count and comes back empty, not null, for an empty table.
      final List<SingleDeviceInfo> _result = new ArrayList<SingleDeviceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SingleDeviceInfo _item;
        _item = new SingleDeviceInfo();
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        _item.setModel(_tmpModel);
        final String _tmpDeviceName;
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Both columns are plain strings, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
