/*
 * Packs many unrelated one-argument callbacks into one Function1, whose invoke switches on an
 * integer selector and casts the three captured values and the argument to the types that branch
 * expects. Callers must pair each selector with captured values of matching types, because every
 * branch casts without checking and a mismatch throws ClassCastException at call time. The
 * branches cover several jobs: scroll consumption during a content animation, drag-stop velocity,
 * Coil painter state handling, lifecycle observer registration for disposable effects,
 * layout-driven interaction and ad obstruction tracking, native ad view inflation, Ktor header
 * lookup, channel writes under a timeout and a few forwarding calls. The two secondary
 * constructors fix the selector at 0 and 20.
 */
package androidx.compose.foundation.gestures

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.animation.core.DispatchLambda
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.DispatchingFunction2
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.VelocityKt
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.EventDispatchObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`
import androidx.lifecycle.compose.`LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.ResumeEffectObserver
import androidx.sqlite.SQLiteConnection
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.google.android.gms.ads.nativead.AdChoicesView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvora.headlines.v2.ads.google.adBodyText
import com.lanvora.headlines.v2.ads.google.loadImage
import com.lanvora.headlines.v2.core.ui.common.applyTo
import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore
import com.lanvora.headlines.v2.core.ui.utils.modifiers.visibleFraction
import com.lanvora.headlines.v2.core.ui.webview.`WebViewKt$WebView$lambda$6$0$$inlined$onDispose$1`
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.cache.room.dao.ContentItemsDao_Impl
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.BackendSourceEntity
import com.lanvora.headlines.v2.data.cache.room.entities.lockscreen.contents.LayoutItemTypeEntity
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.LayoutItemTypeModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.googleads.GoogleNativeRepository
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.OnTopRightMenuAnimationViewed
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.native_.MpuCardContent
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuCarouselRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuDoubleCardRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.mpuRadius
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingCampaignModel
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingDialogDestination
import com.lanvora.headlines.v2.features.onboarding.model.models.OnboardingDialogModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.DialogOnboardingViewModel
import com.lanvora.headlines.v2.features.onboarding.viewmodel.OnboardingViewState
import com.lanvora.headlines.v2.features.storytellerscreen.view.`StorytellerScreenViewKt$StorytellerScreenView$lambda$1$0$$inlined$onDispose$1`
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState
import com.lanvora.sharedlibs.ads.ui.modifiers.OverlapsWithAnotherAdObstructionInfo
import com.lanvora.sharedlibs.ads.ui.utils.AdObstructionStore
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import io.ktor.network.util.Timeout
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobKt
import nl.adaptivity.xmlutil.DomWriter
import nl.adaptivity.xmlutil.dom2.Document
import org.orbitmvi.orbit.syntax.IntentContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import textsize.TextSizeAdjuster

/**
 * Single-argument callback whose behaviour is chosen by [selector]; the three captured
 * values are interpreted differently by each branch.
 */
class CaptureDispatchLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the selector-0 variant, capturing node, job and scope in that order as captured1 to
     * captured3.
     */
    constructor(
        node: ContentInViewNode,
        state: UpdatableAnimationState,
        job: Job,
        scope: NestedScrollScope,
    ) : this(node, job, scope, 0)

    /**
     * Builds the selector-20 variant; both header lookups are cast to FunctionReferenceImpl here,
     * so passing a lambda that is not a function reference fails when the object is built, not
     * when a header is looked up.
     */
    constructor(
        content: OutgoingContent,
        headerValue: Function1<*, *>,
        headerValues: Function1<*, *>,
    ) : this(content, headerValue as FunctionReferenceImpl, headerValues as FunctionReferenceImpl, 20)

    /**
     * Each branch returns a different kind of value (Unit, false, a mapped painter state, a View,
     * a String, a copied state or whatever a delegate returns), so a caller must treat the result
     * as the type its own selector produces.
     */
    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            0 -> {
                val node = captured1 as ContentInViewNode
                val job = captured2 as Job
                val scope = captured3 as NestedScrollScope

                // The argument is this frame's scroll delta; when ContentInViewNode.Z2(node) is
                // false the delta is negated before conversion, e.g. 10f becomes -10f.
                val scroll = arg as Float
                val offset =
                    if (ContentInViewNode.Z2(node)) scroll else scroll * -1
                val scrollingLogic = ContentInViewNode.a3(node)
                // The delta goes through the node's scrolling logic (C, then x) before being
                // offered to the nested scroll scope.
                val offsetValue = scrollingLogic.x(scrollingLogic.C(offset))

                // The amount the scope reports back is converted through x and B and then gets the
                // same sign rule, so consumedScroll is in the same units and direction as scroll
                // and the two can be compared.
                val consumed = scope.b(NestedScrollSource.b(), offsetValue)
                val consumedPx = scrollingLogic.B(scrollingLogic.x(consumed))
                val consumedScroll =
                    if (ContentInViewNode.Z2(node)) consumedPx else consumedPx * -1

                // Magnitudes are compared so both directions work: with scroll 10f and
                // consumedScroll 4f the job is handed to JobKt.c with a message naming both
                // values, while a fully consumed 10f leaves the job untouched.
                if (abs(consumedScroll) < abs(scroll)) {
                    JobKt.c(
                        job,
                        "Scroll animation cancelled because scroll was not consumed " +
                            "($consumedScroll < $scroll)",
                        null
                    )
                }
                Unit
            }

            1 -> {
                val tracker = captured1 as VelocityTracker
                val receiver = captured2 as PointerInputScope
                val node = captured3 as DragGestureNode

                // The argument is the pointer change that ends the drag; it is passed to
                // VelocityTrackerKt.a together with the tracker before the velocity is read, so
                // the last position counts.
                val change = arg as PointerInputChange
                VelocityTrackerKt.a(tracker, change, Offset.c())
                // The same maxFlingVelocity is used for both axes when building the bound passed
                // to tracker.b.
                val maxFlingVelocity = receiver.viewConfiguration.g()
                val velocity = tracker.b(VelocityKt.a(maxFlingVelocity, maxFlingVelocity))
                // tracker.e is called only after the velocity has been read, so reading and the
                // call that follows keep this order.
                tracker.e()
                // A DragStopped event is sent only when d3 returns a non-null target. NaN
                // components become 0f, so a velocity of (NaN, 350f) is sent as (0f, 350f).
                DragGestureNode.d3(node)?.let {
                    val x = Velocity.c(velocity)
                    val y = Velocity.d(velocity)
                    it.j(
                        DragEvent.DragStopped(
                            VelocityKt.a(
                                if (x.isNaN()) 0f else x,
                                if (y.isNaN()) 0f else y
                            )
                        )
                    )
                }
                Unit
            }

            // Hands the three captured values and the nullable throwable straight to SimpleActor.a
            // and returns its result.
            2 -> SimpleActor.a(
                captured1 as DispatchLambda,
                captured2 as SimpleActor<*>,
                captured3 as DispatchingFunction2,
                arg as Throwable?
            )

            3 -> {
                val lifecycleOwner = captured1 as LifecycleOwner
                val event = captured2 as Lifecycle.Event
                val currentEvent = captured3 as MutableState<Lifecycle.Event?>

                // The disposable effect scope argument is not read here; the branch works only on
                // the captured owner, event and state.
                val disposableEffectScope = arg as DisposableEffectScope
                // EventDispatchObserver is created with tag 1 and receives the target event and
                // the state that holds the current event.
                val observer = EventDispatchObserver(1, event, currentEvent)

                // Registration happens while the effect starts, so the observer sees lifecycle
                // events from this point on.
                lifecycleOwner.lifecycle.a(observer)

                // The returned dispose object is built from the same owner and observer instance
                // that was just registered.
                `LifecycleEffectKt$LifecycleEventEffect$lambda$4$lambda$3$$inlined$onDispose$1`(
                    lifecycleOwner,
                    observer
                )
            }

            4 -> {
                val lifecycleOwner = captured1 as LifecycleOwner
                val resumePauseScope = captured2 as LifecycleResumePauseEffectScope
                val onPauseProvider = captured3 as Function1<*, *>

                val disposableEffectScope = arg as DisposableEffectScope
                // onPause starts empty and is passed to both the observer and the dispose object,
                // so both share one holder; a value either side stores in it is visible to the
                // other.
                val onPause: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
                val lifecycleEventObserver = ResumeEffectObserver(
                    resumePauseScope,
                    onPause,
                    onPauseProvider,
                    0
                )

                // The observer is registered before the dispose object is built, matching the same
                // order as the other lifecycle branches.
                lifecycleOwner.lifecycle.a(lifecycleEventObserver)

                `LifecycleEffectKt$LifecycleResumeEffectImpl$lambda$34$lambda$33$$inlined$onDispose$1`(
                    lifecycleOwner,
                    lifecycleEventObserver,
                    onPause
                )
            }

            5 -> {
                val onLoading = captured1 as Function1<AsyncImagePainter.State, Unit>?
                val onSuccess = captured2 as Function1<AsyncImagePainter.State, Unit>?
                val onError = captured3 as Function1<AsyncImagePainter.State, Unit>?
                val state = arg as AsyncImagePainter.State

                // Each painter state goes to its own optional callback. A null callback or an
                // Empty state does nothing, and the branch always returns Unit.
                when (state) {
                    is AsyncImagePainter.State.Loading -> {
                        onLoading?.invoke(state)
                    }

                    is AsyncImagePainter.State.Success -> {
                        onSuccess?.invoke(state)
                    }

                    is AsyncImagePainter.State.Error -> {
                        onError?.invoke(state)
                    }

                    is AsyncImagePainter.State.Empty -> Unit
                }
                Unit
            }

            6 -> {
                val placeholderPainter = captured1 as Painter?
                val errorPainter = captured2 as Painter?
                val fallbackPainter = captured3 as Painter?

                var state = arg as AsyncImagePainter.State

                // Only Loading and Error states can change; Success, Empty and any other state
                // pass through as received.
                state =
                    when (state) {
                        is AsyncImagePainter.State.Loading -> {
                            if (placeholderPainter != null) {
                                // A non-null placeholder replaces the loading state with a new
                                // Loading that carries the placeholder painter.
                                AsyncImagePainter.State.Loading(placeholderPainter)
                            } else {
                                state
                            }
                        }

                        is AsyncImagePainter.State.Error -> {
                            // An error whose cause (state.c().c()) is a NullRequestDataException
                            // takes fallbackPainter, and any other error takes errorPainter. For
                            // example, a null-data error with fallbackPainter null keeps the
                            // original error state even if errorPainter is set.
                            when (state.c().c()) {
                                is NullRequestDataException -> {
                                    if (fallbackPainter != null) {
                                        AsyncImagePainter.State.Error.b(state, fallbackPainter)
                                    } else {
                                        state
                                    }
                                }

                                else -> {
                                    if (errorPainter != null) {
                                        AsyncImagePainter.State.Error.b(state, errorPainter)
                                    } else {
                                        state
                                    }
                                }
                            }
                        }

                        is AsyncImagePainter.State.Success -> state

                        is AsyncImagePainter.State.Empty -> state

                        else -> state
                    }

                // Unlike branch 5, this branch returns the possibly replaced state itself.
                state
            }

            7 -> {
                val touchMajor = captured1 as MutableFloatState
                val touchMinor = captured2 as MutableFloatState
                val orientationDegrees = captured3 as MutableFloatState

                val event = arg as MotionEvent

                // Readings come from the pointer at actionIndex, the pointer that caused this
                // event. On ACTION_POINTER_DOWN for a second finger, that means index 1 and not
                // the first finger.
                with(event.actionIndex) {
                    // Each reading is passed through s on its own MutableFloatState, so all three
                    // values come from the same event and the same pointer.
                    touchMajor.s(event.getTouchMajor(this))
                    touchMinor.s(event.getTouchMinor(this))
                    orientationDegrees.s(event.getOrientation(this))
                }

                // Returns false whatever the event contains.
                false
            }

            8 -> {
                val screenInteractionStore = captured1 as ScreenInteractionStore

                val interactionInfo = captured2 as ScreenInteractionStore.InteractionInfo

                val launchInteraction = captured3 as Function0<Unit>

                val coordinates = arg as LayoutCoordinates

                // Tracking happens before the launch, so once interactionInfo is tracked, later
                // layout passes return early and do not start the interaction again.
                if (screenInteractionStore.isInteractionTracked(interactionInfo)) {
                    Unit
                } else {

                    // Visibility is only measured when coordinates.r() holds; otherwise this pass
                    // does nothing and a later pass can try again.
                    if (coordinates.r()) {

                        val fraction = coordinates.visibleFraction

                        // The element must be fully visible: a fraction of 0.99f waits for a later
                        // layout pass, while 1.0f tracks and launches.
                        if (fraction >= 1.0f) {
                            screenInteractionStore.trackInteraction(interactionInfo)
                            launchInteraction.invoke()
                        }
                    }
                    Unit
                }
            }

            9 -> {
                val lifecycleOwner = captured1 as LifecycleOwner

                val activity = captured2 as Activity
                val state = captured3 as WebViewData
                val disposableEffectScope = arg as DisposableEffectScope
                // EventDispatchObserver gets tag 3 with the activity and the web view data.
                val observer = EventDispatchObserver(3, activity, state)

                lifecycleOwner.lifecycle.a(observer)

                // The activity config from the web view data is applied right after registration,
                // once per effect start.
                state.activityConfig.applyTo(activity)

                // The dispose object is built with the owner, the registered observer and the
                // activity.
                `WebViewKt$WebView$lambda$6$0$$inlined$onDispose$1`(lifecycleOwner, observer, activity)
            }

            10 -> {
                val dao = captured1 as ContentItemsDao_Impl

                val sourceBackend = captured2 as BackendSourceEntity
                val type = captured3 as LayoutItemTypeEntity

                // The query runs on the connection supplied by the caller, and its result is
                // returned unchanged.
                val connection = arg as SQLiteConnection
                ContentItemsDao_Impl.queryBySourceAndType(dao, sourceBackend, type, connection)
            }

            11 -> {
                val repository = captured1 as GoogleNativeRepository
                val sdkAdUnitId = captured2 as String
                val type = captured3 as LayoutItemTypeModel
                val ad = arg as NativeAd

                // Forwards the loaded ad together with the captured ad unit id and layout type to
                // the repository and returns its result.
                GoogleNativeRepository.onNativeAdLoaded(repository, sdkAdUnitId, type, ad)
            }

            12 -> {
                val menuToCustomizeState = captured1 as ModularBlockLockscreenViewState
                val onEvents = captured2 as Function1<@ParameterName("event") Any, Unit>
                val lockscreenCustomizationStates =
                    captured3 as LockscreenCustomizationStates
                val offset = arg as Offset

                // A user interaction is reported only when the view state asks for it.
                if (menuToCustomizeState.shouldReportUserInteraction) {
                    onEvents.invoke(LockScreenAction.UserInteraction)
                }

                // The overlay is shown only when a config exists and is enabled; a null config or
                // a disabled one hides it.
                lockscreenCustomizationStates.showOverlay
                    .value = menuToCustomizeState.customizationOverlayConfig?.isEnabled == true
                Unit
            }

            13 -> {
                val showMenuAnimation = captured1 as MutableState<Boolean>
                val onEvents = captured2 as Function1<@ParameterName("event") Any, Unit>
                val menuToCustomizeState = captured3 as ModularBlockLockscreenViewState
                val offset = arg as Offset
                // Only the first tap while the menu animation flag is true clears it and sends
                // OnTopRightMenuAnimationViewed; later taps skip this because the flag is already
                // false.
                if (showMenuAnimation.value) {
                    showMenuAnimation.value = false
                    onEvents.invoke(
                        OnTopRightMenuAnimationViewed,
                    )
                }
                // This check runs on every tap, so a first tap can send both events, the animation
                // event first.
                if (menuToCustomizeState.shouldReportUserInteraction) {
                    onEvents.invoke(LockScreenAction.UserInteraction)
                }
                Unit
            }

            14 -> {
                val sdkAdModel = captured1 as SdkAdContentItemModel
                val layoutVariantModel = captured2 as LayoutVariantModel
                val onAdViewReady = captured3 as Function2<@ParameterName("adView") NativeAdView,
                    @ParameterName("nativeAd") NativeAd, Unit>
                val context = arg as Context

                // A full-size container is returned in every case; when nativeAd is null it stays
                // empty and onAdViewReady is not called.
                val container = FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
                val nativeAd = sdkAdModel.nativeAd

                if (nativeAd != null) {
                    val inflater = LayoutInflater.from(context)
                    // Any variant other than the three named uses the carousel layout, while the
                    // radius below falls back to mpuRadius, so such variants pair the carousel
                    // layout with the single-card radius.
                    val layoutResId = when (layoutVariantModel) {
                        LayoutVariantModel.DOUBLE_CARD -> R.layout.google_native_mpu_double_card
                        LayoutVariantModel.CAROUSEL -> R.layout.google_native_mpu_carousel
                        LayoutVariantModel.SINGLE_CARD -> R.layout.google_native_mpu
                        else -> R.layout.google_native_mpu_carousel
                    }
                    val contentView =
                        inflater.inflate(layoutResId, null, false) as FrameLayout
                    val mpuTitleTextView: TextView = contentView.findViewById(R.id.mpu_title)
                    val composeView: ComposeView = contentView.findViewById(R.id.compose_view)

                    // The composition is disposed when the lifecycle of the view tree is destroyed
                    // and not when the view is detached.
                    composeView.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                    )
                    val radius = when (layoutVariantModel) {
                        LayoutVariantModel.DOUBLE_CARD -> mpuDoubleCardRadius
                        LayoutVariantModel.CAROUSEL -> mpuCarouselRadius
                        LayoutVariantModel.SINGLE_CARD -> mpuRadius
                        else -> mpuRadius
                    }
                    // Only the first ad image is used; with no image, or an image without a
                    // drawable, the compose view gets no content.
                    val drawable = nativeAd.images.firstOrNull()?.drawable
                    composeView.setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                    )
                    if (drawable != null) {
                        composeView.setContent {
                            MpuCardContent(radius = radius, drawable = drawable)
                        }
                    }

                    val adView = contentView.findViewById<NativeAdView>(R.id.native_ad_view_container)
                    val mediaView: MediaView =
                        adView.findViewById(R.id.native_ad_background)
                    // Each asset view is registered on the NativeAdView before setNativeAd is
                    // called, which is the order the Mobile Ads native API expects.
                    adView.mediaView = mediaView
                    mediaView.setMediaContent(nativeAd.mediaContent)
                    adView.headlineView = mpuTitleTextView
                    mpuTitleTextView.text = nativeAd.headline
                    val iconImageView: ImageView? = adView.findViewById(R.id.native_ad_icon)
                    if (iconImageView != null) {
                        adView.iconView = iconImageView
                        // The icon is hidden only when both the drawable and the uri are missing;
                        // loadImage is still called with whatever values exist.
                        iconImageView.visibility =
                            if (nativeAd.icon?.drawable == null && nativeAd.icon?.uri == null) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        iconImageView.loadImage(nativeAd.icon?.drawable, nativeAd.icon?.uri)
                    }
                    val bodyTextView = adView.findViewById<TextView>(R.id.mpu_description)
                    adView.bodyView = bodyTextView
                    val bodyText = bodyTextView.context.adBodyText(nativeAd)
                    bodyTextView.text = bodyText

                    // Only DOUBLE_CARD_BOTTOM adjusts text sizes, and the adjuster is posted so it
                    // runs on the UI thread after the title and body text set above.
                    if (layoutVariantModel == LayoutVariantModel.DOUBLE_CARD_BOTTOM) {
                        bodyTextView.post(TextSizeAdjuster(mpuTitleTextView, bodyTextView, 1))
                    }
                    adView.adChoicesView = adView.findViewById<AdChoicesView>(R.id.ad_choices_view)
                    val ctaButton = adView.findViewById<TextView>(R.id.native_ad_cta_button)
                    adView.callToActionView = ctaButton
                    ctaButton.text = nativeAd.callToAction
                    // setNativeAd comes after every asset view and text is assigned, so the ad is
                    // bound to the finished view.
                    adView.setNativeAd(nativeAd)
                    // Clearing the container first ensures it holds only this content view.
                    container.removeAllViews()
                    container.addView(contentView)
                    // The callback gets the ad view only after it is attached to the container.
                    onAdViewReady.invoke(adView, nativeAd)
                }

                container
            }

            15 -> {
                val text = captured1 as AnnotatedString
                val tag = captured2 as String
                val onClick = captured3 as Function0<Unit>

                val offset = arg as Int
                // Only annotations tagged "url" that cover exactly this offset are considered, and
                // only the first of them.
                val tagAnnotation = text
                    .f(offset, offset, "url")
                    .firstOrNull()
                // onClick runs only when tagAnnotation.f() equals the captured tag; a tap on plain
                // text or on another url does nothing.
                if (tagAnnotation != null && tagAnnotation.f() == tag) {
                    onClick.invoke()
                }
                Unit
            }

            16 -> {
                val onboardingDialogModel = captured1 as OnboardingDialogModel
                val dialogOnboardingViewModel = captured2 as DialogOnboardingViewModel
                val resultCampaign = captured3 as OnboardingCampaignModel?
                val intent = arg as IntentContext<OnboardingViewState>

                // The current state comes from the intent context, and the branch returns a copy
                // of it as the new state.
                val state = intent.a()
                val welcomeVariant = onboardingDialogModel.welcomeVariant
                // Most fields are copied straight from the dialog model. skippableDestinations is
                // computed from the model's destinations with OnboardingDialogDestination.NOTHING
                // as the second argument.
                state.copy(
                    destinations = onboardingDialogModel.destinations,
                    skippableDestinations = dialogOnboardingViewModel.skippableDestinations(
                        onboardingDialogModel.destinations,
                        OnboardingDialogDestination.NOTHING
                    ),
                    onboarding = onboardingDialogModel.onboarding,
                    welcomeCampaign = onboardingDialogModel.welcomeCampaign,
                    permission = onboardingDialogModel.permission,
                    storytellerCampaign = onboardingDialogModel.storytellerCampaign,
                    lockscreenCampaign = onboardingDialogModel.lockscreenCampaign,
                    permissionsScreenCampaign = onboardingDialogModel.permissionsScreenCampaign,
                    resultWelcomeVariant = welcomeVariant,
                    resultCampaign = resultCampaign,
                    isInTestMode = onboardingDialogModel.isInTestMode,
                )
            }

            17 -> {
                val lifecycleOwner = captured1 as LifecycleOwner

                val activity = captured2 as Activity
                val state = captured3 as State<StorytellerScreenViewState>
                val disposableEffectScope = arg as DisposableEffectScope
                // EventDispatchObserver gets tag 4 with the activity and the screen state holder.
                val observer = EventDispatchObserver(4, activity, state)

                lifecycleOwner.lifecycle.a(observer)

                // The state value is read once when the effect starts; later changes to it are not
                // applied by this branch.
                state.value
                    .activityConfig
                    .applyTo(activity)

                `StorytellerScreenViewKt$StorytellerScreenView$lambda$1$0$$inlined$onDispose$1`(
                    lifecycleOwner,
                    observer,
                    activity
                )
            }

            18 -> {
                val adObstructionStore = captured1 as AdObstructionStore

                val overlapsWithAnotherAdObstructionInfo =
                    captured2 as OverlapsWithAnotherAdObstructionInfo

                val adObstructionType = captured3 as AdObstructionStore.AdObstructionType

                val coordinates = arg as LayoutCoordinates

                // boundsInRoot comes from LayoutCoordinatesKt.c(coordinates).D(coordinates, true)
                // and is recomputed on every layout pass this callback receives.
                val boundsInRoot =
                    LayoutCoordinatesKt.c(coordinates).D(coordinates, true)

                // The rectangle is inset by the overlap values: left and top move inward by
                // adding, right and bottom by subtracting. Bounds of (0, 0, 300, 250) with every
                // inset at 10 give Rect(10, 10, 290, 240).
                adObstructionStore.addObstruction(
                    AdObstructionStore.AdObstructionInfo(
                        Rect(
                            boundsInRoot.n() + overlapsWithAnotherAdObstructionInfo.left,
                            boundsInRoot.q() + overlapsWithAnotherAdObstructionInfo.top,
                            boundsInRoot.o() - overlapsWithAnotherAdObstructionInfo.right,
                            boundsInRoot.h() - overlapsWithAnotherAdObstructionInfo.bottom
                        ),
                        adObstructionType
                    )
                )
                Unit
            }

            // Hands the transition, the function and the clock to PreviewAnimationClock.e and
            // returns its result.
            19 -> PreviewAnimationClock.e(
                captured1 as Transition<*>,
                captured2 as Function0<*>,
                captured3 as PreviewAnimationClock
            )

            20 -> {

                val body = captured1 as OutgoingContent
                val headers = captured2 as FunctionReferenceImpl
                val headerValues = captured3 as FunctionReferenceImpl
                val name = arg as String
                // The two headers matched by h() and j() come from body.a() and body.b() as
                // strings, empty when null. The E() header tries the body headers, then headers,
                // then UtilsKt.b(). Any other name uses the body's values, else headerValues, else
                // nothing, joined with ";", so ["a", "b"] gives "a;b" and no values give "".
                when (name) {
                    HttpHeaders.h() -> body.a()?.toString() ?: ""
                    HttpHeaders.j() -> body.b()?.toString() ?: ""
                    HttpHeaders.E() -> body.c().c(HttpHeaders.E())
                        ?: (headers as Function1<String, String?>).invoke(HttpHeaders.E())
                        ?: io.ktor.client.engine.UtilsKt.b()

                    else ->
                        (
                            body.c().a(name)
                                ?: (headerValues as Function1<String, List<String>?>).invoke(name)
                                ?: emptyList()
                            )
                            .joinToString(";")
                }
            }

            21 -> {
                val timeout = captured1 as Timeout?
                val rc = captured2 as Ref.IntRef
                val channel = captured3 as WritableByteChannel

                val buffer = arg as ByteBuffer

                // The outer loop runs until the buffer is empty. The inner loop stops after a
                // write returns 0 or less, and the outer loop then retries while bytes remain.
                while (buffer.hasRemaining()) {
                    // With no timeout the writes run directly, and continue goes back to the
                    // remaining-bytes check.
                    if (timeout == null) {
                        do {
                            // rc is shared with the caller, so after the branch it holds the count
                            // from the last write.
                            rc.element = channel.write(
                                buffer
                            )
                        } while (buffer.hasRemaining() && rc.element > 0)
                        continue
                    }
                    // timeout.e() runs before the writes and timeout.f() runs in finally, so f
                    // runs even when a write throws.
                    timeout.e()
                    try {
                        do {
                            rc.element = channel.write(
                                buffer
                            )
                        } while (buffer.hasRemaining() && rc.element > 0)
                    } finally {
                        timeout.f()
                    }
                }
                Unit
            }

            else -> {
                val domWriter = captured1 as DomWriter
                val target = captured2 as String
                val data = captured3 as String

                val doc = arg as Document
                // Any selector that no branch above matches lands here and writes a processing
                // instruction with the captured target and data through domWriter.
                domWriter.processingInstruction(target, data)
                Unit
            }
        }
    }
}
