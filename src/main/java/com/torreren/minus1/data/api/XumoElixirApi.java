/*
 * Requests recommended assets for one device, sending device id, field list and host as query
 * values, with the result returned as a Single.
 */
package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.ElixirResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import io.reactivex.Single;

@Keep
public interface XumoElixirApi {

    @GET("v2/elixir/assets.json")
    Single<ElixirResponse> getDeviceRecommendations(@Query("deviceId") String deviceId, @Query("f") List<String> fields, @Query("host") String host);

}
