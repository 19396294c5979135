/*
 * Featured tile variant whose loadAsset replaces the base version entirely without calling it. As
 * a result, runtime, debug info and isVideo are not set here, and setProviderImageTileUrl is not
 * invoked.
 */
package com.torreren.minus1.ui.home;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.utility.MinusOneApplication;

public class GridHomeFeaturedViewModel extends GridHomeAssetViewModel {
    @Override
    public String getProviderName() {
        return asset.getProviderName();
    }

    @Override
    public void loadAsset(Asset asset, MinusOneAnalyticsPosition analyticsPosition, String categoryId) {
        this.asset = asset;
        this.analyticsPosition = analyticsPosition;
        this.mCategoryId = categoryId;

        this.title.set(asset.getTitle());
        // Always the rectangle image size, on phones and tablets alike.
        this.imageUrl.set(asset.getImageUrl(Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT));

        this.isPromoted.set(asset.isPromoted);
        this.promotedText.set(asset.promotionText);
        this.promotedColor.set(MinusOneApplication.getInstance().getColor(R.color.colorPrimary));

        if (asset.promotionColor != null) {
            this.promotedColor.set(asset.promotionColor);
        }

       // Requires at least one provider, as in the base class.
       AssetProvider provider = asset.providers.get(0);
        this.providerImageUrl.set(provider.getImageUrl());

        // Tile choice is the reverse of the base class: an enabled app gets the tile type at width
        // by height, otherwise the square smartcast tile.
        if (MinusOneApplication.isAppEnabled()) {
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.IMAGE_PLACEHOLDER_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_TILE));
        } else {
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST));
        }
    }
}
