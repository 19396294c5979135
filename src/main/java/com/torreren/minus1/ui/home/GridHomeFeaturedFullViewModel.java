/*
 * Featured full-width tile variant that always uses the square smartcast provider tile, whether or
 * not the app is enabled.
 */
package com.torreren.minus1.ui.home;

import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;

public class GridHomeFeaturedFullViewModel extends GridHomeAssetViewModel {
    @Override
    protected void setProviderImageTileUrl() {
        // First provider only, so an empty providers list throws.
        AssetProvider provider = asset.providers.get(0);
        providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH,  Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST));
    }
}
