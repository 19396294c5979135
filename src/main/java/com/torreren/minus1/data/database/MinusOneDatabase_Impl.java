/*
 * Room's concrete database for the watch-list schema. It creates the table with an index on
 * expires, checks on open that the stored table matches the expected columns and index, and hands
 * out a single DAO. createOpenHelper wires these schema callbacks into the SQLite open helper.
 * createInvalidationTracker names the one table observed for changes, and clearAllTables empties
 * it. The identity hash written into room_master_table is the same first hash given to
 * RoomOpenHelper below.
 */
package com.torreren.minus1.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class MinusOneDatabase_Impl extends MinusOneDatabase {
  private volatile WatchListItemDao _watchListItemDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 equals the @Database version, so the current schema needs no
    // migration step.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // asset_id is the only NOT NULL column and the primary key; dates and boxed numbers are
        // stored as nullable INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchListItem` (`asset_id` TEXT NOT NULL, `content_type` TEXT, `title` TEXT, `run_time` INTEGER, `provider_id` INTEGER, `provider_title` TEXT, `expires` INTEGER, PRIMARY KEY(`asset_id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_WatchListItem_expires` ON `WatchListItem` (`expires`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on fixed id 42 keeps exactly one row, so recreating tables never adds
        // a duplicate hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11359ce17187b0222cfbab79bb2338f6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when a destructive migration discards data; callbacks are told only after the table
        // is dropped.
        _db.execSQL("DROP TABLE IF EXISTS `WatchListItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // those callbacks see a ready database.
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
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, type, not-null flag, primary-key position (1 for asset_id, 0
        // elsewhere), default value, and where the column came from.
        final HashMap<String, TableInfo.Column> _columnsWatchListItem = new HashMap<String, TableInfo.Column>(7);
        _columnsWatchListItem.put("asset_id", new TableInfo.Column("asset_id", "TEXT", true, 1, null, 1));
        _columnsWatchListItem.put("content_type", new TableInfo.Column("content_type", "TEXT", false, 0, null, 1));
        _columnsWatchListItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsWatchListItem.put("run_time", new TableInfo.Column("run_time", "INTEGER", false, 0, null, 1));
        _columnsWatchListItem.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", false, 0, null, 1));
        _columnsWatchListItem.put("provider_title", new TableInfo.Column("provider_title", "TEXT", false, 0, null, 1));
        _columnsWatchListItem.put("expires", new TableInfo.Column("expires", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchListItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWatchListItem = new HashSet<TableInfo.Index>(1);
        _indicesWatchListItem.add(new TableInfo.Index("index_WatchListItem_expires", false, Arrays.asList("expires")));
        final TableInfo _infoWatchListItem = new TableInfo("WatchListItem", _columnsWatchListItem, _foreignKeysWatchListItem, _indicesWatchListItem);
        final TableInfo _existingWatchListItem = TableInfo.read(_db, "WatchListItem");
        // On mismatch both the expected and the found descriptions go into the failure, and
        // opening the database then fails with that text.
        if (! _infoWatchListItem.equals(_existingWatchListItem)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchListItem(com.torreren.minus1.data.database.WatchListItem).\n"
                  + " Expected:\n" + _infoWatchListItem + "\n"
                  + " Found:\n" + _existingWatchListItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "11359ce17187b0222cfbab79bb2338f6", "54338040ce3cd46081c0f12340dcca7d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow or view tables, so WatchListItem is the only name the tracker observes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WatchListItem");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WatchListItem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The WAL checkpoint and VACUUM give back file space. VACUUM cannot run inside a
      // transaction, so it is skipped when this call sits within an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WatchListItemDao.class, WatchListItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WatchListItemDao watchListItemDao() {
    // Same double-checked pattern as the database singleton: the volatile field plus a lock on
    // this ensure only one DAO instance is created.
    if (_watchListItemDao != null) {
      return _watchListItemDao;
    } else {
      synchronized(this) {
        if(_watchListItemDao == null) {
          _watchListItemDao = new WatchListItemDao_Impl(this);
        }
        return _watchListItemDao;
      }
    }
  }
}
