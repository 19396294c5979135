package com.torreren.minus1.data.database;

import java.util.Date;

/**
 * Row type for the watch list. assetId is the primary key and must be non-null; the other fields
 * may be null.
 */
public class WatchListItem {

    public String assetId;

    public String contentType;

    public String title;

    public Integer runTime;

    public Integer providerId;

    public String providerTitle;

    /**
     * Stored as an INTEGER column, so it needs a type converter to read and write.
     */
    public Date expires;

}
