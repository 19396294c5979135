/*
 * Shows the live channel list beside an embedded video player. Data binding ties the layout to an
 * OnNowViewModel, which calls back through the delegate methods here to scroll lists, select tabs,
 * start playback or report a load error. A genre list and a channel-number list report their
 * visible ranges to the view model, and a tab layout mirrors the genre list; ignore flags keep
 * programmatic scrolls from being reported as user scrolls. The toolbar menu switches the sort
 * type held in AppComponent and reloads channels, while lifecycle and orientation callbacks pause,
 * resume, release or resize the player.
 */
package com.torreren.minus1.ui.onnow;

import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apptentive.android.sdk.Apptentive;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.OnNowSortType;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.service.SessionTracker;
import com.torreren.minus1.ui.base.BaseFragment;
import com.torreren.minus1.ui.main.MainActivity;
import com.torreren.minus1.ui.video.VideoContentVideoPlayerViewModel;
import com.torreren.minus1.ui.video.VideoPlayerViewModelDelegate;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.MinusOneApplication;

import java.util.HashMap;

import util.ArrayUtils;

import databinding.FragmentOnNowBinding;

import core.AppComponent;
import core.AppConfig;

import common.AnalyticsEventBuilder;
import helpers.AppUtils;

import dialogs.ErrorDialogFragment;

import com.bumptech.glide.Glide;

public class OnNowFragment extends BaseFragment implements OnNowViewModelDelegate, VideoPlayerViewModelDelegate,
      ErrorDialogFragment.ErrorDialogListener {

   /**
    * Created with the fragment rather than the view, so its state outlives view recreation;
    * onCreateView rebinds it to each new binding.
    */
   private OnNowViewModel mOnNowViewModel = new OnNowViewModel();
   /**
    * Recreated in every onCreateView because it wraps that view's player container; the previous
    * instance is released first.
    */
   private VideoContentVideoPlayerViewModel mVideoPlayerViewModel;
   private FragmentOnNowBinding mBinding;
   private LinearLayoutManager mGenreLayoutManager;
   /**
    * True while a tab-driven scroll of the genre list is in progress, so onScrolled does not
    * report it back to the view model; cleared on the next main-thread pass.
    */
   private boolean mIgnoreGenreScrollEvents = false;
   /**
    * Same role as the genre flag, for scrolls started by onSelectNumberGroup on the number list.
    */
   private boolean mIgnoreNumberScrollEvents = false;
   private String mLogoUrl;
   private LinearLayoutManager mNumberLayoutManager;
   /**
    * Limits the channel click beacon to one send per fragment instance, even across several
    * onChannelPlay calls.
    */
   private boolean mSentClickBeacon = false;
   /**
    * The first onTabSelected call sends no beacon; only later selections count as genre clicks.
    */
   private boolean mFirstTabSelected = false;

   /**
    * Hiding also zeroes the content's top margin so the content fills the space the toolbar used;
    * showing restores a margin equal to the toolbar's current height.
    */
   private void hideToolbar(boolean hide) {
      mBinding.toolbar.setVisibility(hide ? View.GONE : View.VISIBLE);

      ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) mBinding.contentContainer.getLayoutParams();
      params.topMargin = hide ? 0 : mBinding.toolbar.getHeight();
      mBinding.contentContainer.setLayoutParams(params);
   }

   /**
    * Reports the visible genre range to the view model, which can sync the selected tab to it.
    */
   private RecyclerView.OnScrollListener mGenreOnScrollListener = new RecyclerView.OnScrollListener() {
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
         // Once scrolling stops, the range uses the last partly visible item; during scrolling,
         // the range uses the last completely visible item.
         if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = mGenreLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mGenreLayoutManager.findLastVisibleItemPosition();

            mOnNowViewModel.onGenreRecyclerViewIdle(firstVisibleItemPosition, lastVisibleItemPosition);
         }
      }

      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
         super.onScrolled(recyclerView, dx, dy);

         if (mIgnoreGenreScrollEvents) {
            return;
         }

         int firstVisibleItemPosition = mGenreLayoutManager.findFirstVisibleItemPosition();
         int lastVisibleItemPosition = mGenreLayoutManager.findLastCompletelyVisibleItemPosition();

         mOnNowViewModel.onGenreRecyclerViewScrolled(firstVisibleItemPosition, lastVisibleItemPosition);
      }
   };

   private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
         // Set before scrolling so the jump to the tab's first item is not reported as a user
         // scroll that could reselect a different tab.
         mIgnoreGenreScrollEvents = true;

         mOnNowViewModel.onTabSelected(tab.getPosition());

         // Null means the view model has no list position for this tab, so the list stays where it
         // is.
         Integer firstTabItem = mOnNowViewModel.getFirstTabItem(tab.getPosition());

         if (firstTabItem != null) {
            mGenreLayoutManager.scrollToPositionWithOffset(firstTabItem, 0);
         }

         // Posted rather than cleared inline so scroll callbacks caused by
         // scrollToPositionWithOffset, which arrive after this method returns, are still ignored.
         mBinding.genreRecycler.post(() -> mIgnoreGenreScrollEvents = false);

         // The first selection is taken as the initial one made when tabs appear, not a user
         // click, so it only sets the flag.
         if (mFirstTabSelected) {
            CharSequence tabText = tab.getText();
            if (tabText != null) {
               sendTabClickBeacon(tabText.toString());
            }
         }
         else {
            mFirstTabSelected = true;
         }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
   };

   /**
    * Mirrors the genre listener for the channel-number list, with the same idle versus scrolling
    * choice of last position.
    */
   private RecyclerView.OnScrollListener mNumberOnScrollListener = new RecyclerView.OnScrollListener() {
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
         if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            int firstVisibleItemPosition = mNumberLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mNumberLayoutManager.findLastVisibleItemPosition();

            mOnNowViewModel.onNumberRecyclerViewIdle(firstVisibleItemPosition, lastVisibleItemPosition);
         }
      }

      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
         super.onScrolled(recyclerView, dx, dy);

         if (mIgnoreNumberScrollEvents) {
            return;
         }

         int firstVisibleItemPosition = mNumberLayoutManager.findFirstVisibleItemPosition();
         int lastVisibleItemPosition = mNumberLayoutManager.findLastCompletelyVisibleItemPosition();

         mOnNowViewModel.onNumberRecyclerViewScrolled(firstVisibleItemPosition, lastVisibleItemPosition);
      }
   };

   /**
    * Returns early, leaving the flag unset, when the feature flag is off, arguments are missing,
    * or analyticsPosition is empty, so a later call can still send it once those hold.
    */
   private void sendClickBeacon() {
      if (mSentClickBeacon) {
         return;
      }

      if (!FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ANALYTICS_CLICK_IMPRESSION)) {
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

      // Set before tracking so a repeat call returns at the first check.
      mSentClickBeacon = true;

      String clickPayload = Channel.getClickImpressionString(position, bundle.getString("channelId"),
         bundle.getString("analyticsCategoryId"));

      AnalyticsService.getInstance().track(AnalyticsEvent.ItemClicked, null, ArrayUtils.asList(new String[]{clickPayload}));

      // When beacon debugging is on, the payload is also shown in a long snackbar so testers can
      // see what was sent.
      if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
         String message = String.format("Beacon (OnNow) | Click Beacon: %s", clickPayload);
         Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).show();
      }
   }

   private void sendMenuClickBeacon(int menuItemId) {
      // Any item other than menu_by_channel is reported as genreSort.
      String menuName = menuItemId == R.id.menu_by_channel ? "channelSort" : "genreSort";

      AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.MenuClicked).withValues(new String[]{menuName});

      AnalyticsService.getInstance().track(builder);

      if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
         String message = String.format("Beacon (Home) | Click Beacon: Menu Filter %s", menuName);
         Snackbar.make(getView(), message,Snackbar.LENGTH_LONG).show();
      }
   }

   private void sendNumberGroupClickBeacon(String groupName) {
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.QuickChannelClicked).withValues(new String[]{groupName});

      AnalyticsService.getInstance().track(builder);

      if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
         String message = String.format("Beacon (Home) | Click Beacon: Channel Group %s", groupName);
         Snackbar.make(getView(), message,Snackbar.LENGTH_LONG).show();
      }
   }

   /**
    * Reports the tab's text as the genre to analytics and, when attached to an activity, as the
    * genre_click event with a genre extra.
    */
   private void sendTabClickBeacon(String genre) {
      AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.GenreClicked).withValues(new String[]{genre});

      AnalyticsService.getInstance().track(builder);

      // Engage Apptentive event
      if (getActivity() != null) {
         HashMap<String, Object> extras = new HashMap<>();
         extras.put("genre", genre);
         Apptentive.engage(getActivity(), "genre_click", extras);
      }

      if (AppComponent.getInstance().isBeaconDebugEnabled() && getView() != null) {
         String message = String.format("Beacon (Home) | Click Beacon: Tab %s", genre);
         Snackbar.make(getView(), message,Snackbar.LENGTH_LONG).show();
      }
   }

   /**
    * Loads the config logo into the toolbar image after replacing the density placeholder with the
    * device's density value; stops if the view, the URL or the result is missing.
    */
   private void setupBrandLogo() {
      ImageView logoView = (ImageView) mBinding.toolbar.findViewById(R.id.iv_home_logo);
      if (logoView == null) {
         return;
      }

      String logoUrl = AppConfig.getInstance().getLogoUrl();
      if (logoUrl == null) {
         return;
      }

      mLogoUrl = logoUrl.replace("[density]", AppUtils.getDensity());
      if (TextUtils.isEmpty(mLogoUrl)) {
         return;
      }

      Glide.with(this).load(mLogoUrl).into(logoView);
   }

   private void setupMenuBar() {
      mBinding.toolbar.inflateMenu(R.menu.menu_on_now);

      showCurrentFilter();

      // Only one of the two items is visible at a time (see showCurrentFilter), so a click
      // switches to the other sort, redraws the visible item, reloads channels and sends the menu
      // beacon. Any other item reloads and beacons but returns false.
      mBinding.toolbar.setOnMenuItemClickListener(item -> {
         boolean retVal = false;

         if (item.getItemId() == R.id.menu_by_channel) {
            AppComponent.getInstance().setSortType(OnNowSortType.BY_GENRE);
            retVal = true;
         } else  if (item.getItemId() == R.id.menu_by_genre) {
            AppComponent.getInstance().setSortType(OnNowSortType.BY_CHANNEL_NUMBER);
            retVal = true;
         }

         showCurrentFilter();
         mOnNowViewModel.loadChannels(mBinding.tabLayout);
         sendMenuClickBeacon(item.getItemId());

         return retVal;
      });
   }

   private void showCurrentFilter() {
      Menu menu = mBinding.toolbar.getMenu();

      if (menu == null) {
         return;
      }

      // Sorted by channel number shows menu_by_channel; any other sort shows menu_by_genre.
      if (AppComponent.getInstance().getOnNowSortType() == OnNowSortType.BY_CHANNEL_NUMBER) {
         menu.findItem(R.id.menu_by_channel).setVisible(true);
         menu.findItem(R.id.menu_by_genre).setVisible(false);
      } else {
         menu.findItem(R.id.menu_by_channel).setVisible(false);
         menu.findItem(R.id.menu_by_genre).setVisible(true);
      }
   }

   @Override
   protected void onAudioBecomingNoisy() {
      if (mVideoPlayerViewModel != null) {
         mVideoPlayerViewModel.onAudioBecomingNoisy();
      }
   }

   /**
    * Shows a non-cancelable retry or cancel dialog, but only while this screen is the selected
    * item in MainActivity; other host activities always get the dialog.
    */
   @Override
   public void onChannelListLoadError() {
      FragmentActivity activity = getActivity();

      if (activity == null) {
         return;
      }

      if (activity instanceof MainActivity) {
         MainActivity parentActivity = (MainActivity)activity;
         boolean isVisible = parentActivity.isItemCurrentlySelected(R.id.onNowFragment);

         if (!isVisible) {
            return;
         }
      }

      // Stop schedule service
      if (mOnNowViewModel != null) {
         // The schedule service is stopped while the dialog is up; a positive click restarts it
         // before reloading.
         mOnNowViewModel.stopScheduleService();
      }

      ErrorDialogFragment errorDialog = new ErrorDialogFragment();
      errorDialog.setListener(this);
      errorDialog.setCancelable(false);
      errorDialog.setPositiveText(getString(R.string.global_retry));
      errorDialog.setNegativeText(getString(R.string.global_cancel));

      MinusOneApplication app = MinusOneApplication.getInstance();

      // Offline or with a subscription, the no-internet icon, title and message are used;
      // otherwise the no-content set.
      if (!app.isNetworkConnected() || AppConfig.getInstance().hasSubscription()) {
         errorDialog.setIconRes(R.drawable.ic_error_internet_not_available);
         errorDialog.setTitle(getString(R.string.error_no_internet_title));
         errorDialog.setMessage(getString(R.string.error_no_internet_message));
      } else {
         errorDialog.setIconRes(R.drawable.ic_error_no_content);
         errorDialog.setTitle(getString(R.string.error_no_content_title));
         errorDialog.setMessage(getString(R.string.error_no_content_message));
      }

      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      transaction.add(errorDialog, null);
      // Allows state loss so the error can still be shown if it arrives after the activity saved
      // its state.
      transaction.commitAllowingStateLoss();
   }

   @Override
   public void onChannelPlay(String channelId, Integer startPosition) {
      // Sent before playback starts so the first channel played from the incoming arguments is
      // recorded.
      sendClickBeacon();
      mVideoPlayerViewModel.loadChannelAndStartPlayback(channelId, startPosition);
   }

   @Override
   public void onConfigurationChanged(@NonNull Configuration configuration) {
      super.onConfigurationChanged(configuration);

      View decorView = getActivity().getWindow().getDecorView();

      // Landscape goes immersive full screen: navigation and status bars hidden, player full
      // screen, toolbar hidden, view model told it is not in portrait. Any other orientation
      // reverses each step.
      if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
         int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
               | View.SYSTEM_UI_FLAG_FULLSCREEN
               | View.SYSTEM_UI_FLAG_IMMERSIVE;
         decorView.setSystemUiVisibility(uiOptions);

         if (mVideoPlayerViewModel != null) {
            mVideoPlayerViewModel.setFullScreen(true);
         }

         hideToolbar(true);

         mOnNowViewModel.setIsPortraitMode(false);

         // Orientation is also recorded on the shared app component for the Apptentive
         // integration.
         AppComponent.getInstance().apptentive.orientationLandscape = true;
      } else {
         decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

         if (mVideoPlayerViewModel != null) {
            mVideoPlayerViewModel.setFullScreen(false);
         }

         hideToolbar(false);

         mOnNowViewModel.setIsPortraitMode(true);

         AppComponent.getInstance().apptentive.orientationLandscape = false;
      }
   }

   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_now, container, false);

      setupBrandLogo();

      // Handle incoming arguments
      Bundle bundle = getArguments();
      // A channelId argument preselects that channel; a non-zero genreId queues a scroll to that
      // genre. A missing genreId reads as 0 and is ignored.
      if (bundle != null) {
         String channelId = bundle.getString("channelId");

         if (!TextUtils.isEmpty(channelId)) {
            AppComponent.getInstance().setSelectedChannelId(channelId);
         }

         Integer genreId = bundle.getInt("genreId", 0);

         if (genreId != 0) {
            mOnNowViewModel.setScrollToGenreId(genreId);

            // If a genre id is specified, sort by genre so that genre can be scrolled to
            AppComponent.getInstance().setSortType(OnNowSortType.BY_GENRE);
         }
      }

      mBinding.setViewModel(mOnNowViewModel);

      mOnNowViewModel.setDelegate(this);

      // The player view model is bound to this view's player container, so a new one is made for
      // each view and the previous one is released; the last one is released in onDestroy.
      if (mVideoPlayerViewModel != null) {
         mVideoPlayerViewModel.releasePlayer();
      }

      mVideoPlayerViewModel = new VideoContentVideoPlayerViewModel(getActivity(), mBinding.playerContainer);

      // The embedded player is shown without a close button and ignores its countdown.
      mVideoPlayerViewModel.disableCloseButton();

      mVideoPlayerViewModel.setIgnoreCountdown();

      mVideoPlayerViewModel.setDelegate(this);

      // Runs after the view model is bound, since menu clicks call loadChannels on it.
      setupMenuBar();

      // The layout managers come from the inflated recycler views, so these casts assume the
      // layout gives each one a LinearLayoutManager.
      mGenreLayoutManager = (LinearLayoutManager)mBinding.genreRecycler.getLayoutManager();
      mBinding.genreRecycler.addOnScrollListener(mGenreOnScrollListener);
      mBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);

      mNumberLayoutManager = (LinearLayoutManager)mBinding.numberRecycler.getLayoutManager();
      mBinding.numberRecycler.addOnScrollListener(mNumberOnScrollListener);

      return mBinding.getRoot();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();

      if (mVideoPlayerViewModel != null) {
         mVideoPlayerViewModel.releasePlayer();
      }
   }

   @Override
   public void onDialogNegativeClick(DialogFragment dialog) {
      dialog.dismissAllowingStateLoss();
   }

   @Override
   public void onDialogPositiveClick(DialogFragment dialog) {
      // Both must exist because the retry reloads channels into the binding's tab layout.
      if (mOnNowViewModel != null && mBinding != null) {
         mOnNowViewModel.startScheduleService();
         mOnNowViewModel.loadChannels(mBinding.tabLayout);
      }

      dialog.dismissAllowingStateLoss();
   }

   @Override
   public void onLiveVideoAutomaticallyLoaded(int positionToScrollTo) {
      // Scroll so that current video is visible
      if (AppComponent.getInstance().getOnNowSortType() == OnNowSortType.BY_CHANNEL_NUMBER) {
         mNumberLayoutManager.scrollToPositionWithOffset(positionToScrollTo, 0);
      } else {
         mGenreLayoutManager.scrollToPositionWithOffset(positionToScrollTo, 0);
      }
   }

   @Override
   public void onPause() {
      super.onPause();

      mOnNowViewModel.onPause();

      if (mVideoPlayerViewModel != null) {
         // Pauses without releasing; onResume reloads channels and the view model's own resume
         // handling follows.
         mVideoPlayerViewModel.setPlayerPlayWhenReady(false);
      }
   }

   @Override
   public void onPhoneStateChange(int state) {
      if (state == TelephonyManager.CALL_STATE_RINGING && mVideoPlayerViewModel != null) {
         mVideoPlayerViewModel.onAudioBecomingNoisy();
      }
   }

   @Override
   public void onResume() {
      // Refreshed before super.onResume, so the session is updated before any resume work.
      SessionTracker.getInstance().refresh();

      super.onResume();

      // Channels are reloaded on every resume, including the first one after onCreateView.
      mOnNowViewModel.loadChannels(mBinding.tabLayout);
      mOnNowViewModel.onResume();
   }

   @Override
   public void onSelectNumberGroup(int letterId, int position) {
      mIgnoreNumberScrollEvents = true;
      mNumberLayoutManager.scrollToPositionWithOffset(position, 0);
      mBinding.numberRecycler.post(() -> mIgnoreNumberScrollEvents = false);

      sendNumberGroupClickBeacon(String.valueOf(letterId));
   }

   @Override
   public void onSelectTab(int positionToScrollTo) {
      mBinding.tabLayout.removeOnTabSelectedListener(mTabSelectedListener);

      TabLayout.Tab tab = mBinding.tabLayout.getTabAt(positionToScrollTo);

      if (tab != null) {
         tab.select();
      }

      mBinding.tabLayout.addOnTabSelectedListener(mTabSelectedListener);
   }

   @Override
   public void onVideoAssetLoaded(VideoAsset videoAsset, long startPositionInSeconds) {
      // Start video
      mOnNowViewModel.setCurrentlyPlayingAsset(videoAsset);
      mVideoPlayerViewModel.setPlayerPlayWhenReady(true);
      mVideoPlayerViewModel.startVideoPlayback(startPositionInSeconds * 1000);
   }

   @Override
   public void onVideoAssetReload(VideoAsset videoAsset) {
      // Do nothing
   }

   @Override
   public void onVideoPlayerClose() {
   }
}
