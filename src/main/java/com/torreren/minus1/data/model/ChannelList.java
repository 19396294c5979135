/*
 * Wraps the channel list, which Moshi fills from the JSON key item rather than from the field
 * name.
 */
package com.torreren.minus1.data.model;

import java.util.List;

import com.squareup.moshi.Json;

public class ChannelList
{
    @Json(name = "item")
    public List<Channel> channels;
}
