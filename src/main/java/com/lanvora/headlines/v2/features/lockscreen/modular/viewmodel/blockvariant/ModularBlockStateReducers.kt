/*
 * Groups many small, unrelated lambdas into one function object chosen by branch. Branches 0 to 5
 * return copies of the block lockscreen state, and 6, 7 and 9 to 15 return copies of the card
 * state. Each of these state branches overwrites a fixed set of fields with the literals shown.
 * The remaining branches are callbacks that map or ignore their argument. Every branch casts
 * without checking, so the caller must pass the type that branch expects or a ClassCastException
 * follows.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.j
import com.lanvora.headlines.v2.core.ui.utils.getDialogTransition
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.MoreCardModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.viewmodel.UngroupedTopicsAction
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Shared reducers and callbacks, selected by [branch].
 * The trailing numbers of each state copy are masks of the fields that keep their current value.
 */
class ModularBlockStateReducers(val branch: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (branch) {
        // The twelfth literal is the only one set to true, under a mask that no other block branch
        // here uses.
        0 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            false, null, false, null, false, null, null, null, null, null, false, true, false, null, false, null,
            null, null, null, null, false, null, 2147450879,
        )
        // Sets the first flag to true and the error to LockscreenError.NOTHING, using the same
        // mask as LockscreenErrorReducer's block branch.
        1 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            true, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null,
            null, null, LockscreenError.NOTHING, null, false, null, 2113929211,
        )
        // Branches 2 and 4 share a mask and differ only in the twenty-first literal, which is
        // false here and true in branch 4.
        2 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            false, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null,
            null, null, null, null, false, null, 2013265919,
        )
        // Branches 3 and 5 are identical.
        3 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            false, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null,
            null, null, null, null, false, null, 2147483391,
        )
        4 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            false, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null,
            null, null, null, null, true, null, 2013265919,
        )
        5 -> ModularBlockLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularBlockLockscreenViewState,
            false, null, false, null, false, null, null, null, null, null, false, false, false, null, false, null,
            null, null, null, null, false, null, 2147483391,
        )
        6 -> {
            // State is read through value twice; both reads see the same context's state.
            val state = (value as IntentContext<*>).state as ModularCardLockscreenViewState
            val model = (value.state as ModularCardLockscreenViewState).moreCardModel
            ModularCardLockscreenViewState.copy(
                state, false, null, null, false,
                model?.let {
                    // A present model is replaced by its MoreCardModel.copyOf copy; a null model
                    // stays null.
                    MoreCardModel.copyOf(it)
                },
                null, null, null, null, null, false, false, false, false, null, false, null, null, null, 0, null,
                null, null, false, false, null, false, null, -513, 31,
            )
        }

        7 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, -2097153, 31,
        )
        // Returns a Boolean: true only for FeedModularPersonalisation, false for any other
        // FeedTaldeVanItemModel, and a non-model argument throws.
        8 -> {
            value as FeedTaldeVanItemModel
            value is FeedTaldeVanItemModel.FeedModularPersonalisation
        }

        9 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, true, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, -65537, 31,
        )
        // Mirrors branch 1 for the card state, with the first flag true, LockscreenError.NOTHING
        // and the same mask as LockscreenErrorReducer's card branch.
        10 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            true, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, LockscreenError.NOTHING, null, false, false, null, false, null,
            -268435461, 31,
        )
        // Branches 11 and 14 share a mask; branch 14 sets the twenty-fourth literal to true where
        // branch 11 passes false.
        11 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, -1073741825, 31,
        )
        // Branches 12 and 15 are identical.
        12 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, -524289, 31,
        )
        13 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, Int.MAX_VALUE, 31,
        )
        14 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, true, false, null, false, null, -1073741825, 31,
        )
        15 -> ModularCardLockscreenViewState.copy(
            (value as IntentContext<*>).state as ModularCardLockscreenViewState,
            false, null, null, false, null, null, null, null, null, null, false, false, false, false, null, false,
            null, null, null, 0, null, null, null, false, false, null, false, null, -524289, 31,
        )
        // Formats a pair as first=second, so Pair("a", 3) gives "a=3", and a null part prints as
        // "null".
        16 -> {
            value as Pair<*, *>
            "${value.first}=${value.second}"
        }

        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        17 -> (value as Int) / 2
        18 -> {
            value as SemanticsPropertyReceiver
            // Passes the literal "clock" to j on the semantics receiver.
            value.j("clock")
            Unit
        }

        // Branches 19 to 21, 23 to 26 and 28, plus the final else, only check the argument's type
        // and return Unit.
        19 -> {
            value as LockScreenAction
            Unit
        }

        20 -> {
            value as Offset
            Unit
        }

        21 -> {
            value as WidgetConfigModel
            Unit
        }

        // Returns the widget's id; this is the only WidgetConfigModel branch that reads a field.
        22 -> (value as WidgetConfigModel).id
        23 -> {
            value as WidgetConfigModel
            Unit
        }

        24 -> {
            value as Boolean
            Unit
        }

        25 -> {
            value as Boolean
            Unit
        }

        26 -> {
            value as Boolean
            Unit
        }

        // Ignores its argument and returns the result of getDialogTransition().
        27 -> getDialogTransition()
        28 -> {
            value as Float
            Unit
        }

        else -> {
            // Any branch above 28 or below 0 falls here and expects an UngroupedTopicsAction.
            value as UngroupedTopicsAction
            Unit
        }
    }
}
