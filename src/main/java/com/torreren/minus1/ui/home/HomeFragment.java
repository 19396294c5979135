/*
 * Shows the home feed in a grid RecyclerView whose span sizes, item offsets and visible-item
 * tracking are handed to a HomeViewModel, which reports back through HomeModelDelegate. Each
 * resume loads the logo, checks the launch intent for an upsell deep link and reloads the feed.
 * Pull to refresh also reloads, after clearing the view model's feed state. Scroll offsets
 * gathered while scrolling are passed to the view model on pause, and the first successful load is
 * left out of tracking. Load errors show a retry dialog whose positive button reloads again.
 */
package com.torreren.minus1.ui.home;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.apptentive.android.sdk.Apptentive;
import com.torreren.minus1.R;
import com.torreren.minus1.ads.MinusOneFallbackAdView;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;
import com.torreren.minus1.ui.main.MainActivity;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.Glide;
import databinding.FragmentHomeBinding;
import core.AppConfig;
import helpers.AppUtils;
import helpers.BackgroundRunner;
import dialogs.ErrorDialogFragment;
import logging.Logger;
import io.reactivex.Observable;

public class HomeFragment extends BaseFragment implements HomeModelDelegate, ErrorDialogFragment.ErrorDialogListener {

    /**
     * Created with the fragment, so it exists before onCreateView binds it and is reused if the
     * view is recreated.
     */
    private HomeViewModel mHomeViewModel = new HomeViewModel();
    private FragmentHomeBinding mBinding;

    private GridLayoutManager mLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Set by the first successful load; after that, reloadFeed stops turning offline or failed
     * remote loads into the error dialog, so shown content stays.
     */
    private boolean mLoaded = false;
    /**
     * Makes Apptentive.engage fire at most once between pauses; onPause clears it.
     */
    private boolean mSentApptentiveEngagementBeacon = false;
    /**
     * Set by checkScrollToUpsellIntent and read in onViewModelsAdded.
     */
    private boolean mScrollToUpsellContent = false;
    /**
     * Vertical scroll offsets in pixels, the deepest reached and the current one; both are sent on
     * pause and zeroed by a later successful reload.
     */
    private int mMaxScrollY = 0;
    private int mCurrentScrollY = 0;
    private String mLogoUrl;

    // Scroll to the first upsell when the app was opened via a home://viacom URI
    private void checkScrollToUpsellIntent() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final Uri intentUri = activity.getIntent().getData();
        final String expectedScheme = "home";
        final String expectedAuthority = "viacom";
        if (intentUri != null && expectedScheme.equals(intentUri.getScheme()) && expectedAuthority.equals(intentUri.getAuthority())) {
            mScrollToUpsellContent = true;
            // Clearing the intent data makes the deep link act once, so later resumes don't scroll
            // to the upsell again.
            activity.getIntent().setData(null);
        }
    }

    /**
     * Shows the spinner, then loads the local feed at once or, for a remote feed, loads after the
     * feed observable succeeds; triggeredByUser is true only for swipe to refresh.
     */
    private void reloadFeed(final boolean triggeredByUser) {
        mSwipeRefreshLayout.setRefreshing(true);
        if (triggeredByUser) {
            mHomeViewModel.clearFeedState();
        }

        if (AppConfig.getInstance().isLocalFeed()) {
            mHomeViewModel.load(getActivity(), mBinding.recyclerView);
        } else {
            // Without a connection, show the error unless content was already loaded
            if (!MinusOneApplication.getInstance().isNetworkConnected() && !mLoaded) {
                onContentLoadError();
                return;
            }

            // An invalid session is refreshed before the feed observable is subscribed.
            if (!AppConfig.getInstance().isSessionValid()) {
                AppConfig.getInstance().refreshSession();
            }

            mDisposables.add(AppConfig.getInstance().getFeedObservable().subscribe(isSuccess -> mHomeViewModel.load(getActivity(), mBinding.recyclerView), throwable -> {
                if (!mLoaded) {
                    onContentLoadError();
                }
            }));
            // Each remote reload schedules another reloadFeed(false) ten seconds later, which
            // schedules the next one, so the feed keeps refreshing while these subscriptions live;
            // each resume, swipe or retry starts its own such chain.
            mDisposables.add(Observable.timer(10L, TimeUnit.SECONDS).subscribe(aLong -> BackgroundRunner.post(() -> reloadFeed(false)), Logger::error));
        }
    }

    /**
     * Runs on both load outcomes; it returns early when the Apptentive flag is off or the fragment
     * is detached.
     */
    private void sendApptentiveEngagementBeacon() {
        if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.APPTENTIVE_SUPPORT)) {
            return;
        }
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!mSentApptentiveEngagementBeacon) {
            mSentApptentiveEngagementBeacon = true;
            Apptentive.engage(activity, "tacoma_home_resume");
        }
    }

    /**
     * On every scroll it updates the current and deepest offsets and gives the first and last
     * visible positions to the view model for tracking.
     */
    private void setInfiniteScrollListener() {
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mCurrentScrollY = recyclerView.computeVerticalScrollOffset();
                mMaxScrollY = Math.max(mMaxScrollY, mCurrentScrollY);

                final int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                final int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                mHomeViewModel.trackVisibleItems(firstVisibleItem, lastVisibleItem);
            }
        });
    }

    /**
     * The base call sets outRect to zero offsets, then the view model writes the spacing for each
     * item.
     */
    private void setItemDecoration() {
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                mHomeViewModel.getItemOffsets(outRect, view, parent, state);
            }
        });
    }

    /**
     * Four columns on tablets, two otherwise; getSpanSize from the view model decides the width,
     * so on a phone a position returning 2 fills a whole row and 1 takes half.
     */
    private void setLayoutManager() {
        final boolean isTablet = getResources().getBoolean(R.bool.is_tablet);
        final int spanCount = isTablet ? 4 : 2;
        mLayoutManager = new GridLayoutManager(getActivity(), spanCount, GridLayoutManager.VERTICAL, false);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mHomeViewModel.getSpanSize(position);
            }
        });
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Loads the URL prepared by setupLogo into the toolbar image with Glide; with no URL nothing
     * changes.
     */
    private void setToolbarTitleAndLogo() {
        final ViewGroup viewGroup = mBinding.toolbarContainer;
        if (!TextUtils.isEmpty(mLogoUrl)) {
            ImageView homeLogoView = viewGroup.findViewById(R.id.iv_home_logo);
            if (homeLogoView == null) {
                homeLogoView.setVisibility(View.GONE);
                return;
            }
            Glide.with(this).load(mLogoUrl).into(homeLogoView);
        }
    }

    /**
     * Builds mLogoUrl by replacing the [density] placeholder in the configured URL with the device
     * density; it is left unchanged when the toolbar has no logo view or the config has no URL.
     */
    private void setupLogo() {
        ImageView logoImage = mBinding.toolbarContainer.findViewById(R.id.iv_home_logo);
        if (logoImage == null) {
            return;
        }

        String url = AppConfig.getInstance().getLogoUrl();
        if (url == null) {
            return;
        }
        mLogoUrl = url.replace("[density]", AppUtils.getDensity());
    }

    /**
     * The layout manager comes first because the scroll listener reads mLayoutManager.
     */
    private void setupRecyclerView() {
        setLayoutManager();
        setInfiniteScrollListener();
        setItemDecoration();
    }

    /**
     * Stops the spinner and shows a non-cancelable retry dialog, but only while attached and,
     * inside MainActivity, only while the home tab is selected.
     */
    @Override
    public void onContentLoadError() {
        mSwipeRefreshLayout.setRefreshing(false);
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof MainActivity && !((MainActivity) activity).isItemCurrentlySelected(R.id.homeFragment)) {
            return;
        }

        sendApptentiveEngagementBeacon();
        final ErrorDialogFragment errorDialog = new ErrorDialogFragment();
        errorDialog.setListener(this);
        errorDialog.setCancelable(false);
        errorDialog.setPositiveText(getString(R.string.global_retry));
        errorDialog.setNegativeText(getString(R.string.global_cancel));

        // No connection or an empty feed gives the no-internet message; otherwise the no-content
        // message is used.
        if (!MinusOneApplication.getInstance().isNetworkConnected() || AppConfig.getInstance().isFeedEmpty()) {
            errorDialog.setIconRes(R.drawable.ic_error_internet_not_available);
            errorDialog.setTitle(getString(R.string.error_no_internet_title));
            errorDialog.setMessage(getString(R.string.error_no_internet_message));
        } else {
            errorDialog.setIconRes(R.drawable.ic_error_no_content);
            errorDialog.setTitle(getString(R.string.error_no_content_title));
            errorDialog.setMessage(getString(R.string.error_no_content_message));
        }

        final FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.add(errorDialog, null);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state, where commit would throw.
        ft.commitAllowingStateLoss();
    }

    /**
     * The argument is true for reloads; then scroll values are zeroed before the visible range is
     * tracked again.
     */
    @Override
    public void onContentLoadSuccess(boolean triggeredByReload) {
        mSwipeRefreshLayout.setRefreshing(false);
        sendApptentiveEngagementBeacon();

        // Skip tracking on the first load
        if (!mLoaded) {
            mLoaded = true;
            return;
        }

        if (mHomeViewModel != null && mLayoutManager != null) {
            if (triggeredByReload) {
                // Reset scroll position values for reloads
                mCurrentScrollY = mMaxScrollY = 0;
            }

            mHomeViewModel.trackVisibleItems(mLayoutManager.findFirstVisibleItemPosition(), mLayoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        mBinding.setViewModel(mHomeViewModel);
        // The delegate is set before any load so every result reaches this fragment.
        mHomeViewModel.setDelegate(this);

        // Runs before onResume, whose setToolbarTitleAndLogo reads the URL prepared here.
        setupLogo();

        // Setup swipe refresh
        mSwipeRefreshLayout = mBinding.swipeRefreshLayout;
        // A swipe clears feed state first, unlike the reloads started by resume, the timer or the
        // retry dialog.
        mSwipeRefreshLayout.setOnRefreshListener(() -> reloadFeed(true));
        mSwipeRefreshLayout.setRefreshing(false);

        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHomeViewModel != null) {
            // Gives the view model the activity, which may already be null here.
            mHomeViewModel.onDestroy(getActivity());
        }
    }

    @Override
    public void onDialogNegativeClick(DialogFragment dialog) {
        Logger.log("Killed retry dialog");
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDialogPositiveClick(DialogFragment dialog) {
        Logger.log("Try to reload content");
        dialog.dismissAllowingStateLoss();
        reloadFeed(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        mSentApptentiveEngagementBeacon = false;
        MinusOneFallbackAdView.clearCache();

        if (mHomeViewModel != null) {
            mHomeViewModel.onPause();
            mHomeViewModel.sendViewedBeaconAndClearState(getActivity(), mCurrentScrollY, mMaxScrollY);
        }
    }

    @Override
    public void onResume() {
        SessionTracker.getInstance().refresh();
        super.onResume();

        setToolbarTitleAndLogo();
        // Sets the upsell flag before the reload whose new items may reach onViewModelsAdded.
        checkScrollToUpsellIntent();
        reloadFeed(false);

        if (mHomeViewModel != null) {
            mHomeViewModel.onResume();
        }
    }

    @Override
    public void onViewModelsAdded() {
        if (!mScrollToUpsellContent) {
            return;
        }

        final Integer upsellPosition = mHomeViewModel.getFirstUpsellItemPosition();
        if (upsellPosition != null) {
            BackgroundRunner.post(() -> mLayoutManager.scrollToPositionWithOffset(upsellPosition, 0));
        }
    }
}
