/*
 * Runs searches submitted from a SearchView and exposes observable state to the search layout:
 * recent search rows, a merged list of result view models and flags for results and the
 * recent-search panel. A submission trims the query, records it in the recent search cache, asks
 * the delegate to persist it and drop focus, and in kids mode first resolves the provider ids the
 * search is limited to. makeSearchResultsRequest zips the search with an upsell channel list and,
 * until fetched once, a paged exclusion list, then on the main thread filters excluded assets,
 * flags upsell assets and wraps each in a BaseAssetViewModel. Provider ids, the upsell list and
 * exclusions are kept in fields for later searches.
 */
package com.torreren.minus1.ui.search;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelList;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.content.BaseAssetViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.ui.video.AssetViewModelDelegate;
import com.torreren.minus1.utility.FeatureFlags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import core.AppComponent;
import core.AppConfig;
import u2.AssetRepository;
import core.ChannelIdMapper;

import v2.Navigator;
import v2.RecentSearchCache;

import logging.Logger;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleEmitter;
import io.reactivex.Single;

import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;

public class SearchViewModel extends BaseViewModel
    implements SearchView.OnQueryTextListener, AssetViewModelDelegate {

  private SearchViewModelDelegate searchViewModelDelegate;

  public ObservableField<String> title = new ObservableField<>();

  /**
   * Starts true and is set false only when a search fails or returns nothing after exclusions;
   * clearing the query or resetting sets it back.
   */
  public ObservableBoolean hasResults = new ObservableBoolean(true);
  private ObservableBoolean showRecentSearch = new ObservableBoolean(true);

  public ObservableArrayList<Object> recentSearches = new ObservableArrayList<>();

  public MergeObservableList<Object> searchResultList = new MergeObservableList<>();

  public ObservableBoolean recentSearch = new ObservableBoolean(false);

  private RecentSearchCache cache;
  private RecentSearchDelegate recentSearchDelegate;

  /**
   * Filled once by getKidsModeChannelList, so later kids mode searches reuse it without another
   * fetch.
   */
  private List<String> mProviderIds = null;
  private ChannelList mUpsellChannelList = null;
  private List<String> mExclusionAssetIds = new ArrayList<>();
  /**
   * Once true, makeSearchResultsRequest zips only two sources and no longer reads data[2].
   */
  private boolean mFetchedExclusions = false;

  public boolean anyRecentSearches() {
    return recentSearches.size() > 0;
  }

  public void clearRecentSearches() {
    recentSearches.clear();
  }

  public ObservableBoolean getShowRecentSearch() {
    return showRecentSearch;
  }

  /**
   * Emits the cached provider ids when present; otherwise fetches the device's kids channel list
   * on an io thread, maps each channel guid to a provider id, drops channels with no mapping and
   * caches the list. The emitter is signalled from an io-observed subscription, so subscribers
   * receive it on that thread unless they switch.
   */
  private Single<List<String>> getKidsModeChannelList() {
    return Single.create(
        emitter -> {
          if (mProviderIds != null) {
            emitter.onSuccess(mProviderIds);
            return;
          }

          AppComponent component = AppComponent.getInstance();
          String deviceId = component.getDeviceId();
          String kidsChannelListId = component.getKidsChannelListId();
          mDisposables.add(
              AssetRepository.getInstance()
                  .fetchDeviceChannelList(deviceId, kidsChannelListId)
                  .subscribeOn(Schedulers.io())
                  .observeOn(Schedulers.io())
                  .subscribe(
                      (channelList -> {
                        mProviderIds = new ArrayList<>();
                        for (Channel c : channelList.channels) {
                          String appId = ChannelIdMapper.getInstance().getProviderId(c.channelGuid.value);
                          if (appId != null) {
                            mProviderIds.add(appId);
                          }
                        }

                        emitter.onSuccess(mProviderIds);
                      }),
                      emitter::onError));
        });
  }

  /**
   * With no exclusion id configured this emits an empty list at once; otherwise it collects ids
   * page by page starting at page 1.
   */
  private Single<List<String>> getSearchExclusions() {
    return Single.create(
        emitter -> {
          String searchExclusionExpId = AppConfig.getInstance().getSearchExclusionId();
          ArrayList<String> exclusionList = new ArrayList<>();

          if (TextUtils.isEmpty(searchExclusionExpId)) {
            emitter.onSuccess(exclusionList);
            return;
          }

          loadSearchExclusions(exclusionList, searchExclusionExpId, 1, emitter);
        });
  }

  /**
   * A cached or empty list is returned directly; a fetched list is stored by
   * makeSearchResultsRequest after the zip succeeds. An empty id yields a cached list with no
   * channels, so every result's upsell flag becomes false.
   */
  private Single<ChannelList> getUpsellChannelList() {
    if (mUpsellChannelList != null) {
      return Single.just(mUpsellChannelList);
    }

    String upsellChannelListId = AppConfig.getInstance().getUpsellChannelListId();
    if (!TextUtils.isEmpty(upsellChannelListId)) {
      return AssetRepository.getInstance().getChannelList(upsellChannelListId).singleOrError();
    } else {
      ChannelList channelList = new ChannelList();
      channelList.channels = new ArrayList<>();
      mUpsellChannelList = channelList;

      return Single.just(mUpsellChannelList);
    }
  }

  private static class SearchLoadContext {
    ChannelList upsellChannelList;
    List<Asset> searchResults;
  }

  private void makeSearchResultsRequest(String queryString, List<String> providers) {
    SearchLoadContext loadContext = new SearchLoadContext();
    // The order of this list fixes the indexes read in the zip function: 0 is the upsell list, 1
    // the search results, 2 the exclusions when present. If any source fails, the whole zip
    // reports the error.
    List<Single<?>> timers = new ArrayList<>();
    timers.add(getUpsellChannelList());
    timers.add(AssetRepository.getInstance().search(queryString, providers));
    if (!mFetchedExclusions) {
      timers.add(getSearchExclusions());
    }
    mDisposables.add(
        Single.zip(
            timers,
                (data -> {
                  loadContext.upsellChannelList = (ChannelList) data[0];
                  loadContext.searchResults = (List<Asset>) data[1];

                  if (mUpsellChannelList == null) {
                    mUpsellChannelList = loadContext.upsellChannelList;
                  }

                  if (!mFetchedExclusions) {
                    mExclusionAssetIds.addAll((List<String>) data[2]);
                    mFetchedExclusions = true;
                  }

                  return loadContext;
                }))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                loadResult -> {
                  setShowRecentSearch(false);
                  searchResultList.removeAll();
                  // Rebuilding the recent rows here picks up the query that onQueryTextSubmit just
                  // added to the cache.
                  setRecentSearches(cache.getRecentSearches());

                  // Each excluded id removes every result with that id; this runs before the empty
                  // check, so a search whose hits are all excluded shows as no results.
                  for (String exclusion : mExclusionAssetIds) {
                    loadResult.searchResults.removeIf(asset -> asset.id.equals(exclusion));
                  }

                  if (loadResult.searchResults == null || loadResult.searchResults.size() < 1) {
                    hasResults.set(false);
                    return;
                  }

                  hasResults.set(true);
                  for (Asset result : loadResult.searchResults) {
                    // An asset counts as upsell when its provider id maps to a channel id equal to
                    // the guid of any channel in the upsell list; with a null list or channels the
                    // flag is left as loaded.
                    String providerId = String.valueOf(result.getProviderId());
                    String upsellChannelId = ChannelIdMapper.getInstance().getChannelIdForProviderId(providerId);
                    if (loadResult.upsellChannelList != null
                        && loadResult.upsellChannelList.channels != null) {
                      boolean isUpsellAsset =
                          loadResult.upsellChannelList.channels.stream()
                              .anyMatch(c -> c.channelGuid.value.equals(upsellChannelId));
                      result.setIsUpsellAsset(isUpsellAsset);
                    }
                    BaseAssetViewModel vm = new BaseAssetViewModel();
                    vm.loadData(result, null);
                    vm.setIsMultiProvider(true);
                    vm.setDelegate(this);
                    searchResultList.insertItem(vm);
                  }
                },
                error -> {
                  setShowRecentSearch(false);
                  hasResults.set(false);

                  Logger.error("Search Error: " + error.toString());
                }));
  }

  /**
   * Appends the ids of one category page to exclusionList and recurses with page + 1 while hits is
   * known and more ids are expected. With hits 45 and 20 assets per page, pages 1 and 2 leave 20
   * and 40 ids and recurse, and page 3 reaches 45 and emits. A page with null results or null hits
   * ends paging with what was gathered; an error fails the emitter.
   */
  public void loadSearchExclusions(
      final List<String> exclusionList, final String query, int page, SingleEmitter<List<String>> emitter) {
    mDisposables.add(
        AssetRepository.getInstance()
            .fetchCategory(query, page)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                result -> {
                  if (result.results != null) {
                    List<Asset> results = new ArrayList<>();
                    for (Asset asset : result.results) {
                      exclusionList.add(asset.id);
                    }

                    if (result.hits != null && exclusionList.size() < result.hits) {
                      loadSearchExclusions(exclusionList, query, page + 1, emitter);
                    } else {
                      emitter.onSuccess(exclusionList);
                    }
                  } else {
                    emitter.onSuccess(exclusionList);
                  }
                },
                throwable -> {
                  Logger.exception(throwable);

                  emitter.onError(throwable);
                }));
  }

  @Override
  public void onAssetClick(
      Asset asset, View view, MinusOneAnalyticsPosition position, String searchQuery) {
    if (asset == null) return;
    // Opens the video content screen from the search fragment with a bundle built from the asset.
    Navigator.navigate(
        view,
        R.id.searchFragment,
        R.id.action_to_videoContentFragment,
        MinusOneModule.getAssetBundle(asset));
  }

  @Override
  public void onOverflowClick(Asset asset, View view) {
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    // An empty query returns the screen to its recent-search state: results cleared, recent rows
    // rebuilt from the cache and hasResults reset. Returning false leaves the SearchView's default
    // handling in place.
    if (TextUtils.isEmpty(newText)) {
      this.clearRecentSearches();
      searchResultList.removeAll();
      setRecentSearches(cache.getRecentSearches());
      setShowRecentSearch(true);
      hasResults.set(true);
    }

    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    // Trimming happens before caching, so "  cats " is stored as "cats".
    query = query.trim();

    Logger.debug("Searching for: " + query);
    this.clearRecentSearches();
    // Adding before persistCache makes the saved searches include this query.
    cache.add(query);
    if (recentSearches.size() > 0) {
      searchResultList.removeAll();
    }
    searchViewModelDelegate.persistCache();
    searchViewModelDelegate.hideFocus();

    String queryText;
    // For cats this yields the word in double quotes with the new search API flag, or keyword:
    // followed by the quoted word otherwise; the kids mode path below searches with this text.
    if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.NEW_SEARCH_API)) {
      queryText = String.format("\"%s\"", query);
    } else {
      queryText = String.format("keyword:\"%s\"", query);
    }

    if (AppComponent.getInstance().isKidsMode()) {
      // We need to get the list of providers in order to search within KidsMode
      String queryTextCopy = queryText;
      mDisposables.add(getKidsModeChannelList().subscribe((providers -> {
        // With no mapped providers, kids mode shows no results without sending a search request.
        if (providers != null && !providers.isEmpty()) {
          makeSearchResultsRequest(queryTextCopy, providers);
        } else {
          setShowRecentSearch(false);
          hasResults.set(false);
        }
      }), error -> {
        setShowRecentSearch(false);
        hasResults.set(false);

        Logger.error("Search Error: " + error.toString());
      }));
    } else {
      makeSearchResultsRequest(query, null);
    }

    return false;
  }

  public SearchViewModel(RecentSearchCache cache, RecentSearchDelegate delegate) {
    this.cache = cache;
    recentSearchDelegate = delegate;
    // Marks recent searches as available when the shared cache already holds entries, before any
    // rows are built.
    if (cache.getRecentSearches().size() > 0) {
      recentSearch.set(true);
    }
  }

  /**
   * Bound click handler: the fragment clears results and resets the SearchView, then the
   * recent-search panel is shown again.
   */
  public void refreshSearch(View sender) {
    searchViewModelDelegate.resetSearch();
    setShowRecentSearch(true);
  }

  /**
   * Picks a layout per item class: result view models use the wide grid cell, recent search view
   * models the recent-search row.
   */
  public OnItemBindClass<Object> contentItemBinding = new OnItemBindClass<>()
      .map(BaseAssetViewModel.class, 3, R.layout.grid_cell_asset_wide)
      .map(RecentSearchViewModel.class, 18, R.layout.row_search_recent_search);

  public void setRecentSearches(Collection<String> recentSearches) {
    clearRecentSearches();
    for (String search : recentSearches) {
      // Each row gets the RecentSearchDelegate passed to the constructor, so tapping it calls back
      // to set and submit that query.
      this.recentSearches.add(new RecentSearchViewModel(search, recentSearchDelegate));
    }
    recentSearch.set(true);
  }

  public void setSearchViewModelDelegate(SearchViewModelDelegate delegate) {
    searchViewModelDelegate = delegate;
  }

  public void setShowRecentSearch(boolean showRecentSearch) {
    this.showRecentSearch.set(showRecentSearch);
  }
}
