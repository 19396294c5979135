/*
 * Client side of a partner tab link with the Google app. f hands out one lazily made binder stub
 * per instance, and that stub forwards incoming calls to the Callback on the main thread.
 * FullContentsAPI and SingleContentAPI let the callback reply. Each reply is posted to the same
 * handler, takes the next value of the sequence counter c and sends it to the remote callback. The
 * static accessors let the stub and the runnables in this package reach private state.
 */
package com.google.android.libraries.gsa.launcherclient.partnertab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

public class PartnerTab {
    public static final int PLAYER_TYPE_DASH = 1;
    public static final int PLAYER_TYPE_HLS = 0;
    public static final int PLAYER_TYPE_MP4 = 2;
    public static final String UPDATE_REQUEST_IMMEDIATE = "update_request_immediate";
    public static final String UPDATE_REQUEST_WHEN_HIDDEN = "update_request_when_hidden";
    public static final String UPDATE_REQUEST_WHEN_SHOWN = "update_request_when_shown";
    // Receives content requests and visibility changes.
    private final Callback b;
    // Binder handed out to the Google app, created lazily.
    private a_2 f;
    // Main-thread handler on which all callbacks run.
    private final Handler a;
    // Metrics tracking support, taken from the binding intent.
    private Boolean e;
    // Sequence number for the next content update.
    private long c;
    // Video support, taken from the binding intent.
    private boolean d;

    public PartnerTab(Callback callback) {
        this.b = callback;
        // Binder calls arrive on binder threads; posting to this main-looper handler puts callback
        // work and counter updates on one thread.
        this.a = new Handler(Looper.getMainLooper());
        this.c = 0;
        // Null means metrics support is not known yet, because no intent has carried the video
        // extra.
        this.e = null;
    }

    /** The broadcast that asks the host to request the full contents again. */
    public static Intent buildRefreshRequestIntent() {
        return new Intent("com.google.android.libraries.gsa.launcherclient.partnertab.ACTION_REFRESH_CONTENTS");
    }

    /**
     * Static accessors for the stub and runnables; a and d read and advance the sequence counter,
     * which only handler tasks touch.
     */
    public static long a(PartnerTab partnerTab) {
        return partnerTab.c;
    }

    public static Handler b(PartnerTab partnerTab) {
        return partnerTab.a;
    }

    public static Callback c(PartnerTab partnerTab) {
        return partnerTab.b;
    }

    public static void d(PartnerTab partnerTab, long sequence) {
        partnerTab.c = sequence;
    }

    public static boolean e(PartnerTab partnerTab) {
        return partnerTab.d;
    }

    /**
     * Takes the binding intent. Both flags change only when the video extra is present, so an
     * intent without it keeps the earlier values. Later calls return the same stub.
     */
    public final a_2 f(Intent intent) {
        if (intent.hasExtra("extra_support_video")) {
            this.d = intent.getBooleanExtra("extra_support_video", false);
            this.e = Boolean.valueOf(intent.getBooleanExtra("extra_support_metrics_tracking", false));
        }
        if (this.f == null) {
            this.f = new a_2(this);
        }
        return this.f;
    }

    /**
     * Holds RemoteViews under extra_remoteviews in bundle a, next to a caller bundle b; c reports
     * whether views are present, and d returns them or null.
     */
    public static class Content {
        private final Bundle a;
        private final Bundle b;

        public Content(RemoteViews remoteViews, Bundle bundle) {
            Bundle bundle2 = new Bundle();
            this.a = bundle2;
            bundle2.putParcelable("extra_remoteviews", remoteViews);
            this.b = bundle;
        }

        public static Bundle a(Content content) {
            return content.a;
        }

        public static Bundle b(Content content) {
            return content.b;
        }

        public final RemoteViews d() {
            if (c()) {
                return (RemoteViews) this.a.getParcelable("extra_remoteviews");
            }
            return null;
        }

        public final boolean c() {
            return this.a.containsKey("extra_remoteviews");
        }

        public static class VideoContentBuilder {
            private String a;
            private int b;
            private Bundle c;
            private int d;
            private int e;
        }
    }

    /**
     * Reply channel for a full contents request; b posts the send of the whole list to the main
     * handler.
     */
    public class FullContentsAPI {
        private final c_2 b;

        public FullContentsAPI(c_2 callback) {
            this.b = callback;
        }

        public static c_2 a(FullContentsAPI api) {
            return api.b;
        }

        final PartnerTab partnerTab() {
            return PartnerTab.this;
        }

        public final void b(Content[] contents) {
            PartnerTab.this.a.post(new d(this, contents));
        }
    }

    /**
     * Reply channel for one indexed request; b posts a single partial update through h_2.
     */
    public class SingleContentAPI {
        private final c_2 b;

        public SingleContentAPI(c_2 callback) {
            this.b = callback;
        }

        public static c_2 a(SingleContentAPI api) {
            return api.b;
        }

        final PartnerTab partnerTab() {
            return PartnerTab.this;
        }

        public final void b(Content content) {
            PartnerTab.this.a.post(new h_2(this, content));
        }
    }

    /**
     * Every method runs on the main thread: a reports tab visibility, d asks for all contents, c
     * asks for one indexed content, and b reports one child's visibility.
     */
    public interface Callback {
        void a(long timestamp, boolean visible);

        void d(FullContentsAPI fullContentsAPI);

        void c(int index, Bundle request, Bundle options, SingleContentAPI singleContentAPI);

        void b(long timestamp, int index, boolean visible);
    }
}
