/*
 * Hosts the search screen: owns a five-entry recent search cache and a SearchViewModel built on
 * it, inflates the bound layout and wires the SearchView to the view model as its query listener.
 * The fragment serves as both delegates of the view model, so a tapped recent search or a request
 * to reset, persist or drop focus comes back here. Recent searches are read from storage only
 * while the in-memory cache is empty, and the cache is written back on pause and whenever the view
 * model asks for it.
 */
package com.torreren.minus1.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;

import com.torreren.minus1.R;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;

import java.util.Collection;

import databinding.FragmentSearchBinding;

import core.AppConfig;

import v2.RecentSearchCache;

/** Handle searching. */
public class SearchFragment extends BaseFragment
    implements SearchViewModelDelegate, RecentSearchDelegate {

  private final int MAX_LRU_SIZE = 5;

  private RecentSearchCache lruCache = new RecentSearchCache(MAX_LRU_SIZE);

  private SearchViewModel mSearchViewModel= new SearchViewModel(lruCache, this);

  private FragmentSearchBinding mBinding;


  private @Nullable SearchView mSearchView;

  private String getQueryHint() {
    return AppConfig.getInstance().getSearchHint();
  }

  /**
   * Uses the in-memory entries when there are any; otherwise asks the cache to load with the
   * context, and leaves the rows untouched when there is no context.
   */
  private void setUpRecentSearches() {
    Collection<String> recentSearches = null;
    if (lruCache.getRecentSearches().size() == 0) {
      Context ctx = getContext();
      if (ctx != null) {
        recentSearches = lruCache.load(ctx);
      }
    } else {
      recentSearches = lruCache.getRecentSearches();
    }
    if (recentSearches != null) {
      mBinding.getViewModel().setRecentSearches(recentSearches);
    }
  }

  private void setupSearch() {
    // The listener is attached before the early return, so submitting still works when earlier
    // results are kept; the view model is a fragment field, so its results can outlive a new
    // onCreateView.
    mSearchView.setOnQueryTextListener(mSearchViewModel);

    // don't set focus if results are showing.
    if (mBinding.getViewModel().searchResultList.size() > 0) return;

    mSearchView.setIconified(false);
    mSearchView.setIconifiedByDefault(false);
    mSearchView.setQueryHint(getQueryHint());
    mSearchView.requestFocus();
  }

  @Override
  public void handleRecentSearchClick(String search) {
    mSearchViewModel.searchResultList.removeAll();
    // Passing true submits the query, so the view model's onQueryTextSubmit runs the search for
    // the tapped term.
    mSearchView.setQuery(search, true);
  }

  @Override
  public void hideFocus() {
    mSearchView.clearFocus();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    super.onCreateView(layoutInflater, viewGroup, bundle);

    mBinding =
        DataBindingUtil.inflate(layoutInflater, R.layout.fragment_search, viewGroup, false);
    mSearchView = mBinding.searchView;
    // The delegate and binding must be set before setupSearch and setUpRecentSearches, which read
    // the view model through mBinding.
    mSearchViewModel.setSearchViewModelDelegate(this);
    mBinding.setViewModel(mSearchViewModel);

    setupSearch();
    setUpRecentSearches();

    return mBinding.getRoot();
  }

  @Override
  public void onPause() {
    super.onPause();

    lruCache.save(getContext());

    if (mSearchView != null) {
      mSearchView.clearFocus();
    }
  }

  @Override
  public void onResume() {
    SessionTracker.getInstance().refresh();

    super.onResume();
  }

  @Override
  public void persistCache() {
    // The context is null once the fragment is detached.
    Context ctx = getContext();
    if (ctx == null) return;

    lruCache.save(ctx);
  }

  @Override
  public void resetSearch() {
    mSearchViewModel.searchResultList.removeAll();
    mSearchViewModel.setRecentSearches(lruCache.getRecentSearches());
    mSearchViewModel.hasResults.set(true);

    mSearchView.setIconified(false);
    mSearchView.setQuery("", false);
    // This hint comes from a string resource, while setupSearch takes it from AppConfig.
    mSearchView.setQueryHint(this.getString(R.string.search_hint));
    mSearchView.requestFocus();
  }
}
