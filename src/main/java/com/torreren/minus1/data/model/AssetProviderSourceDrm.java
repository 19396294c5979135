package com.torreren.minus1.data.model;

import x2.JsonName;

/**
 * The JSON names map onto has-prefixed flags; a null flag means the field was absent.
 */
public class AssetProviderSourceDrm {

    //region Data Members
    @JsonName(name = "fairPlay")
    public Boolean hasFairPlay;
    @JsonName(name = "playReady")
    public Boolean hasPlayReady;
    @JsonName(name = "widevine")
    public Boolean hasWidevine;
    //endregion

}
