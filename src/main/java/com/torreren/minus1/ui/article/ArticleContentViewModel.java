/*
 * Holds article content as an observable string for data binding.
 */
package com.torreren.minus1.ui.article;

import androidx.databinding.ObservableField;

import com.torreren.minus1.ui.base.BaseViewModel;

public class ArticleContentViewModel extends BaseViewModel {
    public ObservableField<String> content = new ObservableField<>();

}
