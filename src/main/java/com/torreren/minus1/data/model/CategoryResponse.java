/*
 * Holds one category's id, type, hit count and the assets it returned.
 */
package com.torreren.minus1.data.model;

import java.util.List;

public class CategoryResponse {
    public String categoryId;
    public String categoryType;
    public Integer hits;
    public List<Asset> results;
}
