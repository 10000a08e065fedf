/*
 * Supplies the concrete ProjectInfoDatabase that Room instantiates for the ProjectInfoDbEntity
 * table. The open helper's delegate creates the fifteen-column table on a new file, validates an
 * existing one against that layout, and on each open stores the connection and starts change
 * tracking. The invalidation tracker watches this table alone, clearAllTables deletes all rows and
 * compacts the file, and projectInfoDao returns one lazily built DAO.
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

import com.lantevik.app.water.db.dao.ProjectInfoDao;
import com.lantevik.app.water.db.dao.ProjectInfoDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for ProjectInfoDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProjectInfoDatabase_Impl extends ProjectInfoDatabase {
  // Cached DAO, volatile so the lock-free read in projectInfoDao cannot observe a partly
  // constructed object.
  private volatile ProjectInfoDao _projectInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate declares version 1. On opening an existing file, RoomOpenHelper checks the
    // first hash passed below against room_master_table, and a mismatch stops the open rather than
    // reading a table with another shape.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // projectName is the NOT NULL primary key, so each project name maps to one row and a
        // repeated name conflicts. totalLineNum and totalPointNum are NOT NULL integers, and the
        // twelve other TEXT columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectInfoDbEntity` (`projectName` TEXT NOT NULL, `totalLineNum` INTEGER NOT NULL, `totalPointNum` INTEGER NOT NULL, `gps` TEXT, `position` TEXT, `area` TEXT, `deviceMode` TEXT, `deviceIds` TEXT, `measureType` TEXT, `probeType` TEXT, `time` TEXT, `detailList` TEXT, `kValueFileName` TEXT, `configName` TEXT, `dataVer` TEXT, PRIMARY KEY(`projectName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into Room's fixed row. INSERT OR REPLACE keeps it to one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb66aeb7e56584041ecef363d8942ad7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Executed only when Room falls back to a destructive migration. Every registered callback
        // is told after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `ProjectInfoDbEntity`");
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
        // mDatabase is assigned before tracking is initialised on that same connection. User
        // callbacks come last and so run with tracking live.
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
        // Drops Room's FTS sync triggers ahead of a migration so they cannot fire mid-change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Fifteen expected columns. For example, projectName is TEXT, not null and primary-key
        // position 1, while totalLineNum is INTEGER and not null at position 0, outside the key.
        final HashMap<String, TableInfo.Column> _columnsProjectInfoDbEntity = new HashMap<String, TableInfo.Column>(15);
        _columnsProjectInfoDbEntity.put("projectName", new TableInfo.Column("projectName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("totalLineNum", new TableInfo.Column("totalLineNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("totalPointNum", new TableInfo.Column("totalPointNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("gps", new TableInfo.Column("gps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("deviceMode", new TableInfo.Column("deviceMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("deviceIds", new TableInfo.Column("deviceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("measureType", new TableInfo.Column("measureType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("probeType", new TableInfo.Column("probeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("detailList", new TableInfo.Column("detailList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("kValueFileName", new TableInfo.Column("kValueFileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("configName", new TableInfo.Column("configName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectInfoDbEntity.put("dataVer", new TableInfo.Column("dataVer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectInfoDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectInfoDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectInfoDbEntity = new TableInfo("ProjectInfoDbEntity", _columnsProjectInfoDbEntity, _foreignKeysProjectInfoDbEntity, _indicesProjectInfoDbEntity);
        final TableInfo _existingProjectInfoDbEntity = TableInfo.read(_db, "ProjectInfoDbEntity");
        // If the table read from disk differs in any column, key, foreign key or index, the result
        // is a failure whose message lists expected and found layouts, and Room aborts the open.
        if (! _infoProjectInfoDbEntity.equals(_existingProjectInfoDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectInfoDbEntity(com.lantevik.app.water.db.Entity.ProjectInfoDbEntity).\n"
                  + " Expected:\n" + _infoProjectInfoDbEntity + "\n"
                  + " Found:\n" + _existingProjectInfoDbEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "bb66aeb7e56584041ecef363d8942ad7", "21f581c101f97915ba0e24411a0da5bb");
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
    // Only ProjectInfoDbEntity is tracked. The maps stay empty because there are no FTS shadow
    // tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProjectInfoDbEntity");
  }

  @Override
  public void clearAllTables() {
    // ProjectInfoDatabase is built with allowMainThreadQueries, so this check does not throw on
    // the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ProjectInfoDbEntity`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, rolling back if the DELETE failed. The
      // checkpoint flushes the write-ahead log, and VACUUM runs only outside an outer transaction,
      // where SQLite permits it.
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
    // Room checks through this map that each converter required by ProjectInfoDao_Impl was given
    // to the builder.
    _typeConvertersMap.put(ProjectInfoDao.class, ProjectInfoDao_Impl.getRequiredConverters());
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
    // No auto-migrations exist. With no migrations or destructive fallback on the builder, a file
    // at a version above 1 could not be opened.
    return Arrays.asList();
  }

  @Override
  public ProjectInfoDao projectInfoDao() {
    // The unlocked read covers the usual case. The synchronized re-check ensures a single
    // ProjectInfoDao_Impl per database even when first calls race.
    if (_projectInfoDao != null) {
      return _projectInfoDao;
    } else {
      synchronized(this) {
        if(_projectInfoDao == null) {
          _projectInfoDao = new ProjectInfoDao_Impl(this);
        }
        return _projectInfoDao;
      }
    }
  }
}
