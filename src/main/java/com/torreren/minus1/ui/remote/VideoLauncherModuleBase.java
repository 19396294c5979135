/*
 * Video grid module for up to eleven assets: one featured asset across the top, then up to five
 * rows of two small tiles. addItems claims an odd number of assets from a shared list, and that
 * list drives both the RemoteViews path (generateViewContainer, which makes a child builder per
 * slot and records it in mContainers) and the RecyclerView path (generateViewModels with span
 * sizes and gutter offsets). Each tile's click PendingIntent gets a request code that packs its
 * slot and a click kind. onClick unpacks that code to show or hide the slot's manage overlay.
 */
package com.torreren.minus1.ui.remote;

import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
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
import com.torreren.minus1.ui.home.GridHomeFeaturedFullViewModel;

import java.util.ArrayList;
import java.util.List;

import remoteview.ClickHandler;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

import logging.Logger;

public class VideoLauncherModuleBase extends MinusOneModule {

    /**
     * Request codes are built as 5000 + 5 × (slot − 1) + kind, so every slot owns a block of five
     * codes, one for each kind below.
     */
    private static final int REQUEST_CODE_BASE = 5000;
    private static final int REQUEST_CODE_NUM_CODES = 5;
    private static final int REQUEST_CODE_SLOT_IMAGE = 0;
    private static final int REQUEST_CODE_SLOT_OVERFLOW = 1;
    private static final int REQUEST_CODE_SLOT_MANAGE = 2;
    private static final int REQUEST_CODE_SLOT_MANAGE_CANCEL = 3;
    private static final int REQUEST_CODE_SLOT_TITLE = 4;

    protected final ArrayList<BaseViewModel> mViewModels = new ArrayList<>();

    private Pair<Integer, Integer> getAssetIndexRequestCode(int requestCode) {
        int code = requestCode - REQUEST_CODE_BASE;
        // floorDiv keeps the featured slot's code 4995 (slot 0, image) decoding to index −1, which
        // onAssetClick turns back into 0. For example, 5011 gives code 11, index 2 and kind 1
        // (overflow), which is slot 3.
        int index = Math.floorDiv(code, REQUEST_CODE_NUM_CODES);
        int type = code % REQUEST_CODE_NUM_CODES;

        return new Pair<>(index, type);
    }

    private int getAssetRequestCode(int slot, int type) {
        return REQUEST_CODE_BASE + (REQUEST_CODE_NUM_CODES * (slot - 1)) + type;
    }

    @Override
    public int getMinimumItemCount() {
        // One featured asset plus five rows of two.
        return 11;
    }

    @Override
    public int getSpanSize(int position) {
        // The featured item at position 0 takes two spans; every other position takes one.
        if (position == 0) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public List<Asset> addItems(List<Asset> assets) {
        int count = Math.min(assets.size(), getMinimumItemCount());
        // Forces an odd count so the featured asset is followed by full pairs: 8 assets give 7, 11
        // stay 11, and 0 becomes −1, which claims nothing.
        count = count % 2 == 0 ? count - 1 : count;
        if (count > 0) {
            mAssets = new ArrayList<>(assets.subList(0, count));
            // Replaces the synchronized list with a plain one and removes the claimed assets from
            // the caller's list, which is then returned to the next module.
            assets.removeAll(mAssets);
        }
        return assets;
    }

    /**
     * Row 1 holds a single featured asset; rows 2 - 6 each hold two assets.
     */
    @Override
    public RemoteViewBuilder generateViewContainer(Context context, RemoteViewFactory remoteViewFactory, Bundle args) {
        // Cleared so that builders from an earlier build are never toggled by a click.
        mContainers.clear();

        RemoteViewBuilder builder = remoteViewFactory.createBuilder();
        builder.setLayout(R.layout.module_video_launcher);
        builder.setup(context, null);

        boolean isPartnerTab = args.getBoolean(STATE_PARTNER_TAB, false);
        if (isPartnerTab && mIsFirstModule) {
            populateHeaderModule(builder);
        }

        Asset asset = getAsset(0);
        // With no featured asset the whole module is dropped, including any header already set on
        // the builder.
        if (asset == null) {
            return null;
        }

        // Feed positions count from 0, while analytics rows count from 1.
        int rowNum = getFeedPosition() + 1;
        int slotNum = 1;

        MinusOneAnalyticsPosition pos = new MinusOneAnalyticsPosition(rowNum, 1, slotNum);
        loadAssetIntoVideoFeature(context, args, asset, 0, builder, R.id.vl_row_1, pos);

        int numAssets = getMinimumItemCount();
        for (int index = 1; index <= numAssets; index++) {
            // Stops at the first missing asset, so a module with 7 assets fills rows 2 to 4 and
            // leaves the rest empty.
            if (index >= mAssets.size()) {
                break;
            }

            asset = getAsset(index);
            // Analytics rows: index 1 and 2 fall in row 2 and 3 and 4 in row 3; odd indexes take
            // slot 1 and even take slot 2.
            int moduleRow = Math.floorDiv(index + 1, 2) + 1;
            slotNum = ((index - 1) % 2) + 1;

            pos = new MinusOneAnalyticsPosition(rowNum, moduleRow, slotNum);
            loadAssetIntoSmallWidget(context, args, asset, index, builder, getRowIdFromAssetIndex(index), pos);
        }

        // Only the last module on a partner-tab page shows the footer.
        if (isPartnerTab && mIsLastModule) {
            builder.setVisibility(R.id.include_footer, View.VISIBLE);
        }

        return builder;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {

        // Built once and cached; later calls return the same list even if the assets change.
        if (mViewModels.size() == 0 && mAssets.size() > 0) {

            int rowNum = getFeedPosition() + 1;
            int slotNum = 1;

            MinusOneAnalyticsPosition pos = new MinusOneAnalyticsPosition(rowNum, 1, slotNum);
            GridHomeAssetViewModel vm = new GridHomeFeaturedFullViewModel();
            // Removing the featured asset shifts mAssets down by one, so later index-based calls
            // see the former second asset at index 0.
            vm.loadAsset(mAssets.remove(0), pos, categoryId);

            mViewModels.add(vm);

            for (int i = 0; i < mAssets.size(); i++) {
                Asset asset = mAssets.get(i);
                // Here i counts from 0 after that removal: i = 0 and 1 fall in row 2, i = 2 and 3
                // in row 3, and even i takes slot 1.
                int moduleRow = Math.floorDiv(i, 2) + 2;
                slotNum = (i % 2) + 1;
                pos = new MinusOneAnalyticsPosition(rowNum, moduleRow, slotNum);
                vm = new GridHomeAssetViewModel();
                vm.loadAsset(asset, pos, categoryId);
                mViewModels.add(vm);
            }
        }

        return mViewModels;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position) {
        // The full-width featured item gets no gutter.
        if (position == 0) {
            return;
        }

        Resources resources = view.getContext().getResources();
        int gutter = resources.getDimensionPixelSize(R.dimen.gutter_width);
        // Odd positions are the left column, with a full outer gutter and half on the inner side;
        // with a 16 px gutter, position 1 gets left 16 and right 8, and position 2 gets left 8 and
        // right 16.
        if (position % 2 == 1) {
            outRect.left = gutter;
            outRect.right = gutter / 2;
        } else {
            outRect.left = gutter / 2;
            outRect.right = gutter;
        }
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.VIDEO;
    }

    protected int getRowIdFromAssetIndex(int index) {
        // Index 1 or 2 gives row 2, 3 or 4 gives row 3, and so on; any row above 5 falls through
        // to vl_row_6.
        int row = Math.floorDiv(index + 1, 2) + 1;
        switch (row) {
            case 2:
                return R.id.vl_row_2;
            case 3:
                return R.id.vl_row_3;
            case 4:
                return R.id.vl_row_4;
            case 5:
                return R.id.vl_row_5;
        }

        return R.id.vl_row_6;
    }

    protected void loadAssetIntoSmallWidget(Context context, Bundle bundle, Asset asset, int assetIndex, RemoteViewBuilder builder, int id, MinusOneAnalyticsPosition pos) {

        if (asset == null) {
            return;
        }

        // A null asset leaves that row's container untouched and records no builder for the slot.
        RemoteViewBuilder widgetBuilder = builder.createChild(context, id, R.layout.module_widget_small);
        widgetBuilder.setText(R.id.tv_title, asset.getTitle());

        loadSmallAssetImage(context, asset, widgetBuilder);
        loadAssetPromotionLabel(context, asset, widgetBuilder);

        PendingIntent intent = getVideoAssetActivityIntent(context, asset, pos, categoryId);
        // The tile and the title share one intent but get separate request codes (image and title
        // kinds), so the system keeps them as distinct PendingIntents.
        widgetBuilder.setOnClickPendingIntent(context, mFeedPosition, R.id.rl_module_widget_small, getAssetRequestCode(assetIndex, REQUEST_CODE_SLOT_IMAGE), intent);
        widgetBuilder.setOnClickPendingIntent(context, mFeedPosition, R.id.tv_title, getAssetRequestCode(assetIndex, REQUEST_CODE_SLOT_TITLE), intent);
        loadAssetProviderImage(context, asset, widgetBuilder, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);

        String key = getAssetManageStateKey(assetIndex);
        // A missing key reads as false, so the overlay starts hidden unless a click stored it as
        // visible.
        boolean isManageVisible = bundle.getBoolean(key);
        updateManageContainerVisibility(widgetBuilder, isManageVisible ? View.VISIBLE : View.INVISIBLE);

        mContainers.put(assetIndex, widgetBuilder);
    }

    protected void loadAssetIntoVideoFeature(Context context, Bundle bundle, Asset asset, int assetIndex, RemoteViewBuilder builder, int id, MinusOneAnalyticsPosition pos) {

        RemoteViewBuilder featureBuilder = builder.createChild(context, id, R.layout.grid_home_featured_full);
        featureBuilder.setText(R.id.tv_feature_title, asset.getTitle());

        loadFeaturedAssetImage(context, asset, featureBuilder);
        loadAssetPromotionLabel(context, asset, featureBuilder);

        PendingIntent intent = getVideoAssetActivityIntent(context, asset, pos, categoryId);
        // The featured slot is index 0, so its image code is 5000 − 5 = 4995.
        featureBuilder.setOnClickPendingIntent(context, mFeedPosition, R.id.ripple_view, getAssetRequestCode(assetIndex, REQUEST_CODE_SLOT_IMAGE), intent);
        loadAssetProviderImage(context, asset, featureBuilder, R.id.iv_provider_image, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);

        String key = getAssetManageStateKey(assetIndex);
        boolean isManageVisible = bundle.getBoolean(key);
        updateManageContainerVisibility(featureBuilder, isManageVisible ? View.VISIBLE : View.INVISIBLE);

        mContainers.put(assetIndex, featureBuilder);
    }

    protected void loadFeaturedAssetImage(Context context, Asset asset, RemoteViewBuilder builder) {
        builder.loadImage(context, R.id.iv_feature_image, asset, Asset.DEFAULT_SQUARE_SIZE, Asset.DEFAULT_SQUARE_SIZE,
                Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
    }

    protected void loadSmallAssetImage(Context context, Asset asset, RemoteViewBuilder builder) {
        builder.loadImage(context, R.id.iv_image, asset, Asset.DEFAULT_SQUARE_SIZE, Asset.DEFAULT_SQUARE_SIZE,
                Asset.DEFAULT_RECTANGLE_WIDTH, Asset.DEFAULT_RECTANGLE_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_SMARTCAST);
    }

    @Override
    public void onClick(Context context, Bundle bundle, ClickHandler clickHandler) {

        int requestCode = bundle.getInt("requestCode");

        switch (requestCode) {

            // Code 1001 is handled before any slot decoding; every other code is treated as a slot
            // request code.
            case 1001: {
                onAppSettingsClick(context);
                break;
            }

            default: {
                onAssetClick(clickHandler, requestCode);
                break;
            }
        }
    }

    private void onAssetClick(ClickHandler clickHandler, int requestCode) {
        Pair<Integer, Integer> pair = getAssetIndexRequestCode(requestCode);
        // Adds 1 back to turn the decoded value into the slot number used in the request code, the
        // manage-state key and mContainers.
        int index = pair.first + 1;
        int type = pair.second;

        switch (type) {

            // Overflow shows the overlay, while both manage kinds hide it; image and title kinds
            // fall to the default and are only logged.
            case REQUEST_CODE_SLOT_OVERFLOW: {
                showManageState(clickHandler, index, true);
                break;
            }

            case REQUEST_CODE_SLOT_MANAGE_CANCEL:
            case REQUEST_CODE_SLOT_MANAGE: {
                showManageState(clickHandler, index, false);
                break;
            }

            default: {
                Logger.log("Unknown request code");
                break;
            }
        }
    }
}
