/*
 * One on-now item; VideoAsset divides its boxed start and end by 1000 when converting it.
 */
package com.torreren.minus1.data.model;

public class OnNowVideo
{
    public String id;
    public String title;
    public String episodeTitle;
    public Long channelId;
    public Long start;
    public Long end;
}
