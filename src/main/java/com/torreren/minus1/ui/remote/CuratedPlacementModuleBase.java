/*
 * Builds a launcher-feed module of one featured video tile above two small video tiles, both as a
 * remote view tree and as grid view models. addItems claims up to three assets.
 * generateViewContainer renders them into child builders stored in mContainers under key 0 for the
 * feature and keys 1 and 2 for the small tiles, and each tile's scrim and title launch the asset's
 * video PendingIntent. Overflow and manage clicks come back through onClick, which decodes the
 * request code into a tile index and toggles that tile's manage state. getSpanSize and
 * getItemOffsets lay out the two-column grid built from the same assets by generateViewModels.
 */
package com.torreren.minus1.ui.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.home.GridHomeAssetViewModel;
import com.torreren.minus1.ui.home.GridHomeFeaturedViewModel;

import java.util.ArrayList;
import java.util.List;

import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

import logging.Logger;

/*
 * Module containing one large tile and two small tiles
 */
public class CuratedPlacementModuleBase extends MinusOneModule {

    /**
     * Feature tile codes sit in 7000–7004: click 7000, overflow 7001, manage 7002, cancel 7003,
     * title 7004. All stay below REQUEST_CODE_SMALL_BASE, so onClick routes them to
     * onFeatureClick.
     */
    private static final int REQUEST_CODE_FEATURED_CLICK = 7000;
    private static final int REQUEST_CODE_FEATURED_MANAGE = REQUEST_CODE_FEATURED_CLICK + 2;
    private static final int REQUEST_CODE_FEATURED_OVERFLOW = REQUEST_CODE_FEATURED_MANAGE - 1;
    private static final int REQUEST_CODE_FEATURED_MANAGE_CANCEL = REQUEST_CODE_FEATURED_MANAGE + 1;
    private static final int REQUEST_CODE_FEATURED_MANAGE_TITLE = REQUEST_CODE_FEATURED_MANAGE + 2;
    /**
     * Each small tile gets a block of five consecutive codes from 7010 upward, one per slot below;
     * tile 1 uses 7010–7014 and tile 2 uses 7015–7019.
     */
    private static final int REQUEST_CODE_SMALL_BASE = 7010;
    private static final int REQUEST_CODE_SMALL_NUM_CODES = 5;

    /**
     * Slot offsets within a small tile's block; they must stay below REQUEST_CODE_SMALL_NUM_CODES
     * or codes of neighbouring tiles would overlap.
     */
    private static final int REQUEST_CODE_SMALL_SLOT = 0;
    private static final int REQUEST_CODE_SMALL_SLOT_OVERFLOW = 1;
    private static final int REQUEST_CODE_SMALL_SLOT_MANAGE = 2;
    private static final int REQUEST_CODE_SMALL_SLOT_MANAGE_CANCEL = 3;
    private static final int REQUEST_CODE_SMALL_SLOT_TITLE = 4;

    /**
     * Filled once by generateViewModels and returned as is on later calls while non-empty.
     */
    protected final ArrayList<BaseViewModel> mViewModels = new ArrayList<>();

    @Override
    public ModuleType getModuleType() {
        return ModuleType.VIDEO;
    }

    /**
     * Inverse of getSmallWidgetAssetRequestCode, returning a zero-based block index and the slot;
     * e.g. 7017 gives offset 7, block 7 / 5 = 1 and slot 7 % 5 = 2, which onSmallAssetClick turns
     * into tile 2's manage slot.
     */
    private Pair<Integer, Integer> getSmallWidgetAssetIndexRequestCode(int requestCode) {
        int indexRequestCode = requestCode - REQUEST_CODE_SMALL_BASE;
        int assetIndex = Math.floorDiv(indexRequestCode, REQUEST_CODE_SMALL_NUM_CODES);
        int slot = indexRequestCode % REQUEST_CODE_SMALL_NUM_CODES;
        return new Pair<>(assetIndex, slot);
    }

    /**
     * Encodes a one-based small tile index and a slot offset; e.g. tile 1's title slot gives 7010
     * + 0 * 5 + 4 = 7014, and tile 2's scrim gives 7010 + 1 * 5 + 0 = 7015.
     */
    private int getSmallWidgetAssetRequestCode(int assetIndex, int code) {
        return REQUEST_CODE_SMALL_BASE + (assetIndex - 1) * REQUEST_CODE_SMALL_NUM_CODES + code;
    }

    /**
     * Loads the featured image into iv_feature_image, passing the default rectangle size for both
     * size pairs, with the tile image type.
     */
    protected void loadFeaturedAssetImage(Context context, Asset asset, RemoteViewBuilder builder) {
        builder.loadImage(context, R.id.iv_feature_image, asset, Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT,
            Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_TILE);
    }

    /**
     * Small tiles request a square image but pass the rectangle size as the second size pair, with
     * the smartcast image type.
     */
    protected void loadSmallAssetImage(Context context, Asset asset, RemoteViewBuilder builder) {
        builder.loadImage(context, R.id.iv_image, asset, Asset.DEFAULT_SQUARE_SIZE, Asset.DEFAULT_SQUARE_SIZE,
            Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
    }

    /**
     * Inflates one small tile into resourceId and binds its title, image, promotion label and
     * provider logo. Scrim and title both fire the video intent under the tile's own slot codes.
     * The manage container is shown only when the bundle flags this tile index, and the builder is
     * stored in mContainers under assetIndex (1 or 2).
     */
    private void loadAssetIntoSmallWidget(Context context, Bundle data, Asset asset, int assetIndex, RemoteViewBuilder builder, int resourceId, MinusOneAnalyticsPosition position) {
        RemoteViewBuilder childContainer = builder.createChild(context, resourceId, R.layout.module_widget_small);
        childContainer.setText(R.id.tv_title, asset.getTitle());
        loadSmallAssetImage(context, asset, childContainer);
        loadAssetPromotionLabel(context, asset, childContainer);
        // Bundle.getBoolean returns false for an absent key, so a tile with no saved manage state
        // renders with its manage container INVISIBLE.
        boolean showManageBtn = data.getBoolean(getAssetManageStateKey(assetIndex));
        PendingIntent videoTapIntent = getVideoAssetActivityIntent(context, asset, position, categoryId);
        childContainer.setOnClickPendingIntent(context, mFeedPosition, R.id.fl_click_scrim, getSmallWidgetAssetRequestCode(assetIndex, REQUEST_CODE_SMALL_SLOT), videoTapIntent);
        childContainer.setOnClickPendingIntent(context, mFeedPosition, R.id.tv_title, getSmallWidgetAssetRequestCode(assetIndex, REQUEST_CODE_SMALL_SLOT_TITLE), videoTapIntent);
        loadAssetProviderImage(context, asset, childContainer, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);

        updateManageContainerVisibility(childContainer, showManageBtn ? View.VISIBLE : View.INVISIBLE);

        mContainers.put(assetIndex, childContainer);
    }

    /**
     * Same binding as a small tile, but with the featured layout, the fixed feature codes and
     * manage state key 0.
     */
    private void loadAssetIntoVideoFeature(Context context, Bundle data, Asset asset, RemoteViewBuilder builder, int resourceId, MinusOneAnalyticsPosition position) {
        RemoteViewBuilder childContainer = builder.createChild(context, resourceId, R.layout.module_widget_curated_feature);
        childContainer.setText(R.id.tv_feature_title, asset.getTitle());
        loadFeaturedAssetImage(context, asset, childContainer);
        loadAssetPromotionLabel(context, asset, childContainer);
        boolean showManageBtn = data.getBoolean(getAssetManageStateKey(0));
        PendingIntent videoTapIntent = getVideoAssetActivityIntent(context, asset, position, categoryId);
        // The scrim gets code 7000 while the title gets 7004, so each view is registered under its
        // own request code.
        childContainer.setOnClickPendingIntent(context, mFeedPosition, R.id.fl_click_scrim, REQUEST_CODE_FEATURED_CLICK, videoTapIntent);
        // The title uses the featured title code and fires the same intent as the scrim.
        childContainer.setOnClickPendingIntent(context, mFeedPosition, R.id.tv_feature_title, REQUEST_CODE_FEATURED_MANAGE_TITLE, videoTapIntent);
        loadAssetProviderImage(context, asset, childContainer, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);
        updateManageContainerVisibility(childContainer, showManageBtn ? View.VISIBLE : View.INVISIBLE);

        // mContainers key of 0 is the Feature
        mContainers.put(0, childContainer);
    }

    //region Click handling
    @Override
    // Dispatch clicks to the app settings, feature or small asset handlers
    public void onClick(Context context, Bundle data, ClickHandler clickHandler) {
        // A bundle without this key yields 0, which is below REQUEST_CODE_SMALL_BASE and so
        // reaches onFeatureClick, where it is logged as unknown.
        int requestCode = data.getInt("requestCode");

        if (requestCode == 1001) { // app settings click
            onAppSettingsClick(context);
        } else if (requestCode < REQUEST_CODE_SMALL_BASE) {
            // Every code below 7010 other than 1001 is handled as a feature code.
            onFeatureClick(context, data, clickHandler, requestCode);
        } else {
            onSmallAssetClick(context, data, clickHandler, requestCode);
        }
    }

    /**
     * Overflow shows the feature's manage controls, and manage and cancel both hide them. Codes
     * 7000 and 7004 have no case here and are only logged.
     */
    private void onFeatureClick(Context context, Bundle data, ClickHandler clickHandler, int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_FEATURED_OVERFLOW: // overflow button click
                showManageState(clickHandler, 0, true);
                break;
            case REQUEST_CODE_FEATURED_MANAGE:
                showManageState(clickHandler, 0, false);
                break;
            case REQUEST_CODE_FEATURED_MANAGE_CANCEL: // hide manage button
                showManageState(clickHandler, 0, false);
                break;

            default:
                Logger.log("Unknown request code");
                break;
        }
    }

    private void onSmallAssetClick(Context context, Bundle data, ClickHandler clickHandler, int requestCode) {
        // get the asset index and slot code for the asset that was clicked
        Pair<Integer, Integer> indexAndSlot = getSmallWidgetAssetIndexRequestCode(requestCode);
        // The decoded block index is zero-based, so adding 1 restores the one-based tile index
        // used by mContainers and the manage state keys.
        int assetIndex = indexAndSlot.first + 1;
        int slot = indexAndSlot.second;

        // Slots 0 (scrim) and 4 (title) have no case here and fall through to the log.
        switch (slot) {
            case REQUEST_CODE_SMALL_SLOT_OVERFLOW: // overflow button click
                showManageState(clickHandler, assetIndex, true);
                break;
            case REQUEST_CODE_SMALL_SLOT_MANAGE: // manage button click
                showManageState(clickHandler, assetIndex, false);
                break;
            case REQUEST_CODE_SMALL_SLOT_MANAGE_CANCEL: // hide manage button
                showManageState(clickHandler, assetIndex, false);
                break;

            default:
                Logger.log("Unknown request code");
                break;
        }
    }
    //endregion

    @Override
    // Requires 3 items minimum to be safely displayed
    public int getMinimumItemCount() {
        // addItems uses this as the number of assets to claim, and generateViewContainer needs all
        // three to render.
        return 3;
    }

    @Override
    public List<Asset> addItems(List<Asset> assets) {
        // Takes at most three assets from the front; e.g. five in gives three kept and two
        // returned, while two in gives two kept and generateViewContainer later returns null.
        int numItems = Math.min(assets.size(), getMinimumItemCount());
        // With an empty input, mAssets keeps whatever it held before.
        if (numItems > 0) {
            mAssets = new ArrayList<>(assets.subList(0, numItems));
            // Mutates the caller's list: removeAll drops every element equal to a claimed asset,
            // including repeats further down.
            assets.removeAll(mAssets);
        }
        return assets;
    }

    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory factory, Bundle data) {
        RemoteViewBuilder parentContainer = factory.createBuilder();
        parentContainer.setLayout(R.layout.module_curated_launcher);
        parentContainer.setup(context, null);
        // The header and footer appear only on the partner tab, and only on the first and the last
        // module respectively.
        boolean isPartnerTab = data.getBoolean("partnerTab", false);

        // Add the partner header to the first module
        if (isPartnerTab && mIsFirstModule) {
            populateHeaderModule(parentContainer);
        }

        // Load the featured video zone
        Asset primaryAsset = getAsset(0);
        // Each missing asset makes the method return null, so the module is shown only when all
        // three are present.
        if (primaryAsset == null) return null;

        // The feed position is shifted by one for analytics; the feature is row 1, column 1, and
        // the small tiles are row 2, columns 1 and 2.
        int modulePosition = getFeedPosition() + 1;
        MinusOneAnalyticsPosition position = new MinusOneAnalyticsPosition(modulePosition, 1, 1);
        loadAssetIntoVideoFeature(context, data, primaryAsset, parentContainer, R.id.rl_cl_row_1, position);

        // Load the two small assets
        Asset secondaryAsset1 = getAsset(1);
        if (secondaryAsset1 == null) return null;
        position = new MinusOneAnalyticsPosition(modulePosition, 2, 1);
        // Both small tiles are added to the same row container, tile 1 before tile 2.
        loadAssetIntoSmallWidget(context, data, secondaryAsset1, 1, parentContainer, R.id.ll_cl_row_2, position);

        Asset secondaryAsset2 = getAsset(2);
        if (secondaryAsset2 == null) return null;
        position = new MinusOneAnalyticsPosition(modulePosition, 2, 2);
        loadAssetIntoSmallWidget(context, data, secondaryAsset2, 2, parentContainer, R.id.ll_cl_row_2, position);

        if (isPartnerTab && mIsLastModule) {
            parentContainer.setVisibility(R.id.include_footer, View.VISIBLE);
        }

        return parentContainer;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {
        // Built only once; with a non-empty cache, the existing list is returned unchanged.
        if (mViewModels.size() == 0 && mAssets.size() > 0) {
            int modulePosition = getFeedPosition() + 1;
            MinusOneAnalyticsPosition position = new MinusOneAnalyticsPosition(modulePosition, 1, 1);
            // Removing the feature asset leaves mAssets holding only the small-tile assets.
            Asset asset = mAssets.remove(0);

            // Load the featured video zone
            GridHomeFeaturedViewModel onDemandItem = new GridHomeFeaturedViewModel();
            onDemandItem.loadAsset(asset, position, categoryId);
            mViewModels.add(onDemandItem);

            for (int i = 0; i < mAssets.size(); i++) {
                asset = mAssets.get(i);
                // Two assets per row starting at row 2; e.g. i = 0, 1, 2 give (row, column) =
                // (2,1), (2,2), (3,1).
                int row = Math.floorDiv(i, 2) + 2; // Row # after the featured item
                int column = (i % 2) + 1;
                position = new MinusOneAnalyticsPosition(modulePosition, row, column);
                GridHomeAssetViewModel assetItem = new GridHomeAssetViewModel();
                assetItem.loadAsset(asset, position, categoryId);
                mViewModels.add(assetItem);
            }
        }
        return mViewModels;
    }

    @Override
    public int getSpanSize(int position) {
        // Position 0 is the featured view model, which spans two columns; each small tile takes
        // one.
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position) {
        // The feature gets no offsets.
        if (position == 0) return;
        Context context = view.getContext();
        // Odd positions are the left column because the feature takes position 0. With a 16px
        // gutter, position 1 gets left 16 and right 8, and position 2 gets left 8 and right 16; an
        // odd gutter has its inner half rounded down by integer division.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.gutter_width);

        // Assign appropriate padding based on left/right position
        if(position % 2 == 1) {
            outRect.left = padding;
            outRect.right = padding / 2;
        } else {
            outRect.left = padding / 2;
            outRect.right = padding;
        }
    }
}
