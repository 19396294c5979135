/*
 * Callback contract through which an asset item passes its tap, or a tap on its overflow control,
 * to a handler.
 */
package com.torreren.minus1.ui.video;

import android.view.View;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;

public interface AssetViewModelDelegate {
    void onAssetClick(Asset asset, View assetView, MinusOneAnalyticsPosition analyticsPosition, String pageName);
    void onOverflowClick(Asset asset, View v);
}
