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

import com.lantevik.app.water.db.Entity.BleDeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rows are matched by deviceName for delete and update. Every write runs inside its own
 * transaction. If setTransactionSuccessful is not reached, endTransaction rolls the transaction
 * back.
 */
public final class BleDeviceDao_Impl implements BleDeviceDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<BleDeviceInfo> __insertionAdapterOfBleDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<BleDeviceInfo> __deletionAdapterOfBleDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<BleDeviceInfo> __updateAdapterOfBleDeviceInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPath;

  public BleDeviceDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBleDeviceInfo = new EntityInsertionAdapter<BleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // On a key or unique conflict, REPLACE removes the existing row and inserts this one, so
        // re-adding a known device overwrites its address.
        return "INSERT OR REPLACE INTO `BleDeviceInfo` (`deviceName`,`deviceAddress`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceInfo value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
      }
    };
    this.__deletionAdapterOfBleDeviceInfo = new EntityDeletionOrUpdateAdapter<BleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // A null deviceName binds NULL, and "= NULL" matches no row, so nothing is deleted.
        return "DELETE FROM `BleDeviceInfo` WHERE `deviceName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceInfo value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
      }
    };
    this.__updateAdapterOfBleDeviceInfo = new EntityDeletionOrUpdateAdapter<BleDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // deviceName is both set and matched with the same value, so this can change the address
        // but never rename a device. If no row matches, nothing changes and no error is raised.
        return "UPDATE OR ABORT `BleDeviceInfo` SET `deviceName` = ?,`deviceAddress` = ? WHERE `deviceName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BleDeviceInfo value) {
        if (value.getDeviceName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceName());
        }
        if (value.getDeviceAddress() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceAddress());
        }
        // Third placeholder is the WHERE key and must repeat the name bound at index 1.
        if (value.getDeviceName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceName());
        }
      }
    };
    // One compiled statement is reused across calls; acquire and release must stay paired.
    this.__preparedStmtOfDeleteByPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BleDeviceInfo where deviceName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOne(final BleDeviceInfo bleDeviceInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfBleDeviceInfo.insert(bleDeviceInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The whole list goes in within one transaction, so a failure partway leaves none of it stored.
   */
  @Override
  public void insert(final List<BleDeviceInfo> bleDeviceInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfBleDeviceInfo.insert(bleDeviceInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final BleDeviceInfo bleDeviceInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfBleDeviceInfo.handle(bleDeviceInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final BleDeviceInfo bleDeviceInfo) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfBleDeviceInfo.handle(bleDeviceInfo);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Despite the parameter name, this deletes rows whose deviceName equals the argument.
   */
  @Override
  public void deleteByPath(final String path) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPath.acquire();
    int _argIndex = 1;
    if (path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, path);
    }
    // Binding happens before the transaction. Release sits in finally so the shared statement
    // comes back even if the delete throws.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteByPath.release(_stmt);
    }
  }

  @Override
  public List<BleDeviceInfo> getAll() {
    // Rows come back sorted by deviceName, descending. An empty table gives an empty list.
    final String _sql = "SELECT * FROM BleDeviceInfo ORDER BY deviceName DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
      final int _cursorIndexOfDeviceAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceAddress");
      final List<BleDeviceInfo> _result = new ArrayList<BleDeviceInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BleDeviceInfo _item;
        _item = new BleDeviceInfo();
        final String _tmpDeviceName;
        // SQL NULL columns stay null on the entity rather than becoming empty strings.
        if (_cursor.isNull(_cursorIndexOfDeviceName)) {
          _tmpDeviceName = null;
        } else {
          _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
        }
        _item.setDeviceName(_tmpDeviceName);
        final String _tmpDeviceAddress;
        if (_cursor.isNull(_cursorIndexOfDeviceAddress)) {
          _tmpDeviceAddress = null;
        } else {
          _tmpDeviceAddress = _cursor.getString(_cursorIndexOfDeviceAddress);
        }
        _item.setDeviceAddress(_tmpDeviceAddress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
