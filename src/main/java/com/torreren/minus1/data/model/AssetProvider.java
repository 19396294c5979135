/*
 * Describes one provider of an asset and resolves its logo URL. It maps the provider id to a
 * channel id through ChannelIdMapper and hands that id to Channel.getImageUrl.
 */
package com.torreren.minus1.data.model;

import android.text.TextUtils;

import com.torreren.minus1.data.model.Channel.ChannelImageType;

import java.util.Date;
import java.util.List;

import core.ChannelIdMapper;
import logging.Logger;

public class AssetProvider {

    //region Data Members
    public int id;
    public String title;
    public String color;
    public List<AssetProviderCaption> captions;
    public List<AssetProviderSource> sources;
    public String providerAssetId;
    public Date sunset;
    //endregion

    //region Public Methods
    public static String getImageUrlByProviderId(int providerId, ChannelImageType type) {
        // Uses Channel's default 120x60 size.
        return getImageUrlByProviderId(providerId, Channel.IMAGE_DEFAULT_WIDTH, Channel.IMAGE_DEFAULT_HEIGHT, type);
    }

    public String getImageUrl(){
        // Defaults to the on-black image type.
        return getImageUrlByProviderId(id, ChannelImageType.IMAGE_TYPE_ONBLACK);
    }
    //endregion

    //region Provider Lookup Methods
    public static String getChannelIdFromProviderId(int providerId) {
        // The int id is turned into a string because the mapper takes a string.
        return ChannelIdMapper.getInstance().getChannelIdForProviderId(Integer.toString(providerId));
    }

    public static String getImageUrlByProviderId(int providerId, Integer width, Integer height, ChannelImageType type) {
        String channelId = AssetProvider.getChannelIdFromProviderId(providerId);
        // No mapped channel means no URL: the method logs the provider id and returns null, so
        // callers must handle null.
        if(TextUtils.isEmpty(channelId)) {
            Logger.log("Could not find image for provider id %d", providerId);
            return null;
        }

        return Channel.getImageUrl(channelId, width, height, type);
    }

    public String getImageUrl(ChannelImageType type) {
        return getImageUrlByProviderId(id, type);
    }
    //endregion

}
