/*
 * Base type for content items, holding identity, a provider list, titles, promotion data and
 * keywords; subclasses supply the asset type and a Bundle form. Most lookups go through
 * getProvider, which treats the first provider as the asset's provider, and the channel id,
 * provider id and provider name derive from it. It also builds click-impression strings of
 * comma-separated key=value pairs, and image URLs from a format template keyed by id, logging each
 * URL.
 */
package com.torreren.minus1.data.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.torreren.minus1.ui.remote.MinusOneAnalyticsPosition;

import java.util.List;
import java.util.Locale;

import core.ChannelIdMapper;
import logging.Logger;

public abstract class Asset {

    //region Enums
    public enum AssetType{
        VIDEO,
        ARTICLE
    }
    //endregion

    //region Constants
    public static final Integer DEFAULT_SQUARE_SIZE = 320;
    public static final Integer DEFAULT_RECTANGLE_WIDTH = 568;
    /**
     * The rectangle height reuses the square size, giving 568x320.
     */
    public static final Integer DEFAULT_RECTANGLE_HEIGHT = DEFAULT_SQUARE_SIZE;
    public static final Integer SMALL_ASSET_HEIGHT = 484;
    public static final Integer SMALL_ASSET_ADJUSTED_WIDTH = 900;
    /**
     * The adjusted small size is square: 900x900.
     */
    public static final Integer SMALL_ASSET_ADJUSTED_HEIGHT = SMALL_ASSET_ADJUSTED_WIDTH;
    private static final String IMAGE_URI_TEMPLATE = "https://image.media.example/v1/assets/asset/%s/%dx%d.jpg?crop=%dx%d,%dx%d,Center";
    //endregion

    //region Data Members
    public String id;
    public String contentType;
    public List<AssetProvider> providers;
    private String mSeriesTitle;
    protected String title;
    public int runtime;
    public String type;
    public Integer promotionColor;
    public String promotionText;
    public Long promotionFrequency;
    private List<String> keywords;

    public Long channelId;
    public boolean isPromoted = false;
    protected boolean mIsUpsellAsset = false;
    //endregion

    //region Abstract Methods
    public abstract AssetType getAssetType();
    public abstract Bundle getBundle();
    //endregion

    //region Getters and Setters
    public String getChannelId() {
        // An explicit channelId wins; otherwise the provider id is mapped to a channel id through
        // ChannelIdMapper.
        if(channelId != null) {
            return channelId.toString();
        }

        Integer xcId = getProviderId();
        if(xcId == null) {
            return null;
        }
        return ChannelIdMapper.getInstance().getChannelIdForProviderId(xcId.toString());
    }

    public AssetProvider getProvider(){
        // Uses the first provider only, and returns null for a null or empty list, which the
        // getters below turn into fallbacks.
        if(providers == null || providers.size() == 0)
            return null;

        return providers.get(0);
    }

    public String getProviderAssetId(){
        AssetProvider provider = getProvider();
        // Returns an empty string, never null, when there is no provider or the provider lacks a
        // providerAssetId.
        return provider != null && provider.providerAssetId !=null ?
                provider.providerAssetId : "";
    }

    public Integer getProviderId(){
        AssetProvider provider = getProvider();
        // Without a provider this returns the fixed id 189 instead of null.
        return (provider != null) ? provider.id : 189;
    }

    public String getProviderName(){
        AssetProvider provider= getProvider();
        // Returns an empty string with no provider, but a present provider's null title passes
        // through as null.
        return provider != null ? provider.title : "";
    }

    public String getClickImpressionString(MinusOneAnalyticsPosition position, String categoryId) {
        return getClickImpressionString(position.getPositionValue(), categoryId);
    }

    public String getTitle(){
        return title;
    }

    public int getRuntime(){
        return runtime;
    }

    /**
     * @return the best match for the related series title.
     */
    public String getSeriesTitle() {
        if (!TextUtils.isEmpty(mSeriesTitle)) return mSeriesTitle;
        // For an episodic without a series title, use the asset title
        if(!TextUtils.isEmpty(contentType) && contentType.equals("EPISODIC")) {
            return title;
        }
        return null;
    }

    public void setIsUpsellAsset(boolean isUpsellAsset) {
        this.mIsUpsellAsset = isUpsellAsset;
    }

    public boolean isUpsellAsset() {
        return this.mIsUpsellAsset;
    }

    //endregion

    //region Public Methods
    public String getImageUrl(){
        return getImageUrl(DEFAULT_SQUARE_SIZE, DEFAULT_SQUARE_SIZE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    public void setSeriesTitle(String seriesTitle) {
        mSeriesTitle = seriesTitle;
    }

    public String getViacomAdId() {
        // Returns the text after the first colon of the first keyword starting with vmn:. For
        // example, vmn:abc:def splits into vmn, abc and def and gives abc; a bare vmn: splits into
        // one part and is skipped.
        if (keywords == null) return null;
        for (String keyword: keywords) {
            if (keyword.startsWith("vmn:")) {
                String[] parts = keyword.split(":");
                if (parts.length > 1) {
                    return parts[1];
                }
            }
        }
        return null;
    }
    //endregion

    //region Impression and Image Methods
    public String getClickImpressionString(
            String position,
            String categoryId) {
        StringBuilder sb = new StringBuilder();
        // For example, position 3, id a1, channel 42 and no category give
        // position=3,assetId=a1,channelId=42. The assetId pair is always written, even when id is
        // null, while empty channel and category pairs are left out.
        sb.append(String.format(Locale.US, "position=%s", position));

        sb.append(",");
        sb.append(String.format("assetId=%s", id));

        String channelId = getChannelId();
        if (!TextUtils.isEmpty(channelId)) {
            sb.append(",");
            sb.append(String.format("channelId=%s", channelId));
        }

        if (!TextUtils.isEmpty(categoryId)) {
            sb.append(",");
            sb.append(String.format("categoryId=%s", categoryId));
        }

        return sb.toString();
    }

    public String getImageUrl(
            Integer width,
            Integer height) {
        // Crops to the default 568x320 rectangle whatever size is requested.
        return getImageUrl(
                width,
                height,
                DEFAULT_RECTANGLE_WIDTH,
                DEFAULT_RECTANGLE_HEIGHT);
    }

    public String getImageUrl(
            Integer width,
            Integer height,
            Integer cropWidth,
            Integer cropHeight) {
        // Fills the template with id, then width and height, then width and height again, then the
        // crop size, so getImageUrl() yields a 320x320 image cropped at 568x320.
        String imageUrl = String.format(
                Locale.US,
                IMAGE_URI_TEMPLATE,
                id,
                width,
                height,
                width,
                height,
                cropWidth,
                cropHeight);

        Logger.log(imageUrl);

        return imageUrl;
    }
    //endregion

}
