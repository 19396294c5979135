/*
 * Packs many one-argument function bodies into one callable type: caseIndex, fixed at
 * construction, picks a branch, and invoke casts the untyped argument to that branch's type and
 * returns its value. Branches read feedback labels, copy Orbit state, format ad text, set
 * navigation pop-up options, supply Compose transitions, pass or negate an Int and call into Ktor.
 */
package com.lanvora.sharedlibs.inappreview.viewmodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.j
import androidx.compose.animation.k
import androidx.compose.ui.Modifier
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.lanvora.sharedlibs.ads.core.AdConfig
import com.lanvora.sharedlibs.ads.core.GoogleAdConfig
import com.lanvora.sharedlibs.inappreview.model.FeedbackOption
import com.lanvora.sharedlibs.mraid.model.EventArgument
import com.lanvora.sharelibs.core.extensions.empty

import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import io.ktor.http.a
import io.ktor.http.c
import io.ktor.util.internal.LockFreeLinkedListHead

import org.orbitmvi.orbit.syntax.IntentContext

/** Shared function object; [caseIndex] selects which lambda body runs. */
class InAppReviewLambda(@JvmField val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Casts with generic types check only the raw class at runtime, so a wrong type argument fails
     * later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { val argument = p1 as FeedbackOption
        argument.label
 }
        // Builds the next state from the current one with phoneNumber replaced by String.empty().
        1 -> { val intentContext = p1 as IntentContext<InAppReviewState>
        intentContext.state.copy(phoneNumber = String.empty())
 }
        2 -> { val intentContext = p1 as IntentContext<InAppReviewState>
        intentContext.state.copy(phoneNumber = String.empty())
 }
        // The name comes from the runtime class, so a subclass shows its own simple name; for a
        // plain GoogleAdConfig with id 7, adUnitId u1 and placement p the text is GoogleAdConfig
        // {id=7, adUnitId=u1}, placement=p.
        3 -> { val ad = p1 as GoogleAdConfig
        "${ad.javaClass.simpleName} {id=${ad.id}, adUnitId=${ad.adUnitId}}, placement=${ad.adPlacement}"
 }
        4 -> { val ad = p1 as AdConfig
        " {adUnitId=${ad.adUnitId}}, placement=${ad.adPlacement}"
 }
        5 -> { val argument = p1 as NavOptionsBuilder
        argument.e(true)
        // Configures the PopUpToBuilder through a fresh instance running case 7.
        argument.popUpTo(0, InAppReviewLambda(7) as PopUpToBuilder.() -> Unit)
    }
        6 -> { val popUpToBuilder = p1 as PopUpToBuilder
        popUpToBuilder.c()
    }
        7 -> { val popUpToBuilder = p1 as PopUpToBuilder
        popUpToBuilder.c()
    }
        8 -> j(null, 3)
        9 -> EnterTransition.None
        10 -> { val argument = p1 as Int
        argument
 }
        // For 40 the result is -40, but negation overflows at the edge: Int.MIN_VALUE comes back
        // as Int.MIN_VALUE.
        11 -> { val argument = p1 as Int
        -argument
    }
        12 -> { val argument = p1 as Int
        -argument
    }
        13 -> { k(null, 3)
 }
        14 -> { j(null, 3)
 }
        15 -> { k(null, 3)
 }
        16 -> { ExitTransition.None
 }
        17 -> { val argument = p1 as Modifier.Element
        // Matches by exact class name, so subclasses of that element do not count.
        argument.javaClass.getName() == "androidx.compose.animation.SizeAnimationModifierElement"
 }
        18 -> { Unit }
        19 -> { (p1 as EventArgument).value }
        20 -> { val client = p1 as HttpClient
        client.defaultTransformers()
 }
        21 -> { Unit }
        22 -> { Unit }
        23 -> { Unit }
        24 -> { Unit }
        25 -> { LockFreeLinkedListHead() }
        // From case 26 onward, including every index above 28 or below 0, the argument is cast to
        // Char, so null or any other type makes the cast throw.
        26 -> { a(p1 as Char) }
        27 -> { c(p1 as Char) }
        28 -> { c(p1 as Char) }
        else -> { a(p1 as Char) }
    }
}
