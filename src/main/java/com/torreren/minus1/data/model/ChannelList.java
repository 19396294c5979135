package com.torreren.minus1.data.model;

import java.util.List;

import serialization.ElementName;

/**
 * Maps each "item" element onto an entry of channels.
 */
public class ChannelList
{
    @ElementName(name = "item")
    public List<Channel> channels;
}
