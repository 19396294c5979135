/*
 * Stores watch-list items in a SQLite table through Room and returns each operation as an RxJava
 * Single, so no database work runs until subscription, and each new subscription runs it again.
 * Writes go through prebuilt adapters or a shared statement inside a transaction that is marked
 * successful only when the statement returns normally. Reads build and bind their query when the
 * method is called, then map cursor rows onto WatchListItem fields at subscription. The expires
 * column passes through TimestampConverter in both directions. Other columns are copied as strings
 * or integers, with SQL NULL for null fields.
 */
package com.torreren.minus1.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import v2.TimestampConverter;

import io.reactivex.Single;

public final class WatchListItemDao_Impl implements WatchListItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WatchListItem> __insertionAdapterOfWatchListItem;

  private final EntityDeletionOrUpdateAdapter<WatchListItem> __deletionAdapterOfWatchListItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredWatchListItems;

  public WatchListItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchListItem = new EntityInsertionAdapter<WatchListItem>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes bind indexes 1 to 7 in bind below. OR ABORT makes a constraint
        // violation fail the statement, so insertWatchListItem never marks its transaction
        // successful, the insert rolls back, and the Single emits the error.
        return "INSERT OR ABORT INTO `WatchListItem` (`asset_id`,`content_type`,`title`,`run_time`,`provider_id`,`provider_title`,`expires`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchListItem value) {
        if (value.assetId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.assetId);
        }
        if (value.contentType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.contentType);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.runTime == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.runTime);
        }
        if (value.providerId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.providerId);
        }
        if (value.providerTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.providerTitle);
        }
        final Long _tmp;
        // expires is converted before binding, and a null result is stored as NULL, which the
        // expiry query below never deletes.
        _tmp = TimestampConverter.toTimestamp(value.expires);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
      }
    };
    this.__deletionAdapterOfWatchListItem = new EntityDeletionOrUpdateAdapter<WatchListItem>(__db) {
      @Override
      public String createQuery() {
        // Only asset_id is bound, so an item is deleted by key alone; a null assetId binds NULL,
        // and = NULL never matches, so nothing is removed.
        return "DELETE FROM `WatchListItem` WHERE `asset_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchListItem value) {
        if (value.assetId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.assetId);
        }
      }
    };
    this.__preparedStmtOfDeleteExpiredWatchListItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Reads expires as epoch milliseconds and divides by 1000 to get seconds for unixepoch. A
        // stored 90000 becomes 90 seconds after the epoch, which is before now, so that row is
        // deleted. A NULL expires makes the comparison NULL, so such rows stay.
        final String _query = "DELETE FROM WatchListItem WHERE datetime('now') > datetime(expires/1000,'unixepoch')";
        return _query;
      }
    };
  }

  /**
   * Lists no converter classes; TimestampConverter is only reached through static calls here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<Long> insertWatchListItem(final WatchListItem watchListItem) {
    // fromCallable defers the insert until subscription, and each new subscription inserts again.
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The result is the new row's rowid, returned after the transaction is marked
          // successful.
          long _result = __insertionAdapterOfWatchListItem.insertAndReturnId(watchListItem);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteWatchListItem(final WatchListItem watchListItem) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Counts the rows the delete adapter removed; 0 when no row had a matching asset_id.
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfWatchListItem.handle(watchListItem);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteExpiredWatchListItems() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is taken before the transaction and released in finally after it
        // ends, so it is handed back even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredWatchListItems.acquire();
        __db.beginTransaction();
        try {
          // The number of deleted rows; 0 when nothing has expired.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExpiredWatchListItems.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<WatchListItem>> getAll() {
    final String _sql = "SELECT * FROM WatchListItem";
    // Acquired once per getAll call, not per subscription. Every subscription of this Single
    // reuses the same statement, which returns to Room's pool only when finalize runs on the
    // collected callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<WatchListItem>>() {
      @Override
      public List<WatchListItem> call() throws Exception {
        // The query runs at subscription, and the cursor is closed in finally even when mapping a
        // row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in the table does not matter; a missing
          // column throws before any row is read.
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_id");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "run_time");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfProviderTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_title");
          final int _cursorIndexOfExpires = CursorUtil.getColumnIndexOrThrow(_cursor, "expires");
          // An empty table yields an empty list, not an error.
          final java.util.List<WatchListItem> _result = new ArrayList<WatchListItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WatchListItem _item;
            _item = new WatchListItem();
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _item.assetId = null;
            } else {
              _item.assetId = _cursor.getString(_cursorIndexOfAssetId);
            }
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _item.contentType = null;
            } else {
              _item.contentType = _cursor.getString(_cursorIndexOfContentType);
            }
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _item.title = null;
            } else {
              _item.title = _cursor.getString(_cursorIndexOfTitle);
            }
            if (_cursor.isNull(_cursorIndexOfRunTime)) {
              _item.runTime = null;
            } else {
              _item.runTime = _cursor.getInt(_cursorIndexOfRunTime);
            }
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _item.providerId = null;
            } else {
              _item.providerId = _cursor.getInt(_cursorIndexOfProviderId);
            }
            if (_cursor.isNull(_cursorIndexOfProviderTitle)) {
              _item.providerTitle = null;
            } else {
              _item.providerTitle = _cursor.getString(_cursorIndexOfProviderTitle);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfExpires)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfExpires);
            }
            // A NULL column reaches fromTimestamp as null, mirroring the write path in bind.
            _item.expires = TimestampConverter.fromTimestamp(_tmp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<String>> getByAssetIds(final List<String> ids) {
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT asset_id FROM WatchListItem WHERE asset_id IN (");
    // ids must not be null. Each element gets one placeholder: three ids build IN (?,?,?) and bind
    // indexes 1 to 3 in list order.
    final int _inputSize = ids.size();
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null element binds NULL, which never equals any asset_id, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Emits only the ids found in the table, in the order SQLite returns them. Ids that are absent
    // are dropped, and repeating an id in the input does not repeat its row.
    return RxRoom.createSingle(new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final java.util.List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item_1;
            // asset_id is the only selected column, so it is at index 0.
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
