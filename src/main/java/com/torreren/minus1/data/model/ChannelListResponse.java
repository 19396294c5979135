/*
 * Top-level holder with a version number and a channel list that Moshi reads from the JSON key
 * channel.
 */
package com.torreren.minus1.data.model;

import com.squareup.moshi.Json;

public class ChannelListResponse
{
    public Integer version;

    @Json(name = "channel")
    public ChannelList channelList;
}
