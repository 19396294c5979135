package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.ElixirResponse;

import java.util.List;

import v5.GET;
import v5.Query;

import z2.m_2;

/**
 * Kept so the interface survives shrinking.
 */
@Keep
public interface XumoElixirApi {

    /**
     * Recommendations are asked for per device id, with host passed as a separate query value.
     */
    @GET("v2/elixir/assets.json")
    m_2<ElixirResponse> getDeviceRecommendations(@Query("deviceId") String deviceId, @Query("f") List<String> fields, @Query("host") String host);

}
