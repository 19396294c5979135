/*
 * Reads the navigation bucket and session from AppConfig and turns them into a start destination.
 * getSessionDestination returns onNowFragment only when a session exists and the bucket is B. In
 * every other case it returns homeFragment.
 */
package com.torreren.minus1.data.model;

import android.text.TextUtils;

import com.torreren.minus1.R;

import core.AppConfig;

public class NavigationExperiment
{
    public enum Bucket {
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

    public static Bucket getBucket()
    {
        return AppConfig.getInstance().getNavigationBucket();
    }

    public static String getSession()
    {
        String session = AppConfig.getInstance().getNavigationSession();
        // TextUtils.isEmpty treats null and "" alike, so callers only need to test the result for
        // null.
        return TextUtils.isEmpty(session) ? null : session;
    }


    public static int getSessionDestination()
    {
        if (getSession() == null) {
            return R.id.homeFragment;
        }

        if (getBucket() == Bucket.B) {
            return R.id.onNowFragment;
        }

        return R.id.homeFragment;
    }
}
