package helpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread, on a shared pool.
 */
public final class BackgroundRunner {

    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private BackgroundRunner() {
    }

    public static void run(Runnable work) {
        sExecutor.execute(work);
    }
}
