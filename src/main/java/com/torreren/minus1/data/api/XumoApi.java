/*
 * Declares the Retrofit endpoints of the content API, each returning an RxJava Single. A request
 * is sent only when the Single is subscribed, and it yields one parsed response or an error. Path
 * parameters fill the braces in each relative URL. Query parameters become URL query entries, and
 * a list such as the field list is sent as one repeated entry per element. The device calls send
 * an Authorization header instead of query values.
 */
package com.torreren.minus1.data.api;

import androidx.annotation.Keep;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.CategoryResponse;
import com.torreren.minus1.data.model.ChannelBroadcastResponse;
import com.torreren.minus1.data.model.ChannelCategoriesResponse;
import com.torreren.minus1.data.model.ChannelListResponse;
import com.torreren.minus1.data.model.DeviceIdResponse;
import com.torreren.minus1.data.model.OnNowResponse;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.POST;

import io.reactivex.Single;

/**
 * Retrofit reads these annotations by reflection at runtime, so the interface must survive code
 * shrinking.
 */
@Keep
public interface XumoApi {
    /**
     * channelListId fills the path; f lists the fields to return, one query entry per element.
     */
    @GET("v2/channels/list/{channelListId}/onnowandnext.json")
    Single<OnNowResponse> getOnNowAndNext(@Path("channelListId") String channelListId, @Query("f") List<String> fields);

    @GET("v2/channels/channel/{channelId}/categories.json")
    Single<ChannelCategoriesResponse> getChannelCategories(@Path("channelId") String channelId, @Query("limit") Integer limit, @Query("f") List<String> fields);

    /**
     * limit and offset page through a category's assets; passing null for either leaves that entry
     * out of the URL.
     */
    @GET("v2/categories/category/{categoryId}.json")
    Single<CategoryResponse> getCategoryAssets(@Path("categoryId") String categoryId, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("f") List<String> fields);

    @GET("v2/channels/list/{channelListId}.json")
    Single<ChannelListResponse> getChannelListById(@Path("channelListId") String channelListId, @Query("sort") String sort, @Query("geoId") String geoId);

    /**
     * The broadcast is picked by separate year, month, day and hour values; any null one is
     * omitted from the query.
     */
    @GET("v2/channels/channel/{channelId}/broadcast.json")
    Single<ChannelBroadcastResponse> getChannelBroadcast(@Path("channelId") String channelId, @Query("year") Integer year, @Query("month") Integer month, @Query("day") Integer day, @Query("hour") Integer hour);

    @GET("v2/assets/asset/{assetId}.json")
    Single<Asset> getAssetDetails(@Path("assetId") String assetId, @Query("f") List<String> fields);

    /**
     * providerIds may hold several ids and becomes repeated provider entries alongside the search
     * term.
     */
    @GET("v2/assets/assets.json")
    Single<CategoryResponse> getSearchResults(@Query("q") String term, @Query("f") List<String> fields, @Query("provider") List<String> providerIds);

    @GET("v2/assets/asset/{assetId}/similar.json")
    Single<CategoryResponse> getAssetSimilar(@Path("assetId") String assetId, @Query("provider") Integer providerId, @Query("limit") Integer limit, @Query("f") List<String> fields);

    /**
     * Same path as getAssetSimilar, adding start and end as Long query values.
     */
    @GET("v2/assets/asset/{assetId}/similar.json")
    Single<CategoryResponse> getAssetSimilarWithStartAndEnd(@Path("assetId") String assetId, @Query("provider") Integer providerId, @Query("limit") Integer limit, @Query("f") List<String> fields, @Query("start") Long start, @Query("end") Long end);

    @GET("v2/devices/device/settings.json")
    Single<DeviceIdResponse> getDeviceSettings(@Header("Authorization") String token);

    /**
     * Uses POST rather than GET, so this request differs in method from the settings call on the
     * same path root.
     */
    @POST("v2/devices/device/id.json")
    Single<DeviceIdResponse> getNewDeviceId(@Header("Authorization") String token);
}
