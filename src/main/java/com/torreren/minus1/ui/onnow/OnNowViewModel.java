/*
 * Builds and updates the On Now channel grid in one of two layouts, chosen by the stored sort
 * type: rows under genre headers with matching tabs, or rows under hundred-number headers with a
 * fast-scroll strip. loadChannels fetches the live channels once and keeps an unsorted copy for
 * genres and a number-sorted copy for numbers. loadChannelList then fills only the list for the
 * current sort type, on the UI thread. Both lists share one OnNowChannelViewModel per channel id,
 * so schedule data and the now-playing flag reach whichever list is shown. Scroll, tap and
 * fast-scroll events become tab, group and analytics updates reported to the delegate.
 */
package com.torreren.minus1.ui.onnow;


import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.apptentive.android.sdk.Apptentive;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.Asset;
import com.torreren.minus1.data.model.BroadcastTimestamp;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.Genre;
import com.torreren.minus1.data.model.OnNowSortType;
import com.torreren.minus1.data.model.VideoAsset;
import com.torreren.minus1.service.AnalyticsService;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.utility.AnalyticsEvent;
import com.torreren.minus1.utility.ContentRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import core.AppComponent;
import core.CategoryRepository;
import data.ScheduleService;
import common.AnalyticsEventBuilder;
import helpers.BackgroundRunner;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;
import u2.AssetRepository;
import logging.Logger;

public class OnNowViewModel extends BaseViewModel implements OnNowFastScrollViewModelDelegate, OnNowChannelViewModelDelegate {
    public ObservableList<Object> onNowGenreItemList = new ObservableArrayList<>();
    public ObservableList<Object> onNowNumberItemList = new ObservableArrayList<>();
    /**
     * Row layouts for each item class; headers and channel cells share one adapter binding, so a
     * list can mix both types.
     */
    public OnItemBindClass<Object> onNowItemBinding = new OnItemBindClass<Object>()
            .map(OnNowHeaderViewModel.class, 10, R.layout.row_on_now_header)
            .map(OnNowChannelViewModel.class, 4, R.layout.grid_on_now_channel);

    /**
     * Fast-scroll items are group buttons and plain Integer dividers, each bound to its own layout
     * by class.
     */
    public OnItemBindClass<Object> onNowNumberFastScrollBinding = new OnItemBindClass<Object>()
            .map(OnNowFastScrollViewModel.class, 16, R.layout.row_on_now_fast_scroll)
            .map(Integer.class, 0, R.layout.row_on_now_fast_scroll_divider);

    public ObservableList<Object> onNowNumberFastScrollItemList = new ObservableArrayList<>();

    /**
     * Set by loadChannelList so the view shows the number list instead of the genre list.
     */
    public ObservableField<Boolean> isNumberView = new ObservableField<>(false);
    public ObservableField<Boolean> isPortraitMode = new ObservableField<>(true);

    private OnNowViewModelDelegate mDelegate;
    public Asset mCurrentlyPlayingAsset;
    private int mCurrentlySelectedTab = 0;
    /**
     * Start of the highlighted hundred-number group, e.g. 100 for channels 100 to 199; changed by
     * fast-scroll taps and by scrolling the number list.
     */
    private int mCurrentlySelectedNumberGroup = 100;

    /**
     * Latest scheduled assets, kept so loadChannels can apply broadcast titles when the schedule
     * arrives before the channel list.
     */
    private List<Asset> mLiveVideos;

    // itemId is the position in the onNowGenreItemList
    // value is the currently selected tab
    private ArrayList<Integer> mGenreViewModelToTabMapping = new ArrayList<>();

    // itemId is the position in the onNowNumberList
    // value is currently number group
    private ArrayList<Integer> mNumberViewModelToGroupMapping = new ArrayList<>();

    /**
     * Genre id to the channels whose primary genre it is, in mChannelListGenre order; only tracked
     * genres get an entry, and it is filled only while the genre list is built.
     */
    private HashMap<Integer, ArrayList<Channel>> mGenreToChannelMapping = new HashMap<>();

    /**
     * Live channels sorted by number; a non-null value also tells loadChannels the fetch has
     * already succeeded.
     */
    private List<Channel> mChannelListNumber = null;
    /**
     * The same live channels in the order the repository returned them.
     */
    private List<Channel> mChannelListGenre = null;
    /**
     * Sort type the lists were last built for; null until the first load, so the first
     * loadChannelList call always builds a list.
     */
    private OnNowSortType mCurrentSortType = null;
    /**
     * When set, scrollToCurrentlyPlaying targets the first channel of this genre instead of the
     * selected channel.
     */
    private Integer mScrollToGenreId = null;

    /**
     * One view model per channel id, shared by both lists so title, time and now-playing updates
     * reach whichever list is shown.
     */
    private HashMap<String, OnNowChannelViewModel> mChannelToViewModelMapping = new HashMap<>();
    private ScheduleService mOnNowScheduleService = new ScheduleService();

    // MARK: - Private
    private Integer findChannelViewModelPosition(ObservableList<Object> list, String channelId) {
        // Linear scan that skips header rows; returns the adapter position of the channel's row,
        // or null when the channel is not in this list.
        for (int i = 0; i < list.size(); i++) {
            Object viewModel = list.get(i);
            if (!(viewModel instanceof OnNowChannelViewModel)) {
                continue;
            }

            if (((OnNowChannelViewModel) viewModel).getChannelId().equals(channelId)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Returns the position and channel id of the first row whose channel has this primary genre,
     * or null; headers and rows without a channel are skipped.
     */
    private Pair<Integer, String> findFirstChannelInGenre(ObservableList<Object> list, Integer genreId) {
        for (int i = 0; i < list.size(); i++) {
            Object viewModel = list.get(i);
            if (!(viewModel instanceof OnNowChannelViewModel)) {
                continue;
            }

            Channel channel = ((OnNowChannelViewModel) viewModel).getChannel();
            if (channel == null) {
                continue;
            }

            // Channels without a genre are skipped. They are kept out of the genre list by
            // loadChannelListGenre, but the number list can still hold them.
            if (channel.genre == null || channel.genre.length == 0) {
                continue;
            }
            if (channel.genre[0].genreId == genreId) {
                return new Pair<>(i, channel.channelGuid.value);
            }
        }

        return null;
    }

    /**
     * Looks in the genre copy first, then the number copy; both hold the same live channels, so
     * the second loop only matters while the first list is null. Returns null for an unknown id.
     */
    private Integer getChannelNumberByChannelId(String channelId) {
        if (mChannelListGenre != null) {
            for (Channel channel : mChannelListGenre) {
                if (channel.channelGuid.value.equals(channelId)) {
                    return channel.number;
                }
            }
        }

        if (mChannelListNumber != null) {
            for (Channel channel : mChannelListNumber) {
                if (channel.channelGuid.value.equals(channelId)) {
                    return channel.number;
                }
            }
        }

        return null;
    }

    /**
     * Returns the cached view model for the channel id, or creates one, sets this class as its
     * delegate and caches it, so a channel shown in both lists keeps one instance.
     */
    private OnNowChannelViewModel getCreateChannelViewModel(Channel channel) {
        String channelId = channel.channelGuid.value;
        if (mChannelToViewModelMapping.containsKey(channelId)) {
            return mChannelToViewModelMapping.get(channelId);
        }

        Logger.debug("Creating new view model for %s", channelId);

        OnNowChannelViewModel vm = new OnNowChannelViewModel(channel, null);
        vm.setDelegate(this);
        mChannelToViewModelMapping.put(channelId, vm);
        return vm;
    }

    /**
     * Scans every genre bucket; returns null for a null id, for a channel whose genre is
     * untracked, or before the genre list has been built.
     */
    private Integer getGenreFromChannelId(String channelId) {
        if (channelId == null) {
            return null;
        }

        for (Map.Entry<Integer, ArrayList<Channel>> entry : mGenreToChannelMapping.entrySet()) {
            for (Channel channel : entry.getValue()) {
                if (channel.channelGuid.value.equals(channelId)) {
                    return entry.getKey();
                }
            }
        }

        return null;
    }

    /**
     * Live means now falls in the half-open range [start, end) in epoch seconds; e.g. start 1000,
     * end 2000: now 1999 is live, now 2000 is not. Assets without timestamps are never live.
     */
    public static boolean isLiveBroadcastAsset(VideoAsset asset) {
        final long epochMs = new Date().getTime();
        final long epochSeconds = epochMs / 1000l;

        BroadcastTimestamp timestamps = asset.timestamps;
        if (timestamps == null) {
            return false;
        }

        return timestamps.start <= epochSeconds && (epochSeconds < timestamps.end);
    }


    /**
     * Copies the title and end time of each live asset onto its channel's view model, skipping
     * channels that have no view model yet. Every asset is cast, so each must be a VideoAsset.
     */
    private void loadBroadcastInfo(List<Asset> assets) {
        for (Asset asset : assets) {
            VideoAsset videoAsset = (VideoAsset)asset;
            if (!isLiveBroadcastAsset(videoAsset)) {
                continue;
            }

            String channelId = asset.getChannelId();
            OnNowChannelViewModel vm = mChannelToViewModelMapping.get(channelId);
            if (vm == null) {
                continue;
            }

            vm.setTitle(asset.getTitle());

            BroadcastTimestamp timestamps = videoAsset.timestamps;
            if (timestamps != null) {
                vm.setTimeRemainingEnd(timestamps.end);
            }
        }
    }

    /**
     * Does nothing when the stored sort type matches the one already shown; otherwise switches
     * isNumberView and fills the matching list. Any other value only updates mCurrentSortType.
     */
    private void loadChannelList(TabLayout tabLayout) {
        OnNowSortType sortType = AppComponent.getInstance().getOnNowSortType();
        if (mCurrentSortType != null && mCurrentSortType == sortType) {
            return;
        }
        mCurrentSortType = sortType;

        if (sortType == OnNowSortType.BY_GENRE) {
            isNumberView.set(false);
            loadChannelListGenre(tabLayout);
        } else if (sortType == OnNowSortType.BY_CHANNEL_NUMBER) {
            isNumberView.set(true);
            loadChannelListChannelNumber();
        }
    }

    /**
     * These guards make the call a no-op once the list is built or before the channels have
     * loaded.
     */
    private void loadChannelListChannelNumber() {
        if (!onNowNumberItemList.isEmpty()) {
            return;
        }
        if (mChannelListNumber == null) {
            return;
        }

        // The item lists are observed by the adapter, so they are changed only on the UI thread.
        BackgroundRunner.runOnUiThread(() -> {
            Integer lastHeader = null;
            for (int i = 0; i < mChannelListNumber.size(); i++) {
                Channel channel = mChannelListNumber.get(i);
                // Channels are grouped by hundreds: 257 gives floorDiv(257, 100) * 100 = 200, and
                // 99 gives 0. The list is sorted by number, so each new group value starts a new
                // header.
                Integer numberGroup = Math.floorDiv(channel.number, 100) * 100;

                if (lastHeader == null || !lastHeader.equals(numberGroup)) {
                    onNowNumberItemList.add(new OnNowHeaderViewModel(numberGroup.toString()));
                    // The index equals the mapping's size, so this appends and keeps the mapping
                    // parallel to onNowNumberItemList: entry i is the group of row i, header or
                    // channel.
                    mNumberViewModelToGroupMapping.add(onNowNumberItemList.size() - 1, numberGroup);
                    lastHeader = numberGroup;

                    // Add the divider before adding to the fast scroll
                    if (onNowNumberFastScrollItemList.size() > 0) {
                        // onNowNumberFastScrollBinding binds the Integer to the divider layout;
                        // the first group has no divider before it.
                        int dividerIndex = i;
                        onNowNumberFastScrollItemList.add(dividerIndex);
                    }

                    OnNowFastScrollViewModel fastScrollViewModel = new OnNowFastScrollViewModel(numberGroup.toString());
                    fastScrollViewModel.setDelegate(this);
                    onNowNumberFastScrollItemList.add(fastScrollViewModel);
                }

                OnNowChannelViewModel vm = getCreateChannelViewModel(channel);
                onNowNumberItemList.add(vm);
                mNumberViewModelToGroupMapping.add(onNowNumberItemList.size() - 1, numberGroup);
            }

            // Highlights the starting group, then asks the delegate to scroll now that the rows
            // exist.
            updateFastScrollNumberGroups();
            scrollToCurrentlyPlaying();
        });
    }

    /**
     * Channels are grouped on the calling thread; tabs and rows are built on the UI thread
     * afterwards.
     */
    private void loadChannelListGenre(TabLayout tabLayout) {
        if (!onNowGenreItemList.isEmpty()) {
            return;
        }
        if (mChannelListGenre == null) {
            return;
        }

        // Tab order follows this list, not channel order, and channels whose primary genre is not
        // in it are left out.
        final List<Integer> trackedGenreList = ContentRepository.getTrackedGenreIds();

        for (int i = 0; i < mChannelListGenre.size(); i++) {
            Channel channel = mChannelListGenre.get(i);
            if (channel.genre == null || channel.genre.length == 0) {
                Logger.debug("Channel %d (%s) has no genre", channel.number, channel.title);
                continue;
            }

            // Currently we're only going to look at the primary genre mapping
            Genre primaryGenre = channel.genre[0];
            if (!trackedGenreList.contains(primaryGenre.genreId)) {
                continue;
            }

            // Within each genre, channels keep their mChannelListGenre order.
            ArrayList genreArrayList = mGenreToChannelMapping.get(primaryGenre.genreId);
            if (genreArrayList == null) {
                genreArrayList = new ArrayList<Channel>();
                mGenreToChannelMapping.put(primaryGenre.genreId, genreArrayList);
            }

            genreArrayList.add(channel);
        }

        final ArrayList<String> genreTabList = new ArrayList<String>();

        BackgroundRunner.runOnUiThread(() -> {
            // Counts only genres that get a tab, so each tab id equals that tab's position in the
            // TabLayout and skipped genres leave no gap.
            int tabId = 0;
            for (int i = 0; i < trackedGenreList.size(); i++) {
                Integer genreId = trackedGenreList.get(i);
                ArrayList<Channel> genreChannelList = mGenreToChannelMapping.get(genreId);

                // A tracked genre with no live channels, or with no category to give its title,
                // gets no tab and no rows.
                if (genreChannelList == null || genreChannelList.size() == 0) {
                    continue;
                }

                CategoryGenreMappingCategory category = CategoryRepository.getInstance().getCategory(genreId);
                if (category == null) {
                    continue;
                }

                // Get the current genre header
                String genre = category.getTitle(Locale.getDefault());
                genreTabList.add(genre);
                tabLayout.addTab(tabLayout.newTab().setText(genre));
                onNowGenreItemList.add(new OnNowHeaderViewModel(genre));
                // Appends, so entry i stays the tab id of row i; getFirstTabItem and
                // onGenreRecyclerViewScrolled read it.
                mGenreViewModelToTabMapping.add(onNowGenreItemList.size() - 1, tabId);

                for (int j = 0; j < genreChannelList.size(); j++) {
                    Channel channel = genreChannelList.get(j);
                    OnNowChannelViewModel vm = getCreateChannelViewModel(channel);
                    onNowGenreItemList.add(vm);
                    mGenreViewModelToTabMapping.add(onNowGenreItemList.size() - 1, tabId);
                }

                tabId++;
            }

            scrollToCurrentlyPlaying();
        });
    }

    /**
     * Collects the channel ids of rows firstVisible through lastVisible, skipping headers, and
     * sends one LiveChannelsViewed event. A firstVisible outside the list, such as -1, sends
     * nothing.
     */
    private static void onRecyclerViewIdle(ObservableList<Object> onnowItemList, int firstVisible, int lastVisible) {
        if (firstVisible < 0 || firstVisible >= onnowItemList.size()) {
            return;
        }

        List<String> channelIds = new ArrayList<>();
        int currentIdx = firstVisible;
        while (currentIdx <= lastVisible) {
            Object obj = onnowItemList.get(currentIdx++);
            if (obj instanceof OnNowChannelViewModel) {
                OnNowChannelViewModel vm = (OnNowChannelViewModel)obj;
                channelIds.add(vm.getChannelId());
            }
        }

        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.LiveChannelsViewed)
                .withChannelIds(channelIds.toArray(new String[0]));
        AnalyticsService.getInstance().track(builder);
    }

    /**
     * Needs the delegate, so nothing happens until setDelegate has been called.
     */
    private void scrollToCurrentlyPlaying() {
        if (mDelegate == null) {
            return;
        }

        // The target defaults to the top and stays 0 when the requested genre has no row. It
        // becomes null, and no scroll happens, when the selected channel is not in the list.
        Integer indexToScrollTo = 0;
        String channelId = AppComponent.getInstance().getSelectedChannelId();
        OnNowSortType sortType = mCurrentSortType;

        if (sortType == OnNowSortType.BY_GENRE) {
            if (mScrollToGenreId != null) {
                Pair<Integer, String> vmPair = findFirstChannelInGenre(onNowGenreItemList, mScrollToGenreId);
                if (vmPair != null) {
                    indexToScrollTo = vmPair.first;
                }
            } else {
                indexToScrollTo = findChannelViewModelPosition(onNowGenreItemList, channelId);
            }
        } else if (sortType == OnNowSortType.BY_CHANNEL_NUMBER) {
            if (mScrollToGenreId != null) {
                Pair<Integer, String> vmPair = findFirstChannelInGenre(onNowNumberItemList, mScrollToGenreId);
                if (vmPair != null) {
                    indexToScrollTo = vmPair.first;
                }
            } else {
                indexToScrollTo = findChannelViewModelPosition(onNowNumberItemList, channelId);
            }
        }

        if (indexToScrollTo != null) {
            mDelegate.onLiveVideoAutomaticallyLoaded(indexToScrollTo);
        }
    }

    /**
     * Sends the selected group as text, e.g. "200", to every group button so each can set its own
     * color; dividers are skipped.
     */
    private void updateFastScrollNumberGroups() {
        for (Object i : onNowNumberFastScrollItemList) {
            if (!(i instanceof OnNowFastScrollViewModel)) {
                continue;
            }
            ((OnNowFastScrollViewModel)i).updateColor(Integer.toString(mCurrentlySelectedNumberGroup));
        }
    }

    // MARK: - Public
    public Integer getFirstTabItem(int tab) {
        // Returns the first row tagged with the tab, which is its header because headers are added
        // before their channels; null when no row has that tab.
        for (int i = 0; i < mGenreViewModelToTabMapping.size(); i++) {
            if (mGenreViewModelToTabMapping.get(i) == tab) {
                return i;
            }
        }
        return null;
    }

    /**
     * Fetches only once: after a successful fetch, later calls only refresh the list for the
     * current sort type.
     */
    void loadChannels(TabLayout tabLayout) {
        if (mChannelListNumber != null) {
            loadChannelList(tabLayout);
            return;
        }

        AppComponent component = AppComponent.getInstance();
        String startDate = component.getStartDate();
        String endDate = component.getEndDate();
        mDisposables.add(
                AssetRepository.getInstance().getChannelList(startDate, endDate)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe((channelList -> {
                            // Filter out the channels that are not live
                            for (int i = channelList.channels.size() - 1; i >= 0; i--) {
                                // Walking backwards means each removal shifts only items that were
                                // already checked.
                                if (channelList.channels.get(i).properties.isLive() == false) {
                                    channelList.channels.remove(i);
                                }
                            }

                            // Save a copy in the genre list
                            mChannelListGenre = new ArrayList<>(channelList.channels);

                            // Sorting comes after the genre copy is taken, so that copy keeps the
                            // repository order.
                            Collections.sort(channelList.channels, (lhs, rhs) -> lhs.number.compareTo(rhs.number));

                            // Save a copy in the number list
                            mChannelListNumber = new ArrayList<>(channelList.channels);

                            // Runs on the io thread; the list changes it makes are posted to the
                            // UI thread.
                            loadChannelList(tabLayout);

                            // Schedule data may arrive before the channels. It is applied on the
                            // UI thread after the view models are built.
                            if (mLiveVideos != null) {
                                // Read once into a local, so the posted task uses the value seen
                                // here.
                                final List<Asset> liveVideos = mLiveVideos;
                                BackgroundRunner.runOnUiThread(() -> loadBroadcastInfo(liveVideos));
                            }
                        }),
                        channelListError -> {
                            // On failure mChannelListNumber stays null, so the next loadChannels
                            // call fetches again.
                            mDelegate.onChannelListLoadError();
                        })
        );
    }

    /**
     * Plays the stored selected channel, or the first live channel in repository order when none
     * is stored; does nothing when no channel is known. The channel number is null when the id is
     * in neither list.
     */
    public void loadLastPlayedChannelVideo() {
        String channelId = AppComponent.getInstance().getSelectedChannelId();
        if (TextUtils.isEmpty(channelId)) {
            // We don't need to load if there isn't a channel
            if (mChannelListGenre == null || mChannelListGenre.size() == 0) {
                return;
            }
            channelId = mChannelListGenre.get(0).channelGuid.value;
        }

        Logger.debug("Started channel: %s", channelId);

        Integer channelNumber = getChannelNumberByChannelId(channelId);

        mDelegate.onChannelPlay(channelId, channelNumber);
    }

    public void onGenreRecyclerViewIdle(int firstVisible, int lastVisible) {
        onRecyclerViewIdle(onNowGenreItemList, firstVisible, lastVisible);
    }

    /**
     * Keeps mCurrentlySelectedTab in step with scrolling and tells the delegate only when the tab
     * changes.
     */
    public void onGenreRecyclerViewScrolled(int firstVisibleItem, int lastVisibleItem) {
        if (firstVisibleItem < 0 || firstVisibleItem >= mGenreViewModelToTabMapping.size()) {
            return;
        }

        Integer tab = mGenreViewModelToTabMapping.get(firstVisibleItem);
        // Asking for the last index in the mapping table
        if (lastVisibleItem == mGenreViewModelToTabMapping.size() - 1) {
            // Once the end of the list is visible the last section's tab wins, even if its header
            // never reaches the top.
            tab = mGenreViewModelToTabMapping.get(lastVisibleItem);
        }

        // The Integer is unboxed, so this compares values.
        if (tab == mCurrentlySelectedTab) {
            return;
        }
        mCurrentlySelectedTab = tab;

        if (mDelegate != null) {
            mDelegate.onSelectTab(tab);
        }
    }

    // Fast scroll clicked
    @Override
    public void onGroupSelect(int group) {
        // Highlights the tapped group, then scrolls to that group's first row, its header. Nothing
        // scrolls without a delegate or when the group has no rows.
        mCurrentlySelectedNumberGroup = group;
        updateFastScrollNumberGroups();

        // Scroll to the group
        for (int i = 0; i < mNumberViewModelToGroupMapping.size(); i++) {
            if (mNumberViewModelToGroupMapping.get(i) == mCurrentlySelectedNumberGroup) {
                if (mDelegate != null) {
                    mDelegate.onSelectNumberGroup(group, i);
                    return;
                }
            }
        }
    }

    public void onNumberRecyclerViewIdle(int firstVisible, int lastVisible) {
        onRecyclerViewIdle(onNowNumberItemList, firstVisible, lastVisible);
    }

    public void onNumberRecyclerViewScrolled(int firstVisibleItem, int lastVisibleItem) {
        // Tracks the group of the top visible row, or of the last row once the end is visible, and
        // recolors the fast-scroll buttons only on a change.
        if (firstVisibleItem < 0 || firstVisibleItem >= mNumberViewModelToGroupMapping.size()) {
            return;
        }

        Integer numberGroup = mNumberViewModelToGroupMapping.get(firstVisibleItem);
        // Asking for the last index in the mapping table
        if (lastVisibleItem == mNumberViewModelToGroupMapping.size() - 1) {
            numberGroup = mNumberViewModelToGroupMapping.get(lastVisibleItem);
        }

        if (numberGroup == mCurrentlySelectedNumberGroup) {
            return;
        }
        mCurrentlySelectedNumberGroup = numberGroup;

        // Update the fast scroll colors
        updateFastScrollNumberGroups();
    }

    /**
     * Clearing the disposables also cancels a pending channel fetch and the schedule subscription.
     * Resetting the playing asset lets the next schedule delivery start the last played channel
     * again.
     */
    void onPause() {
        stopScheduleService();
        mDisposables.clear();
        mCurrentlyPlayingAsset = null;
    }

    /**
     * Restarts only the schedule stream; channels are loaded through loadChannels.
     */
    void onResume() {
        startScheduleService();
    }

    /**
     * Handles a tap on a channel cell: it ignores the channel already playing, stores the
     * selection, starts it through loadLastPlayedChannelVideo and records the click. The analytics
     * category id stays null when the channel is in no tracked genre.
     */
    @Override
    public void onSelected(View view, Channel channel) {
        if (mCurrentlyPlayingAsset != null) {
            String currentlyPlayingChannelId = mCurrentlyPlayingAsset.getChannelId();
            String newChannelId = channel.channelGuid.value;
            if (currentlyPlayingChannelId.equals(newChannelId)) {
                // Don't allow the user to click the channel that is already in the video frame
                return;
            }
        }

        AppComponent component = AppComponent.getInstance();
        // Must be stored first, because loadLastPlayedChannelVideo reads the selection back.
        component.setSelectedChannelId(channel.channelGuid.value);

        loadLastPlayedChannelVideo();

        Integer genreId = getGenreFromChannelId(channel.channelGuid.value);

        String categoryId = null;
        if (genreId != null) {
            CategoryGenreMappingCategory category = CategoryRepository.getInstance().getCategory(genreId);
            if (category != null) {
                categoryId = String.valueOf(category.categoryId);
            }
        }

        AnalyticsEventBuilder builder = new AnalyticsEventBuilder(AnalyticsEvent.LiveChannelClicked)
                .withChannel(channel.channelGuid.value, categoryId);
        AnalyticsService.getInstance().track(builder);

        HashMap<String, Object> customData = new HashMap<>();
        customData.put("channel_id", channel.channelGuid.value);
        Apptentive.engage(view.getContext(), "channel_click", customData);

        if (component.isBeaconDebugEnabled()) {
            View container = view.getRootView().findViewById(R.id.nav_host_fragment);
            if (container != null) {
                String message = String.format("Beacon (Home) | Click Beacon: Channel %s (Category = %s)", channel.channelGuid.value, categoryId);
                Snackbar.make(container, message, Snackbar.LENGTH_LONG).show();
            }
        }
    }

    public void onTabSelected(int tab) {
        mCurrentlySelectedTab = tab;
    }

    /**
     * Clears the now-playing flag on the previous channel's view model before flagging the new
     * one, so the flag moves between channels. The asset must not be null.
     */
    public void setCurrentlyPlayingAsset(Asset asset) {
        Logger.debug("Setting currently playing asset to: %s", asset.getTitle());

        if (mCurrentlyPlayingAsset != null) {
            Logger.debug("Removing currently playing asset to: %s", mCurrentlyPlayingAsset.getTitle());
            String channelId = mCurrentlyPlayingAsset.getChannelId();
            if (!TextUtils.isEmpty(channelId)) {
                OnNowChannelViewModel vm = mChannelToViewModelMapping.get(channelId);
                if (vm != null) vm.setNowPlaying(false);
            }
        }

        mCurrentlyPlayingAsset = asset;
        String channelId = asset.getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            OnNowChannelViewModel vm = mChannelToViewModelMapping.get(channelId);
            if (vm != null) {
                vm.setNowPlaying(true);
            } else {
                Logger.warn("Unable to find a view model for channel: %s", channelId);
            }
        }
    }

    void setDelegate(OnNowViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    void setIsPortraitMode(boolean isPortraitMode) {
        this.isPortraitMode.set(isPortraitMode);
    }

    /**
     * Takes effect on the next scrollToCurrentlyPlaying, which runs after a list is built.
     */
    void setScrollToGenreId(Integer genreId) {
        this.mScrollToGenreId = genreId;
    }

    /**
     * Each delivery arrives after a one-second delay. It is stored in mLiveVideos, applied to the
     * view models on the UI thread, and starts the last played channel if nothing is playing yet.
     * Errors are only logged.
     */
    void startScheduleService() {
        mDisposables.add(
            mOnNowScheduleService.getScheduledAssets()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .delay(1L, TimeUnit.SECONDS)
                    .subscribe(assets -> {
                        mLiveVideos = assets;
                        BackgroundRunner.runOnUiThread(() -> loadBroadcastInfo(assets));
                        if (mCurrentlyPlayingAsset == null) {
                            loadLastPlayedChannelVideo();
                        }
                    }, Logger::error)
        );
    }

    void stopScheduleService() {
        mOnNowScheduleService.stop();
    }
}
