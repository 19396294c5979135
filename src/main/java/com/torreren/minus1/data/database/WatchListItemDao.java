package com.torreren.minus1.data.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Single;

/**
 * Each call returns a Single, so the query runs when that is subscribed, not when the method is
 * called.
 */
@Dao
public interface WatchListItemDao {
    @Query("SELECT * FROM WatchListItem")
    Single<List<WatchListItem>> getAll();

    /**
     * Returns only the matching asset ids, which lets a caller check which of the given assets are
     * already saved.
     */
    @Query("SELECT asset_id FROM WatchListItem WHERE asset_id IN (:assetIds)")
    Single<List<String>> getByAssetIds(List<String> assetIds);

    @Insert
    Single<Long> insertWatchListItem(WatchListItem watchListItem);

    @Delete
    Single<Integer> deleteWatchListItem(WatchListItem watchListItem);

    @Query("DELETE FROM WatchListItem WHERE datetime('now') > datetime(expires/1000,'unixepoch')")
    Single<Integer> deleteExpiredWatchListItems();
}
