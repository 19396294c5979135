/*
 * Supplies a single ad cell for a module list, backed by one FallbackAdViewModel that it creates
 * and keeps for its lifetime. The ad size chosen at construction is passed to the view model's
 * loadAd both when a view container is built and when view models are requested. As a result, the
 * same view model drives the bound layout and the list entry. The cell spans two columns, and the
 * module needs no minimum item count.
 */
package com.torreren.minus1.ui.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.remote.MinusOneModule;

import java.util.ArrayList;
import java.util.List;

import databinding.ModuleAdFallbackBinding;

import remoteview.ViewBuilderImpl;
import remoteview.RemoteViewBuilder;
import remoteview.RemoteViewFactory;

public class FallbackAdModule extends MinusOneModule {

    public enum AdSize {
        FEED_BANNER,
        FEED_LARGE_BANNER,
        VIDEO_BANNER,
        LEADER_BOARD_BANNER,
    }

    private FallbackAdViewModel mFallbackAdViewModel = new FallbackAdViewModel();
    private AdSize mAdSize = AdSize.FEED_BANNER;

    private ModuleAdFallbackBinding mModuleAdFallbackBinding;

    /**
     * The size given here replaces the FEED_BANNER default and is used by every later loadAd call.
     */
    public FallbackAdModule(@NonNull AdSize adSize) {
        this.mAdSize = adSize;
    }

    private FallbackAdModule() {}

    @Override
    public int getViewModelCount() {
        return 1;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.AD;
    }

    @Override
    public int getSpanSize(int columnCount) {
        // Returns 2 whatever columnCount is passed.
        return 2;
    }

    @Override
    public RemoteViewBuilder generateViewContainer(@NonNull Context context, @NonNull RemoteViewFactory viewFactory, Bundle arguments) {
        RemoteViewBuilder viewContainer = viewFactory.createBuilder();
        viewContainer.setLayout(R.layout.module_ad_fallback);
        viewContainer.setup(context, null);

        // Only a ViewBuilderImpl yields a View that can be bound. Any other builder is returned
        // with its layout set up but with no binding and no ad load.
        if (viewContainer instanceof ViewBuilderImpl) {
                mModuleAdFallbackBinding = (ModuleAdFallbackBinding) DataBindingUtil.bind(((ViewBuilderImpl) viewContainer).buildView());
                mModuleAdFallbackBinding.setViewModel(mFallbackAdViewModel);
                mFallbackAdViewModel.loadAd(mAdSize);

        }

        return viewContainer;
    }

    @Override
    public List<BaseViewModel> generateViewModels() {
        mFallbackAdViewModel.loadAd(mAdSize);

        List<BaseViewModel> viewModels = new ArrayList<>();
        viewModels.add(mFallbackAdViewModel);
        return viewModels;
    }

    @Override
    public int getMinimumItemCount() {
        return 0;
    }

    public void setRecyclerViewPosition(int position) {
        mFallbackAdViewModel.setViewPosition(position);
    }
}
