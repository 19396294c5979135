package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import android.graphics.Point;

import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.torreren.minus1.utility.MinusOneApplication;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the minus-one classes: time, formatting and the screen's density.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * A cue point, in seconds from the start of the video, as h:mm:ss or m:ss.
     */
    public static String formatCuePoint(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    /** A runtime in seconds as "42 min" or "1 hr 5 min"; "" for none. */
    public static String formatRuntime(int seconds) {
        if (seconds <= 0) {
            return "";
        }
        int minutes = Math.max(1, seconds / 60);
        if (minutes < 60) {
            return String.format(Locale.US, "%d min", minutes);
        }
        return String.format(Locale.US, "%d hr %d min", minutes / 60, minutes % 60);
    }

    /** Time left of a broadcast, in seconds, as "5 min left". */
    public static String formatSeconds(long seconds) {
        return String.format(Locale.US, "%d min left", Math.max(0L, (seconds + 59) / 60));
    }

    /** When a broadcast ends, as the device shows times ("Ends 9:30 PM"). */
    public static String formatEndTime(long endTimeMs) {
        return "Ends " + DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(endTimeMs));
    }

    /** The installed version's name ("" if the package manager does not know the app). */
    public static String getAppVersionName() {
        MinusOneApplication application = MinusOneApplication.getInstance();
        try {
            String name = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The installed version's code (0 if the package manager does not know the app). */
    public static int getVersionCode() {
        MinusOneApplication application = MinusOneApplication.getInstance();
        try {
            return (int) application.getPackageManager().getPackageInfo(application.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The screen's density bucket, as image URLs name it: mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi. */
    public static String getDensity() {
        int dpi = MinusOneApplication.getInstance().getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    /** A random number of the given count of digits, as text (leading zeros kept). */
    public static String randomNumber(int digits) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            number.append(ThreadLocalRandom.current().nextInt(10));
        }
        return number.toString();
    }

    public static String getAppVersion() {
        return getAppVersionName();
    }

    /** A new unique id (a play session's). */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    /** Time left, in seconds, as h:mm:ss or m:ss. */
    public static String formatTimeRemaining(long seconds) {
        return formatCuePoint((int) Math.max(0L, seconds));
    }

    /** The time schedules are measured against, in milliseconds: the device's clock. */
    public static long getServerTime() {
        return System.currentTimeMillis();
    }

    /** The display's size in pixels. */
    public static Point getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
