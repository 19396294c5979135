/*
 * Packs many unrelated composable calls behind one two-argument function object. Each instance
 * stores a case number, two captured values and an integer, and invoke switches on the case
 * number. Each branch casts the captured values back to concrete types and calls the matching
 * composable or callback. In the composable cases the first argument is the Composer and the
 * second is ignored, so an instance can act as a (Composer, Int) content or restart lambda. The
 * case number is fixed at construction, and a wrong pairing of case and values fails with
 * ClassCastException only once invoke runs.
 */
package androidx.compose.animation.core

import android.view.InputEvent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.WeekDays
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.LifecycleOwner

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererHost
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastPlayerComposables
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.player.ComposableObserver
import com.lanvora.headlines.v2.core.Flavour
import com.lanvora.headlines.v2.core.ui.composables.ComposableLifecycle
import com.lanvora.headlines.v2.core.ui.composables.CustomToast
import com.lanvora.headlines.v2.core.ui.composables.ToastMessage
import com.lanvora.headlines.v2.core.ui.composables.drawBlurredWallpaper
import com.lanvora.headlines.v2.core.ui.dialog.dialogContentWithCenteredTitled
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.PersonalizationCardModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.landing.view.LandingErrorContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.DoubleCardNativeAdContent
import com.lanvora.headlines.v2.features.lockscreen.carouselType.view.contents.ads.valuationengine.native_.DoubleCardNativeAdView
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenStateEffect
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.MoreCardModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.NativeAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.CardBackground
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.MoreCard
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.PersonalizationCard
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.PublisherContent
import com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant.ReelIconIndicator
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.CarouselNimbusMpu
import com.lanvora.headlines.v2.features.lockscreen.view.ads.nimbus.NimbusContentModel
import com.lanvora.headlines.v2.features.lockscreen.view.composables.ActionIcon
import com.lanvora.headlines.v2.features.onboarding.model.models.UpgradeDialogModel
import com.lanvora.headlines.v2.features.onboarding.view.UpgradeDialog
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsBottomSheet
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewModel
import com.lanvora.lib.ads.AdPlaceholder
import com.lanvora.lib.ads.AdPlaceholderType
import com.lanvora.lib.ads.core.ui.view.placeholder.PlaceholderType
import com.lanvora.lib.ads.nativeLargeAdContent

import dev.chrisbanes.haze.HazeState

/**
 * Shared two-argument lambda whose body is selected by [caseIndex]; most cases restart a composable
 * with the captured [target], [payload] and [changedBits].
 */
class SwitchingComposableLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: each value from 0 to 28 has its own branch, and any other
     * value, including a negative one, falls through to the placeholder branch.
     */
    val caseIndex: Int
    /**
     * First captured value, whose required type depends on caseIndex, for example a Transition for
     * case 0 or a Modifier for cases 1 and 24.
     */
    val target: Any?
    val changedBits: Int
    /**
     * Second captured value, usually the content lambda, Modifier, callback or model that the
     * target call takes after target.
     */
    val payload: Any?

    constructor(target: PagerLazyLayoutItemProvider, changedBits: Int, payload: Any?, unused: Int) {
        // Fixes case 2, where changedBits carries the item index handed to Item rather than change
        // flags; the trailing Int is ignored.
        caseIndex = 2
        this.target = target
        this.changedBits = changedBits
        this.payload = payload
    }

    /**
     * General form: the caller passes caseIndex directly and must pick a case whose casts in
     * invoke match target and payload.
     */
    constructor(target: Any?, payload: Any?, changedBits: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.changedBits = changedBits
    }

    /**
     * Same as the general form but requires payload to be a function; the third Int is ignored.
     */
    constructor(target: Any?, payload: Function<*>, unused: Int, changedBits: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
        this.changedBits = changedBits
    }

    /**
     * Fixes case 22, where changedBits is passed to CardBackground as an ordinary argument; the
     * trailing Int is ignored.
     */
    constructor(target: String, payload: HazeState, changedBits: Int, unused: Int) {
        caseIndex = 22
        this.target = target
        this.payload = payload
        this.changedBits = changedBits
    }

    /**
     * Fixes case 27, where changedBits is the item's index within its group, not composer flags.
     */
    constructor(target: Function2<*, *, *>, changedBits: Int, payload: ModularGroupInfo) {
        caseIndex = 27
        this.target = target
        this.changedBits = changedBits
        this.payload = payload
    }

    /**
     * All cases share Any? fields, so each branch needs unchecked casts to recover the types its
     * call expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // In the composable cases p1 is the Composer and the result is Unit; only case 27 reads
        // p2.
        return when (caseIndex) {
            // The pattern changedBits or 1 sets the lowest bit before the value goes through
            // updateChangedFlags, for example 6 becomes 7.
            0 -> (target as Transition<Any?>).animateTo(payload, p1 as Composer, updateChangedFlags(changedBits or 1))
            1 -> Canvas(target as Modifier, payload as Function1<DrawScope, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            // changedBits is the index argument here, so only the constant 1 goes through
            // updateChangedFlags.
            2 -> (target as PagerLazyLayoutItemProvider).Item(changedBits, payload as Any, p1 as Composer, updateChangedFlags(1))
            3 -> WeekDays(target as DatePickerColors, payload as CalendarModel, p1 as Composer, updateChangedFlags(changedBits or 1))
            4 -> CompositionLocalProvider(target as ProvidedValue<*>, payload as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            5 -> CompositionLocalProvider(target as Array<ProvidedValue<*>>, payload as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            // Unlike most cases, the 1 is ORed in after updateChangedFlags, and payload is passed
            // as the lambda's own argument.
            6 -> (target as ComposableLambdaImpl).invoke(payload, p1 as Composer, updateChangedFlags(changedBits) or 1)
            // Cases 7 and 8 pass changedBits or 1 straight through without updateChangedFlags.
            7 -> (target as AdRendererHost).Content(payload as ComposableLambdaImpl, p1 as Composer, changedBits or 1)
            8 -> VastPlayerComposables.VastPlayer(target as ComposableObserver, payload as Modifier, p1 as Composer, changedBits or 1)
            9 -> ComposableLifecycle(target as LifecycleOwner, payload as Function2<Any?, Any?, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            10 -> CustomToast(target as ToastMessage, payload as Function0<Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            11 -> drawBlurredWallpaper(target as ImageBitmap, payload as Modifier, p1 as Composer, updateChangedFlags(changedBits or 1))
            12 -> dialogContentWithCenteredTitled(target as String, payload as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            // AppTheme gets a fixed flag value and receives changedBits as an extra trailing Int,
            // so in this case changedBits is not the change flags.
            13 -> AppTheme(target as Flavour, payload as Function2<Composer, Int, Unit>, p1 as Composer, updateChangedFlags(49), changedBits)
            14 -> LandingErrorContent(target as ErrorType, payload as Function1<Any?, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            15 -> DoubleCardNativeAdContent(target as ColumnScope, payload as NativeAdContentItemModel, p1 as Composer, updateChangedFlags(changedBits or 1))
            16 -> DoubleCardNativeAdView(target as NativeAdContentItemModel, payload as Function1<Any?, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            17 -> LockScreenStateEffect(target as Function1<Any?, Unit>, payload as MutableState<*>, p1 as Composer, updateChangedFlags(changedBits or 1))
            18 -> MoreCard(target as MoreCardModel, payload as Function0<Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            19 -> PersonalizationCard(target as PersonalizationCardModel, payload as Function0<Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            20 -> ReelIconIndicator(target as HazeState, payload as Modifier, p1 as Composer, updateChangedFlags(changedBits or 1))
            21 -> PublisherContent(target as ContentItemModel, payload as ContentDetailsModel, p1 as Composer, updateChangedFlags(changedBits or 1))
            // changedBits is an ordinary argument to CardBackground, and only 1 goes through
            // updateChangedFlags.
            22 -> CardBackground(target as String, payload as HazeState, changedBits, p1 as Composer, updateChangedFlags(1))
            23 -> CarouselNimbusMpu(target as NimbusContentModel, payload as Function1<Any?, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            // ActionIcon takes the flags and Composer first, then the Modifier and the callback.
            24 -> ActionIcon(updateChangedFlags(changedBits or 1), p1 as Composer, target as Modifier, payload as Function0<Unit>)
            // As in case 13, changedBits is a trailing argument and only the constant 1 is used
            // for flags.
            25 -> UpgradeDialog(target as UpgradeDialogModel, payload as Function0<Unit>, p1 as Composer, updateChangedFlags(1), changedBits)
            26 -> GroupedTopicsBottomSheet(target as GroupedTopicsViewModel, payload as Function2<Any?, Any?, Unit>, p1 as Composer, updateChangedFlags(changedBits or 1))
            // Not a composable call: it builds a ModularItemInfo from the index in changedBits,
            // the group's position and id, the constant true and the item p1, then forwards it
            // with p2 to the captured callback.
            27 -> {
                val onItemEvent = target as Function2<Any?, Any?, Unit>
                val groupInfo = payload as ModularGroupInfo
                val contentItem = p1 as TaldeVanItemModel
                // p2 may be null and is passed through unchanged.
                val event = p2 as InputEvent?
                onItemEvent.invoke(ModularItemInfo(changedBits, groupInfo.position, groupInfo.group.id, true, contentItem), event)
                // Returning Unit gives this branch the same result as the composable branches.
                Unit
            }
            // Case 28 and the fallback both take a placeholder type and a Modifier, and differ
            // only in which placeholder composable they call.
            28 -> AdPlaceholder(target as AdPlaceholderType, payload as Modifier, p1 as Composer, updateChangedFlags(changedBits or 1))
            else -> nativeLargeAdContent(target as PlaceholderType, payload as Modifier, p1 as Composer, updateChangedFlags(changedBits or 1))
        }
    }
}
