/*
 * Builds one genre section of a feed in two forms: a remote-view layout (generateViewContainer)
 * and a list of RecyclerView view models (generateViewModels). Each form can hold a large featured
 * asset, small asset tiles and, outside kids mode, channel rows. addItems fills mAssets from a
 * shared list and passes the rest on. setShowLargeFirstAsset reads mAssets, so it must run after
 * addItems, and the two-argument loadChannelAssets supplies the live videos that the remote
 * channel rows read. Every clickable remote view gets a request code that packs a tile index and
 * an action slot, and onClick decodes it back to tell which tile and action fired. Both forms
 * compute analytics positions as feed position, row and column.
 */
package com.torreren.minus1.ui.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.home.GridHomeAssetViewModel;
import com.torreren.minus1.ui.home.GridHomeChannelHeaderViewModel;
import com.torreren.minus1.ui.home.GridHomeFeaturedFullViewModel;
import com.torreren.minus1.ui.home.GridHomeGenreHeaderViewModel;
import com.torreren.minus1.ui.home.SeeAllChannelsViewModel;
import com.torreren.minus1.ui.onnow.OnNowChannelViewModel;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.AppComponent;

import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;
import v2.Navigator;
import helpers.AppUtils;

import logging.Logger;

import util.ArrayUtils;

/**
 * Reads and fills state it does not declare, such as mAssets, mChannels, mContainers,
 * mFeedPosition, categoryId and the first-module and last-module flags.
 */
public class GenreModule extends MinusOneModule {
    /**
     * Assets currently playing, matched to channels by channel id so a channel row can show the
     * live title. Only the two-argument loadChannelAssets sets this field.
     */
    private List<Asset> mLiveVideos;
    /**
     * Video request codes are shifted by mGenreFeedPosition times this value. Video codes use
     * offsets 0–29 above 8000 (8000–8003 featured, 8010–8029 small tiles), so each genre position
     * keeps its own range.
     */
    private static final int REQUEST_CODE_CEILING = 50;

    /**
     * Featured-tile codes: the click code, then the overflow, manage and manage-cancel codes.
     * onFeatureClick acts on the last three after the genre offset is removed.
     */
    private static final int REQUEST_CODE_FEATURED_CLICK = 8000;
    private static final int REQUEST_CODE_FEATURED_OVERFLOW = REQUEST_CODE_FEATURED_CLICK + 1;
    private static final int REQUEST_CODE_FEATURED_MANAGE = REQUEST_CODE_FEATURED_OVERFLOW + 1;
    private static final int REQUEST_CODE_FEATURED_MANAGE_CANCEL = REQUEST_CODE_FEATURED_MANAGE + 1;

    /**
     * Small tile n (from 1 to 4) owns a block of REQUEST_CODE_SMALL_NUM_CODES codes starting at
     * 8010 + (n − 1) * 5, before the genre offset is added.
     */
    private static final int REQUEST_CODE_SMALL_BASE = 8010;

    /**
     * Action offsets inside one small tile's block. The block width comes out as 5 because there
     * are five slots, 0 through 4.
     */
    private static final int REQUEST_CODE_SMALL_SLOT = 0;
    private static final int REQUEST_CODE_SMALL_SLOT_OVERFLOW = REQUEST_CODE_SMALL_SLOT + 1;
    private static final int REQUEST_CODE_SMALL_SLOT_MANAGE = REQUEST_CODE_SMALL_SLOT_OVERFLOW + 1;
    private static final int REQUEST_CODE_SMALL_SLOT_MANAGE_CANCEL = REQUEST_CODE_SMALL_SLOT_MANAGE + 1;
    private static final int REQUEST_CODE_SMALL_SLOT_TITLE = REQUEST_CODE_SMALL_SLOT_MANAGE_CANCEL + 1;
    private static final int REQUEST_CODE_SMALL_NUM_CODES = REQUEST_CODE_SMALL_SLOT_TITLE + 1;
    /**
     * Set through setModuleType. onClick switches on it to pick how a request code is decoded.
     */
    private ModuleType moduleType;
    /**
     * Channel-row codes are 6000 + index * 5 + slot, with no genre offset. onClick's CHANNEL
     * branch decodes them that way.
     */
    private static final int REQUEST_CODE_SLOT_BASE = 6000;
    private static final int REQUEST_CODE_SLOT_IMAGE = 0;
    private static final int REQUEST_CODE_SLOT_OVERFLOW = REQUEST_CODE_SLOT_IMAGE + 1;
    private static final int REQUEST_CODE_SLOT_MANAGE = REQUEST_CODE_SLOT_OVERFLOW + 1;
    private static final int REQUEST_CODE_SLOT_MANAGE_CANCEL = REQUEST_CODE_SLOT_MANAGE + 1;
    /**
     * Block width for channel-row codes. Only offsets 0 through 3 have names.
     */
    private static final int REQUEST_CODE_SLOT_NUM_CODES = 5;
    /**
     * A featured module counts as full once it holds this many assets. Other modules need
     * getMinimumItemCount (4).
     */
    private static final int FEATURED_MODULE_MINIMUM_ITEM_COUNT = 1;
    private Integer mGenreId;
    /**
     * setShowLargeFirstAsset keeps this false when mAssets is empty. It shifts analytics rows,
     * span sizes and item offsets in both views.
     */
    private boolean mShowLargeFirstAsset = false;
    private boolean mIsFeaturedModule = false;
    private String mGenreName;
    /**
     * Multiplied by REQUEST_CODE_CEILING to offset video request codes. onClick subtracts the same
     * product before decoding.
     */
    private Integer mGenreFeedPosition = 0;

    /**
     * Holds the same OnNowChannelViewModel objects that generateViewModels also adds to
     * mViewModels.
     */
    private final ArrayList<OnNowChannelViewModel> mChannelViewModels = new ArrayList<>();
    /**
     * Filled by generateViewModels and read by getItemOffsets. The adapter position passed there
     * is used as an index into this list.
     */
    protected final ArrayList<BaseViewModel> mViewModels = new ArrayList<>();


    /**
     * Reverses getChannelAssetRequestCode. For example, 6011 gives (6011 − 6000) = 11, which
     * becomes row 11 / 5 = 2 and column 11 % 5 = 1, the overflow slot of channel 2.
     */
    private Pair<Integer,Integer> getAssetIndexRequestCode(int reqCOde) {
        int row = Math.floorDiv((reqCOde - REQUEST_CODE_SLOT_BASE), REQUEST_CODE_SLOT_NUM_CODES);
        int col = (reqCOde - REQUEST_CODE_SLOT_BASE) % REQUEST_CODE_SLOT_NUM_CODES;
        return new Pair<Integer,Integer>(row, col);
    }

    /**
     * Channel index 2 with slot 0 gives 2 * 5 + 6000 + 0 = 6010.
     */
    private int getChannelAssetRequestCode(int index, int relativeRequestCode) {
        int requestCode = (index * REQUEST_CODE_SLOT_NUM_CODES) + REQUEST_CODE_SLOT_BASE + relativeRequestCode;
        Logger.debug("ASSIGNING REQUEST CODE: " + requestCode);
        return requestCode;
    }

    /**
     * Analytics column for small tile i (0-based). Phones alternate: i = 0, 1, 2, 3 give 1, 2, 1,
     * 2. Tablets put all four tiles in one row, giving 1, 2, 3, 4.
     */
    private int getColumnFromAssetIndex(int asset) {
        if (MinusOneApplication.getInstance().isTablet()) {
            return asset + 1;
        } else {
            return asset % 2 != 0 ? 2 : 1;
        }
    }

    /**
     * Featured modules use a fixed string. Otherwise mGenreName is formatted into the genre
     * template.
     */
    private  String getHeaderTitle(Context context) {
        if (mIsFeaturedModule) {
            return context.getString(R.string.channels_featured_channels);
        } else {
            return String.format(context.getString(R.string.channels_genre_channels), mGenreName);
        }
    }

    /**
     * Adds the genre offset to a featured code. For example, 8000 at genre position 2 gives 8000 +
     * 100 = 8100.
     */
    private int getLargeWidgetAssetRequestCode(int index) {
        return index + (mGenreFeedPosition * REQUEST_CODE_CEILING);
    }

    /**
     * Row offset for small tile i. On phones tiles 0–1 get 0 and tiles 2–3 get 1. On tablets every
     * tile gets 0.
     */
    private int getRowFromAssetIndex(int index) {
        if (MinusOneApplication.getInstance().isTablet()) {
            return 0;
        } else {
            return index >= 2 ? 1 : 0;
        }
    }

    /**
     * Same featured-or-genre choice as getHeaderTitle, applied to the see-all label.
     */
    private String getSeeAllChannelsText(Context context) {
        if (mIsFeaturedModule) {
            return context.getString(R.string.channels_see_all_channels);
        } else {
            return String.format(context.getString(R.string.channels_see_all_genre_channels), mGenreName);
        }
    }

    /**
     * Expects a code with the genre offset already removed. The returned row is the tile number
     * minus 1, and the column is the action slot.
     */
    private Pair<Integer,Integer> getSmallWidgetAssetIndexRequestCode(int reqCOde) {
        int row = Math.floorDiv((reqCOde - REQUEST_CODE_SMALL_BASE), REQUEST_CODE_SMALL_NUM_CODES);
        int col = (reqCOde - REQUEST_CODE_SMALL_BASE) % REQUEST_CODE_SMALL_NUM_CODES;
        return new Pair<Integer,Integer>(row, col);
    }

    /**
     * Tile index is 1-based. For example, tile 3's overflow slot at genre position 2 is 100 + 8010
     * + 2 * 5 + 1 = 8121.
     */
    private int getSmallWidgetAssetRequestCode(int index, int relativeRequestCode) {
        return (mGenreFeedPosition * REQUEST_CODE_CEILING) + REQUEST_CODE_SMALL_BASE + ((index - 1) * REQUEST_CODE_SMALL_NUM_CODES) + relativeRequestCode;
    }

    /**
     * Inflates one small tile into the given row. The tile and its title both launch the same
     * asset intent but under different request codes, so each view gets its own PendingIntent.
     */
    private void loadAssetIntoSmallWidget(Context context, Bundle launchParameters,
                                     Asset asset,
                                     int index,
                                     RemoteViewBuilder container,
                                     int rowId,
                                     MinusOneAnalyticsPosition analyticsPosition) {
        RemoteViewBuilder assetDetail = container.createChild(context, rowId, R.layout.module_widget_small);

        assetDetail.setText(R.id.tv_title, asset.getTitle());
        assetDetail.setText(R.id.runtime, AppUtils.formatRuntime(asset.getRuntime()));
        assetDetail.setContentDescription(R.id.fl_click_scrim,asset.getTitle());
        loadSmallAssetImage(context, asset, assetDetail);
        loadAssetPromotionLabel(context, asset, assetDetail);
        updateExclusiveBadgeVisibility(context, asset, assetDetail);
        PendingIntent assetIntent = MinusOneModule.getVideoAssetActivityIntent(context, asset, analyticsPosition, categoryId);
        assetDetail.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_module_widget_small,
                getSmallWidgetAssetRequestCode(index, REQUEST_CODE_SMALL_SLOT), assetIntent);
        assetDetail.setOnClickPendingIntent(context, mFeedPosition, R.id.tv_title,
                getSmallWidgetAssetRequestCode(index, REQUEST_CODE_SMALL_SLOT_TITLE), assetIntent);
        loadAssetProviderImage(context, asset, assetDetail, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);

        // The per-index manage flag carried in launchParameters decides whether the manage
        // container shows or stays invisible. Index 0 belongs to the featured tile and 1–4 to the
        // small tiles.
        boolean manageState = launchParameters.getBoolean(getAssetManageStateKey(index));
        updateManageContainerVisibility(assetDetail, manageState ? View.VISIBLE : View.INVISIBLE);
        // The debug label appears only when a position was supplied and position debugging is on.
        if (analyticsPosition != null && AppComponent.getInstance().isDebugPositionEnabled()) {
            assetDetail.setText(R.id.tv_debug_position, analyticsPosition.getPositionValue());
            assetDetail.setVisibility(R.id.tv_debug_position, View.VISIBLE);
        }

        // Keyed by tile index, the same index used for the request code and the manage key.
        mContainers.put(index, assetDetail);

    }

    /**
     * Inflates the featured asset into the full-width row. Its click code is
     * REQUEST_CODE_FEATURED_CLICK plus the genre offset.
     */
    private void loadAssetIntoVideoFeature(Context context,
                                      Bundle launchParameters,
                                      Asset asset,
                                      RemoteViewBuilder container,
                                      int rowId,
                                      MinusOneAnalyticsPosition analyticsPosition) {
        RemoteViewBuilder assetDetail = container.createChild(context, rowId, R.layout.grid_home_featured_full);

        assetDetail.setText(R.id.tv_feature_title, asset.getTitle());
        assetDetail.setText(R.id.runtime, AppUtils.formatRuntime(asset.getRuntime()));
        assetDetail.setContentDescription(R.id.ripple_view, asset.getTitle());
        loadFeaturedAssetImage(context, asset, assetDetail);
        loadAssetPromotionLabel(context, asset, assetDetail);
        updateExclusiveBadgeVisibility(context, asset, assetDetail);

        PendingIntent assetIntent = MinusOneModule.getVideoAssetActivityIntent(context, asset, analyticsPosition, categoryId);
        assetDetail.setOnClickPendingIntent(context, mFeedPosition, R.id.ripple_view,
                getLargeWidgetAssetRequestCode(REQUEST_CODE_FEATURED_CLICK), assetIntent);
        loadAssetProviderImage(context, asset, assetDetail, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);
        // The featured tile always uses manage index 0, matching onFeatureClick's showManageState
        // calls.
        boolean manageState = launchParameters.getBoolean(getAssetManageStateKey(0));
        updateManageContainerVisibility(assetDetail, manageState ? View.VISIBLE : View.INVISIBLE);
        if (analyticsPosition != null && AppComponent.getInstance().isDebugPositionEnabled()) {
            assetDetail.setText(R.id.tv_debug_position, analyticsPosition.getPositionValue());
            assetDetail.setVisibility(R.id.tv_debug_position, View.VISIBLE);
        }
        mContainers.put(0, assetDetail);
    }

    /**
     * Fills one channel row with its number, logo and title, plus a click intent coded from index
     * and slot 0.
     */
    private void loadChannelIntoOnNowWidget(Context context, Bundle launchParameters, Channel channel, int index, RemoteViewBuilder widget, int rowId) {
        RemoteViewBuilder channelContainer = widget.createChild(context, rowId, R.layout.grid_on_now_channel);

        channelContainer.setText(R.id.tv_asset_title, channel.title);
        channelContainer.setText(R.id.tv_channel_number, channel.number.toString());
        channelContainer.setContentDescription(R.id.fl_click_scrim,channel.title);

        // Channel rows come after the asset rows. For example, with a large first asset and 5
        // assets, assetRow = 2 + floor(5 / 2) = 4, so channel index 1 is reported at row 5, column
        // 1.
        int feedPos = getFeedPosition() + 1;
        int channelOffset = mShowLargeFirstAsset ? 2 : 1;
        int assetRow = channelOffset + Math.floorDiv(Math.min(mAssets.size(), GenreModule.getMaximumItemCount()), 2);
        MinusOneAnalyticsPosition analyticsPosition = new MinusOneAnalyticsPosition(feedPos, assetRow + index, 1);

        PendingIntent assetIntent = MinusOneModule.getChannelActivityIntent(context, channel, analyticsPosition, categoryId);
        channelContainer.setOnClickPendingIntent(context, mFeedPosition, R.id.fl_click_scrim,
                getChannelAssetRequestCode(index, REQUEST_CODE_SLOT_IMAGE), assetIntent);
        channelContainer.loadImage(context, R.id.iv_channel_logo, Channel.getImageUrl(channel.channelGuid.value, Channel.IMAGE_DEFAULT_WIDTH, Channel.IMAGE_DEFAULT_HEIGHT));

        // Replaces the channel title with the first live asset whose channel id equals this
        // channel's guid. The loop has no null check, so mLiveVideos must already be set through
        // the two-argument loadChannelAssets.
        for (Asset liveVideo : mLiveVideos) {
            if (liveVideo.getChannelId().equals(channel.channelGuid.value)) {
                channelContainer.setText(R.id.tv_asset_title, liveVideo.getTitle());
                break;
            }
        }
        if (AppComponent.getInstance().isDebugPositionEnabled()) {
            channelContainer.setText(R.id.tv_debug_position, analyticsPosition.getPositionValue());
            channelContainer.setVisibility(R.id.tv_debug_position, View.VISIBLE);
        }
        mContainers.put(index, channelContainer);
    }

    /**
     * Tablets pass rectangle dimensions for both size pairs, while phones pass the square size for
     * the first pair.
     */
    private void loadFeaturedAssetImage(Context context, Asset asset, RemoteViewBuilder rv) {
        if (MinusOneApplication.getInstance().isTablet()) {
            rv.loadImage(context, R.id.iv_feature_image, asset,
                    Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT, Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT,
                    Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
        } else {
            rv.loadImage(context, R.id.iv_feature_image, asset, Asset.DEFAULT_SQUARE_SIZE, Asset.DEFAULT_SQUARE_SIZE, Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT,
                    Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
        }
    }

    private void loadSmallAssetImage(Context context, Asset asset, RemoteViewBuilder rv) {
        rv.loadImage(context, R.id.iv_image, asset, Asset.DEFAULT_SQUARE_SIZE, Asset.SMALL_ASSET_HEIGHT, Asset.SMALL_ASSET_ADJUSTED_WIDTH, Asset.SMALL_ASSET_ADJUSTED_HEIGHT,
                Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
    }

    /**
     * Receives a code with the genre offset already removed, so 8001 opens the manage state and
     * 8002 or 8003 closes it. Any other code only logs an error.
     */
    private void onFeatureClick(Context context, Bundle launchParameters, ClickHandler clickHandler, int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_FEATURED_OVERFLOW: {
                showManageState(clickHandler, 0, true);
                break;
            }
            case REQUEST_CODE_FEATURED_MANAGE:
            case REQUEST_CODE_FEATURED_MANAGE_CANCEL: {
                showManageState(clickHandler, 0, false);
                break;
            }
            default:
                Logger.error("Unknown request code");
                break;
        }
    }

    /**
     * For example, remapped code 8021 gives 11 → row 2, column 1, so tile 3 opens its manage
     * state. Columns 0 and 4 fall to the default branch.
     */
    private void onSmallAssetClick(Context context, Bundle launchParameters, ClickHandler clickHandler, int requestCode) {
        Pair<Integer, Integer> assetIndexRequestCode = getSmallWidgetAssetIndexRequestCode(requestCode);
        int row = assetIndexRequestCode.first;
        int asset = row + 1;
        int col = assetIndexRequestCode.second;
        switch(col) {
            case REQUEST_CODE_SMALL_SLOT_OVERFLOW: {
                showManageState(clickHandler, asset, true);
                break;
            }
            case REQUEST_CODE_SMALL_SLOT_MANAGE:
            case REQUEST_CODE_SMALL_SLOT_MANAGE_CANCEL: {
                showManageState(clickHandler, asset, false);
                break;
            }
            default:
                Logger.error("Unknown request code");
                break;
        }

    }

    /**
     * Only hides the badge, for assets that are not upsell. Upsell assets keep whatever visibility
     * the layout gives the badge.
     */
    private void updateExclusiveBadgeVisibility(Context context, Asset asset,
                                                RemoteViewBuilder widget) {
        if(!asset.isUpsellAsset()){
            widget.setVisibility(R.id.iv_exclusive_branding, View.INVISIBLE);
        }
    }

    /**
     * Takes up to 5 items in order as this module's assets and returns the rest for later modules.
     * The caller's list is changed in place. If items is empty, mAssets keeps its previous value.
     */
    @Override
    public List<Asset> addItems(List<Asset> items) {
        int itemCount = Math.min(items.size(), getMaximumItemCount());

        if (itemCount > 0) {
            mAssets = new ArrayList<>(items.subList(0, itemCount));
            // removeAll drops every element equal to a taken asset, so later duplicates in items
            // are removed too.
            items.removeAll(mAssets);
        }

        return items;
    }

    /**
     * Builds the remote layout: an optional partner header, the genre title, the featured and
     * small tiles, and channel rows. In partner tabs, the last module also gets the footer
     * shortcuts.
     */
    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory factory, Bundle launchParameters) {
        RemoteViewBuilder root = factory.createBuilder();
        // Defaults to false when the key is absent, so header and footer appear only when the
        // caller asks for them.
        boolean isPartnerTab = launchParameters.getBoolean("partnerTab", false);
        root.setLayout(R.layout.module_genre_launcher);
        root.setup(context, null);

        if (isPartnerTab) {
            if (mIsFirstModule) {
                populateHeaderModule(root);
            }
        }

        root.setText(R.id.tv_genre_name, mGenreName);
        // TextUtils.isEmpty treats null as empty, so a missing genre name hides the label instead
        // of showing blank text.
        if (TextUtils.isEmpty(mGenreName)) {
            root.setVisibility(R.id.tv_genre_name, View.GONE);
        }

        int feedPosition = getFeedPosition();
        // Feed positions are reported 1-based, so the first module is position 1. The featured
        // tile is always row 1, column 1.
        MinusOneAnalyticsPosition analyticsPosition = new MinusOneAnalyticsPosition(feedPosition + 1, 1, 1);

        if (mShowLargeFirstAsset) {
            Asset headerItem = getAsset(0);

            // With the large layout requested but no asset at index 0, no container is returned at
            // all.
            if (headerItem == null) {
                return null;
            }

            loadAssetIntoVideoFeature(context, launchParameters, headerItem, root, R.id.rl_gl_row_1, analyticsPosition);
        }

        // Small tiles start after the featured asset when one is shown, so mAssets index 1 becomes
        // small tile 1.
        int startIndex = mShowLargeFirstAsset ? 1 : 0;
        for(int i = 0; i < 4; i++) {
            Asset asset = getAsset(startIndex + i);
            if (asset == null) {
                break;
            } else {
                // For example, on a phone with a large first asset and i = 3: row = 1 + 1 + 1 = 3,
                // column 2, placed in ll_gl_row_3 as tile 4.
                int row = startIndex + 1 + getRowFromAssetIndex(i);
                int col =  getColumnFromAssetIndex(i);
                // Small tiles are numbered from 1; 0 is the featured tile's slot.
                loadAssetIntoSmallWidget(context, launchParameters, asset, i + 1, root,
                        row == startIndex + 1 ? R.id.ll_gl_row_2 : R.id.ll_gl_row_3,
                        new MinusOneAnalyticsPosition(feedPosition + 1, row, col));
            }
        }

        boolean isInKidsMode = AppComponent.getInstance().isKidsMode();
        if (!isInKidsMode) {
            // At most four channels are laid out here, although generateViewModels creates models
            // for every channel.
            for(int i = 0; i < Math.min(mChannels.size(), 4); i++) {
                // Row ids are looked up by name, "ll_xcl_row_1" through "ll_xcl_row_4". Locale.US
                // keeps the digits ASCII so the resource names match.
                String propertyId = String.format(Locale.US, "ll_xcl_row_%d", i + 1);
                int rowId = context.getResources().getIdentifier(propertyId, "id", context.getPackageName());
                loadChannelIntoOnNowWidget(context, launchParameters, mChannels.get(i), i, root, rowId);
            }

            // The channel section's header and see-all text are filled only when channels exist.
            // The see-all click below is bound either way outside kids mode.
            if (mChannels.size() > 0) {
                root.setVisibility(R.id.include_channel_section, View.VISIBLE);
                root.setText(R.id.tv_channel_launcher_header, getHeaderTitle(context));
                root.setText(R.id.tv_see_all_channels, getSeeAllChannelsText(context));
            }

            // Uses code 1002, the same code as the footer's On Now shortcut, but passes this
            // module's genre id.
            root.setOnClickPendingIntent(context, mFeedPosition, R.id.tv_see_all_channels, 1002, MinusOneModule.getOnNowFragmentIntent(context, mGenreId));
        }

        // Footer codes are 1001 (settings), 1002 (On Now), 1003 (search) and 1004 (watchlist).
        // onClick handles 1001 directly before the module-type switch.
        if (isPartnerTab) {
            if (mIsLastModule) {
                root.setVisibility(R.id.include_footer, View.VISIBLE);
                root.setText(R.id.tv_footer_header, String.format(Locale.US, context.getString(R.string.footer_more), context.getString(R.string.app_name)));

                if (isInKidsMode) {
                    root.setVisibility(R.id.fl_non_kids_mode_items, View.GONE);
                } else {
                    root.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_on_now, 1002, MinusOneModule.getOnNowFragmentIntent(context, null));
                    root.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_watchlist, 1004, MinusOneModule.getWatchlistFragmentIntent(context));
                }
                root.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_search, 1003, MinusOneModule.getSearchFragmentIntent(context));
                root.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_settings, 1001, MinusOneModule.getSettingsActivityIntent(context));
            }
        }

        return root;
    }

    /**
     * Appends to mViewModels without clearing it. When a large first asset is shown, it also
     * removes that asset from mAssets, so each call depends on what earlier calls left behind.
     */
    @Override
    public List<BaseViewModel> generateViewModels() {
        Context context = MinusOneApplication.getInstance().getApplicationContext();
        int feedPosition = getFeedPosition() + 1;
        boolean isInKidsMode = AppComponent.getInstance().isKidsMode();

        // With no assets, the genre header and tiles are skipped, but channels can still be added
        // below.
        if (mAssets.size() > 0) {
            GridHomeGenreHeaderViewModel genreHeaderViewModel = new GridHomeGenreHeaderViewModel();
            genreHeaderViewModel.genreName.set(this.mGenreName);
            mViewModels.add(genreHeaderViewModel);

            if (mShowLargeFirstAsset) {
                MinusOneAnalyticsPosition analyticsPosition = new MinusOneAnalyticsPosition(feedPosition, 1, 1);

                GridHomeAssetViewModel viewModel = new GridHomeFeaturedFullViewModel();
                // Removing the featured asset leaves mAssets holding only small-tile assets. The
                // loop and channelRow below use this reduced size.
                Asset asset = mAssets.remove(0);
                viewModel.loadAsset(asset, analyticsPosition, categoryId);
                viewModel.isExclusive.set(asset.isUpsellAsset());
                mViewModels.add(viewModel);
            }

            int numColumns = MinusOneApplication.getInstance().isTablet() ? 4 : 2;
            // Rounds down to an even count, so an odd leftover tile is dropped. For example, 3
            // small assets give 2 tiles.
            int size = mAssets.size() % 2 == 0 ? mAssets.size() : mAssets.size() - 1;
            for (int assetIndex = 0; assetIndex < size; assetIndex++) {
                Asset asset = mAssets.get(assetIndex);

                // Phone example with a large first asset: assetIndex 3 has 2 columns, giving row =
                // 2 + 1 = 3 and column = 2.
                int row = (mShowLargeFirstAsset ? 2 : 1) + Math.floorDiv(assetIndex, numColumns);
                int col = (assetIndex % numColumns) + 1;

                MinusOneAnalyticsPosition analyticsPosition = new MinusOneAnalyticsPosition(feedPosition, row, col);

                GridHomeAssetViewModel viewModel = new GridHomeAssetViewModel();
                viewModel.isExclusive.set(asset.isUpsellAsset());
                viewModel.loadAsset(asset, analyticsPosition, categoryId);
                mViewModels.add(viewModel);
            }
        }

        if (!isInKidsMode && mChannels.size() > 0) {
            GridHomeChannelHeaderViewModel headerViewModel = new GridHomeChannelHeaderViewModel();
            headerViewModel.setTitle(getHeaderTitle(context));
            mViewModels.add(headerViewModel);

            int channelOffset = mShowLargeFirstAsset ? 2 : 1;
            // Uses mAssets after the featured removal. For example, 5 assets with a large first
            // become 4, so channelRow = 2 + floor(4 / 2) = 4, matching the remote path's value for
            // 5 assets.
            int channelRow = channelOffset + Math.floorDiv(Math.min(mAssets.size(), getMaximumItemCount()), 2);

            for (int c = 0; c < mChannels.size(); c++) {
                int channelType = 1;
                Channel channel = mChannels.get(c);
                MinusOneAnalyticsPosition minusOneAnalyticsPosition = new MinusOneAnalyticsPosition(feedPosition, channelRow + c, channelType);
                OnNowChannelViewModel viewModel = new OnNowChannelViewModel(channel, minusOneAnalyticsPosition);
                viewModel.setTitle(channel.title);
                // Each delegate captures its own channel and view model. On click it passes the
                // channel id and category to the On Now screen.
                viewModel.setDelegate((view, item) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", channel.channelGuid.value);
                    bundle.putString("analyticsCategoryId", categoryId);

                    // The click impression uses the position stored on the view model at click
                    // time. It is skipped if that position is null.
                    if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION)) {
                        MinusOneAnalyticsPosition analyticsPosition = viewModel.getAnalyticsPosition();

                        if (analyticsPosition != null) {
                            String clickImpressionString = Channel.getClickImpressionString(analyticsPosition.getPositionValue(), channel.channelGuid.value, categoryId);
                            AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, ArrayUtils.asList(new String[]{clickImpressionString}));

                            if (AppComponent.getInstance().isBeaconDebugEnabled()) {
                                // The beacon snackbar is anchored to the navigation host found
                                // from the clicked view's root. It is skipped when that view is
                                // missing.
                                View toastView = view.getRootView().findViewById(R.id.nav_host_fragment);
                                if(toastView != null) {
                                    Snackbar.make(toastView, String.format("Beacon (Home) | Click Beacon: %s", clickImpressionString), Snackbar.LENGTH_LONG).show();
                                }
                            }
                        }
                    }

                    Navigator.navigate(
                            view, R.id.homeFragment, R.id.action_to_onNowFragment, bundle
                    );
                });
                mViewModels.add(viewModel);
                mChannelViewModels.add(viewModel);
            }

            // Added after all channel rows, so see-all ends the channel block.
            SeeAllChannelsViewModel seeAllChannelsViewModel = new SeeAllChannelsViewModel(mGenreId);
            seeAllChannelsViewModel.setSeeAllText(getSeeAllChannelsText(context));
            mViewModels.add(seeAllChannelsViewModel);
        }

        return mViewModels;
    }

    public List<OnNowChannelViewModel> getChannelViewModels() {
        return mChannelViewModels;
    }

    public Integer getGenreId() {
        return mGenreId;
    }

    public boolean getIsFeaturedModule() {
        return mIsFeaturedModule;
    }

    /**
     * Adds no spacing to the header at position 0, to the featured tile at position 1 when one is
     * shown, or to channel rows. Other positions get tile spacing by grid column.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position) {
        if (position == 0) {
            return;
        } else if (mShowLargeFirstAsset && position == 1) {
            return;
        } else {
            // The size check guards the index read, because the position may lie beyond this
            // module's models.
            if (mViewModels.size() > position && mViewModels.get(position) instanceof OnNowChannelViewModel) {
                return;
            }
        }

        int halfSpacing = view.getContext().getResources().getDimensionPixelSize(R.dimen.small_tiles_spacing);
        // On phones the left column falls on even positions when the featured tile occupies
        // position 1, and on odd positions otherwise.
        boolean isEven = mShowLargeFirstAsset;
        if (MinusOneApplication.getInstance().isTablet()) {
            // Tablet grid: the outer tiles get full spacing on their outer edge, and the two
            // middle tiles get half spacing on both sides.
            int tilePosition = mShowLargeFirstAsset ? position : position + 1;
            // The first small tile gets tilePosition 2 with or without the featured tile.
            // Positions 2 and 5 get a full outer edge, while 3 and 4 get half spacing on both
            // sides.
            if(tilePosition == 3 || tilePosition == 4) {
                outRect.left = outRect.right = halfSpacing / 2;
            } else {
                if (tilePosition == 5) {
                    outRect.right = halfSpacing;
                    outRect.left = halfSpacing / 2;
                } else {
                    outRect.right = halfSpacing / 2;
                    outRect.left = halfSpacing;
                }
            }
        } else {
            // For example, without a featured tile, position 1 is odd, so it is the left tile:
            // full left spacing, half right spacing.
            if (position % 2 == (isEven ? 0 : 1)) {
                outRect.left = halfSpacing;
                outRect.right = halfSpacing / 2;
            } else {
                outRect.right = halfSpacing;
                outRect.left = halfSpacing / 2;

            }
        }
    }

    @Override
    public ModuleType getModuleType() {
        return moduleType;
    }

    @Override
    public int getMinimumItemCount() {
        return 4;
    }

    public static int getMaximumItemCount() {
        return 5;
    }

    /**
     * The featured tile at position 1 spans two grid columns, and everything else spans one.
     */
    @Override
    public int getSpanSize(int position) {
        if (mShowLargeFirstAsset && position == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Returns false before any assets are assigned. Featured modules need 1 asset, and others need
     * 4.
     */
    public boolean isFull() {
        if (mAssets == null) {
            return false;
        }
        if (getIsFeaturedModule()) {
            return mAssets.size() >= FEATURED_MODULE_MINIMUM_ITEM_COUNT;
        }
        return mAssets.size() >= getMinimumItemCount();
    }

    /**
     * Channel assignment is left to the superclass, and this override only logs each title. It
     * does not touch mLiveVideos.
     */
    @Override
    public void loadChannelAssets(List<Channel> channels) {
        super.loadChannelAssets(channels);

        for(Channel channel: mChannels) {
            Logger.debug("Loading Channel %s", channel.title);
        }
    }

    /**
     * Settings (1001) is handled for any module type. VIDEO codes are decoded after removing the
     * genre offset, and CHANNEL codes are decoded as they stand.
     */
    @Override
    public void onClick(Context context, Bundle launchParameters, ClickHandler clickHandler) {
        int requestCode = launchParameters.getInt("requestCode");

        if (requestCode == 1001) {
            onAppSettingsClick(context);
            return;
        }

        switch(moduleType) {
            case VIDEO: {
                // For example, 8121 at genre position 2 becomes 8021. Codes below 8010 are
                // featured codes, and the rest are small-tile codes.
                int remappedRequesetCode = requestCode - (mGenreFeedPosition * REQUEST_CODE_CEILING);
                if (remappedRequesetCode < REQUEST_CODE_SMALL_BASE) {
                    onFeatureClick(context, launchParameters, clickHandler, remappedRequesetCode);
                } else {
                    onSmallAssetClick(context, launchParameters, clickHandler, remappedRequesetCode);
                }
                break;
            }
            case CHANNEL: {
                // Row is the channel index and column is the slot, the inverse of
                // getChannelAssetRequestCode.
                Pair<Integer, Integer> assetIndexRequestCode = getAssetIndexRequestCode(requestCode);
                int row = assetIndexRequestCode.first;
                int col = assetIndexRequestCode.second;
                switch(col) {
                    case REQUEST_CODE_SLOT_OVERFLOW: {
                        showManageState(clickHandler, row, true);
                        break;
                    }
                    case REQUEST_CODE_SLOT_MANAGE:
                    case REQUEST_CODE_SLOT_MANAGE_CANCEL: {
                        showManageState(clickHandler, row, false);
                        break;
                    }
                    default:
                        Logger.error("Unknown request code");
                        break;
                }
                break;
            }
            default:
                break;

        }
    }

    /**
     * Must match the position used when codes were assigned, because onClick subtracts the same
     * offset to decode them.
     */
    public void setGenreFeedPosition(int position) {
        mGenreFeedPosition = position;
    }

    public void setGenreId(Integer genreId) {
        this.mGenreId = genreId;
    }

    public void setGenreName(String genreName) {
        this.mGenreName = genreName;
    }

    public void setIsFeaturedModule(boolean isFeaturedModule) {
        mIsFeaturedModule = isFeaturedModule;
    }

    public void setModuleType(ModuleType type) {
        this.moduleType = type;
    }

    /**
     * Needs mAssets to be set, since it reads its size, so call it after addItems. Without the
     * large layout, a module holding more than 4 assets is cut to the first 4.
     */
    public void setShowLargeFirstAsset(boolean showLargeFirstAsset) {
        mShowLargeFirstAsset = (mAssets.size() >= 1) && showLargeFirstAsset;

        if (!mShowLargeFirstAsset && mAssets.size() > getMinimumItemCount()) {
            // subList returns a view over the previous list, not a copy.
            mAssets = mAssets.subList(0, getMinimumItemCount());
        }
    }

    /**
     * The path that sets mLiveVideos, which the remote channel rows need before
     * generateViewContainer runs outside kids mode.
     */
    public void loadChannelAssets(List<Channel> channels, List<Asset> activeAssets) {
        super.loadChannelAssets(channels);

        mLiveVideos = activeAssets;
    }
}
