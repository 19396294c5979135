/*
 * Reads JSON is_live as a string, and isLive turns it into a boolean that is true only for exactly
 * "true", so null or "TRUE" give false.
 */
package com.torreren.minus1.data.model;

import com.squareup.moshi.Json;

public class ChannelProperties
{
    @Json(name="is_live")
    String live;

    public boolean isLive()
    {
        return "true".equals(live);
    }
}
