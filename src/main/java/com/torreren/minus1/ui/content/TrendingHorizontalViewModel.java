/*
 * A bindable list of portrait trending tiles for a horizontal list. Each loadData call wraps one
 * asset in a TrendingPortraitViewModel and appends it. Nothing here clears the list, so repeated
 * calls add more tiles.
 */
package com.torreren.minus1.ui.content;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.home.GridHomeAssetViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;
import com.torreren.minus1.ui.video.TrendingPortraitViewModel;

public class TrendingHorizontalViewModel extends BaseViewModel {
    public final ObservableList<Object> contentItemList = new ObservableArrayList<>();
    /**
     * Items of the mapped view model class are bound through the portrait grid asset layout.
     */
    public final OnItemBindClass<Object> contentItemBinding = new OnItemBindClass<>()
            .map(GridHomeAssetViewModel.class, 6, R.layout.grid_home_asset_portrait);

    public void loadData(Asset asset, MinusOneAnalyticsPosition analyticsPosition, String categoryId) {
        final GridHomeAssetViewModel vm = new TrendingPortraitViewModel();
        // The tile is loaded with the asset, position and category before it is added, so the
        // bound view sees filled fields.
        vm.loadAsset(asset, analyticsPosition, categoryId);
        contentItemList.add(vm);
    }
}
