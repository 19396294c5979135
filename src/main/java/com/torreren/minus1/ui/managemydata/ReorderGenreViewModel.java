/*
 * One reorderable category row, with its id and display name kept public and mutable so that moves
 * can swap them.
 */
package com.torreren.minus1.ui.managemydata;

import com.torreren.minus1.ui.base.BaseViewModel;

public class ReorderGenreViewModel extends BaseViewModel {

    public int categoryId;
    public String categoryName;

    public ReorderGenreViewModel(int categoryId, String name) {
        this.categoryId = categoryId;
        this.categoryName = name;
    }
}
