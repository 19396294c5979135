/*
 * Room entity for one watch-list row, keyed by asset id. Boxed fields map to nullable columns.
 * expires is stored as an integer through the database's type converter and indexed for the delete
 * of expired rows.
 */
package com.torreren.minus1.data.database;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

@Entity
public class WatchListItem {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "asset_id")
    public String assetId;

    @ColumnInfo(name = "content_type")
    public String contentType;

    @ColumnInfo(name = "title")
    public String title;

    @ColumnInfo(name = "run_time")
    public Integer runTime;

    @ColumnInfo(name = "provider_id")
    public Integer providerId;

    @ColumnInfo(name = "provider_title")
    public String providerTitle;

    @ColumnInfo(name = "expires", index = true)
    public Date expires;

}
