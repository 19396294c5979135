package com.torreren.minus1.data.model;

import serialization.ElementName;

/**
 * Root of the channel list; the "channel" element fills channelList.
 */
public class ChannelListResponse
{
    public Integer version;

    @ElementName(name = "channel")
    public ChannelList channelList;
}
