package core;

import com.torreren.minus1.data.api.XumoAppConfigApi;
import com.torreren.minus1.data.model.Channel;
import com.torreren.minus1.data.model.ChannelGuid;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;
import logging.Logger;

/**
 * Maps the ids of video providers to the ids of their channels. The mapping is loaded from the
 * backend's configuration when the mapper is created.
 */
public class ChannelIdMapper {

    private static ChannelIdMapper sInstance;

    private final Map<String, String> mProviderIdToChannelId = new HashMap<>();

    private ChannelIdMapper() {
        Apis.create(XumoAppConfigApi.class).getProviderIdToChannelIdMapping()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onMappingLoaded, Logger::error);
    }

    public static synchronized ChannelIdMapper getInstance() {
        if (sInstance == null) {
            sInstance = new ChannelIdMapper();
        }
        return sInstance;
    }

    private void onMappingLoaded(Map<String, String> mapping) {
        synchronized (mProviderIdToChannelId) {
            mProviderIdToChannelId.clear();
            mProviderIdToChannelId.putAll(mapping);
        }
    }

    /** The provider whose channel this is, or null. */
    public String getProviderId(String channelId) {
        synchronized (mProviderIdToChannelId) {
            for (Map.Entry<String, String> entry : mProviderIdToChannelId.entrySet()) {
                if (entry.getValue().equals(channelId)) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }

    public String getChannelIdForProviderId(String providerId) {
        synchronized (mProviderIdToChannelId) {
            return mProviderIdToChannelId.get(providerId);
        }
    }

    /** The channel of the provider (its guid the channel id mapped to it), or null when none is. */
    public Channel getChannel(String providerId) {
        String channelId = getChannelIdForProviderId(providerId);
        if (channelId == null) {
            return null;
        }
        Channel channel = new Channel();
        channel.channelGuid = new ChannelGuid();
        channel.channelGuid.value = channelId;
        return channel;
    }
}
