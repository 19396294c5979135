package com.torreren.minus1.ui.remote;

import java.util.Locale;

/**
 * Where an item sits for analytics: module in the feed, row in the module, column in the row, all
 * one-based.
 */
public class MinusOneAnalyticsPosition {
    // Position of the module in the feed
    public Integer modulePosition;

    // Row the item exists on within the module
    public Integer row;

    // Column of the item within its row
    public Integer column;

    public MinusOneAnalyticsPosition(Integer modulePosition, Integer row, Integer column) {
        this.modulePosition = modulePosition;
        this.row = row;
        this.column = column;
    }

    /**
     * Zero-padded to two digits, so module 3, row 2, column 1 gives "03-02-01".
     */
    public String getPositionValue() {
        return String.format(Locale.US, "%02d-%02d-%02d", modulePosition, row, column);
    }
}
