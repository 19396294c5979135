/*
 * Models a channel and builds its image URLs and click-impression strings. One image template
 * takes a channel id, a size and a ChannelImageType raw value; a second tile template fixes the
 * type. Instance methods pass channelGuid.value to the static builders, so channelGuid must be set
 * before they are called. Genre objects are flattened to their value strings on first request and
 * cached.
 */
package com.torreren.minus1.data.model;

import android.text.TextUtils;

import java.util.Locale;

import logging.Logger;
import com.squareup.moshi.Json;

public class Channel {

    //region Enums
    public enum ChannelImageType {
        /**
         * Each raw value is placed verbatim in the type query parameter of the image URL.
         */
        IMAGE_TYPE_ONBLACK("color_onBlack_cropped"),
        IMAGE_TYPE_ONWHITE("color_onWhite_cropped"),
        IMAGE_TYPE_TILE("channelTile"),
        IMAGE_TYPE_BOXART("defaultboxart"),
        IMAGE_TYPE_SMARTCAST("smartCast_channelTile");

        private final String rawValue;

        ChannelImageType(String rawValue) {
            this.rawValue = rawValue;
        }

        public String rawValue() {
            return rawValue;
        }
    }
    //endregion

    //region Constants
    public static final Integer IMAGE_DEFAULT_WIDTH = 120;
    public static final Integer IMAGE_DEFAULT_HEIGHT = 60;
    public static final Integer IMAGE_PLACEHOLDER_WIDTH = 516;
    public static final Integer IMAGE_PLACEHOLDER_HEIGHT = 276;
    public static final Integer IMAGE_TILE_DEFAULT_WIDTH = 500;
    public static final Integer IMAGE_TILE_DEFAULT_HEIGHT = IMAGE_TILE_DEFAULT_WIDTH;
    private static final String IMAGE_URI_TEMPLATE = "https://image.media.example/v1/channels/channel/%s/%dx%d.png?type=%s";
    private static final String IMAGE_TILE_URI_TEMPLATE = "https://image.media.example/v1/channels/channel/%s/%dx%d.png?type=smartCast_channelTile";
    //endregion

    //region Data Members
    public String title;
    public String callsign;
    public String description;
    public Integer number;
    @Json(name = "guid")
    public ChannelGuid channelGuid;
    public Genre[] genre;
    private String[] genreValues;
    public ChannelProperties properties;
    //endregion

    //region Static Methods
    public static String getClickImpressionString(
            String position,
            String channelId,
            String categoryId) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format(Locale.US, "position=%s", position));

        sb.append(",");
        // Unlike Asset's version, channelId is always written, even when empty: position 2,
        // channel 7 and no category give position=2,channelId=7.
        sb.append(String.format("channelId=%s", channelId));

        if (!TextUtils.isEmpty(categoryId)) {
            sb.append(",");
            sb.append(String.format("categoryId=%s", categoryId));
        }

        return sb.toString();
    }
    //endregion

    //region Getters and Setters
    public String[] getGenreValues(){
        // Built once and cached, so later changes to genre are not reflected; a null genre returns
        // null and leaves the cache to be built on a later call.
        if(genreValues == null && genre != null){
            genreValues = new String[genre.length];
            for(int i=0;i<genre.length;i++){
                genreValues[i] = genre[i].value;
            }
        }
        return genreValues;
    }
    //endregion

    //region Public Methods
    public String getImageUrl(){
        return getImageUrl(IMAGE_DEFAULT_WIDTH, IMAGE_DEFAULT_HEIGHT);
    }

    public String getTileImageUrl(){
        // Tile images default to a 500x500 square.
        return getTileImageUrl(IMAGE_TILE_DEFAULT_WIDTH, IMAGE_TILE_DEFAULT_HEIGHT);
    }

    public String getImageUrl(Integer width, Integer height){
        return getImageUrl(channelGuid.value, width, height);
    }

    /**
     * Uses the tile image template.
     */
    public String getTileImageUrl(Integer width, Integer height){
        return getTileImageUrl(channelGuid.value, width, height);
    }
    //endregion

    //region Public Static Methods
    public static String getImageUrl(String channelId, Integer width, Integer height) {
            // The default image type is on-black.
            return getImageUrl(channelId, width, height, ChannelImageType.IMAGE_TYPE_ONBLACK);
    }

    public static String getTileImageUrl(String channelId, Integer width, Integer height) {
        // Gives the same string as getImageUrl with IMAGE_TYPE_SMARTCAST, but also logs it.
        String imageUrl = String.format(
                Locale.US,
                IMAGE_TILE_URI_TEMPLATE,
                channelId,
                width,
                height);

        Logger.log(imageUrl);

        return imageUrl;
    }

    public static String getImageUrl(
            String channelId,
            Integer width,
            Integer height,
            ChannelImageType type){
        // type must not be null, since its raw value is read. For example, channel 7 at 120x60
        // on-black puts 7, 120x60 and color_onBlack_cropped into the template.
        return String.format(
                Locale.US,
                IMAGE_URI_TEMPLATE,
                channelId,
                width,
                height,
                type.rawValue());
    }
    //endregion
}
