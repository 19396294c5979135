/*
 * Callback given the position of a row whose drag target was clicked.
 */
package com.torreren.minus1.ui.managemydata;

public interface ReorderGenreViewModelDelegate {
    void onDragTargetClick(int position);
}
