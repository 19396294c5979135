/*
 * Supplies the cards for a host launcher's partner tab by answering PartnerTab callbacks. A
 * full-contents request starts a performance trace and checks the kill and block switches in
 * AppConfig. If neither applies, it loads a registration id and then follows either the video feed
 * or the config-gated genre feed. Both feeds turn the loaded bundle into modules, render them as
 * RemoteViews and hand them to the api in one array. A single-content request passes a click to
 * the module at the given position and sends back its re-rendered view. lastBundle lets a reload
 * that finds no new data skip rebuilding; feedTrace times the current full request; subscriptions
 * holds the feed and config loads and is cleared when the service is destroyed.
 */
package com.torreren.minus1.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab;
import com.google.android.libraries.gsa.launcherclient.partnertab.PartnerTab.Content;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelCategory;
import com.torreren.minus1.data.model.ElixirExperiment;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.ui.onnow.OnNowViewModel;
import com.torreren.minus1.ui.remote.ErrorModule;
import com.torreren.minus1.ui.remote.GenreModule;
import com.torreren.minus1.ui.remote.MinusOneModule;
import com.torreren.minus1.ui.remote.ReloadPartnerTabException;
import com.torreren.minus1.utility.MinusOneApplication;
import com.torreren.minus1.utility.FeatureFlags;
import com.torreren.minus1.utility.ContentRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.AppComponent;
import core.AppConfig;
import core.ChannelIdMapper;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Logger;

import helpers.BackgroundRunner;
import remoteview.ClickHandler;

public class TabProviderService extends Service implements PartnerTab.Callback {

  /**
   * Caps the number of modules both feeds build. In the genre feed the recommended module is added
   * after this cap is reached, so that feed can hold six modules.
   */
  private static final Integer MAX_MODULE_COUNT = 5;
  /**
   * Binding and the host protocol are delegated to this object, which calls back into this service
   * through the PartnerTab.Callback methods.
   */
  private PartnerTab partnerTab = new PartnerTab(this);
  /**
   * Holds the bundle that was last rendered, whichever feed it came from; it is null until the
   * first successful load, so the first load always builds.
   */
  private ContentRepository.ContentBundle lastBundle = null;
  /**
   * Holds the config and feed loads and is also handed to the repository's feed loaders. The
   * registration id load and the refresh timer are not added to it, so clearing it does not cancel
   * them.
   */
  private CompositeDisposable subscriptions = new CompositeDisposable();
  /**
   * Replaced on every full request by startTrace, so stopTrace always stops the most recently
   * started trace.
   */
  private Trace feedTrace;

  @Nullable @Override public IBinder onBind(Intent intent) {
    return partnerTab.f(intent);
  }

  @Override
  public void onDestroy() {
    // Disposes the pending loads so that their callbacks no longer run against a destroyed
    // service.
    subscriptions.clear();
    super.onDestroy();
  }

  /**
   * Handles a full-contents request. The kill switch takes priority over the block switches. On
   * the normal path the trace keeps running until one of the asynchronous feed or error callbacks
   * stops it.
   */
  @Override
  public void d(@NonNull final PartnerTab.FullContentsAPI api) {
    Logger.debug("onFullContentsRequests: Start");

    startTrace();

    if (AppConfig.getInstance().isAppKilled()) {
      showAppKilledError(api);
      stopTrace();
    } else if (AppConfig.getInstance().isFeedBlocked() || AppConfig.getInstance().isConnectionBlocked()) {
      showErrorCard(api);
      stopTrace();
    } else {
      AppComponent.getInstance().apptentive.foregroundSession(null);
      AppComponent.getInstance().loadRegistrationId().subscribe(
          registrationId -> onContentSourceReady(api, registrationId), throwable -> handleFullError(
              api, throwable));
    }
  }

  /**
   * Ignored; this service does nothing with this callback.
   */
  @Override
  public void a(long timestamp, boolean visible) {
  }

  @Override
  public void b(long timestamp, int index, boolean visible) {
  }

  /**
   * Failure path of the registration id load: it ends the session that was opened in d, shows the
   * error card and closes the trace.
   */
  private void handleFullError(final PartnerTab.FullContentsAPI api, Throwable throwable) {
    AppComponent.getInstance().apptentive.backgroundSession(null);
    Logger.error(throwable);
    showErrorCard(api);
    stopTrace();
  }

  /**
   * Handles a request for one card. While the app is killed it only asks the host to refresh and
   * returns without sending any content.
   */
  @Override
  public void c(final int position, @NonNull final Bundle extras,
      @NonNull final Bundle hostAppAssetInfo,
      @NonNull final PartnerTab.SingleContentAPI api) {
    Logger.debug("onSingleContentRequested: %d", position);

    if (AppConfig.getInstance().isAppKilled()) {
      scheduleRefreshRequest();
      return;
    }

    // getInt returns 0 when the key is absent, so a request without a code takes the rendering
    // path.
    int requestCode = extras.getInt("requestCode");
    if (requestCode != 1500 && requestCode != 1501 && requestCode != 1502) {
      // Every code other than 1500, 1501 and 1502 re-renders the module at this position through
      // BackgroundRunner.
      BackgroundRunner.run(() -> renderSingleContent(position, api, extras, hostAppAssetInfo));
      return;
    }
    // These request codes only get an empty view; 1500 also asks the host for a refresh.
    RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.module_empty);
    api.b(new PartnerTab.Content(remoteView, new Bundle()));
    if (requestCode == 1500) {
      scheduleRefreshRequest();
    }
    }

    /**
     * Looks up the module for the position in getModules(this, true). An out-of-range position
     * closes the session and sends nothing. A ReloadPartnerTabException from onClick schedules a
     * host refresh, but the module is still rendered afterwards. The view is sent with
     * hostAppAssetInfo as its extras; a null view sends nothing.
     */
    private void renderSingleContent(
        int position, @NonNull final PartnerTab.SingleContentAPI api,
        @NonNull final Bundle extras, @NonNull final Bundle hostAppAssetInfo) {
        AppComponent.getInstance().apptentive.foregroundSession(null);
        List<MinusOneModule> modules = ContentRepository.getInstance().getModules(this, true);
        if (position >= modules.size()) {
            AppComponent.getInstance().apptentive.backgroundSession(null);
            return;
        }
        MinusOneModule module = modules.get(position);
        ClickHandler event = new ClickHandler(hostAppAssetInfo);
        try {
            module.onClick(this, extras, event);
        } catch (ReloadPartnerTabException e) {
            Logger.debug("TabProviderService: module click refresh exception");
            scheduleRefreshRequest();
        }
        AppComponent.getInstance().apptentive.backgroundSession(TabProviderService.class.getName());
        RemoteViews remoteViews = module.generateRemoteView(this, hostAppAssetInfo);
        if (remoteViews != null) {
            Logger.debug("TabProviderService: non-empty remote view");
            api.b(new PartnerTab.Content(remoteViews, hostAppAssetInfo));
        } else {
            Logger.debug("TabProviderService: empty remote view");
        }
    }

  /**
   * The timer value is not used; the method only broadcasts the PartnerTab refresh intent.
   */
  private void sendRefreshBroadcast(Long t) {
    Intent requestIntent = PartnerTab.buildRefreshRequestIntent();
    sendBroadcast(requestIntent);
  }

    /**
     * Genre path used when the video feed is off. Once config is loaded the feed is subscribed
     * directly. Otherwise the error card is shown when there is no network, with no return after
     * it, so the config fetch still runs. A successful fetch then goes on to the genre feed
     * through onSessionReady.
     */
    private void loadFullContents(PartnerTab.FullContentsAPI api) {
      if (AppConfig.getInstance().isConfigLoaded()) {
        subscribeGenreFeed(api);
      } else {
        if (!MinusOneApplication.getInstance().isNetworkConnected()) {
          AppComponent.getInstance().apptentive.backgroundSession(null);
          showErrorCard(api);
          stopTrace();
        }
        AppConfig.getInstance().scheduleConfigCheck();  // Trigger a check on config.
        subscriptions.add(AppConfig.getInstance().fetchConfig().subscribe(
            result -> this.onSessionReady(api, result), throwable -> this.onSessionError(api, throwable)));
      }
  }

  /**
   * Builds the genre feed in three steps. It fills each genre module from the bundle, keeps up to
   * MAX_MODULE_COUNT modules that are full and attaches live channels to them, then numbers the
   * modules and renders them.
   */
  private void buildGenreFeed(final Context context,
      final ContentRepository.ContentBundle bundle,
      final PartnerTab.FullContentsAPI api) {
    List<GenreModule> genreModules = ContentRepository.getInstance().getGenreModules();

    for (GenreModule genreModule : genreModules) {
      Integer genreId = genreModule.getGenreId();
      String categoryId = genreModule.getCategoryId();
      if (genreId != null) {
        // A genre with no entry in assetsByGenre gets no items here, and the module keeps only
        // what it already held.
        ArrayList<Asset> catchupAssets = bundle.assetsByGenre.get(genreId);
        if (catchupAssets == null) {
          continue;
        }
        // The list that addItems returns replaces the map entry for this genre.
        catchupAssets = (ArrayList<Asset>) genreModule.addItems(catchupAssets);
        bundle.assetsByGenre.put(genreId, catchupAssets);
        genreModule.setGenreName(ContentRepository.getGenreName(context, genreId));
        genreModule.setModuleType(MinusOneModule.ModuleType.VIDEO);
      } else if (categoryId != null) {
        for (int i = 0; i < bundle.categoryResults.size(); i++) {
          Pair<CategoryGenreMappingCategory, ChannelCategory> pair = bundle.categoryResults.get(i);
          // The category id is parsed on every pass, so a non-numeric id throws
          // NumberFormatException. Each matching pair adds its results, and the title of the last
          // match wins.
          if (Integer.valueOf(categoryId).equals(pair.first.categoryId)) {
            genreModule.setGenreName(pair.first.getTitle(Locale.getDefault()));
            pair.second.results.forEach(asset -> markUpsellAssetFeed(bundle, asset));
            genreModule.addItems(pair.second.results);
            genreModule.setShowLargeFirstAsset(true);
          }
        }
      }
    }

    // This second pass removes modules that are not full from genreModules itself. Modules after
    // the break are neither checked nor removed.
    List<MinusOneModule> moduleList = new ArrayList<>();
    Iterator<GenreModule> iterator = genreModules.iterator();
    while (iterator.hasNext()) {
      GenreModule module = iterator.next();
      module.setShowLargeFirstAsset(true);
      if (!module.isFull()) {
        iterator.remove();
        continue;
      }

      // if the genre module contains LIVE assets, build up the array of channels then
      // populate those channels into genre module
      Integer genreId = module.getGenreId();
      // Live channels are attached only to modules that have a genre id, and only when the bundle
      // has channels.
      if (genreId != null && bundle.channels != null && bundle.channels.size() > 0) {
        ArrayList<Channel> channels = new ArrayList<>();
        ArrayList<Asset> liveAssetList = new ArrayList<>();
        if (module.getIsFeaturedModule()){
          // A featured module takes the first getMinimumItemCount channels in bundle order, not
          // only channels of its genre. If fewer channels exist than that count, it takes them all.
          channels = new ArrayList<>(bundle.channels.subList(0,
              Math.min(module.getMinimumItemCount(), bundle.channels.size())));
        } else {
          // Only a channel's first genre entry counts, and channels with a null or empty genre
          // array are skipped.
          for (Channel channel : bundle.channels) {
            if (channel.genre != null && channel.genre.length != 0 &&
                channel.genre[0].genreId == genreId) {
              // do we want to populate channels into modules that do not get picked up?
              channels.add(channel);
            }
          }
        }
        // A channel with no live asset is still passed to loadChannelAssets, so channels and
        // liveAssetList can differ in length.
        for (Channel channel : channels) {
          Asset asset = findLiveAssetForChannel(channel, bundle.liveAssets);
          if (asset != null) {
            liveAssetList.add(asset);
          }
        }
        if (channels.size() > 0) {
          module.loadChannelAssets(channels, liveAssetList);
        }
      }

      moduleList.add(module);
      // The size is checked after each add, so the loop stops as soon as the fifth module is kept.
      if (moduleList.size() == MAX_MODULE_COUNT) {
        break;
      }
    }

    // This module is added only when the flag is on and the experiment bucket is B. Inserting it
    // at index 0 makes it the first card and shifts every genre module down by one.
    if (FeatureFlags.isEnabled(FeatureFlags.FeatureFlag.ELIXIR_RECOMMENDATIONS) &&
        ElixirExperiment.getBucket() == ElixirExperiment.Bucket.B) {
      // Add Upsell content as the markets feed.
      if (bundle.recommendedAssets != null && !bundle.recommendedAssets.isEmpty()) {
        GenreModule genreModule = new GenreModule();
        genreModule.setGenreName(context.getString(R.string.genre_recommended));
        List<Asset> assets = new ArrayList<>(bundle.recommendedAssets);
        // The list copy is shallow, so markUpsellAsset sets the upsell flag on the bundle's own
        // Asset objects.
        assets.forEach(asset -> markUpsellAsset(bundle, asset));
        genreModule.addItems(assets);
        genreModule.setIsFeaturedModule(true);
        genreModule.setShowLargeFirstAsset(true);
        moduleList.add(0, genreModule);
      }
    }

    // This happens when no module is full and no recommended module was added.
    if (moduleList.size() == 0) {
      AppComponent.getInstance().apptentive.backgroundSession(null);
      showErrorCard(api);
      stopTrace();
      return;
    }

    // Positions are assigned after the insertion, so the recommended module gets 0. A single
    // module is flagged as both first and last. The cast holds because only GenreModule instances
    // are added.
    for (int i = 0; i < moduleList.size(); i++) {
      GenreModule module = (GenreModule) moduleList.get(i);
      module.setGenreFeedPosition(i);
      module.setFeedPosition(i);
      if (i == 0) {
        module.setIsFirstModule(true);
      }

      if (i == moduleList.size() - 1) {
        module.setIsLastModule(true);
      }
    }

    // A module whose view is null is left out after positions were assigned. For example, if the
    // middle module of three renders null, the delivered cards carry positions 0 and 2.
    List<Content> contentList = new ArrayList<>();
    for (MinusOneModule module : moduleList) {
      Logger.debug("Feed: Adding module");
      Bundle genreExtras = new Bundle();
      RemoteViews remoteViews = module.generateRemoteView(this, genreExtras);
      if (remoteViews == null) {
        continue;
      }
      Bundle extras = new Bundle();
      Content content = new Content(remoteViews, extras);
      contentList.add(content);
    }

    // Because the array is presized, toArray fills it and returns that same array.
    Content[] contentArray = new Content[contentList.size()];
    contentArray = contentList.toArray(contentArray);

    Logger.debug("onFullContentsRequests: Before setContents");
    api.b(contentArray);
    Logger.debug("onFullContentsRequests: After setContents");
    AppComponent.getInstance().apptentive.backgroundSession(null);
    stopTrace();
  }

  /**
   * Builds the video feed from the first entry of assetsByGenre only; which genre that is depends
   * on the map's iteration order. Each new module is fed the list that the previous addItems call
   * returned. The loop stops at the first module that is not full, which is discarded, or once
   * MAX_MODULE_COUNT modules are built.
   */
  private void buildVideoFeed(
      final Context context,
      final ContentRepository.ContentBundle contentBundle,
      final PartnerTab.FullContentsAPI api) {
    List<GenreModule> genreModules = new ArrayList<>();
    // An empty map leaves genreModules empty, which leads to the error card below.
    if (contentBundle.assetsByGenre.isEmpty()) {
      // fall through to error handling.
    } else {
      Iterator iterator = contentBundle.assetsByGenre.entrySet().iterator();

      Map.Entry<Integer, ArrayList<Asset>> mapElement =
          (Map.Entry<Integer, ArrayList<Asset>>) iterator.next();
      ArrayList<Asset> assetList = mapElement.getValue();
      do {
        GenreModule genreModule = new GenreModule();
        genreModule.setModuleType(MinusOneModule.ModuleType.VIDEO);
        genreModule.setShowLargeFirstAsset(true);
        assetList = (ArrayList<Asset>) genreModule.addItems(assetList);
        if (!genreModule.isFull()) {
          break;
        }

        genreModules.add(genreModule);
      } while (genreModules.size() < MAX_MODULE_COUNT);
    }

    for (int i = 0; i < genreModules.size(); i++) {
      GenreModule module = (GenreModule) genreModules.get(i);
      module.setGenreFeedPosition(i);
      module.setShowLargeFirstAsset(true);
    }

    // The loop above already caps the list at MAX_MODULE_COUNT, so modulesToTake equals its size
    // and the copy holds every module.
    int modulesToTake = MAX_MODULE_COUNT;
    if (genreModules.size() < MAX_MODULE_COUNT) {
      modulesToTake = genreModules.size();
    }

    List<MinusOneModule> moduleList = new ArrayList<>(genreModules.subList(0, modulesToTake));

    if (moduleList.size() == 0) {
      AppComponent.getInstance().apptentive.backgroundSession(null);
      showErrorCard(api);
      stopTrace();
      return;
    }

    for (int i = 0; i < moduleList.size(); i++) {
      MinusOneModule module = (MinusOneModule) moduleList.get(i);
      module.setFeedPosition(i);
      if (i == 0) {
        module.setIsFirstModule(true);
      }

      if (i == moduleList.size() - 1) {
        module.setIsLastModule(true);
      }
    }

    // The session is opened again here before rendering and closed again after delivery.
    AppComponent.getInstance().apptentive.foregroundSession(null);
    List<Content> contentList = new ArrayList<>();
    for (MinusOneModule module : moduleList) {
      Logger.debug("Feed: Adding module");
      Bundle genreExtras = new Bundle();
      RemoteViews remoteViews = module.generateRemoteView(this, genreExtras);
      if (remoteViews == null) {
        continue;
      }
      Bundle extras = new Bundle();
      Content content = new Content(remoteViews, extras);
      contentList.add(content);
    }

    Content[] contentArray = new Content[contentList.size()];
    contentArray = contentList.toArray(contentArray);

    Logger.debug("onFullContentsRequests: Before setContents");
    api.b(contentArray);
    Logger.debug("onFullContentsRequests: After setContents");
    AppComponent.getInstance().apptentive.backgroundSession(null);
    stopTrace();
  }

  /**
   * Both subscribing and observing use the io scheduler, so onVideoFeedLoaded and buildVideoFeed
   * run on an io thread.
   */
  private void subscribeVideoFeed(final PartnerTab.FullContentsAPI api) {
    subscriptions.add(
        ContentRepository.getInstance()
            .loadVideoFeed(subscriptions)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(contentBundle -> this.onVideoFeedLoaded(api, contentBundle),
                throwable -> this.onVideoFeedError(api, throwable)));
  }

  /**
   * Genre counterpart of subscribeVideoFeed; its callbacks also run on an io thread.
   */
  private void subscribeGenreFeed(final PartnerTab.FullContentsAPI api) {
    subscriptions.add(
        ContentRepository.getInstance()
            .loadGenreFeed(subscriptions)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(contentBundle -> this.onGenreFeedLoaded(api, contentBundle),
                throwable -> this.onGenreFeedError(api, throwable)));
  }

  /**
   * Shows a single card that fills app_name into the kill title. The configured message is used
   * unless it is null or empty, in which case the default string is shown. A null view sends
   * nothing. Unlike the other error paths, this one does not end a session, because d opens one
   * only on its normal path.
   */
  private void showAppKilledError(PartnerTab.FullContentsAPI api) {
    Content[] contentArray = new Content[1];
    String message = AppConfig.getInstance().getAppKilledMessage();

    ErrorModule module = new ErrorModule();
    module.setFeedPosition(0);
    module.setTitle(String.format(getString(R.string.app_killed_title), getString(R.string.app_name)));
    module.setMessage(TextUtils.isEmpty(message) ? getString(R.string.app_killed_message) : message);
    module.setIcon(R.drawable.ic_app_killed);
    module.setHideAllButtons(true);
    RemoteViews remoteViews = module.generateRemoteView(this, new Bundle());
    if (remoteViews == null) {
      return;
    }

    Bundle extras = new Bundle();
    Content content = new Content(remoteViews, extras);
    contentArray[0] = content;
    api.b(contentArray);
  }

  /**
   * The no-content variant is shown only when the network is up and the connection is not blocked.
   * For example, a blocked feed on a working connection gets the no-content card, while a blocked
   * connection gets the no-internet card.
   */
  private void showErrorCard(PartnerTab.FullContentsAPI api) {
    Content[] contentArray = new Content[1];

    ErrorModule module = new ErrorModule();
    module.setFeedPosition(0);
    if (MinusOneApplication.getInstance().isNetworkConnected() && ! AppConfig.getInstance().isConnectionBlocked()) {
      module.setIcon(R.drawable.ic_error_no_content);
      module.setTitle(getString(R.string.error_no_content_title));
      module.setMessage(getString(R.string.error_no_content_message));
    } else {
      module.setIcon(R.drawable.ic_error_internet_not_available);
      module.setTitle(getString(R.string.error_no_internet_title));
      module.setMessage(getString(R.string.error_no_internet_message));
    }
    RemoteViews remoteViews = module.generateRemoteView(this, new Bundle());
    if (remoteViews == null) {
      return;
    }

    Bundle extras = new Bundle();
    Content content = new Content(remoteViews, extras);
    contentArray[0] = content;
    api.b(contentArray);
  }

  /**
   * Waits 500 ms before broadcasting; Observable.timer runs on RxJava's computation scheduler by
   * default. Errors are logged.
   */
  private void scheduleRefreshRequest() {
    Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(t -> this.sendRefreshBroadcast(t), Logger::error);
  }

  private void startTrace() {
    feedTrace = FirebasePerformance.getInstance().newTrace("partner_tab_full");
    feedTrace.start();
  }

  /**
   * The null check covers a call made before any trace was started.
   */
  private void stopTrace() {
    if (feedTrace != null) {
      feedTrace.stop();
    }
  }

  /**
   * Find a matching LIVE asset for the given channel.
   */
  private Asset findLiveAssetForChannel(Channel channel, List<Asset> liveAssetList) {
    for (Asset asset : liveAssetList) {
      // Validate that this asset is LIVE asset.
      if (!OnNowViewModel.isLiveBroadcastAsset((VideoAsset) asset)) {
        continue;
      }
      String channelGuid = asset.getChannelId();
      if (channel.channelGuid.value.equals(channelGuid)) {
        return asset;
      }
    }

    return null;
  }

  /**
   * The registration id is not used. The video path skips the config check that loadFullContents
   * performs.
   */
  private void onContentSourceReady(PartnerTab.FullContentsAPI api, String registrationId) {
    if (AppComponent.getInstance().isVideoFeedEnabled()) {
      subscribeVideoFeed(api);
    } else {
      loadFullContents(api);
    }
  }

  /**
   * The fetch result is ignored, so any successful emission loads the genre feed.
   */
  private void onSessionReady(PartnerTab.FullContentsAPI api, Boolean result) {
    subscribeGenreFeed(api);
  }

  /**
   * Error path of the config fetch: it ends the session, logs the error, shows the error card and
   * stops the trace.
   */
  private void onSessionError(PartnerTab.FullContentsAPI api, Throwable e) {
    AppComponent.getInstance().apptentive.backgroundSession(null);
    Logger.error(e);
    showErrorCard(api);
    stopTrace();
  }
  /**
   * A null guid gives false, because String.equals(null) is false.
   */
  private static boolean hasChannelGuidMatch(String channelGuid, Channel channel) {
    return channel.channelGuid.value.equals(channelGuid);
  }

  /**
   * Maps the asset's provider id to a channel guid and flags the asset when any upsell channel has
   * that guid. When upsellChannels is empty, the flag is false.
   */
  private static void markUpsellAsset(ContentRepository.ContentBundle bundle, Asset asset) {
    String channelId = String.valueOf(asset.getProviderId());
    String channelGuid = ChannelIdMapper.getInstance().getChannelIdForProviderId(channelId);
    // If the upsell preference list contains the channel which hosts this content from the
    // marketing feed then mark the Asset as an Upsell Asset.
    asset.setIsUpsellAsset(bundle.upsellChannels.stream().anyMatch(c -> hasChannelGuid(channelGuid, c)));
  }

  /**
   * Same comparison as hasChannelGuidMatch, used by markUpsellAsset.
   */
  private static boolean hasChannelGuid(String channelGuid, Channel channel) {
    return channel.channelGuid.value.equals(channelGuid);
  }

  /**
   * Same marking as markUpsellAsset, applied to category results in the genre feed.
   */
  private static void markUpsellAssetFeed(ContentRepository.ContentBundle bundle, Asset asset) {
    String channelId = String.valueOf(asset.getProviderId());
    String channelGuid = ChannelIdMapper.getInstance().getChannelIdForProviderId(channelId);
    // If the upsell preference list contains the channel which hosts this content from the
    // marketing feed then mark the Asset as an Upsell Asset.
    asset.setIsUpsellAsset(bundle.upsellChannels.stream().anyMatch(c -> hasChannelGuidMatch(channelGuid, c)));
  }

  /**
   * Compares with hasChanged using true. When nothing changed, the session and trace are closed
   * and no contents are sent. lastBundle is updated before the build, so a build that ends in the
   * error card still counts as rendered.
   */
  private void onVideoFeedLoaded(final PartnerTab.FullContentsAPI api,
      final ContentRepository.ContentBundle contentBundle) {
    boolean dataChanged =
        lastBundle == null || ContentRepository.hasChanged(lastBundle, contentBundle, true);

    // If the latest content bundle contains new data then build the new feed views and provide to
    // the framework
    if (!dataChanged) {
      AppComponent.getInstance().apptentive.backgroundSession(null);
      stopTrace();
      return;
    }

    lastBundle = contentBundle;
    TabProviderService.this.buildVideoFeed(TabProviderService.this, contentBundle, api);
  }

  private void onVideoFeedError(final PartnerTab.FullContentsAPI api, Throwable throwable) {
    AppComponent.getInstance().apptentive.backgroundSession(null);
    Logger.error(throwable);
    showErrorCard(api);
    stopTrace();
  }

  /**
   * Same as onVideoFeedLoaded but calls hasChanged with false. Because lastBundle is shared, the
   * comparison can be against a bundle that came from the video feed.
   */
  private void onGenreFeedLoaded(final PartnerTab.FullContentsAPI api,
      final ContentRepository.ContentBundle contentBundle) {
    boolean dataChanged =
        lastBundle == null || ContentRepository.hasChanged(lastBundle, contentBundle, false);

    // If the latest content bundle contains new data then build the new feed views and provide to
    // the framework
    if (!dataChanged) {
      AppComponent.getInstance().apptentive.backgroundSession(null);
      stopTrace();
      return;
    }

    lastBundle = contentBundle;
    buildGenreFeed(this, contentBundle, api);
  }

  /**
   * Error path of the genre load: it ends the session, logs the error, shows the error card and
   * stops the trace.
   */
  private void onGenreFeedError(final PartnerTab.FullContentsAPI api, Throwable throwable) {
    AppComponent.getInstance().apptentive.backgroundSession(null);
    Logger.error(throwable);
    showErrorCard(api);
    stopTrace();
  }
}
