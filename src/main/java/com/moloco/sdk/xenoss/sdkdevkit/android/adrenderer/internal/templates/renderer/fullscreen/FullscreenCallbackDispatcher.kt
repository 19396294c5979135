/*
 * Maps one untyped argument to a result, choosing the branch by the integer id fixed at
 * construction. Each call first casts the argument to the type its branch expects, so a mismatched
 * argument throws before any work is done. No state is kept between calls. Most branches either
 * tag a semantics receiver with a fixed string, or only cast and return Unit. A few build a value
 * from the argument, and any id outside 0 to 28 formats a string.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen

import android.view.MotionEvent
import androidx.activity.OnBackPressedCallback
import androidx.compose.animation.core.a
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.semantics.j
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.z
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RendererError
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastParser
import com.lanvora.headlines.v2.activities.MainActivityViewState
import com.lanvora.headlines.v2.core.ui.composables.CustomBottomSheetState
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.sharedlibs.mraid.utils.SdkStatus
import kotlinx.coroutines.CoroutineExceptionHandler
import org.orbitmvi.orbit.RealSettings
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.syntax.IntentContext
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [id].
 */
class FullscreenCallbackDispatcher(@JvmField val id: Int) : (Any?) -> Any? {

    /**
     * The parser argument is ignored and id is fixed at 10, so such an instance always converts
     * lists through VastParser.fromList.
     */
    constructor(parser: VastParser) : this(10)

    /**
     * The result type depends on id: Unit for most branches, Boolean false for 21 and 28, or
     * whatever the called function returns.
     */
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> {
                // The cast is the only use of the callback, so a wrong argument type throws before
                // the debug log is written.
                o as OnBackPressedCallback
                MolocoLogger.debug(FullscreenWebviewActivity.TAG, "Back press detected, but disabled")
                Unit
            }
            1 -> {
                // Ids 1, 3 to 8 and 11 follow this same pattern and differ only in the tag string
                // passed to both j and z.
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "Ad Badge")
                z(receiver, "Ad Badge")
                Unit
            }
            2 -> {
                // Branches 2, 12, 15 to 17, 20 and 25 to 27 only check the argument's type and
                // otherwise ignore it.
                o as String
                Unit
            }
            3 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "rewarded_countdown_timer")
                z(receiver, "rewarded_countdown_timer")
                Unit
            }
            4 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "rewarded_countdown_timer_custom")
                z(receiver, "rewarded_countdown_timer_custom")
                Unit
            }
            5 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "custom_countdown_timer_text")
                z(receiver, "custom_countdown_timer_text")
                Unit
            }
            6 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "custom_timer_container")
                z(receiver, "custom_timer_container")
                Unit
            }
            7 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "timer_container")
                z(receiver, "timer_container")
                Unit
            }
            8 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "countdown_timer_text")
                z(receiver, "countdown_timer_text")
                Unit
            }
            9 -> {
                // Draws the content clipped to its left half.
                val scope = o as ContentDrawScope
                // The clip rectangle below runs from (0, 0) to (clipRight, clipBottom); a value of
                // 400 from Size.h gives a clipRight of 200.
                val clipRight = Size.h(scope.c()) / 2.0f
                val clipBottom = Size.e(scope.c())
                val clipOp = ClipOp.b()
                val context: DrawContext = scope.K0()
                // The value saved here is handed back through context.f after drawing, and the
                // calls on context.e() come before the clip and after scope.S0(), so the clip is
                // set up before drawing and undone afterwards in that order.
                val previousSize = context.c()
                context.e().w()
                context.h().b(0.0f, 0.0f, clipRight, clipBottom, clipOp)
                scope.S0()
                context.e().s()
                context.f(previousSize)
                Unit
            }
            10 -> VastParser.fromList(o as List<*>)
            11 -> {
                val receiver = o as SemanticsPropertyReceiver
                j(receiver, "mute_button")
                z(receiver, "mute_button")
                Unit
            }
            12 -> {
                o as RendererError
                Unit
            }
            13 -> {
                // The when covers both SdkStatus subtypes: success logs a fixed message, and
                // failure logs the carried error with its message.
                when (val status = o as SdkStatus) {
                    is SdkStatus.SUCCESS -> Timber.Forest.b("mRaid SDK successfully initialized")
                    is SdkStatus.FAILED -> Timber.Forest.e(status.error, status.message)
                }
                Unit
            }
            // Returns a copy of the current MainActivityViewState with pendingEvent cleared; the
            // copy call passes no other fields, so they stay as they are. A state of any other
            // type fails the cast.
            14 -> ((o as IntentContext<*>).state as MainActivityViewState).copy(pendingEvent = null)
            15 -> {
                o as TopicModel
                Unit
            }
            16 -> {
                o as Boolean
                Unit
            }
            17 -> {
                o as String
                Unit
            }
            18 -> a(o as Float)
            19 -> CustomBottomSheetState.fromList(o as List<*>)
            20 -> {
                o as List<*>
                Unit
            }
            21 -> {
                o as MotionEvent
                // Every MotionEvent yields false.
                false
            }
            22 -> OrbitContainerFactory.applySettings(o as SettingsBuilder)
            23 -> OrbitContainerFactory.applyDefaultSettings(o as SettingsBuilder)
            24 -> {
                o as SettingsBuilder
                RealSettings(exceptionHandler = CoroutineExceptionHandler { _, _ -> })
                Unit
            }
            25 -> {
                o as WebViewData
                Unit
            }
            26 -> {
                o as WebViewData
                Unit
            }
            27 -> {
                o as WebViewData
                Unit
            }
            // The argument is never read here, so null is accepted in this branch alone.
            28 -> false
            else -> {
                // For example, "key" gives "key={key}". A null or non-String argument fails the
                // cast.
                val s = o as String
                "$s={$s}"
            }
        }
    }
}
