package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.VideoProvidersResponse;

import java.util.Map;

import retrofit2.http.GET;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Config files come back as an Observable, unlike the other calls here, which return a Single.
 */
@Keep
public interface XumoAppConfigApi {
    @GET("config/players.json")
    Observable<VideoProvidersResponse> getVideoProviders();

    @GET("config/tablet-players.json")
    Observable<VideoProvidersResponse> getVideoProvidersTablet();

    /**
     * Returns a plain string-to-string map of provider id to channel id.
     */
    @GET("config/provider-id-mapping-data.json")
    Single<Map<String, String>> getProviderIdToChannelIdMapping();
}
