/*
 * Main-thread task that reports one child's visibility to Callback.b, with the timestamp passed
 * first, then the index and visibility.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

final class g implements Runnable {
    final int a;
    final boolean b;
    final long c;
    final a_2 d;

    public g(a_2 stub, int index, boolean visible, long timestamp) {
        this.d = stub;
        this.a = index;
        this.b = visible;
        this.c = timestamp;
    }

    @Override
    public final void run() {
        PartnerTab.c(this.d.a).b(this.c, this.a, this.b);
    }
}
