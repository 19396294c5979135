/*
 * Callbacks letting the search view model drop focus, save history and reset.
 */
package com.torreren.minus1.ui.search;

public interface SearchViewModelDelegate {
  void hideFocus();

  void persistCache();

  void resetSearch();
}
