/*
 * Packs twenty-four different behaviours into one Function2 object. The integer kind picks the
 * branch, the three captured fields supply fixed arguments, and the two invoke arguments supply
 * the inputs for each call. Most branches treat the first argument as a Composer and forward the
 * captured values to a screen, dialog or control. The others feed drag and scroll deltas, react to
 * lifecycle events, send web view actions to a view model, or attach a native ad view to a
 * container. Each branch casts its arguments without checking them first, so a caller passing
 * types that do not match the kind gets a ClassCastException.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ComposeFoundationFlags
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.h1
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.TestTagKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import com.google.android.gms.ads.nativead.NativeAd
import com.lanvora.headlines.v2.activities.MainActivity
import com.lanvora.headlines.v2.core.analytics.WebViewActionType
import com.lanvora.headlines.v2.core.ui.composables.ChipGroupItemsLambda
import com.lanvora.headlines.v2.core.ui.composables.ChipStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.CommonKt
import com.lanvora.headlines.v2.core.ui.dialog.DialogFrameViewKt
import com.lanvora.headlines.v2.core.ui.taldeVan.DismissActionHandler
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.resources.ImageKt
import com.lanvora.headlines.v2.core.ui.utils.ModifiersKt
import com.lanvora.headlines.v2.core.ui.webview.AIChatWebViewControlsKt
import com.lanvora.headlines.v2.core.ui.webview.WebViewStyle
import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.features.landing.model.models.AppLandingModel
import com.lanvora.headlines.v2.features.landing.view.`CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$2`
import com.lanvora.headlines.v2.features.landing.view.`CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$3`
import com.lanvora.headlines.v2.features.landing.view.`CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$4`
import com.lanvora.headlines.v2.features.landing.view.`CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$5`
import com.lanvora.headlines.v2.features.landing.view.GenericLandingScreenKt
import com.lanvora.headlines.v2.features.landing.view.GenericLandingScreenStyle
import com.lanvora.headlines.v2.features.landing.viewmodel.LandingViewState
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.LockScreenCarouselViewKt
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.DefaultLockScreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.view.DynamicNotificationsKt
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenViewModel
import com.lanvora.headlines.v2.features.onboarding.model.models.CheckBoxModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogCancellableKt
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogDNSSKt
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.navigation.UngroupedTopicsNavigation
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsViewModel
import com.lanvora.headlines.v2.features.settings.model.models.DialogConfig
import com.lanvora.headlines.v2.features.settings.view.PrivacySettingsScreenViewKt
import com.lanvora.headlines.v2.features.settings.view.SettingsScreenViewKt
import com.lanvora.headlines.v2.features.settings.view.components.SettingsInfoDialogKt
import com.lanvora.headlines.v2.features.settings.view.components.SettingsStyle
import com.lanvora.headlines.v2.features.settings.viewmodel.AppSettingsNavigation
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewModel
import com.lanvora.headlines.v2.features.webview.view.WebViewScreenKt
import com.lanvora.headlines.v2.features.webview.viewmodel.WebViewModel
import com.lanvora.headlines.v2.features.webview.viewmodel.WebViewNavigation
import com.lanvora.headlines.v2.navigation.AppNavigator
import com.lanvora.lib.ads.AdComponentProviderImpl
import com.lanvora.lib.ads.AdPlaceholderType
import com.lanvora.lib.ads.googleads.holder.GoogleNativeAdsHolder
import com.lanvora.lib.ads.googleads.holder.GoogleNativeHolderData
import com.lanvora.sharedlibs.ads.core.GoogleNativeConfig
import com.lanvora.sharedlibs.ads.core.nativeads.AdViewType
import com.lanvora.sharedlibs.ads.google.extensions.NativeAdViewExtensionKt
import com.lanvora.sharedlibs.ads.google.styles.AdBodyTextStyle
import com.lanvora.sharedlibs.ads.google.styles.AdButtonStyle
import com.lanvora.sharedlibs.ads.google.styles.AdContainerStyle
import com.lanvora.sharedlibs.ads.google.styles.AdContentStyle
import com.lanvora.sharedlibs.ui.subatomic.DesignSystemColors
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import timber.log.Timber
import unnamed.ComposeHelpers

/**
 * Shared two-argument callback; [kind] selects which of the captured values
 * and which action are used when it is invoked.
 */
class ComposableActionDispatcher : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. Values 0 to 22 each have their own case. Every other value,
     * negative ones included, falls through to the native ad case.
     */
    @JvmField
    val kind: Int

    /**
     * What the three captured fields hold depends entirely on kind. For kind 0 they are the drag
     * node, the last-position holder and the velocity tracker. For the ad case they are the ads
     * holder, the config and a Context.
     */
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val tertiary: Any?

    constructor(unused: Int, kind: Int, primary: Any?, secondary: Any?, tertiary: Any?) {
        // The leading integer is neither stored nor read. Two calls that differ only in that
        // argument build dispatchers that behave the same.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * Gives the same result as the other constructor, with kind moved to the last position.
     * Neither constructor checks that kind fits the types of the captured values, so a mismatch
     * surfaces only when invoke casts them.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    /**
     * The suppression covers casts to function types such as Function0<Unit> and Function1<Any?,
     * Unit>. Because generic arguments are erased, these casts can only check the raw interface at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, extra: Any?): Any? {
        when (kind) {
            0 -> {
                // Runs for each pointer change during a drag: value is the change and extra is the
                // drag offset. The captured LongRef keeps the node's position from the previous
                // event, so the code can detect that the node itself moved between events.
                val node = primary as DragGestureNode
                val lastPosition = secondary as Ref.LongRef
                val tracker = tertiary as VelocityTracker
                val change = value as PointerInputChange
                val offset = extra as Offset
                if (ComposeFoundationFlags.isAdjustPointerInputChangeOffsetForVelocityTrackerEnabled) {
                    // With the flag on, the node's current position is compared with the stored
                    // one. If Offset.g reports a difference, the Offset.l result is combined into
                    // the value read through DragGestureNode.e3 and written back with l3, before
                    // the tracker reads that value below.
                    val position = LayoutCoordinatesKt.g(DelegatableNodeKt.f(node))
                    if (!Offset.g(position, lastPosition.element)) {
                        val delta = Offset.l(position, lastPosition.element)
                        DragGestureNode.l3(node, Offset.m(DragGestureNode.e3(node), delta))
                    }
                    // The position is stored even when it has not changed. The next event
                    // therefore compares against the latest position, not the one from the start
                    // of the drag.
                    lastPosition.element = position
                }
                // The tracker sample comes after the adjustment above, so it uses the updated
                // DragGestureNode.e3 value rather than the stale one.
                VelocityTrackerKt.a(tracker, change, DragGestureNode.e3(node))
                val channel: SendChannel<*>? = DragGestureNode.d3(node)
                if (channel != null) {
                    // When the node has no channel, the delta is dropped while the velocity sample
                    // above is still kept. invoke is not a suspend function, so the channel is
                    // used only through a call that does not suspend.
                    val delta = offset.p()
                    channel.j(DragEvent.DragDelta(delta))
                }
            }
            1 -> {
                // Turns an absolute float into an incremental scroll. consumed keeps the running
                // total already applied, so only the remainder since the last call is dispatched.
                // Example: value 30f with consumed 10f sends a difference of 20f through logic.w
                // and logic.C into scope.b. The result, passed back through logic.B and logic.w,
                // is then added to consumed.
                val consumed = primary as Ref.FloatRef
                val logic = secondary as ScrollingLogic
                val scope = tertiary as NestedScrollScope
                val floatValue = value as Float
                val available = logic.C(logic.w(floatValue - consumed.element))
                val used = logic.w(logic.B(scope.b(NestedScrollSource.Companion.b(), available)))
                // The total grows by the amount the scroll returned, not the amount requested, so
                // the next difference stays correct when only part of a step was used. If nothing
                // was used, the same remainder is requested again on the next call.
                consumed.element += used
            }
            2 -> {
                // Forwards the captured lifecycle event, owner and callback to LifecycleEffectKt.a
                // with the Composer taken from value. extra is not read here; the flags argument
                // comes from RecomposeScopeImplKt.a instead.
                val event = primary as Lifecycle.Event
                val owner = secondary as LifecycleOwner
                val onEvent = tertiary as Function0<Unit>
                val composer = value as Composer
                LifecycleEffectKt.a(event, owner, onEvent, composer, RecomposeScopeImplKt.a(7))
            }
            3 -> {
                // Renders the ad renderer composable with the captured companion state, click
                // callback and modifier. It passes a fixed flags value instead of one derived from
                // extra.
                val companionState = primary as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
                val onClick = secondary as Function0<Unit>
                val modifier = tertiary as Modifier
                val composer = value as Composer
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a_2.a(
                    companionState, onClick,
                    modifier, composer, 385
                )
            }
            4 -> {
                // Hands the whole activity content to MainActivity.AppContent, with the captured
                // navigator and state.
                val activity = primary as MainActivity
                val navigator = secondary as AppNavigator
                val state = tertiary as State<*>
                val composer = value as Composer
                activity.AppContent(navigator, state, composer, RecomposeScopeImplKt.a(1))
            }
            5 -> {
                // Body of a chip group. When the changed-bit check passes, it emits a layout node
                // with vertical padding and the ChipGroupTestTag tag, holding a full-width flow
                // layout whose items come from ChipGroupItemsLambda. When the check fails, only
                // composer.m runs.
                val chips = primary as List<*>
                val styles = secondary as ChipStatesStyles
                val onChipClick = tertiary as Function1<Any?, Unit>
                val composer = value as Composer
                val changed = extra as Int
                // Worked example of the bit test: changed = 7 passes 1 and true to composer.C.
                // changed = 2 or 6 makes (changed and 3) equal 2, so the second argument is false.
                // The Boolean result of composer.C decides between emitting and the else branch.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    // The trace calls come in a pair: ComposerKt.r here and ComposerKt.q after the
                    // flow layout. Both run only while ComposerKt.o() is true.
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -10012315, changed, -1,
                            "com.lanvora.headlines.v2.core.ui.composables.ChipGroup.<anonymous> (Chips.kt:59)"
                        )
                    }
                    val companion = Modifier.Companion
                    val modifier = TestTagKt.a(
                        PaddingKt.h(companion, 0.0f, AppTheme.dimensions(composer, 6).verticalPadding(), 1),
                        "ChipGroupTestTag"
                    )
                    val vertical: Arrangement.Vertical = Arrangement.g()
                    val policy: MeasurePolicy = androidx.compose.animation.core.c_2.j(
                        Alignment.Companion, vertical,
                        composer, 0
                    )
                    // The key hash, the local map and the materialized modifier are all obtained
                    // before the node starts, because the setup below uses all three.
                    val hashCode = ComposablesKt.b(composer).hashCode()
                    val map: PersistentCompositionLocalMap = composer.g()
                    val materialized = ComposedModifierKt.e(composer, modifier)
                    val factory = ComposeUiNode.Companion.a()
                    // If composer.z returns null, the code calls ComposablesKt.d and then throws,
                    // so none of the node setup runs.
                    if (composer.z() == null) {
                        ComposablesKt.d()
                        throw NullPointerException()
                    }
                    composer.l()
                    // composer.x chooses between building a node from the factory and the
                    // composer.h path. The key hash is rewritten on the creation path, and also
                    // whenever the value from composer.J differs from hashCode.
                    if (composer.x()) {
                        composer.O(factory)
                    } else {
                        composer.h()
                    }
                    val setter = ComposeHelpers.applyMeasurePolicy(composer, policy, composer, map)
                    if (composer.x() || composer.J() != hashCode) {
                        ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setter)
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.f())
                    // Padding and spacing are read from AppTheme.dimensions on every pass. A theme
                    // change therefore alters both the outer vertical padding and the gaps between
                    // chips.
                    val fillWidth = SizeKt.e(companion, 1.0f)
                    val spacing = AppTheme.dimensions(composer, 6).itemSpacing()
                    val horizontal: Alignment.Horizontal = Alignment.Companion.g()
                    val horizontalAlign = androidx.compose.foundation.layout.b(horizontal, 0)
                    // Horizontal spacing passes true and vertical spacing passes false as the
                    // second SpacedAligned argument. Each is paired with the alignment converted
                    // just before it.
                    val horizontalArrangement = Arrangement.SpacedAligned(spacing, true, horizontalAlign)
                    val verticalSpacing = AppTheme.dimensions(composer, 6).itemSpacing()
                    val verticalAlignment: Alignment.Vertical = Alignment.Companion.i()
                    val verticalAlign = androidx.compose.foundation.layout.d(verticalAlignment, 0)
                    // The chip list, the styles and the click handler reach the items only through
                    // the captured ChipGroupItemsLambda, not through any of the flow layout's own
                    // parameters.
                    FlowLayoutKt.a(
                        fillWidth, horizontalArrangement, Arrangement.SpacedAligned(verticalSpacing, false, verticalAlign), null, 0, 0,
                        ComposableLambdaKt.c(
                            -1514637270, composer,
                            ChipGroupItemsLambda(chips, styles, onChipClick, 0)
                        ), composer,
                        1572870
                    )
                    composer.i()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            6 -> {
                val style = primary as WebViewStyle
                val modifier = secondary as Modifier
                val onClose = tertiary as Function0<Unit>
                val composer = value as Composer
                AIChatWebViewControlsKt.AIChatWebViewControls(style, modifier, onClose, composer, RecomposeScopeImplKt.a(49))
            }
            7 -> {
                // Body of the landing view. It builds a ConstraintLayout by hand from a measurer,
                // a scope, a layout flag, a constraint DSL and a content tracker. Each of these
                // objects is created and passed to composer.D only when the value read back equals
                // Composer.Companion.a(). Otherwise the value already read back is used as it is.
                val state = primary as LandingViewState
                val model = secondary as AppLandingModel
                val onAction = tertiary as Function1<Any?, Unit>
                val composer = value as Composer
                val changed = extra as Int
                // Uses the same changed-bit test as the chip group. For example, changed = 2 leads
                // to the composer.m branch and nothing is laid out.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            -1420553919, changed, -1,
                            "com.lanvora.headlines.v2.features.landing.view.LandingView.<anonymous>.<anonymous>.<anonymous> (CustomLandingScreen.kt:153)"
                        )
                    }
                    val modifier: Modifier = Modifier.Companion
                    // The root always fills the size and has the background colour.
                    // state.applySystemPadding() decides whether the window-insets padding or the
                    // bare Modifier is chained onto it.
                    val rootModifier = SizeKt.d(BackgroundKt.c(Color.Companion.h(), modifier))
                        .w0(
                            if (state.applySystemPadding())
                                WindowInsetsPadding_androidKt.c(WindowInsetsPadding_androidKt.d(modifier)) else modifier
                        )
                    composer.r(-1003410150)
                    composer.r(212064437)
                    composer.o()
                    // Density is passed only when the measurer is first created. After that, this
                    // code keeps the existing measurer even if the density read here changes.
                    val density = composer.A(CompositionLocalsKt.f()) as Density
                    var rememberedMeasurer = composer.J()
                    if (rememberedMeasurer === Composer.Companion.a()) {
                        rememberedMeasurer = Measurer2(density)
                        composer.D(rememberedMeasurer)
                    }
                    val measurer = rememberedMeasurer as Measurer2
                    var rememberedScope = composer.J()
                    if (rememberedScope === Composer.Companion.a()) {
                        rememberedScope = ConstraintLayoutScope()
                        composer.D(rememberedScope)
                    }
                    val scope = rememberedScope as ConstraintLayoutScope
                    var rememberedFlag = composer.J()
                    if (rememberedFlag === Composer.Companion.a()) {
                        rememberedFlag = SnapshotStateKt.g(false)
                        composer.D(rememberedFlag)
                    }
                    val layoutRequested = rememberedFlag as MutableState<*>
                    var rememberedDsl = composer.J()
                    if (rememberedDsl === Composer.Companion.a()) {
                        rememberedDsl = ConstraintSetForInlineDsl(scope)
                        composer.D(rememberedDsl)
                    }
                    val dsl = rememberedDsl as ConstraintSetForInlineDsl
                    var rememberedTracker = composer.J()
                    if (rememberedTracker === Composer.Companion.a()) {
                        rememberedTracker = SnapshotStateKt.f(Unit, SnapshotStateKt.h())
                        composer.D(rememberedTracker)
                    }
                    val contentTracker = rememberedTracker as MutableState<*>
                    // Unlike the objects above, the measure policy is rebuilt whenever
                    // composer.L(measurer) or composer.v(257) is true, not only on the sentinel.
                    // This keeps it tied to the current measurer, DSL, flag and tracker.
                    val policyInvalid = composer.L(measurer) or composer.v(257)
                    var rememberedPolicy = composer.J()
                    if (policyInvalid || rememberedPolicy === Composer.Companion.a()) {
                        rememberedPolicy = `CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$2`(
                            contentTracker,
                            measurer, dsl, layoutRequested
                        )
                        composer.D(rememberedPolicy)
                    }
                    val policy = rememberedPolicy as MeasurePolicy
                    // The invalidator is created once, captures the layout flag and the DSL, and
                    // is given to the content lambda below. The content can therefore reach the
                    // same flag that the measure policy reads.
                    var rememberedInvalidator = composer.J()
                    if (rememberedInvalidator === Composer.Companion.a()) {
                        rememberedInvalidator = `CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$3`(
                            layoutRequested,
                            dsl
                        )
                        composer.D(rememberedInvalidator)
                    }
                    val invalidator = rememberedInvalidator as Function0<Unit>
                    // The semantics function depends only on the measurer. It is rebuilt under the
                    // same composer.L(measurer) check as the policy, but without the
                    // composer.v(257) test.
                    val semanticsInvalid = composer.L(measurer)
                    var rememberedSemantics = composer.J()
                    if (semanticsInvalid || rememberedSemantics === Composer.Companion.a()) {
                        rememberedSemantics = `CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$4`(measurer)
                        composer.D(rememberedSemantics)
                    }
                    // The modifier with semantics, the content lambda and the policy share the
                    // measurer, scope and tracker. The content that receives model, onAction and
                    // state is therefore measured against the same constraint objects it declares.
                    LayoutKt.a(
                        SemanticsModifierKt.c(rootModifier, false, rememberedSemantics as Function1<Any?, Unit>),
                        ComposableLambdaKt.c(
                            1200550679, composer,
                            `CustomLandingScreenKt$LandingView$lambda$1$0$0$$inlined$ConstraintLayout$5`(
                                contentTracker,
                                scope, invalidator, model, onAction, state
                            )
                        ), policy, composer, 48, 0
                    )
                    composer.o()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            8 -> {
                // Forwards the captured state, style and action callback to GenericLandingScreen.
                val state = primary as LandingViewState
                val style = secondary as GenericLandingScreenStyle
                val onAction = tertiary as Function1<Any?, Unit>
                val composer = value as Composer
                GenericLandingScreenKt.GenericLandingScreen(state, style, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            9 -> {
                // Forwards the captured modifier, carousel state and click callback to
                // NotificationsShortcut.
                val modifier = primary as Modifier
                val state = secondary as CarouselLockScreenViewState
                val onClick = tertiary as Function0<Unit>
                val composer = value as Composer
                LockScreenCarouselViewKt.NotificationsShortcut(modifier, state, onClick, composer, RecomposeScopeImplKt.a(1))
            }
            10 -> {
                // Callback for web view actions: value is the action type and extra is a Boolean
                // saying whether the action was confirmed. Both states are read at call time, so
                // the latest web view data is sent, not the data from when this dispatcher was
                // built.
                val model = primary as DefaultLockScreenViewModel
                val webViewState: State<*> = secondary as MutableState<*>
                val consentState: State<*> = tertiary as MutableState<*>
                val type = value as WebViewActionType
                val confirmed = extra as Boolean
                // Only the confirmed path passes the consent value. With confirmed = false,
                // consentState is never read and onWebViewAction gets only the data and the type.
                // An empty state reaches the view model as null through the nullable casts.
                if (confirmed) {
                    model.onWebViewActionConfirmed(webViewState.value as WebViewData?, type, consentState.value as Boolean?)
                } else {
                    model.onWebViewAction(webViewState.value as WebViewData?, type)
                }
            }
            11 -> {
                // Lifecycle callback in which value is never read. Only ON_RESUME and ON_STOP do
                // anything; every other event lands in the empty else branch.
                val states = primary as LockscreenCustomizationStates
                val model: LockscreenViewModel = secondary as ModularBlockLockscreenViewModel
                val offsetState = tertiary as MutableFloatState
                val event = extra as Lifecycle.Event
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // The customization states are refreshed before the resume action is sent.
                        // scrolledUp is true only when offsetState.b() is strictly negative: -5f
                        // gives true, and 0f gives false.
                        states.refresh()
                        val scrolledUp = offsetState.b() < 0.0f
                        model.onAction(LockScreenAction.OnLockScreenActivityResume(scrolledUp))
                    }
                    Lifecycle.Event.ON_STOP ->
                        model.onAction(LockScreenAction.OnLockScreenActivityStop)
                    else -> {
                    }
                }
            }
            12 -> {
                // Forwards the captured modifier, notification list and click callback to
                // DynamicNotifications.
                val modifier = primary as Modifier
                val notifications = secondary as List<*>
                val onClick = tertiary as Function0<Unit>
                val composer = value as Composer
                DynamicNotificationsKt.DynamicNotifications(modifier, notifications, onClick, composer, RecomposeScopeImplKt.a(1))
            }
            13 -> {
                // Body of the cancellable welcome dialog. In this order it shows an optional
                // image, a 26f spacer, the title, and an optional labeled checkbox bound to the
                // captured checked state.
                val model = primary as WelcomeDialogModel
                val checkBox = secondary as CheckBoxModel?
                val checkedState = tertiary as MutableState<*>
                val composer = value as Composer
                val changed = extra as Int
                val logoDescription = WelcomeOnboardingDialogCancellableKt.WELCOME_DIALOG_LOGO_IMG_DESC
                // Uses the same changed-bit test as the other bodies. When it fails, only
                // composer.m runs and no part of the dialog is emitted.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            688753678, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.OnboardingWelcomeDialogCancellableView.<anonymous> (WelcomeOnboardingDialogCancellable.kt:71)"
                        )
                    }
                    // The image box is emitted only when model.imageUrl() is non-empty. An empty
                    // URL takes the else path, which calls composer.r with its own key. Both paths
                    // then reach the same composer.o call.
                    if (model.imageUrl().length > 0) {
                        composer.r(1602116694)
                        val companion = Modifier.Companion
                        val modifier = SizeKt.e(companion, 1.0f)
                        val policy: MeasurePolicy = ComposeHelpers.boxMeasurePolicy(Alignment.Companion, false)
                        val hashCode = ComposablesKt.b(composer).hashCode()
                        val map: PersistentCompositionLocalMap = composer.g()
                        val materialized = ComposedModifierKt.e(composer, modifier)
                        val factory = ComposeUiNode.Companion.a()
                        if (composer.z() == null) {
                            ComposablesKt.d()
                            throw NullPointerException()
                        }
                        composer.l()
                        if (composer.x()) {
                            composer.O(factory)
                        } else {
                            composer.h()
                        }
                        val setter = ComposeHelpers.applyMeasurePolicy(composer, policy, composer, map)
                        if (composer.x() || composer.J() != hashCode) {
                            ComposeHelpers.applyCompositeKeyHash(hashCode, composer, hashCode, setter)
                        }
                        Updater.b(composer, materialized, ComposeUiNode.Companion.f())
                        val instance = BoxScopeInstance
                        val imageUrl = model.imageUrl()
                        // The image modifier fills the width, gets 0f and 200f through SizeKt.h
                        // and is aligned inside the box. It is then tagged DialogImageTestTag
                        // before UrlImage receives it.
                        val imageModifier = instance.e(
                            SizeKt.h(SizeKt.e(companion, 1.0f), 0.0f, 200f, 1),
                            Alignment.Companion.e()
                        )
                        val taggedImageModifier = ModifiersKt.withTag(imageModifier, "DialogImageTestTag")
                        ImageKt.UrlImage(taggedImageModifier, imageUrl, "DialogImage", null, 0, null, true, composer, 1573248, 56)
                        composer.i()
                    } else {
                        composer.r(1598550516)
                    }
                    composer.o()
                    val companion = Modifier.Companion
                    // The spacer is emitted whether or not the image was shown, so the title
                    // always sits below a fixed gap.
                    SpacerKt.a(SizeKt.f(companion, 26f), composer, 6)
                    val title = model.title()
                    val stable = AppTheme.`$stable`
                    val style: TextStyle = AppTheme.typography(composer, stable).titleStyle()
                    val textAlign = TextAlign.Companion.a()
                    // The theme's title style is copied with the weight from
                    // FontWeight.Companion.e() and the alignment from TextAlign.Companion.a(),
                    // then drawn in ColorKt.dialogTitleColor().
                    DialogFrameViewKt.DialogTitle(
                        title,
                        TextStyle.c(style, 0L, 0L, FontWeight.Companion.e(), null, 0L, null, textAlign, 0L, null, null, 16744443),
                        ColorKt.dialogTitleColor(), composer, 0, 0
                    )
                    // The checkbox appears only when the model is non-null and its text is neither
                    // null nor empty. For example, text "" skips it just as a null checkBox does.
                    // The captured MutableState is passed straight through, so a toggle changes
                    // state that the caller also holds.
                    if (checkBox != null && !checkBox.text().isNullOrEmpty()) {
                        composer.r(1603133587)
                        val checkboxText = checkBox.text()
                        val checkboxWidth = AppTheme.dimensions(composer, stable).checkboxSize()
                        val checkboxHeight = AppTheme.dimensions(composer, stable).checkboxSize()
                        val horizontal: Alignment.Horizontal = Alignment.Companion.g()
                        val uncheckedColor = ColorKt.checkboxUncheckedColor()
                        val checkedColor = ColorKt.checkboxCheckedColor()
                        val colorsChanged = CheckboxDefaults.`$stable` shl 18
                        // The checked and unchecked colours come from ColorKt. They are passed to
                        // CheckboxDefaults.a, with the flags built from CheckboxDefaults.$stable
                        // shifted left by 18.
                        val colors: CheckboxColors = CheckboxDefaults.a(checkedColor, uncheckedColor, composer, colorsChanged)
                        CommonKt.LabeledCheckbox(
                            checkboxText, checkedState,
                            PaddingKt.j(companion, 0.0f, AppTheme.dimensions(composer, stable).topPadding(), 0.0f, 0.0f, 13), checkboxWidth, checkboxHeight,
                            horizontal, colors, true, composer, 12779568, 0
                        )
                    } else {
                        composer.r(1598550516)
                    }
                    composer.o()
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            14 -> {
                // Forwards the nullable title and message, plus the dismiss callback, to the DNSS
                // welcome dialog.
                val title = primary as String?
                val message = secondary as String?
                val onDismiss = tertiary as Function0<Unit>
                val composer = value as Composer
                WelcomeOnboardingDialogDNSSKt.WelcomeOnboardingDialogDNSS(title, message, onDismiss, composer, RecomposeScopeImplKt.a(385))
            }
            15 -> {
                // Button part of the welcome dialog. It builds a click handler from the checked
                // state and onContinue, and shows a primary button labelled with
                // model.buttonText().
                val onContinue = primary as Function1<Any?, Unit>
                val model = secondary as WelcomeDialogModel
                val checkedState = tertiary as MutableState<*>
                val composer = value as Composer
                val changed = extra as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.o()) {
                        ComposerKt.r(
                            735608473, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.OnboardingWelcomeDialogView.<anonymous> (WelcomeOnboardingDialog.kt:126)"
                        )
                    }
                    // The handler is rebuilt when composer.q reports onContinue as changed, or
                    // when the value read back is the Composer.Companion.a() sentinel.
                    // checkedState is not part of this test, so a new state object alone does not
                    // rebuild the handler.
                    val callbackChanged = composer.q(onContinue)
                    var onClick = composer.J()
                    if (callbackChanged || onClick === Composer.Companion.a()) {
                        onClick = DismissActionHandler(4, checkedState, onContinue)
                        composer.D(onClick)
                    }
                    CommonKt.PrimaryButton(null, onClick as Function0<Unit>, model.buttonText(), null, null, null, composer, 0, 57)
                    if (ComposerKt.o()) {
                        ComposerKt.q()
                    }
                } else {
                    composer.m()
                }
            }
            16 -> {
                // Forwards the view model, navigation and style to the ungrouped topics screen.
                val model = primary as UngroupedTopicsViewModel
                val navigation = secondary as UngroupedTopicsNavigation
                val style = tertiary as UngroupedTopicsStyle
                val composer = value as Composer
                UngroupedTopicsScreenKt.customizeContentScreen(model, navigation, style, composer, RecomposeScopeImplKt.a(1))
            }
            17 -> {
                // Shows the privacy dialog for the captured config, with its dismiss and action
                // callbacks.
                val config = primary as DialogConfig
                val onDismiss = secondary as Function0<Unit>
                val onAction = tertiary as Function1<Any?, Unit>
                val composer = value as Composer
                PrivacySettingsScreenViewKt.PrivacyDialog(config, onDismiss, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            18 -> {
                // Shows the privacy settings screen with the captured navigation, view model and
                // UserCentrics instance.
                val navigation = primary as AppSettingsNavigation
                val model = secondary as PrivacySettingsViewModel
                val centrics = tertiary as UserCentrics
                val composer = value as Composer
                PrivacySettingsScreenViewKt.PrivacySettingsScreen(navigation, model, centrics, composer, RecomposeScopeImplKt.a(1))
            }
            19 -> {
                // Shows the settings screen for the captured state and style, with the back
                // callback.
                val state = primary as SettingsViewState
                val style = secondary as SettingsStyle
                val onBack = tertiary as Function0<Unit>
                val composer = value as Composer
                SettingsScreenViewKt.SettingsScreen(state, style, onBack, composer, RecomposeScopeImplKt.a(1))
            }
            20 -> {
                // Shows the settings info dialog, with the content map placed between the confirm
                // and dismiss callbacks.
                val onConfirm = primary as Function0<Unit>
                val content = secondary as Map<*, *>
                val onDismiss = tertiary as Function0<Unit>
                val composer = value as Composer
                SettingsInfoDialogKt.SettingsInfoDialog(onConfirm, content, onDismiss, composer, RecomposeScopeImplKt.a(391))
            }
            21 -> {
                // Shows the web view screen for the captured view model, navigation and action
                // callback.
                val model = primary as WebViewModel
                val navigation = secondary as WebViewNavigation
                val onAction = tertiary as Function1<Any?, Unit>
                val composer = value as Composer
                WebViewScreenKt.WebViewScreen(model, navigation, onAction, composer, RecomposeScopeImplKt.a(1))
            }
            22 -> {
                // Asks the ad provider to render its component for the captured placeholder type
                // and modifier.
                val provider = primary as AdComponentProviderImpl
                val type = secondary as AdPlaceholderType
                val modifier = tertiary as Modifier
                val composer = value as Composer
                provider.AdComponent(type, modifier, composer, RecomposeScopeImplKt.a(7))
            }
            else -> {
                // Fallback for every kind without its own case: it attaches a Google native ad
                // view to the FrameLayout passed as extra, and value is never read. When
                // holder.getNativeAd(config) returns null, nothing changes and the container keeps
                // whatever it already shows.
                val holder = primary as GoogleNativeAdsHolder
                val config = secondary as GoogleNativeConfig
                val context = tertiary as Context
                val container: ViewGroup = extra as FrameLayout
                val ad: NativeAd? = holder.getNativeAd(config)
                if (ad != null) {
                    // The container is emptied only after an ad is known to exist, so a missing ad
                    // never blanks a view that is already showing.
                    container.removeAllViews()
                    val data = holder.getHolderData(config) as GoogleNativeHolderData?
                    val view: View? = if (data != null) {
                        data.cachedView()
                    } else {
                        null
                    }
                    // With no cached view, a new view is built from the layout and styles for
                    // config.viewType(), stored back into the holder data and added. With a cached
                    // view, that view is moved into this container instead.
                    if (view == null) {
                        Timber.Forest.b(h1.o("Cached view is null ", config.identifier()))
                        val type: AdViewType = config.viewType()
                        // Small, article and any type not listed here share the article layout
                        // with the container background. Medium uses its own layout with the same
                        // background. The plain card variants pass only their layout and no
                        // styles.
                        val adLayout: FrameLayout = when (type) {
                            AdViewType.VIEW_TYPE_SMALL -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_article
                                val background: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, 0.0f, 0.0f, 0.0f, 62),
                                    AdButtonStyle(null, null, 15), null, null, 112
                                )
                            }
                            AdViewType.VIEW_TYPE_MEDIUM -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_medium
                                val background: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, 0.0f, 0.0f, 0.0f, 62), null, null,
                                    null, 120
                                )
                            }
                            // The large type is the only one that sets a button background colour
                            // and a zero Dp on the button style. It also passes 8f in three
                            // container-style positions and an AdContentStyle with zero spacing.
                            AdViewType.VIEW_TYPE_LARGE -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_universal_mpu
                                val buttonColor: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.buttonBackground())
                                val noSpacing = 0f
                                val dp = Dp(noSpacing)
                                val style = AdButtonStyle(buttonColor, dp, 18)
                                val backgroundArgb = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                val margin = 8f
                                val background: Int? = backgroundArgb
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, margin, margin, margin, 34), style, null,
                                    AdContentStyle(noSpacing), 48
                                )
                            }
                            // The card type passes a default AdBodyTextStyle and no button style.
                            AdViewType.VIEW_TYPE_CARD -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_card
                                val background: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, 0.0f, 0.0f, 0.0f, 62), null,
                                    AdBodyTextStyle(), null, 104
                                )
                            }
                            AdViewType.VIEW_TYPE_ARTICLE -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_article
                                val background: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, 0.0f, 0.0f, 0.0f, 62), null, null,
                                    null, 120
                                )
                            }
                            AdViewType.VIEW_TYPE_SMALL_CARD ->
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    com.lanvora.lib.ads.googleads.R.layout.google_native_ad_small_card, null,
                                    null, null, null, 124
                                )
                            // The small vertical card passes no background colour, but does pass a
                            // zero Dp to its container style.
                            AdViewType.VIEW_TYPE_SMALL_VERTICAL_CARD -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_small_vertical_card
                                val dp = Dp(0f)
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    layoutId,
                                    AdContainerStyle(null, dp, 0.0f, 0.0f, 0.0f, 61), null, null, null,
                                    120
                                )
                            }
                            AdViewType.VIEW_TYPE_MEDIUM_VERTICAL_CARD ->
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    com.lanvora.lib.ads.googleads.R.layout.google_native_ad_medium_vertical_card,
                                    null, null, null, null, 124
                                )
                            AdViewType.VIEW_TYPE_MEDIUM_CARD ->
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    com.lanvora.lib.ads.googleads.R.layout.google_native_ad_medium_card, null,
                                    null, null, null, 124
                                )
                            AdViewType.VIEW_TYPE_LARGE_CARD ->
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    com.lanvora.lib.ads.googleads.R.layout.google_native_ad_large_card, null,
                                    null, null, null, 124
                                )
                            AdViewType.VIEW_TYPE_HERO_CARD ->
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad,
                                    com.lanvora.lib.ads.googleads.R.layout.google_native_ad_hero_card, null,
                                    null, null, null, 124
                                )
                            else -> {
                                val layoutId = com.lanvora.lib.ads.googleads.R.layout.google_native_ad_article
                                val background: Int? = androidx.compose.ui.graphics.ColorKt.i(DesignSystemColors.containerBackground())
                                NativeAdViewExtensionKt.createNativeAdView(
                                    context, ad, layoutId,
                                    AdContainerStyle(background, null, 0.0f, 0.0f, 0.0f, 62), null, null,
                                    null, 120
                                )
                            }
                        }
                        // The holder data is read again and updated with the new view only if it
                        // exists. With no holder data, the view is shown this time and has to be
                        // built again on the next call.
                        val cachedData = holder.getHolderData(config) as GoogleNativeHolderData?
                        if (cachedData != null) {
                            GoogleNativeAdsHolder.putHolderData(
                                config,
                                GoogleNativeHolderData.copyDefault(cachedData, null, null, null, null, adLayout, 255)
                            )
                        }
                        container.addView(adLayout)
                    } else {
                        Timber.Forest.b(h1.o("Cached view is not null ", config.identifier()))
                        // Android does not allow adding a view that already has a parent, so the
                        // cached view's previous ViewGroup parent is emptied first. That removes
                        // all of the parent's children, not just this view.
                        val parent: ViewParent? = view.parent
                        var group: ViewGroup? = null
                        if (parent is ViewGroup) {
                            group = parent
                        }
                        if (group != null) {
                            group.removeAllViews()
                        }
                        container.addView(view)
                    }
                }
            }
        }
        // Every branch that completes returns Unit, and any values produced by the delegate calls
        // are discarded.
        return Unit
    }
}
