/*
 * Supplies the concrete FirmwareDatabase that Room instantiates for the FirmwareDbEntity table.
 * The open helper's delegate creates the table when the file is new, compares an existing file
 * against the expected fourteen columns, and on every open stores the connection and starts change
 * tracking. The invalidation tracker watches this one table, clearAllTables deletes every row and
 * compacts the file, and getDao lazily builds a single DAO shared by all callers.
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

import com.lantevik.app.water.db.dao.FirmwareDao;
import com.lantevik.app.water.db.dao.FirmwareDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for FirmwareDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FirmwareDatabase_Impl extends FirmwareDatabase {
  // Cached DAO. volatile lets the lock-free read in getDao see a completely constructed object.
  private volatile FirmwareDao _firmwareDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 delegate. The first hash passed after it must match the hash stored in
    // room_master_table when an existing file opens, otherwise Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the NOT NULL integer primary key, so saving a second row with the same id
        // conflicts. firmwareInfoId, versionUpdateCode and versionMust are also NOT NULL integers,
        // and the ten TEXT columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FirmwareDbEntity` (`firmwareInfoId` INTEGER NOT NULL, `versionUpdateCode` INTEGER NOT NULL, `versionLogEn` TEXT, `versionLog` TEXT, `crcCode` TEXT, `downloadUrl` TEXT, `localFilePath` TEXT, `id` INTEGER NOT NULL, `modelName` TEXT, `versionCode` TEXT, `fileLength` TEXT, `versionMust` INTEGER NOT NULL, `instrumentCode` TEXT, `createDate` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in Room's fixed row. INSERT OR REPLACE keeps one row no matter
        // how often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d5fbc2bf28f621149e658a46e5c667f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called only on a destructive migration fallback. The callbacks learn of it after the
        // drop.
        _db.execSQL("DROP TABLE IF EXISTS `FirmwareDbEntity`");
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
        // Order matters: mDatabase is set, then tracking is initialised on that connection, then
        // user callbacks run with tracking already active.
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
        // Removes Room's FTS sync triggers before a migration so they cannot fire while tables
        // change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Fourteen expected columns. For example, id is INTEGER, not null and at primary-key
        // position 1, while versionMust is INTEGER and not null but at position 0, outside the
        // key.
        final HashMap<String, TableInfo.Column> _columnsFirmwareDbEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsFirmwareDbEntity.put("firmwareInfoId", new TableInfo.Column("firmwareInfoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("versionUpdateCode", new TableInfo.Column("versionUpdateCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("versionLogEn", new TableInfo.Column("versionLogEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("versionLog", new TableInfo.Column("versionLog", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("crcCode", new TableInfo.Column("crcCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("localFilePath", new TableInfo.Column("localFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("modelName", new TableInfo.Column("modelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("versionCode", new TableInfo.Column("versionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("fileLength", new TableInfo.Column("fileLength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("versionMust", new TableInfo.Column("versionMust", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("instrumentCode", new TableInfo.Column("instrumentCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFirmwareDbEntity.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirmwareDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirmwareDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFirmwareDbEntity = new TableInfo("FirmwareDbEntity", _columnsFirmwareDbEntity, _foreignKeysFirmwareDbEntity, _indicesFirmwareDbEntity);
        final TableInfo _existingFirmwareDbEntity = TableInfo.read(_db, "FirmwareDbEntity");
        // Any difference from the table read from disk, whether in a column's type, nullability or
        // key position, gives a failed result listing expected and found layouts, and Room then
        // fails the open.
        if (! _infoFirmwareDbEntity.equals(_existingFirmwareDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FirmwareDbEntity(com.lantevik.app.water.db.Entity.FirmwareDbEntity).\n"
                  + " Expected:\n" + _infoFirmwareDbEntity + "\n"
                  + " Found:\n" + _existingFirmwareDbEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6d5fbc2bf28f621149e658a46e5c667f", "b08afdc5aea39bcad2ea27b95c6d8d7b");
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
    // FirmwareDbEntity is the only watched table. The shadow-table and view maps are empty because
    // no FTS tables or views exist.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FirmwareDbEntity");
  }

  @Override
  public void clearAllTables() {
    // FirmwareDatabase allows main-thread queries, so this assertion passes on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FirmwareDbEntity`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction in finally rolls back a failed DELETE. The full WAL checkpoint flushes the
      // log first, and VACUUM is skipped while an outer transaction is open because SQLite does
      // not allow it there.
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
    // Room uses this map to check that every type converter the DAO needs was supplied to the
    // builder.
    _typeConvertersMap.put(FirmwareDao.class, FirmwareDao_Impl.getRequiredConverters());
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
  public FirmwareDao getDao() {
    // Double-checked lazy creation under the database's own lock, so only one FirmwareDao_Impl is
    // ever built per instance.
    if (_firmwareDao != null) {
      return _firmwareDao;
    } else {
      synchronized(this) {
        if(_firmwareDao == null) {
          _firmwareDao = new FirmwareDao_Impl(this);
        }
        return _firmwareDao;
      }
    }
  }
}
