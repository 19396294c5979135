package com.torreren.minus1.ads;

/**
 * A banner ad slot of the older screens: where it sits, its size and the ad unit it asks for (none
 * until one is set).
 */
public class AdUnit {

    public enum AdPosition {
        TOP,
        BOTTOM
    }

    public enum AdSize {
        BANNER,
        LARGE_BANNER
    }

    private final AdPosition mPosition;
    private final AdSize mSize;
    private String mAdUnitId;

    public AdUnit(AdPosition position, AdSize size) {
        mPosition = position;
        mSize = size;
    }

    /** Names the slot in logs: its position, size and unit. */
    public String getId() {
        return mPosition + "/" + mSize + "/" + mAdUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public AdPosition getPosition() {
        return mPosition;
    }

    public AdSize getSize() {
        return mSize;
    }

    /** The size as Google Mobile Ads names it. */
    public com.google.android.gms.ads.AdSize getAdSize() {
        return mSize == AdSize.LARGE_BANNER ? com.google.android.gms.ads.AdSize.LARGE_BANNER
              : com.google.android.gms.ads.AdSize.BANNER;
    }
}
