/*
 * Draws one of several fixed screen elements, or runs one of several empty callbacks, behind a
 * single two-argument function, choosing which by the integer kind given at construction. Most
 * composable kinds take first as the Composer and second as an Int of changed flags, then either
 * skip their group or emit one element filled with fixed sample text, styles and callbacks.
 * Callbacks handed to those elements are cached in the composition through rememberedValue and
 * updateRememberedValue, so within one kind they must be requested in the same order on every
 * pass. Some kinds build further instances of this class with empty kinds to serve as two-argument
 * callbacks. invoke returns Unit for every kind.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.sqlite.db.framework.c_2

import com.lanvora.headlines.v2.core.extensions.StringKt
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanCommonViewsKt
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.data.remoteconfig.DefaultValueSupplier
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockStateReducers
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CarouselPageCountProvider
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CommonComposablesKt
import com.lanvora.headlines.v2.features.lockscreen.view.composables.CustomizeTopicsToolTipStyle
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenBottomContentStyle
import com.lanvora.headlines.v2.features.lockscreen.view.composables.LockScreenChipsKt
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.LockscreenClockCustomizationKt
import com.lanvora.headlines.v2.features.lockscreen.view.resources.DimensKt
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.UpgradeDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.onboarding.view.CCPAOnboardingDialogKt
import com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureDialogKt
import com.lanvora.headlines.v2.features.onboarding.view.UpgradeDialogKt
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogCancellableKt
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogDNSSKt
import com.lanvora.headlines.v2.features.onboarding.view.WelcomeOnboardingDialogKt
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.ActionButton
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsConfigModel
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.UngroupedTopicsScreenKt
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.CategoryPageViewKt
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateModel
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateToolTipModel

import kotlin.collections.ArraysKt
import kotlin.collections.MapsKt

/**
 * Shared composable content and callback bodies, selected by [kind].
 */
class ComposableLambdaDispatcher(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes an extra leading Int and discards it; only kind is kept, so two instances built with
     * the same kind behave the same whatever the first argument was.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Keeps no state beyond kind, so one instance can be invoked any number of times. Casting
     * first to Composer throws ClassCastException when a caller passes another type, and second as
     * Int also throws on null. Kinds 2, 3 and 15 and the else branch never read second, and the
     * empty kinds read neither argument.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Kinds 0 to 28 each have their own branch; any other value, negative ones included, falls
        // to the else branch at the end.
        when (kind) {
            0 -> {
                // Both casts run before any check, so a wrong argument type fails here rather than
                // inside the drawn content.
                val composer = first as Composer
                val changed = second as Int
                // C receives the lowest bit of changed and whether its two low bits differ from 2.
                // For changed = 2 these are 0 and false; for changed = 0 they are 0 and true; for
                // changed = 3 they are 1 and true. When C returns true the body draws, otherwise
                // skipToGroupEnd runs instead.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    // Trace events are only recorded while a trace is already running, and each
                    // traceEventStart in this method is paired with the traceEventEnd after the
                    // content call; an early return placed between them would leave the event
                    // open.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1753745068, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ComposableSingletons\$ModularCardCarouselKt.lambda\$1753745068.<anonymous> (ModularCardCarousel.kt:159)")
                    }
                    // Passes zero as the changed flags, so CarouselDefaultItem receives no
                    // information about its inputs from this caller.
                    ModularCardCarouselKt.CarouselDefaultItem(composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Skipping the group keeps what was emitted on the previous pass; no content
                    // call or trace event happens on this path.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                // Same draw-or-skip check as kind 0, on the same bits of changed.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(515199330, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ComposableSingletons\$ModularCardCarouselKt.lambda\$515199330.<anonymous> (ModularCardCarousel.kt:341)")
                    }
                    // Draws only the sized view. Its modifier from SizeKt.d and its size from
                    // DimensKt.taldeVanDimension are evaluated on every pass that is not skipped
                    // rather than cached with remember, and the two trailing ints go in as given.
                    TaldeVanCommonViewsKt.TaldeVanSizedView(SizeKt.d(Modifier), DimensKt.taldeVanDimension(), composer, 6, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val composer = first as Composer
                // Kinds 2, 3 and 15 call their target directly, with no C check and no tracing,
                // and read only first, so second may be anything, null included. The flags come
                // from updateChangedFlags(1), derived from the constant 1 rather than from
                // anything the caller passes.
                ModularCardCarouselKt.CarouselDefaultItem(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            3 -> {
                val composer = first as Composer
                // Same shape as kind 2, drawing GradientOverlay; making it read second would add a
                // cast that fails when callers pass null.
                SmallVerticalCardKt.GradientOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            4 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1316478459, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$-1316478459.<anonymous> (CommonComposables.kt:749)")
                    }
                    // The three float locals feed the button style: 40f and 8f go in as plain
                    // floats, while 14f is first wrapped in Dp. The color is fetched from ColorKt
                    // on each pass that is not skipped.
                    val mediumDp = 14f
                    val largeDp = 40f
                    val smallDp = 8f
                    val color = ColorKt.bottomButtonColor()
                    val boxedDp = Dp(mediumDp)
                    val style = LockScreenBottomContentStyle.ButtonStyle(largeDp,
                            smallDp, color, 0L, boxedDp, 8)
                    // rememberedValue returns Composer.Empty only the first time this slot is
                    // reached, so DefaultValueSupplier(28) is built once and the same instance is
                    // handed to the button on later recompositions. Without this cache a new
                    // callback object would be passed on every pass.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = DefaultValueSupplier(28)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // The cast to Function0 throws ClassCastException if the object stored in the
                    // slot is not a Function0.
                    CommonComposablesKt.BottomContentPrimaryButton(null, style, firstCallback as Function0<*>, composer, 384, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-163066741, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$-163066741.<anonymous> (CommonComposables.kt:764)")
                    }
                    // Builds the same style as kind 4 from the same values; only the button called
                    // and its cached callback differ.
                    val mediumDp = 14f
                    val largeDp = 40f
                    val smallDp = 8f
                    val color = ColorKt.bottomButtonColor()
                    val boxedDp = Dp(mediumDp)
                    val style = LockScreenBottomContentStyle.ButtonStyle(largeDp,
                            smallDp, color, 0L, boxedDp, 8)
                    // Caches CarouselPageCountProvider(2) as the secondary button's callback,
                    // using the same read-once-then-store pattern as kind 4.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(2)
                        composer.updateRememberedValue(firstCallback)
                    }
                    CommonComposablesKt.BottomContentSecondaryButton(null, style, firstCallback as Function0<*>, composer, 384, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2024389119, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$2024389119.<anonymous> (CommonComposables.kt:779)")
                    }
                    val mediumDp = 14f
                    val largeDp = 40f
                    val smallDp = 8f
                    val color = ColorKt.bottomButtonColor()
                    val boxedDp = Dp(mediumDp)
                    // The static button takes no callback, so this kind reads nothing from the
                    // slot table and builds its style inline in the call.
                    CommonComposablesKt.BottomContentStaticButton(null, LockScreenBottomContentStyle.ButtonStyle(largeDp, smallDp, color, 0L, boxedDp, 8),
                            composer, 0, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1475168322, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$-1475168322.<anonymous> (CommonComposables.kt:794)")
                    }
                    val mediumDp = 14f
                    val largeDp = 40f
                    val smallDp = 8f
                    val color = ColorKt.bottomButtonColor()
                    val boxedDp = Dp(mediumDp)
                    val style = LockScreenBottomContentStyle.ButtonStyle(largeDp,
                            smallDp, color, 0L, boxedDp, 8)
                    // Caches CarouselPageCountProvider(4) for the tertiary button; kinds 4, 5 and
                    // 7 differ only in which button they call and which callback they cache.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(4)
                        composer.updateRememberedValue(firstCallback)
                    }
                    CommonComposablesKt.BottomContentTertiaryButton(null, style, firstCallback as Function0<*>, composer, 384, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(806302152, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$806302152.<anonymous> (CommonComposables.kt:809)")
                    }
                    // Draws one topic label with the fixed text "sports" and the color from
                    // Color.a(); this kind remembers nothing.
                    CommonComposablesKt.TopicLabel(null, "sports", Color.a(), composer, 432, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(100581644, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$100581644.<anonymous> (CommonComposables.kt:817)")
                    }
                    // Caches CarouselPageCountProvider(5) as the button's callback. Kind 10 makes
                    // the same call with a different label and CarouselPageCountProvider(3).
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(5)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // Both Long arguments are passed as 0L, and the label is a fixed string.
                    CommonComposablesKt.CallToActionButton(null, 0L, 0L, "Download the app from the store now", firstCallback as Function0<*>,
                            composer, 27648, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1061105684, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$-1061105684.<anonymous> (CommonComposables.kt:825)")
                    }
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        // Differs from kind 9 only in this cached callback and the label text.
                        firstCallback = CarouselPageCountProvider(3)
                        composer.updateRememberedValue(firstCallback)
                    }
                    CommonComposablesKt.CallToActionButton(null, 0L, 0L, "Shop Now", firstCallback as Function0<*>, composer, 27648, 7)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1040448080, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$-1040448080.<anonymous> (CommonComposables.kt:833)")
                    }
                    // The tooltip style takes width 208f and a color read from MaterialTheme
                    // through the current composer, so the color is re-read whenever this body
                    // runs.
                    val width = 208f
                    val stable = MaterialTheme.`$stable`
                    val color = MaterialTheme.a(composer, stable).N()
                    val style = CustomizeTopicsToolTipStyle(width, color, null, 124)
                    // Slots are read by position, so this block and the next must run in this
                    // order on every pass. DefaultValueSupplier(29) and
                    // CarouselPageCountProvider(0) each keep their own cached instance; a
                    // conditional skip of the first read would make the second read return the
                    // first one's stored callback.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = DefaultValueSupplier(29)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = CarouselPageCountProvider(0)
                        composer.updateRememberedValue(secondCallback)
                    }
                    // The two cached callbacks go in after the style in the order they were read,
                    // each cast to Function0.
                    CommonComposablesKt.CustomizeTopicsToolTip(null, "Customize your experience",
                            "Tap here to select your favorite topics", style, firstCallback as Function0<*>, secondCallback as Function0<*>, composer,
                            221616, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(839675067, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$839675067.<anonymous> (CommonComposables.kt:850)")
                    }
                    // Passes width 200f and an empty string ahead of the message text; the only
                    // cached value is the callback CarouselPageCountProvider(1).
                    val width = 200f
                    val stable = MaterialTheme.`$stable`
                    val color = MaterialTheme.a(composer, stable).N()
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(1)
                        composer.updateRememberedValue(firstCallback)
                    }
                    CommonComposablesKt.TextToolTip(null, width, "", "Tap here to continue receiving the latest breaking news", color,
                            firstCallback as Function0<*>, composer, 200112, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(211261909, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$CommonComposablesKt.lambda\$211261909.<anonymous> (CommonComposables.kt:864)")
                    }
                    // A fresh InAppUpdateToolTipModel and InAppUpdateModel are built on each pass
                    // that is not skipped; only the callback survives between passes.
                    val modifier = SizeKt.d(Modifier)
                    val toolTipModel = InAppUpdateToolTipModel()
                    val updateModel = InAppUpdateModel(toolTipModel, 128)
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        // Unlike the Function0 callbacks in most kinds,
                        // ModularBlockStateReducers(19) is cast to Function1, since
                        // InAppUpdateToolTip takes a one-argument callback in this position.
                        firstCallback = ModularBlockStateReducers(19)
                        composer.updateRememberedValue(firstCallback)
                    }
                    // The flags combine InAppUpdateModel.$stable shifted left by three with a
                    // constant, so they follow that field's value at run time. The 0L and the
                    // trailing 4 go in as given.
                    CommonComposablesKt.InAppUpdateToolTip(modifier, updateModel, 0L, firstCallback as Function1<*, *>, composer,
                            (InAppUpdateModel.`$stable` shl 3) or 0xc06, 4)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1488369926, changed, -1,
                                "com.lanvora.headlines.v2.features.lockscreen.view.composables.ComposableSingletons\$LockScreenChipsKt.lambda\$1488369926.<anonymous> (LockScreenChips.kt:153)")
                    }
                    // An empty list and false are passed along with a fixed image string and the
                    // label Weather; the callback is CarouselPageCountProvider(6).
                    val list = emptyList<Any>()
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(6)
                        composer.updateRememberedValue(firstCallback)
                    }
                    LockScreenChipsKt.LockScreenChip(null,
                            "https://cdn.example/lockscreen/events/mostly_cloudy.png",
                            "Weather", list, false, firstCallback as Function0<*>, composer, 224688, 1)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                val composer = first as Composer
                // Like kind 2, it draws the clock sheet title with flags from
                // updateChangedFlags(1) and ignores second.
                LockscreenClockCustomizationKt.ClockCustomizationBottomSheetTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
            // Ignores the pointer change and the amount.
            16 -> { }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1054673775, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$CCPAOnboardingDialogKt.lambda\$1054673775.<anonymous> (CCPAOnboardingDialog.kt:24)")
                    }
                    // c_2.s receives the link label and its target, and its result is passed to
                    // CCPADialogModel in the slot after the footer text.
                    val map = c_2.s("privacy policy",
                            "https://www.youtube.com/watch?v=dQw4w9WgXcQ")
                    // The model starts with an empty string, followed by the title, body, footer,
                    // the result of c_2.s and the button label CONTINUE.
                    val model = CCPADialogModel("", "We care about your privacy",
                            "We\u2019re fully committed to protecting your privacy and always keeping you in control. In order to provide you with the very best Headlines experience, we may collect information from you that allows us to deliver you personalized content.",
                            "For further details regarding our data processes, please consult our privacy policy.",
                            map, "CONTINUE")
                    // CarouselPageCountProvider(13) becomes the dialog's Function0 callback. A
                    // dispatcher of kind 18, read from the next slot, becomes its two-argument
                    // callback; kind 18 has an empty branch, so calling it only returns Unit.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(13)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = ComposableLambdaDispatcher(18)
                        composer.updateRememberedValue(secondCallback)
                    }
                    // Both callbacks are passed in the order they were cached, so the Function0
                    // and Function2 casts line up with what each slot holds.
                    CCPAOnboardingDialogKt.CCPADialogView(model, firstCallback as Function0<*>, secondCallback as Function2<*, *, *>, composer, 432)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores both string arguments.
            18 -> { }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1695419073, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$ProminentDisclosureDialogKt.lambda\$1695419073.<anonymous> (ProminentDisclosureDialog.kt:27)")
                    }
                    // Same structure as kind 17, with a different map entry and model content.
                    val map = c_2.s("privacy policy", "")
                    val model = ProminentDisclosureDialogModel("Permission Request",
                            "Headlines app needs your permission to collect your telephone number, carrier name and SIM card identification number in order to identify you as an eligible subscriber. This data is not used for advertising purposes.",
                            "",
                            "For further details regarding our data processes, please consult our privacy policy.",
                            map, "CONTINUE")
                    // Uses the same callback pattern as kind 17, with
                    // CarouselPageCountProvider(14) and a dispatcher of kind 20, whose branch is
                    // empty.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = CarouselPageCountProvider(14)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = ComposableLambdaDispatcher(20)
                        composer.updateRememberedValue(secondCallback)
                    }
                    ProminentDisclosureDialogKt.ProminentDisclosureDialogView(model, firstCallback as Function0<*>, secondCallback as Function2<*, *, *>, composer, 432)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores both string arguments.
            20 -> { }
            21 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1558691921, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$UpgradeDialogKt.lambda\$-1558691921.<anonymous> (UpgradeDialog.kt:20)")
                    }
                    // Builds the upgrade model inline and passes null as the second argument with
                    // 2 as the last int. No callback is remembered, so this body reads no slots
                    // for cached values.
                    UpgradeDialogKt.UpgradeDialogView(UpgradeDialogModel("", "Headlines just got even better",
                            "We\u2019ve listened to your feedback and have worked hard to improve your experience. Re-built from the ground up, Headlines comes jam-packed with all-new features and content that we know you'll love!",
                            "GET STARTED"), null, composer, 0, 2)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1525755967, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$WelcomeOnboardingDialogCancellableKt.lambda\$1525755967.<anonymous> (WelcomeOnboardingDialogCancellable.kt:221)")
                    }
                    // The model comes from cancellableWelcomeDialogModel() and is fetched again on
                    // every pass that is not skipped.
                    val model: WelcomeDialogModel = WelcomeOnboardingDialogCancellableKt.cancellableWelcomeDialogModel()
                    // Four callbacks fill four consecutive slots in a fixed order:
                    // ModularBlockStateReducers(24) as Function1, CarouselPageCountProvider(15)
                    // and (16) as Function0, and a dispatcher of kind 23 as a Function2 that does
                    // nothing. Each block is tied to the argument position it is cast for, so
                    // moving one block means moving its cast and argument with it.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = ModularBlockStateReducers(24)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = CarouselPageCountProvider(15)
                        composer.updateRememberedValue(secondCallback)
                    }
                    var thirdCallback = composer.rememberedValue()
                    if (thirdCallback === Composer.Empty) {
                        thirdCallback = CarouselPageCountProvider(16)
                        composer.updateRememberedValue(thirdCallback)
                    }
                    var fourthCallback = composer.rememberedValue()
                    if (fourthCallback === Composer.Empty) {
                        fourthCallback = ComposableLambdaDispatcher(23)
                        composer.updateRememberedValue(fourthCallback)
                    }
                    // Arguments are passed in cache order, first to fourth, after the model.
                    WelcomeOnboardingDialogCancellableKt.OnboardingWelcomeDialogCancellableView(model, firstCallback as Function1<*, *>,
                            secondCallback as Function0<*>, thirdCallback as Function0<*>, fourthCallback as Function2<*, *, *>,
                            composer, 28080)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores both string arguments.
            23 -> { }
            24 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(136806070, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$WelcomeOnboardingDialogDNSSKt.lambda\$136806070.<anonymous> (WelcomeOnboardingDialogDNSS.kt:188)")
                    }
                    // Mirrors kind 22 for the DNSS dialog, but caches only two callbacks:
                    // ModularBlockStateReducers(25) as Function1 and a dispatcher of kind 25,
                    // whose branch is empty.
                    val model: WelcomeDialogModel = WelcomeOnboardingDialogDNSSKt.dnssWelcomeDialogModel()
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = ModularBlockStateReducers(25)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = ComposableLambdaDispatcher(25)
                        composer.updateRememberedValue(secondCallback)
                    }
                    WelcomeOnboardingDialogDNSSKt.OnboardingWelcomeDialogDNSSView(model, firstCallback as Function1<*, *>, secondCallback as Function2<*, *, *>, composer, 432)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores both string arguments.
            25 -> { }
            26 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-713069693, changed, -1,
                                "com.lanvora.headlines.v2.features.onboarding.view.ComposableSingletons\$WelcomeOnboardingDialogKt.lambda\$-713069693.<anonymous> (WelcomeOnboardingDialog.kt:38)")
                    }
                    StringKt.empty(String.Companion)
                    // MapsKt.k receives two Pair entries joining the terms and privacy labels to
                    // their targets, and its result becomes the model's map argument.
                    val map = MapsKt.k(Pair("Terms of use",
                            "https://docs.example/policies/terms_of_use.html"),
                            Pair("Privacy Policy", "https://docs.example/policies/privacy-policy.html"))
                    // The first three strings are empty, followed by the title, body, consent
                    // line, button label and map; the last three arguments are null.
                    val model = WelcomeDialogModel("", "", "", "Welcome",
                            "Headlines brings you the world\u2019s best journalism and top stories from trusted sources, all in one place and personalized for you, directly on your lock screen.",
                            "By continuing, you agree to our Terms of use and Privacy Policy", "CONTINUE", map,
                            null, null, null)
                    // ModularBlockStateReducers(26) and a dispatcher of kind 27 are cached one
                    // after the other, the second serving as a two-argument callback that does
                    // nothing.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = ModularBlockStateReducers(26)
                        composer.updateRememberedValue(firstCallback)
                    }
                    var secondCallback = composer.rememberedValue()
                    if (secondCallback === Composer.Empty) {
                        secondCallback = ComposableLambdaDispatcher(27)
                        composer.updateRememberedValue(secondCallback)
                    }
                    WelcomeOnboardingDialogKt.OnboardingWelcomeDialogView(model, firstCallback as Function1<*, *>, secondCallback as Function2<*, *, *>, composer, 432)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Ignores both string arguments.
            27 -> { }
            28 -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(637969955, changed, -1,
                                "com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view.ComposableSingletons\$UngroupedTopicsScreenKt.lambda\$637969955.<anonymous> (UngroupedTopicsScreen.kt:335)")
                    }
                    StringKt.empty(String.Companion)
                    // The Save button gets null as its second argument. The config gets a title,
                    // prompt text naming a minimum of 5, an empty string, the button and the int
                    // 5.
                    val button = ActionButton("Save", null)
                    val config = UngroupedTopicsConfigModel("Personalize",
                            "Choose your favorite interests (minimum 5)", "", button, 5)
                    // arrayOfNulls yields twelve null slots, and every index from 0 to 11 is
                    // filled below, so no null reaches ArraysKt.d. Adding a topic means raising
                    // this size, or the store past index 11 throws ArrayIndexOutOfBoundsException.
                    val models = arrayOfNulls<TopicModel>(12)
                    // Every topic gets the same first argument "1". Nine of the twelve get true as
                    // the last argument; Politics, Travel and News get false.
                    models[0] = TopicModel("1", "Trending", "128293", true)
                    models[1] = TopicModel("1", "Sport", "127967", true)
                    models[2] = TopicModel("1", "Health", "127800", true)
                    models[3] = TopicModel("1", "Top News", "128680", true)
                    models[4] = TopicModel("1", "Entertainment", "127871", true)
                    models[5] = TopicModel("1", "Technology", "128241", true)
                    models[6] = TopicModel("1", "Politics", "128499", false)
                    models[7] = TopicModel("1", "Business", "128188", true)
                    // Travel, News, Finance and Lifestyle are built into locals in interleaved
                    // order, but the stores put them at indexes 8, 9, 10 and 11 in that order, and
                    // that is the order ArraysKt.d receives.
                    val travel = TopicModel("1", "Travel", "127965", false)
                    val news = TopicModel("1", "News", "128478", false)
                    models[8] = travel
                    val finance = TopicModel("1", "Finance", "128200", true)
                    models[9] = news
                    val lifestyle = TopicModel("1", "Lifestyle", "127939", true)
                    models[10] = finance
                    models[11] = lifestyle
                    // The fully filled array passes through ArraysKt.d before it becomes the first
                    // argument of the screen state.
                    val list = ArraysKt.d(models)
                    // The state gets that result, the config, three false flags and 49, as given.
                    val state = UngroupedTopicsScreenState(list, config, false, false,
                            false, 49)
                    val style = UngroupedTopicsStyle.DARK_STYLE
                    // DARK_STYLE is fixed for this kind, and the only cached value is
                    // ModularBlockStateReducers(29), cast to the Function1 that
                    // customizeContentView takes.
                    var firstCallback = composer.rememberedValue()
                    if (firstCallback === Composer.Empty) {
                        firstCallback = ModularBlockStateReducers(29)
                        composer.updateRememberedValue(firstCallback)
                    }
                    UngroupedTopicsScreenKt.customizeContentView(state, style, firstCallback as Function1<*, *>, composer, 432)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Reached for every kind outside 0 to 28. Like kinds 2, 3 and 15, it ignores
                // second and passes updateChangedFlags(1), here to CategoryPageView.
                val composer = first as Composer
                CategoryPageViewKt.CategoryPageView(composer, RecomposeScopeImplKt.updateChangedFlags(1))
            }
        }
        // Every branch, empty ones included, ends here, so a caller holding this as a Function2
        // gets Unit back for every kind.
        return Unit
    }
}
