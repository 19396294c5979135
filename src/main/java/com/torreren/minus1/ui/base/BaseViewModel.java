/*
 * Base view model owning a CompositeDisposable that ends on clear, plus observable debug fields
 * for bound layouts.
 */
package com.torreren.minus1.ui.base;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public class BaseViewModel extends ViewModel {
    protected CompositeDisposable mDisposables = new CompositeDisposable();

    public ObservableBoolean showDebugInfo = new ObservableBoolean();
    public ObservableField<String> positionDebugInfo = new ObservableField<>();

    /**
     * Lets owners clear a model that no ViewModelStore manages. Anything added to the container
     * after it is disposed is disposed at once.
     */
    public void clear() {
        onCleared();
    }

    @Override
    protected void onCleared() {
        mDisposables.dispose();

        super.onCleared();
    }
}
