/*
 * Binds one home-grid asset tile: loadAsset copies title, image, runtime, provider images and
 * promotion styling from an Asset into observable fields for data binding. onAssetClick later uses
 * the stored asset, position and category to track the click and navigate to video content.
 * loadAsset must run first, since the click and provider-name paths read the stored asset.
 * loadAsset and setProviderImageTileUrl are override points that subclasses use to change which
 * images are chosen.
 */
package com.torreren.minus1.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.ArticleAsset;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import util.ArrayUtils;

import core.AppComponent;

import v2.Navigator;
import helpers.AppUtils;

public class GridHomeAssetViewModel extends BaseViewModel {
    public Asset asset;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> providerImageUrl = new ObservableField<>();
    public ObservableField<String> providerImageTileUrl = new ObservableField<>();
    public ObservableBoolean isVideo = new ObservableBoolean(true);
    public ObservableBoolean isPromoted = new ObservableBoolean(false);
    public ObservableField<String> promotedText = new ObservableField<>();
    public ObservableInt promotedColor = new ObservableInt();
    public ObservableField<String> runtime = new ObservableField<>();
    public ObservableBoolean isExclusive = new ObservableBoolean(false);

    public MinusOneAnalyticsPosition analyticsPosition;
    protected String mCategoryId;

    public String getProviderName() {
        return asset.getProviderName();
    }
    /**
     * Lets callers check whether loadAsset has run before calling getProviderName, which
     * dereferences asset directly.
     */
    public boolean hasLoadedAsset() { return asset != null; }

    public void loadAsset(Asset asset, MinusOneAnalyticsPosition analyticsPosition, String categoryId) {
        this.asset = asset;
        this.analyticsPosition = analyticsPosition;
        this.mCategoryId = categoryId;

        this.title.set(asset.getTitle());

        // Tablets request the image at the default rectangle dimensions; phones take the asset's
        // default image URL.
        if (MinusOneApplication.getInstance().isTablet()) {
            this.imageUrl.set(asset.getImageUrl(Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT));
        } else {
            this.imageUrl.set(asset.getImageUrl());
        }

        showDebugInfo.set(AppComponent.getInstance().isDebugInfoEnabled());
        // analyticsPosition is dereferenced here, so loadAsset needs a non-null position even
        // though trackClickImpression checks it for null.
        positionDebugInfo.set(this.analyticsPosition.getPositionValue());

        this.runtime.set(AppUtils.formatRuntime(asset.getRuntime()));

       // Only the first provider is used; an asset with an empty providers list throws
       // IndexOutOfBoundsException here.
       AssetProvider provider = asset.providers.get(0);
        this.providerImageUrl.set(provider.getImageUrl());

        setProviderImageTileUrl();

        // isVideo starts true and is only cleared here, so a reused instance keeps false after
        // loading an article.
        if (this.asset instanceof ArticleAsset) {
            isVideo.set(false);
        }

        this.isPromoted.set(asset.isPromoted);
        this.promotedText.set(asset.promotionText);
        // Promotion color defaults to the primary color and is replaced only when the asset
        // supplies one.
        this.promotedColor.set(MinusOneApplication.getInstance().getColor(R.color.colorPrimary));

        if (asset.promotionColor != null) {
            this.promotedColor.set(asset.promotionColor);
        }
    }

    public void onAssetClick(View clickedView) {
        // Unloaded tiles and articles ignore clicks; only non-article assets navigate.
        if (asset == null || asset instanceof ArticleAsset)
            return;

        Bundle args = MinusOneModule.getAssetBundle(asset);

        // Tracked before navigating so the category id written into args travels with the
        // navigation bundle.
        trackClickImpression(clickedView, args);

        Navigator.navigate(clickedView, R.id.homeFragment, R.id.action_to_videoContentFragment, args);
    }

    protected void setProviderImageTileUrl() {
        AssetProvider provider = asset.providers.get(0);

        // Enabled app: square smartcast tile, with the placeholder width used for both sides;
        // otherwise a boxart tile at placeholder width by height.
        if(MinusOneApplication.isAppEnabled()) {
            providerImageTileUrl.set(
                    AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST));
        } else {
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH, Channel.IMAGE_PLACEHOLDER_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_BOXART));
        }
    }

    protected void trackClickImpression(View view, Bundle args) {
        if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION))
            return;

        // The category id is written into the caller's bundle even when analyticsPosition is null
        // and no event is sent.
        args.putString("analyticsCategoryId", mCategoryId);

        if (analyticsPosition != null) {
            String clickImpressionString = asset.getClickImpressionString(analyticsPosition, mCategoryId);
            // The single click impression string is sent as a one-element list with the
            // ItemClicked event.
            AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, ArrayUtils.asList(new String[]{clickImpressionString}));

            // Debug aid: show the sent click beacon on screen
            if (AppComponent.getInstance().isBeaconDebugEnabled()) {
                View rootView = view.getRootView().findViewById(R.id.nav_host_fragment);
                // The snackbar is anchored to the nav host view; if that view is not in this
                // hierarchy, the debug message is skipped.
                if (rootView != null) {
                    Snackbar.make(rootView,
                            String.format("Beacon (Home) | Click Beacon: %s", clickImpressionString),
                            Snackbar.LENGTH_LONG)
                            .show();
                }
            }
        }
    }
}
