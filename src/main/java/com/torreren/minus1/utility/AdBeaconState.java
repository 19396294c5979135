package com.torreren.minus1.utility;

/**
 * The placement of the ad being reported and its index in the ad pod.
 */
public class AdBeaconState {
    private final AdRequestPlacement mPlacement;
    private int mPodIndex;

    public AdBeaconState(AdRequestPlacement placement) {
        mPlacement = placement;
    }

    public AdRequestPlacement getPlacement() {
        return mPlacement;
    }

    public int getPodIndex() {
        return mPodIndex;
    }

    public void setPodIndex(int podIndex) {
        mPodIndex = podIndex;
    }
}
