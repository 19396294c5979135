/*
 * Bundles many unrelated one-shot actions into one callable object: the integer kind picks a
 * branch of invoke, which casts target and argument to the types that branch needs and then calls
 * into them. Instances share no state, and each call re-reads target and argument, so the outcome
 * depends on their state when invoked rather than when constructed. Branches 0 to 14 hand an
 * event, value or callback to a UI, ad, review, tracking or network object, while every branch
 * from 15 on returns a computed value, among them serial descriptors (18, 20) and name tables (21,
 * 22).
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view

import android.content.Context
import android.net.ConnectivityManager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.datastore.DataStoreSingletonDelegate

import com.lanvora.headlines.v2.core.ui.resources.NavigationBarColor
import com.lanvora.headlines.v2.core.ui.utils.BackPressNotifier
import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController
import com.lanvora.headlines.v2.domain.model.models.ad.GoogleAdItem
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.adaptiveBanner.AdaptiveBannerModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockMechanismModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.UnlockType
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentType
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.ClockFormatAndPosition
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdContentEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.AdaptiveBannerEvent
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsScreenState
import com.lanvora.headlines.v2.features.settings.model.models.DialogConfig
import com.lanvora.headlines.v2.features.settings.viewmodel.disable.ObjectSerialDescriptorBuilder
import com.lanvora.headlines.v2.firebase.inappmessaging.listeners.InAppMsgClickEventListener
import com.lanvora.lib.ads.feed.FeedAdsBackgroundPreloaderImpl
import com.lanvora.sharedlibs.inappreview.InAppReviewLibManagerImpl
import com.lanvora.sharedlibs.video.storyteller.analytics.StorytellerTaboolaTracker
import com.lanvora.sharelibs.core.network.connection.NetworkConnectionTypeObserver
import com.torsano.domain.entities.StorytellerUserActivity

import io.ktor.http.Url

import java.util.ArrayList
import java.util.LinkedHashMap

import kotlin.collections.e
import kotlin.collections.i0
import kotlin.text.T

import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.a
import kotlinx.serialization.json.internal.h

import nl.adaptivity.xmlutil.XmlUtil
import nl.adaptivity.xmlutil.serialization.XmlDecoderBase
import nl.adaptivity.xmlutil.serialization.structure.XmlListDescriptor

import timber.log.Timber

/**
 * Zero-argument callback whose behaviour is selected by [kind].
 *
 * Most kinds forward lock screen, ad and system bar actions to the callback or
 * controller held in [target], using [argument] as the value to pass on; the
 * remaining kinds perform serialization and parsing steps on the two values.
 */
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    /**
     * Builds the ad-opportunity dispatcher (kind 3) and swaps the order: the callback becomes
     * target and the content becomes argument, which is what the casts in branch 3 expect.
     */
    constructor(
        activeContent: ContentType,
        onAdContentEvent: (AdContentEvent) -> Unit,
    ) : this(3, onAdContentEvent, activeContent)

    /**
     * Each branch casts with as, so a mismatched pair throws ClassCastException at call time;
     * casts to function types only check that the value is a function, so a lambda with the wrong
     * parameter type fails later, inside the lambda. Branches 0 to 12 and 14 return Unit, while 13
     * and every branch from 15 on return the value they compute.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val onLockScreenAction = target as (LockScreenAction) -> Unit
                val unlockType = argument as UnlockType
                // The unlock type is wrapped in an UnlockAction so the handler receives it as one
                // LockScreenAction.
                onLockScreenAction(LockScreenAction.UnlockAction(unlockType))
                Unit
            }

            1 -> {
                val isAnimationPlaying = target as MutableState<Boolean>
                val systemBarsController = argument as SystemBarsController
                // The animation flag is cleared before any bar call; both bars then get the same
                // Color.h() value, with dark status bar icons.
                isAnimationPlaying.value = false
                systemBarsController.setStatusBarColor(
                    shouldDarkIcons = true,
                    statusBarColor = Color.h(),
                )
                systemBarsController.setNavigationBarColor(Color.h())
                Unit
            }

            2 -> {
                val onAdaptiveBannerEvent = target as (AdaptiveBannerEvent) -> Unit
                val adaptiveBannerContent = argument as AdaptiveBannerModel
                // The banner model is reported every time this runs, with no directive check as in
                // branch 3.
                onAdaptiveBannerEvent(
                    AdaptiveBannerEvent.OnAdaptiveBannerOpportunity(
                        adaptiveBanner = adaptiveBannerContent,
                    ),
                )
                Unit
            }

            // An ad opportunity is reported only when at least one directive for the content's own
            // connection type enables or requests an ad.
            3 -> {
                val activeContent = argument as ContentType
                val onAdContentEvent = target as (AdContentEvent) -> Unit
                // Directives that apply to the content's current connection type
                val adOpportunityDirectives =
                    when (activeContent) {
                        is ContentType.Article -> activeContent.data.directiveConfig.directives
                        is ContentType.Sponsored -> activeContent.data.directiveConfig.directives
                        is ContentType.Nimbus -> activeContent.data.directiveConfig.directives
                        is ContentType.NimbusDynamic -> activeContent.data.directiveConfig.directives
                        is ContentType.AdMob -> activeContent.data.directiveConfig.directives
                        is ContentType.ValuationEngineMarkUpAd -> activeContent.data.directiveConfig.directives
                        is ContentType.ValuationEngineNativeAd -> activeContent.data.directiveConfig.directives
                        is ContentType.GoogleNative -> activeContent.data.directiveConfig.directives
                        is ContentType.TikTok -> activeContent.data.directiveConfig.directives
                    }.filter {
                        // The ad kinds (Nimbus, NimbusDynamic, AdMob, both ValuationEngine kinds,
                        // GoogleNative) read the connection type from data.adConfig, while
                        // Article, Sponsored and TikTok read it from data directly; the directive
                        // list always comes from data.directiveConfig.
                        it.connectionType ==
                            when (activeContent) {
                                is ContentType.Article -> activeContent.data.connectionType
                                is ContentType.Sponsored -> activeContent.data.connectionType
                                is ContentType.Nimbus -> activeContent.data.adConfig.connectionType
                                is ContentType.NimbusDynamic -> activeContent.data.adConfig.connectionType
                                is ContentType.AdMob -> activeContent.data.adConfig.connectionType
                                is ContentType.ValuationEngineMarkUpAd -> activeContent.data.adConfig.connectionType
                                is ContentType.ValuationEngineNativeAd -> activeContent.data.adConfig.connectionType
                                is ContentType.GoogleNative -> activeContent.data.adConfig.connectionType
                                is ContentType.TikTok -> activeContent.data.connectionType
                            }
                    }
                // Example: with content connection type X and directives [(X, enabled=false,
                // requested=true), (Y, enabled=true)], the filter keeps only the first, and its
                // requested flag sends the event; if no directive matches X, or the list is empty,
                // nothing is sent.
                if (adOpportunityDirectives.any { it.isAdEnabled || it.isAdRequested }) {
                    onAdContentEvent(AdContentEvent.OnAdOpportunity(contentType = activeContent))
                }
                Unit
            }

            4 -> {
                val onTopicSelectionEvent = target as (Any?) -> Any?
                val topicSelectionUiModel = argument as TaldeVanGroupModel
                // Only the header's action is forwarded, not the whole group model.
                onTopicSelectionEvent(topicSelectionUiModel.header.action)
                Unit
            }

            5 -> {
                val onPersonalizeTopicsEvent = target as (Any?) -> Any?
                val unlockMechanismModelModel = argument as UnlockMechanismModel
                // Only the unlockType field of the model reaches the callback.
                onPersonalizeTopicsEvent(unlockMechanismModelModel.unlockType)
                Unit
            }

            6 -> {
                val onPersonalizedTopicsClicked = target as (ClockFormatAndPosition) -> Any?
                val clockFormatAndPosition = argument as ClockFormatAndPosition
                // The clock setting is forwarded unchanged.
                onPersonalizedTopicsClicked(clockFormatAndPosition)
                Unit
            }

            7 -> {
                val systemBarsController = target as SystemBarsController
                val ungroupedTopicsScreenState = argument as UngroupedTopicsScreenState
                // Status bar icons turn light when either the overlay or the sheet is visible and
                // dark only when both are hidden; the bar colours themselves do not depend on the
                // state.
                systemBarsController.setSystemBarsColors(
                    statusBarColor = Color.h(),
                    navigationBarColor = NavigationBarColor,
                    isLightStatusBarIcons =
                        ungroupedTopicsScreenState.isOverlayVisible ||
                            ungroupedTopicsScreenState.isSheetVisible,
                )
                Unit
            }

            8 -> {
                val action = target as (Any?) -> Any?
                val dialogConfig = argument as DialogConfig
                // Runs the action attached to the dialog's positive button; no other button is
                // touched here.
                action(dialogConfig.positiveButton.action)
                Unit
            }

            9 -> {
                val onNewMessageClickListener = target as InAppMsgClickEventListener
                val message = argument as String
                // The message string reaches the listener as is.
                onNewMessageClickListener.onMessageClick(message)
                Unit
            }

            10 -> {
                val pagerState = target as PagerState
                val backPressNotifier = argument as BackPressNotifier
                // The back press is reported only when pagerState.n() returns exactly 1; any other
                // value does nothing.
                if (pagerState.n() == 1) {
                    backPressNotifier.notifyBackPress()
                }
                Unit
            }

            11 -> {
                val feedAdsBackgroundPreloaderImpl = target as FeedAdsBackgroundPreloaderImpl
                val preloadItem = argument as GoogleAdItem
                // Hands the given Google ad item to the background preloader.
                feedAdsBackgroundPreloaderImpl.preload(preloadItem)
                Unit
            }

            12 -> {
                val inAppReviewLibManagerImpl = target as InAppReviewLibManagerImpl
                val onAppReviewActionTaken = argument as () -> Any?
                inAppReviewLibManagerImpl.markReviewActionTaken()
                // Runs only after markReviewActionTaken has returned, so if marking throws, the
                // callback is never invoked.
                onAppReviewActionTaken()
                Unit
            }

            13 -> {
                val trackerImplementation = target as StorytellerTaboolaTracker
                // The tracker's return value becomes this branch's result, not Unit.
                val taboolaUserActivity = argument as StorytellerUserActivity
                trackerImplementation.trackUserActivity(taboolaUserActivity = taboolaUserActivity)
            }

            14 -> {
                val networkConnectionTypeObserver = target as NetworkConnectionTypeObserver
                val networkCallback = argument as ConnectivityManager.NetworkCallback
                val forest = Timber.Forest
                forest.r("ConnectionTypeObserver")
                forest.b("Unregistering network callback")
                // Unregisters the callback from the observer's own ConnectivityManager, which
                // throws IllegalArgumentException if that callback is not currently registered.
                networkConnectionTypeObserver
                    .connectivityManager
                    .unregisterNetworkCallback(networkCallback)
                Unit
            }

            // Branches 15, 16, 17, 19 and 23 only cast the pair and delegate, returning the
            // delegate's value unchanged.
            15 -> Url.f(target as ArrayList<*>, argument as Url)

            16 -> DataStoreSingletonDelegate.c(target as DataStoreSingletonDelegate<*>, argument as Context)

            17 -> (target as Regex).c(argument as CharSequence)

            18 -> {
                val serialName = target as String
                val serializer = argument as SealedClassSerializer<*>
                // The builder is applied inside buildSerialDescriptor, so the result carries the
                // given serial name with PolymorphicKind.SEALED.
                val builder = kotlinx.serialization.a_2(serializer, 0)
                buildSerialDescriptor(serialName, PolymorphicKind.SEALED) { builder.invoke(this) }
            }

            19 -> EnumSerializer.d(target as EnumSerializer<*>, argument as String)

            20 -> {
                val serialName = target as String
                val serializer = argument as ObjectSerializer<*>
                // Same pattern as branch 18, but with StructureKind.OBJECT, the kind used for
                // object declarations.
                val builder = ObjectSerialDescriptorBuilder(serializer, 21)
                buildSerialDescriptor(serialName, StructureKind.OBJECT) { builder.invoke(this) }
            }

            21 -> {
                val descriptor = target as SerialDescriptor
                val json = argument as Json
                // LinkedHashMap keeps names in the order they are offered: each element's
                // JsonNames alternatives first, then its own or strategy-derived name.
                val map = LinkedHashMap<String, Int>()
                // Enum names are matched case-insensitively when the configuration asks for it
                val ignoreCase = json.f().h() && descriptor.kind == SerialKind.ENUM
                val strategy = h(descriptor, json)
                for (index in 0 until descriptor.elementsCount) {
                    val names = ArrayList<Any?>()
                    // Annotations other than JsonNames on the element are skipped.
                    for (annotation in descriptor.getElementAnnotations(index)) {
                        if (annotation is JsonNames) {
                            names.add(annotation)
                        }
                    }
                    val jsonNames = names.i0() as JsonNames?
                    if (jsonNames != null) {
                        for (alternativeName in jsonNames.names) {
                            // Alternatives get the same lowercasing as the element's own name.
                            val name = if (ignoreCase) alternativeName.lowercase() else alternativeName
                            a(map, descriptor, name, index)
                        }
                    }
                    // The element's own name is offered only when lowercased or renamed by a
                    // strategy; with neither, only JsonNames alternatives are offered. Example:
                    // enum element RED with ignoreCase gives "red" for index 0, while a property
                    // userName with no strategy and no JsonNames gives no key.
                    val name =
                        if (ignoreCase) {
                            descriptor.getElementName(index).lowercase()
                        } else if (strategy != null) {
                            strategy.a(descriptor.getElementName(index), descriptor)
                        } else {
                            null
                        }
                    if (name != null) {
                        a(map, descriptor, name, index)
                    }
                }
                // An empty map is not returned as is; e() is returned instead.
                if (map.isEmpty()) e() else map
            }

            22 -> {
                val descriptor = target as SerialDescriptor
                val strategy = argument as JsonNamingStrategy
                // Yields one strategy-transformed name per element, indexed like the descriptor's
                // elements; zero elements give an empty array.
                Array(descriptor.elementsCount) { index ->
                    strategy.a(descriptor.getElementName(index), descriptor)
                }
            }

            23 -> XmlDecoderBase.StringDecoder.G(target as XmlDecoderBase, argument as XmlDecoderBase.StringDecoder)

            else -> {
                // Every kind outside 0 to 23, negative ones included, lands here, so it fails with
                // ClassCastException unless target is a TextualListDecoder and argument an
                // XmlListDescriptor.
                val decoder = target as XmlDecoderBase.TextualListDecoder
                val descriptor = argument as XmlListDescriptor
                val text = XmlUtil.e(decoder.t0())
                val delimiters = descriptor.W()
                text.T(*delimiters)
            }
        }
}
