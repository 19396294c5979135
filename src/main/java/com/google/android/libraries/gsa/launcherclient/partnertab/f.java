/*
 * Main-thread task that reports whole-tab visibility to Callback.a, with the timestamp passed
 * first.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

final class f implements Runnable {
    final boolean a;
    final long b;
    final a_2 c;

    public f(a_2 stub, boolean visible, long timestamp) {
        this.c = stub;
        this.a = visible;
        this.b = timestamp;
    }

    @Override
    public final void run() {
        PartnerTab.c(this.c.a).a(this.b, this.a);
    }
}
