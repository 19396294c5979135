/*
 * Opens a URL with an ACTION_VIEW intent started from the application context. A null or empty URL
 * is ignored, and a device with no app to handle it only logs a warning.
 */
package core;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torreren.minus1.utility.MinusOneApplication;

import logging.Logger;

/**
 * Opens a page in the device's browser (outside the app).
 */
public final class UrlLauncher {

    private UrlLauncher() {
    }

    public static void open(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // NEW_TASK is required because the application context is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MinusOneApplication.getInstance().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("No browser for %s", url);
        }
    }
}
