/*
 * Runs one of many unrelated no-argument actions, chosen by kind, from three captured objects that
 * are cast to their real types only when invoke runs. The cases span Compose layout and runtime,
 * WorkManager unique-work updates, Room, ad provider setup, XML serialization descriptors, OkHttp
 * certificate pinning, and app screens for the lock screen, onboarding and settings. Each instance
 * reads only its own final fields. A mismatch between kind and arguments therefore appears only as
 * a ClassCastException inside invoke. The four-argument constructor takes kind as given, while the
 * three-argument one fixes it to 9.
 */
package androidx.compose.foundation.gestures;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.Anchor;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SlotWriter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.OperationErrorContext;
import androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt;
import androidx.compose.runtime.tooling.ComposeStackTraceFrame;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.node.NodeCoordinator;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.room.BaseRoomConnectionManager;
import androidx.work.Configuration;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.EnqueueRunnable;

import com.google.protobuf.Internal;
import com.moloco.sdk.Init;
import com.moloco.sdk.internal.MolocoLogger;
import com.lanvora.headlines.v2.core.ui.composables.ToastMessage;
import com.lanvora.headlines.v2.core.ui.error.ErrorType;
import com.lanvora.headlines.v2.core.ui.haptic.HapticFeedbackKt;
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController;
import com.lanvora.headlines.v2.domain.model.models.tiktok.TikTokInfoModel;
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewModel;
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType;
import com.lanvora.headlines.v2.features.lockscreen.navigation.DeviceUnlocker;
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenSideEffectHandlerKt;
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut;
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction;
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects;
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingDialogDestination;
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnboardingViewState;
import com.lanvora.headlines.v2.features.settings.utils.ClipboardKt;
import com.lanvora.headlines.v2.features.settings.view.DisableScreenViewKt;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState;
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisableScreenStyle;
import com.lanvora.headlines.v2.firebase.inappmessaging.listeners.InAppMsgClickEventListener;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;

import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.XmlEvent;
import nl.adaptivity.xmlutil.serialization.XML;
import nl.adaptivity.xmlutil.serialization.XmlConfig;
import nl.adaptivity.xmlutil.serialization.structure.SafeParentInfo;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptorKt;
import nl.adaptivity.xmlutil.serialization.structure.XmlListDescriptor;
import nl.adaptivity.xmlutil.serialization.structure.XmlTypeDescriptor;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import timber.log.Timber;

/**
 * Shared {@link Function0} implementation; {@link #kind} selects which action runs
 * on the three captured values.
 */
public final class GestureDispatchLambda implements Function0 {
    /**
     * Values 0 to 25 pick a named case in invoke, and any other value, negative ones included,
     * falls to the certificate-chain default.
     */
    public final int kind;
    /**
     * The type and meaning of first, second and third depend on kind, as the casts at the top of
     * each case show.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 9, with the activity, the side effect to open and the action callback in
     * the slots that case reads them from.
     */
    public GestureDispatchLambda(Activity activity, LockScreenSideEffects effects, Function1 onAction) {
        kind = 9;
        first = activity;
        second = effects;
        third = onAction;
    }

    public GestureDispatchLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    ContentInViewNode node = (ContentInViewNode) first;
                    UpdatableAnimationState state = (UpdatableAnimationState) second;
                    BringIntoViewSpec spec = (BringIntoViewSpec) third;
                    BringIntoViewRequestPriorityQueue queue = ContentInViewNode.Y2(node);
                    // The loop ends only when k() reads 0 or when a non-null rect is rejected by
                    // h3. A null rect counts as satisfied, so its request is resumed with Unit
                    // like an accepted one.
                    while (BringIntoViewRequestPriorityQueue.b(queue).k() != 0) {
                        Rect rect = (Rect) ((ContentInViewNode.Request) BringIntoViewRequestPriorityQueue.b(queue).m())
                                .b().invoke();
                        if (rect != null && !ContentInViewNode.h3(node, rect)) {
                            break;
                        }
                        ((ContentInViewNode.Request) BringIntoViewRequestPriorityQueue.b(queue)
                                .q(BringIntoViewRequestPriorityQueue.b(queue).k() - 1)).a().resumeWith(Unit.INSTANCE);
                    }
                    // When b3 holds, the node's own rect from e3 gets the same h3 check, and d3
                    // runs only if the rect is non-null and accepted.
                    if (ContentInViewNode.b3(node)) {
                        Rect rect = node.e3();
                        if (rect != null && ContentInViewNode.h3(node, rect)) {
                            ContentInViewNode.d3(node);
                        }
                    }
                    // X2 runs after the queue loop and any d3 call, so the value given to the
                    // animation state reflects both.
                    state.d(ContentInViewNode.X2(node, spec));
                    return Unit.INSTANCE;
                }
            case 1:
                return BringIntoViewResponderNode.X2((BringIntoViewResponderNode) first, (NodeCoordinator) second,
                        (Function0) third);
            case 2:
                {
                    Anchor anchor = (Anchor) first;
                    SlotWriter writer = (SlotWriter) second;
                    OperationErrorContext context = (OperationErrorContext) third;
                    // With a null anchor the writer is left where it is, and the trace is taken
                    // from its current position instead.
                    if (anchor != null) {
                        writer.t0(anchor);
                    }
                    List writerTrace = ComposeStackTraceBuilderKt.a(writer, null, writer.J(), null);
                    ComposeStackTraceFrame frame = (ComposeStackTraceFrame) CollectionsKt.L(writerTrace);
                    // offset stays null when L yields no frame, and d then receives null.
                    Integer offset = null;
                    if (frame != null) {
                        offset = frame.b();
                    }
                    List parentTrace = context.d(offset);
                    // Re-attach one parent frame with the writer's group offset.
                    if (offset != null && !parentTrace.isEmpty()) {
                        ComposeStackTraceFrame parentFrame = (ComposeStackTraceFrame) CollectionsKt.z(parentTrace);
                        List remaining = CollectionsKt.v((Iterable) parentTrace, 1);
                        Collection adjusted = (Collection) CollectionsKt.M(ComposeStackTraceFrame.a(parentFrame, offset));
                        parentTrace = CollectionsKt.U((Iterable) remaining, adjusted);
                    }
                    // The result comes from U with the possibly adjusted parent trace first and
                    // the writer trace second.
                    return CollectionsKt.U((Iterable) parentTrace, (Collection) writerTrace);
                }
            case 3:
                return BaseRoomConnectionManager.DriverWrapper.b((BaseRoomConnectionManager) first,
                        (BaseRoomConnectionManager.DriverWrapper) second, (String) third);
            case 4:
                {
                    WorkManagerImpl impl = (WorkManagerImpl) first;
                    String name = (String) second;
                    WorkRequest request = (WorkRequest) third;
                    // Implements an UPDATE of uniquely named work: it enqueues fresh work,
                    // replaces cancelled work, or rewrites the existing spec in place.
                    WorkSpecDao dao = impl.o().L();
                    List idAndStates = dao.x(name);
                    // Two or more ids under one name are refused before anything is written.
                    if (idAndStates.size() > 1) {
                        throw new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.");
                    }
                    WorkSpec.IdAndState current = (WorkSpec.IdAndState) CollectionsKt.B(idAndStates);
                    // With no work under this name yet, the request is enqueued as a new
                    // single-request continuation with KEEP, and nothing else happens.
                    if (current == null) {
                        List requests = CollectionsKt.M(request);
                        EnqueueRunnable.a(new WorkContinuationImpl(impl, name, ExistingWorkPolicy.KEEP, requests, 0));
                        return Unit.INSTANCE;
                    }
                    WorkSpec existing = dao.u(current.id);
                    // An id listed for the name but with no matching spec row aborts with
                    // IllegalStateException.
                    if (existing == null) {
                        throw new IllegalStateException("WorkSpec with " + current.id + ", that matches a name \""
                                + name + "\", wasn't found");
                    }
                    // If existing.j() is false, the call fails with the message about preserving
                    // worker type, before any write.
                    if (!existing.j()) {
                        throw new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                    }
                    // Cancelled work is passed to dao.b and then enqueued anew under the same
                    // name, rather than updated in place.
                    if (current.state == WorkInfo.State.CANCELLED) {
                        dao.b(current.id);
                        List requests = CollectionsKt.M(request);
                        EnqueueRunnable.a(new WorkContinuationImpl(impl, name, ExistingWorkPolicy.KEEP, requests, 0));
                        return Unit.INSTANCE;
                    }
                    // newSpec is built from request.c() with current.id, so the spec looked up and
                    // rewritten below keeps the existing work id.
                    WorkSpec newSpec = WorkSpec.b(request.c(), current.id, null, null, null, 0, 0L, 0, 0, 0L, 0,
                            33554430);
                    Processor processor = impl.l();
                    WorkDatabase database = impl.o();
                    Configuration configuration = impl.i();
                    List schedulers = impl.m();
                    Set tags = request.b();
                    String id = newSpec.id;
                    // The old spec is read again by that id. If it vanished since the first read,
                    // an IllegalArgumentException is thrown.
                    WorkSpec oldSpec = database.L().u(id);
                    if (oldSpec == null) {
                        throw new IllegalArgumentException("Worker with " + id + " doesn't exist");
                    }
                    // Finished work is not changed, and the caller gets Unit in every branch.
                    if (oldSpec.state.isFinished()) {
                        WorkManager.UpdateResult result = WorkManager.UpdateResult.NOT_APPLIED;
                    } else {
                        // The XOR is true exactly when j() differs between the old and new spec,
                        // so only a matching pair reaches the update.
                        if (oldSpec.j() ^ newSpec.j()) {
                            throw new UnsupportedOperationException("Can't update "
                                    + (oldSpec.j() ? "Periodic" : "OneTime") + " Worker to "
                                    + (newSpec.j() ? "Periodic" : "OneTime")
                                    + " Worker. Update operation must preserve worker's type.");
                        }
                        // processor.k(id) decides both whether each scheduler's b(id) runs before
                        // the update and whether Schedulers.c runs after it. When it returns true,
                        // neither runs.
                        boolean enqueued = processor.k(id);
                        if (!enqueued) {
                            for (Scheduler scheduler : (List<Scheduler>) schedulers) {
                                scheduler.b(id);
                            }
                        }
                        androidx.work.impl.e update = new androidx.work.impl.e(database, oldSpec, newSpec, schedulers, id,
                                tags, enqueued);
                        // The update object runs inside database.D, so Schedulers.c below only
                        // starts once that call has returned.
                        database.D(new androidx.compose.animation.core.f(update, 18));
                        if (!enqueued) {
                            Schedulers.c(configuration, database, schedulers);
                        }
                        WorkManager.UpdateResult result = WorkManager.UpdateResult.NOT_APPLIED;
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    AbstractCollection networks = (Internal.ListAdapter) first;
                    Context context = (Context) second;
                    com.moloco.sdk.internal.ilrd.e service = (com.moloco.sdk.internal.ilrd.e) third;
                    // One provider is added for each of the two network constants found in the
                    // list, and both use the service's coroutine scope. With neither present, x0
                    // receives an empty list.
                    ArrayList providers = new ArrayList<>();
                    if (networks.contains(Init.SDKInitResponse.SupportedNetworks.MAX)) {
                        MolocoLogger.info$default(MolocoLogger.INSTANCE, "IlrdService",
                                "Adding AppLovin as ILRD provider", null, false, 12, null);
                        CoroutineScope scope = service.a;
                        providers.add(new com.moloco.sdk.internal.ilrd.provider.a_2(context, scope));
                    }
                    if (networks.contains(Init.SDKInitResponse.SupportedNetworks.LEVEL_PLAY)) {
                        MolocoLogger.info$default(MolocoLogger.INSTANCE, "IlrdService",
                                "Adding IronSource as ILRD provider", null, false, 12, null);
                        CoroutineScope scope = service.a;
                        providers.add(new com.moloco.sdk.internal.ilrd.provider.b(context, scope));
                    }
                    return CollectionsKt.x0(providers);
                }
            case 6:
                {
                    ScreenInteractionStore store = (ScreenInteractionStore) first;
                    ScreenInteractionStore.InteractionInfo info = (ScreenInteractionStore.InteractionInfo) second;
                    Function0 function = (Function0) third;
                    // The interaction is recorded before the callback runs, so the record exists
                    // even if the callback throws.
                    store.recordInteraction(info);
                    function.invoke();
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MutableState loading = (MutableState) first;
                    State webViewState = (MutableState) second;
                    MutableState errorState = (MutableState) third;
                    // Loading is raised first and the error is cleared last. With no WebView there
                    // is nothing to reload, but the error is still cleared and loading stays true.
                    loading.setValue(Boolean.TRUE);
                    WebView webView = (WebView) webViewState.getValue();
                    Timber.Forest.b("Retrying " + (webView != null ? webView.getUrl() : null));
                    WebView current = (WebView) webViewState.getValue();
                    if (current != null) {
                        current.reload();
                    }
                    errorState.setValue(ErrorType.NOTHING);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Function1 function = (Function1) first;
                    CarouselLockScreenViewModel model = (CarouselLockScreenViewModel) second;
                    Activity activity = (Activity) third;
                    // The post-unlock choice reaches the callback before unlock is called on the
                    // activity.
                    function.invoke(DeviceUnlocker.PostUnlockAction.DO_NOT_FINISH_ACTIVITY);
                    model.getDeviceUnlocker().unlock(activity);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Activity activity = (Activity) first;
                    LockScreenSideEffects effects = (LockScreenSideEffects) second;
                    Function1 onAction = (Function1) third;
                    // The cast, the intent start, the action report and the dismissal all sit
                    // inside the try. The first failure, including a side effect of another
                    // subtype, is logged and the remaining steps are skipped.
                    try {
                        activity.startActivity(((LockScreenSideEffects.OpenTikTokDeeplink) effects).getIntent());
                        TikTokInfoModel.EventInfo info = ((LockScreenSideEffects.OpenTikTokDeeplink) effects).getEventInfo();
                        onAction.invoke(new LockScreenAction.OnTikTokItemNavigate(info));
                        LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
                    } catch (Throwable e) {
                        Timber.Forest.e(e, "Failed to start deeplink intent");
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MutableFloatState state = (MutableFloatState) first;
                    Function0 function = (Function0) second;
                    Function1 function1 = (Function1) third;
                    // Released near either end of the slider triggers its action, then it snaps back to the middle.
                    if (state.b() < 0.06F) {
                        function.invoke();
                    } else if (state.b() > 0.94F) {
                        function1.invoke(UnlockType.Slider);
                    }
                    state.s(0.5F);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Density density = (Density) first;
                    MutableFloatState state = (MutableFloatState) second;
                    MutableFloatState state1 = (MutableFloatState) third;
                    // The two state values are subtracted before F0, then 16 is taken off. An F0
                    // result of 120 gives Dp(104), and a result under 16 gives a negative width.
                    float width = density.F0(state.b() - state1.b()) - 16;
                    return new Dp(width);
                }
            case 12:
                {
                    HapticFeedback feedback = (HapticFeedback) first;
                    Function1 function = (Function1) second;
                    BottomShortcut shortcut = (BottomShortcut) third;
                    Timber.Forest.b("Shortcuts Haptic feedback - Toggle ON");
                    // The toggle-on haptic fires before the shortcut is passed on.
                    HapticFeedbackKt.performToggleOn(feedback);
                    function.invoke(shortcut);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    HapticFeedback feedback = (HapticFeedback) first;
                    Function1 function = (Function1) second;
                    Context context = (Context) third;
                    Timber.Forest.b("Widget - Haptic feedback - Reject");
                    HapticFeedbackKt.performReject(feedback);
                    // The toast pairs the error string with the current wall-clock time in
                    // milliseconds.
                    String message = context.getString(com.lanvora.headlines.v2.features.lockscreen.R.string.max_widgets_error);
                    Long timestamp = System.currentTimeMillis();
                    function.invoke(new ToastMessage(message, timestamp));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    SystemBarsController controller = (SystemBarsController) first;
                    MutableState state = (MutableState) second;
                    State viewState = (MutableState) third;
                    // Dark icons are requested, with Color.h() and the flag value 4 passed as they
                    // stand.
                    SystemBarsController.updateSystemBars(controller, true, Color.h(), 0L, 4);
                    // The dialog flag is true only when the dialog destination is
                    // PROMINENT_DISCLOSURE.
                    state.setValue(((OnboardingViewState) viewState.getValue()).getDialogDestination()
                            == OnboardingDialogDestination.PROMINENT_DISCLOSURE);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    HapticFeedback feedback = (HapticFeedback) first;
                    Function1 function = (Function1) second;
                    State state = (MutableState) third;
                    Timber.Forest.b("Personalise Topics - Save - Haptic feedback - Confirm");
                    // The confirm haptic fires, then the callback receives the state's current
                    // value.
                    HapticFeedbackKt.performConfirm(feedback);
                    function.invoke(state.getValue());
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    SystemBarsController controller = (SystemBarsController) first;
                    State state = (MutableState) second;
                    DisableScreenStyle style = (DisableScreenStyle) third;
                    String testTag = DisableScreenViewKt.DISABLE_BTN_TEST_TAG;
                    // Icon darkness follows the view state and the navigation bar colour comes
                    // from the style.
                    SystemBarsController.updateSystemBars(controller,
                            ((DisablePageViewState) state.getValue()).getUseDarkIcons(), 0L,
                            style.getNavigationBarColor(), 2);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Context context = (Context) first;
                    String userId = (String) second;
                    Function0 function = (Function0) third;
                    // The user id is copied under the label "UserID" before the callback runs.
                    ClipboardKt.copyToClipboard(context, "UserID", userId);
                    function.invoke();
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Context context = (Context) first;
                    Map map = (Map) second;
                    Function0 function = (Function0) third;
                    // The map is copied in its toString form, labelled "App info", before the
                    // callback runs.
                    ClipboardKt.copyToClipboard(context, "App info", map.toString());
                    function.invoke();
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    InAppMsgClickEventListener listener = (InAppMsgClickEventListener) first;
                    String action = (String) second;
                    Activity activity = (Activity) third;
                    // The listener handles the action before the task is finished and removed, so
                    // it still runs while the activity exists.
                    listener.handleAction(action);
                    activity.finishAndRemoveTask();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    XML.XmlCodecConfig config = (XML.XmlCodecConfig) first;
                    SerialDescriptor descriptor = (SerialDescriptor) second;
                    Namespace namespace = (Namespace) third;
                    // The type descriptor is built from the config taken via C(), with the given
                    // descriptor and namespace.
                    XmlConfig xmlConfig = config.C();
                    return new XmlTypeDescriptor(xmlConfig, descriptor, namespace);
                }
            case 21:
                return XmlDescriptor.l((XML.XmlCodecConfig) first, (SafeParentInfo) second, (XmlDescriptor) third);
            case 22:
                {
                    XmlConfig config = (XmlConfig) first;
                    SerialDescriptor descriptor = (SerialDescriptor) second;
                    XmlEvent.NamespaceImpl namespace = (XmlEvent.NamespaceImpl) third;
                    int descriptorValue = XmlDescriptorKt.a;
                    // Builds the same kind of descriptor as kind 20, but from an XmlConfig given
                    // directly.
                    return new XmlTypeDescriptor(config, descriptor, namespace);
                }
            case 23:
                return XmlListDescriptor.T((SafeParentInfo) first, (XmlListDescriptor) second, (XML.XmlCodecConfig) third);
            case 24:
                return XmlTypeDescriptor.b((XmlTypeDescriptor) first, (Namespace) second, (XmlConfig) third);
            case 25:
                return CertificatePinner.a((CertificatePinner) first, (List) second, (String) third);
            default:
                {
                    CertificatePinner pinner = (CertificatePinner) first;
                    Handshake handshake = (Handshake) second;
                    Address address = (Address) third;
                    CertificateChainCleaner cleaner = pinner.c();
                    List certificates = handshake.c();
                    // Any kind outside 0 to 25 lands here. The pinner's cleaner receives a host
                    // value taken from the address together with the handshake's certificates, and
                    // its result is returned.
                    return cleaner.a(address.l().f(), certificates);
                }
        }
    }
}
