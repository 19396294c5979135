/*
 * Holds two composable bodies in one three-argument function object. kind picks the body, and the
 * five constructor slots are cast to that body's inputs. Kind 0 reads the current TransitionEffect
 * for four transitions, remembers an AppNavGraphBuilder in the composer, and passes both to
 * NavHostKt.c along with the navigator's NavController and the start destination. Any other kind
 * passes a box scope, a lock screen view state and three callbacks to ContentTypeView for one
 * ContentType. Both bodies follow the same order: fold change flags into the third argument, test
 * them with composer.C, wrap the work in trace events, or else skip the group.
 */
package com.lanvora.headlines.v2.activities

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.compose.NavHostKt
import com.lanvora.headlines.v2.base.navigation.TransitionEffect
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.LockScreenViewKt
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentType
import com.lanvora.headlines.v2.navigation.AppNavigator
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * Every slot is typed Any?, so slots filled in the wrong order show up only as a
 * ClassCastException when the body is invoked.
 */
class ScreenContentLambda(val primary: Any?, val secondary: Any?, val tertiary: Any?, val quaternary: Any?, val quinary: Any?, val kind: Int) : Function3<Any, Any, Int, Unit> {
    override fun invoke(first: Any, second: Any, third: Int) {
        when (this.kind) {
            0 -> {
            val navigator = primary as AppNavigator
            val startDestination = secondary as String
            val transitionState = tertiary as MutableState<*>
            val activity = quaternary as MainActivity
            val state = quinary as State<*>
            val sharedTransitionScope = first as SharedTransitionScope
            val composer = second as Composer
            var i = third
            // When neither bit of mask 6 is set, the code sets 4 if composer.changed reports a new
            // scope and 2 otherwise. For example, third = 0 with an unchanged scope gives i = 2.
            if ((i and 6) == 0) {
                i = i or if (composer.changed(sharedTransitionScope)) 4 else 2
            }
            // The second argument is true unless i and 19 equals exactly 18. For example, i = 2
            // gives 2, so it is true.
            if (composer.C(i and 1, (i and 19) != 18)) {
                if (isTraceInProgress()) traceEventStart(
                    -683312086,
                    i,
                    -1,
                    "com.lanvora.headlines.v2.activities.MainActivity.HeadlinesApp.<anonymous>.<anonymous> (MainActivity.kt:336)"
                )
                val controller = navigator.navController
                // All four transitions come from the one TransitionEffect held in transitionState.
                // Reading the state here ties this body to changes of that value.
                val enterTransition = (transitionState.value as TransitionEffect).enterTransition
                val exitTransition = (transitionState.value as TransitionEffect).exitTransition
                val popEnterTransition = (transitionState.value as TransitionEffect).popEnterTransition
                val popExitTransition = (transitionState.value as TransitionEffect).popExitTransition
                // The checks are joined with a non-short-circuit or, so every check runs. (i and
                // 14) == 4 picks up the scope-changed flag set above: for example, i = 4 or i = 5
                // makes it true.
                val invalid = composer.changedInstance(activity) or composer.changed(state) or composer.changedInstance(navigator) or
                    ((i and 14) == 4)
                // The graph builder is remembered and only recreated when its captured inputs change.
                var graphBuilder = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the first composition
                // always builds a graph builder.
                if (invalid || graphBuilder === Composer.Empty) {
                    graphBuilder = AppNavGraphBuilder(sharedTransitionScope, state, activity, navigator)
                    composer.updateRememberedValue(graphBuilder)
                }
                // The remembered graphBuilder is passed as the graph-building function. A new
                // AppNavGraphBuilder reaches this call only on first use or when invalid is true.
                NavHostKt.c(
                    controller,
                    startDestination,
                    null,
                    null,
                    enterTransition,
                    exitTransition,
                    popEnterTransition,
                    popExitTransition,
                    graphBuilder as Function1<*, *>,
                    composer,
                    0
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                // When composer.C returns false, the group is skipped and NavHostKt.c is not
                // called.
                composer.skipToGroupEnd()
            }
            }
            else -> {
            val scope = primary as BoxScope
            val viewState = secondary as LockScreenViewState
            val function = tertiary as Function2<*, *, *>
            val function1 = quaternary as Function1<*, *>
            val function2 = quinary as Function1<*, *>
            val type = first as ContentType
            val composer = second as Composer
            var i = third
            if ((i and 6) == 0) {
                // Here the change check depends on bit 8. If that bit is clear, composer.changed
                // compares type; otherwise changedInstance does. The result is recorded as 4 or 2,
                // as in kind 0.
                i = i or if (if ((i and 8) == 0) composer.changed(type) else composer.changedInstance(type)) 4 else 2
            }
            if (composer.C(i and 1, (i and 19) != 18)) {
                if (isTraceInProgress()) traceEventStart(
                    1615463751,
                    i,
                    -1,
                    "com.lanvora.headlines.v2.features.lockscreen.defaultType.view.MpuView.<anonymous>.<anonymous> (LockScreenView.kt:847)"
                )
                // The last argument combines ContentType.$stable shifted left by 3 with i shifted
                // left by 3 and masked to 0x70. For example, i = 4 gives 32 and 0x70, which is 32.
                LockScreenViewKt.ContentTypeView(
                    scope,
                    type,
                    viewState,
                    function,
                    function1,
                    function2,
                    composer,
                    (ContentType.`$stable` shl 3) or ((i shl 3) and 0x70)
                )
                if (isTraceInProgress()) traceEventEnd()
            } else {
                composer.skipToGroupEnd()
            }
            }
        }
    }
}
