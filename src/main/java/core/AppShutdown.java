package core;

import android.os.Process;

/**
 * Ends the app when its kill switch is turned on.
 */
public final class AppShutdown {

    private AppShutdown() {
    }

    public static void shutdown() {
        Process.killProcess(Process.myPid());
    }
}
