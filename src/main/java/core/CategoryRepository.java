/*
 * Reads the shipped category-to-genre JSON once, on the first getInstance call, parses it with
 * Moshi and keeps the resulting list for the life of the process. Lookups scan that list in file
 * order: getCategory finds the entry for a genre id, and getDefaultCategoryIds collects category
 * ids with an optional kids-mode filter. If the resource can't be read or the JSON holds no
 * categories, the list stays empty, so getCategory returns null and getDefaultCategoryIds returns
 * an empty list.
 */
package core;

import android.content.Context;

import com.squareup.moshi.Moshi;
import com.torreren.minus1.R;
import com.torreren.minus1.data.model.CategoryGenreMapping;
import com.torreren.minus1.data.model.CategoryGenreMappingCategory;
import com.torreren.minus1.utility.MinusOneApplication;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.Logger;

/**
 * The content categories of the feed and the genre each stands for, as the app ships them
 * (res/raw/category_genre_mapping.json).
 */
public class CategoryRepository {

    private static CategoryRepository sInstance;

    private final List<CategoryGenreMappingCategory> mCategories;

    private CategoryRepository(Context context) {
        // Starts as an empty list, so a read failure or a null mapping still leaves a non-null
        // list for the lookups.
        List<CategoryGenreMappingCategory> categories = Collections.emptyList();
        try (InputStream in = context.getResources().openRawResource(R.raw.category_genre_mapping)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            CategoryGenreMapping mapping = new Moshi.Builder().build().adapter(CategoryGenreMapping.class).fromJson(json);
            if (mapping != null && mapping.categories != null) {
                categories = mapping.categories;
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        mCategories = categories;
    }

    /**
     * Synchronized so that concurrent first calls create one instance and parse the JSON only
     * once; the application context is used.
     */
    public static synchronized CategoryRepository getInstance() {
        if (sInstance == null) {
            sInstance = new CategoryRepository(MinusOneApplication.getInstance());
        }
        return sInstance;
    }

    public List<CategoryGenreMappingCategory> getCategories() {
        return mCategories;
    }

    /** The category of a genre, or null. */
    public CategoryGenreMappingCategory getCategory(Integer genreId) {
        // A linear scan where the first match wins if genre ids repeat; a null genreId matches
        // nothing and returns null.
        for (CategoryGenreMappingCategory category : mCategories) {
            if (genreId != null && genreId.equals(category.genreId)) {
                return category;
            }
        }
        return null;
    }

    /** The categories shown when the user has chosen none; kids mode leaves out upsell ones. */
    public List<Integer> getDefaultCategoryIds(boolean isKidsMode) {
        List<Integer> ids = new ArrayList<>();
        for (CategoryGenreMappingCategory category : mCategories) {
            // In kids mode, a category whose upsellCategory is true is skipped, while a null or
            // false one is kept; outside kids mode every category is kept.
            if (!isKidsMode || !Boolean.TRUE.equals(category.upsellCategory)) {
                ids.add(category.categoryId);
            }
        }
        return ids;
    }
}
