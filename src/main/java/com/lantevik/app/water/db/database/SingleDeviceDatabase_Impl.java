/*
 * Implements SingleDeviceDatabase on top of Room. createOpenHelper hands Room a delegate that
 * creates, drops and validates the one SingleDeviceInfo table and hooks opening and migration. The
 * invalidation tracker watches only that table. getDao hands out a single lazily built
 * SingleDeviceDao_Impl. When the file opens, onOpen stores the database and starts the tracker
 * before any registered callback runs.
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

import com.lantevik.app.water.db.dao.SingleDeviceDao;
import com.lantevik.app.water.db.dao.SingleDeviceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for SingleDeviceDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SingleDeviceDatabase_Impl extends SingleDeviceDatabase {
  // volatile for the double-checked lazy creation in getDao.
  private volatile SingleDeviceDao _singleDeviceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate must match version = 1 on @Database. The first hash string
    // after the delegate is the one createAllTables writes, so a later open can compare the stored
    // and expected schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // model is NOT NULL and the primary key, so each model has at most one row. deviceName may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SingleDeviceInfo` (`model` TEXT NOT NULL, `deviceName` TEXT, PRIMARY KEY(`model`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42 holding the hash, even if tables are
        // created again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12cd6d236aab4be7a1283faf63853ac6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before the callbacks hear of the destructive migration, so they see
        // it already gone.
        _db.execSQL("DROP TABLE IF EXISTS `SingleDeviceInfo`");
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
        // The open database is stored before the tracker is set up and before callbacks run, so
        // both can already work through this RoomDatabase.
        mDatabase = _db;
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
        // Expected shape: model is TEXT, not null, primary-key position 1; deviceName is TEXT,
        // nullable, position 0 (not in the key). There are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsSingleDeviceInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsSingleDeviceInfo.put("model", new TableInfo.Column("model", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSingleDeviceInfo.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSingleDeviceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSingleDeviceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSingleDeviceInfo = new TableInfo("SingleDeviceInfo", _columnsSingleDeviceInfo, _foreignKeysSingleDeviceInfo, _indicesSingleDeviceInfo);
        final TableInfo _existingSingleDeviceInfo = TableInfo.read(_db, "SingleDeviceInfo");
        // Any difference from what TableInfo.read finds on disk fails validation, and the message
        // carries both shapes. Room then will not open the database.
        if (! _infoSingleDeviceInfo.equals(_existingSingleDeviceInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SingleDeviceInfo(com.lantevik.app.water.db.Entity.SingleDeviceInfo).\n"
                  + " Expected:\n" + _infoSingleDeviceInfo + "\n"
                  + " Found:\n" + _existingSingleDeviceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "12cd6d236aab4be7a1283faf63853ac6", "6bfa95da8255968f4121bcaa88103cca");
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
    // No shadow or view tables are involved, so only writes to SingleDeviceInfo notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SingleDeviceInfo");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `SingleDeviceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the WAL is checkpointed first. VACUUM runs only outside any
      // enclosing transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters the DAO needs are registered under the DAO's class so Room can supply them.
    _typeConvertersMap.put(SingleDeviceDao.class, SingleDeviceDao_Impl.getRequiredConverters());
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
    // Empty list: this schema has no auto-migrations.
    return Arrays.asList();
  }

  @Override
  public SingleDeviceDao getDao() {
    // Fast path without locking once the DAO exists. The null check is repeated inside the lock so
    // only one SingleDeviceDao_Impl is ever made per database.
    if (_singleDeviceDao != null) {
      return _singleDeviceDao;
    } else {
      synchronized(this) {
        if(_singleDeviceDao == null) {
          _singleDeviceDao = new SingleDeviceDao_Impl(this);
        }
        return _singleDeviceDao;
      }
    }
  }
}
