/*
 * Supplies the concrete FileDatabase that Room instantiates for the FileDbEntity table. The open
 * helper's delegate creates the table on a new file, checks the nine-column layout of an existing
 * file, and on each open stores the connection and starts change tracking. The invalidation
 * tracker watches only this table, clearAllTables empties it in one transaction, and fileDao
 * returns a single DAO created on first use.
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

import com.lantevik.app.water.db.dao.FileDao;
import com.lantevik.app.water.db.dao.FileDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for FileDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FileDatabase_Impl extends FileDatabase {
  // Cached DAO. It is volatile so that the unlocked read in fileDao never sees a half-built
  // object.
  private volatile FileDao _fileDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. RoomOpenHelper checks the first hash below against the one stored in
    // room_master_table, so a file written with a different table layout fails to open instead of
    // being misread.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // filePath is the NOT NULL primary key, so two rows for the same path conflict. lines and
        // points are NOT NULL integers, and the six other TEXT columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileDbEntity` (`fileName` TEXT, `projectName` TEXT, `aiFileId` TEXT, `time` TEXT, `filePath` TEXT NOT NULL, `lines` INTEGER NOT NULL, `points` INTEGER NOT NULL, `size` TEXT, `deviceMode` TEXT, PRIMARY KEY(`filePath`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in Room's fixed row. INSERT OR REPLACE leaves exactly one such
        // row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '87ca97de641205d6d0f7528cf18bf2df')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only through a destructive migration fallback. Callbacks are told after the
        // table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `FileDbEntity`");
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
        // The connection must be stored before internalInitInvalidationTracker sets up tracking on
        // it. Registered callbacks run only after both steps.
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
        // Nine expected columns. For example, filePath is TEXT, not null and at primary-key
        // position 1, while lines is INTEGER and not null but at position 0, which means it is
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsFileDbEntity = new HashMap<String, TableInfo.Column>(9);
        _columnsFileDbEntity.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("aiFileId", new TableInfo.Column("aiFileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("lines", new TableInfo.Column("lines", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileDbEntity.put("deviceMode", new TableInfo.Column("deviceMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileDbEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileDbEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileDbEntity = new TableInfo("FileDbEntity", _columnsFileDbEntity, _foreignKeysFileDbEntity, _indicesFileDbEntity);
        final TableInfo _existingFileDbEntity = TableInfo.read(_db, "FileDbEntity");
        // A mismatch with the real table yields a failed result that prints both layouts, and Room
        // stops the open with that message.
        if (! _infoFileDbEntity.equals(_existingFileDbEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "FileDbEntity(com.lantevik.app.water.db.Entity.FileDbEntity).\n"
                  + " Expected:\n" + _infoFileDbEntity + "\n"
                  + " Found:\n" + _existingFileDbEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "87ca97de641205d6d0f7528cf18bf2df", "07b3e568c3c4af7a44eb5140f427c066");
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
    // Only FileDbEntity is watched. There are no FTS shadow tables or views, so both maps are
    // empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FileDbEntity");
  }

  @Override
  public void clearAllTables() {
    // FileDatabase's builder allows main-thread queries, so this check lets a main-thread call
    // through.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `FileDbEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Rollback is guaranteed by the finally block. The WAL checkpoint runs first so that VACUUM,
      // allowed only outside a transaction, can shrink a file that already holds every change.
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
    _typeConvertersMap.put(FileDao.class, FileDao_Impl.getRequiredConverters());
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
    // No auto-migrations are declared. Because the builder adds neither migrations nor a
    // destructive fallback, a version above 1 could not be opened without adding one.
    return Arrays.asList();
  }

  @Override
  public FileDao fileDao() {
    // Lazy creation with a locked re-check, so at most one FileDao_Impl exists per database
    // instance.
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }
}
