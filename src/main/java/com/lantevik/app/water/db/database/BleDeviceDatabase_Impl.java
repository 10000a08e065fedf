/*
 * Supplies the concrete BleDeviceDatabase that Room instantiates for the BleDeviceInfo table.
 * createOpenHelper builds the open helper whose delegate creates the table on a new file, checks
 * the schema of an existing file and, on each open, stores the connection and starts change
 * tracking. createInvalidationTracker names the one table to watch, clearAllTables wipes it, and
 * getDao hands out a single DAO created on first use.
 */
package com.lantevik.app.water.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lantevik.app.water.db.dao.BleDeviceDao;
import com.lantevik.app.water.db.dao.BleDeviceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for BleDeviceDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BleDeviceDatabase_Impl extends BleDeviceDatabase {
  // Cached DAO. It is volatile so a thread that reads it without taking the lock in getDao still
  // sees a fully built object.
  private volatile BleDeviceDao _bleDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built for schema version 1. When the file opens, RoomOpenHelper compares the
    // first hash passed below with the hash stored in room_master_table, and a mismatch stops the
    // open instead of running against a different table layout.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // deviceName is NOT NULL and is the only primary key column, so a second row with the same
        // name conflicts with the first. deviceAddress may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BleDeviceInfo` (`deviceName` TEXT NOT NULL, `deviceAddress` TEXT, PRIMARY KEY(`deviceName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps its identity hash in the row with this fixed id, and INSERT OR REPLACE keeps
        // that to a single row no matter how often the statement runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '745b32f6771bb2c8baafcb8930dee72f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `BleDeviceInfo`");
        // Runs only when Room falls back to a destructive migration. Once the table is dropped,
        // each registered callback is told.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The connection is stored before the invalidation tracker is set up on it, and user
        // callbacks run last, so they see tracking already in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsBleDeviceInfo = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, declared type, not-null, position in the primary key (0
        // means outside the key) and default value. Here deviceName is key column 1, and
        // deviceAddress is nullable and not part of the key.
        _columnsBleDeviceInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBleDeviceInfo.put("deviceAddress", new TableInfo.Column("deviceAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBleDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBleDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBleDeviceInfo = new TableInfo("BleDeviceInfo", _columnsBleDeviceInfo, _foreignKeysBleDeviceInfo, _indicesBleDeviceInfo);
        final TableInfo _existingBleDeviceInfo = TableInfo.read(_db, "BleDeviceInfo");
        // TableInfo.read describes the table as it really is. Any difference in columns, key,
        // foreign keys or indices gives a failed result whose message prints both versions, and
        // Room then refuses the database.
        if (! _infoBleDeviceInfo.equals(_existingBleDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "BleDeviceInfo(com.lantevik.app.water.db.Entity.BleDeviceInfo).\n"
                  + " Expected:\n" + _infoBleDeviceInfo + "\n"
                  + " Found:\n" + _existingBleDeviceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "745b32f6771bb2c8baafcb8930dee72f", "631862a04a5853f722b3b112360afc9f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "BleDeviceInfo");
  }

  @Override
  public void clearAllTables() {
    // BleDeviceDatabase's builder does not allow main-thread queries, so a call from the main
    // thread throws here.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `BleDeviceInfo`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed DELETE is rolled back. The checkpoint then
      // moves the write-ahead log into the main file, and VACUUM runs only when no outer
      // transaction is open, because SQLite rejects VACUUM inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BleDeviceDao.class, BleDeviceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public BleDeviceDao getDao() {
    // Double-checked creation: the unlocked read serves the usual case, and the re-check under the
    // lock ensures only one BleDeviceDao_Impl is built for this database.
    if (_bleDeviceDao != null) {
      return _bleDeviceDao;
    } else {
      synchronized(this) {
        if(_bleDeviceDao == null) {
          _bleDeviceDao = new BleDeviceDao_Impl(this);
        }
        return _bleDeviceDao;
      }
    }
  }
}
