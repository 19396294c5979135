/*
 * Chooses an A/B bucket for the experiment from a forced flag, the configured bucket and time
 * windows read from AppConfig. getBucket returns B when AppComponent forces it and A when the
 * config says A. Otherwise it returns B only while the current time falls inside one of the
 * configured windows. inCurrentWindow keeps the windows in static fields and reloads them from
 * AppConfig only when the config's window string changes.
 */
package com.torreren.minus1.data.model;

import java.util.ArrayList;
import java.util.List;

import core.AppComponent;
import core.AppConfig;

import helpers.AppUtils;

public class ElixirExperiment
{
    public enum Bucket
    {
        A("a"),
        B("b");

        private final String mBucketName;

        Bucket(String bucketName)
        {
            mBucketName = bucketName;
        }

        public String getBucketName()
        {
            return mBucketName;
        }
    }

    public static class Window
    {
        private long mStartWindowEpoch;
        private long mEndWindowEpoch;

        public Window(long start, long end)
        {
            mStartWindowEpoch = start;
            mEndWindowEpoch = end;
        }

        /**
         * Compares in epoch seconds, with both bounds inclusive: start 100, end 200 and now 200
         * gives true, and now 201 gives false.
         */
        public boolean currentlyInWindow()
        {
            long now = AppUtils.currentTimeMillis() / 1000L;
            return (mStartWindowEpoch <= now && now <= mEndWindowEpoch);
        }
    }

    /**
     * Window cache, kept in step with sCurrentWindowString below; the windows are re-read only
     * when the config string differs from it.
     */
    public static List<Window> sCurrentWindows = new ArrayList<>();
    public static String sCurrentWindowString = "";

    public static Bucket getBucket()
    {
        if (AppComponent.getInstance().isBucketForced()) {
            return Bucket.B;
        }

        Bucket bucket = AppConfig.getInstance().getBucket();

        // A configured "A" bucket is returned regardless of the current window
        if (bucket == Bucket.A) {
            return bucket;
        }

        // Any other configured value, B or null, is settled by the window: inside a window gives
        // B, and outside gives A.
        if (inCurrentWindow()) {
            bucket = Bucket.B;
        } else {
            bucket = Bucket.A;
        }

        return bucket;
    }

    public static String getSession()
    {
        return AppConfig.getInstance().getSession();
    }

    public static boolean inCurrentWindow()
    {
        String windowString = AppConfig.getInstance().getWindowString();

        // Storing the new string with its windows means a changed config string always triggers a
        // fresh getWindows, while an unchanged one reuses the cached list.
        if (!sCurrentWindowString.equals(windowString)) {
            sCurrentWindowString = windowString;
            sCurrentWindows = AppConfig.getInstance().getWindows();
        }

        // Returns true at the first window containing the current time; an empty list gives false.
        for (Window window : sCurrentWindows)
        {
            if (window.currentlyInWindow()) {
                return true;
            }
        }

        return false;
    }
}
