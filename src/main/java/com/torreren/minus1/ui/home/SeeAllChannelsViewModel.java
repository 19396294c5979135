/*
 * View model for a see-all link that holds a genre id and observable link text, and on click
 * navigates from the home screen to the on-now screen for that genre.
 */
package com.torreren.minus1.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.torreren.minus1.R;
import com.torreren.minus1.ui.base.BaseViewModel;

import v2.Navigator;

public class SeeAllChannelsViewModel extends BaseViewModel {

    public ObservableField<String> seeAllText = new ObservableField<>();
    public Integer genreId = null;

    public SeeAllChannelsViewModel(Integer genreId) {
        this.genreId = genreId;
    }

    public void onSeeAllChannelsClick(View view) {
        Bundle bundle = new Bundle();

        // genreId must be non-null here, since putInt takes an unboxed int.
        bundle.putInt("genreId", genreId);
        Navigator.navigate(view, R.id.homeFragment, R.id.action_to_onNowFragment, bundle);
    }

    public void setSeeAllText(String allText) {
        this.seeAllText.set(allText);
    }

}
