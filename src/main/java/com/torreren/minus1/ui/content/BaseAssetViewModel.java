/*
 * A data-binding view model for one asset tile. loadData copies an Asset's title, runtime, image,
 * provider name and first provider's logos into observable fields for the layout, and keeps the
 * asset and analytics position for later clicks. A click first sends an ItemClicked beacon when
 * the click-impression flag is on and a position is set, showing it in a snackbar in beacon-debug
 * mode, then passes the click to the delegate. updatePlaybackStatus reads the stored asset's id,
 * so loadData must run before it.
 */
package com.torreren.minus1.ui.content;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;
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

public class BaseAssetViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> providerImageUrl = new ObservableField<>();
    public ObservableField<String> providerImageTileUrl = new ObservableField<>();
    public ObservableField<String> runtime = new ObservableField<>();
    public ObservableBoolean isMultiProvider = new ObservableBoolean(false);
    public ObservableField<String> provider = new ObservableField<>();
    public ObservableField<String> playbackStatus = new ObservableField<>();
    public ObservableBoolean isExclusive = new ObservableBoolean(false);
    public ObservableBoolean isWatchlist = new ObservableBoolean(false);
    public ObservableInt titleStyle = new ObservableInt();

    private Asset mAsset;
    private MinusOneAnalyticsPosition mAnalyticsPosition;
    private AssetViewModelDelegate mDelegate;

    /**
     * Returns null until loadData has stored an asset.
     */
    public String getAssetId() {
        if (mAsset == null)
            return null;
        return mAsset.id;
    }

    public void loadData(Asset asset, MinusOneAnalyticsPosition analyticsPosition) {
        mAsset = asset;
        mAnalyticsPosition = analyticsPosition;
        // Both debug fields are read once per load, so a later change to the debug setting shows
        // only after the next loadData call.
        showDebugInfo.set(AppComponent.getInstance().isDebugInfoEnabled());

        // With no position, positionDebugInfo keeps whatever value it held before.
        if (mAnalyticsPosition != null)
            positionDebugInfo.set(mAnalyticsPosition.getPositionValue());

        isExclusive.set(mAsset.isUpsellAsset());
        // Leading and trailing spaces are removed, so "  News " becomes "News".
        title.set(asset.getTitle().trim());
        runtime.set(AppUtils.formatRuntime(asset.getRuntime()));

        // A null or empty provider list leaves both provider image fields unchanged. Only the
        // first provider supplies the logo, even when isMultiProvider is true.
        AssetProvider firstProvider = asset.getProvider();
        if (firstProvider != null) {
            providerImageUrl.set(firstProvider.getImageUrl());
            providerImageTileUrl.set(AssetProvider.getImageUrlByProviderId(firstProvider.id, Channel.IMAGE_PLACEHOLDER_WIDTH,
                    Channel.IMAGE_PLACEHOLDER_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_TILE));
        }

        // The dark title style is set on every load, whatever the asset.
        titleStyle.set(R.style.Tacoma_Trending_Title_Dark);
        imageUrl.set(asset.getImageUrl());
        provider.set(asset.getProviderName());
    }

    /**
     * With no asset loaded, a click neither tracks nor reaches the delegate.
     */
    public void onAssetClick(View v) {
        if (mAsset == null)
            return;

        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION) && mAnalyticsPosition != null) {
            // No category is held here, so the beacon is built with a null category.
            String clickBeacon = mAsset.getClickImpressionString(mAnalyticsPosition, null);
            AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, ArrayUtils.asList(new String[]{clickBeacon}));
            if (AppComponent.getInstance().isBeaconDebugEnabled()) {
                // The snackbar needs the nav host view from the root of the clicked view's
                // hierarchy; if that view is absent, no message is shown.
                View homeView = v.getRootView().findViewById(R.id.nav_host_fragment);
                if (homeView != null)
                    Snackbar.make(homeView, String.format("Beacon (Home) | Click Beacon: %s", clickBeacon), Snackbar.LENGTH_LONG).show();
            }
        }

        // The delegate is called even when the beacon was skipped.
        if (mDelegate != null && mAsset != null)
            mDelegate.onAssetClick(mAsset, v, mAnalyticsPosition, null);
    }

    public void onOverflowClick(View v) {
        if (mAsset != null && mDelegate != null)
            mDelegate.onOverflowClick(mAsset, v);
    }

    /**
     * A null delegate leaves clicks doing only the optional tracking.
     */
    public void setDelegate(AssetViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Callers set this apart from loadData, so a reload does not reset it.
     */
    public void setIsMultiProvider(boolean isMultiProvider) {
        this.isMultiProvider.set(isMultiProvider);
    }

    public void updatePlaybackStatus(final String currentAssetId, final String nextAssetId) {
        Context context = MinusOneApplication.getInstance().getApplicationContext();
        // The current id is checked first, so an asset matching both ids shows "now playing". For
        // asset "a" with current "b" and next "a", the result is "up next". A null id never
        // matches, because equals(null) is false.
        if (mAsset.id.equals(currentAssetId))
            playbackStatus.set(context.getString(R.string.category_video_now_playing));
        else if (mAsset.id.equals(nextAssetId))
            playbackStatus.set(context.getString(R.string.category_video_up_next));
        else
            playbackStatus.set(null);
    }
}
