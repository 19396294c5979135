/*
 * Main-thread task that sends one content as a partial update. It takes the next sequence number,
 * then sends d, the content and e to the remote callback, with options that set
 * option_partial_update to true.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Objects;

final class h_2 implements Runnable {
    final PartnerTab.SingleContentAPI c;
    final boolean a;
    final PartnerTab.Content b;

    public h_2(PartnerTab.SingleContentAPI singleContentAPI, PartnerTab.Content content) {
        this.c = singleContentAPI;
        this.a = true;
        this.b = content;
    }

    @Override
    public final void run() {
        PartnerTab partnerTab = this.c.partnerTab();
        long sequence = PartnerTab.a(partnerTab);
        // Full and single sends read the same counter on the main thread, so moving it first keeps
        // every number unique.
        PartnerTab.d(partnerTab, 1 + sequence);
        Bundle bundle = new Bundle();
        bundle.putBoolean("option_partial_update", this.a);
        try {
            PartnerTab.SingleContentAPI.a(this.c).d(sequence);
            PartnerTab.SingleContentAPI singleContentAPI = this.c;
            // Video support picks the bundle path r over the RemoteViews path R; without video
            // support, content that has no views sends nothing between d and e.
            if (PartnerTab.e(singleContentAPI.partnerTab())) {
                c_2 callback = PartnerTab.SingleContentAPI.a(singleContentAPI);
                Bundle contentBundle = (Bundle) Objects.requireNonNull(PartnerTab.Content.a(this.b));
                Bundle extras = (Bundle) Objects.requireNonNull(PartnerTab.Content.b(this.b));
                callback.r(sequence, contentBundle, extras, bundle);
            } else if (this.b.c()) {
                PartnerTab.SingleContentAPI.a(this.c).R(sequence, (RemoteViews) Objects.requireNonNull(this.b.d()), (Bundle) Objects.requireNonNull(PartnerTab.Content.b(this.b)), bundle);
            } else {
                // Video content is not supported here; log it and still send e, since d was
                // already sent.
                Log.e("PartnerTab", "Video content is not supported.");
            }
            PartnerTab.SingleContentAPI.a(this.c).e(sequence);
        } catch (RemoteException e) {
            // On a remote failure, e is not sent.
            Log.e("PartnerTab", "Failed to communicate with Google app.", e);
        }
    }
}
