/*
 * Viewport and display sizes plus the viewed items; the list starts empty, so items can be added
 * without a null check.
 */
package com.torreren.minus1.data.model;

import java.util.ArrayList;
import java.util.List;

public class PageViewClosed
{
    public Integer currentViewport;
    public Integer maxViewport;
    public Integer displayX;
    public Integer displayY;
    public List<PageViewClosedViewedItem> viewedItems = new ArrayList<>();
}
