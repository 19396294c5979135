package helpers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, on a shared pool, or posts it to the main thread.
 */
public final class BackgroundRunner {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private BackgroundRunner() {
    }

    public static void run(Runnable work) {
        sExecutor.execute(work);
    }

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            sMainHandler.post(work);
        }
    }

    /** Runs the work on the main thread, after what is already queued there. */
    public static void post(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }
}
