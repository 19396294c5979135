/*
 * Builds the watch list grid. loadWatchList pairs the stored watch list rows with the user's
 * channel list. When the set of asset ids differs from the last load, it rebuilds one asset view
 * model per row and marks a row as upsell when its provider maps to one of those channels. The
 * last accepted result is kept in mLoadContext; the row builder reads it, and the overflow menu
 * searches it to find the row behind a tapped asset.
 */
package com.torreren.minus1.ui.watchlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.torreren.minus1.R;
import com.torreren.minus1.data.database.MinusOneDatabase;
import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelList;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.content.BaseAssetViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.video.AssetViewModelDelegate;

import java.util.ArrayList;
import java.util.List;

import core.AppConfig;
import u2.AssetRepository;
import core.ChannelIdMapper;

import v2.Navigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class WatchListViewModel extends BaseViewModel implements AssetViewModelDelegate {
    /**
     * Holds one BaseAssetViewModel per watch list row, in the order the database returned them; it
     * is cleared and refilled on each accepted load.
     */
    public final ObservableList<Object> watchListAssetViewModels = new ObservableArrayList<>();
    /**
     * Binds every BaseAssetViewModel item in the list to the wide asset grid cell layout.
     */
    public final OnItemBindClass<Object> watchListItemsBinding = new OnItemBindClass<Object>()
            .map(BaseAssetViewModel.class, 3, R.layout.grid_cell_asset_wide);

    /**
     * Starts true and turns false only when a load returns no rows or fails.
     */
    public ObservableBoolean hasWatchListItems = new ObservableBoolean(true);

    /**
     * Last accepted load result; it is null until the first load succeeds.
     */
    private WatchListLoadContext mLoadContext;

    /**
     * Rebuilds a minimal video asset from the stored row, with its provider as the only provider
     * entry. Must run after mLoadContext has been set for the current load, because it reads the
     * upsell channels from it.
     */
    private void addWatchListItemToView(WatchListItem watchListItem) {
        final Asset asset = new VideoAsset();
        asset.id = watchListItem.assetId;
        asset.contentType = watchListItem.contentType;
        asset.setTitle(watchListItem.title);
        asset.runtime = watchListItem.runTime;

        AssetProvider provider = new AssetProvider();
        provider.id = watchListItem.providerId;
        provider.title = watchListItem.providerTitle;
        asset.providers = new ArrayList<>();
        asset.providers.add(provider);

        BaseAssetViewModel vm = new BaseAssetViewModel();

        // A watch list item whose provider maps to one of the upsell channels is an upsell asset.
        if (mLoadContext.upsellChannels != null) {
            // The provider id is mapped to a channel GUID, and a row is upsell only when that GUID
            // equals some channel's GUID value; a null GUID never matches, since equals(null) is
            // false.
            String providerIdString = String.valueOf(watchListItem.providerId);
            String channelGuid = ChannelIdMapper.getInstance().getChannelIdForProviderId(providerIdString);
            if (mLoadContext.upsellChannels.stream().anyMatch(channel -> channel.channelGuid.value.equals(channelGuid))) {
                asset.setIsUpsellAsset(true);
                vm.isMultiProvider.set(true);
                vm.isExclusive.set(true);
            }
        }

        // Every row view model is put in watch list mode with this class as its delegate, so taps
        // reach onAssetClick and onOverflowClick.
        vm.loadData(asset, null);
        vm.isWatchlist.set(true);
        vm.setDelegate(this);
        watchListAssetViewModels.add(vm);
    }

    /**
     * The lists count as changed when either is null, the sizes differ, or some new asset id is
     * absent from the old list; order and other fields are ignored. For example, old [A, A, B] and
     * new [A, B, B] have the same size and every new id occurs in the old list, so this returns
     * false.
     */
    private boolean didWatchListChange(List<WatchListItem> oldList, List<WatchListItem> newList) {
        if (oldList == null || newList == null || oldList.size() != newList.size()) {
            return true;
        }

        for (WatchListItem newItem : newList) {
            boolean isMatch = oldList.stream().anyMatch(oldItem -> oldItem.assetId.equals(newItem.assetId));
            if (!isMatch) {
                return true;
            }
        }
        return false;
    }

    public void loadWatchList(Context context) {
        // The order of adding matters: the zip function reads the database rows from index 0 and
        // the channel list from index 1.
        List<Observable<?>> sources = new ArrayList<>();

        sources.add(
                // get watchlist items from the database
                MinusOneDatabase.getInstance(context)
                        .watchListItemDao()
                        .getAll()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
        );

        // The user's channel list tells which watch list entries are upsell assets.
        String guid = AppConfig.getInstance().getChannelGuid();
        if (!TextUtils.isEmpty(guid)) {
            sources.add(AssetRepository.getInstance().getChannelList(guid));
        } else {
            // Without a channel GUID an empty channel list is supplied, so zip still gets a second
            // value and no row is marked upsell.
            ChannelList empty = new ChannelList();
            empty.channels = new ArrayList<>();
            sources.add(Observable.just(empty));
        }

        mDisposables.add(
                // get the watch list items and channel list and combine the results
                Observable.zip(
                        sources,
                        (Object[] args) -> {
                            WatchListLoadContext ctx = new WatchListLoadContext();
                            ctx.watchListItems = (List<WatchListItem>)args[0];
                            ctx.upsellChannels = ((ChannelList)args[1]).channels;
                            return ctx;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadContext -> {
                            // Only rebuild the view models when the watch list items have changed.
                            if (mLoadContext == null || loadContext.watchListItems == null || didWatchListChange(mLoadContext.watchListItems, loadContext.watchListItems)) {

                                // The context is replaced only when the rows changed, so an
                                // unchanged list keeps the earlier context, including its upsell
                                // channels. It is stored before the rows are built because
                                // addWatchListItemToView reads it.
                                mLoadContext = loadContext;

                                watchListAssetViewModels.clear();
                                // A null row list clears the grid but leaves hasWatchListItems as
                                // it was.
                                if (loadContext.watchListItems != null) {
                                    hasWatchListItems.set(loadContext.watchListItems.size() > 0);
                                    loadContext.watchListItems.forEach(this::addWatchListItemToView);
                                }
                            }
                        },
                        error -> {
                            // An error clears the flag but leaves any view models already in the
                            // list.
                            hasWatchListItems.set(false);
                        }
                )
        );
    }

    @Override
    public void onAssetClick(Asset asset, View clickedView, MinusOneAnalyticsPosition position, String playerUrl) {
        Bundle args = asset.getBundle();
        Navigator.navigate(clickedView, R.id.watchListFragment, R.id.action_to_videoContentFragment, args);
    }

    @Override
    public void onOverflowClick(Asset asset, View overflowView) {
        // Does nothing before the first load, or when the tapped asset's id is not among the
        // stored rows.
        if (mLoadContext != null && mLoadContext.watchListItems != null) {
            WatchListItem myWatchListItem = null;
            for (WatchListItem watchListItem : mLoadContext.watchListItems) {
                if (watchListItem.assetId.equals(asset.id)) {
                    myWatchListItem = watchListItem;
                    break;
                }
            }
            if (myWatchListItem == null) {
                return;
            }

            PopupMenu popup = new PopupMenu(overflowView.getContext(), overflowView);
            MenuInflater inflater = popup.getMenuInflater();

            Menu menu = popup.getMenu();
            inflater.inflate(R.menu.menu_watchlist, popup.getMenu());

            // Menu items are taken by position, so this relies on the add item being first and the
            // remove item second in the watch list menu.
            MenuItem menuAddToWatchListItem = menu.getItem(0);
            menuAddToWatchListItem.setVisible(false);

            MenuItem menuRemoveFromWatchListItem = menu.getItem(1);
            menuRemoveFromWatchListItem.setEnabled(true);

            final WatchListItem selectedItem = myWatchListItem;
            popup.setOnMenuItemClickListener(menuItem -> {
                if (menuItem.getItemId() == R.id.menu_watchlist_remove) {
                    // Deletes the row on an IO thread and reloads on success; a failed delete is
                    // dropped, and the click is consumed either way.
                    mDisposables.add(
                            MinusOneDatabase.getInstance(overflowView.getContext())
                                    .watchListItemDao()
                                    .deleteWatchListItem(selectedItem)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(
                                            result -> {
                                                loadWatchList(overflowView.getContext());
                                            },
                                            e -> {
                                                // no-op
                                            }
                                    )
                    );
                    return true;
                }
                return false;
            });

            popup.show();
        }
    }

    /**
     * Pairs the rows and the channel list from one load; the zip function overwrites the empty
     * default with the loaded channel list.
     */
    private static class WatchListLoadContext {
        public List<WatchListItem> watchListItems;
        public List<Channel> upsellChannels = new ArrayList<>();
    }
}
