/*
 * Plays channel video through one wrapped ExoPlayer. Repository lookups fill mVideoAsset and a
 * queue of upcoming channel assets. Each resolved asset is passed to the delegate through
 * onVideoAssetLoaded, and startVideoPlayback then prepares the player from mVideoAsset. When the
 * player reports STATE_ENDED, the head of the queue plays next; an empty queue makes the channel
 * list load again and start from its first asset. The fields mFirstVideoPlayed, mIgnoreCountdown,
 * mPlayingPseudoLiveStream and mPlaylistNotPseudoLive choose between a pre-roll, a direct prepare
 * and a delayed prepare.
 */
package com.torreren.minus1.ui.video;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.main.MainActivity;
import com.torreren.minus1.utility.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import u2.AssetRepository;
import core.AppComponent;
import core.AppConfig;

import v2.ThreadSchedulers;
import helpers.AppUtils;

import logging.Logger;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Registers itself as the player's delegate, so end-of-playback, replay and caption events come
 * back to this object.
 */
public class VideoContentVideoPlayerViewModel extends BaseViewModel implements VideoPlayerViewModel,
    XumoExoPlayerDelegate {

  private XumoExoPlayer mExoPlayer;
  private VideoPlayerViewModelDelegate mDelegate;
  private VideoAsset mVideoAsset;

  private String mCurrentChannelId;
  private Integer mCurrentChannelNumber;

  /**
   * Upcoming assets. Advancing removes index 0, and each channel fetch or setNextPlayableAssets
   * call replaces the whole list.
   */
  private List<VideoAsset> mPlaylistAssets = new ArrayList<>();
  private boolean mPlayerPaused = false;

  /**
   * Set by every prepare path except the delayed one. While it is false, startVideoPlayback
   * prepares at once.
   */
  private boolean mFirstVideoPlayed = false;
  private boolean mIgnoreCountdown = false;
  /**
   * Set only by the delayed path, and only when the queue came from a channel fetch; onReplay
   * clears it. While it is true, the next start skips the delay.
   */
  private boolean mPlayingPseudoLiveStream = false;
  /**
   * Set by setNextPlayableAssets. It stops startNextAsset from marking assets live and stops the
   * delayed path from setting the pseudo-live flag.
   */
  private boolean mPlaylistNotPseudoLive = false;

  /**
   * setup runs before the view and delegate are attached, so the player exists before either is
   * bound to it.
   */
  public VideoContentVideoPlayerViewModel(Context context, PlayerView playerView) {
    mExoPlayer = new XumoExoPlayer(context);
    mExoPlayer.setup();
    mExoPlayer.setPlayerView(playerView);
    mExoPlayer.setDelegate(this);
  }

  public void disableCloseButton() {
    mExoPlayer.setCloseButtonEnabled(false);
  }

  @Override
  public long getContentPosition() {
    // Negative positions from the player are reported as 0.
    return Math.max(0, mExoPlayer.getContentPosition());
  }

  @Override
  public Context getContext() {
    return mDelegate.getContext();
  }

  @Override
  public boolean isFullScreen() {
    return mExoPlayer.isFullScreen();
  }

  @Override
  public boolean isPaused() {
    return mPlayerPaused;
  }

  public void loadChannelAndStartPlayback(String channelId, Integer channelNumber) {
    mCurrentChannelId = channelId;
    mCurrentChannelNumber = channelNumber;
    if (mExoPlayer != null) {
      mExoPlayer.setChannelNumber(channelNumber);
    }
    mDisposables.add(AssetRepository.getInstance().getAssetsByChannel(channelId).subscribe(assets -> {
      mPlaylistAssets = assets;

      if (assets.isEmpty()) {
        return;
      }

      // Join the channel at the current offset into its first asset.
      VideoAsset asset = mPlaylistAssets.remove(0);
      // Offset to join the channel mid-asset. Server time is divided by 1000, so this assumes
      // getServerTime is in ms and timestamps.start in seconds; the result is then a seconds value
      // passed on as startPositionSeconds. Example: server time 1,000,090,000 and start 1,000,000
      // give 90.
      long startPositionSeconds = AppUtils.getServerTime() / 1000L - asset.timestamps.start;
      startNextAsset(asset, startPositionSeconds);
    }, Logger::error));
  }

  /**
   * Records the asset but does not prepare the player. If a video is already loaded, the up-next
   * countdown stops and the queue is cleared, so stale entries cannot play after this asset.
   */
  public void loadVideoAsset(VideoAsset videoAsset, boolean fromPlaylist) {
    if (mExoPlayer.isAdDisplayed()) {
      mExoPlayer.setUpNextAsset(videoAsset);
    }

    if (mExoPlayer.getVideoAsset() != null) {
      mExoPlayer.stopUpNextProgress();
      mExoPlayer.updatePlayerController();
      mPlaylistAssets.clear();
    }

    mVideoAsset = videoAsset;
    String channelId = videoAsset.getChannelId();
    // An empty channel id keeps the previous channel.
    if (!TextUtils.isEmpty(channelId)) {
      mCurrentChannelId = channelId;
    }

    // Refills the queue from this asset's channel without starting anything.
    if (!fromPlaylist) {
      loadNextPlayableAssets(false);
    }
  }

  @Override
  public void loadVideoById(String videoId, boolean fromPlaylist) {
    if (TextUtils.isEmpty(videoId)) {
      return;
    }

    // The lookup runs on the io scheduler and the result is observed on the main thread, because
    // loadVideoAsset touches the player.
    mDisposables.add(AssetRepository.getInstance().getAsset(videoId, mDisposables).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()).subscribe(asset -> {
      if (!(asset instanceof VideoAsset)) {
        return;
      }

      VideoAsset videoAsset = (VideoAsset) asset;
      loadVideoAsset(videoAsset, fromPlaylist);

      if (mDelegate != null) {
        mDelegate.onVideoAssetLoaded(videoAsset, 0);
      }
    }, Logger::error));
  }

  /**
   * With start true, the head of the fresh list plays from position 0; with start false, the queue
   * is only refilled. Reads mVideoAsset's channel, so mVideoAsset must already be set.
   */
  private void loadNextPlayableAssets(boolean start) {
    Logger.debug("Loading next playable assets");

    String currentChannelId = mVideoAsset.getChannelId();
    mDisposables.add(AssetRepository.getInstance()
        .getAssetsByChannel(currentChannelId)
        .subscribe(assets -> {
          mPlaylistAssets = assets;

          if (start && assets.size() > 0) {
            VideoAsset asset = mPlaylistAssets.remove(0);
            startNextAsset(asset, 0);
          }
        }, error -> Logger.error(error)));
  }

  public void onAudioBecomingNoisy() {
    if (mExoPlayer != null) {
      mExoPlayer.onAudioBecomingNoisy();
    }
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    releasePlayer();
  }

  @Override
  public void onClose() {
    mDelegate.onVideoPlayerClose();
  }

  @Override
  public void onClosedCaptionsDisabled() {
    if (mExoPlayer == null) {
      return;
    }

    mExoPlayer.disableClosedCaptions();
  }

  @Override
  public void onClosedCaptionsEnabled() {
    if (mExoPlayer == null) {
      return;
    }

    mExoPlayer.enableClosedCaptions();
  }

  @Override
  public void onCuePoint() {
    Logger.debug("ON CUE POINT HIT");
  }

  @Override
  public void onExpand() {
    if (mExoPlayer == null || mDelegate.getContext() == null) {
      return;
    }

    mExoPlayer.setIsFullScreen(true);
    mExoPlayer.updatePlayerController();

    // The context is cast to Activity. Only MainActivity gets the landscape request and manual
    // rotation.
    Activity activity = (Activity) mDelegate.getContext();
    if (activity instanceof MainActivity) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      ((MainActivity) activity).setManualRotateOrientation(true, 2);
    }
  }

  @Override
  public void onPause() {
    if (mExoPlayer != null) {
      mPlayerPaused = true;
      mExoPlayer.pause();
    }
  }

  @Override
  public void onPlay() {
    if (mExoPlayer != null) {
      mPlayerPaused = false;
      mExoPlayer.play();
    }
  }

  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    if (mExoPlayer == null) {
      return;
    }

    // Only the ended state is handled; every other playback state is ignored.
    if (playbackState == Player.STATE_ENDED) {
      boolean willPlay = mExoPlayer.getPlayWhenReady();
      // If the player would not play when ready, the end of an asset does not advance the queue.
      if (!willPlay) {
        return;
      }

      if (mPlaylistAssets == null || mPlaylistAssets.isEmpty()) {
        loadNextPlayableAssets(true);
        return;
      }

      // The head may be the asset that just finished, for example one onReplay put back at the
      // front. With queue [A, B] and current A, A is dropped and B starts; with [A] alone, the
      // channel list is fetched again.
      VideoAsset lastVideoAsset = mPlaylistAssets.remove(0);
      Asset currentAsset = mExoPlayer.getVideoAsset();
      if (currentAsset != null && currentAsset.id.equals(lastVideoAsset.id)) {
        if (mPlaylistAssets.isEmpty()) {
          loadNextPlayableAssets(true);
          return;
        }

        lastVideoAsset = mPlaylistAssets.remove(0);
      }

      startNextAsset(lastVideoAsset, 0);
    }
  }

  @Override
  public void onPrepared(VideoAsset videoAsset) { }

  @Override
  public void onReplay(VideoAsset asset, VideoAsset currentAsset) {
    if (mPlaylistAssets == null) {
      return;
    }

    // Clearing this flag means the replayed asset's start will not go through the delay.
    mPlayingPseudoLiveStream = false;
    // Puts the asset back at the front so it plays again when the current one ends.
    mPlaylistAssets.add(0, asset);
    if (mDelegate != null) {
      mDelegate.onVideoAssetReload(currentAsset);
    }
  }

  @Override
  public void onShrink() {
    if (mExoPlayer == null || mDelegate.getContext() == null) {
      return;
    }

    mExoPlayer.setIsFullScreen(false);
    mExoPlayer.updatePlayerController();

    Activity activity = (Activity) mDelegate.getContext();
    if (activity instanceof MainActivity) {
      activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      ((MainActivity) activity).setManualRotateOrientation(true, 1);
    }
  }

  @Override
  public void releasePlayer() {
    mExoPlayer.release();
  }

  public void setDelegate(VideoPlayerViewModelDelegate delegate) {
    mDelegate = delegate;
  }

  @Override
  public void setFullScreen(boolean isFullScreen) {
    mExoPlayer.setIsFullScreen(isFullScreen);
    mExoPlayer.updatePlayerController();
  }

  public void setIgnoreCountdown() {
    mIgnoreCountdown = true;
  }

  public void setNextPlayableAssets(List<VideoAsset> nextAssets) {
    // Takes the caller's list itself, so later remove(0) calls change that list.
    mPlaylistAssets = nextAssets;
    mPlaylistNotPseudoLive = true;
  }

  @Override
  public void setPlayerPlayWhenReady(boolean playWhenReady) {
    mExoPlayer.setPlayerPlayWhenReady(playWhenReady);
  }

  private void startNextAsset(VideoAsset nextVideoAsset, long startPositionSeconds) {
    String videoId = nextVideoAsset.id;

    mDisposables.add(AssetRepository.getInstance().getAsset(videoId, mDisposables)
        .compose(ThreadSchedulers.main())
        .subscribe(asset -> {
          if (!(asset instanceof VideoAsset)) {
            return;
          }

          VideoAsset videoAsset = (VideoAsset) asset;
          // Assets taken from a channel are marked live unless a caller supplied the queue.
          if (!mPlaylistNotPseudoLive) {
            videoAsset.videoType = VideoAsset.VideoType.VIDEO_LIVE;
          }
          if (!TextUtils.isEmpty(mCurrentChannelId)) {
            // The current channel id overrides the asset's own and must parse as a long.
            videoAsset.channelId = Long.valueOf(mCurrentChannelId);
          }
          mVideoAsset = videoAsset;
          mVideoAsset.setSeriesTitle(nextVideoAsset.getSeriesTitle());
          // Assets with runtime 0 always start at 0; for example, a join offset of 90 is dropped.
          long videoAssetStartSeconds = asset.runtime == 0 ? 0 : startPositionSeconds;
          if (mDelegate != null) {
            mDelegate.onVideoAssetLoaded(mVideoAsset, videoAssetStartSeconds);
          }
        }, Logger::error));
  }

  @Override
  public void startVideoPlayback(long startPositionMs) {
    // While an ad is on screen, the ad resumes instead of any content being prepared.
    if (mExoPlayer.isAdDisplayed()) {
      mExoPlayer.resumeAd();
      return;
    }

    if (mVideoAsset == null) {
      return;
    }

    AppComponent appComponent = AppComponent.getInstance();
    // The onboarding pre-roll is offered once. The shown flag is set before the URL is checked, so
    // an empty URL also uses it up and playback falls through to the rules below.
    if (!appComponent.isOnboardingShown()) {
      appComponent.setOnboardingShown(true);
      String preRoll = AppConfig.getInstance().getOnboardingPreRollUrl();
      if (!TextUtils.isEmpty(preRoll)) {
        mExoPlayer.prepareWithOnboardingPreRoll(mVideoAsset, preRoll);
        return;
      }
    }

    // With the pre-roll feature on, the first video gets a pre-roll. Otherwise, an ignored
    // countdown, no video played yet, pseudo-live playback or a non-zero start each lead to a
    // direct prepare at startPositionMs. Example: feature off, a video already played, countdown
    // not ignored, not pseudo-live and start 0 lead to the delayed prepare.
    if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.INITIAL_PREROLL_AD) && !mFirstVideoPlayed) {
      mExoPlayer.prepareWithPreRoll(mVideoAsset, startPositionMs, null);
      mFirstVideoPlayed = true;
    } else if (mIgnoreCountdown || !mFirstVideoPlayed || mPlayingPseudoLiveStream || startPositionMs != 0) {
      if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.INITIAL_PREROLL_AD) && mIgnoreCountdown) {
        mExoPlayer.prepareWithPreRoll(mVideoAsset, startPositionMs, null);
        mFirstVideoPlayed = true;
      } else if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.INITIAL_PREROLL_AD)) {
        mExoPlayer.prepareWithPreRoll(mVideoAsset, startPositionMs, null);
        mFirstVideoPlayed = true;
      } else {
        mExoPlayer.prepare(mVideoAsset, startPositionMs);
        mFirstVideoPlayed = true;
      }
    } else {
      // The delayed path leaves mFirstVideoPlayed as it is.
      mExoPlayer.prepareWithDelay(mVideoAsset);
      if (!mPlaylistNotPseudoLive) {
        mPlayingPseudoLiveStream = true;
      }
    }
  }
}
