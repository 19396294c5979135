package com.torreren.minus1.data.model;

/**
 * One caption track given by type and URL.
 */
public class AssetProviderCaption {

    //region Data Members
    public String type;
    public String url;
    //endregion

}
