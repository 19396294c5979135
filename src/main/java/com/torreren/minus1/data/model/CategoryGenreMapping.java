package com.torreren.minus1.data.model;

import java.util.List;

/**
 * The list of category-to-genre pairs.
 */
public class CategoryGenreMapping {

    //region Data Members
    public List<CategoryGenreMappingCategory> categories;
    //endregion

}
