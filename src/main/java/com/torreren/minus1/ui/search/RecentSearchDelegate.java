/*
 * Callback receiving the text of a tapped recent search entry.
 */
package com.torreren.minus1.ui.search;

public interface RecentSearchDelegate {
  void handleRecentSearchClick(String search);
}
