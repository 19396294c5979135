/*
 * Shows one video with its player and related content below it. It reads navigation arguments and
 * binds one of two layouts: a channel-category layout for upsell content that has a channel ID, or
 * the standard content layout. The player view model is then taken from whichever layout was
 * bound. Playback waits on mAwaitingAssetLoad: initInAppVideoView sets it, and onVideoAssetLoaded
 * clears it and starts from the position it is given. Position and pause state live in fields, are
 * saved to the instance bundle and are restored in onActivityCreated. Upsell content for users who
 * fail the carrier check loads no asset, locks portrait and shows a non-cancelable restriction
 * dialog.
 */
package com.torreren.minus1.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.database.WatchListItem;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;
import com.torreren.minus1.ui.main.MainActivity;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.List;

import util.ArrayUtils;

import databinding.FragmentVideoContentBinding;
import databinding.FragmentVideoContentCategoryBinding;

import core.AppComponent;
import core.AppConfig;

import v2.Navigator;

import dialogs.ErrorDialogFragment;

public class VideoContentFragment extends BaseFragment implements VideoContentViewModelDelegate {

    // SavedState keys
    private static final String SAVED_STATE_PLAYER_POSITION = "savedStatePlayerPosition";
    private static final String SAVED_STATE_PLAYER_PAUSED = "savedStatePlayerPaused";

    /**
     * Set only when the standard layout is bound; it stays null on the category path, and
     * initInAppVideoView checks that.
     */
    private FragmentVideoContentBinding mVideoContentBinding;
    private VideoContentViewModel mVideoContentViewModel;

    /**
     * This eager instance is replaced in onCreateView when the category layout is chosen;
     * otherwise it is never bound.
     */
    private VideoContentCategoryViewModel mVideoContentCategoryViewModel = new VideoContentCategoryViewModel();
    private FragmentVideoContentCategoryBinding mVideoContentCategoryBinding;

    // Video player view model
    private VideoContentVideoPlayerViewModel mVideoContentVideoPlayerViewModel;

    // Video details
    private String mVideoId;
    private String mVideoTitle;
    /**
     * Filled with getInt, which gives 0 when the key is absent, so it is non-null whenever
     * arguments exist.
     */
    private Integer mProviderId;
    private String mProviderName;
    /**
     * Read from the arguments only when the upsell flag is set, so it stays null otherwise, and
     * that null selects the standard layout.
     */
    private String mChannelId;
    private String mSeriesTitle;

    // Has the 'click' beacon been sent?
    private boolean mSentClickBeacon = false;

    // Playback position and pause state
    private long mStartPositionMs = 0;
    /**
     * When true, onResume and the phone going idle do not restart playback.
     */
    private boolean mIsPaused = false;

    // Indicates if awaiting an 'onVideoAssetLoaded' callback before starting playback
    private boolean mAwaitingAssetLoad = false;

    // The 'upsell' exclusive content message dialog
    private boolean mShowExclusiveDialog = false;

    // Is this an 'upsell' primary asset content?
    private boolean mUpsellContent = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Restore state
        if (savedInstanceState != null) {
            // getLong and getBoolean give 0 and false for missing keys, so a bundle without player
            // state starts at the beginning, unpaused.
            mStartPositionMs = savedInstanceState.getLong(SAVED_STATE_PLAYER_POSITION);
            mIsPaused = savedInstanceState.getBoolean(SAVED_STATE_PLAYER_PAUSED);
        }


        // The callback is bound to the view lifecycle, so it goes away with the view. The first
        // back press leaves full screen and a later one navigates up.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true)  {
            @Override
            public void handleOnBackPressed() {
                if (mVideoContentVideoPlayerViewModel.isFullScreen()) {
                    mVideoContentVideoPlayerViewModel.onShrink();
                } else {
                    NavHostFragment.findNavController(VideoContentFragment.this).navigateUp();
                }
            }
        });
    }

    @Override
    protected void onAudioBecomingNoisy() {
        // The player model can be null before onCreateView, so each forwarding call checks for
        // null first.
        if (mVideoContentVideoPlayerViewModel != null) {
            mVideoContentVideoPlayerViewModel.onAudioBecomingNoisy();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // Landscape switches to immersive full screen and portrait restores the system bars. Both
        // record the orientation on the shared AppComponent.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the status bar and navigation bar
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

            if (mVideoContentVideoPlayerViewModel != null) {
                mVideoContentVideoPlayerViewModel.setFullScreen(true);
            }
            AppComponent.getInstance().apptentive.orientationLandscape = true;
        } else {
            // Show the status bar and navigation bar
            decorView.setSystemUiVisibility(0);

            if (mVideoContentVideoPlayerViewModel != null) {
                mVideoContentVideoPlayerViewModel.setFullScreen(false);
            }
            AppComponent.getInstance().apptentive.orientationLandscape = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retrieve arguments
        Bundle arguments = getArguments();
        if (arguments != null) {
            mVideoId = arguments.getString("videoId");
            mVideoTitle = arguments.getString("videoTitle");
            mProviderName = arguments.getString("videoProviderName");
            // A missing provider ID becomes 0, not null.
            mProviderId = arguments.getInt("videoProviderId");
            // Check if this route is for an 'upsell' asset
            mUpsellContent = arguments.getBoolean("upsellAsset", false);
            if (mUpsellContent) {
                mChannelId = arguments.getString("channelId");
            }
            mSeriesTitle = arguments.getString("videoSeriesTitle");
        }

        View rootView;

        // Both the upsell flag and a channel ID are needed; upsell content without a channel ID
        // falls back to the standard layout.
        if (mUpsellContent && mChannelId != null) {
            mVideoContentCategoryViewModel = new VideoContentCategoryViewModel();
            mVideoContentCategoryViewModel.setSeriesTitle(mSeriesTitle);
            mVideoContentCategoryBinding = mVideoContentCategoryViewModel.bind(getActivity(), inflater, container, mVideoId, mChannelId);
            mVideoContentVideoPlayerViewModel = mVideoContentCategoryViewModel.getVideoPlayerViewModel();
            rootView = mVideoContentCategoryBinding.getRoot();
        } else {
            mVideoContentViewModel = new VideoContentViewModel();
            mVideoContentBinding = mVideoContentViewModel.bind(getActivity(), inflater, container);
            mVideoContentVideoPlayerViewModel = mVideoContentViewModel.getVideoPlayerViewModel();
            rootView = mVideoContentBinding.getRoot();
        }

        // Load the actual visible content
        if (!TextUtils.isEmpty(mVideoId)) {
            // With an empty or missing video ID nothing is loaded, and the page stays unbound to
            // any data.
            initInAppVideoView();

            // Only upsell content for users who fail the carrier check reaches this block. For
            // them initInAppVideoView has already skipped the asset load, so mAwaitingAssetLoad
            // stays false.
            if (mUpsellContent && !MinusOneApplication.getInstance().isSupportedCarrierUser()) {
                mShowExclusiveDialog = true;
                lockToPortraitMode();
                // Show exclusive content dialog
                showExclusiveContentDialog();
            }
        }

        SessionTracker.getInstance().refresh();

        return rootView;
    }

    /**
     * Returns the host activity, which is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mVideoContentVideoPlayerViewModel != null) {
            // The player is released only when the fragment itself is destroyed, not when its view
            // is, so it outlives the back stack view teardown.
            mVideoContentVideoPlayerViewModel.releasePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mVideoContentVideoPlayerViewModel != null) {
            // Stops playback and saves the current position, so the startVideoPlayback call in
            // onResume continues from here; mIsPaused is left unchanged.
            mVideoContentVideoPlayerViewModel.setPlayerPlayWhenReady(false);
            mStartPositionMs = mVideoContentVideoPlayerViewModel.getContentPosition();
        }

        // Release the portrait lock taken for 'upsell' primary asset content
        if (mShowExclusiveDialog) {
            // The orientation override is dropped while paused and taken again in onResume for as
            // long as mShowExclusiveDialog is true.
            unlockPortraitMode();
        }
    }

    @Override
    public void onPhoneStateChange(int state) {
        // Ringing pauses the player and sets mIsPaused, so a later idle state does not restart
        // playback by itself. Idle restarts playback only when nothing marked it paused and no
        // asset load is pending.
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            if (mVideoContentVideoPlayerViewModel != null) {
                mVideoContentVideoPlayerViewModel.setPlayerPlayWhenReady(false);
                mVideoContentVideoPlayerViewModel.onPause();
                mStartPositionMs = mVideoContentVideoPlayerViewModel.getContentPosition();
                mIsPaused = true;
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (!mIsPaused && !mAwaitingAssetLoad) {
                startVideoPlayback();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Keep portrait lock while 'upsell' exclusive content dialog applies
        if (mShowExclusiveDialog) {
            lockToPortraitMode();
        }

        // Resume playback
        if (!mIsPaused && !mAwaitingAssetLoad) {
            // While an asset load is pending, playback is left to onVideoAssetLoaded so it does
            // not start before the asset exists.
            startVideoPlayback();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (mVideoContentVideoPlayerViewModel != null) {
            // Reads the live position and pause state from the player instead of the cached
            // fields, and refreshes mIsPaused on the way.
            outState.putLong(SAVED_STATE_PLAYER_POSITION, mVideoContentVideoPlayerViewModel.getContentPosition());

            mIsPaused = mVideoContentVideoPlayerViewModel.isPaused();
            outState.putBoolean(SAVED_STATE_PLAYER_PAUSED, mIsPaused);
        }
    }

    /**
     * Clears the pending-load flag first, so later resumes may start playback again.
     */
    @Override
    public void onVideoAssetLoaded(VideoAsset videoAsset, long startPositionSeconds, @Nullable Integer rawProviderId) {
        mAwaitingAssetLoad = false;
        // Start playback from a given start position (in seconds)
        mStartPositionMs = startPositionSeconds * 1000;
        // The start position arrives in seconds and is stored in milliseconds, e.g. 90 becomes
        // 90000 before playback starts.
        startVideoPlayback();

        // Send 'click' beacon
        sendClickBeacon(videoAsset);

        // Check if the cuepoints insertion debugging utility is enabled
        if (AppComponent.getInstance().isCuepointsDebugEnabled()) {
            // A debug aid: the cue point summary stays on screen until its Dismiss action is
            // tapped.
            String info = videoAsset.getCuepointsDebugString();
            if (info != null && getView() != null) {
                Snackbar snackbar = Snackbar.make(getView(), info, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("Dismiss", view -> snackbar.dismiss()).show();
            }
        }
    }

    @Override
    public void onWatchlistItemAdded(WatchListItem item) {
        // Snackbar.make throws IllegalArgumentException when it finds no suitable parent, such as
        // when the view is gone; in that case no message is shown.
        try {
            String message = getString(R.string.watch_list_added);
            // Check if debugging item expiration flow
            if (AppComponent.getInstance().isDebugExpirationEnabled()) {
                message += " (Debug Expiration)";
            }

            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG)
                    .setAnchorView(R.id.snackbar_container)
                    .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    .show();
        } catch (IllegalArgumentException ignored) { }
    }

    @Override
    public void onWatchlistItemRemoved(WatchListItem item) {
        try {
            Snackbar.make(getView(), getString(R.string.watch_list_removed), Snackbar.LENGTH_LONG)
                    .setAnchorView(R.id.snackbar_container)
                    .setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    .show();
        } catch (IllegalArgumentException ignored) { }
    }

    // ******* Private functions *******

    private void initInAppVideoView() {
        // Passes the video details and this fragment as delegate to whichever content model was
        // bound in onCreateView. The category model also receives the series title.
        if (mUpsellContent && mChannelId != null && mVideoContentCategoryBinding != null) {
            // Initialize upsell content view model
            mVideoContentCategoryViewModel.setVideoData(mVideoId, mProviderId, mProviderName, mVideoTitle, mSeriesTitle);
            mVideoContentCategoryViewModel.setDelegate(this);
        } else if (mVideoContentBinding != null) {
            mVideoContentViewModel.setVideoData(mVideoId, mProviderId, mProviderName, mVideoTitle);
            mVideoContentViewModel.setDelegate(this);
        }

        // Load video asset
        if (!mUpsellContent || MinusOneApplication.getInstance().isSupportedCarrierUser()) {
            // Set before the load starts so lifecycle resumes hold playback until
            // onVideoAssetLoaded arrives.
            mAwaitingAssetLoad = true;
            if (mVideoContentVideoPlayerViewModel != null) {
                // Load video content by ID, flagging whether a channel ID is present
                boolean useChannelId = mChannelId != null;
                // The flag tells the player whether a channel ID came with the route, but the ID
                // itself is not passed.
                mVideoContentVideoPlayerViewModel.loadVideoById(mVideoId, useChannelId);
            }
        }

        // Load the additional secondary content. If content is 'upsell' asset, load content using
        // channel category. Else, load the secondary content.
        if (mUpsellContent && mChannelId != null) {
            // The category content is loaded whatever the result of the carrier check, so
            // restricted users still see related items.
            mVideoContentCategoryViewModel.loadCategoryContent();
        } else {
            mVideoContentViewModel.loadSecondaryContent();
        }
    }

    /**
     * Playback uses the position in mStartPositionMs, which was last set by onPause, the ringing
     * handler, state restore or asset load.
     */
    private void startVideoPlayback() {
        if (mVideoContentVideoPlayerViewModel == null)
            return;

        mVideoContentVideoPlayerViewModel.setPlayerPlayWhenReady(true);
        mVideoContentVideoPlayerViewModel.startVideoPlayback(mStartPositionMs);
    }

    private void lockToPortraitMode() {
        Activity activity = getActivity();

        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // The cast assumes the host is MainActivity; any other host throws ClassCastException.
            MainActivity mainActivity = (MainActivity) activity;
            // Ensure orientation manager is aware of our orientation override
            mainActivity.setTabOrientationOverride(true);
            // The override is set on MainActivity as well, so its own orientation handling does
            // not undo the portrait request.
            mainActivity.setManualRotateOrientation(true, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private void unlockPortraitMode() {
        // Ensure orientation manager is aware the override is no longer active
        ((MainActivity) getActivity()).setTabOrientationOverride(false);
    }

    /**
     * Returns silently when detached, so no dialog appears in that case.
     */
    private void showExclusiveContentDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null)
            return;

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        dialogFragment.setListener(new ErrorDialogFragment.ErrorDialogListener() {
            @Override
            public void onDialogPositiveClick(DialogFragment dialog) {
                // Dismissing with state loss allowed lets the tap be handled even after state has
                // been saved.
                dialog.dismissAllowingStateLoss();

                View v = VideoContentFragment.this.getView();
                if (v == null) {
                    return;
                }

                String webViewUrl = AppConfig.getInstance().getWebViewUrl();
                // Without a configured URL the dialog just closes and the user stays on this page.
                if (TextUtils.isEmpty(webViewUrl)) {
                    return;
                }

                Bundle extras = new Bundle();
                extras.putString("webViewUrl", webViewUrl);
                String title = AppConfig.getInstance().getWebViewTitle();
                // The title is optional; it is added to the extras only when the configured title
                // is non-empty.
                if (! TextUtils.isEmpty(title))
                    extras.putString("webViewTitle", title);

                int srcId = R.id.videoContentFragment;
                Navigator.navigate(v, srcId, R.id.action_videoContentFragment_to_baseWebViewFragment, extras);
            }

            @Override
            public void onDialogNegativeClick(DialogFragment dialog) {
                dialog.dismissAllowingStateLoss();
                // Cancel leaves the restricted page through the nav controller found on the
                // activity's player_view.
                Navigation.findNavController(activity, R.id.player_view).navigateUp();
            }
        });

        // Making the dialog non-cancelable means only its two buttons close it.
        dialogFragment.setCancelable(false);
        dialogFragment.setPositiveText(getString(R.string.content_restricted_learn_more));
        dialogFragment.setNegativeText(getString(R.string.global_cancel));
        dialogFragment.setIconRes(R.drawable.ic_content_restriction);
        dialogFragment.setMessage(getString(R.string.content_restricted_message));
        dialogFragment.show(fragmentManager, "ContentRestrictionDialog");
    }

    /**
     * Sends at most one click beacon per fragment instance. It needs an asset, an
     * analyticsPosition argument and the click-impression feature flag.
     */
    private void sendClickBeacon(Asset videoAsset) {
        if (mSentClickBeacon || videoAsset == null) {
            return;
        }

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        String position = bundle.getString("analyticsPosition");
        if (TextUtils.isEmpty(position)) {
            return;
        }


        if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION)) {
            return;
        }

        // Set only after every check passes, so an attempt skipped for a missing position or a
        // disabled flag can still succeed on a later asset load.
        mSentClickBeacon = true;

        String categoryId = bundle.getString("analyticsCategoryId");
        String clickImpressionString = videoAsset.getClickImpressionString(position, categoryId);
        // The single impression string is sent as a one-item beacon list, with no extra
        // parameters.
        List<String> beaconList = ArrayUtils.asList(new String[]{clickImpressionString});
        AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, beaconList);

        // Check if beacon debugging utility is enabled
        if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
            String debugInfo = String.format("Beacon (Video) | Click Beacon: %s", clickImpressionString);
            Snackbar.make(getView(), debugInfo, Snackbar.LENGTH_LONG).show();
        }
    }

}
