/*
 * Records the epoch second at which each promoted video or article id was marked seen, in two
 * separate maps. The has-seen checks only test for the key, so an id counts as seen until
 * clearStalePromotedContent drops it. An entry is dropped once it is older than 30 days. Marking
 * an id again overwrites its time and restarts that age.
 */
package com.torreren.minus1.data.model;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

// Helper class for keeping track of when promoted videos and articles were seen
public class PromotedContent
{
    private HashMap<String,Long> mPromotedVideos = new HashMap<>();
    private HashMap<String,Long> mPromotedArticles = new HashMap<>();

    private static final long EXPIRATION_AGE = (long) 30 * 24 * 60 * 60; // 30 days in seconds.

    public boolean clearStalePromotedContent()
    {
        // Threshold in seconds, e.g. now 3,000,000 minus 2,592,000 gives 408,000, and entries
        // stamped earlier than 408,000 are removed.
        long threshold = (new Date().getTime() / 1000L) - EXPIRATION_AGE;
        boolean didDelete = false;

        // Removal goes through the iterator, because removing from the map itself while looping
        // over it would throw ConcurrentModificationException.
        Iterator<Map.Entry<String,Long>> videos = mPromotedVideos.entrySet().iterator();
        while (videos.hasNext())
        {
            Map.Entry<String,Long> entry = videos.next();
            if (entry.getValue() < threshold)
            {
                videos.remove();
                didDelete = true;
            }
        }

        Iterator<Map.Entry<String,Long>> articles = mPromotedArticles.entrySet().iterator();
        while (articles.hasNext())
        {
            Map.Entry<String,Long> entry = articles.next();
            if (entry.getValue() < threshold)
            {
                articles.remove();
                didDelete = true;
            }
        }

        // True if either map lost at least one entry.
        return didDelete;
    }

    public boolean hasSeenPromotedArticle(String id)
    {
        return mPromotedArticles.containsKey(id);
    }

    public boolean hasSeenPromotedVideo(String id)
    {
        return mPromotedVideos.containsKey(id);
    }

    public void markPromotedArticleAsSeen(String id)
    {
        long now = new Date().getTime() / 1000L;
        mPromotedArticles.put(id, now);
    }

    public void markPromotedVideoAsSeen(String id)
    {
        long now = new Date().getTime() / 1000L;
        mPromotedVideos.put(id, now);
    }
}
