/*
 * Data holder wrapping a list of ChannelCategory entries in its categories field.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class ChannelCategoriesResponse
{
    public List<ChannelCategory> categories;
}
