package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.VideoProvidersResponse;

import java.util.Map;

import v5.GET;

import z2.g_2;
import z2.m_2;

/**
 * Config files come back as g_2, unlike the other calls here, which return m_2.
 */
@Keep
public interface XumoAppConfigApi {
    @GET("config/players.json")
    g_2<VideoProvidersResponse> getVideoProviders();

    @GET("config/tablet-players.json")
    g_2<VideoProvidersResponse> getVideoProvidersTablet();

    /**
     * Returns a plain string-to-string map of provider id to channel id.
     */
    @GET("config/provider-id-mapping-data.json")
    m_2<Map<String, String>> getProviderIdToChannelIdMapping();
}
