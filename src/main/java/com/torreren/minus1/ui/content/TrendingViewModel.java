/*
 * A data-binding view model for a trending card, in a video or article form. loadData fills the
 * title, runtime and image fields, takes the tile image and logo from the first provider, and lets
 * the type choose the title style, image size and logo variant. The tile image type depends on
 * whether the application reports itself enabled. A click sends an ItemClicked beacon that
 * includes the stored category id when the flag is on and a position is set, then passes the click
 * to the delegate.
 */
package com.torreren.minus1.ui.content;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.video.AssetViewModelDelegate;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import util.ArrayUtils;

import core.AppComponent;

import helpers.AppUtils;

public class TrendingViewModel extends BaseViewModel {
    public enum TrendingType {
        VIDEO,
        ARTICLE
    }

    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> providerImageUrl = new ObservableField<>();
    public ObservableField<String> providerImageTileUrl = new ObservableField<>();
    public ObservableField<String> runtime = new ObservableField<>();
    public ObservableInt titleStyle = new ObservableInt();

    private Asset mAsset;
    /**
     * Defaults to VIDEO until loadData sets a type.
     */
    private TrendingType mType = TrendingType.VIDEO;
    private MinusOneAnalyticsPosition mAnalyticsPosition;
    private String mCategoryId;
    private AssetViewModelDelegate mDelegate;

    public void loadData(Asset asset, TrendingType type, MinusOneAnalyticsPosition analyticsPosition, String categoryId) {
        mAsset = asset;
        mAnalyticsPosition = analyticsPosition;
        // The category is kept only for building the click beacon.
        mCategoryId = categoryId;
        showDebugInfo.set(AppComponent.getInstance().isDebugInfoEnabled());

        if (mAnalyticsPosition != null)
            positionDebugInfo.set(mAnalyticsPosition.getPositionValue());

        // Unlike the base asset model, the title is used without trimming.
        title.set(asset.getTitle());
        runtime.set(AppUtils.formatRuntime(asset.getRuntime()));

        // Only the first provider is used, so the asset needs at least one provider; List.get(0)
        // throws on an empty list.
        AssetProvider provider = asset.providers.get(0);
        // Both branches use the same placeholder size and differ only in the image type: the
        // smartcast type when the app is enabled, the tile type otherwise.
        if (MinusOneApplication.isAppEnabled())
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH,
                    Channel.IMAGE_PLACEHOLDER_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST));
        else
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(provider.id, Channel.IMAGE_PLACEHOLDER_WIDTH,
                    Channel.IMAGE_PLACEHOLDER_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_TILE));

        mType = type;

        // VIDEO gets the dark title, an image sized to the default rectangle and the standard
        // logo. ARTICLE gets the light title, the image at its default size and the on-white logo.
        switch (mType) {
            case VIDEO:
                titleStyle.set(R.style.Tacoma_Trending_Title_Dark);
                imageUrl.set(asset.getImageUrl(Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT));
                providerImageUrl.set(provider.getImageUrl());
                break;

            case ARTICLE:
                titleStyle.set(R.style.Tacoma_Trending_Title_Light);
                imageUrl.set(asset.getImageUrl());
                providerImageUrl.set(provider.getImageUrl(Channel.ChannelImageType.IMAGE_TYPE_ONWHITE));
                break;
        }
    }

    public void onAssetClick(View v) {
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION) && mAnalyticsPosition != null) {
            // The beacon carries the category id stored by loadData.
            String clickBeacon = mAsset.getClickImpressionString(mAnalyticsPosition, mCategoryId);
            AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, ArrayUtils.asList(new String[]{clickBeacon}));
            if (AppComponent.getInstance().isBeaconDebugEnabled()) {
                View homeView = v.getRootView().findViewById(R.id.nav_host_fragment);
                if (homeView != null)
                    Snackbar.make(homeView, String.format("Beacon| Click Beacon: %s", clickBeacon), Snackbar.LENGTH_LONG).show();
            }
        }

        // The delegate is called whether or not a beacon was sent.
        if (mDelegate != null && mAsset != null)
            mDelegate.onAssetClick(mAsset, v, mAnalyticsPosition, null);
    }

    /**
     * With a null delegate, a click does only the optional tracking.
     */
    public void setDelegate(AssetViewModelDelegate delegate) {
        mDelegate = delegate;
    }
}
