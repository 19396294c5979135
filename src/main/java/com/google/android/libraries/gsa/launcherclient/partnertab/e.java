/*
 * Main-thread task that passes one content request, with its index, request and options bundles,
 * to Callback.c along with a new SingleContentAPI bound to the remote callback.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;

final class e implements Runnable {
    final c_2 d;
    final int a;
    final Bundle b;
    final Bundle c;
    final a_2 e;

    public e(a_2 stub, int index, Bundle request, Bundle options, c_2 callback) {
        this.e = stub;
        this.a = index;
        this.b = request;
        this.c = options;
        this.d = callback;
    }

    @Override
    public final void run() {
        PartnerTab partnerTab = this.e.a;
        PartnerTab.c(partnerTab).c(this.a, this.b, this.c, partnerTab.new SingleContentAPI(this.d));
    }
}
