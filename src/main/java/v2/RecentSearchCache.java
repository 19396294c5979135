package v2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The most recent search terms, newest first, at most maxSize of them; a repeated term moves to the
 * front. Saved to and loaded from the app's preferences.
 */
public class RecentSearchCache {

    private static final String PREFS = "minus1_recent_searches";
    private static final String KEY = "searches";
    private static final String SEPARATOR = "\n";

    private final int mMaxSize;
    private final LinkedHashSet<String> mSearches = new LinkedHashSet<>();

    public RecentSearchCache(int maxSize) {
        mMaxSize = maxSize;
    }

    public synchronized void add(String search) {
        List<String> searches = new ArrayList<>(mSearches);
        searches.remove(search);
        searches.add(0, search);
        mSearches.clear();
        mSearches.addAll(searches.subList(0, Math.min(mMaxSize, searches.size())));
    }

    public synchronized Collection<String> getRecentSearches() {
        return new ArrayList<>(mSearches);
    }

    /** Replaces the terms with the saved ones and returns them. */
    public synchronized Collection<String> load(Context context) {
        String saved = prefs(context).getString(KEY, "");
        mSearches.clear();
        for (String search : saved.split(SEPARATOR)) {
            if (!search.isEmpty() && mSearches.size() < mMaxSize) {
                mSearches.add(search);
            }
        }
        return getRecentSearches();
    }

    public synchronized void save(Context context) {
        if (context != null) {
            prefs(context).edit().putString(KEY, String.join(SEPARATOR, mSearches)).apply();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
