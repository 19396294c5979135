package helpers;

import java.util.Locale;

/**
 * Small helpers shared by the minus-one classes: time and formatting.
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
}
