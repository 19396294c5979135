/*
 * Receives the zero-based index of the category tab the user selected.
 */
package com.torreren.minus1.ui.video;

public interface VideoContentCategoryTabsViewModelDelegate {
  void onTabSelected(int index);
}
