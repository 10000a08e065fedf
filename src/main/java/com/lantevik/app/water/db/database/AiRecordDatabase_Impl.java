/*
 * Implements AiRecordDatabase for Room: it creates the AiRecord table on first open, checks on
 * each later open that the stored table has the expected columns, and hands out a single
 * AiRecordDao bound to this database. createOpenHelper places a RoomOpenHelper delegate inside the
 * SQLite open helper taken from the configuration. Room drives createAllTables, onCreate, onOpen
 * and onValidateSchema through that delegate. The invalidation tracker watches only AiRecord.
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

import com.lantevik.app.water.db.dao.AiRecordDao;
import com.lantevik.app.water.db.dao.AiRecordDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.4.2 generates for AiRecordDatabase (schema version 1).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AiRecordDatabase_Impl extends AiRecordDatabase {
  // Built lazily by aiRecordDao. volatile lets callers that return without taking the lock see a
  // DAO that was built under it.
  private volatile AiRecordDao _aiRecordDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the @Database version. The first hash string must equal the
    // identity hash that createAllTables stores, or Room treats the file as a schema mismatch when
    // it opens it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // offLineId is the autoincrement key. The integer columns are NOT NULL and the text
        // columns may be null, and onValidateSchema must mirror this exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AiRecord` (`offLineId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT, `filePath` TEXT, `updateDate` TEXT, `userId` TEXT, `imgDesc` TEXT, `imgQnFileKey` TEXT, `minPer` INTEGER NOT NULL, `accountId` TEXT, `validState` INTEGER NOT NULL, `targetNum` INTEGER NOT NULL, `maxPer` INTEGER NOT NULL, `id` INTEGER NOT NULL, `state` INTEGER NOT NULL, `fileId` TEXT, `createDate` TEXT, `xaxisEnd` TEXT, `xaxisStart` TEXT, `yaxisEnd` TEXT, `yaxisStart` TEXT, `imgPath` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash that every later open compares with the one passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e52e94462248d8a7557699e72de01e3d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on a destructive migration. Each registered callback is notified only after the
        // table has been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `AiRecord`");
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
        // mDatabase is set before the invalidation tracker is initialised, because the tracker is
        // set up on this open database.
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
        // Describes the table Room expects. offLineId is at primary-key position 1, the notNull
        // flags match the CREATE statement, and no column has a default value, foreign key or
        // index.
        final HashMap<String, TableInfo.Column> _columnsAiRecord = new HashMap<String, TableInfo.Column>(21);
        _columnsAiRecord.put("offLineId", new TableInfo.Column("offLineId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("updateDate", new TableInfo.Column("updateDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("imgDesc", new TableInfo.Column("imgDesc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("imgQnFileKey", new TableInfo.Column("imgQnFileKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("minPer", new TableInfo.Column("minPer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("accountId", new TableInfo.Column("accountId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("validState", new TableInfo.Column("validState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("targetNum", new TableInfo.Column("targetNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("maxPer", new TableInfo.Column("maxPer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("fileId", new TableInfo.Column("fileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("xaxisEnd", new TableInfo.Column("xaxisEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("xaxisStart", new TableInfo.Column("xaxisStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("yaxisEnd", new TableInfo.Column("yaxisEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("yaxisStart", new TableInfo.Column("yaxisStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiRecord.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAiRecord = new TableInfo("AiRecord", _columnsAiRecord, _foreignKeysAiRecord, _indicesAiRecord);
        final TableInfo _existingAiRecord = TableInfo.read(_db, "AiRecord");
        // Any difference in column name, type, nullness or key position fails validation. Room
        // then refuses to open the database and reports both the expected and the found
        // description.
        if (! _infoAiRecord.equals(_existingAiRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "AiRecord(com.lantevik.app.water.db.Entity.AiRecord).\n"
                  + " Expected:\n" + _infoAiRecord + "\n"
                  + " Found:\n" + _existingAiRecord);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e52e94462248d8a7557699e72de01e3d", "eaf0bf3a69d7545fd7479b6d5eb99399");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the helper implementation is chosen
    // there and not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the AiRecord table is tracked, with no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AiRecord");
  }

  @Override
  public void clearAllTables() {
    // This check still applies even though the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AiRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint writes it to the main file. VACUUM runs
      // only when no outer transaction is open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, with AiRecordDao_Impl reporting the converters it needs.
    _typeConvertersMap.put(AiRecordDao.class, AiRecordDao_Impl.getRequiredConverters());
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
    // Schema version 1 has no auto migrations.
    return Arrays.asList();
  }

  @Override
  public AiRecordDao aiRecordDao() {
    // Returns without locking once the DAO exists. The second null check inside the lock stops two
    // threads from each building their own DAO.
    if (_aiRecordDao != null) {
      return _aiRecordDao;
    } else {
      synchronized(this) {
        if(_aiRecordDao == null) {
          _aiRecordDao = new AiRecordDao_Impl(this);
        }
        return _aiRecordDao;
      }
    }
  }
}
