/*
 * Holds the channel header title as an observable string; setTitle updates it for bound views.
 */
package com.torreren.minus1.ui.home;

import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

public class GridHomeChannelHeaderViewModel extends BaseViewModel {
    public ObservableField<String> title = new ObservableField<>();

    public void setTitle(String value) {
        this.title.set(value);
    }
}
