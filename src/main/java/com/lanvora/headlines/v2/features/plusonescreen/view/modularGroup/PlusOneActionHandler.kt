/*
 * A single Function1 class dispatches on an integer type to many small bodies: Orbit state
 * reducers, a ConstraintLayout constraint block, a dialog transition, AdTracker construction, size
 * weights, and an adapter-status formatter. Each body casts p1 to the type it expects, so the
 * caller must pair each type with a matching argument. A mismatch throws ClassCastException.
 * Several cases only check the argument's type and return Unit. The reducers copy ctx.state and
 * return the copy without setting it.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.constraintlayout.compose.ConstrainScope
import com.google.android.gms.ads.initialization.AdapterStatus
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.getDialogTransition
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.headlines.v2.features.settings.model.models.FeedbackOption
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState
import com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState
import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState
import com.lanvora.sharedlibs.ads.core.AdConfig
import com.lanvora.sharedlibs.ads.core.tracker.AdTracker
import androidx.compose.ui.unit.IntSize
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * One function object shared by several small lambdas; [type] selects the body that runs.
 */
class PlusOneActionHandler(@JvmField val type: Int) : (Any?) -> Any? {
    /**
     * The IntentContext casts are unchecked because generics are erased. At runtime only the raw
     * IntentContext type is checked, so a context with the wrong state type fails later, inside
     * copy, not at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (type) {
        // Types 0, 6, 7, 22 and 26 do nothing with the argument beyond the cast and return Unit.
        0 -> {
            p1 as ModularItemInfo
            Unit
        }
        // Types 1 to 3 and 8 to 16 return a modified copy of the current state. Applying it is
        // left to the caller.
        1 -> plusOneEmptyLambda0(p1 as IntentContext<DiscoveryViewState>)
        2 -> plusOneEmptyLambda1(p1 as IntentContext<DiscoveryViewState>)
        3 -> plusOneEmptyLambda2(p1 as IntentContext<DiscoveryViewState>)
        // Returns Unit after adding constraints to the given scope.
        4 -> plusOneEmptyLambda3(p1 as ConstrainScope)
        5 -> {
            p1 as AnimatedContentTransitionScope<*>
            // The scope is cast but not passed on; the transition comes only from
            // getDialogTransition().
            getDialogTransition()
        }
        6 -> {
            p1 as String
            Unit
        }
        7 -> {
            p1 as FeedbackOption
            Unit
        }
        8 -> settingsEmptyLambda0(p1 as IntentContext<SettingsViewState>)
        9 -> settingsEmptyLambda1(p1 as IntentContext<DisablePageViewState>)
        10 -> settingsEmptyLambda2(p1 as IntentContext<PrivacySettingsViewState>)
        11 -> settingsEmptyLambda3(p1 as IntentContext<PrivacySettingsViewState>)
        12 -> settingsEmptyLambda4(p1 as IntentContext<PrivacySettingsViewState>)
        13 -> storytellerEmptyLambda0(p1 as IntentContext<StorytellerScreenViewState>)
        14 -> storytellerEmptyLambda1(p1 as IntentContext<StorytellerScreenViewState>)
        15 -> storytellerEmptyLambda2(p1 as IntentContext<StorytellerScreenViewState>)
        16 -> storytellerEmptyLambda3(p1 as IntentContext<StorytellerScreenViewState>)
        // Types 17 and 21 each build a new AdTracker per call, whatever the config holds.
        17 -> {
            p1 as AdConfig
            AdTracker()
        }
        // Types 18, 19, 20 and 28, and every type not listed, including negatives, take an IntSize
        // and return a Float.
        18 -> cardPx(p1)
        19 -> nativeRatio(p1)
        20 -> normalCardPx(p1)
        21 -> {
            p1 as AdConfig
            AdTracker()
        }
        22 -> {
            p1 as String
            Unit
        }
        23 -> {
            // The nullable cast lets null pass for types 23 to 25, while types 22 and 26 reject
            // null.
            p1 as Map<*, *>?
            Unit
        }
        24 -> {
            p1 as Map<*, *>?
            Unit
        }
        25 -> {
            p1 as String?
            Unit
        }
        26 -> {
            p1 as String
            Unit
        }
        // Returns the formatted status line for one adapter entry.
        27 -> initMapper(p1 as Map.Entry<String, AdapterStatus>)
        28 -> largePx(p1)
        else -> smallPx(p1)
    }
}

/**
 * copy leaves ctx.state untouched. Only fields named here change, so isLoading keeps its current
 * value.
 */
internal fun plusOneEmptyLambda0(ctx: org.orbitmvi.orbit.syntax.IntentContext<DiscoveryViewState>) = ctx.state.copy(
    errorType = ErrorType.NO_INTERNET_CONNECTION,
)
/**
 * Sets loading and clears the error in one copy, so both take effect together.
 */
internal fun plusOneEmptyLambda1(ctx: org.orbitmvi.orbit.syntax.IntentContext<DiscoveryViewState>) = ctx.state.copy(
    isLoading = true,
    errorType = ErrorType.NOTHING,
)
/**
 * Leaves errorType as it was.
 */
internal fun plusOneEmptyLambda2(ctx: org.orbitmvi.orbit.syntax.IntentContext<DiscoveryViewState>) = ctx.state.copy(
    isLoading = true,
)

// Pins the disable button to the bottom of the parent, centred horizontally.
internal fun plusOneEmptyLambda3(scope: androidx.constraintlayout.compose.ConstrainScope) {
    // Inside with(scope), bottom, start, end and parent resolve to the ConstrainScope's anchors.
    with(scope) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}

/**
 * Only isLoading changes; the rest of the settings state is carried over.
 */
internal fun settingsEmptyLambda0(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState>) = 
    ctx.state.copy(isLoading = true)
internal fun settingsEmptyLambda1(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.settings.viewmodel.disable.DisablePageViewState>) = 
    ctx.state.copy(showLoadingIndicator = true)
/**
 * null is used as the empty error for privacy settings, unlike NOTHING in the other states.
 */
internal fun settingsEmptyLambda2(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState>) = 
    ctx.state.copy(errorType = null)
/**
 * Types 11 and 12 switch the privacy dialog on and off.
 */
internal fun settingsEmptyLambda3(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState>) = 
    ctx.state.copy(dialogNavigation = com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsDialogNavigation.MoveToDeleteDataDialog)
internal fun settingsEmptyLambda4(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsViewState>) = 
    ctx.state.copy(dialogNavigation = com.lanvora.headlines.v2.features.settings.viewmodel.privacy.PrivacySettingsDialogNavigation.Nothing)

/**
 * Types 13 and 16 produce the same state, both with errorType NOTHING.
 */
internal fun storytellerEmptyLambda0(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState>) = 
    ctx.state.copy(errorType = com.lanvora.headlines.v2.core.ui.error.ErrorType.NOTHING)

internal fun storytellerEmptyLambda1(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState>) = 
    ctx.state.copy(errorType = com.lanvora.headlines.v2.core.ui.error.ErrorType.GENERIC_ERROR)

internal fun storytellerEmptyLambda2(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState>) = 
    ctx.state.copy(errorType = com.lanvora.headlines.v2.core.ui.error.ErrorType.NO_INTERNET_CONNECTION)

internal fun storytellerEmptyLambda3(ctx: org.orbitmvi.orbit.syntax.IntentContext<com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenViewState>) = 
    ctx.state.copy(errorType = com.lanvora.headlines.v2.core.ui.error.ErrorType.NOTHING)

// Area-based weights for a measured size.
internal fun cardPx(value: Any?) = (value as IntSize).let { (0.5f * (it.width * it.height)) }
/**
 * width * height is computed in Int before the Float scaling; for example, IntSize(100, 200) gives
 * 20000f here, while cardPx and smallPx give 10000f.
 */
internal fun normalCardPx(value: Any?) = (value as IntSize).let { (1.0f * (it.width * it.height)) }
/**
 * Casts the argument, so a non-IntSize throws, but always returns 1f, whatever the size.
 */
internal fun nativeRatio(value: Any?) = (value as IntSize).let { 1f }
internal fun largePx(value: Any?) = (value as IntSize).let { (1.0f * (it.width * it.height)) }
/**
 * Returns the same value as cardPx for the same size.
 */
internal fun smallPx(value: Any?) = (value as IntSize).let { (0.5f * (it.width * it.height)) }

// Describes one ad adapter's initialization status.
internal fun initMapper(entry: Map.Entry<String, com.google.android.gms.ads.initialization.AdapterStatus>) =
    entry.key + " -> state=" + entry.value.initializationState + ", latency=" + entry.value.latency + "ms, description='" + entry.value.description + "'"
