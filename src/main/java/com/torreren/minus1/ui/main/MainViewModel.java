package com.torreren.minus1.ui.main;

import a.b.f_2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelList;
import com.torreren.minus1.service.AppSettings;
import com.torreren.minus1.service.FeatureFlags;
import com.torreren.minus1.service.FeedService;
import com.torreren.minus1.ui.feed.FeedModule;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.FeedRepository;
import com.torreren.minus1.utility.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ViewModel for the Feed View
 */

public class MainViewModel extends BaseViewModel {

    /**
     * Used without a null check in several places, so it must be set before loading.
     */
    private FeedCallback    callback;


    private List<Asset> assets = new ArrayList<>();
    private List<Channel> channels = new ArrayList<>();

    /**
     * Combines the assets and the channel list into one pair
     */
    private static Pair pairLists(List<Asset> asset, ChannelList channel) {
        return new Pair(asset, channel);
    }

    /**
     * Guards assetModules and channelModules, which are filled by separate module-load callbacks.
     */
    private final Object lock = new Object();
    /**
     * The expected module count; refreshFeed waits until this many modules have arrived.
     */
    private List<FeedModule>    pendingModules = new ArrayList<>();


    /**
     * Error logging
     * @param throwable
     */
    private static void logDeviceIdError(Throwable throwable) {
        e.a.a_2.a(throwable);
    }

    /**
     * Error logging
     * @param throwable
     */
    private static void logAssetError(Throwable throwable) {
        e.a.a_2.a(throwable);
    }

    /**
     * Error logging
     * @param throwable
     */
    private static void logChannelError(Throwable throwable) {
        e.a.a_2.a(throwable);
    }

    /**
     * Returns the position of the module in the feed
     */
    private static int getPosition(FeedModule feedModule) {
        return feedModule.getPosition();
    }

    private ArrayList<FeedModule> assetModules = new ArrayList<>();
    private ArrayList<FeedModule> channelModules = new ArrayList<>();

    /**
     * Loads the modules into the feed
     * @param priorityCount - Number of assets to use
     * @param regularCount  - Number of channels to use
     * @param forceLoad    - Force load all assets
     * @param context       - Context
     * @param feedLayout    - Layout with the list
     * @param pair         - All assets and channels
     */
    private void onDataLoaded(int priorityCount, int regularCount, boolean forceLoad, Context context, ViewGroup feedLayout, Pair pair) {


        List<Asset> assetsList = ((List<Asset>)pair.first).subList(0, Math.min(priorityCount, ((List<Asset>)pair.first).size()));
        List<Channel> channelsList = ((ChannelList)pair.second).channels.subList(0, Math.min(regularCount, ((ChannelList) pair.second).channels.size()));

        // Compares against the previous load, so unchanged data skips rebuilding modules.
        boolean assetsChanged = FeedRepository.getInstance().haveAssetsChanged(this.assets, assetsList);
        boolean channelsChanged = FeedRepository.getInstance().haveChannelsChanged(this.channels, channelsList);
        this.assets = new ArrayList<>(assetsList);


        if (assetsChanged || forceLoad)
        {
            // Cleared only when reloading, so an unchanged list keeps its modules for the merge in
            // refreshFeed.
            synchronized (lock) {
                assetModules.clear();
            }
            final boolean assetsUpdated = assetsChanged || forceLoad;
            // Each emitted asset module goes to onChannelModuleLoaded, which adds it to
            // assetModules despite the name.
            this.disposables.a(
                    FeedRepository.getInstance().loadAssetModules(context, false, assetsList, this.disposables)
                            .b(a.b.h.a_2.b())
                            .a(a.b.h.a_2.b())
                            .a(feedModule -> MainViewModel.this.onChannelModuleLoaded(context, feedLayout, assetsUpdated, channelsChanged, feedModule), throwable -> { logAssetError(throwable); notifyFeedCleared(); }));

        }
        // Stored before the change check, so the next load compares against this list.
        this.channels = channelsList;
        if (channelsChanged)
        {
            synchronized (lock) {
                channelModules.clear();
            }
            this.disposables.a(
                    FeedRepository.getInstance().loadChannelModules(context, false, this.channels, this.disposables)
                            .b(a.b.h.a_2.b())
                            .a(a.b.h.a_2.b())
                            .a(feedModule -> MainViewModel.this.onAssetModuleLoaded(context, feedLayout, assetsChanged || forceLoad, channelsChanged, feedModule), throwable -> { logChannelError(throwable); notifyFeedCleared(); }));

        }
        // With nothing changed, no module callbacks will run, so the caller is told about
        // completion here.
        if (!assetsChanged && !channelsChanged)
        {
            callback.onFeedLoaded();
        }

    }

    /**
     * Inserts the pending change into the feed
     * @param context
     * @param feedLayout
     * @param priorityChanged
     * @param regularChanged
     */
    private void refreshFeed(Context context, ViewGroup feedLayout, Boolean priorityChanged, Boolean regularChanged) {
        if (assetModules.size() + channelModules.size() < pendingModules.size()) return;

        ArrayList<FeedModule> shuffled = new ArrayList<>();
        shuffled.addAll(assetModules);
        shuffled.addAll(channelModules);
        // Modules arrive in any order, so they are merged and sorted by feed position before the
        // views are built.
        Collections.sort(shuffled, Comparator.comparingInt(MainViewModel::getPosition));
        // Views change on the UI thread, while the callback fires at once from the current thread.
        ThreadUtils.runOnUiThread(() -> updateFeedViews(feedLayout, shuffled, context, regularChanged, priorityChanged));
        callback.onFeedLoaded();


    }

    /**
     * Makes any updates / changes to the feed
     * @param feedLayout
     * @param shuffled
     * @param context
     * @param priorityChanged
     * @param regularChanged
     */
    private static void updateFeedViews(ViewGroup feedLayout, ArrayList<FeedModule> shuffled, Context context, Boolean priorityChanged, Boolean regularChanged) {
        if (feedLayout.getChildCount() != shuffled.size())
        {

            e.a.a_2.a("Feed: Clearing out feed view");
            feedLayout.removeAllViews();
        }

        boolean firstLoad = feedLayout.getChildCount() == 0;
        for (final FeedModule feedModule : shuffled)
        {
            // A view is created for every module even when that module is then skipped.
            final View feedView = feedModule.createView(context, new Bundle());
            if (feedView == null) continue;
            if (!firstLoad)
            {

                // Skips a module whose group did not change and keeps its existing view.
                boolean priorityUpdated = feedModule.isChannelModule() && !priorityChanged;
                boolean regularUpdated = !feedModule.isChannelModule() && !regularChanged;
                if (priorityUpdated || regularUpdated) {
                    e.a.a_2.a("Feed: Skipped switching out module as nothing has changed");
                    continue;
                }
                // Replaces in place by position, so positions must be valid child indexes.
                final int position = feedModule.getPosition();
                feedLayout.removeViewAt(position);
                feedLayout.addView(feedView, position);
                continue;
            }

            e.a.a_2.a("Feed: Adding module");
            feedLayout.addView(feedView);
        }
    }

    /**
     * Logs the error and clears the feed
     * @param throwable
     */
    private void onError(Throwable throwable) {
        e.a.a_2.a(throwable);
        notifyFeedCleared();
    }


    private void notifyFeedCleared() {
        if (callback == null) return;
        callback.onFeedCleared();
    }


    /**
     * Without a device id, the load is reported as finished with nothing loaded.
     */
    private void loadModules(final Context context, final ViewGroup feedLayout, final boolean forceUpdate) {
        AppSettings appSettings = AppSettings.getInstance();
        final String deviceId = appSettings.getDeviceId();
        final String channelId = appSettings.getChannelId();
        if (TextUtils.isEmpty(deviceId)) {
            callback.onFeedLoaded();
            return;
        }
        pendingModules = FeedRepository.getInstance().getModules(context, false);
        int regularCount = 0;
        int priorityCount = 0;
        // Tile counts are summed by kind to decide how many items to fetch.
        for (final FeedModule feedModule : pendingModules)
        {

            if (feedModule.isChannelModule())
                priorityCount += feedModule.getTileCount();
            else
                regularCount += feedModule.getTileCount();
        }
        final String token = AppSettings.getInstance().getToken();
        final int finalRegularCount = regularCount;
        final int finalPriorityCount = priorityCount;
        // Assets and channels are zipped, so both requests must succeed; either error clears the
        // feed.
        this.disposables.a(
                f_2.a(FeedService.getInstance().getAssets(token, finalRegularCount).b(), FeedService.getInstance().getChannels(deviceId, channelId), MainViewModel::pairLists)
                    .b(a.b.h.a_2.b())
                    .a(a.b.h.a_2.b())
                    .a(pair -> MainViewModel.this.onDataLoaded(finalRegularCount, finalPriorityCount, forceUpdate, context, feedLayout, pair), MainViewModel.this::onError));


    }

    /**
     * Event after module loaded
     * @param context
     * @param feedLayout
     * @param assetsChanged
     * @param channelsChanged
     * @param feedModule
     */
    private void onChannelModuleLoaded(Context context, ViewGroup feedLayout, boolean assetsChanged, boolean channelsChanged, FeedModule feedModule) {
        e.a.a_2.a("LOADED MODULE");
        // Adding the module and checking for completion happen under one lock, so only one
        // callback can see the full set.
        synchronized (lock) {

            assetModules.add(feedModule);
            refreshFeed(context, feedLayout, assetsChanged, channelsChanged);
        }
    }

    /**
     * Event after module loaded
     * @param context
     * @param feedLayout
     * @param assetsChanged
     * @param channelsChanged
     * @param feedModule
     */
    private void onAssetModuleLoaded(Context context, ViewGroup feedLayout, boolean assetsChanged, boolean channelsChanged, FeedModule feedModule) {
        e.a.a_2.a("LOADED MODULE");
        synchronized (lock) {

            channelModules.add(feedModule);
            refreshFeed(context, feedLayout, assetsChanged, channelsChanged);
        }
    }

    /**
     * Event after deviceId allocated
     * @param context
     * @param feedLayout
     * @param forceUpdate
     * @param deviceId
     */
    private void onDeviceIdAllocated(Context context, ViewGroup feedLayout, boolean forceUpdate, String deviceId) {
        e.a.a_2.a("Allocated device id");
        loadModules(context, feedLayout, forceUpdate);
    }

    /**
     * Releases all feed modules
     * @param context
     */
    public void releaseModules(Context context) {
        // Releases every module the repository returns, not only the ones currently shown.
        List<FeedModule> modules = FeedRepository.getInstance().getModules(context, false);
        for (FeedModule module : modules)
        {
            module.release();
        }
    }

    /**
     * Start Loading the feed
     * @param context Context
     * @param feedLayout - Layout that will show the feed tile collection
     * @param forceUpdate - True if we want to force update all items
     */
    public void loadFeed(final Context context, final ViewGroup feedLayout, final boolean forceUpdate) {

        // The feed is only loaded when neither flag is set
        if (!FeatureFlags.getInstance().isFeedDisabled() && !FeatureFlags.getInstance().isFeedHidden())
        {
            // Load device ID first
            AppSettings appSettings = AppSettings.getInstance();
            this.disposables.a(
                    appSettings.allocateDeviceId()
                            .a((deviceId) -> onDeviceIdAllocated(context, feedLayout, forceUpdate, deviceId), MainViewModel.this::onError));
        }
        else
        {
            // If the feed is disabled or hidden, the callback is told the feed is cleared and
            // nothing is loaded.
            notifyFeedCleared();
            return;
        }

    }

    /**
     * Sets the callback
     * @param activity Callback to be notified
     */
    public void setCallback(FeedCallback activity) {
        callback = activity;
    }


}
