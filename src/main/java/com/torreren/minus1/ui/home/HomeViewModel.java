/*
 * Builds the home feed for a grid RecyclerView. load picks the kids or genre path, and each path
 * fetches a content bundle from ContentRepository and turns it into an ordered list of modules. It
 * then numbers the modules by feed position and posts a rebuild that expands every module into its
 * own observable list of view models merged into contentItemList. mCurrentModules and
 * mModuleViewModels stay parallel, so an adapter position maps back to a module and item for
 * offsets and impression analytics. Schedule data subscribed in onResume updates channel view
 * models found by guid, and onPause stops it and disposes every subscription.
 */
package com.torreren.minus1.ui.home;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.BroadcastTimestamp;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelCategory;
import com.torreren.minus1.data.model.ElixirExperiment;
import com.torreren.minus1.data.model.Genre;
import com.torreren.minus1.data.model.PageViewClosed;
import com.torreren.minus1.data.model.PageViewClosedViewedItem;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.ads.FallbackAdModule;
import com.torreren.minus1.ui.ads.FallbackAdViewModel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.onnow.OnNowChannelViewModel;
import com.torreren.minus1.ui.onnow.OnNowViewModel;
import com.torreren.minus1.ui.remote.GenreModule;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.ContentRepository;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import core.AppComponent;
import core.AppConfig;
import core.ChannelIdMapper;
import data.ScheduleService;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import util.ArrayUtils;

import helpers.AppUtils;
import helpers.BackgroundRunner;

import com.squareup.moshi.Moshi;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class HomeViewModel extends BaseViewModel {

    /**
     * Flat list the adapter sees; each module's ObservableArrayList is inserted as one part, so
     * later additions to a part show up at that module's place in the feed.
     */
    public MergeObservableList<Object> contentItemList = new MergeObservableList<>();

    /**
     * Every view model class placed in contentItemList must be registered here with its binding
     * variable id and layout, or the adapter cannot bind it.
     */
    public OnItemBindClass<Object> contentItemBinding =
            new OnItemBindClass<>()
            .map(GridHomeFeaturedFullViewModel.class, 8, R.layout.grid_home_featured_full)
            .map(GridHomeFeaturedViewModel.class, 9, R.layout.grid_home_featured)
            .map(GridHomeAssetViewModel.class, 6, R.layout.grid_home_asset)
            .map(GridHomeChannelHeaderViewModel.class, 7, R.layout.grid_home_channel_header)
            .map(OnNowChannelViewModel.class, 4, R.layout.grid_on_now_channel)
            .map(SeeAllChannelsViewModel.class, 22, R.layout.see_all_channels)
            .map(GridHomeEmptyHeaderViewModel.class, 28, R.layout.grid_cell_empty_header)
            .map(GridHomeGenreHeaderViewModel.class, 5, R.layout.grid_home_genre_header)
            .map(FallbackAdViewModel.class, 28, R.layout.module_ad_fallback);


    private HomeModelDelegate mDelegate;

    private List<MinusOneModule> mAllModules = new ArrayList<>();

    /**
     * Modules of the rendered feed in feed order; index i holds the module whose view models sit
     * at mModuleViewModels index i, and a non-empty list is what counts as a loaded feed.
     */
    private final List<MinusOneModule> mCurrentModules = new ArrayList<>();

    // Mapping of channel guids -> list of viewmodels who are displaying the channel
    private HashMap<String,ArrayList<OnNowChannelViewModel>> mChannelToViewModelMapping = new HashMap<>();

    /**
     * One observable list per module, indexed by feed position and each inserted once into
     * contentItemList; lastItemIdxToFeedPosition searches these to turn an adapter position into a
     * module and item index.
     */
    private ArrayList<ObservableArrayList<Object>> mModuleViewModels = new ArrayList<>();

    /**
     * Source of scheduled assets consumed by onResume and stopped in onPause.
     */
    private ScheduleService mOnNowScheduleService = new ScheduleService();

    // Positions of items in the feed that have been viewed by user (value = bool)
    private HashMap<Integer, Boolean> mViewedPositions = new HashMap<>();

    /**
     * Adapter position where the first module holding an upsell asset begins; it is set once and
     * clearFeedState does not reset it, so later reloads keep the first value.
     */
    private Integer mFirstUpsellAssetIdx = null;

    /**
     * Bundle behind the feed now on screen; null until a load succeeds, then compared with each
     * new bundle to decide whether to rebuild.
     */
    private ContentRepository.ContentBundle mCurrentLoadContext = null;

    private boolean feedCurrentlyLoaded() {
        return mCurrentModules.size() > 0;
    }

    /**
     * Clearing the disposables also ends any feed load still in flight, so its callbacks no longer
     * run after a pause.
     */
    public void onPause() {
        mOnNowScheduleService.stop();
        mDisposables.clear();
    }

    /**
     * Subscribes again after onPause cleared the disposables; schedule results are fetched on the
     * io scheduler and applied to channel view models on the main thread.
     */
    public void onResume() {
        mDisposables.add(mOnNowScheduleService.getScheduledAssets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(assets -> {
                    loadBroadcastInfo(assets);
                }, Logger::error));
    }

    /**
     * Lets each module returned by ContentRepository.getModules release its resources; this list
     * comes from the repository, not from mCurrentModules.
     */
    public void onDestroy(Context context) {
        List<MinusOneModule> modules = ContentRepository.getInstance().getModules(context, false);
        for(MinusOneModule m : modules) {
            m.onDestroy();
        }
    }

    public void setDelegate(HomeModelDelegate delegate) {
        this.mDelegate = delegate;
    }

    /**
     * With no delegate set the failure is dropped silently.
     */
    private void showFeedLoadingErrorDialog() {
        if(mDelegate == null) {
            return;
        }
        mDelegate.onContentLoadError();
    }


    /**
     * Null until a module containing an upsell asset has been added.
     */
    public Integer getFirstUpsellItemPosition() {
        return mFirstUpsellAssetIdx;
    }

    /**
     * Returns how many grid columns the item at a valid adapter position spans; asset cells and
     * empty headers take one column, while genre headers and any unlisted type fall to the last
     * branch and take the wide span.
     */
    public int getSpanSize(int position) {
        final boolean isTablet = MinusOneApplication.getInstance().isTablet();

        // Full-width items span four columns on tablets, two otherwise

        final int normalSpanSize = isTablet ? 4 : 2;
        final int fullSpanSize = isTablet ? 4 : 2;

        Object viewModel = contentItemList.get(position);

        if(viewModel instanceof GridHomeFeaturedFullViewModel) {
            return normalSpanSize;
        }
        else if(viewModel instanceof GridHomeFeaturedViewModel) {
            return normalSpanSize;
        }
        else if(viewModel instanceof GridHomeAssetViewModel) {
            return 1;
        }
        else if(viewModel instanceof GridHomeChannelHeaderViewModel) {
            return normalSpanSize;
        }
        else if(viewModel instanceof OnNowChannelViewModel) {
            return normalSpanSize;
        }
        else if(viewModel instanceof SeeAllChannelsViewModel) {
            return normalSpanSize;
        }
        else if(viewModel instanceof GridHomeEmptyHeaderViewModel) {
            return 1;
        } else if(viewModel instanceof FallbackAdViewModel) {
            return fullSpanSize;
        } else {
            return fullSpanSize;
        }
    }

    /**
     * Delegates item decoration to the module that owns the item, passing the item's index within
     * that module, so spacing rules live in each module.
     */
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int numModules = mCurrentModules.size();

        if(numModules == 0) {
            return;
        }

        // Adapter positions index contentItemList directly, because it is the merged list the
        // adapter shows.
        int maybePosition = parent.getChildAdapterPosition(view);

        Pair<Integer, Integer> position = lastItemIdxToFeedPosition(maybePosition);

        if(position == null) {
            return;
        }

        final int moduleIdx = position.first;
        final int itemIdx = position.second;

        // Guards against the two parallel lists getting out of step; without it get would throw
        // instead of logging.
        if(moduleIdx < 0 || moduleIdx >= numModules) {
            Logger.error(new Exception("GET ITEM OFFSETS EXCEPTION"));
            return;
        }

        mCurrentModules.get(moduleIdx).getItemOffsets(outRect, view, parent, state, itemIdx);
    }

    public void load(final Context context, RecyclerView recyclerView) {
        // A blocked or disabled feed ends the load with the error callback and no content request.
        if(AppConfig.getInstance().isFeedBlocked() || AppConfig.getInstance().isFeedDisabled()) {
            showFeedLoadingErrorDialog();
            return;
        }

        AppComponent c = AppComponent.getInstance();

        // The device id must be fetched before either feed loads, and a failure there is reported
        // as a load error; the kids check runs when the id arrives, not when load is called.
        mDisposables.add(c.fetchDeviceId().subscribe(s -> {
            if(AppComponent.getInstance().isKidsMode()) {
                loadFeedKids(context); // For children apps
            } else {
                loadFeedGenre(context); // Load genre content and modules
            }
        }, exc -> {
            Logger.error(exc);
            showFeedLoadingErrorDialog();
        }));
    }

    private void loadFeedKids(final Context context) {
        // On success the delegate always hears whether content changed, and the feed is rebuilt
        // only if it changed or nothing is shown yet, so an identical bundle leaves the feed
        // untouched; on failure an earlier feed stays and is reported as an unchanged success.
        mDisposables.add(ContentRepository.getInstance().loadKidsFeed(mDisposables).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(contents -> {
            boolean newLoadRefreshed = true;
            if (mCurrentLoadContext != null) {
                newLoadRefreshed = ContentRepository.hasChanged(mCurrentLoadContext, contents, true);
            }
            mDelegate.onContentLoadSuccess(newLoadRefreshed);
            if(newLoadRefreshed || !feedCurrentlyLoaded()) {
                mCurrentLoadContext = contents;
                loadFeedGenreModulesKids(context, contents);
            }
        }, exc -> {
            Logger.error(exc);
            if(mCurrentLoadContext == null) {
                // Nothing loaded earlier to fall back on
                mDelegate.onContentLoadError();
                return;
            }
            mDelegate.onContentLoadSuccess(false);
        }));
    }

    /**
     * Splits the first genre's videos into consecutive video modules. addItems hands back what did
     * not fit, and the first module that is not full ends the loop without being added, so
     * trailing videos are not shown: if each module took 10, 25 videos give two modules with 5
     * left out, and 20 give two modules plus an empty third that is dropped.
     */
    private void loadFeedGenreModulesKids(final Context context, ContentRepository.ContentBundle bundle) {
        final List<MinusOneModule> newModule = new ArrayList<>();

        if(!bundle.assetsByGenre.isEmpty()) {
            // Only the first entry the map's iterator yields is used; other genres in a kids
            // bundle are ignored.
            ArrayList<Asset> videos = bundle.assetsByGenre.entrySet().iterator().next().getValue();

            // Load videos into modules
            ArrayList<Asset> videoChunk = new ArrayList<>(videos);
            while(true) {
                GenreModule generalGenreModule = new GenreModule();
                generalGenreModule.setModuleType(MinusOneModule.ModuleType.VIDEO);
                videoChunk = (ArrayList<Asset>) generalGenreModule.addItems(videoChunk); // addItems returns the leftover videos for the next module
                generalGenreModule.setShowLargeFirstAsset(true);
                if(!generalGenreModule.isFull())
                    break;
                newModule.add(generalGenreModule);
            }
        }

        List<MinusOneModule> result = new ArrayList<>(newModule);
        ArrayList<Channel> channels = new ArrayList<>(bundle.channels);
        // No ads are added in children mode
        for(int i = 0; i < result.size(); i++) {
            MinusOneModule module = result.get(i);
            // Feed positions follow list order; addModuleToRecyclerView relies on them to place
            // each module's view models.
            module.setFeedPosition(i);
            if(i == 0)
                module.setIsFirstModule(true);
            if(i == result.size() - 1)
                module.setIsLastModule(true);
        }

        // Clearing and refilling happen in the same posted task, so old items are removed right
        // before the new modules are added in feed-position order.
        BackgroundRunner.post(() -> {
            clearFeedState();
            mCurrentModules.addAll(result);
            for (MinusOneModule m : result) {
                addModuleToRecyclerView(m);
            }
        });

        // The delegate hears of success again once the rebuild has been posted.
        mDelegate.onContentLoadSuccess(true);
    }

    /**
     * Finds the owner of an adapter position by scanning every module's list for the same object,
     * by identity and not equals. For example, with modules of 3 and 4 items, position 5 yields
     * (1, 2). It returns null when the position is out of range or no module holds the item, and
     * the cost grows with the total item count.
     */
    private Pair<Integer, Integer> lastItemIdxToFeedPosition(int childAdapterPosition) {
        if(childAdapterPosition >= contentItemList.size() || childAdapterPosition < 0)
            return null;

        Object target = contentItemList.get(childAdapterPosition);

        for(int i = 0; i < mModuleViewModels.size(); i++) {
            ObservableArrayList<Object> items = mModuleViewModels.get(i);
            for(int j = 0; j < items.size(); j++) {
                if(items.get(j) == target) {
                    return new Pair<Integer, Integer>(i, j);
                }
            }
        }
        Logger.debug("SHOULD NEVER GET HERE");
        return null;
    }

    /**
     * Records every position from initialIdx to lastIdxVisible inclusive and adds nothing when
     * initialIdx is larger; positions accumulate across scrolls until the beacon is sent, repeats
     * are ignored, and negative positions are kept but skipped later.
     */
    public void trackVisibleItems(int initialIdx, int lastIdxVisible) {
        for(int i = initialIdx; i <= lastIdxVisible; i++) {
            mViewedPositions.putIfAbsent(i, true);
        }
    }

    /**
     * Builds one PageViewClosed event from all positions recorded since the last send and tracks
     * it as a single JSON string; when the impression flag is off it returns before clearing, so
     * recorded positions are kept.
     */
    public void sendViewedBeaconAndClearState(final Context context, final int firstVisible, final int lastVisible) {
        if(!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_VIEW_IMPRESSION)) {
            return;
        }

        PageViewClosed pageViewData = new PageViewClosed();
        Point screenSize = AppUtils.getScreenSize(context);

        pageViewData.displayX = screenSize.x;
        pageViewData.displayY = screenSize.y;

        // Each viewport number divides the given position by the screen height, rounds up and adds
        // one: lastVisible 10 on a 1920-pixel screen gives ceil(0.0052) + 1 = 2, and firstVisible
        // 0 gives 1.
        pageViewData.maxViewport = (int) Math.ceil(lastVisible / (double) screenSize.y) + 1;
        pageViewData.currentViewport = (int) Math.ceil(firstVisible / (double) screenSize.y) + 1;

        // HashMap iteration has no defined order, so viewedItems is not sorted by position;
        // positions outside contentItemList are skipped, and only asset, on-now channel and ad
        // view models produce items.
        mViewedPositions.forEach(((integer, aBoolean) -> {
            if(contentItemList.size() == 0)
                return;
            if(integer >= contentItemList.size())
                return;
            if(integer < 0)
                return;

            Object vm = contentItemList.get(integer);

            if(vm instanceof GridHomeAssetViewModel) {
                GridHomeAssetViewModel asset_vm = (GridHomeAssetViewModel) vm;
                Asset asset = asset_vm.asset;
                if(asset == null)
                    return;

                PageViewClosedViewedItem item = new PageViewClosedViewedItem();
                item.aid = asset.id;
                item.cid = asset.getChannelId();

                item.pid = asset.getProviderId();

                if(asset_vm.analyticsPosition != null) {
                    item.pos = asset_vm.analyticsPosition.getPositionValue();
                }

                pageViewData.viewedItems.add(item);

            } else if(vm instanceof OnNowChannelViewModel) {
                OnNowChannelViewModel on_now_vm = (OnNowChannelViewModel) vm;
                Channel channel = on_now_vm.getChannel();
                if(channel == null)
                    return;

                PageViewClosedViewedItem item = new PageViewClosedViewedItem();

                // Channel items carry only the channel guid and position, no asset id.
                item.cid = channel.channelGuid.value;

                MinusOneAnalyticsPosition analyticsPosition = on_now_vm.getAnalyticsPosition();
                if(analyticsPosition != null) {
                    item.pos = analyticsPosition.getPositionValue();
                }

                pageViewData.viewedItems.add(item);
            } else if(vm instanceof FallbackAdViewModel) {
                PageViewClosedViewedItem item = new PageViewClosedViewedItem();
                item.ad = true;
                // An ad's position is built from its module index plus one; an ad module at index
                // 3 gives MinusOneAnalyticsPosition(4, 1, 1).
                Pair<Integer, Integer> pos = lastItemIdxToFeedPosition(integer);
                item.pos = new MinusOneAnalyticsPosition(pos.first + 1, 1, 1).getPositionValue();
                pageViewData.viewedItems.add(item);
            }
        }));

        Moshi moshi = new Moshi.Builder().build();

        // Moshi serializes the whole event, and the resulting JSON string is passed as the event's
        // only argument.
        String contDataJSONified = moshi.adapter(PageViewClosed.class).toJson(pageViewData);

        AnalyticsService
                .getInstance()
                .track(AnalyticsEvent.PageViewClosed, null, ArrayUtils.asList(new String[]{contDataJSONified}));

        // Cleared only after tracking, so the next beacon covers only positions viewed from here
        // on.
        mViewedPositions.clear();
    }

    /**
     * Empties every feed structure together so the parallel lists cannot disagree;
     * mFirstUpsellAssetIdx and mCurrentLoadContext are left as they are.
     */
    public void clearFeedState() {
        contentItemList.removeAll();
        mCurrentModules.clear();
        mAllModules.clear();
        mChannelToViewModelMapping.clear();
        mModuleViewModels.clear();
        mViewedPositions.clear();
    }

    private void loadFeedGenre(final Context context) {
        // Same change check and fallback as the kids path: rebuild only when the bundle changed or
        // no feed is shown, and keep the previous feed when a later load fails.
        mDisposables.add(ContentRepository.getInstance().loadGenreFeed(mDisposables).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(contentBundle -> {
                    boolean newLoadRefreshed = true;
                    if (mCurrentLoadContext != null) {
                        newLoadRefreshed = ContentRepository.hasChanged(mCurrentLoadContext, contentBundle, true);
                    }
                    mDelegate.onContentLoadSuccess(newLoadRefreshed);
                    if(newLoadRefreshed || !feedCurrentlyLoaded()) {
                        mCurrentLoadContext = contentBundle;
                        loadFeedGenreModules(context, contentBundle);
                    }
                }, exc -> {
                    Logger.error(exc);
                    if(mCurrentLoadContext == null) {
                        // Nothing loaded earlier to fall back on
                        mDelegate.onContentLoadError();
                        return;
                    }
                    mDelegate.onContentLoadSuccess(false);
                }));
    }

    /**
     * Turns a bundle into the ordered module list. It fills genre and category modules, drops
     * those not full and attaches channels to genre modules. It may then prepend a recommendations
     * module and interleave ad modules before numbering everything and posting the rebuild. With
     * no modules left it reports an error and leaves the current feed as it is.
     */
    private void loadFeedGenreModules(final Context context, ContentRepository.ContentBundle bundle) {
        // Genre modules that should be in the home feed
        List<GenreModule> genreModules = ContentRepository.getInstance().getGenreModules();

        // Add videos to their genre modules
        for(GenreModule module : genreModules) {
            Integer genreId = module.getGenreId();

            if(genreId != null) {

                // Modules whose genre has no videos in the bundle stay empty and are removed by
                // the fullness check below.
                ArrayList<Asset> videosForGenre = bundle.assetsByGenre.get(genreId);

                if(videosForGenre == null) {
                    continue;
                }

                module.addItems(videosForGenre);

                module.setGenreName(ContentRepository.getGenreName(context, genreId));
            } else {

                String categoryId = module.getCategoryId();

                if(categoryId == null) {
                    continue;
                }

                for(int i = 0; i < bundle.categoryResults.size(); i++) {
                    Pair<CategoryGenreMappingCategory, ChannelCategory> categoryResult = bundle.categoryResults.get(i);

                    Locale currentLocale = Locale.getDefault();

                    // categoryId must parse as a decimal integer, since Integer.valueOf throws
                    // NumberFormatException otherwise; every category result with a matching id
                    // adds its assets to this module.
                    if(Integer.valueOf(categoryId).equals(categoryResult.first.categoryId)) {

                        module.setGenreName(categoryResult.first.getTitle(currentLocale));

                        List<Channel> upsellChannels = bundle.upsellChannels;
                        // An asset counts as an upsell asset when its provider id maps to the guid
                        // of a channel in bundle.upsellChannels; this flag later sets
                        // mFirstUpsellAssetIdx.
                        categoryResult.second.results.forEach( asset -> {
                            String providerId = String.valueOf(asset.getProviderId());
                            String channelGuid = ChannelIdMapper.getInstance().getChannelIdForProviderId(providerId);
                            asset.setIsUpsellAsset(upsellChannels.stream().anyMatch((c) -> c.channelGuid.value.equals(channelGuid)));
                        });

                        module.addItems(categoryResult.second.results); // Category contents is named results

                        module.setIsFeaturedModule(true);
                        module.setShowLargeFirstAsset(true);
                    }
                }
            }
        }

        // Add channels to module

        // Remove all modules that are not full from genreModules
        Iterator<GenreModule> iter = genreModules.iterator();
        while(iter.hasNext()) {
            GenreModule gm = iter.next();
            // The large first asset is set on every module, including ones about to be removed,
            // before fullness is checked.
            gm.setShowLargeFirstAsset(true);

            if(!gm.isFull()) {
                iter.remove();
            }
        }
        List<MinusOneModule> result = new ArrayList<>();
        for(GenreModule module : genreModules) {

            Integer genreId = module.getGenreId();
            // Category modules get no channels
            if(genreId == null) {
                result.add(module);
                continue;
            }

            List<Channel> channels = bundle.channels;
            if((channels == null || channels.size() <= 0)) {
                // No channels, add module and ignore adding channels to it
                result.add(module);
                continue;
            }

            // Featured modules get the first channels, others the channels whose genre matches the module
            if(module.getIsFeaturedModule()) {
                // Featured modules take the first getMinimumItemCount() channels, or all if fewer.
                ArrayList<Channel> featuredChannels = new ArrayList<>(bundle.channels.subList(0, Math.min(module.getMinimumItemCount(), bundle.channels.size())));
                module.loadChannelAssets(featuredChannels);
            } else {
                ArrayList<Channel> genreChannels = new ArrayList<>();

                bundle.channels.forEach( channel -> {
                    Genre[] genres = channel.genre;

                    if(genres == null || genres.length == 0) {
                        return;
                    }

                    // Only a channel's first genre counts, and genreId is unboxed for the
                    // comparison, so values are compared, not references.
                    int channelGenreId = genres[0].genreId;

                    if(channelGenreId != genreId) {
                        return;
                    }

                    genreChannels.add(channel);
                });

                // Load module with channels that correspond to it only
                if(genreChannels.size() > 0) {
                    module.loadChannelAssets(genreChannels);
                }
            }
            // Added whether or not any channel matched, so a genre module can appear without
            // channel assets.
            result.add(module);
        }

        // The recommendations module is built only with the flag on and experiment bucket B, goes
        // to position 0 and, unlike the genre modules, is not dropped for being short of items.
        if(FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ELIXIR_RECOMMENDATIONS) && ElixirExperiment.getBucket() == ElixirExperiment.Bucket.B) {
            List<Asset> recommendations = bundle.recommendedAssets;

            if(recommendations != null && !recommendations.isEmpty()) {
                GenreModule recommendationModule = new GenreModule();
                String recommendationModuleTitle = context.getString(R.string.genre_recommended);
                recommendationModule.setGenreName(recommendationModuleTitle);

                // The list is copied but the assets are the same objects, so the upsell flag set
                // below also marks them in bundle.recommendedAssets.
                List<Asset> newRecommendations = new ArrayList<>(bundle.recommendedAssets);
                newRecommendations.forEach(asset -> {
                    String providerId = String.valueOf(asset.getProviderId());
                    String channelGuid = ChannelIdMapper.getInstance().getChannelIdForProviderId(providerId);

                    List<Channel> upsellChannels = bundle.upsellChannels;

                    asset.setIsUpsellAsset(upsellChannels.stream().anyMatch((channel) -> channel.channelGuid.value.equals(channelGuid)));
                });

                recommendationModule.addItems(newRecommendations);

                recommendationModule.setIsFeaturedModule(true);
                recommendationModule.setShowLargeFirstAsset(true);

                result.add(0, recommendationModule);

            }
        }

        if(result.size() == 0) {
            showFeedLoadingErrorDialog();
            return;
        }


        // One ad per two modules after the first, rounded down: 1 or 2 modules get none, 3 or 4
        // get one, 5 get two.
        int numAdsToAdd = Math.floorDiv(result.size() - 1, 2);

        boolean leaderBoardAd = FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.LEADER_BOARD_AD);

        if(leaderBoardAd) {
            // Accounts for the leader board ad
            numAdsToAdd++;
        }

        if(leaderBoardAd) {
            // Ads go at positions 0, 3, 6, ...
            for (int i = 0; i < numAdsToAdd; i++) {
                FallbackAdModule ad = null;

                // The leader board banner goes first; after it odd i gives a feed banner and even
                // i a large banner.
                if (i == 0) {
                    ad = new FallbackAdModule(FallbackAdModule.AdSize.LEADER_BOARD_BANNER);
                } else {
                    if (i % 2 == 1) {
                        ad = new FallbackAdModule(FallbackAdModule.AdSize.FEED_BANNER);
                    } else {
                        ad = new FallbackAdModule(FallbackAdModule.AdSize.FEED_LARGE_BANNER);
                    }
                }

                // Inserting at 3i in increasing order never shifts earlier ads, so
                // setRecyclerViewPosition gets the ad's final index; with 5 modules the result is
                // A M0 M1 A M2 M3 A M4, ads at 0, 3 and 6.
                int adPosition = (i * 2) + i;
                ad.setRecyclerViewPosition(adPosition);
                result.add(adPosition, ad);
            }
        } else {
            // Ads go at positions 2, 5, 8, ...
            for (int i = 0; i < numAdsToAdd; i++) {
                FallbackAdModule ad = null;

                // Without the leader board, sizes alternate starting with a feed banner.
                if (i % 2 == 0) {
                    ad = new FallbackAdModule(FallbackAdModule.AdSize.FEED_BANNER);
                } else {
                    ad = new FallbackAdModule(FallbackAdModule.AdSize.FEED_LARGE_BANNER);
                }

                // Ads land at 3i + 2, each after two modules; with 5 modules the result is M0 M1 A
                // M2 M3 A M4, ads at 2 and 5.
                int adPosition = ((i + 1) * 2) + i;
                ad.setRecyclerViewPosition(adPosition);
                result.add(adPosition, ad);
            }
        }

        // Feed positions are renumbered after ads are inserted, so ads get positions too and each
        // module's position equals its index in result.
        for(int i = 0; i < result.size(); i++) {
            MinusOneModule module = result.get(i);
            module.setFeedPosition(i);
            if(i == 0)
                module.setIsFirstModule(true);
            if(i == result.size() - 1)
                module.setIsLastModule(true);
        }

        // Only the genre path also tells the delegate once the new view models are in place.
        BackgroundRunner.post(() -> {
            clearFeedState();
            mCurrentModules.addAll(result);
            for(MinusOneModule m : result) {
                addModuleToRecyclerView(m);
            }
            mDelegate.onViewModelsAdded();
        });

        mDelegate.onContentLoadSuccess(true);
    }

    /**
     * Adds one module's view models to the feed; modules must arrive in feed-position order after
     * a clear, because a position at or past the end is appended as a new part of contentItemList,
     * while a position already present adds to that part's list.
     */
    private void addModuleToRecyclerView(MinusOneModule module) {
        final String name = module.getClass().getCanonicalName();
        Logger.debug("Adding module %s to recycler view", name);

        int moduleDestination = module.getFeedPosition();

        // Get the view models from the module
        List<BaseViewModel> viewModels = module.generateViewModels();

        if(module instanceof GenreModule) {
            // Only genre modules carry channel view models
            GenreModule genreModule = (GenreModule) module;

            // Records contentItemList.size() before this module's items are inserted, which is the
            // adapter position where the module begins, not the upsell asset's own offset.
            if(mFirstUpsellAssetIdx == null && viewModels != null) {
                for(int i = 0; i < viewModels.size(); i++) {
                    BaseViewModel vm = viewModels.get(i);

                    if(vm instanceof GridHomeAssetViewModel) {
                        GridHomeAssetViewModel assetVm = (GridHomeAssetViewModel) vm;

                        if(assetVm.asset.isUpsellAsset()) {
                            mFirstUpsellAssetIdx = contentItemList.size();
                            break;
                        }
                    }
                }
            }

            List<OnNowChannelViewModel> channelViewModels = genreModule.getChannelViewModels();

            // Load the mapping of channels to their view model who are waiting for a broadcast asset
            // channel guid -> list of view models who want a broadcast asset loaded into them
            for(OnNowChannelViewModel vm : channelViewModels) {
                String channelGuid = vm.getChannelId();
                // A channel shown by several modules collects several view models under one guid,
                // and all of them receive broadcast updates.
                ArrayList<OnNowChannelViewModel> viewModelsForChannel = mChannelToViewModelMapping.get(channelGuid);

                if(viewModelsForChannel == null) {
                    viewModelsForChannel = new ArrayList<>();
                }

                viewModelsForChannel.add(vm);
                mChannelToViewModelMapping.put(channelGuid, viewModelsForChannel);
            }
        }

        if(mModuleViewModels.size() > moduleDestination) {
            ObservableArrayList<Object> moduleVmList = mModuleViewModels.get(moduleDestination);
            // The list is already part of contentItemList, so adding to it updates the adapter
            // without another insertList.
            moduleVmList.addAll(viewModels);
        } else { // New module position
            ObservableArrayList<Object> moduleViewModels = new ObservableArrayList<>();
            moduleViewModels.addAll(viewModels);
            mModuleViewModels.add(moduleViewModels);
            contentItemList.insertList(moduleViewModels);
        }
    }

    // Updates the channel view models with their live broadcast info
    private void loadBroadcastInfo(List<Asset> assets) {
        // Each asset is cast to VideoAsset, so the schedule stream must deliver only VideoAsset
        // instances or the cast throws ClassCastException.
        Iterator<Asset> iter = assets.iterator();

        while(iter.hasNext()) {
            Asset a = iter.next();

            VideoAsset va = (VideoAsset) a;

            // Only live broadcasts update view models, and channels with no view model in the feed
            // are skipped.
            if(!OnNowViewModel.isLiveBroadcastAsset(va))
                continue;

            {
                String channelId = a.getChannelId();

                ArrayList<OnNowChannelViewModel> viewModels = mChannelToViewModelMapping.get(channelId);

                if(viewModels == null) {
                    continue;
                }

                // The title is always replaced, while the end time is updated only when the asset
                // has timestamps.
                for (OnNowChannelViewModel vm : viewModels) {
                    vm.setTitle(a.getTitle());

                    BroadcastTimestamp timestamps = va.timestamps;

                    if (timestamps != null) {
                        vm.setTimeRemainingEnd(timestamps.end);
                    }
                }
            }
        }
    }

}
