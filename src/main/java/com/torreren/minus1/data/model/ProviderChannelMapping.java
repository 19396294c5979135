package com.torreren.minus1.data.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Two maps that are filled separately; nothing keeps them in step.
 */
public class ProviderChannelMapping
{
    // A map of provider IDs to channel ID strings
    public Map<String, String> providerToChannel = new HashMap<>();

    // A map of channel IDs to provider ID strings
    public Map<String, String> channelToProvider = new HashMap<>();

    /**
     * Returns null for an unknown provider id.
     */
    public String getChannelId(String providerId)
    {
        return providerToChannel.get(providerId);
    }

    /**
     * Returns null for an unknown channel id.
     */
    public String getProviderId(String channelId)
    {
        return channelToProvider.get(channelId);
    }
}
