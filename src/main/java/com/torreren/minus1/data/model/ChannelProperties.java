package com.torreren.minus1.data.model;

import serialization.ElementName;

/**
 * Wraps the "is_live" element, which arrives as a string.
 */
public class ChannelProperties
{
    @ElementName(name="is_live")
    String live;

    public boolean isLive()
    {
        // Only the exact lowercase "true" counts; null, "TRUE" or "1" give false.
        return "true".equals(live);
    }
}
