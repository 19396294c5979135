/*
 * Exposes a genre name as an observable string for header binding; nothing here sets it.
 */
package com.torreren.minus1.ui.home;

import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

public class GridHomeGenreHeaderViewModel extends BaseViewModel {
    public ObservableField<String> genreName = new ObservableField<>();
}
