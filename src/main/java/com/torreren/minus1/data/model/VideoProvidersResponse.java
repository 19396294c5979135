/*
 * A provider list plus an ad interval that starts at 0 until it is set.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class VideoProvidersResponse
{
    public Integer adInterval = 0;
    public List<VideoProvider> providers;
}
