/*
 * Holds the observable fields one channel row binds to: number, image address, title, time left,
 * playing state and optional debug text. The constructor fills in the number and image from the
 * channel. The title, time left and playing state stay empty or false until the owner calls the
 * setters. Clicks are passed on, with the channel, to an optional delegate.
 */
package com.torreren.minus1.ui.onnow;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.ui.base.BaseViewModel;
import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;

import core.AppComponent;

import helpers.AppUtils;

public class OnNowChannelViewModel extends BaseViewModel {

    public ObservableField<String> channelNumber = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> videoTitle = new ObservableField<>();
    public ObservableField<String> timeRemaining = new ObservableField<>();
    public ObservableBoolean currentlyPlaying = new ObservableBoolean(false);

    public ObservableBoolean showDebugInfo = new ObservableBoolean();
    public ObservableField<String> positionDebugInfo = new ObservableField<>();

    private OnNowChannelViewModelDelegate mDelegate;
    private Channel mChannel;
    private MinusOneAnalyticsPosition mAnalyticsPosition;

    /**
     * The channel must not be null, because its number and id are read at once. The position may
     * be null, which leaves positionDebugInfo unset.
     */
    public OnNowChannelViewModel(Channel channel, MinusOneAnalyticsPosition position) {
        mChannel = channel;
        mAnalyticsPosition = position;
        channelNumber.set(channel.number.toString());
        imageUrl.set(Channel.getImageUrl(channel.channelGuid.value, Channel.IMAGE_DEFAULT_WIDTH, Channel.IMAGE_DEFAULT_HEIGHT));

        // Debug visibility is read only once here, so later changes to the setting do not reach a
        // row that already exists.
        showDebugInfo.set(AppComponent.getInstance().isDebugInfoEnabled());
        if (null != position) {
            positionDebugInfo.set(mAnalyticsPosition.getPositionValue());
        }
    }

    public void setDelegate(OnNowChannelViewModelDelegate delegate) {
        mDelegate = delegate;
    }

    public MinusOneAnalyticsPosition getAnalyticsPosition() {
        return mAnalyticsPosition;
    }

    public Channel getChannel() { return mChannel; }

    public String getChannelId() { return mChannel.channelGuid.value; }

    public String getTitle() { return videoTitle.get(); }

    public boolean isNowPlaying() { return currentlyPlaying.get(); }

    public void onChannelClick(View v) {
        // When no delegate is set, clicks are ignored.
        if (null != mDelegate) {
            mDelegate.onSelected(v, mChannel);
        }
    }

    public void setNowPlaying(boolean playing) {
        currentlyPlaying.set(playing);
    }

    /**
     * Both time setters write the same field, so whichever one runs last decides the text that is
     * shown.
     */
    public void setTimeRemainingEnd(long endTimeMs) {
        timeRemaining.set(AppUtils.formatEndTime(endTimeMs));
    }

    public void setTimeRemainingSeconds(long timeRemainingSeconds) {
        timeRemaining.set(AppUtils.formatSeconds(timeRemainingSeconds));
    }

    public void setTitle(String newTitle) {
        videoTitle.set(newTitle);
    }
}
