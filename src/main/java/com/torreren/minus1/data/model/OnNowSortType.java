/*
 * Two sort orders for on-now listings: by genre or by channel number.
 */
package com.torreren.minus1.data.model;

public enum OnNowSortType
{
    BY_GENRE, BY_CHANNEL_NUMBER
}
