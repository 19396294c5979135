/*
 * Base for feed modules that draw a set of assets or channels either as RemoteViews for the
 * partner tab or as ordinary Views, both through the abstract generateViewContainer, which
 * subclasses build against whatever builder factory they are handed. Callers first give the module
 * its data through loadAssets, loadAssetsSynchronously, addItems or loadChannelAssets, and set its
 * feed position and first or last flags; only then do they ask for a view or for view models.
 * Static helpers build navigation deep-link PendingIntents to app destinations, adding analytics
 * position and category when these are given. The shared state is the asset and channel lists plus
 * mContainers, which links each slot index to its child builder so that a click can toggle that
 * slot's manage overlay and record the change in the click handler's bundle.
 */
package com.torreren.minus1.ui.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.navigation.NavDeepLinkBuilder;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import core.AppComponent;
import core.AppConfig;

import helpers.AppUtils;
import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewBuilderImpl;
import remoteview.RemoteViewFactory;
import remoteview.RemoteViewFactoryImpl;
import remoteview.ViewBuilderImpl;
import remoteview.ViewFactoryImpl;

import logging.Logger;


public abstract class MinusOneModule {

    protected RemoteViewBuilder mRootContainer;

    /**
     * Synchronized because loadAssets fills it inside an Observable emitter, which may run off the
     * calling thread; subclasses may replace it with a plain list.
     */
    protected List<Asset> mAssets = Collections.synchronizedList(new ArrayList<>());
    /**
     * Filled by loadChannelAssets, which swaps in a new list rather than adding to this one.
     */
    protected List<Channel> mChannels = new ArrayList<>();

    protected boolean mIsLastModule = false;  // Flag used to determine if this is the last module on single page
    protected boolean mIsFirstModule = false; // Flag used to determine if this is the first module on single page

    /**
     * Slot index to the child builder drawn for that slot; subclasses fill it while building a
     * container, and showManageState reads it.
     */
    protected HashMap<Integer, RemoteViewBuilder> mContainers = new HashMap<>();

    public String categoryId;
    /**
     * Null until setFeedPosition is called; getFeedPosition turns null into Integer.MAX_VALUE.
     */
    protected Integer mFeedPosition;

    /**
     * Bundle key that tells generateViewContainer it is drawing for the partner tab; only
     * generateRemoteView sets it.
     */
    protected static final String STATE_PARTNER_TAB = "partnerTab";

    public static Bundle getAssetBundle(Asset asset) {
        return asset.getBundle();
    }

    /**
     * The channel GUID and genre values always go into the deep-link arguments, while the
     * analytics position and category are added only when present, so the destination must treat
     * those two keys as optional.
     */
    protected static PendingIntent getChannelActivityIntent(Context context, Channel channel, MinusOneAnalyticsPosition analyticsPosition, String analyticsCategoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channel.channelGuid.value);
        bundle.putStringArray("channelGenres", channel.getGenreValues());
        if(analyticsPosition != null) {
            bundle.putString("analyticsPosition", analyticsPosition.getPositionValue());
        }
        if (!TextUtils.isEmpty(analyticsCategoryId)) {
            bundle.putString("analyticsCategoryId", analyticsCategoryId);
        }
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.onNowFragment)
                .setArguments(bundle)
                .createPendingIntent();
    }

    /**
     * With a null genreId the on-now screen opens with an empty argument bundle.
     */
    protected static PendingIntent getOnNowFragmentIntent(Context context, Integer genreId) {
        Bundle bundle = new Bundle();
        if (genreId != null) {
            bundle.putInt("genreId", genreId.intValue());
        }
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.onNowFragment)
                .setArguments(bundle)
                .createPendingIntent();
    }

    protected static PendingIntent getSearchFragmentIntent(Context context) {
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.searchFragment)
                .createPendingIntent();
    }

    protected static PendingIntent getSettingsActivityIntent(Context context) {
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.settingsFragment)
                .createPendingIntent();
    }

    /**
     * The analytics keys are written into the bundle returned by getAssetBundle before it is
     * attached as the deep-link arguments.
     */
    public static PendingIntent getVideoAssetActivityIntent(Context context, Asset asset, MinusOneAnalyticsPosition analyticsPosition, String analyticsCategoryId) {
        Bundle bundle = getAssetBundle(asset);
        if (analyticsPosition != null) {
            bundle.putString("analyticsPosition", analyticsPosition.getPositionValue());
        }
        if (!TextUtils.isEmpty(analyticsCategoryId)) {
            bundle.putString("analyticsCategoryId", analyticsCategoryId);
        }
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.videoContentFragment)
                .setArguments(bundle)
                .createPendingIntent();
    }

    protected static PendingIntent getWatchlistFragmentIntent(Context context) {
        return new NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.watchListFragment)
                .createPendingIntent();
    }

    protected void reloadPartnerTabs(Context context) {
        // Waits 500 ms on RxJava's computation scheduler and then broadcasts the partner tab's
        // refresh request; any error goes to Logger.error.
        Observable
                .timer(500, TimeUnit.MILLISECONDS)
                .subscribe(ok -> context.sendBroadcast(PartnerTab.buildRefreshRequestIntent()), Logger::error);
    }

    public RemoteViews generateRemoteView(Context context, Bundle args) {
        RemoteViewFactory remoteViewFactory = new RemoteViewFactoryImpl();
        // Writes the flag into the caller's bundle, so the subclass draws partner-tab extras such
        // as the header and footer.
        args.putBoolean(STATE_PARTNER_TAB, true);
        RemoteViewBuilder builder = generateViewContainer(context, remoteViewFactory, args);
        // The cast holds because this factory makes RemoteViewBuilderImpl instances, so subclasses
        // must build their container from the factory they are passed; a null builder, meaning
        // nothing to show, passes through as null.
        return builder != null ? ((RemoteViewBuilderImpl) builder).buildRemoteViews() : null;
    }

    public View generateView(Context context, Bundle args) {
        ViewFactoryImpl viewFactory = new ViewFactoryImpl();
        // The partner-tab flag is left as the caller set it, so a plain View gets no header or
        // footer unless args already carries the flag.
        RemoteViewBuilder builder = generateViewContainer(context, viewFactory, args);
        return builder != null ? ((ViewBuilderImpl) builder).buildView() : null;
    }

    public abstract RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory remoteViewFactory, Bundle args);

    public abstract List<BaseViewModel> generateViewModels();

    public abstract int getMinimumItemCount();

    public abstract MinusOneModule.ModuleType getModuleType();

    public abstract int getSpanSize(int position);

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position) {
    }

    public Asset getAsset(int position) {
        // An index outside the list gives null rather than throwing.
        return (position >= 0 && position < mAssets.size()) ? mAssets.get(position) : null;
    }

    protected String getAssetManageStateKey(int index) {
        // Locale.US keeps the digits ASCII; index 3 gives "showSlot3Manage", the key that
        // updateManageBundleState writes and the load methods read.
        return String.format(Locale.US, "showSlot%dManage", index);
    }

    public String getCategoryId() {
        return categoryId;
    }

    public Channel getChannel(int position) {
        return (position >= 0 && position < mChannels.size()) ? mChannels.get(position) : null;
    }

    public Integer getFeedPosition() {
        // A module with no position set reads as Integer.MAX_VALUE, which is larger than any
        // position that was set.
        return mFeedPosition != null ? mFeedPosition.intValue() : Integer.MAX_VALUE;
    }

    protected String getFooterAssetUrl() {
        AppConfig appConfig = AppConfig.getInstance();

        String footerUrl = appConfig.getFooterAssetUrl();
        if (footerUrl == null) {
            return null;
        }

        String density = AppUtils.getDensity();
        // The configured URL holds a "[density]" placeholder that is replaced by the device
        // density string; with no URL configured the result is null.
        return footerUrl.replace("[density]", density);
    }

    public int getViewModelCount() {
        // Reports the slot capacity, not how many view models generateViewModels actually made.
        return getMinimumItemCount();
    }

    protected void loadAssetPromotionLabel(Context context, Asset asset, RemoteViewBuilder builder) {
        // The label is touched only for promoted assets with non-empty text; otherwise it keeps
        // whatever visibility and text the layout gave it.
        if (asset.isPromoted && !TextUtils.isEmpty(asset.promotionText)) {
            builder.setVisibility(R.id.tv_promoted_text, View.VISIBLE);
            builder.setText(R.id.tv_promoted_text, asset.promotionText);

            // Falls back to the app's primary colour when the asset sets none.
            Integer promotionColor = asset.promotionColor != null
                    ? asset.promotionColor
                    : MinusOneApplication.getInstance().getColor(R.color.colorPrimary);

            // The background colour is applied by passing the setter's method name, as RemoteViews
            // requires.
            builder.setInt(R.id.tv_promoted_text, "setBackgroundColor", promotionColor);
        }
    }

    protected void loadAssetProviderImage(Context context, Asset asset, RemoteViewBuilder builder, int id, Channel.ChannelImageType intendedImageType) {
        // Reads only the first provider, so asset.providers must hold at least one entry; a null
        // URL hides the image view instead of leaving it empty.
        String url = asset.providers.get(0).getImageUrl();
        if (url != null) {
            builder.loadImage(context, id, url);
        } else {
            builder.setVisibility(id, View.GONE);
        }
    }

    /**
     * Clears the assets at once but adds the new ones only when the returned Observable is subscribed,
     * so until then the module holds no assets.
     */
    public Observable<Asset> loadAssets(List<Asset> assets, String categoryId, CompositeDisposable subGroup) {
        mAssets.clear();

        this.categoryId = categoryId;

        // Each subscription runs this emitter again: it appends the assets once more, then emits
        // every asset in the list in order and completes.
        return Observable.create(emitter -> {
            mAssets.addAll(assets);
            mAssets.forEach(emitter::onNext);
            emitter.onComplete();
        });
    }

    public void loadAssetsSynchronously(List<Asset> assets, String categoryId) {
        mAssets.clear();
        this.categoryId = categoryId;
        // Reaches the same end state as subscribing to loadAssets once, but on the calling thread
        // and with no Observable.
        mAssets.addAll(assets);
    }

    public void loadChannelAssets(List<Channel> channels) {
        // Takes at most getMinimumItemCount channels; if none can be taken, mChannels keeps its
        // old contents.
        int count = Math.min(channels.size(), getMinimumItemCount());
        if (count == 0) {
            return;
        }
        mChannels = new ArrayList<>(channels.subList(0, count));
        // The claimed channels are removed from the caller's list, so the next module gets only
        // what is left; removeAll also drops any later entries equal to a claimed one.
        channels.removeAll(mChannels);
    }

    public List<Asset> addItems(List<Asset> list) {
        // By default a module claims no assets and hands the list on unchanged.
        return list;
    }

    /** A module asks for the whole partner tab to be reloaded by throwing ReloadPartnerTabException. */
    public void onClick(Context context, Bundle bundle, ClickHandler clickHandler) throws ReloadPartnerTabException {
    }

    protected void onAppSettingsClick(Context context) {
    }

    public void onDestroy() {
    }

    protected void populateHeaderModule(RemoteViewBuilder builder) {

        // Each return below leaves the header at its layout default, so the banner shows only when
        // the flag is on, a header key is configured, and both title and description are
        // non-empty.
        if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.BANNER_MODULE)) {
            return;
        }

        if (builder == null) {
            return;
        }

        AppConfig appConfig = AppConfig.getInstance();
        String header = appConfig.getHeaderKey();
        if (TextUtils.isEmpty(header)) {
            return;
        }

        String title = appConfig.getHeaderTitle(header);
        String description = appConfig.getHeaderDescription(header);
        String subDescription = appConfig.getHeaderSubDescription(header);
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return;
        }

        builder.setText(R.id.tv_home_header_title, title);
        builder.setText(R.id.tv_home_header_description, description);
        // The sub-description is optional and is made visible only when it has text.
        if (!TextUtils.isEmpty(subDescription)) {
            builder.setText(R.id.tv_home_header_sub_description, subDescription);
            builder.setVisibility(R.id.tv_home_header_sub_description, View.VISIBLE);
        }

        long frequency = appConfig.getHeaderFrequency(header);
        // A frequency of 0 means the header is always shown and views are not counted.
        if (frequency == 0) {
            builder.setVisibility(R.id.include_header, View.VISIBLE);
        } else {
            long headerCount = AppComponent.getInstance().getCount(header);
            // The shown-count is stored per header key, so with frequency 3 the header shows on
            // the first three builds (count 0, 1, 2, each then raised by one) and is left hidden
            // once the count reaches 3.
            if (headerCount < frequency) {
                Logger.log("BANNER: Setting %s frequency to %d", header, (headerCount + 1));
                builder.setVisibility(R.id.include_header, View.VISIBLE);
                AppComponent.getInstance().setCount(header, ++headerCount);
            }
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFeedPosition(Integer feedPosition) {
        mFeedPosition = feedPosition;
        Logger.log("Setting feed position to " + feedPosition);
    }

    public void setIsFirstModule(boolean isFirst) {
        mIsFirstModule = isFirst;
    }

    public void setIsLastModule(boolean isLast) {
        mIsLastModule = isLast;
    }

    protected void showManageState(ClickHandler clickHandler, int index, boolean isVisible) {
        updateManageBundleState(clickHandler, index, isVisible);
        RemoteViewBuilder builder = mContainers.get(index);
        // INVISIBLE keeps the overlay's space in the layout; if no builder was recorded for the
        // index, only the bundle changes.
        updateManageContainerVisibility(builder, isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    protected void updateManageBundleState(ClickHandler clickHandler, int index, boolean isVisible) {
        if (clickHandler == null) {
            return;
        }
        Bundle bundle = clickHandler.getBundle();
        String manageKey = getAssetManageStateKey(index);
        // The key is removed rather than set to false; since Bundle.getBoolean defaults to false,
        // an absent key reads as hidden.
        if (isVisible) {
            bundle.putBoolean(manageKey, true);
        } else {
            bundle.remove(manageKey);
        }
    }

    protected void updateManageContainerVisibility(RemoteViewBuilder builder, int visibility) {
        // A null builder, meaning a slot that was never drawn, is skipped without error.
        if (builder != null) {
            builder.setVisibility(R.id.rl_manage_my_content, visibility);
        }
    }

    public enum ModuleType {
        AD,
        CHANNEL,
        VIDEO,
        ARTICLE,
        OTHER
    }
}
