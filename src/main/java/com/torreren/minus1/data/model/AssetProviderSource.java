/*
 * One playable source of a provider: its URI, pixel size, language, DRM flags, bitrate and a
 * produces string.
 */
package com.torreren.minus1.data.model;

public class AssetProviderSource {

    //region Data Members
    public String uri;
    public int height;
    public int width;
    public String lang;
    public AssetProviderSourceDrm drm;
    public int bitrate;
    public String produces;
    //endregion

}
