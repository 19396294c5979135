/*
 * Bundles small one-argument adapters into one function class, whose field a picks the branch and
 * whose stored function b receives the result. Most branches cast the incoming value, wrap it in a
 * screen action or event type, pass it to b and return Unit. A few branches shape the flow
 * instead: they filter touch events, map a consent response to the app's own enum, or keep or
 * reject a rebuilt exception. The selector and function are set once in a constructor, so each
 * instance always runs one branch.
 */
package androidx.compose.animation.core

import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt

import com.lanvora.headlines.v2.core.usercentrics.UserCentrics
import com.lanvora.headlines.v2.core.utils.model.TopicModel
import com.lanvora.headlines.v2.domain.model.models.ad.TortaLioConfigModel
import com.lanvora.headlines.v2.domain.model.utils.GestureInfo
import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.OnMpuCarouselItemChange
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemType
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.KebabMenuClick
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.OnModularItemChanged
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.BottomShortcut
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.TopicClick
import com.lanvora.headlines.v2.usercentrics.UserCentricsImpl
import com.lanvora.sharedlibs.inappreview.viewmodel.FeedbackTextChange
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsUserInteraction

import kotlinx.coroutines.internal.ExceptionsConstructorKt

import org.orbitmvi.orbit.syntax.IntentContext

/** Shared function object: [a] selects which bundled lambda forwards to [b]. */
@Suppress("UNCHECKED_CAST")
class n : (Any?) -> Any? {
    /**
     * Selects the invoke branch. Values 0 through 22 have their own branch, and every other value
     * goes to the final else, which expects a FrameLayout.
     */
    @JvmField
    val a: Int

    /**
     * The downstream function. Depending on the branch it receives the raw value, a wrapped
     * action, or a mapped consent value, and in branch 21 its result is used as well.
     */
    @JvmField
    val b: (Any?) -> Any?

    constructor(selector: Int, function: (Any?) -> Any?) {
        a = selector
        b = function
    }

    /**
     * The impl argument is not stored. The selector is fixed at 18, so the instance always maps
     * consent responses for b.
     */
    constructor(impl: UserCentricsImpl, b: (Any?) -> Any?) {
        a = 18
        this.b = b
    }

    override fun invoke(o: Any?): Any? {
        return when (a) {
            // Unlike most branches, this one returns b's result rather than Unit.
            0 -> b.invoke(o as Long)
            1 -> SnapshotKt.a(b, o as SnapshotIdSet)
            2 -> {
                val event = o as MotionEvent
                // Action 0 is MotionEvent.ACTION_DOWN, so only the down event reaches b and moves,
                // ups and cancels are ignored.
                if (event.action == 0) {
                    b.invoke(event)
                }
                // Returns false for every event, including the down events passed to b.
                false
            }
            3 -> {
                // Branches 3, 8 and 9 are identical, as are 5 and 12, and 7 and 10, so they differ
                // only in which selector the caller chose.
                b.invoke(LockScreenAction.TortaLioLogoClick(o as TortaLioConfigModel))
                Unit
            }
            4 -> {
                b.invoke(OnMpuCarouselItemChange(o as List<Nothing>))
                Unit
            }
            5 -> {
                b.invoke(LockScreenAction.KebabMenuItemClick(o as ActionItemType))
                Unit
            }
            6 -> {
                b.invoke(LockScreenAction.KebabMenuClick)
                Unit
            }
            7 -> {
                b.invoke(OnModularItemChanged(o as List<Nothing>))
                Unit
            }
            8 -> {
                b.invoke(LockScreenAction.TortaLioLogoClick(o as TortaLioConfigModel))
                Unit
            }
            9 -> {
                b.invoke(LockScreenAction.TortaLioLogoClick(o as TortaLioConfigModel))
                Unit
            }
            10 -> {
                b.invoke(OnModularItemChanged(o as List<Nothing>))
                Unit
            }
            11 -> {
                b.invoke(o as GestureInfo)
                Unit
            }
            12 -> {
                b.invoke(LockScreenAction.KebabMenuItemClick(o as ActionItemType))
                Unit
            }
            13 -> {
                b.invoke(KebabMenuClick(o as Boolean))
                Unit
            }
            14 -> {
                b.invoke(o as BottomShortcut)
                Unit
            }
            15 -> {
                b.invoke(TopicClick(o as TopicModel))
                Unit
            }
            16 -> {
                b.invoke(o as TopicModel)
                Unit
            }
            17 -> {
                b.invoke(o as List<*>)
                Unit
            }
            18 -> {
                val response = o as UsercentricsConsentUserResponse?
                if (response != null) {
                    // The four known interactions map one to one. Any other value throws
                    // NoWhenBranchMatchedException before b is called.
                    val consent = when (response.a()) {
                        UsercentricsUserInteraction.ACCEPT_ALL -> UserCentrics.ConsentResponse.ACCEPT
                        UsercentricsUserInteraction.DENY_ALL -> UserCentrics.ConsentResponse.DENY
                        UsercentricsUserInteraction.GRANULAR -> UserCentrics.ConsentResponse.GRANULAR
                        UsercentricsUserInteraction.NO_INTERACTION -> UserCentrics.ConsentResponse.NO_INTERACTION
                        else -> throw NoWhenBranchMatchedException()
                    }
                    b.invoke(consent)
                } else {
                    // A null response still produces a callback, reported as UNKNOWN, so b is
                    // invoked exactly once either way.
                    b.invoke(UserCentrics.ConsentResponse.UNKNOWN)
                }
                Unit
            }
            19 -> {
                b.invoke(FeedbackTextChange(o as String))
                Unit
            }
            20 -> {
                b.invoke(o)
                Unit
            }
            21 -> {
                val exception = o as Throwable
                ExceptionsConstructorKt.a
                // the copy is kept only if it carries the original message
                runCatching {
                    // Any throw from b, or a ClassCastException when b returns null or a
                    // non-Throwable, makes runCatching return null.
                    val copy = b.invoke(exception) as Throwable
                    // Example: for an original whose message is "timeout", a copy with message
                    // "timeout" or with the original's toString() text as its message is returned.
                    // A copy whose message is "other" gives null.
                    if (exception.message != copy.message && copy.message != exception.toString()) null else copy
                }.getOrNull()
            }
            // Wraps the raw value in IntentContext and returns b's result instead of Unit.
            22 -> b.invoke(IntentContext(o))
            else -> {
                // Reached for selector 23 and every other value not handled above, so b always
                // receives the value cast to FrameLayout.
                b.invoke(o as FrameLayout)
                Unit
            }
        }
    }
}
