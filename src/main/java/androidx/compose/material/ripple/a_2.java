/*
 * Lets one Runnable class carry many unrelated deferred actions, such as Compose view and
 * accessibility updates, media-source and analytics callbacks, layout changes and ad-view calls.
 * The constructor pairs a target object with an integer kind, and run() switches on that kind,
 * casts the target to the type the case expects and makes one call on it. The caller must pair
 * each kind with an object of the matching type, or run() throws ClassCastException. Kinds 0 to 28
 * have their own cases, and any other value falls to the default case.
 */
package androidx.compose.material.ripple;

import android.view.View;

import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import androidx.room.RoomTrackingLiveData;

import com.adsbynimbus.render.NimbusAdViewDialog;
import com.getstoryteller.media3.exoplayer.smoothstreaming.SsMediaSource;
import com.getstoryteller.media3.exoplayer.source.preload.PreloadMediaSource;
import com.getstoryteller.media3.exoplayer.video.CompositingVideoSinkProvider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.mbridge.msdk.config.component.common.network.connect.socket.c_2;
import com.mbridge.msdk.config.component.status.b;
import com.mbridge.msdk.config.component.style.StyleCpt;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.moloco.sdk.acm.eventprocessing.m;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.I;
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManagerImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

public final class a_2 implements Runnable {
    /**
     * Read on each run(). Values 0 to 28 pick a named case; every other value, negative ones
     * included, reaches the default case.
     */
    public final int a;
    /**
     * The object the chosen case acts on. Its runtime type must match the cast in that case.
     */
    public final Object b_3;

    /**
     * Takes the target first and the kind second, the reverse of the field order, so callers must
     * not swap them. Neither value can change afterwards.
     */
    public a_2(Object target, int kind) {
        this.a = kind;
        this.b_3 = target;
    }

    // Runs the deferred action selected by the kind passed at construction.
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        Object target = this.b_3;
        switch (kind) {
            case 0:
                RippleHostView.a((RippleHostView) target);
                break;
            case 1:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) target);
                break;
            case 2:
                AndroidComposeView.U((AndroidComposeView) target);
                break;
            case 3:
                AndroidComposeViewAccessibilityDelegateCompat.l((AndroidComposeViewAccessibilityDelegateCompat) target);
                break;
            case 4:
                TextInputServiceAndroid.i((TextInputServiceAndroid) target);
                break;
            case 5:
                Carousel.v((Carousel) target);
                break;
            case 6:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                break;
            case 7:
                DefaultAnalyticsCollector.n0((DefaultAnalyticsCollector) target);
                break;
            case 8:
                ((AdsMediaSource) target).E0();
                break;
            case 9:
                RoomTrackingLiveData.p((RoomTrackingLiveData) target);
                break;
            case 10:
                // Only this case accepts a null target. A null Job is skipped; otherwise a(null)
                // is called on it, with null as the only argument.
                Job job = (Job) target;
                if (job != null) {
                    job.a(null);
                    break;
                }
                break;
            case 11:
                // Repositions a poll layout's guideline according to the line count of the view
                // returned by a().
                com.torsano.ui.pager.pages.pollui.a_2 pollLayout = (com.torsano.ui.pager.pages.pollui.a_2) target;
                int lineCount = pollLayout.a().getLineCount();
                // The lookup result is cast to Guideline, so the view with this id must be a
                // Guideline or absent. If it is absent, nothing is changed.
                View guideline = (Guideline) pollLayout.getRoot().findViewById(com.torsano.R.id.storyteller_poll_guideline_text_top);
                if (guideline != null) {
                    // A fresh ConstraintSet is filled from the root with h. It is then given the
                    // guideline id and a fraction through w, and handed back to the root with d.
                    ConstraintSet constraintSet = new ConstraintSet();
                    constraintSet.h(pollLayout.getRoot());
                    // A line count above 1 picks the smaller of the two fixed fractions. A count
                    // of 0 or 1 picks the larger one.
                    constraintSet.w(lineCount > 1 ? 0.79818183f : 0.8181818f, guideline.getId());
                    constraintSet.d(pollLayout.getRoot());
                    break;
                }
                break;
            case 12:
                ((NimbusAdViewDialog) target).i();
                break;
            case 13:
                com.getstoryteller.media3.exoplayer.analytics.DefaultAnalyticsCollector.p((com.getstoryteller.media3.exoplayer.analytics.DefaultAnalyticsCollector) target);
                break;
            case 14:
                SsMediaSource ssMediaSource = (SsMediaSource) target;
                int sourceConstant = SsMediaSource.a;
                ssMediaSource.q0();
                break;
            case 15:
                PreloadMediaSource.B0((PreloadMediaSource) target);
                break;
            case 16:
                CompositingVideoSinkProvider.b((CompositingVideoSinkProvider) target);
                break;
            case 17:
                WorkInitializer.b((WorkInitializer) target);
                break;
            case 18:
                com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector.q((com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector) target);
                break;
            case 19:
                MaterialButton.a((MaterialButton) target);
                break;
            case 20:
                ((CarouselLayoutManager) target).D1();
                break;
            case 21:
                ((MaterialBackOrchestrator) target).b(true);
                break;
            case 22:
                c_2.a((c_2) target);
                break;
            case 23:
                com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a((com.mbridge.msdk.config.component.info.provider.subprovider.a_2) target);
                break;
            case 24:
                b.a((b) target);
                break;
            case 25:
                StyleCpt.g((StyleCpt) target);
                break;
            case 26:
                MoreOfferContainerView.b((MoreOfferContainerView) target);
                break;
            case 27:
                m processor = (m) target;
                // Passes BuildersKt.c the processor's d field as the scope and a new m.b bound to
                // this processor.
                BuildersKt.c(processor.d, null, null, new m.b(processor, null), 3);
                break;
            case 28:
                ((I) target).destroy();
                break;
            default:
                // Every kind not matched above, including negative values and anything above 28,
                // treats the target as the in-app review manager and calls its static d.
                InAppReviewLibManagerImpl.d((InAppReviewLibManagerImpl) target);
                break;
        }
    }
}
