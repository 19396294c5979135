/*
 * Moshi maps the JSON keys fairPlay, playReady and widevine onto these Boolean flags, leaving each
 * flag null when its key is absent.
 */
package com.torreren.minus1.data.model;

import com.squareup.moshi.Json;

public class AssetProviderSourceDrm {

    //region Data Members
    @Json(name = "fairPlay")
    public Boolean hasFairPlay;
    @Json(name = "playReady")
    public Boolean hasPlayReady;
    @Json(name = "widevine")
    public Boolean hasWidevine;
    //endregion

}
