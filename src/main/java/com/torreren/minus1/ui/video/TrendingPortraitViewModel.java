/*
 * Trending asset tile in a grid that, when tapped, records a click-impression beacon and opens the
 * video content screen with the asset's bundle. It reuses the click tracking of
 * GridHomeAssetViewModel and replaces only the navigation step.
 */
package com.torreren.minus1.ui.video;

import android.os.Bundle;
import android.view.View;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.ArticleAsset;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.ui.home.GridHomeAssetViewModel;
import com.torreren.minus1.ui.remote.MinusOneModule;

import v2.Navigator;

public class TrendingPortraitViewModel extends GridHomeAssetViewModel {

  @Override
  public void onAssetClick(View assetView) {
    // A tap does nothing when there is no asset bound or when the asset is an article, so no
    // beacon is sent and no navigation happens.
    if (asset == null || asset instanceof ArticleAsset) {
      return;
    }

    Bundle assetBundle = MinusOneModule.getAssetBundle(asset);
    trackClickImpression(assetView, assetBundle);
    Navigator.navigate(
        assetView, R.id.videoContentFragment,
        R.id.action_to_videoContentFragment, assetBundle, null
    );
  }
}
