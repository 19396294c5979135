/*
 * Drives the video detail screen, a grid that starts with a header for the current video, then an
 * optional banner ad, then similar and trending sections that are filled in later. The host calls
 * bind to inflate the layout, set a one- or two-column grid and create the player view model. That
 * model's callbacks come back here and refresh the header through setVideoData.
 * loadSecondaryContent zips one similar request and one trending request into a single result on
 * the main thread, and the result is split into the two observable sublists that contentItemList
 * merges.
 */
package com.torreren.minus1.ui.video;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torreren.minus1.R;
import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.ads.FallbackAdModule;
import com.torreren.minus1.ui.ads.FallbackAdViewModel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.content.BaseAssetViewModel;
import com.torreren.minus1.ui.content.SectionHeaderViewModel;
import com.torreren.minus1.ui.content.TrendingHorizontalViewModel;
import com.torreren.minus1.ui.content.TrendingViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.ArrayList;
import java.util.List;

import databinding.FragmentVideoContentBinding;

import u2.AssetRepository;
import core.AppComponent;

import v2.Navigator;
import common.RequestDefaults;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import logging.Logger;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class VideoContentViewModel extends BaseViewModel implements AssetViewModelDelegate, VideoPlayerViewModelDelegate, VideoHeaderViewModelDelegate {

    private String mVideoId;
    private Integer mProviderId;
    private String mProviderName;
    private String[] mChannelGenres;
    private VideoAsset mAsset = null;

    /**
     * Set after the first result, even an empty one, so the similar request is not made again.
     * mSimilarCount numbers each similar cell for its analytics position.
     */
    private boolean mSimilarLoaded = false;
    protected int mSimilarCount = 0;

    /**
     * Same scheme for trending: the flag stops repeat requests, and the count numbers each
     * trending asset.
     */
    private boolean mTrendingLoaded = false;
    protected int mTrendingCount = 0;

    private VideoContentViewModelDelegate mDelegate;
    private VideoContentVideoPlayerViewModel mVideoPlayerViewModel;
    /**
     * On tablets the whole trending section is this single horizontal item, which is appended to
     * contentItemList once and given every trending asset.
     */
    private TrendingHorizontalViewModel trendingViewModel = new TrendingHorizontalViewModel();
    //
    // VideoContentViewModel data model
    //
    public MergeObservableList<Object> contentItemList = new MergeObservableList<>();
    /**
     * Chooses a cell layout by item class. TrendingViewModel and TrendingHorizontalViewModel share
     * a variable id but use different layouts.
     */
    public OnItemBindClass<Object> contentItemBinding =
            new OnItemBindClass<>()
            .map(VideoHeaderViewModel.class, 27, R.layout.grid_cell_video_header)
            .map(SectionHeaderViewModel.class, 21, R.layout.grid_cell_content_section_header)
            .map(BaseAssetViewModel.class, 3, R.layout.grid_cell_asset_wide)
            .map(TrendingViewModel.class, 24, R.layout.grid_cell_trending_wide)
            .map(TrendingHorizontalViewModel.class, 24, R.layout.grid_cell_trending_horizontal)
            .map(FallbackAdViewModel.class, 28, R.layout.module_ad_fallback);

    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
         @Override
        public int getSpanSize(int position) {
            // Tablets get a two-column grid, so every row except asset cells spans both columns.
            // On phones every row takes the single column.
            int defaultSpanSize = MinusOneApplication.getInstance().isTablet() ? 2 : 1;
            // The position indexes the merged list, so the lookup stays right as the sublists
            // grow.
            Object obj = contentItemList.get(position);

            // Asset cells take a single column on tablets
            if (obj instanceof BaseAssetViewModel && MinusOneApplication.getInstance().isTablet()) {
                return 1;
            }
            return defaultSpanSize;
        }
    };
    private VideoHeaderViewModel mVideoHeaderViewModel = new VideoHeaderViewModel();

    /**
     * The ad is created only when the constructor's flag check passes, so it can stay null.
     */
    private FallbackAdViewModel mAdViewModel;
    /**
     * Both sublists are merged in this order in the constructor, so similar rows always sit above
     * trending rows.
     */
    private ObservableArrayList<Object> similarAssets;
    private ObservableArrayList<Object> trendingAssets;

    public VideoContentViewModel() {
        super();
        mVideoHeaderViewModel.setDelegate(this);
        // Inserted first, so the header is always position 0 of the grid.
        this.contentItemList.insertItem(mVideoHeaderViewModel);

        // The ad row appears only when the banner flag is on and restricted mode is off. It is
        // placed right after the header and starts loading at once.
        if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.VIDEO_BANNER_AD) && !AppComponent.getInstance().isRestrictedMode()) {

            mAdViewModel = new FallbackAdViewModel();
            mAdViewModel.loadAd(FallbackAdModule.AdSize.VIDEO_BANNER);
            this.contentItemList.insertItem(mAdViewModel);
        }

        // Both sublists are inserted while still empty, and later adds to them show up in place
        // inside the merged list.
        similarAssets = new ObservableArrayList<>();
        this.contentItemList.insertList(similarAssets);
        trendingAssets = new ObservableArrayList<>();
        this.contentItemList.insertList(trendingAssets);
    }

    /**
     * getVideoPlayerViewModel returns null until this runs. spanCount must agree with
     * mSpanSizeLookup, and both derive from isTablet.
     */
    public FragmentVideoContentBinding bind(Context context, LayoutInflater inflater, ViewGroup container) {
        FragmentVideoContentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_content, container, false);
        binding.setViewModel(this);
        final int spanCount = MinusOneApplication.getInstance().isTablet() ? 2 : 1;
        GridLayoutManager manager = new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(mSpanSizeLookup);
        binding.recyclerView.setLayoutManager(manager);
        // Each bind makes a new player view model, tied to this binding's playerView.
        mVideoPlayerViewModel = new VideoContentVideoPlayerViewModel(context, binding.playerView);
        mVideoPlayerViewModel.setDelegate(this);
        return binding;
    }

    //
    // Public
    //
    public VideoContentVideoPlayerViewModel getVideoPlayerViewModel() {
        return mVideoPlayerViewModel;
    }

    @Override
    public Context getContext() {
        // setDelegate must come first, because mDelegate is dereferenced here and in loadSimilar
        // and loadTrending without a null check.
        return mDelegate.getContext();
    }

    void setDelegate(VideoContentViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Keeps the full asset so the header can build watchlist items from it, then copies id,
     * provider and title into the header.
     */
    void setVideoData(VideoAsset asset) {
        mAsset = asset;
        if (mVideoHeaderViewModel != null) {
            mVideoHeaderViewModel.setVideoAsset(asset);
        }
        setVideoData(asset.id, asset.getProviderId(), asset.getProviderName(), asset.getTitle());
    }

    void setVideoData(String id, Integer provider, String providerName, String title) {
        mVideoId = id;
        mProviderId = provider;
        mProviderName = providerName;
        if (mVideoHeaderViewModel != null) {
            mVideoHeaderViewModel.setId(id);
            mVideoHeaderViewModel.setTitle(title);
            mVideoHeaderViewModel.setProvider(provider);
            mVideoHeaderViewModel.setProviderName(providerName);
        }
    }

    /**
     * Clears the player's delegate before dropping the reference, so later player callbacks no
     * longer reach this object.
     */
    void unlinkVideoPlayerViewModel() {
        if (mVideoPlayerViewModel != null) {
            mVideoPlayerViewModel.setDelegate(null);
        }
        mVideoPlayerViewModel = null;
    }

    /**
     * Always builds exactly two requests, similar then trending, because
     * loadSecondaryContentInternal reads them by index. A section that needs no request gets an
     * empty-list placeholder so zip still emits. For example, after both sections have loaded, a
     * second call sends two placeholders and adds nothing.
     */
    void loadSecondaryContent() {
        List<Observable<List<Asset>>> requestList = new ArrayList<>();

        // If we don't yet have similar assets, then request them
        if (mProviderId != null && mProviderId != 0 && !mSimilarLoaded) {
            // Similar assets need a known, non-zero provider id.
            requestList.add(AssetRepository.getInstance().getSimilarAssets(mVideoId, mProviderId, RequestDefaults.SIMILAR_COUNT, isWithStartAndEnd()));
        } else {
            requestList.add(Observable.just(new ArrayList<>()));
        }

        // If we don't yet have trending assets, then request them
        if (!mTrendingLoaded && !AppComponent.getInstance().isRestrictedMode()) {
            String trendingNext = AppComponent.getInstance().getTrendingNextUrl();
            // The same stored next URL is later handed to every trending model in loadTrending.
            requestList.add(AssetRepository.getInstance().getTrendingAssets(trendingNext, RequestDefaults.TRENDING_COUNT.intValue(), mVideoId));
        } else {
            requestList.add(Observable.just(new ArrayList<>()));
        }

        loadSecondaryContentInternal(requestList);
    }

    //
    // AssetViewModelDelegate
    //

    @Override
    public void onAssetClick(Asset asset, View v, MinusOneAnalyticsPosition position, String type) {
        // Opens the clicked asset in another copy of this screen, with the asset's bundle as
        // arguments.
        Navigator.navigate(v, R.id.videoContentFragment, R.id.action_to_videoContentFragment, MinusOneModule.getAssetBundle(asset), null);
    }

    @Override
    public void onOverflowClick(Asset asset, View v) {

    }

    //
    // VideoPlayerViewModelDelegate
    //
    @Override
    public void onVideoAssetReload(VideoAsset asset) {
        // A null reload keeps the current video data.
        if (asset == null) {
            return;
        }
        setVideoData(asset);
    }

    @Override
    public void onVideoAssetLoaded(VideoAsset asset, long startPositionSeconds) {
        // Updates the header before telling the delegate. From here the playback id argument is
        // always null.
        setVideoData(asset);
        if (mDelegate != null) {
            mDelegate.onVideoAssetLoaded(asset, startPositionSeconds, null);
        }
    }

    /**
     * Needs the delegate's context to be an Activity, then navigates up from the nav controller
     * found through the player view id.
     */
    @Override
    public void onVideoPlayerClose() {
        (Navigation.findNavController((Activity)this.getContext(), R.id.player_view)).navigateUp();
    }

    //
    // VideoHeaderViewModelDelegate
    //

    @Override
    public void onWatchlistItemAdded(WatchListItem item) {
        // Watchlist changes from the header are forwarded only while a delegate is set, and are
        // dropped otherwise.
        if (mDelegate != null) {
            mDelegate.onWatchlistItemAdded(item);
        }
    }

    @Override
    public void onWatchlistItemRemoved(WatchListItem item) {
        if (mDelegate != null) {
            mDelegate.onWatchlistItemRemoved(item);
        }
    }

    //
    // Internal
    //

    private void loadSecondaryContentInternal(List<Observable<List<Asset>>> requestList) {
        SecondaryContentLoadContext context = new SecondaryContentLoadContext();
        // zip emits once, after each request has emitted. args[0] and args[1] follow the order of
        // requestList. An error from either request goes to Logger.error, and neither section is
        // filled.
        mDisposables.add(Observable.zip(requestList, args -> {
            List<Asset> similarResult = (List<Asset>)args[0];
            List<Asset> trendingResult = (List<Asset>)args[1];
            context.similarAssets = similarResult;
            context.trendingAssets = trendingResult;
            return context;
        })
                // Subscribe on a background thread
                .subscribeOn(Schedulers.io())
                // View the result on the main thread
                .observeOn(AndroidSchedulers.mainThread())
                // Subscribe to streams
                .subscribe((final SecondaryContentLoadContext loadContext) -> {
                    // Each call adds only to its own sublist, so on-screen order comes from the
                    // constructor, not from this call order.
                    loadSimilar(loadContext.similarAssets);
                    loadTrending(loadContext.trendingAssets);
                }, Logger::error));
    }

    /**
     * Adds a "More from" header naming the provider only on the first non-empty result, then one
     * asset cell per asset. The loaded flag is set even for a null or empty list.
     */
    private void loadSimilar(List<Asset> assets) {
        boolean hasAssetSimilar = assets != null && assets.size() > 0;
        if (!mSimilarLoaded && hasAssetSimilar) {
            // Add the "More from..." header
            SectionHeaderViewModel similar = new SectionHeaderViewModel();
            String returnsFormat = mDelegate.getContext().getString(R.string.video_more_from);
            String formattedText = String.format(returnsFormat, mProviderName);
            similar.title.set(formattedText);
            similar.setTitleStyle(R.style.Tacoma_Content_Header_Dark);
            similar.setTopRuleColor(R.color.section_rule_dark);
            similar.setBottomRuleColor(R.color.video_header_bottom_hr);
            similarAssets.add(similar);
        }
        mSimilarLoaded = true;
        if (assets == null) {
            return;
        }

        for (Asset asset : assets) {
            // The count is raised before the position is computed, so the first asset is counted
            // as 1.
            ++mSimilarCount;
            MinusOneAnalyticsPosition analyticsPosition = getSimilarAnalyticsPosition();
            BaseAssetViewModel model = new BaseAssetViewModel();
            model.loadData(asset, analyticsPosition);
            model.setDelegate(this);
            similarAssets.add(model);
        }
    }

    /**
     * Same scheme as loadSimilar, but tablets feed every asset into one horizontal item while
     * phones get one trending cell per asset.
     */
    private void loadTrending(List<Asset> assets) {
        boolean hasAssetsTrending = assets != null && assets.size() > 0;
        if (!mTrendingLoaded && hasAssetsTrending) {
            // Add the "Trending" header
            SectionHeaderViewModel trending = new SectionHeaderViewModel();
            String trendingTitle = mDelegate.getContext().getString(R.string.video_trending);
            trending.title.set(trendingTitle);
            trending.setTitleStyle(R.style.Tacoma_Content_Header_Dark);
            trending.setTopRuleColor(R.color.section_rule_dark);
            trending.setBottomRuleColor(R.color.video_header_bottom_hr);
            trendingAssets.add(trending);
        }
        mTrendingLoaded = true;

        // Read after the request finishes, and passed to each trending model.
        String nextUrlTrending = AppComponent.getInstance().getTrendingNextUrl();

        if (assets == null) {
            return;
        }

        //Check Tablet
        if (MinusOneApplication.getInstance().isTablet() == true) {

            //call Horizontal trending
            if (hasAssetsTrending && !this.contentItemList.contains(trendingViewModel)) {
                this.contentItemList.insertItem(trendingViewModel);
            }

            for (Asset asset : assets) {
                ++mTrendingCount;
                // Tablet positions run along one row. For example, the third asset is module 2,
                // row 1, column 3.
                MinusOneAnalyticsPosition analyticsPosition = getTrendingTabletAnalyticsPosition();
                trendingViewModel.loadData(asset, analyticsPosition, nextUrlTrending);
            }
        } else {
            //call Trending
            for (Asset asset : assets) {
                ++mTrendingCount;
                // Phone positions run down one column. For example, the third asset is module 2,
                // row 3, column 1.
                MinusOneAnalyticsPosition analyticsPosition = getTrendingAnalyticsPosition();
                TrendingViewModel model = new TrendingViewModel();
                model.loadData(asset, TrendingViewModel.TrendingType.VIDEO, analyticsPosition, nextUrlTrending);
                model.setDelegate(this);
                trendingAssets.add(model);
            }
        }
    }

    /**
     * Returns true when any non-null genre in mChannelGenres contains "news" after lowercasing,
     * and false when the array is null. The result is sent with the similar request.
     */
    private boolean isWithStartAndEnd() {

        boolean isNewsChannel = false;
        if (mChannelGenres != null) {
            for (String genre : mChannelGenres) {
                if (genre != null && genre.toLowerCase().contains("news")) {
                    isNewsChannel = true;
                    break;
                }
            }
        }
        return isNewsChannel;
    }

    /**
     * Maps the similar items onto a two-column grid of 1-based rows and columns. With
     * mSimilarCount 1 the position is (1, 1, 1). With mSimilarCount 4, index 3 gives row = 3/2 + 1
     * = 2 and column = 3 % 2 + 1 = 2.
     */
    protected MinusOneAnalyticsPosition getSimilarAnalyticsPosition() {
        int moduleIndex = 1;
        int modulePlacement = 0;
        int indexCount = mSimilarCount - 1;
        int row = (Math.floorDiv(indexCount, 2) + 1) + modulePlacement;
        int column = (indexCount % 2) + 1;
        return new MinusOneAnalyticsPosition(moduleIndex, row, column);
    }

    protected MinusOneAnalyticsPosition getTrendingAnalyticsPosition() {
        int moduleIndex = 2;
        int modulePlacement = 0;
        // The -1 and +1 cancel and modulePlacement is 0, so the row equals mTrendingCount.
        int rowIndex = (mTrendingCount - 1) + 1 + modulePlacement;
        return new MinusOneAnalyticsPosition(moduleIndex, rowIndex, 1);
    }

    protected MinusOneAnalyticsPosition getTrendingTabletAnalyticsPosition() {
        int moduleIndex = 2;
        int modulePlacement = 0;
        int columnIndex = (mTrendingCount - 1) + 1 + modulePlacement;
        return new MinusOneAnalyticsPosition(moduleIndex, 1, columnIndex);
    }

    /**
     * Carries both zip results from the background thread to the main thread in one object.
     */
    private static class SecondaryContentLoadContext {
        List<Asset> similarAssets;
        List<Asset> trendingAssets;
    }
}
