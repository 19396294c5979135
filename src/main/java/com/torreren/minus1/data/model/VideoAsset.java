/*
 * Extends Asset with live state, broadcast timestamps, cue points and an episode title, and builds
 * instances from Broadcast or OnNowVideo records. getVideoUrl looks only at the first provider's
 * sources. It prefers the lowest-bitrate DASH source with Widevine over the lowest-bitrate HLS
 * source. getCaptionsUrl likewise takes the first text/vtt caption of that provider. getBundle
 * packs the id, title and provider data, and adds upsell fields when the asset is flagged.
 */
package com.torreren.minus1.data.model;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import helpers.AppUtils;

import logging.Logger;

public class VideoAsset extends Asset
{
    public enum VideoType
    {
        VIDEO, VIDEO_LIVE
    }

    public BroadcastTimestamp timestamps;
    public boolean live = false;
    public VideoType videoType = VideoType.VIDEO;
    public List<Integer> cuePoints;
    public String episodeTitle;

    public static VideoAsset createFromBroadcast(Broadcast broadcast)
    {
        // Copies only id, the live flag and timestamps, so every other field keeps its default;
        // the timestamps object is shared with the broadcast.
        VideoAsset asset = new VideoAsset();
        asset.id = broadcast.id;
        asset.live = broadcast.live;
        asset.timestamps = broadcast.timestamps;
        return asset;
    }

    public static VideoAsset createFromOnNowAsset(OnNowVideo onNowVideo)
    {
        VideoAsset asset = new VideoAsset();
        asset.id = onNowVideo.id;
        asset.episodeTitle = onNowVideo.episodeTitle;
        asset.title = onNowVideo.title;
        asset.live = true;
        asset.timestamps = new BroadcastTimestamp();
        // Millisecond values become seconds by integer division: 1,700,000,000,500 gives
        // 1,700,000,000. A null start or end throws NullPointerException on unboxing.
        asset.timestamps.start = onNowVideo.start / 1000L;
        asset.timestamps.end = onNowVideo.end / 1000L;
        asset.channelId = onNowVideo.channelId;
        return asset;
    }

    /**
     * Returns the asset type.
     */
    @Override
    public AssetType getAssetType()
    {
        return AssetType.VIDEO;
    }

    /**
     * Creates a bundle to contain the asset values.
     */
    @Override
    public Bundle getBundle()
    {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", id);
        bundle.putString("videoTitle", getTitle());
        bundle.putInt("videoProviderId", getProviderId());
        bundle.putString("videoProviderName", getProviderName());

        // Upsell assets additionally carry the channel id and series title.
        if (mIsUpsellAsset)
        {
            bundle.putBoolean("upsellAsset", mIsUpsellAsset);
            bundle.putString("channelId", getChannelId());
            bundle.putString("videoSeriesTitle", getSeriesTitle());
        }
        return bundle;
    }

    public String getCaptionsUrl()
    {
        // No providers, no caption list on the first provider, or no text/vtt entry all give null.
        if ((providers == null) || (providers.size() == 0))
        {
            return null;
        }
        if (providers.get(0).captions == null)
        {
            return null;
        }

        // Only the first provider is searched, and the first text/vtt caption found is returned.
        for (AssetProviderCaption caption : providers.get(0).captions)
        {
            if ("text/vtt".equals(caption.type))
            {
                return caption.url;
            }
        }
        return null;
    }

    public String getCuepointsDebugString()
    {
        if (cuePoints == null)
        {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (int cuePoint : cuePoints)
        {
            // The separator goes before every entry but the first, so three cue points give three
            // formatted values joined by comma and space.
            if (builder.length() > 0)
            {
                builder.append(", ");
            }
            builder.append(AppUtils.formatCuePoint(cuePoint));
        }
        return builder.toString();
    }

    @Override
    public String getTitle()
    {
        if (!TextUtils.isEmpty(episodeTitle))
        {
            return episodeTitle;
        }
        return title;
    }

    public String getVideoUrl()
    {
        String url = null;
        if ((providers == null) || (providers.size() == 0))
        {
            return url;
        }

        // A first provider without sources is logged and gives null, while having no providers
        // returns null without logging.
        if (providers.get(0).sources == null)
        {
            Logger.warn("Empty source for %s", id);
            return null;
        }

        int hlsBitrate = 0;
        int dashBitrate = 0;
        String hlsUrl = null;
        String dashUrl = null;

        for (AssetProviderSource source : providers.get(0).sources)
        {
            // Only the first piece before a semicolon, the MIME type, is matched. A value made
            // only of semicolons splits into no pieces and is skipped.
            String[] produces = source.produces.split(";");
            if (produces.length == 0)
            {
                continue;
            }

            // A bitrate of 0 means no HLS source has been picked yet. Bitrates 800, 400 and 1200
            // end with 400. A source whose own bitrate is 0 is taken, but any later HLS source
            // then replaces it.
            if ("application/x-mpegURL".equals(produces[0]))
            {
                // Pick the HLS link with the lowest bitrate
                if ((hlsBitrate == 0) || ((hlsBitrate > 0) && (hlsBitrate > source.bitrate)))
                {
                    hlsBitrate = source.bitrate;
                    hlsUrl = source.uri;
                }
            } else if ("application/dash+xml".equals(produces[0]))
            {
                // The DASH url must have a widevine DRM entry. Pick the one with the lowest bitrate.
                if ((source.drm != null) && (source.drm.hasWidevine != null) && source.drm.hasWidevine)
                {
                    // Same lowest-bitrate rule as HLS, applied only to DASH sources whose drm
                    // reports hasWidevine true; a null flag counts as false.
                    if ((dashBitrate == 0) || ((dashBitrate > 0) && (dashBitrate > source.bitrate)))
                    {
                        dashBitrate = source.bitrate;
                        dashUrl = source.uri;
                    }
                }
            }
        }

        // DASH wins whenever a qualifying source exists, even if an HLS source has a lower
        // bitrate; with neither found, the result is null.
        if (dashUrl != null)
        {
            return dashUrl;
        }
        if (hlsUrl != null)
        {
            return hlsUrl;
        }

        return null;
    }

    public boolean isLive()
    {
        // Either the live flag or the VIDEO_LIVE type marks the asset live.
        return live || (videoType == VideoType.VIDEO_LIVE);
    }
}
