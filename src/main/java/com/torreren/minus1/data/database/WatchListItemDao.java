package com.torreren.minus1.data.database;

import java.util.List;

import z2.m_2;

/**
 * Each call returns an m_2, so the query runs when that is subscribed, not when the method is
 * called.
 */
public interface WatchListItemDao {
    m_2<List<WatchListItem>> getAll();

    /**
     * Returns only the matching asset ids, which lets a caller check which of the given assets are
     * already saved.
     */
    m_2<List<String>> getByAssetIds(List<String> assetIds);

    m_2<Long> insertWatchListItem(WatchListItem watchListItem);

    m_2<Integer> deleteWatchListItem(WatchListItem watchListItem);

    m_2<Integer> deleteExpiredWatchListItems();
}
