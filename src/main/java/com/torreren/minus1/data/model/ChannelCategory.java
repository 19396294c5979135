/*
 * Plain data holder for one category: its id, title, description, a nullable runtime and its Asset
 * results.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class ChannelCategory
{
    public String categoryId;
    public String title;
    public String description;
    public Integer runtime;
    public List<Asset> results;
}
