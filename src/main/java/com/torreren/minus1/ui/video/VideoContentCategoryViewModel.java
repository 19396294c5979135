/*
 * Drives the category list shown under the video player. It inflates the fragment with its header
 * and tab strip, loads a channel's categories, and flattens them into one list of header rows,
 * asset rows and at most one banner ad row. A parallel list records which tab each row belongs to,
 * so clicking a tab scrolls the list and scrolling the list moves the selected tab. The assets
 * after the current video go to the player as its next playable items. When the player loads
 * another video, the rows' playback status, the header text and the scroll position are refreshed.
 * bind must run before loadCategoryContent, and setDelegate must run before anything that calls
 * getContext.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.torreren.minus1.R;
import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.ChannelCategory;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.ads.FallbackAdModule;
import com.torreren.minus1.ui.ads.FallbackAdViewModel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.content.BaseAssetViewModel;
import com.torreren.minus1.ui.home.GridHomeGenreHeaderViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.FeatureFlags.FeatureFlag;

import java.util.ArrayList;
import java.util.List;

import databinding.GridCellVideoHeaderBinding;
import databinding.RowVideoCategoryTabsBinding;
import databinding.FragmentVideoContentCategoryBinding;

import core.AppComponent;
import u2.AssetRepository;

import common.AnalyticsEventBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;
import v2.Navigator;

public class VideoContentCategoryViewModel extends BaseViewModel implements AssetViewModelDelegate, VideoContentCategoryTabsViewModelDelegate, VideoPlayerViewModelDelegate, VideoHeaderViewModelDelegate {

    /**
     * Rows backing the bound recycler view, in display order; they are filled in the load
     * subscriber, which runs on the main thread.
     */
    public ObservableArrayList<Object> categoryContentItemList = new ObservableArrayList<>();
    /**
     * Chooses each row's layout by the row object's class: category header, wide asset cell or ad
     * module.
     */
    public OnItemBindClass<Object> categoryContentItemBinding = new OnItemBindClass<Object>()
            .map(GridHomeGenreHeaderViewModel.class, 5, R.layout.grid_home_genre_header)
            .map(BaseAssetViewModel.class, 3, R.layout.grid_cell_asset_wide)
            .map(FallbackAdViewModel.class, 28, R.layout.module_ad_fallback);

    private VideoHeaderViewModel mVideoHeaderViewModel = new VideoHeaderViewModel();
    private VideoContentCategoryTabsViewModel mCategoryTabsViewModel = new VideoContentCategoryTabsViewModel();
    private VideoContentViewModelDelegate mDelegate;
    /**
     * Stays null unless bind found the banner ad enabled; a null value keeps the ad row out of the
     * list.
     */
    private FallbackAdViewModel mAdViewModel;
    private PlayerView mPlayerView;

    private VideoContentVideoPlayerViewModel mVideoPlayerViewModel;
    private FragmentVideoContentCategoryBinding mVideoContentCategoryBinding;
    private LinearLayoutManager mCategoryLayoutManager;

    private String mVideoId;
    private String mChannelId;
    private String mSeriesTitle;

    /**
     * When true, list scrolling does not move the selected tab.
     */
    private boolean mIgnoreCategoryScrollEvents = false;
    /**
     * Tab last pushed to the tab strip from scrolling, so the strip is told only when the tab
     * actually changes.
     */
    private int mCurrentlySelectedTab = 0;

    /**
     * Parallel to categoryContentItemList: entry i holds the tab index of row i. Example with the
     * ad on, category A of three assets and B of two: rows header A, a1, a2, ad, a3, header B, b1,
     * b2 give [0,0,0,0,0,1,1,1].
     */
    private ArrayList<Integer> mCategoryViewModelToTabMapping = new ArrayList<>();
    /**
     * Assets after the current video in list order, including those in later categories; handed to
     * the player as its next playable items.
     */
    private ArrayList<VideoAsset> mCategoryAssets = new ArrayList<>();
    /**
     * Every asset row model in display order, used to recompute playback status when the player
     * moves to another video.
     */
    private ArrayList<BaseAssetViewModel> mCategoryAssetViewModels = new ArrayList<>();

    /**
     * Stores the ids, inflates the fragment layout and binds the header and tab strip into their
     * containers. It must run before loadCategoryContent, which compares results against mVideoId,
     * and before any scroll callback, which reads mCategoryLayoutManager.
     */
    public FragmentVideoContentCategoryBinding bind(Context context, LayoutInflater inflater, ViewGroup viewGroup, String videoId, String channelId) {
        mVideoId = videoId;
        mChannelId = channelId;
        mVideoContentCategoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_content_category, viewGroup, false);
        mVideoContentCategoryBinding.setViewModel(this);
        mVideoHeaderViewModel.isExclusive.set(true);
        mVideoHeaderViewModel.setDelegate(this);

        mPlayerView = mVideoContentCategoryBinding.playerView;
        // The player model drives the PlayerView from the inflated layout and reports back through
        // this class's player delegate methods.
        mVideoPlayerViewModel = new VideoContentVideoPlayerViewModel(context, mPlayerView);
        mVideoPlayerViewModel.setDelegate(this);

        // Passing true attaches the header view straight into its placeholder container.
        GridCellVideoHeaderBinding videoHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.grid_cell_video_header, (ViewGroup) mVideoContentCategoryBinding.contentContainer.findViewById(R.id.cl_video_header), true);
        videoHeaderBinding.setViewModel(mVideoHeaderViewModel);

        RowVideoCategoryTabsBinding categoryTabsBinding = DataBindingUtil.inflate(inflater, R.layout.row_video_category_tabs, (ViewGroup) mVideoContentCategoryBinding.contentContainer.findViewById(R.id.tb_categories), true);
        mCategoryTabsViewModel.setTabLayout(categoryTabsBinding.tabLayout);
        categoryTabsBinding.setViewModel(mCategoryTabsViewModel);

        // The cast assumes the layout gives the recycler view a LinearLayoutManager, whose
        // position lookups the scroll helpers rely on.
        mCategoryLayoutManager = (LinearLayoutManager)mVideoContentCategoryBinding.categoryRecyclerView.getLayoutManager();
        mVideoContentCategoryBinding.categoryRecyclerView.addOnScrollListener(mCategoryContentOnScrollListener);

        // The ad is requested before any rows exist, so it is ready to be inserted when the
        // categories arrive.
        if (FeatureFlags.isEnabled(FeatureFlag.VIDEO_BANNER_AD) && !AppComponent.getInstance().isRestrictedMode()) {
            mAdViewModel = new FallbackAdViewModel();
            mAdViewModel.loadAd(FallbackAdModule.AdSize.VIDEO_BANNER);
        }

        return mVideoContentCategoryBinding;
    }

    @Override
    public Context getContext() {
        // Requires setDelegate to have run first; with a null delegate this throws.
        return mDelegate.getContext();
    }

    public VideoContentVideoPlayerViewModel getVideoPlayerViewModel() {
        return mVideoPlayerViewModel;
    }

    /**
     * Requests the channel's categories on an IO thread and builds the rows on the main thread.
     * Each row and its tab mapping entry are appended together. The mapping uses add(index, value)
     * with the row's own position as the index, which appends while both lists have the same
     * length. A failed request is only logged.
     */
    public void loadCategoryContent() {
        mDisposables.add(
                AssetRepository.getInstance()
                        .getChannelCategories(mChannelId, 40)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(listingResponse -> {

                            ArrayList<String> categoryNameList = new ArrayList<>();
                            Integer scrollPosition = null;
                            String nextAssetId = null;
                            boolean adAdded = false;
                            mCategoryAssets.clear();

                            // tabIndex advances with categoryIndex, so every category, even one
                            // with no results, gets its own tab and header row.
                            for (int categoryIndex = 0, tabIndex = 0; categoryIndex < listingResponse.categories.size(); categoryIndex++, tabIndex++) {
                                ChannelCategory category = listingResponse.categories.get(categoryIndex);
                                categoryNameList.add(category.title);

                                GridHomeGenreHeaderViewModel model = new GridHomeGenreHeaderViewModel();
                                model.genreName.set(category.title);
                                categoryContentItemList.add(model);
                                // The header row opens its tab's range, so getFirstCategoryTabItem
                                // lands on it when the tab is clicked.
                                mCategoryViewModelToTabMapping.add(categoryContentItemList.size() - 1, tabIndex);

                                for (int resultIndex = 0; resultIndex < category.results.size(); resultIndex++) {
                                    Asset asset = category.results.get(resultIndex);
                                    // Each asset is marked as upsell and given its category title
                                    // as series title before its row model loads it.
                                    asset.setIsUpsellAsset(true);
                                    asset.setSeriesTitle(category.title);

                                    // Only assets listed after the current video remain as next playable assets
                                    mCategoryAssets.add((VideoAsset) asset);
                                    // A match drops everything collected so far, including the
                                    // current video. If the video never appears, the list keeps
                                    // every asset.
                                    if (asset.id.equals(mVideoId)) {
                                        mCategoryAssets.clear();
                                        // The current video's row is appended below, so the list
                                        // size at this point is its future index.
                                        scrollPosition = categoryContentItemList.size();
                                    }

                                    // Category and result positions are one-based: the second
                                    // asset of the first category gets (1, 2, 1).
                                    MinusOneAnalyticsPosition analyticsPosition = new MinusOneAnalyticsPosition(categoryIndex + 1, resultIndex + 1, 1);
                                    BaseAssetViewModel assetViewModel = new BaseAssetViewModel();
                                    assetViewModel.loadData(asset, analyticsPosition);
                                    assetViewModel.setDelegate(this);

                                    // nextAssetId is set only at the current video, and only if
                                    // its category has a later result. Once set, it is passed to
                                    // every following row as well.
                                    if (mVideoId.equals(asset.id) && resultIndex + 1 < category.results.size()) {
                                        nextAssetId = category.results.get(resultIndex + 1).id;
                                    }

                                    // Each row compares itself against the current and next ids to
                                    // show its playback state.
                                    assetViewModel.updatePlaybackStatus(mVideoId, nextAssetId);
                                    mCategoryAssetViewModels.add(assetViewModel);

                                    categoryContentItemList.add(assetViewModel);
                                    mCategoryViewModelToTabMapping.add(categoryContentItemList.size() - 1, tabIndex);

                                    // The banner ad is placed once, after the second asset of a category
                                    if (resultIndex == 1 && !adAdded && mAdViewModel != null) {
                                        categoryContentItemList.add(mAdViewModel);
                                        // The ad row is mapped to the current tab, so it counts as
                                        // part of its category when scrolling.
                                        mCategoryViewModelToTabMapping.add(categoryContentItemList.size() - 1, tabIndex);
                                        adAdded = true;
                                    }
                                }
                            }

                            // Publishes the tab names and the next-playable assets. A scroll is
                            // queued only when the current video was found among the results.
                            onCategoriesLoaded(categoryNameList, mCategoryAssets);

                            if (scrollPosition != null) {
                                scrollToPosition(scrollPosition);
                            }
                        }, Logger::error)
        );
    }

    @Override
    public void onAssetClick(Asset viewModel, View view, MinusOneAnalyticsPosition analyticsPosition, String ctaCopy) {
        // Opens the clicked asset as a new video content destination; the analytics position and
        // the CTA text are not passed on.
        Navigator.navigate(view, R.id.videoContentFragment, R.id.action_to_videoContentFragment, MinusOneModule.getAssetBundle(viewModel), null);
    }

    @Override
    public void onOverflowClick(Asset viewModel, View view) {
    }

    @Override
    public void onTabSelected(int tabIndex) {
        // Clicking a tab jumps the list so that the tab's first row, its header, sits at the top.
        // A tab with no mapped rows does nothing.
        Integer position = getFirstCategoryTabItem(tabIndex);
        if (position != null && mCategoryLayoutManager != null) {
            mCategoryLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onVideoAssetLoaded(VideoAsset videoAsset, long position) {
        // The header text is refreshed first, whatever the state of the list.
        setVideoData(videoAsset);

        Integer scrollPosition = null;
        // With no next assets, the rows are left untouched, scrollPosition stays null and the
        // delegate receives null.
        if (!mCategoryAssets.isEmpty()) {
            String nextAssetId = null;
            // Rows before the loaded video get a null next id. Once the loaded video is found, the
            // row after it in display order, possibly in the next category, becomes the next id
            // for that row and every later row.
            for (int i = 0; i < mCategoryAssetViewModels.size(); i++) {
                BaseAssetViewModel assetVM = mCategoryAssetViewModels.get(i);
                if (videoAsset.id.equals(assetVM.getAssetId()) && i + 1 < mCategoryAssetViewModels.size()) {
                    nextAssetId = mCategoryAssetViewModels.get(i + 1).getAssetId();
                }

                assetVM.updatePlaybackStatus(videoAsset.id, nextAssetId);
            }

            // The last row whose id matches the loaded video wins, since the loop keeps going
            // after a match.
            for (int i = 0; i < categoryContentItemList.size(); i++) {
                Object item = categoryContentItemList.get(i);
                if (item instanceof BaseAssetViewModel) {
                    BaseAssetViewModel assetVM = (BaseAssetViewModel) item;
                    if (videoAsset.id.equals(assetVM.getAssetId())) {
                        scrollPosition = i;
                    }
                }
            }
        }

        if (mCategoryLayoutManager != null && scrollPosition != null) {
            mCategoryLayoutManager.scrollToPositionWithOffset(scrollPosition, 0);
        }

        if (mDelegate != null) {
            // The delegate receives the playback position and the row index, which may be null.
            mDelegate.onVideoAssetLoaded(videoAsset, position, scrollPosition);
        }
    }

    @Override
    public void onVideoAssetReload(VideoAsset videoAsset) {
        // A reload only refreshes the header data; the rows and scroll position stay as they are.
        setVideoData(videoAsset);
    }

    @Override
    public void onVideoPlayerClose() {
        // Assumes the delegate's context is an Activity; navigating up leaves this video screen.
        Activity activity = (Activity) getContext();
        Navigation.findNavController(activity, R.id.player_view).navigateUp();
    }

    @Override
    public void onWatchlistItemAdded(WatchListItem watchListItem) {
        if (mDelegate != null) {
            mDelegate.onWatchlistItemAdded(watchListItem);
        }
    }

    @Override
    public void onWatchlistItemRemoved(WatchListItem watchListItem) {
        if (mDelegate != null) {
            mDelegate.onWatchlistItemRemoved(watchListItem);
        }
    }

    void setDelegate(VideoContentViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    void setSeriesTitle(String seriesTitle) {
        mSeriesTitle = seriesTitle;
    }

    /**
     * Replaces the remembered series title with the video's own only when one was set before, the
     * video's title differs from its series title, and the series title differs from the
     * remembered one. Example: remembered "A", with a video titled "Ep 2" in series "B", becomes
     * "B". A video whose title equals its series title keeps "A".
     */
    void setVideoData(VideoAsset asset) {
        String videoTitle = asset.getTitle();
        String videoSeriesTitle = asset.getSeriesTitle();
        if (mSeriesTitle != null && !videoTitle.equals(videoSeriesTitle) && !mSeriesTitle.equals(videoSeriesTitle)) {
            mSeriesTitle = videoSeriesTitle;
        }

        if (mVideoHeaderViewModel != null) {
            mVideoHeaderViewModel.setVideoAsset(asset);
        }

        // The header gets the possibly updated remembered series title, not the asset's own.
        setVideoData(asset.id, asset.getProviderId(), asset.getProviderName(), asset.getTitle(), mSeriesTitle);
    }

    public void setVideoData(String id, Integer provider, String providerName, String videoTitle, String seriesTitle) {
        if (mVideoHeaderViewModel != null) {
            mVideoHeaderViewModel.setId(id);
            mVideoHeaderViewModel.setTitle(videoTitle);
            mVideoHeaderViewModel.setProvider(provider);
            mVideoHeaderViewModel.setProviderName(providerName);
            mVideoHeaderViewModel.setSeriesTitle(seriesTitle);
        }
    }

    /**
     * The tabs model receives its names, then this class as delegate, then its selection listener,
     * so a selection can reach onTabSelected.
     */
    private void onCategoriesLoaded(ArrayList<String> categoryNameList, List<VideoAsset> upsellAssets) {
        if (mCategoryTabsViewModel != null) {
            mCategoryTabsViewModel.tabs.set(categoryNameList);
            mCategoryTabsViewModel.setDelegate(this);
            mCategoryTabsViewModel.addTabSelectedListener();
        }

        if (mVideoPlayerViewModel != null) {
            mVideoPlayerViewModel.setNextPlayableAssets(upsellAssets);
        }
    }

    /**
     * Linear scan for the first row mapped to the tab, which is the tab's header row; returns null
     * when no row maps to it. With the mapping [0,0,0,0,0,1,1,1], tab 1 gives 5.
     */
    private Integer getFirstCategoryTabItem(int tabPosition) {
        Integer position = null;
        for (int i = 0; i < mCategoryViewModelToTabMapping.size(); i++) {
            if (mCategoryViewModelToTabMapping.get(i) == tabPosition) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Picks the tab of the first visible row. When the last row of the list is fully visible, the
     * last row's tab wins instead, so a short final category can still be selected. With
     * [0,0,0,0,0,1,1,1], first 3 and last 7 give tab 1 rather than 0. The -1 reported for an empty
     * list fails the range check.
     */
    private void onCategoryRecyclerViewScrolled(int firstPosition, int lastPosition) {
        if (firstPosition >= 0 && firstPosition < mCategoryViewModelToTabMapping.size()) {
            Integer index = mCategoryViewModelToTabMapping.get(firstPosition);
            if (lastPosition == mCategoryViewModelToTabMapping.size() - 1) {
                index = mCategoryViewModelToTabMapping.get(lastPosition);
            }

            // The Integer unboxes for the comparison, and onScrollToTab is called only when the
            // tab changes.
            if (index != mCurrentlySelectedTab) {
                mCurrentlySelectedTab = index;
                mCategoryTabsViewModel.onScrollToTab(index);
            }
        }
    }

    /**
     * Reports the asset rows that are visible when scrolling stops. The count is the number of
     * asset rows up to and including the last visible one, with headers and the ad excluded.
     * Example: rows header A, a1, a2, ad, a3, header B, b1, b2, with rows 4 to 7 visible, give ids
     * a3, b1, b2 and two assets above row 4, so the count is 5.
     */
    private void onRecyclerViewIdle(int startIndex, int endIndex) {
        if (startIndex >= 0 && startIndex < categoryContentItemList.size()) {
            List<String> assetIds = new ArrayList<>();
            for (int i = startIndex; i <= endIndex; i++) {
                Object item = categoryContentItemList.get(i);
                if (item instanceof BaseAssetViewModel) {
                    assetIds.add(((BaseAssetViewModel) item).getAssetId());
                }
            }

            int assetVMCount = 0;
            // Counts the asset rows above the visible range, walking back to the top.
            for (int i = startIndex - 1; i >= 0; i--) {
                Object item = categoryContentItemList.get(i);
                if (item instanceof BaseAssetViewModel) {
                    assetVMCount++;
                }
            }

            int assetIndex = assetVMCount + assetIds.size();

            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.AssetsViewed)
                    .setCount(assetIndex)
                    .setAssetIds(assetIds.toArray(new String[0]));

            AnalyticsService.getInstance().track(builder);
        }
    }

    private void scrollToPosition(final int position) {
        // The scroll is posted to the recycler view instead of running inline in the subscriber.
        mVideoContentCategoryBinding.categoryRecyclerView.post(() -> {
            mCategoryLayoutManager.scrollToPositionWithOffset(position, 0);
        });
    }

    /**
     * Added in bind; both callbacks read positions from mCategoryLayoutManager.
     */
    private RecyclerView.OnScrollListener mCategoryContentOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Analytics fire only when the list settles, and count partly visible rows at both
            // ends.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                int firstPosition = mCategoryLayoutManager.findFirstVisibleItemPosition();
                int lastPosition = mCategoryLayoutManager.findLastVisibleItemPosition();

                onRecyclerViewIdle(firstPosition, lastPosition);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (mIgnoreCategoryScrollEvents) {
                return;
            }

            // The first row may be partly visible, but the last must be completely visible for the
            // end-of-list tab rule to apply.
            int firstPosition = mCategoryLayoutManager.findFirstVisibleItemPosition();
            int lastPosition = mCategoryLayoutManager.findLastCompletelyVisibleItemPosition();

            onCategoryRecyclerViewScrolled(firstPosition, lastPosition);
        }
    };
}
