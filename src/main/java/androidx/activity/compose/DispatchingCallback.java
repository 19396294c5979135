/*
 * Adapts one delegate object to many callback interfaces from Android, Compose, media, SQLite,
 * datatransport, Material and Firebase libraries. Each callback method casts the delegate and
 * forwards to a static helper or an instance method. The int kind chosen at construction picks the
 * branch in methods that serve more than one target, while single-purpose methods ignore it.
 * Nothing is kept between calls beyond the two final fields, so each call works only if the
 * creator paired kind with a matching delegate type.
 */
package androidx.activity.compose;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.FocusFinderCompat;
import androidx.compose.ui.platform.FocusFinderCompat_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.CorePixelDp;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.testing.TestForegroundUpdater;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.iab.omid.library.adsbynimbus.adsession.PossibleObstructionListener;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function1;

// Shared callback; each method forwards to the delegate according to kind.
public final class DispatchingCallback implements ActivityResultCallback, FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter, CorePixelDp, InputConnectionCompat.OnCommitContentListener, BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, SupportSQLiteOpenHelper.Factory, CallbackToFutureAdapter.Resolver, PossibleObstructionListener, com.getstoryteller.media3.extractor.BinarySearchSeeker.SeekTimestampConverter, com.getstoryteller.media3.common.util.Consumer, SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, MaterialShapeDrawable.OnCornerSizeChangeListener, CanvasCompat.CanvasOperation, ComponentFactory, Continuation, io.reactivex.functions.Consumer {
    /**
     * Target of every forwarded call. Its runtime type must match what the branch selected by kind
     * casts it to, or a ClassCastException is thrown when that method runs.
     */
    public final Object delegate;
    /**
     * Branch selector. A value not matched by any case falls into the default branch of whichever
     * method is called, so an unlisted kind gets that method's default target.
     */
    public final int kind;

    public DispatchingCallback(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Converts a seek time in microseconds into a FLAC sample index: time times sampleRate divided
     * by 1,000,000, passed with bounds 0 and totalSamples - 1 to the library's Util helper.
     * Example: 2,000,000 at 44,100 Hz gives 88,200. Kinds 5 and 11 use the media3 and
     * getstoryteller metadata types, and any other kind expects exoplayer2 metadata.
     */
    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long a(long j) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 5:
                FlacStreamMetadata flacStreamMetadata = (FlacStreamMetadata) obj;
                // Multiplying before dividing keeps fractional seconds: 1,500,000 µs at 44,100 Hz
                // gives 66,150, whereas dividing first would truncate to 1 second and give 44,100.
                return Util.j((j * flacStreamMetadata.sampleRate) / 1000000, 0L, flacStreamMetadata.totalSamples - 1);
            case 11:
                com.getstoryteller.media3.extractor.FlacStreamMetadata flacStreamMetadata2 = (com.getstoryteller.media3.extractor.FlacStreamMetadata) obj;
                return com.getstoryteller.media3.common.util.Util.l((j * flacStreamMetadata2.sampleRate) / 1000000, 0L, flacStreamMetadata2.totalSamples - 1);
            default:
                com.google.android.exoplayer2.extractor.FlacStreamMetadata flacStreamMetadata3 = (com.google.android.exoplayer2.extractor.FlacStreamMetadata) obj;
                return com.google.android.exoplayer2.util.Util.k((j * flacStreamMetadata3.sampleRate) / 1000000, 0L, flacStreamMetadata3.totalSamples - 1);
        }
    }

    /**
     * Kinds 7 and 12 hand a CuesWithTiming to the matching SubtitleExtractor, and any other kind
     * hands a TriggeredInAppMessage to FirebaseInAppMessaging. The argument's type must fit the
     * branch or the cast throws.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.delegate;
        switch (i) {
            case 7:
                SubtitleExtractor.a((SubtitleExtractor) obj2, (CuesWithTiming) obj);
                return;
            case 12:
                com.getstoryteller.media3.extractor.text.SubtitleExtractor.a((com.getstoryteller.media3.extractor.text.SubtitleExtractor) obj2, (com.getstoryteller.media3.extractor.text.CuesWithTiming) obj);
                return;
            default:
                FirebaseInAppMessaging.a((FirebaseInAppMessaging) obj2, (TriggeredInAppMessage) obj);
                return;
        }
    }

    /**
     * Ignores kind, and the delegate must be a UUID. The completer goes to TestForegroundUpdater,
     * and the returned string serves as the future's debug label, not its result.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        androidx.work.testing.TestForegroundUpdater.b((UUID) this.delegate, completer);
        return "test setForegroundAsync future";
    }

    /**
     * Reads the State each time a result arrives, so the function held at delivery time is
     * invoked, not the one present when this callback was built.
     */
    @Override // androidx.activity.result.ActivityResultCallback
    public final void b(Object obj) {
        ((Function1) ((State) this.delegate).getValue()).invoke(obj);
    }

    /**
     * Kind 23 returns the delegate itself, so the container receives one prebuilt instance. Kind
     * 24 builds through the Crashlytics registrar and any other kind through the in-app messaging
     * registrar, each given the container to resolve dependencies.
     */
    @Override // com.google.firebase.components.ComponentFactory
    public final Object c(ComponentContainer componentContainer) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 23:
                return obj;
            case 24:
                return CrashlyticsRegistrar.a((CrashlyticsRegistrar) obj, componentContainer);
            default:
                return FirebaseInAppMessagingRegistrar.a((FirebaseInAppMessagingRegistrar) obj, componentContainer);
        }
    }

    /**
     * Kind 21 lets MaskableFrameLayout draw on the canvas, and other kinds hand the canvas to
     * NavigationView.
     */
    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void d(Canvas canvas) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 21:
                MaskableFrameLayout.a((MaskableFrameLayout) obj, canvas);
                return;
            default:
                NavigationView.h((NavigationView) obj, canvas);
                return;
        }
    }

    /**
     * Starts a fresh configuration from the delegate Context, copying only the name and callback
     * from the requested one, then opens it with the framework SQLite factory. Other settings in
     * the incoming configuration are not carried over. The builder steps run in this order before
     * b() produces the configuration.
     */
    @Override // androidx.sqlite.db.SupportSQLiteOpenHelper.Factory
    public final SupportSQLiteOpenHelper e(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.a((Context) this.delegate);
        builder.d(configuration.name);
        builder.c(configuration.callback);
        builder.e();
        builder.a();
        return new FrameworkSQLiteOpenHelperFactory().e(builder.b());
    }

    /**
     * Runs as the body of a datatransport synchronization guard. Kinds 13 and 14 return the
     * store's result, while kind 15 and the default perform work and return null.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 13:
                return ((ClientHealthMetricsStore) obj).k();
            case 14:
                return ((EventStore) obj).w();
            case 15:
                Uploader.c((Uploader) obj);
                return null;
            default:
                WorkInitializer.a((WorkInitializer) obj);
                return null;
        }
    }

    /**
     * Answers the CorePixelDp conversion through the Compose Density for kind 2, otherwise through
     * the ConstraintLayout compose State.
     */
    @Override // androidx.constraintlayout.core.state.CorePixelDp
    public final float f(float f) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 2:
                return ((Density) obj).g2(f);
            default:
                return androidx.constraintlayout.compose.State.r((androidx.constraintlayout.compose.State) obj, f);
        }
    }

    /**
     * The command's result is whatever the drag handle view's d() returns. The view argument is
     * not consulted.
     */
    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean g(View view) {
        int i = BottomSheetDragHandleView.c;
        return ((BottomSheetDragHandleView) this.delegate).d();
    }

    /**
     * Forwards each new corner size to MaterialButton.
     */
    @Override // com.google.android.material.shape.MaterialShapeDrawable.OnCornerSizeChangeListener
    public final void h(float f) {
        MaterialButton.b((MaterialButton) this.delegate, f);
    }

    /**
     * Follows an explicit forward-focus link by reading view2's next-focus-forward id and
     * resolving it relative to view.
     */
    @Override // androidx.compose.ui.platform.FocusFinderCompat.UserSpecifiedFocusComparator.NextFocusGetter
    public final View i(View view, View view2) {
        FocusFinderCompat focusFinder = (FocusFinderCompat) this.delegate;
        FocusFinderCompat.Companion companion = FocusFinderCompat.Companion;
        int nextFocusForwardId = view2.getNextFocusForwardId();
        focusFinder.getClass();
        // -1 is View.NO_ID, and 0 is also treated as unset. Either means there is no link, so null
        // is returned.
        if (nextFocusForwardId == 0 || nextFocusForwardId == -1) {
            return null;
        }
        return FocusFinderCompat_androidKt.a(view2, view, 2);
    }

    /**
     * Passes the list straight to the delegate function without copying it.
     */
    @Override
    public final void j(ArrayList list) {
        ((Function1) this.delegate).invoke(list);
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * edit text. Returns true only when ViewCompat.w returns null.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean k(InputContentInfoCompat inputContentInfo, int i, Bundle bundle) {
        Bundle bundle2;
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.delegate;
        // When bit 0 of the flags is set, d() must succeed before the content is used. If it
        // throws, the failure is logged and false is returned without inserting anything.
        if ((i & 1) != 0) {
            try {
                inputContentInfo.d();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContentInfo.e();
            // The bundle is copied so the caller's bundle is not changed. A null bundle is
            // replaced by a new empty one before e()'s value is stored under the extra key.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
            bundle = bundle2;
        }
        // The clip pairs b()'s description with a single item built from a(), and c() is set on
        // the builder before the extras.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(new ClipData(inputContentInfo.b(), new ClipData.Item(inputContentInfo.a())), 2);
        builder.d(inputContentInfo.c());
        builder.b(bundle);
        return ViewCompat.w(appCompatEditText, builder.a()) == null;
    }

    /**
     * Forwards the reordered output's time and bytes to FragmentedMp4Extractor.
     */
    @Override // androidx.media3.container.ReorderingBufferQueue.OutputConsumer
    public final void l(long j, ParsableByteArray parsableByteArray) {
        FragmentedMp4Extractor.a((FragmentedMp4Extractor) this.delegate, j, parsableByteArray);
    }

    /**
     * Passes each reported display to VideoFrameReleaseHelper.
     */
    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void m(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.delegate, display);
    }

    /**
     * Kind 25 releases one latch count and returns null. Kind 26 returns the Task produced by the
     * Callable, and any exception it throws propagates out of then. Other kinds run the Runnable
     * and return an already completed Task with a null result.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 25:
                CountDownLatch countDownLatch = (CountDownLatch) this.delegate;
                int utilsValue = Utils.a;
                countDownLatch.countDown();
                return null;
            case 26:
                return (Task) ((Callable) this.delegate).call();
            default:
                ((Runnable) this.delegate).run();
                return Tasks.forResult(null);
        }
    }
}
