/*
 * Main-thread task with two modes, kept in c. Built from the stub, it wraps the remote callback in
 * a FullContentsAPI and hands that to Callback.d. Built from a FullContentsAPI, it sends a whole
 * content list under one sequence number: d opens the batch, each content goes as bundles when
 * video is supported or as RemoteViews otherwise, and e closes it.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Objects;

final class d implements Runnable {
    // 0: hand a new FullContentsAPI to the callback; otherwise: send the given contents.
    private final int c;
    final Object b;
    final Object a;

    public d(PartnerTab.FullContentsAPI fullContentsAPI, PartnerTab.Content[] contents) {
        this.c = 1;
        this.b = fullContentsAPI;
        this.a = contents;
    }

    public d(a_2 stub, c_2 callback) {
        this.c = 0;
        this.b = stub;
        this.a = callback;
    }

    @Override
    public final void run() {
        if (this.c != 0) {
            PartnerTab.FullContentsAPI fullContentsAPI = (PartnerTab.FullContentsAPI) this.b;
            PartnerTab partnerTab = fullContentsAPI.partnerTab();
            long sequence = PartnerTab.a(partnerTab);
            // The counter moves before any remote call, so a failed send never reuses its number;
            // with c at 5, this batch uses 5 and the next uses 6.
            PartnerTab.d(partnerTab, 1 + sequence);
            try {
                PartnerTab.FullContentsAPI.a(fullContentsAPI).d(sequence);
                for (PartnerTab.Content content : (PartnerTab.Content[]) this.a) {
                    PartnerTab.FullContentsAPI api = (PartnerTab.FullContentsAPI) this.b;
                    // With video support the content bundle goes through r even when it holds
                    // views, and the last argument is empty, so no partial update flag is sent.
                    if (PartnerTab.e(api.partnerTab())) {
                        c_2 callback = PartnerTab.FullContentsAPI.a(api);
                        Bundle bundle = (Bundle) Objects.requireNonNull(PartnerTab.Content.a(content));
                        Bundle extras = (Bundle) Objects.requireNonNull(PartnerTab.Content.b(content));
                        callback.r(sequence, bundle, extras, new Bundle());
                    } else if (content.c()) {
                        PartnerTab.FullContentsAPI.a((PartnerTab.FullContentsAPI) this.b).R(sequence, (RemoteViews) Objects.requireNonNull(content.d()), (Bundle) Objects.requireNonNull(PartnerTab.Content.b(content)), new Bundle());
                    } else {
                        // Video content is not supported here; log it and still send e, since d
                        // was already sent.
                        Log.e("PartnerTab", "Video content is not supported.");
                    }
                }
                PartnerTab.FullContentsAPI.a((PartnerTab.FullContentsAPI) this.b).e(sequence);
            } catch (RemoteException e) {
                // A remote failure stops the rest of the batch, and e is not sent.
                Log.e("PartnerTab", "Failed to communicate with Google app.", e);
            }
        } else {
            PartnerTab partnerTab = ((a_2) this.b).a;
            PartnerTab.c(partnerTab).d(partnerTab.new FullContentsAPI((c_2) this.a));
        }
    }
}
