package com.torreren.minus1.data.model;

import java.util.List;

/**
 * Holds the article body as a list of paragraph strings.
 */
public class ArticleAssetBody {

    //region Data Members
    public List<String> ptags;
    //endregion

}
