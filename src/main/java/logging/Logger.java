package logging;

import timber.log.Timber;

/**
 * Logging for the minus-one classes, written through Timber; messages take String.format arguments.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void info(String message) {
        Timber.i(message);
    }

    /** An exception caught and carried on from. */
    public static void exception(Throwable t) {
        error(t);
    }
}
