/*
 * Moshi fills assets from the JSON results key with OnNowVideo entries.
 */
package com.torreren.minus1.data.model;

import java.util.List;

import com.squareup.moshi.Json;

public class OnNowResponse
{
    @Json(name="results")
    public List<OnNowVideo> assets;
}
