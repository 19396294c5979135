/*
 * Shows the watch list screen. It inflates a data-bound layout tied to one view model. On every
 * resume it first deletes expired watch list rows in the database on an IO thread, then asks the
 * view model to reload the list on the main thread. A snackbar appears only when at least one row
 * was removed, and the reload happens whether the delete succeeds or fails.
 */
package com.torreren.minus1.ui.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.database.MinusOneDatabase;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;

import databinding.FragmentWatchListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WatchListFragment extends BaseFragment {

    private FragmentWatchListBinding mBinding;
    /**
     * Created together with the fragment, so the same view model is rebound each time the view is
     * recreated and keeps its last loaded list.
     */
    private WatchListViewModel mWatchListViewModel = new WatchListViewModel();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_watch_list, container, false);
        mBinding.setViewModel(mWatchListViewModel);
        mBinding.toolbar.setTitle(R.string.watch_list);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        // The session is refreshed before the base class resume runs, and the expiry pass runs
        // after it.
        SessionTracker.getInstance().refresh();
        super.onResume();
        expireWatchListItems();
    }

    private void expireWatchListItems() {

        // delete any expired items, and then reload the watchlist
        mDisposables.add(
                MinusOneDatabase.getInstance(getContext())
                        .watchListItemDao()
                        .deleteExpiredWatchListItems()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                numberOfExpiredItems -> {
                                    // Reloading before the count check means the list is refreshed
                                    // even when no snackbar can be shown.
                                    loadWatchList();
                                    if (numberOfExpiredItems > 0) {
                                        try {
                                            Snackbar
                                                    .make(getView(), R.string.watch_list_auto_removed, Snackbar.LENGTH_LONG)
                                                    .setAnchorView(R.id.snackbar_container)
                                                    .show();
                                        } catch (IllegalArgumentException e) {
                                            // no-op, if view is null we won't issue snackbar
                                        }
                                    }
                                },
                                // on error...
                                error -> {
                                    // A failed delete still reloads, so the screen does not stay
                                    // stale because expiry failed.
                                    loadWatchList();
                                }
                        )
        );
    }

    private void loadWatchList() {
        mWatchListViewModel.loadWatchList(getActivity());
    }
}
