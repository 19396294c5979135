package com.torreren.minus1.data.model;

import java.util.Locale;

public class CategoryGenreMappingCategory {

    //region Types
    private static class CategoryTitle {

        //region Data Members
        String en;
        String es;
        //endregion

    }
    //endregion

    //region Data Members
    public Integer categoryId;
    public Integer genreId;
    public CategoryTitle title;
    public Boolean upsellCategory = false;
    public Boolean allowsSort = false;
    //endregion

    //region Public Methods
    public String getTitle(Locale locale) {
        // Any language other than Spanish falls back to English. A null title throws here.
        String lang = locale.getLanguage();
        if ("en".equals(lang)) return title.en;
        else if ("es".equals(lang)) return title.es;
        else return title.en;
    }
    //endregion

}
