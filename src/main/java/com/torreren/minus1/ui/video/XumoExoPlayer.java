/*
 * Plays video assets on one ExoPlayer instance and drives the on-screen controls that sit inside a
 * PlayerView. It also acts as the IMA VideoAdPlayer and ContentProgressProvider, so pre-roll,
 * onboarding pre-roll and mid-roll ads play on the same player as the content. A prepareWith...
 * call resolves an ad tag, checks the time since the last ad, and either requests an ad or goes
 * straight to playUpNextAsset, which calls prepare. IMA events then start the ad, send ad beacons,
 * and resume content through onContentResume or onAdError. A half-second BeaconTimerTask counts
 * watched seconds, sends interval beacons and triggers mid-rolls at cue points. Flags such as
 * mIsAdDisplayed, mErrorState and mIsLive are shared by all these paths, and
 * updatePlayerController rebuilds control visibility from them.
 */
package com.torreren.minus1.ui.video;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import io.reactivex.disposables.CompositeDisposable;

import com.apptentive.android.sdk.Apptentive;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.snackbar.Snackbar;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.AssetProvider;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.service.OmnitureTracker;
import com.torreren.minus1.ui.base.BaseViewModelDelegate;
import com.torreren.minus1.utility.AdBeaconEvent;
import com.torreren.minus1.utility.AdBeaconState;
import com.torreren.minus1.utility.AdRequestPlacement;
import com.torreren.minus1.utility.ContentBeaconState;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MediaError;
import com.torreren.minus1.utility.MinusOneApplication;
import com.torreren.minus1.utility.PlayTrigger;
import com.torreren.minus1.utility.PlayType;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import com.torreren.minus1.utility.ContentRepository;
import core.AppComponent;

import helpers.BackgroundRunner;
import helpers.AssetChecks;
import helpers.AppUtils;

import logging.Logger;

/**
 * One instance receives player events, media source load events, pie-progress completion, button
 * clicks, IMA ad player and loader callbacks, and time-bar scrubs, and all of them read and write
 * the same fields. BeaconTimerTask posts its work to the UI thread, so its ticks touch these
 * fields from that thread as well.
 */
public class XumoExoPlayer implements
        Player.Listener,
        MediaSourceEventListener,
        PieProgressViewDelegate,
        View.OnClickListener, VideoAdPlayer, ContentProgressProvider, AdErrorEvent.AdErrorListener,
        AdsLoader.AdsLoadedListener, AdEvent.AdEventListener, TimeBar.OnScrubListener {
    private static final String URL_SCHEME = "https:";
    /**
     * Literal tokens that replaceAdTagMacros searches for in an ad tag URL. String.replace swaps
     * every occurrence of each token, not just the first.
     */
    private static final String CHANNEL_ID = "[CHANNEL_ID]";
    private static final String ASSET_ID = "[ASSET_ID]";
    private static final String RANDOM_NUMBER_8 = "[RANDOM_NUMBER_8]";
    private static final String PROVIDER_ASSET_ID = "[PROVIDER_ASSET_ID]";
    private static final String PROVIDER_ID = "[PROVIDER_ID]";
    private static final String PROVIDER_NAME = "[PROVIDER_NAME]";
    private static final String DEVICE = "[DEVICE]";
    private static final String TIMESTAMP = "[timestamp]";
    private static final String VPOS = "[VPOS]";
    private static final String IFA = "[IFA]";
    private static final String CCPA_VALUE = "[CCPA_Value]";
    private static final String VMN_ID = "[VMN_ID]";
    private static final String IS_LAT = "[IS_LAT]";

    /**
     * Keys of the JSON object that getEzDrmLicenseUrl builds and URL-encodes into the customData
     * query parameter of the license request.
     */
    private static final String EZ_DRM_DEVICE_ID = "deviceId";
    private static final String EZ_DRM_PROVIDER_ID = "providerId";
    private static final String EZ_DRM_ASSET_ID = "assetId";
    private static final String EZ_DRM_HOST = "host";
    private static final String EZ_DRM_CLIENT_VERSION = "clientVersion";

    private Context mContext;
    private DataSource.Factory mDataSourceFactory;
    private TrackSelector mTrackSelector;
    private SimpleExoPlayer mSimpleExoPlayer;
    private Handler mMainHandler;
    private Timer mBeaconTimer;
    private PlayerView mExoPlayerView;
    private FrameLayout mAdContainer;
    /**
     * Stream type returned by the last buildMediaSource call: DASH, HLS or OTHER. Both prepare and
     * loadAd overwrite it, and createNewSimpleExoPlayer reads it only when it builds a new player.
     */
    private int mVideoAssetType = C.TYPE_OTHER;
    private XumoExoPlayerDelegate mDelegate;
    private VideoAsset mVideoAsset;
    /**
     * Asset queued by prepareWith... or setUpNextAsset. playUpNextAsset reads it and clears it
     * together with mUpNextAssetStartTimeMs before it calls prepare.
     */
    private VideoAsset mUpNextAsset;
    private long mUpNextAssetStartTimeMs = 0;
    /**
     * Volume saved by updateMuting just before it sets the player to 0. Unmuting restores it, and
     * falls back to 0.5 when the saved value is 0.
     */
    private Float mCurrentVolume = 0.5f;
    /**
     * Last state passed to sendContentBeacon. setAdBeaconState reads it to choose the placement it
     * reports in ad beacons.
     */
    private ContentBeaconState mBeaconState;
    private TextView mOverlayRemainingTimeTextView;
    private ImageView mOverlayProviderImage;
    private TextView mOverlayChannelNumber;
    private TextView mOverlayTitleTextView;
    private TextView mUpNextTitleTextView;
    private ImageButton mPlayButton;
    private ImageButton mPauseButton;
    private DefaultTimeBar mTimeBar;
    private TextView mAssetPositionTextView;
    private TextView mAssetDurationTextView;
    private ImageButton mShrinkButton;
    private ImageButton mExpandButton;
    private ImageButton mCloseButton;
    private ImageButton mClosedCaptionsButton;
    private SubtitleView mSubtitlesView;
    private PieProgressView mPieProgressView;
    private RelativeLayout mUpNextPlayContainerView;
    private ImageButton mUpNextPlayButton;
    private TextView mOnNowLabelTextView;
    private View mProviderChannelView;

    private View mErrorViewContainer;
    private TextView mErrorTextView;
    private TextView mErrorCodeTextView;
    private Button mRetryButton;
    private View mReplayButton;
    /**
     * Index of the next cue point in mVideoAsset.cuePoints that has not yet triggered a mid-roll.
     * Cue point values are in seconds and are compared with the position divided by 1000.
     */
    private int mCurrentCueIndex = 0;

    private ImageButton mMuteView;
    private boolean mErrorState = false;
    /**
     * A start position that prepare could not apply at once. onLoadStarted performs the seek to
     * mStartTime and clears both fields.
     */
    private boolean mRequiredSeek = false;
    private long mStartTime = 0;
    /**
     * Content position in ms saved by prepareWithMidRoll. onContentResume uses it to prepare the
     * asset again at that point, then resets it to 0.
     */
    private long mStartTimeAfterMidroll = 0;
    private boolean mIsLive = false;
    private boolean mIsFullScreen = false;
    private boolean mIsRemotePlay = false;
    private boolean mIsClosedCaptionsEnabled = false;
    private boolean mIsClosedCaptionsAvailable = false;
    /**
     * Set by prepareWithDelay. The next playUpNextAsset call starts the up-next countdown instead
     * of preparing, and clears the flag.
     */
    private boolean mIsDelayable = false;

    protected CompositeDisposable mDisposables = new CompositeDisposable();

    private static final BandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter.Builder(null).build();

    private FrameworkMediaDrm mMediaDrm;
    private PowerManager.WakeLock mWakelock;
    private AdBeaconState mAdBeaconState;

    // Ads
    private ImaSdkFactory mImaSdkFactory;

    private AdDisplayContainer mAdDisplayContainer;
    private AdsLoader mAdsLoader;
    private AdsMediaSource mAdsMediaSource;
    private AdsManager mAdsManager;
    private ImaAdsLoader mImaAdsLoader;
    /**
     * Set in playAd and cleared by releaseAdsManager, and also by onPlayerError when an HTTP error
     * hits an ad. Most decisions about controls, beacons and resume paths branch on it.
     */
    private boolean mIsAdDisplayed = false;
    /**
     * Tracks whether the ad was paused through pauseAd or pause, so playAd and play know to resume
     * the ad rather than start it.
     */
    private boolean mIsAdPausing = false;
    /**
     * Callbacks registered by IMA through addCallback. They are notified of ad play, pause, resume
     * and end.
     */
    private List<VideoAdPlayer.VideoAdPlayerCallback> mAdCallbacks = new ArrayList<>(1);
    /**
     * Resolved ad tag for the next request. When it is null, the request falls back to the
     * provider's own tag, looked up by requestAdByProvider.
     */
    private String mAdTagUrl = null;
    /**
     * When this is true, playAd and the ad-ended path do not update the last-ad timestamp. It also
     * lets onContentResume follow the onboarding ad with a regular pre-roll.
     */
    private boolean mIsCurrentAdOnboardingVideo = false;

    /**
     * Limits the PlayRequested beacon to once per play. It is reset by
     * setPlayerPlayWhenReady(false) and when content ends. onPlayerStateChanged starts the content
     * beacon timer only while it is set.
     */
    private boolean mPlayRequestSent;

    /**
     * Task scheduled on mBeaconTimer. sendContentBeacon reads its watched-seconds count.
     */
    private BeaconTimerTask mBeaconTimerTask;
    /**
     * Copy of the current task's watched count, updated on every tick where the position changes.
     * sendAdBeacon reports it as the begin-watch duration.
     */
    private long mLastContentTotalWatchedTime;
    /**
     * A content task parked by invalidateWatchedBeaconTimer. If the timer restarts on the same
     * asset, the new task takes over its counts.
     */
    private BeaconTimerTask mPreviousAssetTimerTask;
    /**
     * Channel and play type of the last prepare. A change in either triggers
     * OmnitureTracker.onChannelChanged.
     */
    private String mLastChannelId;
    private String mPlaySessionId;
    private PlayType mLastPlayType;

    private boolean mApptentiveSupport = false;
    private boolean mMidrollSupport = false;

    private boolean mCloseButtonEnabled = true;
    /**
     * Player view height captured the first time full screen is entered. Leaving full screen
     * restores the view to this height.
     */
    private int mPortraitModePlayerViewHeight;

    /**
     * Placement of the ad being requested. It picks the VPOS macro value, and after an ad error it
     * decides between resuming content and playing the queued asset.
     */
    private AdRequestPlacement mCurrentAdRequestPlacement = AdRequestPlacement.PreRoll;

    public XumoExoPlayer(Context context) {
        mContext = context;
        // The no-argument Handler binds to the looper of the constructing thread. Media source
        // events are delivered through it.
        mMainHandler = new Handler();
        mDataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, mContext.getString(R.string.app_name)));
        mErrorState = false;
        mPlayRequestSent = false;
        // Feature flags are read once here, so flag changes after construction do not affect this
        // instance.
        mApptentiveSupport = FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.APPTENTIVE_SUPPORT);
        mMidrollSupport = FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.MIDROLL_AD);
    }

    /**
     * Scheduled every 500 ms, each run posts one tick to the UI thread. countTick flips on every
     * tick that is not paused, so counters move only on alternate ticks. That gives about one
     * count per second of advancing playback.
     */
    private class BeaconTimerTask extends TimerTask {
        private boolean runForAds;
        private long lastCurrentPosition = -1;
        private int totalDurationWatchedForCurrentVideo = 0;
        private boolean playSuccessBeaconSent;
        /**
         * The field initializer runs at construction, so the task stays tied to whichever asset
         * was current at that moment, even if mVideoAsset changes later.
         */
        private String assetId = mVideoAsset != null ? mVideoAsset.id : null;
        private boolean countTick;

        /**
         * Carries over the play-success flag and the watched count, so resuming the same asset
         * neither resends PlaySuccess nor restarts the 5/10/15/30-second beacon schedule.
         */
        public void copyAssetValuesIntoSelf(BeaconTimerTask previousAssetTimerTask) {
            playSuccessBeaconSent = previousAssetTimerTask.playSuccessBeaconSent;
            totalDurationWatchedForCurrentVideo = previousAssetTimerTask.totalDurationWatchedForCurrentVideo;
        }

        /**
         * Constructing any task, including an ad task, zeroes the outer
         * mLastContentTotalWatchedTime, so ad beacons sent before the first tick report 0.
         */
        BeaconTimerTask(boolean runForAds) {
            mLastContentTotalWatchedTime = 0;
            this.runForAds = runForAds;
            this.countTick = false;
        }

        public String getAssetId() {
            return this.assetId;
        }

        public boolean isRunForAds() {
            return this.runForAds;
        }

        @Override
        public void run() {
            // Timer runs on its own thread, while the player and the views must be used from the
            // main thread, so all of the tick's work is posted there.
            BackgroundRunner.runOnUiThread(() -> {
                if (mSimpleExoPlayer == null) {
                    return;
                }

                // A paused tick returns before countTick is toggled, so the counting phase holds
                // its place until playback resumes.
                if (!mSimpleExoPlayer.getPlayWhenReady()) {
                    // paused, player can't advance
                    return;
                }

                if (!isAdDisplayed()) {
                    updateOverlayTimeRemaining();
                }

                // A beacon is sent on first timer tick after play begins
                if (!isAdDisplayed() && !playSuccessBeaconSent) {
                    sendContentBeacon(ContentBeaconState.PlaySuccess, null);
                    playSuccessBeaconSent = true;
                }

                long currentPosition;

                // An ad task reads the IMA ad progress and a content task reads the content
                // position, both in ms.
                if (runForAds) {
                    currentPosition = getAdCurrentPosition();
                } else {
                    currentPosition = getContentPosition();
                }

                // Only ticks where the position moved do any counting. The count rises only when
                // the position moved forward on a counting tick. Example: the first tick moves the
                // position without counting and flips countTick to true; the next tick, at a later
                // position, makes the count 1. A backward seek changes the position but adds
                // nothing.
                if (this.lastCurrentPosition != currentPosition) {
                    if (lastCurrentPosition < currentPosition && countTick) {
                        this.totalDurationWatchedForCurrentVideo++;
                    }

                    // content beacons only
                    if (!isAdDisplayed() && !runForAds && countTick) {
                        if (totalDurationWatchedForCurrentVideo > 0) {
                            // Interval beacons go out at counts 5, 10 and 15, then at every
                            // multiple of 30. A count of 45 sends none, and a count of 60 sends
                            // one.
                            if (totalDurationWatchedForCurrentVideo == 5
                                    || totalDurationWatchedForCurrentVideo == 10
                                    || totalDurationWatchedForCurrentVideo == 15
                                    || totalDurationWatchedForCurrentVideo % 30 == 0) {
                                sendContentBeacon(ContentBeaconState.PlayInterval, null);
                            }
                        }

                        // The Apptentive watched event fires on each counting tick whose count is
                        // a multiple of 30. sendApptentiveTimeWatchedEvent returns early unless
                        // the feature flag is on.
                        if (totalDurationWatchedForCurrentVideo % 30 == 0) {
                            sendApptentiveTimeWatchedEvent();
                        }
                    }

                    this.lastCurrentPosition = currentPosition;
                    mLastContentTotalWatchedTime = totalDurationWatchedForCurrentVideo;
                }

                // Mid-roll checks run only for a content task, only while no ad is showing, and
                // only while the index still points inside the cue list.
                if (mMidrollSupport
                        && !runForAds && !isAdDisplayed()
                        && hasMidrollCuepoints()
                        && hasValidCurrentCuepoint()) {
                    boolean midrollRequested = false;

                    // Several cue points can pass in one tick. Example: cues [300, 600] at
                    // position 612000 ms, which is 612 s: both are at or below 612, so the index
                    // moves from 0 to 2, onCuePoint fires twice, and a single mid-roll check
                    // follows.
                    while (hasValidCurrentCuepoint()
                            && mVideoAsset.cuePoints.get(mCurrentCueIndex) <= currentPosition / 1000) {
                        mCurrentCueIndex = mCurrentCueIndex + 1;
                        Logger.debug("Advanced cue point to %d", mCurrentCueIndex);

                        if (mDelegate != null) {
                            mDelegate.onCuePoint();
                        }

                        midrollRequested = true;
                    }

                    if (midrollRequested) {
                        // One ad-interval lookup covers every cue passed in this tick. A mid-roll
                        // is prepared only if enough time has passed since the last ad; otherwise
                        // the cues are consumed without an ad.
                        mDisposables.add(ContentRepository.getInstance().getAdInterval().subscribe(adInterval -> {
                            Logger.debug("Checking outside ad interval %d", mCurrentCueIndex);
                            if (outsideAdInterval(adInterval)) {
                                prepareWithMidRoll();
                            }
                        }, Logger::exception));
                    }
                }

                // Toggled even when the position did not change, so a stalled player still
                // alternates the counting phase.
                countTick = !countTick;
            });
        }
    }




    /**
     * Cancels the timer and drops the task. A content task that has an asset id is kept in
     * mPreviousAssetTimerTask so startWatchedBeaconTimer can resume its counts; ad tasks are not
     * kept.
     */
    private void invalidateWatchedBeaconTimer() {
        Logger.debug("BeaconTimerTask Creation: invalidateWatchedBeaconTimer");

        if(mBeaconTimer != null) {
            Logger.debug("BeaconTimerTask Creation: invalidateWatchedBeaconTimer: cancelled current timer");
            mBeaconTimer.cancel();
        }
        mBeaconTimer = null;

        if(mBeaconTimerTask != null && mBeaconTimerTask.isRunForAds() == false && mBeaconTimerTask.getAssetId() != null) {
            mPreviousAssetTimerTask = mBeaconTimerTask;
        }

        mBeaconTimerTask = null;
    }

    private void startWatchedBeaconTimer(boolean runForAds) {
        // Invalidating first parks the current content task before the new task is chosen, so the
        // reuse check below can see it.
        invalidateWatchedBeaconTimer();
        if(mBeaconTimer != null)
            return;

        Logger.debug("BeaconTimerTask Creation: startWatchedBeaconTimer: %s", (runForAds ? "runForAds" : "noRunForAds"));

        mBeaconTimer = new Timer();

        BeaconTimerTask beaconTimerTask = new BeaconTimerTask(runForAds);

        if(runForAds) {
            Logger.debug("BeaconTimerTask Creation: creating new watched beacon timer for ads");
            mBeaconTimerTask = beaconTimerTask;
        } else if(mPreviousAssetTimerTask != null && mPreviousAssetTimerTask.getAssetId() != null &&
                mVideoAsset != null &&
                mVideoAsset.id.equals(mPreviousAssetTimerTask.getAssetId())) {
            Logger.debug("BeaconTimerTask Creation: re-using existing previous asset beacon timer task: %s", mPreviousAssetTimerTask.getAssetId());
            mBeaconTimerTask = beaconTimerTask;
            mBeaconTimerTask.copyAssetValuesIntoSelf(mPreviousAssetTimerTask);
            mPreviousAssetTimerTask = null;
        } else {
            Logger.debug("BeaconTimerTask Creation: creating new asset beacon timer task");
            mBeaconTimerTask = beaconTimerTask;
        }

        // No initial delay and a 500 ms period, so the first tick, which may send PlaySuccess, is
        // posted at once.
        mBeaconTimer.schedule(mBeaconTimerTask, 0, 500);
    }




    public void setIsFullScreen(boolean isFullScreen) {
        // Switches the player view between filling its parent and the height saved on the first
        // switch to full screen, then rebuilds control visibility for the new mode.
        mIsFullScreen = isFullScreen;
        ViewGroup.LayoutParams param = mExoPlayerView.getLayoutParams();
        if (isFullScreen) {
            // The height is captured only while it is still 0, so later changes in the portrait
            // height are not picked up.
            if (mPortraitModePlayerViewHeight == 0) {
                mPortraitModePlayerViewHeight = mExoPlayerView.getMeasuredHeight();
            }
            param.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            param.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
        } else {
            param.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            param.height = mPortraitModePlayerViewHeight;
        }
        mExoPlayerView.setLayoutParams(param);
        updatePlayerController();
    }

    public VideoAsset getVideoAsset() {
        return mVideoAsset;
    }

    /**
     * Builds the loader once and reuses it until releaseAdsLoader nulls it; the next requestDfpAd
     * then builds a fresh one. It needs mImaSdkFactory and mAdDisplayContainer from setup().
     */
    private void createAdsLoader() {
        if(mAdsLoader != null) {
            return;
        }

        // Create the IMA SDK settings
        final ImaSdkSettings imaSdkSettings = mImaSdkFactory.createImaSdkSettings();

        // Set the PPID
        imaSdkSettings.setPpid(AppComponent.getInstance().getPpid());

        // Create an AdsLoader.
        mAdsLoader = mImaSdkFactory.createAdsLoader(mContext, imaSdkSettings, mAdDisplayContainer);
        mAdsLoader.addAdErrorListener(this);
        mAdsLoader.addAdsLoadedListener(this);
    }

    /**
     * Marks cue points on the time bar. Values are converted from seconds to ms: cues [120, 480]
     * become markers [120000, 480000], and none are marked as played.
     */
    private void showAdCuePoints() {

        if(!mMidrollSupport)
            return;

        if(mVideoAsset.cuePoints == null || mVideoAsset.cuePoints.size() == 0)
            return;

        long[] markers = new long[mVideoAsset.cuePoints.size()];
        boolean[] playedAds = new boolean[mVideoAsset.cuePoints.size()];
        for(int i = 0; i < mVideoAsset.cuePoints.size(); i++) {
            markers[i] = mVideoAsset.cuePoints.get(i) * 1000;
            playedAds[i] = false;
        }

        mExoPlayerView.setExtraAdGroupMarkers(markers, playedAds);

    }

    // interface response function, used to auto-play the next video
    @Override
    public void onPieProgressComplete() {
        // Reached when the pie countdown finishes. On this path mIsDelayable has already been
        // cleared, so playUpNextAsset prepares the queued asset.
        playUpNextAsset();
    }

    // VideoAdPlayer interface
    @Override
    public VideoProgressUpdate getAdProgress() {
        // Reports NOT_READY when no ad is showing, when there is no player, or while the duration
        // is unset. Otherwise it returns position and duration from the same player that plays the
        // content.
        if(!isAdDisplayed()) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        if(mSimpleExoPlayer == null) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        long duration = mSimpleExoPlayer.getDuration();
        if (duration == C.TIME_UNSET) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(mSimpleExoPlayer.getCurrentPosition(), duration);
    }

    /**
     * IMA expects 0 to 100. A player volume of 0.5 gives 50. With no player the saved
     * mCurrentVolume is used instead.
     */
    @Override
    public int getVolume() {
        if(mSimpleExoPlayer == null) {
            return Math.round(mCurrentVolume * 100f);
        }

        return Math.round(mSimpleExoPlayer.getVolume() * 100f);
    }

    // ContentProgressProvider interface
    @Override
    public VideoProgressUpdate getContentProgress() {
        // IMA polls this for content position when scheduling ads. It reports NOT_READY during an
        // ad or until the content has a positive duration.
        if (isAdDisplayed() || mSimpleExoPlayer == null || mSimpleExoPlayer.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        long playerCurrentPosition = mSimpleExoPlayer.getCurrentPosition();
        long playerDuration = mSimpleExoPlayer.getDuration();

        return new VideoProgressUpdate(playerCurrentPosition, playerDuration);
    }

    public void prepare(VideoAsset videoAsset, long startTime) {
        // Returns without a beacon or a delegate call when there is no asset, no network, or no
        // bound player view.
        if (videoAsset == null||!AppUtils.isNetworkAvailable(mContext)||mExoPlayerView==null){
            return;
        }

        // The cue index carries over when the same asset is prepared again, for example after a
        // mid-roll or a retry, so cues that already played do not trigger again.
        if (mVideoAsset != null && !mVideoAsset.id.equals(videoAsset.id)) {
            // reset the cue point index if the new asset is different to the old asset
            mCurrentCueIndex = 0;
        }

        // For a live asset joined partway through, cues before the start point are skipped.
        // Example: cues [60, 300, 900] with startTime 400000 ms (400 s) leave the index at 2, so
        // the next mid-roll waits for 900 s.
        if (videoAsset.isLive() && startTime > 0 && videoAsset.cuePoints != null) {

            mCurrentCueIndex = 0;
            for (Integer cue: videoAsset.cuePoints) {
                if (cue < (startTime / 1000)) {
                    // then this cue point has already passed over, since the play head is later in
                    // the asset than this cue point
                    mCurrentCueIndex++;
                } else {
                    break;
                }
            }
        }

        // The play session id is kept only while an ad is showing, the asset stays the same and
        // startTime is greater than 0, as when content resumes after a midroll. Otherwise a new id
        // is generated on the next beacon.
        boolean isRewind = mIsAdDisplayed && mVideoAsset != null && mVideoAsset.id.equals(videoAsset.id) && startTime > 0;

        // The asset becomes current before the URL check, so an asset with an empty URL still
        // replaces mVideoAsset even though nothing is prepared.
        mVideoAsset = videoAsset;
        String videoURL = videoAsset.getVideoUrl();

        if (TextUtils.isEmpty(videoURL)) {
            Logger.warn("videoURL is empty or null.");
            return;
        }

        mErrorState = false;
        mIsLive = mVideoAsset.isLive();
        updateAssetMetadata(videoAsset);

        // The URL was checked as non-empty just above, so buildMediaSource returns a pair here and
        // not null.
        Pair<Integer, MediaSource> pairResult = buildMediaSource(videoURL);
        mVideoAssetType = pairResult.first;
        MediaSource mediaSource = pairResult.second;

        // Has no effect when a player already exists, so the player, its listener and its view
        // binding carry over between assets.
        createNewSimpleExoPlayer(false);
        if(mVideoAsset.getCaptionsUrl() != null) {
            String mimeType = MimeTypes.TEXT_VTT; // Must be one of the MimeTypes constants.
            // Captions are side-loaded as a forced WebVTT track and merged with the video source,
            // so the text plays in step with the video. Its load events also come to this
            // listener.
            MediaItem.SubtitleConfiguration textFormat = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(mVideoAsset.getCaptionsUrl())).setMimeType(mimeType).setSelectionFlags(C.SELECTION_FLAG_FORCED).build();
            mIsClosedCaptionsAvailable = true;
            MediaSource textMediaSource =
                new SingleSampleMediaSource.Factory(mDataSourceFactory)
                    .createMediaSource(textFormat, C.TIME_UNSET);
            textMediaSource.addEventListener(mMainHandler, this);
            mediaSource = new MergingMediaSource(mediaSource, textMediaSource);
        } else {
            mIsClosedCaptionsAvailable = false;
        }

        String channelId = videoAsset.getChannelId();
        PlayType playType = videoAsset.videoType == VideoAsset.VideoType.VIDEO ? PlayType.VOD : PlayType.LiveLite;

        // Omniture is told of a channel change when the channel id is empty, differs from the last
        // one, or the play type changed between VOD and LiveLite.
        if (TextUtils.isEmpty(channelId) || (!channelId.equals(mLastChannelId) || mLastPlayType != playType)) {
            OmnitureTracker.getInstance().onChannelChanged(channelId);
        }

        // Clearing the id makes getPlayId generate a fresh one on the next beacon.
        if (isRewind == false) {
            mPlaySessionId = null;
        }

        mLastPlayType = playType;
        mLastChannelId = channelId;

        // Sent only once until mPlayRequestSent is reset. The flag also lets onPlayerStateChanged
        // start the content beacon timer.
        if (mPlayRequestSent == false) {
            sendContentBeacon(ContentBeaconState.PlayRequested, null);
            mPlayRequestSent = true;
        }

        // The seek is deferred: onLoadStarted applies it once loading begins and the window is not
        // dynamic.
        if (startTime > 0) {
            mStartTime = startTime;
            mRequiredSeek = true;
        } else {
            mStartTime = 0;
            mRequiredSeek = false;
        }

        updatePlayerController();
        showAdCuePoints();
        // playWhenReady is set before prepare, so playback starts as soon as the source is ready.
        mSimpleExoPlayer.setPlayWhenReady(true);
        mSimpleExoPlayer.prepare(mediaSource);

        if (mDelegate != null) {
            mDelegate.onPrepared(mVideoAsset);
        }
    }

    public void prepareWithMidRoll() {
        // Called with a null tag, so mAdTagUrl becomes null and requestMidrollAd falls back to the
        // provider tag. Setting the placement before that request makes the provider tag resolve
        // VPOS to "midroll".
        mAdTagUrl = replaceAdTagMacros(null, mVideoAsset);
        // Saves the content position in ms. onContentResume prepares the asset again from here
        // when the ad break ends.
        mStartTimeAfterMidroll = getContentPosition();
        mCurrentAdRequestPlacement = AdRequestPlacement.MidRoll;
        setAdBeaconState();
        requestMidrollAd();
    }
    
    public void prepareWithDelay(VideoAsset videoAsset) {
        // Queues the asset with start 0 and no tag. Whether an ad plays or the ad interval skips
        // it, the asset is then held behind the up-next countdown instead of preparing at once.
        mIsDelayable = true;
        prepareWithPreRoll(videoAsset, 0, null);
    }

    public void prepareWithPreRoll(VideoAsset upNextAsset, long startTime, String adTagUrl) {
        // The placement is set to PreRoll before macros are replaced, so VPOS resolves to
        // "preroll". Macros are resolved against the queued asset, not the one playing now.
        mUpNextAsset = upNextAsset;
        mUpNextAssetStartTimeMs = startTime;
        mUpNextTitleTextView.setText(upNextAsset.getTitle());
        mCurrentAdRequestPlacement = AdRequestPlacement.PreRoll;
        mAdTagUrl = replaceAdTagMacros(adTagUrl, mUpNextAsset);
        mIsCurrentAdOnboardingVideo = false;
        setAdBeaconState();
        // Asynchronous: the ad interval decides between requesting an ad and playing the queued
        // asset directly.
        checkAdIntervalAndRequestAd();
    }

    public void prepareWithOnboardingPreRoll(VideoAsset upNextAsset, String adTagUrl) {
        // mUpNextAssetStartTimeMs is not set here, so it keeps whatever value it held before.
        mUpNextAsset = upNextAsset;
        mCurrentAdRequestPlacement = AdRequestPlacement.PreRoll;
        mUpNextTitleTextView.setText(upNextAsset.getTitle());
        mAdTagUrl = replaceAdTagMacros(adTagUrl, mUpNextAsset);
        mIsCurrentAdOnboardingVideo = true;
        setAdBeaconState();
        checkAdIntervalAndRequestAd();
    }

    private void setAdBeaconState() {
        // The placement reported in ad beacons comes from the last content beacon: none yet or
        // PlayRequested gives PreRoll, PlayEnded gives PostRoll, and anything else gives MidRoll.
        // It is kept apart from mCurrentAdRequestPlacement.
        if(mBeaconState == null || mBeaconState == ContentBeaconState.PlayRequested) {
            mAdBeaconState = new AdBeaconState(AdRequestPlacement.PreRoll);
        } else if (mBeaconState == ContentBeaconState.PlayEnded) {
            mAdBeaconState = new AdBeaconState(AdRequestPlacement.PostRoll);
        } else {
            mAdBeaconState = new AdBeaconState(AdRequestPlacement.MidRoll);
        }
    }

    private void checkAdIntervalAndRequestAd() {
        // The subscription is held in mDisposables, so release() disposes it if it has not
        // finished yet.
        mDisposables.add(ContentRepository.getInstance().getAdInterval().subscribe(this::requestAdWithInterval, Logger::exception));
    }

    private void requestAdWithInterval(Integer adInterval) {
        // Inside the interval the ad is skipped and the queued asset plays directly.
        if(outsideAdInterval(adInterval)) {
            requestAd();
        } else {
            playUpNextAsset();
        }
    }

    private void requestMidrollAd() {

        // If the app is in debug mode and not logged-in, then use the test url.
        if (MinusOneApplication.isDebugBuild() && !AppComponent.getInstance().isLoggedIn()) {
            mAdTagUrl = mContext.getString(R.string.ads_dfp_ima_test_url);
        }

        // Unlike requestAd, the provider fallback here uses the currently playing asset, not the
        // queued one.
        if(mAdTagUrl != null) {
            requestDfpAd(mAdTagUrl);
        } else {
            requestAdByProvider(mVideoAsset.getProviderId(), mVideoAsset);
        }

    }

    private void requestAd() {
        // If the app is in debug mode and not logged-in, then use the test url.
        if (MinusOneApplication.isDebugBuild() && !AppComponent.getInstance().isLoggedIn()) {
            mAdTagUrl = mContext.getString(R.string.ads_dfp_ima_test_url);
        }

        if(mAdTagUrl != null) {
            requestDfpAd(mAdTagUrl);
        } else {
            // The pre-roll fallback takes the provider and macros from the queued asset.
            requestAdByProvider(mUpNextAsset.getProviderId(), mUpNextAsset);
        }
    }

    private void requestAdByProvider(Integer providerId, Asset asset) {
        // Runs in three stages. The value handler only stores the resolved tag, and skips a
        // provider with no tag. The completion handler then requests the ad, or reports an error
        // when no tag was resolved. A lookup failure goes to onAdError(null), which continues
        // playback without an ad.
        mDisposables.add(ContentRepository.getInstance().getProvider(providerId).subscribe(provider -> {
                if(TextUtils.isEmpty(provider.adTag)) {
                    return;
                }

                mAdTagUrl = replaceAdTagMacros(provider.adTag, asset);
            },
            e -> {
                Logger.exception(e);
                onAdError(null);
            }, () -> {
                if(mAdTagUrl == null) {
                    onAdError(null);
                    return;
                }
                Logger.info("DFP Ad Url: " + mAdTagUrl);
                requestDfpAd(mAdTagUrl);
            }));
    }

    private String replaceAdTagMacros(String adTagUrl, Asset asset) {

        // An empty or null tag yields null, which sends callers to the provider fallback.
        if(TextUtils.isEmpty(adTagUrl)) {
            return null;
        }

        // String.replace throws NullPointerException when a replacement is null, for example a
        // missing provider name or provider asset id. The catch turns that into a null tag.
        try {
            String channelId = asset.getChannelId();

            adTagUrl = adTagUrl.replace(CHANNEL_ID, TextUtils.isEmpty(channelId) ? "" : channelId);
            adTagUrl = adTagUrl.replace(ASSET_ID, asset.id);
            adTagUrl = adTagUrl.replace(RANDOM_NUMBER_8, AppUtils.randomNumber(8));
            adTagUrl = adTagUrl.replace(PROVIDER_ASSET_ID, asset.getProviderAssetId());
            adTagUrl = adTagUrl.replace(PROVIDER_ID, String.valueOf(asset.getProviderId()));
            // Spaces are removed from the provider name, so "My Channel" becomes "MyChannel".
            adTagUrl = adTagUrl.replace(PROVIDER_NAME, asset.getProviderName().replace(" ", ""));
            adTagUrl = adTagUrl.replace(DEVICE, getDeviceString());
            adTagUrl = adTagUrl.replace(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
            adTagUrl = adTagUrl.replace(IFA, AppComponent.getInstance().getIfa());
            adTagUrl = adTagUrl.replace(CCPA_VALUE, AppComponent.getInstance().getCcpaValue());
            adTagUrl = adTagUrl.replace(IS_LAT, AppComponent.getInstance().getIsLat());

            String vmnId = asset.getViacomAdId();
            // Without this id the VMN_ID token stays in the URL as-is.
            if (vmnId != null) {
                adTagUrl = adTagUrl.replace(VMN_ID, vmnId);
            }

            if(AdRequestPlacement.MidRoll.equals(mCurrentAdRequestPlacement)) {
                adTagUrl = adTagUrl.replace(VPOS, "midroll");
            } else {
                adTagUrl = adTagUrl.replace(VPOS, "preroll");
            }

            if(!adTagUrl.startsWith(URL_SCHEME)) {
                adTagUrl = URL_SCHEME + adTagUrl;
            }

            return adTagUrl;
        } catch (NullPointerException npe) {
            Logger.error("Unable to generate AdTag Url for Asset Id:  " + asset.id + ". Ex: " + npe.getMessage());
            return null;
        }
    }

    /**
     * Keeps only letters, digits and hyphens: "Pixel 7 Pro" becomes "Pixel7Pro", and "SM-G991B" is
     * unchanged.
     */
    private String getDeviceString() {
        String model = Build.MODEL;

        if(TextUtils.isEmpty(model)) {
            return "";
        }

        return model.replaceAll("[^a-zA-Z\\d-]", "");
    }

    private boolean hasMidrollCuepoints() {
        return (mVideoAsset != null && mVideoAsset.cuePoints != null && mVideoAsset.cuePoints.size() > 0) ;
    }

    private boolean hasValidCurrentCuepoint() {
        // Expects a non-null cuePoints list. The tick checks hasMidrollCuepoints before calling
        // this.
        return mCurrentCueIndex >= 0 && mCurrentCueIndex < mVideoAsset.cuePoints.size() ;
    }

    // interface response function, used to auto-play the next video
    private void playUpNextAsset() {
        if(mUpNextAsset == null) {
            Logger.error("Up asset not queued up. Something is off.");
            return;
        }

        // The first call with the flag set only starts a 7000 ms pie countdown and shows the
        // up-next controls. When the countdown completes, this method runs again with the flag
        // cleared.
        if(mIsDelayable) {
            mIsDelayable = false;
            mPieProgressView.startProgress(7000);
            updatePlayerController();
            return;
        }

        long startTime = mUpNextAssetStartTimeMs;
        VideoAsset videoAsset = mUpNextAsset;
        // The queue is cleared before prepare, so the same asset is not taken twice.
        mUpNextAsset = null;
        mUpNextAssetStartTimeMs = 0;

        prepare(videoAsset, startTime);
    }

    private void requestDfpAd(String adTagUrl) {
        Logger.debug("adTagUrl=" + adTagUrl);

        // Destroy any previously loaded ads manager.
        if (mAdsManager != null) {
            mAdsManager.destroy();
            mAdsManager = null;
        }

        // Appends the restricted-data-processing parameter whenever the app has it enabled.
        if(!TextUtils.isEmpty(adTagUrl) && AppComponent.getInstance().isRestrictDataProcessing()) {
            adTagUrl = adTagUrl + "&rdp=1";
        }

        createAdsLoader();

        AdsRequest request = mImaSdkFactory.createAdsRequest();
        request.setAdTagUrl(adTagUrl);
        // IMA polls getContentProgress through this provider.
        request.setContentProgressProvider(this);
        mAdsLoader.requestAds(request);

        // The AdRequested beacon is sent when the request goes out, with position 0, before any ad
        // has loaded.
        sendAdBeacon(AdBeaconEvent.AdRequested, 0, MediaError.MediaNoError);
    }

    @Override
    public void loadAd(String adTagUrl) {
        Logger.debug("loadDfpAd adUrl=" + adTagUrl);

        if (mSimpleExoPlayer == null) {
            createNewSimpleExoPlayer(true);
        }

        if (isAdDisplayed()) {
            return;
        }

        if (mExoPlayerView != null && mAdDisplayContainer != null) {
            FrameLayout playerFrame = mExoPlayerView.getOverlayFrameLayout();
            ViewGroup adContainer = mAdDisplayContainer.getAdContainer();
            ViewGroup parentContainer = (ViewGroup) adContainer.getParent();
            // A view can have only one parent, so the IMA ad container is detached from any
            // earlier parent before it is added to the player's overlay.
            if (parentContainer != null) {
                parentContainer.removeView(adContainer);
            }
            playerFrame.addView(adContainer);
            updateMuting();
        }

        if (!TextUtils.isEmpty(adTagUrl)) {
            // Plain http ad media URLs are rewritten to https before the source is built.
            adTagUrl = adTagUrl.replace("http://", "https://");
        }

        Pair<Integer, MediaSource> pairResult = buildMediaSource(adTagUrl);

        mVideoAssetType = pairResult.first;
        MediaSource videoSource = pairResult.second;
        mSimpleExoPlayer.prepare(videoSource);

        mIsAdPausing = false;
    }

    /**
     * Picks the source type with Util.inferContentType, mostly from the URI extension: ".mpd"
     * gives DASH, ".m3u8" gives HLS. SmoothStreaming and unknown types fall back to progressive.
     * Only DASH gets a DRM session manager. Each source reports its load events to this object on
     * the main handler.
     */
    private Pair<Integer, MediaSource> buildMediaSource(String videoUrl) {
        // Returns null for an empty URL.
        if (TextUtils.isEmpty(videoUrl)) {
            Logger.debug("buildMediaSource videoURL is null or empty.");
            return null;
        }

        Logger.debug("buildMediaSource videoURL=" + videoUrl);

        Uri videoUri = Uri.parse(videoUrl);
        int type = Util.inferContentType(videoUri);

        MediaSource mediaSource;
        switch (type) {
            case C.TYPE_DASH:
                mediaSource = new DashMediaSource.Factory(mDataSourceFactory)
                        .setDrmSessionManagerProvider(mediaItem -> getDrmSessionManager())
                        .createMediaSource(MediaItem.fromUri(videoUri));
                mediaSource.addEventListener(mMainHandler, this);
                return new Pair<Integer, MediaSource>(C.TYPE_DASH, mediaSource);
            case C.TYPE_HLS:
                mediaSource = new HlsMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUri));
                mediaSource.addEventListener(mMainHandler, this);
                return new Pair<Integer, MediaSource>(C.TYPE_HLS, mediaSource);
            case C.TYPE_SS:
            default:
                mediaSource = new ProgressiveMediaSource.Factory(mDataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(videoUri));
                mediaSource.addEventListener(mMainHandler, this);
                return new Pair<Integer, MediaSource>(C.TYPE_OTHER, mediaSource);
        }
    }

    /**
     * Position within the content in ms, or 0 when no player exists.
     */
    public long getContentPosition() {
        if(mSimpleExoPlayer != null) {
            return mSimpleExoPlayer.getContentPosition();
        }

        return 0;
    }

    private int getAdCurrentPosition() {
        // Gives the ad position in ms from getAdProgress, narrowed to int, for beacons and the ad
        // task's tick.
        VideoProgressUpdate progressUpdate = getAdProgress();
        if(progressUpdate != null) {
            return (int) progressUpdate.getCurrentTime();
        }

        return 0;
    }

    /**
     * License requests go through HttpMediaDrmCallback to the URL from getEzDrmLicenseUrl, using
     * an HTTP source with a fixed user agent. Any exception is logged and null is returned.
     */
    private DefaultDrmSessionManager getDrmSessionManager() {
        try {
            HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent("com.torreren.minus1");
            HttpMediaDrmCallback httpDrmCallback = new HttpMediaDrmCallback(
                            getEzDrmLicenseUrl(),
                            httpDataSourceFactory);

            return new DefaultDrmSessionManager.Builder().build(httpDrmCallback);
        } catch (Exception e) {
            Logger.exception(e);
        }

        return null;
    }

    /**
     * Fills the two %s slots of the base URL with the px value and the URL-encoded JSON of host,
     * provider id, asset id, device id and app version. If building or encoding the JSON fails,
     * encodedData stays an empty string.
     */
    private String getEzDrmLicenseUrl() {
        String baseUrl = "https://widevine-dash.ezdrm.com/proxy?pX=%s&customData=%s";
        String pX = "YOUR_EZDRM_PX";
        JSONObject customData = new JSONObject();
        String encodedData = "";

        try {
            customData.put(EZ_DRM_HOST, "media-data.example");
            customData.put(EZ_DRM_PROVIDER_ID, mVideoAsset.getProviderId());
            customData.put(EZ_DRM_ASSET_ID, mVideoAsset.id);
            customData.put(EZ_DRM_DEVICE_ID, AppComponent.getInstance().getDeviceId());
            customData.put(EZ_DRM_CLIENT_VERSION, AppUtils.getAppVersion());

            encodedData = URLEncoder.encode(customData.toString(), "utf-8");
        } catch (Exception e) {
            Logger.exception(e);
        }

        baseUrl = String.format(baseUrl, pX, encodedData);
        Logger.debug(baseUrl);

        return baseUrl;
    }




    public void createNewSimpleExoPlayer(boolean isForAd) {

        // already created
        if (mSimpleExoPlayer != null) {
            return;
        }

        Logger.debug("Creating newSimpleExoPlayer");

        DefaultRenderersFactory defaultRenderersFactory = new DefaultRenderersFactory(mContext);
        AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory();
        mTrackSelector = new DefaultTrackSelector(mContext, videoTrackSelectionFactory);

        if (mVideoAssetType == C.TYPE_DASH && !isForAd) {
            mSimpleExoPlayer = new SimpleExoPlayer.Builder(mContext, defaultRenderersFactory)
                    .setTrackSelector(mTrackSelector)
                    .build();
        } else {
            mSimpleExoPlayer = new SimpleExoPlayer.Builder(mContext, defaultRenderersFactory)
                    .setTrackSelector(mTrackSelector)
                    .build();
        }

        mSimpleExoPlayer.addListener(this);
        mSimpleExoPlayer.setPlayWhenReady(true);

        // Binding to the view happens under the same lock that removePlayerView uses when it
        // clears mExoPlayerView.
        synchronized (this) {
            if (mExoPlayerView != null) {
                mExoPlayerView.setPlayer(mSimpleExoPlayer);
            }
        }
    }


    public void destroyCurrentExoPlayer() {

        if (mSimpleExoPlayer == null) {
            return;
        }

        // The beacon timer is stopped before release, so no tick can reach the player while it is
        // being released.
        invalidateWatchedBeaconTimer();

        stopUpNextProgress();

        mSimpleExoPlayer.stop();
        mSimpleExoPlayer.release();
        // Nulling the player lets the next createNewSimpleExoPlayer call build a new one.
        mSimpleExoPlayer = null;
        mTrackSelector = null;
    }

    public void setPlayerPlayWhenReady(boolean playWhenReady) {

        if (mSimpleExoPlayer == null) {
            return;
        }

        mSimpleExoPlayer.setPlayWhenReady(playWhenReady);

        // Turning playback off sends PlayStopped, parks the content timer for a possible
        // same-asset resume, stops the up-next countdown, and allows the next prepare to send
        // PlayRequested again.
        if (playWhenReady == false) {
            sendContentBeacon(ContentBeaconState.PlayStopped, null);
            invalidateWatchedBeaconTimer();
            stopUpNextProgress();
            mPlayRequestSent = false;
        }

    }

    public void disableClosedCaptions() {
        // These setters change only the flag and the view state. ExoPlayer's own text track
        // selection is left alone.
        mIsClosedCaptionsEnabled = false;
        updatePlayerController();
    }
    public void enableClosedCaptions() {
        mIsClosedCaptionsEnabled = true;
        updatePlayerController();
    }

    public void setContentPosition(long position) {
        if (mSimpleExoPlayer != null) {
            // Position in ms within the current window.
            mSimpleExoPlayer.seekTo(position);
        }
    }

    public boolean getPlayWhenReady() {
        return mSimpleExoPlayer != null  && mSimpleExoPlayer.getPlayWhenReady();
    }

    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    public void setIsRemotePlay(boolean isRemotePlay) {
        mIsRemotePlay = isRemotePlay;
    }

    public boolean isRemotePlay() {
        return mIsRemotePlay;
    }

    public boolean isLive() {
        return mIsLive;
    }

    /**
     * Sets player view and adds listener to UI buttons
     *
     * @param playerView ExoPlayer Player View
     */
    public void setPlayerView(PlayerView playerView) {
        // Binds every control by id from the view's layout and registers listeners. A layout
        // without any of these ids makes the setup below throw. A null player detaches the view.
        if (playerView == null) {
            return;
        }

        mExoPlayerView = playerView;
        mExoPlayerView.setVisibility(View.VISIBLE);
        mExoPlayerView.setPlayer(mSimpleExoPlayer);

        // Clears the old pie view's delegate so only the newly bound view can call back into this
        // player.
        if (mPieProgressView != null) {
            mPieProgressView.setDelegate(null);
        }

        mOverlayTitleTextView = (TextView) playerView.findViewById(R.id.tv_overlay_video_title);
        mOverlayRemainingTimeTextView = (TextView) playerView.findViewById(R.id.tv_overlay_remaining_time);
        mOverlayProviderImage = (ImageView) playerView.findViewById(R.id.iv_overlay_provider_image);
        mOverlayChannelNumber = (TextView) playerView.findViewById(R.id.tv_overlay_channel_number);
        mUpNextTitleTextView = (TextView) playerView.findViewById(R.id.up_next_title);
        mPlayButton = (ImageButton) playerView.findViewById(R.id.play);
        mPauseButton = (ImageButton) playerView.findViewById(R.id.pause);
        mTimeBar = (DefaultTimeBar) playerView.findViewById(R.id.exo_progress);
        mTimeBar.addListener(this);
        mAssetPositionTextView = (TextView) playerView.findViewById(R.id.exo_position);
        mAssetDurationTextView = (TextView) playerView.findViewById(R.id.exo_duration);
        mShrinkButton = (ImageButton) playerView.findViewById(R.id.shrink);
        mExpandButton = (ImageButton) playerView.findViewById(R.id.expand);
        mCloseButton = (ImageButton) playerView.findViewById(R.id.close);
        mClosedCaptionsButton = (ImageButton) playerView.findViewById(R.id.closed_caption);
        mSubtitlesView = (SubtitleView) playerView.findViewById(R.id.exo_subtitles);
        mPieProgressView = (PieProgressView) playerView.findViewById(R.id.pie_progress);
        mUpNextPlayContainerView = (RelativeLayout) playerView.findViewById(R.id.up_next_play_container);
        mUpNextPlayButton = (ImageButton) playerView.findViewById(R.id.up_next_play);
        mOnNowLabelTextView = (TextView) playerView.findViewById(R.id.on_now);

        mErrorViewContainer = playerView.findViewById(R.id.error_container);
        mErrorTextView = (TextView) playerView.findViewById(R.id.error_text);
        mErrorCodeTextView = (TextView) playerView.findViewById(R.id.error_code);
        mRetryButton = (Button) playerView.findViewById(R.id.retry);
        mReplayButton = playerView.findViewById(R.id.replay);

        mMuteView = (ImageButton) playerView.findViewById(R.id.cl_mute);
        mProviderChannelView = (View) playerView.findViewById(R.id.provider_channel_view);

        mPlayButton.setOnClickListener(this);
        mPauseButton.setOnClickListener(this);
        mShrinkButton.setOnClickListener(this);
        mExpandButton.setOnClickListener(this);
        mPauseButton.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
        mUpNextPlayButton.setOnClickListener(this);
        mRetryButton.setOnClickListener(this);
        mReplayButton.setOnClickListener(this);
        mMuteView.setOnClickListener(this);
        mClosedCaptionsButton.setOnClickListener(this);

        mPieProgressView.setDelegate(this);

        updateMuting();
    }

    @Override
    public void onClick(View v) {
        // Without a delegate every click is ignored, including retry, replay and mute.
        if (mDelegate == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.up_next_play) {
            mPieProgressView.stopProgress();
            playUpNextAsset();
        } else if (id == R.id.pause) {
            mDelegate.onPause();
        } else if (id == R.id.play) {
            mDelegate.onPlay();
        } else if (id == R.id.expand) {
            mDelegate.onExpand();
        } else if (id == R.id.shrink) {
            mDelegate.onShrink();
        } else if (id == R.id.close) {
            mDelegate.onClose();
        } else if (id == R.id.closed_caption) {
            if (mIsClosedCaptionsEnabled) {
                mDelegate.onClosedCaptionsDisabled();
            } else {
                mDelegate.onClosedCaptionsEnabled();
            }
        } else if (id == R.id.retry) {
            if(mVideoAsset != null) {
                // Retry prepares the same asset again at the current content position.
                prepare(mVideoAsset, mSimpleExoPlayer.getContentPosition());
            }
        } else if (id == R.id.replay) {
            // The queued asset is read before the countdown is stopped. The cue index is reset so
            // mid-rolls can play again from the start, and the delegate is told of the replay only
            // if something was queued.
            VideoAsset upNextVideoAsset = mUpNextAsset;
            stopUpNextProgress();
            updatePlayerController();
            mCurrentCueIndex = 0;
            if (mVideoAsset != null) {
                prepare(mVideoAsset, 0);
                if (upNextVideoAsset != null) {
                    mDelegate.onReplay(upNextVideoAsset, mVideoAsset);
                }
            }
        } else if (id == R.id.cl_mute) {
            // Mute is a global setting stored in AppComponent. updateMuting applies it to the
            // player and the icon.
            boolean isMute = !AppComponent.getInstance().isMuted();
            AppComponent.getInstance().setMuted(isMute);
            updateMuting();
        }
    }

    void onAudioBecomingNoisy() {
        // The headphones or other audio output device have been disconnected, causing the audio
        // to become "noisy".
        if (mSimpleExoPlayer == null) {
            return;
        }

        // Live content and ads are not paused: the app is muted and the controller is shown
        // instead. VOD pauses only after it has started playing.
        if (isLive() || isAdDisplayed()) {
            AppComponent.getInstance().setMuted(true);
            updateMuting();
            if (mExoPlayerView != null) {
                mExoPlayerView.showController();
            }
        } else {
            if (mVideoAsset != null && getContentPosition() > 0) {
                pause();
            }
        }
    }

    void stopUpNextProgress() {
        if (mPieProgressView != null) {
            mPieProgressView.stopProgress();
        }
    }

    void setCloseButtonEnabled(boolean enabled) {
        mCloseButtonEnabled = enabled;
        mCloseButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Needs a bound view. The remaining-time label is hidden when the current asset's runtime is
     * 0.
     */
    void updateAssetMetadata(VideoAsset asset) {
        if (mExoPlayerView == null) {
            return;
        }

        mOverlayTitleTextView.setText(asset.getTitle());
        updateOverlayProviderImage(asset);

        if (mVideoAsset.getRuntime() == 0) {
            mOverlayRemainingTimeTextView.setVisibility(View.GONE);
        } else {
            mOverlayRemainingTimeTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setChannelNumber(final Integer channelNumber) {
        if (channelNumber == null) {
            return;
        }

        // Posted to the UI thread, so callers may call this from any thread.
        BackgroundRunner.runOnUiThread(() -> mOverlayChannelNumber.setText(String.valueOf(channelNumber)));
    }

    /**
     * Uses the provider's image and falls back to the channel's image. The view is hidden when
     * neither exists, and the image is loaded only while the network is available.
     */
    private void updateOverlayProviderImage(VideoAsset asset) {
        mOverlayProviderImage.setVisibility(View.GONE);
        String providerImageUrl = null;

        AssetProvider provider = asset.getProvider();
        if (provider != null) {
            providerImageUrl = provider.getImageUrl();
        }

        if (TextUtils.isEmpty(providerImageUrl)) {
            String channelId = asset.getChannelId();
            if (!TextUtils.isEmpty(channelId)) {
                providerImageUrl = Channel.getImageUrl(channelId, Channel.IMAGE_DEFAULT_WIDTH, Channel.IMAGE_DEFAULT_HEIGHT, Channel.ChannelImageType.IMAGE_TYPE_ONBLACK);
            }
        }

        if (TextUtils.isEmpty(providerImageUrl) == false) {
            mOverlayProviderImage.setVisibility(View.VISIBLE);

            if (AppUtils.isNetworkAvailable(mContext)) {
                Glide.with(mContext)
                        .load(providerImageUrl)
                        .into(mOverlayProviderImage);
            }
        }
    }

    public void updatePlayerController() {

        // Needs both a player and a view.
        if (mSimpleExoPlayer == null || mExoPlayerView == null) {
            return;
        }

        // During an ad every control is hidden, so only the IMA UI is visible.
        if (isAdDisplayed()) {
            mPlayButton.setVisibility(View.INVISIBLE);
            mPauseButton.setVisibility(View.INVISIBLE);
            mTimeBar.setVisibility(View.INVISIBLE);
            mAssetPositionTextView.setVisibility(View.INVISIBLE);
            mAssetDurationTextView.setVisibility(View.INVISIBLE);
            mShrinkButton.setVisibility(View.INVISIBLE);
            mExpandButton.setVisibility(View.INVISIBLE);
            mClosedCaptionsButton.setVisibility(View.INVISIBLE);
            mUpNextPlayContainerView.setVisibility(View.INVISIBLE);
            mOnNowLabelTextView.setVisibility(View.INVISIBLE);
            mProviderChannelView.setVisibility(View.INVISIBLE);
            mMuteView.setVisibility(View.INVISIBLE);

            if(mCloseButtonEnabled) {
                mCloseButton.setVisibility(View.INVISIBLE);
            }

            mExoPlayerView.hideController();
        } else {
            // Order matters: later steps override earlier ones. The pie countdown hides transport
            // controls that the playback step showed, and the error step hides play and pause.
            updateViewsVisibilityForPlaybackState();
            updateViewsVisibilityForFullScreenState();
            updateViewsVisibilityForClosedCaptionsState();
            updateViewsVisibilityForPieProgressState();
            updateViewsVisibilityForErrorState();
            updateMuting();

            mExoPlayerView.showController();
        }
    }

    private void updateViewsVisibilityForPlaybackState() {
        // Live content has no transport controls; it shows the "on now" label and the
        // provider/channel view instead.
        if (mIsLive) {
            mOnNowLabelTextView.setVisibility(View.VISIBLE);
            mPlayButton.setVisibility(View.INVISIBLE);
            mPauseButton.setVisibility(View.INVISIBLE);
            mTimeBar.setVisibility(View.INVISIBLE);
            mAssetPositionTextView.setVisibility(View.INVISIBLE);
            mAssetDurationTextView.setVisibility(View.INVISIBLE);
            mMuteView.setVisibility(View.VISIBLE);
            mProviderChannelView.setVisibility(View.VISIBLE);
        } else {
            // In the error state play and pause are left as they were, and
            // updateViewsVisibilityForErrorState then hides them.
            if (!mErrorState) {
                if (mSimpleExoPlayer.getPlayWhenReady()) {
                    mPlayButton.setVisibility(View.INVISIBLE);
                    mPauseButton.setVisibility(View.VISIBLE);
                } else {
                    mPlayButton.setVisibility(View.VISIBLE);
                    mPauseButton.setVisibility(View.INVISIBLE);
                }
            }
            mTimeBar.setVisibility(View.VISIBLE);
            mAssetPositionTextView.setVisibility(View.VISIBLE);
            mAssetDurationTextView.setVisibility(View.VISIBLE);
            mOnNowLabelTextView.setVisibility(View.INVISIBLE);
            mMuteView.setVisibility(View.VISIBLE);
            mProviderChannelView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateViewsVisibilityForFullScreenState() {
        // The close button is changed only when it is enabled: visible when embedded, hidden in
        // full screen.
        if (mIsFullScreen) {
            mShrinkButton.setVisibility(View.VISIBLE);
            mExpandButton.setVisibility(View.INVISIBLE);
            if(mCloseButtonEnabled) {
                mCloseButton.setVisibility(View.INVISIBLE);
            }
        } else {
            mShrinkButton.setVisibility(View.INVISIBLE);
            mExpandButton.setVisibility(View.VISIBLE);
            if(mCloseButtonEnabled) {
                mCloseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateViewsVisibilityForClosedCaptionsState() {
        // The button tint shows whether captions are on, and the subtitle view is shown only when
        // they are enabled.
        if (mIsClosedCaptionsAvailable) {
            mClosedCaptionsButton.setVisibility(View.VISIBLE);
            if(mIsClosedCaptionsEnabled) {
                mClosedCaptionsButton.setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mSubtitlesView.setVisibility(View.VISIBLE);
            } else {
                mClosedCaptionsButton.setColorFilter(ContextCompat.getColor(mContext, R.color.video_not_selected));
                mSubtitlesView.setVisibility(View.GONE);
            }
        } else {
            mClosedCaptionsButton.setVisibility(View.GONE);
        }
    }

    private void updateViewsVisibilityForPieProgressState() {
        // While the up-next countdown runs, only the up-next play container is shown among these
        // controls.
        if (mPieProgressView.isProgressing()) {
            mUpNextPlayContainerView.setVisibility(View.VISIBLE);
            mTimeBar.setVisibility(View.INVISIBLE);
            mPlayButton.setVisibility(View.INVISIBLE);
            mPauseButton.setVisibility(View.INVISIBLE);
            mShrinkButton.setVisibility(View.INVISIBLE);
            mExpandButton.setVisibility(View.INVISIBLE);
            mAssetPositionTextView.setVisibility(View.INVISIBLE);
            mAssetDurationTextView.setVisibility(View.INVISIBLE);
            mMuteView.setVisibility(View.INVISIBLE);
        } else {
            mUpNextPlayContainerView.setVisibility(View.INVISIBLE);
        }
    }

    private void updateViewsVisibilityForErrorState() {
        // The error view is shown only in the error state, and it replaces the play and pause
        // buttons.
        if (mErrorState) {
            mPlayButton.setVisibility(View.INVISIBLE);
            mPauseButton.setVisibility(View.INVISIBLE);
            mErrorViewContainer.setVisibility(View.VISIBLE);
        } else {
            mErrorViewContainer.setVisibility(View.GONE);
        }
    }

    // VideoAdPlayer interface
    @Override
    public void playAd() {
        // The first call marks the ad as displayed, records the last-ad time unless this is an
        // onboarding ad, hides the controls, starts playback, notifies IMA, and switches the
        // beacon timer to ad mode. A later call while paused resumes the ad.
        Logger.debug("playDfpAd");

        if (mSimpleExoPlayer == null) {
            return;
        }

        if (!isAdDisplayed()) {
            mIsAdDisplayed = true;
            mIsAdPausing = false;
            if(!mIsCurrentAdOnboardingVideo) {
                showVideoDebugSnackbar("Setting lastAdTimestamp to NOW");
                AppComponent.getInstance().updateLastAdTimestamp();
            }
            updatePlayerController();
            mSimpleExoPlayer.setPlayWhenReady(true);
            for (VideoAdPlayerCallback callback : mAdCallbacks) {
                callback.onPlay();
            }

            // Starting the ad timer parks the current content task, so content counting can resume
            // when the same asset returns.
            startWatchedBeaconTimer(true);
        } else if (mIsAdPausing) {
            mIsAdPausing = false;
            for (VideoAdPlayerCallback callback : mAdCallbacks) {
                mSimpleExoPlayer.setPlayWhenReady(true);
                callback.onResume();
            }
        }
    }

    @Override
    public void stopAd() {
        Logger.debug("stopDfpAd");
    }

    // VideoAdPlayer interface
    @Override
    public void pauseAd() {
        // Ignored when no ad is showing. Otherwise it pauses the shared player and notifies IMA.
        Logger.debug("pauseDfpAd");

        if (!isAdDisplayed()) {
            return;
        }

        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.setPlayWhenReady(false);
        }

        mIsAdPausing = true;
        for (VideoAdPlayerCallback callback : mAdCallbacks) {
            callback.onPause();
        }
    }

    // VideoAdPlayer interface
    @Override
    public void resumeAd() {
        // Expects a player to exist while an ad is displayed.
        Logger.debug("resumeDfpAd");

        if (!isAdDisplayed()) {
            return;
        }

        mSimpleExoPlayer.setPlayWhenReady(true);

        mIsAdPausing = false;
        for (VideoAdPlayerCallback callback : mAdCallbacks) {
            callback.onResume();
        }
    }

    // VideoAdPlayer interface
    @Override
    public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        mAdCallbacks.add(videoAdPlayerCallback);
    }

    // VideoAdPlayer interface
    @Override
    public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
        mAdCallbacks.remove(videoAdPlayerCallback);
    }

    public boolean isAdDisplayed() {
        return mIsAdDisplayed;
    }

    // Implemented functions from TimeBar.OnScrubListener
    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        // Scrub start and stop map to SeekStarted and SeekEnded content beacons. Moving the thumb
        // sends nothing.
        sendContentBeacon(ContentBeaconState.SeekStarted, null);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {

    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        sendContentBeacon(ContentBeaconState.SeekEnded, null);
    }


    public void setUpNextAsset(VideoAsset upNextAsset) {
        // Expects setPlayerView to have bound the up-next title view.
        mUpNextAsset = upNextAsset;
        mUpNextTitleTextView.setText(upNextAsset.getTitle());
    }

    // this sets the delegate for the player(s)
    public void setDelegate(XumoExoPlayerDelegate delegate) {
        mDelegate = delegate;
    }

    public void removePlayerView() {
        // The ad container is removed only while an ad is showing and a manager exists. The
        // overlay is then cleared of any other children.
        if (isAdDisplayed() && mAdsManager != null && mAdDisplayContainer != null && mExoPlayerView != null) {
            mExoPlayerView.getOverlayFrameLayout().removeView(mAdDisplayContainer.getAdContainer());
            mExoPlayerView.getOverlayFrameLayout().removeAllViews();
        }

        if (mDelegate != null) {
            mDelegate = null;
        }

        if (mPieProgressView != null) {
            mPieProgressView.stopProgress();
        }

        if (mExoPlayerView != null) {
            mExoPlayerView.setVisibility(View.INVISIBLE);
            mExoPlayerView.setPlayer(null);
            // Cleared under the same lock that createNewSimpleExoPlayer holds while binding the
            // player to this view.
            synchronized (this) {
                mExoPlayerView = null;
            }
        }
    }

    public void setup() {

        mImaSdkFactory = ImaSdkFactory.getInstance();
        mAdDisplayContainer = mImaSdkFactory.createAdDisplayContainer();
        mAdDisplayContainer.setPlayer(this);
        mAdContainer = new FrameLayout(mContext);
        mAdDisplayContainer.setAdContainer(mAdContainer);

        createAdsLoader();
    }

    public void stop() {
        if (mSimpleExoPlayer == null) {
            return;
        }
        // pause() runs first, so the PlayPaused beacon, the ad-manager pause and stopping the
        // countdown all happen before the player stops.
        pause();
        mSimpleExoPlayer.stop();

        // An ad that is stopped is torn down completely. A later ad needs a new request.
        if(isAdDisplayed()) {
            releaseAdsManager();
            releaseAdsLoader();
            updatePlayerController();
        }
    }

    public void pause() {
        if (mSimpleExoPlayer == null) {
            return;
        }

        // Analytics is notified for ads as well as content, but the PlayPaused content beacon is
        // sent only outside an ad.
        AnalyticsService.onPlaybackPaused();
        mSimpleExoPlayer.setPlayWhenReady(false);

        if (!isAdDisplayed()) {
            sendContentBeacon(ContentBeaconState.PlayPaused, null);
        }

        // During an ad the overlay is cleared and the IMA manager paused. Live content keeps its
        // controls as they are. VOD swaps to the play button.
        if (mIsLive || isAdDisplayed()) {
            if(isAdDisplayed() && mAdsManager != null) {
                if (mExoPlayerView != null && mAdDisplayContainer != null) {

                    // Remove AdDisplayContainer, so all UI elements will be removed.
                    FrameLayout playerFrame = mExoPlayerView.getOverlayFrameLayout();
                    playerFrame.removeAllViews();
                }

                mAdsManager.pause();
            }
        } else {
            if (mExoPlayerView != null ) {
                mPlayButton.setVisibility(View.VISIBLE);
                mPauseButton.setVisibility(View.INVISIBLE);
            }
        }

        stopUpNextProgress();
    }

    public void play() {
        if(mSimpleExoPlayer == null) {
            return;
        }

        // PlayResumed is sent even while an ad is showing.
        sendContentBeacon(ContentBeaconState.PlayResumed, null);
        mSimpleExoPlayer.setPlayWhenReady(true);

        // Starts a content timer when none exists or when the running task belongs to a different
        // asset id.
        if(mVideoAsset != null && (mBeaconTimerTask == null || TextUtils.equals(mVideoAsset.id, mBeaconTimerTask.getAssetId()) == false)) {
            startWatchedBeaconTimer(false);
        }

        AnalyticsService.onPlaybackResumed();

        if (mIsLive || isAdDisplayed()) {
            // The ad container is re-added only when resuming an ad that was paused, since pause()
            // removed it from the overlay.
            if (isAdDisplayed() && mIsAdPausing && mAdsManager != null) {
                if (mExoPlayerView != null && mAdDisplayContainer != null ) {
                    // Add AdDisplayContainer to the content player to display ads.
                    FrameLayout playerFrame = mExoPlayerView.getOverlayFrameLayout();
                    playerFrame.addView(mAdDisplayContainer.getAdContainer());
                    updateMuting();
                }

                mAdsManager.resume();
            }
        } else {
            if(mExoPlayerView != null) {
                mPlayButton.setVisibility(View.INVISIBLE);
                mPauseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    public void release() {
        // Subscriptions are disposed first, so pending ad-interval or provider callbacks cannot
        // start an ad after teardown.
        mDisposables.dispose();
        releaseAdsManager();
        releaseAdsLoader();
        // The view is detached only when a player existed.
        if (mSimpleExoPlayer != null ) {
            destroyCurrentExoPlayer();
            removePlayerView();
        }

        wakeLockRelease();
    }

    public void hideController() { if (mExoPlayerView != null) { mExoPlayerView.hideController(); } }

    /**
     * Expects mMuteView to be bound. Example: muting at volume 0.8 saves 0.8 and unmuting restores
     * it. Muting twice saves 0 the second time, so unmuting falls back to 0.5.
     */
    private void updateMuting() {
        final ImageButton muteView = mMuteView;
        boolean isMute = AppComponent.getInstance().isMuted();

        if (isMute) {
            muteView.setImageResource(R.drawable.ic_muted);
            muteView.setContentDescription(mContext.getResources().getString(R.string.video_sound_mute));
            if (mSimpleExoPlayer != null) {
                mCurrentVolume = mSimpleExoPlayer.getVolume();
                mSimpleExoPlayer.setVolume(0f);
            }
        } else {
            muteView.setImageResource(R.drawable.ic_unmuted);
            if (mSimpleExoPlayer != null) {
                mSimpleExoPlayer.setVolume(mCurrentVolume >0 ? mCurrentVolume :0.5f);
            }
            muteView.setContentDescription(mContext.getResources().getString(R.string.video_sound_unmute)
            );
        }
    }

    private  void releaseAdsManager() {
        // Flags are cleared first, so a following updatePlayerController shows the content
        // controls again.
        mIsAdPausing = false;
        mIsAdDisplayed = false;

        if (mAdDisplayContainer != null && mExoPlayerView != null) {
            // Remove AdDisplayContainer.
            mExoPlayerView.getOverlayFrameLayout().removeView(mAdDisplayContainer.getAdContainer());
            mExoPlayerView.getOverlayFrameLayout().removeAllViews();
        }

        if (mAdsManager != null) {
            mAdsManager.removeAdErrorListener(this);
            mAdsManager.removeAdEventListener(this);
            mAdsManager.destroy();
            mAdsManager = null;
        }
    }
    private void releaseAdsLoader() {
        if (mAdsLoader != null) {
            // contentComplete tells IMA the content has finished before the loader is dropped.
            // createAdsLoader builds a new one on the next request.
            mAdsLoader.contentComplete();
            mAdsLoader.removeAdErrorListener(this);
            mAdsLoader.removeAdsLoadedListener(this);
            mAdsLoader = null;
        }
    }

    /**
     * adErrorEvent may be null when called from requestAdByProvider. The last-ad time is updated
     * even on error, so the ad interval also applies after a failed ad.
     */
    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {

        String adError = "Unknown ad Error";
        if(adErrorEvent != null) {
            adError = adErrorEvent.getError().getMessage();
        }

        showVideoDebugSnackbar("Ad Error: " + adError);
        Logger.warn("adErrorEvent=" + adError);

        AppComponent.getInstance().updateLastAdTimestamp();

        invalidateWatchedBeaconTimer();

        sendAdBeacon(AdBeaconEvent.AdError, getAdCurrentPosition(), MediaError.MediaAborted);
        releaseAdsManager();
        updatePlayerController();

        // A failed mid-roll resumes the paused content. A failed pre-roll plays the queued asset.
        if(AdRequestPlacement.MidRoll.equals(mCurrentAdRequestPlacement)) {
            play();
        } else {
            playUpNextAsset();
        }
    }

    /**
     * Every ad event first records the pod index into the ad beacon state when the event carries
     * pod info.
     */
    @Override
    public void onAdEvent(AdEvent adEvent) {
        Logger.info("Ad Event: " + adEvent.getType());

        if (mAdBeaconState != null) {
            if (adEvent.getAd() != null) {
                if (adEvent.getAd().getAdPodInfo() != null) {
                    Logger.debug(adEvent.getAd().getAdPodInfo().toString());
                    mAdBeaconState.setPodIndex(adEvent.getAd().getAdPodInfo().getPodIndex());
                }
            }
        }

        switch (adEvent.getType()) {
            case LOADED: {
                // Once content has started, the beacon placement is recomputed from the latest
                // content beacon. Then the manager is started.
                if (mSimpleExoPlayer != null && mSimpleExoPlayer.getContentPosition() > 0) {
                    setAdBeaconState();
                }
                if (mAdsManager != null) {
                    mAdsManager.start();
                }
                break;
            }
            case LOG:
                Logger.debug("LOG");
                Logger.debug(adEvent.getAdData().toString());
                break;
            case FIRST_QUARTILE:
                sendAdBeacon(AdBeaconEvent.AdPercentile, getAdCurrentPosition(), MediaError.MediaNoError);
                break;
            case MIDPOINT:
                sendAdBeacon(AdBeaconEvent.AdPercentile, getAdCurrentPosition(), MediaError.MediaNoError);
                break;
            case THIRD_QUARTILE:
                sendAdBeacon(AdBeaconEvent.AdPercentile, getAdCurrentPosition(), MediaError.MediaNoError);
                break;
            case SKIPPED:
                sendAdBeacon(AdBeaconEvent.AdSkipped, getAdCurrentPosition(), MediaError.MediaNoError);
                break;
            case PAUSED:
                sendAdBeacon(AdBeaconEvent.AdPaused, 0, MediaError.MediaNoError);
                break;
            case RESUMED:
                sendAdBeacon(AdBeaconEvent.AdResumed, 0, MediaError.MediaNoError);
                break;
            case COMPLETED:
                sendAdBeacon(AdBeaconEvent.AdCompleted, getAdCurrentPosition(), MediaError.MediaNoError);
                break;
            // End of the ad break: the ad timer stops, and the manager and loader are released so
            // the next break requests fresh ones.
            case ALL_ADS_COMPLETED:
                invalidateWatchedBeaconTimer();
                releaseAdsManager();
                releaseAdsLoader();
                updatePlayerController();
                break;
            case STARTED:
                sendAdBeacon(AdBeaconEvent.AdStarted, 0, MediaError.MediaNoError);
                break;
            case CONTENT_PAUSE_REQUESTED:
                // The player is paused only while content has not yet advanced, that is, before
                // the first frame of content.
                if(mSimpleExoPlayer != null && mSimpleExoPlayer.getContentPosition() == 0) {
                    // need to pause the player before showing the ad
                    pause();
                }
                break;
            case CONTENT_RESUME_REQUESTED:
                onContentResume();
                break;
            default:
                break;
        }
    }

    /**
     * There are three outcomes. After a mid-roll with a saved position, the content is prepared
     * again there; prepare keeps the play session id because an ad is still marked as displayed.
     * With no ad showing and content already started, playback resumes. Otherwise the queued asset
     * plays, or a regular pre-roll follows an onboarding ad when that flag is on.
     */
    private void onContentResume() {
        if(mIsAdDisplayed && mStartTimeAfterMidroll > 0) {
            prepare(mVideoAsset, mStartTimeAfterMidroll);
            mStartTimeAfterMidroll = 0;
        } else if (!mIsAdDisplayed && (mSimpleExoPlayer != null && mSimpleExoPlayer.getContentPosition() > 0)) {
            play();
        } else {
            if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.INITIAL_PREROLL_AD) && mIsCurrentAdOnboardingVideo) {
                prepareWithPreRoll(mUpNextAsset, mUpNextAssetStartTimeMs, null);
            } else {
                playUpNextAsset();
            }
        }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        // Listen for ad errors and events, then initialize the ads manager
        AdsRenderingSettings renderingSettings = mImaSdkFactory.createAdsRenderingSettings();
        // Preloading is enabled before init. The LOADED event then calls start on the manager.
        renderingSettings.setEnablePreloading(true);

        mAdsManager = adsManagerLoadedEvent.getAdsManager();
        mAdsManager.addAdErrorListener(this);
        mAdsManager.addAdEventListener(this);
        mAdsManager.init(renderingSettings);
    }


    private void updateOverlayTimeRemaining() {
        BasePlayer player = mSimpleExoPlayer;
        // Updates the label only for live content once the duration is known. Example: duration
        // 1800000 ms at position 600000 ms leaves 1200 s. The division is in whole seconds, so
        // 1500 ms left shows 1.
        if (player == null || mOverlayRemainingTimeTextView == null || !mIsLive) {
            return;
        }

        long duration = player.getContentDuration();

        // duration is not known yet
        if (duration < 0) {
            return;
        }

        long currentPosition = getContentPosition();
        long runTimeLeft = Math.round((duration - currentPosition) / 1000);

        Logger.debug("Time Remaining: %d - %d = %d", duration, currentPosition, runTimeLeft);
        mOverlayRemainingTimeTextView.setText(AppUtils.formatTimeRemaining(runTimeLeft));
    }

    /**
     * Shown only when video debug is on and a delegate exists. The delegate's context must be an
     * Activity, and the snackbar stays until it is dismissed.
     */
    private void showVideoDebugSnackbar(String message) {
        if(!AppComponent.getInstance().isVideoDebugEnabled()) {
            return;
        }

        BaseViewModelDelegate delegate = mDelegate;
        if(delegate == null) {
            return;
        }

        final Snackbar snackbar =
                Snackbar.make(((Activity)delegate.getContext()).findViewById(R.id.nav_host_fragment), message, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Dismiss", (v) -> {
            snackbar.dismiss();
        }).show();
    }

    /**
     * Inside the interval means strictly fewer seconds since the last ad than the interval. With
     * interval 300, 120 s is inside with 180 left, and 300 s is outside.
     */
    private boolean outsideAdInterval(Integer adInterval) {

        int adIntervalInt = adInterval.intValue();
        Long spc = AppComponent.getInstance().getSecondsSinceLastAd();
        if (spc.compareTo(Long.valueOf(adIntervalInt)) == -1) {
            showVideoDebugSnackbar(String.format(Locale.US,"Checking Ad Interval. Inside Interval. %d seconds left (%d interval)", adIntervalInt - spc, adInterval));
            return false;
        } else {
            showVideoDebugSnackbar(String.format(Locale.US,"Checking Ad Interval. Outside Interval. %d seconds after (%d interval)", spc - adIntervalInt, adInterval));
            return true;
        }
    }

    private void sendContentBeacon(final ContentBeaconState contentState, MediaError error) {

        // Stored before the fields are computed, so PlayRequested reports position and duration as
        // 0.
        mBeaconState = contentState;

        // Position in whole seconds, from getContentPosition divided by 1000.
        String position = (mSimpleExoPlayer != null && mBeaconState != ContentBeaconState.PlayRequested) ? String.valueOf(getContentPosition() / 1000) : "0";
        String stateDuration =  (mBeaconTimerTask != null && mBeaconState != ContentBeaconState.PlayRequested) ? String.valueOf(mBeaconTimerTask.totalDurationWatchedForCurrentVideo) : "0";
        String duration = stateDuration;

        // At each multiple of 30 watched seconds the duration is the 30-second interval. A count
        // of 60 is reported as "30", a count of 45 as "45".
        if(mBeaconTimerTask != null && 30 <= mBeaconTimerTask.totalDurationWatchedForCurrentVideo
                && mBeaconTimerTask.totalDurationWatchedForCurrentVideo % 30 == 0) {
            duration = String.valueOf(30);
        }

        // VIDEO assets report VOD and other types report LiveLite; there is no play type without
        // an asset.
        PlayType playType = mVideoAsset != null ? mVideoAsset.videoType == VideoAsset.VideoType.VIDEO ? PlayType.VOD : PlayType.LiveLite : null;

        AnalyticsService.getInstance().sendContentBeacon(mVideoAsset, contentState, position, stateDuration, duration, error, getPlayId(), 0, AppComponent.getInstance().isAutoPlay() ? PlayTrigger.AutoPlay : PlayTrigger.UserTriggered, playType, null, false);
    }

    /**
     * Generated lazily and reused by every beacon until prepare clears it.
     */
    private String getPlayId() {
        if(mPlaySessionId == null) {
            mPlaySessionId = AppUtils.generateId();
        }
        return mPlaySessionId;
    }

    private void sendApptentiveTimeWatchedEvent() {
        if(!mApptentiveSupport)
            return;

        String eventName = "video_watched_30_seconds";
        Apptentive.engage(MinusOneApplication.getInstance().getApplicationContext(), eventName);
    }

    private void sendAdBeacon(AdBeaconEvent adEvent, long position, MediaError error) {
        String positionS = String.valueOf(position);
        // Reports the watched count of the last tick. The current-watch duration is always sent as
        // 30.0.
        String currentBeginWatchDuration = String.valueOf(mLastContentTotalWatchedTime);
        String currentWatchDuration = String.valueOf(30.0);
        PlayType playType = mVideoAsset != null ? mVideoAsset.videoType == VideoAsset.VideoType.VIDEO ? PlayType.VOD : PlayType.LiveLite : null;
        AnalyticsService.getInstance().sendAdBeacon(mVideoAsset, adEvent, positionS, currentBeginWatchDuration, currentWatchDuration, error, getPlayId(), 0, AppComponent.getInstance().isAutoPlay() ? PlayTrigger.AutoPlay : PlayTrigger.UserTriggered, playType, null, false, mAdBeaconState);
    }

    private void sendOmnitureBeacon() {
        String omnitureBeacon = OmnitureTracker.getInstance().getBeacon();
        AnalyticsService.getInstance().sendOmnitureBeacon(omnitureBeacon);
    }

    /**
     * The lock is created once and acquired only when not already held. onPlayerStateChanged holds
     * it only while playing in the READY state. ON_AFTER_RELEASE lets the screen stay on briefly
     * after release.
     */
    private void wakeLockAcquire() {
        PowerManager powerManager = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);

        if (mWakelock == null) {
            mWakelock = powerManager.newWakeLock ( PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ON_AFTER_RELEASE,
                    "MinusOne:XumoPlayerController");
        }

        if(mWakelock.isHeld() == false) {
            Logger.debug("wakeLockAcquire");
            mWakelock.acquire();
        }
    }

    private void wakeLockRelease() {
        if(mWakelock != null && mWakelock.isHeld()) {
            Logger.debug("wakeLockRelease");
            mWakelock.release();
        }
    }

    /***
     * Implemented from  com.google.android.exoplayer2.Player.EventListener
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        Logger.debug("isLoading=" + isLoading);
    }

    /**
     * Content end sends PlayEnded only while a beacon timer exists, then stops it and clears the
     * play-request flag so the timer does not restart. Ad end notifies IMA through onEnded.
     * Buffering while playing sends PlayStalled once a play request was sent.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Logger.debug("playWhenReady=" + playWhenReady + ", playbackState=" + playbackState);

        if (playbackState == Player.STATE_ENDED) {
            Logger.debug("ended");

            if (mAdsLoader != null) {
                releaseAdsLoader();
            }

            if (!isAdDisplayed()) {
                if(mBeaconTimerTask != null) {
                    sendContentBeacon(ContentBeaconState.PlayEnded, null);
                    invalidateWatchedBeaconTimer();
                    mPlayRequestSent = false;
                }

                if(mDelegate != null) {
                    mDelegate.onPlayerStateChanged(playWhenReady, playbackState);
                }
            } else {
                if (!mIsCurrentAdOnboardingVideo) {
                    showVideoDebugSnackbar("Setting lastAdTimestamp to NOW");
                    AppComponent.getInstance().updateLastAdTimestamp();
                }

                for (VideoAdPlayerCallback callback : mAdCallbacks) {
                    callback.onEnded();
                }
            }
        } else if(playWhenReady && playbackState == Player.STATE_READY) {
            if(AssetChecks.isOmnitureEnabled(mVideoAsset)) {
                sendOmnitureBeacon();
            }
        } else if(playWhenReady && playbackState == Player.STATE_BUFFERING) {
            if (!isAdDisplayed()) {
                if (mPlayRequestSent) {
                    sendContentBeacon(ContentBeaconState.PlayStalled, null);
                }
            }
        }

        if(playWhenReady && playbackState == Player.STATE_READY) {
            wakeLockAcquire();
        } else {
            wakeLockRelease();
        }


        // After prepare this is what starts the first content timer: any state change with no task
        // while a play request is outstanding.
        if(mBeaconTimerTask == null && mPlayRequestSent) {
            startWatchedBeaconTimer(false);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Logger.debug("repeatMode=" + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Logger.debug("onShuffleModeEnabledChanged: " + shuffleModeEnabled);
    }

    /**
     * The PlaybackException is cast to ExoPlaybackException, and its type is mapped to a media
     * error for the PlayError beacon: unexpected gives aborted, renderer gives decode, and source
     * gives network.
     */
    @Override
    public void onPlayerError(PlaybackException playbackError) {
        ExoPlaybackException error = (ExoPlaybackException) playbackError;
        Logger.warn("error=" + error.getMessage());
        mErrorState = true;

        MediaError mediaError = MediaError.MediaNoError;
        if(error.type == ExoPlaybackException.TYPE_UNEXPECTED) {
            mediaError = MediaError.MediaAborted;
        } else if(error.type == ExoPlaybackException.TYPE_RENDERER) {
            mediaError = MediaError.MediaDecodeError;
        } else if(error.type == ExoPlaybackException.TYPE_SOURCE) {
            mediaError =  MediaError.MediaNetworkError;
        }

        sendContentBeacon(ContentBeaconState.PlayError, mediaError);

        // A MediaCodec crypto failure shows a generic message with a code and no retry. Other
        // content errors offer retry.
        if (error.getCause() instanceof MediaCodec.CryptoException) {
            // just show a generic message
            mErrorTextView.setText(R.string.video_playback_generic_error);
            mErrorTextView.setContentDescription(mContext.getString(R.string.video_playback_generic_error));
            mErrorCodeTextView.setText(mContext.getString(R.string.video_playback_error_code, 265));
            mErrorCodeTextView.setVisibility(View.VISIBLE);
            mRetryButton.setVisibility(View.GONE);
        } else if (!mIsAdDisplayed) {
            mErrorTextView.setText(R.string.video_playback_generic_error_retry);
            mErrorTextView.setContentDescription(mContext.getString(R.string.video_playback_generic_error_retry));
            mErrorCodeTextView.setVisibility(View.GONE);
            mRetryButton.setVisibility(View.VISIBLE);
        }

        // An HTTP failure while an ad is displayed abandons the ad and resumes content. Any other
        // error pauses and shows the error view.
        if (mIsAdDisplayed && error.getCause() instanceof HttpDataSource.HttpDataSourceException) {
            // if ad fails to load bring up video
            mIsAdDisplayed = false;
            mErrorState = false;
            updatePlayerController();
            onContentResume();
        } else {
            pause();
            updatePlayerController();
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Logger.debug("onPositionDiscontinuity: " + reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Logger.debug("onPlaybackParametersChanged");
    }

    public void onSeekProcessed() {
        Logger.debug("onSeekProcessed");
    }

    /***
     * Implemented from  com.google.android.exoplayer2.source.MediaSourceEventListener
     */
    public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {

    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Logger.debug("onLoadStarted");

        // The deferred start position is applied on the first load start, and only when the window
        // is not dynamic. For a dynamic live window the seek stays pending.
        if (mSimpleExoPlayer != null && (mSimpleExoPlayer.isCurrentWindowDynamic() == false && mRequiredSeek)) {
            mSimpleExoPlayer.seekTo(mStartTime);
            mStartTime = 0;
            mRequiredSeek = false;
        }

        // Any new load clears the error state left by an earlier failed load.
        mErrorState = false;
    }

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        if (mSimpleExoPlayer != null) {
            Logger.debug("getDuration=" + mSimpleExoPlayer.getDuration());
        }
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        Logger.debug("onLoadCanceled");
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        Logger.debug("onLoadError " + error.getMessage());
        mErrorState = true;
        pause();

        updatePlayerController();
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Logger.debug("onUpstreamDiscarded");
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        Logger.debug("onDownstreamFormatChanged");
    }


    /***
     * Implemented from  com.google.android.exoplayer2.Player.EventListener
     */
    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // Timeline and track changes are only logged. Duration and position are read directly from
        // the player where they are needed.
        Logger.debug("timeline=" + timeline);

    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Logger.debug("onTimelineChanged");

    }


    public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        Logger.debug("onReadingStarted");
    }



}
