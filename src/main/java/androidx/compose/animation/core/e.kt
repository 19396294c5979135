/*
 * Provides one reusable two-argument function object that picks one of 30 bodies by an integer
 * kind: kinds 0 through 28, plus a fallback for every other value. Each body casts the captured
 * value and its arguments to fixed types and forwards them to one target. Most bodies are
 * composable content slots that take a Composer and a changed-bits Int. The rest are callbacks for
 * the ad SDK classes, HTTP retry contexts, file channels and player input, plus listeners for
 * lifecycle events and boolean results. The caller must pair each kind with a captured value and
 * arguments of the matching types, or the casts throw ClassCastException.
 */
package androidx.compose.animation.core

import android.graphics.RectF
import android.webkit.WebView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.lifecycle.Lifecycle

import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import com.lanvora.headlines.v2.core.ui.dialog.DialogImageViewKt
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.TaldeVanCommonViewsKt
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ColorKt
import com.lanvora.headlines.v2.core.ui.resources.ImageKt
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.core.ui.webview.WebViewStyle
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.adcontentitem.SdkAdContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.GradientBackground
import com.lanvora.headlines.v2.features.lockscreen.view.ads.google.helper.NativeAdsHolder
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.lockscreenWidgetsCustomizationBottomSheetTitle
import com.lanvora.headlines.v2.features.onboarding.model.models.CCPADialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.ProminentDisclosureDialogModel
import com.lanvora.headlines.v2.features.onboarding.model.models.WelcomeDialogModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.model.GroupedTopicsModel
import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.view.GroupedTopicsBottomSheetContentTitle
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewModel
import com.lanvora.headlines.v2.features.settings.viewmodel.SettingsViewState
import com.lanvora.headlines.v2.inappupdate.model.InAppUpdateModel
import com.lanvora.headlines.v2.inappupdate.view.InAppUpdateViewKt
import com.lanvora.headlines.v2.inappupdate.viewmodel.InAppUpdateViewModel
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerCarouselViewConfigData
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerGridViewConfigData
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerVerticalVideoViewConfigData
import com.lanvora.sharedlibs.video.storyteller.ui.StorytellerGridComponentKt
import com.lanvora.sharedlibs.video.storyteller.ui.StorytellerRowComponentKt
import com.lanvora.sharedlibs.video.storyteller.ui.StorytellerVerticalVideoScreenKt

import io.ktor.client.plugins.HttpRetryModifyRequestContext

import java.io.File

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

import unnamed.NodeUpdaters

// Several two-argument lambdas share this class: [kind] selects the body, [captured] is the value it closed over.
class e(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {

    // The first argument is not used.
    constructor(ignored: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Every branch returns Unit except kinds 2 through 6, which return the result of the call they
     * make; kind 3 returns the Boolean from isIncluded. An argument a branch never reads may be
     * anything, including null. An argument it does read must have the exact type, and a null for
     * a non-null type fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val transition = captured as InfiniteTransition
                val composer = p1 as Composer
                // The composer and the value of RecomposeScopeImplKt.a(1) go to the transition's i
                // method. p2 is not read here, unlike the content branches below that test the
                // changed bits themselves.
                transition.i(composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            1 -> {
                val state = captured as PullRefreshState
                val value = p1 as Float
                // p1 must be a boxed Float; a null or any other type throws before state.l is
                // reached, and p2 is ignored.
                state.l(value)
                return Unit
            }

            2 -> {
                val observer = captured as SnapshotStateObserver
                val set = p1 as Set<*>
                // Returns whatever SnapshotStateObserver.a yields for the observer and the set.
                // The cast is to Set<*>, so element types are not checked here.
                return SnapshotStateObserver.a(observer, set)
            }

            3 -> {
                val strategy = captured as TextInclusionStrategy
                val first = p1 as RectF
                val second = p2 as RectF
                // Both android.graphics.RectF values are converted with toComposeRect before the
                // check, so the strategy receives Compose Rect values, and its Boolean is returned
                // unchanged.
                return strategy.isIncluded(first.toComposeRect(), second.toComposeRect())
            }

            // Kinds 4, 5 and 6 share one shape. The captured adapter, the created ad and a
            // MolocoAdError.AdCreateError go to a static helper of the adapter class, and its
            // result is returned. Both argument casts are non-null, so a null ad or error throws.
            4 -> return MolocoInterstitialAd.a(
                captured as MolocoInterstitialAd,
                p1 as InterstitialAd,
                p2 as MolocoAdError.AdCreateError
            )

            // Same shape as kind 4, but it calls MolocoNativeAd.b, not a, and expects a NativeAd.
            5 -> return MolocoNativeAd.b(
                captured as MolocoNativeAd,
                p1 as NativeAd,
                p2 as MolocoAdError.AdCreateError
            )

            // Same shape as kind 4, with RewardedInterstitialAd as the ad type.
            6 -> return MolocoRewardedAd.a(
                captured as MolocoRewardedAd,
                p1 as RewardedInterstitialAd,
                p2 as MolocoAdError.AdCreateError
            )

            7 -> {
                val loader = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.b
                val context = p1 as HttpRetryModifyRequestContext
                // Logs through MolocoLogger.info with the loader's e_2 field as the first
                // argument. The message joins context.b() and context.a().i(), so if context.b()
                // returns 2 the text begins "Retry attempt #2 for ". p2 is ignored.
                MolocoLogger.info(loader.e_2, "Retry attempt #" + context.b() + " for " + context.a().i())
                return Unit
            }

            8 -> {
                val loader = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.d
                val context = p1 as HttpRetryModifyRequestContext
                // Same message as kind 7, but the captured type is media.d, and its field d is
                // passed first.
                MolocoLogger.info(loader.d, "Retry attempt #" + context.b() + " for " + context.a().i())
                return Unit
            }

            9 -> {
                // The ProducerScope is held through its SendChannel type, so only channel members
                // are used on it here.
                val channel: SendChannel<Any?> = captured as ProducerScope<Any?>
                val file = p1 as File
                val progress = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2.d
                // The file and the progress value are wrapped together in one c_3, file first, and
                // that single object is handed to channel.j.
                channel.j(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2.c_3(file, progress))
                return Unit
            }

            10 -> {
                val sink = captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2
                val offset = p1 as Offset
                // The Offset from p1 is turned into position by offset.p() and then converted by
                // c_2.b before it reaches the sink's v method; p2 is not read.
                val position = offset.p()
                sink.v(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.c_2.b(position))
                return Unit
            }

            11 -> {
                // The captured k is stored under the ui.g type. This compiles only because k is a
                // subtype of g, and both calls below go through g's members.
                val handler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g =
                    captured as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.k
                val button = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2
                val buttonType = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.a_3.c_2.a_4
                // The button goes to g before the button type goes to h; both calls run on every
                // invocation, in this order.
                handler.g(button)
                handler.h(buttonType)
                return Unit
            }

            12 -> {
                val model = captured as CategoryModel
                val composer = p1 as Composer
                val changed = p2 as Int
                val alpha = TaldeVanCommonViewsKt.MODULAR_CONTENT_BACKGROUND_ALPHA
                // changed and 1 keeps the lowest bit, and (changed and 3) != 2 is false only when
                // the low two bits are exactly binary 10. For changed = 2 the second argument is
                // false; for 0, 1 or 3 it is true. When composer.C returns false, the else branch
                // skips the body. Kinds 14, 18, 20, 21, 22 and 25 use the same test.
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    // The trace start and end are each guarded by isTraceInProgress, so the body
                    // runs the same with or without a trace. The end call follows the body so that
                    // the trace brackets it.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            832838892, changed, -1,
                            "com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularItemCategory.<anonymous> (TaldeVanCommonViews.kt:270)"
                        )
                    }
                    // Only model.name is read from the captured model. The last argument is 0
                    // here, while kind 13 passes RecomposeScopeImplKt.a(1) to the same composable.
                    TaldeVanCommonViewsKt.CategoryLabel(model.name, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When the test fails, nothing is emitted in this pass; skipToGroupEnd moves
                    // the composer past this group's content.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val text = captured as String
                val composer = p1 as Composer
                // Unlike kind 12, there is no changed-bit test; p2 is not read, and the captured
                // string is shown as given.
                TaldeVanCommonViewsKt.CategoryLabel(text, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            14 -> {
                val style = captured as WebViewStyle
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1309186361, changed, -1,
                            "com.lanvora.headlines.v2.core.ui.webview.AIChatWebViewControls.<anonymous>.<anonymous> (AIChatWebViewControls.kt:43)"
                        )
                    }
                    val companion: Modifier.Companion = Modifier
                    // Modifier order matters here. iconBackground, built from the theme's
                    // iconShape and iconBackgroundColor, is applied first, and PaddingKt.f then
                    // adds spacingSmall to that result.
                    val modifier = PaddingKt.f(
                        ImageKt.iconBackground(
                            companion,
                            AppTheme.dimens(composer, 6).iconShape,
                            ColorKt.iconBackgroundColor(),
                            1
                        ),
                        AppTheme.dimens(composer, 6).spacingSmall
                    )
                    // The back drawable is drawn with the content description "Close" and a
                    // ColorFilter built from style.iconColor, so its tint comes from the captured
                    // style.
                    ImageKt.ResourceImage(
                        com.lanvora.headlines.v2.core.ui.R.drawable.ic_ai_chat_webview_back, "Close", modifier,
                        null, null, 0.0f, ColorFilter.Companion.a(ColorFilter.Companion, style.iconColor), composer,
                        48, 56
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                // captured must be a MutableState, but only its value is read, so it is held as a
                // State.
                val state: State<*> = captured as MutableState<*>
                val event = p2 as Lifecycle.Event
                // Only ON_RESUME and ON_PAUSE act; every other event falls into the empty else,
                // and p1 is never read.
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        // state.value is read when the event arrives, so a WebView stored after
                        // this listener was built is still reached. A null value makes the call a
                        // no-op, while a value that is not a WebView fails the cast.
                        val webView = state.value as WebView?
                        webView?.onResume()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        // Mirrors the resume case: onPause is called only when the state holds a
                        // non-null WebView.
                        val webView = state.value as WebView?
                        webView?.onPause()
                    }

                    else -> {}
                }
                return Unit
            }

            16 -> {
                val list = captured as List<*>
                val composer = p1 as Composer
                // Same forwarding shape as kind 13: the captured list goes to GradientBackground,
                // with no check on its element type.
                GradientBackground(list, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            17 -> {
                val model = captured as SdkAdContentItemModel
                val view = p1 as NativeAdView
                val nativeAd = p2 as com.google.android.gms.ads.nativead.NativeAd
                // The view, the native ad and the captured model's adId go to bindNativeAd in that
                // order. Both p1 and p2 must be non-null.
                NativeAdsHolder.bindNativeAd(view, nativeAd, model.adId)
                return Unit
            }

            18 -> {
                val model = captured as InAppUpdateModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1843887001, changed, -1,
                            "com.lanvora.headlines.v2.features.lockscreen.view.composables.InAppUpdateChip.<anonymous> (LockScreenChips.kt:116)"
                        )
                    }
                    // Kind 18 builds a row node by hand. The measure policy, the key hash, the
                    // local map and the materialized modifier are gathered first. The node is then
                    // started, configured, given an image and a text as children, and closed with
                    // endNode.
                    val companion: Modifier.Companion = Modifier
                    val modifier = SizeKt.x(companion, null, 3)
                    val stable = AppTheme.`$stable`
                    // spacingMedium comes from the theme dimens and is applied after SizeKt.x; the
                    // combined rowModifier is materialized further down.
                    val rowModifier = PaddingKt.f(modifier, AppTheme.dimens(composer, stable).spacingMedium)
                    val vertical = Alignment.Companion.i()
                    // RowKt.a combines Arrangement.b() and the vertical alignment from
                    // Alignment.Companion.i() into the policy that is set on the node below.
                    val policy = RowKt.a(Arrangement.b(), vertical, composer, 54)
                    // The hash is taken before the node starts and is later compared with
                    // composer.rememberedValue() to decide whether it must be written.
                    val hashCode = ComposablesKt.b(composer).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.e(composer, rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    // When composer.applier is null, ComposablesKt.d() is called before any node
                    // work begins.
                    if (composer.applier == null) {
                        ComposablesKt.d()
                    }
                    // This must be matched by the endNode call after the children; both children
                    // are emitted between the two calls.
                    composer.startReusableNode()
                    // On the first composition (inserting), a node is created from
                    // ComposeUiNode.Constructor; on later passes, the existing node is reused
                    // through useNode.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the local map are applied first, and the returned
                    // value is passed on to setCompositeKeyHash.
                    val setHash = NodeUpdaters.setMeasurePolicyAndLocals(composer, policy, composer, localMap)
                    // The key hash is written only when inserting or when the remembered value
                    // differs from hashCode, so an unchanged hash causes no write on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeUpdaters.setCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    // The materialized modifier is set after the policy and hash, before any child
                    // is emitted.
                    Updater.b(composer, materialized, ComposeUiNode.SetModifier)
                    // The first child is the refresh drawable sized by SizeKt.o(companion, 20),
                    // with a null content description; it precedes the text in the row.
                    ImageKt.ResourceImage(
                        com.lanvora.headlines.v2.features.lockscreen.R.drawable.inappupdate_chip_ic_refresh,
                        null, SizeKt.o(companion, 20), null, null, 0.0f, null, composer, 432, 120
                    )
                    // The second child shows model.chipText. Its style copies the theme's
                    // chipLabel through TextStyle.c, setting FontWeight.e(), TextUnitKt.b(0.12)
                    // and the font size from TextUnitKt.c(16).
                    val text = model.chipText
                    val baseStyle = AppTheme.typography(composer, stable).chipLabel
                    val fontSize = TextUnitKt.c(16)
                    val textStyle = TextStyle.c(
                        baseStyle, 0L, 0L, FontWeight.e(), null, TextUnitKt.b(0.12), null, 0,
                        fontSize, null, null, 16646011
                    )
                    // spacingSmall from the theme dimens fills two of the padding positions, and
                    // 0.0f fills the other two.
                    val paddedModifier = PaddingKt.j(
                        companion, AppTheme.dimens(composer, stable).spacingSmall, 0.0f,
                        AppTheme.dimens(composer, stable).spacingSmall, 0.0f, 10
                    )
                    // textModifier is built from paddedModifier with the test tag applied by
                    // withTag.
                    val taggedModifier = withTag(paddedModifier, "InAppUpdateChipTextTestTag")
                    // The same SizeKt.x(…, null, 3) call used for the row modifier is applied here
                    // after the tag.
                    val textModifier = SizeKt.x(taggedModifier, null, 3)
                    TextKt.c(
                        text, textModifier, Color.j(), 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        textStyle, composer, 384, 0, 131064
                    )
                    // Closes the node opened by startReusableNode; the trace end follows, so any
                    // trace covers the whole row.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val model = captured as WidgetsCustomizationModel
                val composer = p1 as Composer
                // No changed-bit test here: the captured customization model goes to the bottom
                // sheet title with RecomposeScopeImplKt.a(1).
                lockscreenWidgetsCustomizationBottomSheetTitle(model, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            20 -> {
                val model = captured as CCPADialogModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1373827796, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.CCPADialogView.<anonymous> (CCPAOnboardingDialog.kt:65)"
                        )
                    }
                    // Only model.image is read from the dialog model, and all three Boolean flags
                    // are false. Kind 21 makes the identical call.
                    DialogImageViewKt.DialogImageView(model.image, false, false, false, composer, 48, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val model = captured as ProminentDisclosureDialogModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1213434667, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.ProminentDisclosureView.<anonymous> (ProminentDisclosureDialog.kt:64)"
                        )
                    }
                    // Identical to kind 20 apart from the model type and the trace key.
                    DialogImageViewKt.DialogImageView(model.image, false, false, false, composer, 48, 12)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val model = captured as WelcomeDialogModel
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -421923817, changed, -1,
                            "com.lanvora.headlines.v2.features.onboarding.view.OnboardingWelcomeDialogView.<anonymous> (WelcomeOnboardingDialog.kt:119)"
                        )
                    }
                    // Differs from kinds 20 and 21: the fourth argument is true, and the trailing
                    // Int values are 3120 and 4 instead of 48 and 12.
                    DialogImageViewKt.DialogImageView(model.image, false, false, true, composer, 3120, 4)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val model = captured as GroupedTopicsModel
                val composer = p1 as Composer
                // Forwards the captured grouped-topics model to the title composable without
                // testing the changed bits.
                GroupedTopicsBottomSheetContentTitle(model, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            24 -> {
                val viewModel = captured as SettingsViewModel
                // Only p2 is read. A false value does nothing, and true calls
                // onWebViewActionCompleted once per invocation. A null p2 fails the Boolean cast.
                val completed = p2 as Boolean
                if (completed) {
                    viewModel.onWebViewActionCompleted()
                }
                return Unit
            }

            25 -> {
                val state = captured as SettingsViewState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.C(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1329542643, changed, -1,
                            "com.lanvora.headlines.v2.features.settings.view.SettingsHeader.<anonymous> (SettingsScreenView.kt:352)"
                        )
                    }
                    // header.title is drawn with the theme's headline style, overriding the color
                    // with Color.j() and the size with the value from TextUnitKt.c(28).
                    val title = state.header.title
                    val stable = AppTheme.`$stable`
                    val baseStyle = AppTheme.typography(composer, stable).headline
                    TextKt.c(
                        title, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyle.c(
                            baseStyle, Color.j(), 0L, null, null, 0L, null, 0, TextUnitKt.c(28), null, null,
                            16646142
                        ), composer, 0, 0, 131070
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val viewModel = captured as InAppUpdateViewModel
                val composer = p1 as Composer
                // Kinds 26, 27, 28 and the fallback all forward the captured value, the composer
                // and RecomposeScopeImplKt.a(1) to a single composable, without testing the
                // changed bits.
                InAppUpdateViewKt.InAppUpdateView(viewModel, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            27 -> {
                val data = captured as StorytellerGridViewConfigData
                val composer = p1 as Composer
                StorytellerGridComponentKt.GridComponent(data, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            28 -> {
                val data = captured as StorytellerCarouselViewConfigData
                val composer = p1 as Composer
                StorytellerRowComponentKt.RowComponent(data, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }

            else -> {
                // Reached for kind 29 and for every kind outside 0..28, including negative ones.
                // Any captured value that is not a StorytellerVerticalVideoViewConfigData throws
                // here.
                val data = captured as StorytellerVerticalVideoViewConfigData
                val composer = p1 as Composer
                StorytellerVerticalVideoScreenKt.VerticalVideoScreen(data, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
        }
    }
}
