/*
 * Plain string fields for a device id plus its udk, geoId and channelListId values.
 */
package com.torreren.minus1.data.model;

public class DeviceIdResponse
{
    public String id;
    public String udk;
    public String geoId;
    public String channelListId;
}
