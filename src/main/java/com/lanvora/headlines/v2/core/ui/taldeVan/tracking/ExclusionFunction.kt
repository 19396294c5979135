package com.lanvora.headlines.v2.core.ui.taldeVan.tracking

import com.lanvora.headlines.v2.features.personalizeTopics.groupedTopics.viewmodel.GroupedTopicsViewState
import org.orbitmvi.orbit.syntax.IntentContext

/**
 * Modes 0 and 1 report whether a key is absent from [keys]; any other mode
 * reduces the grouped topics state with [keys].
 */
class ExclusionFunction(
    val mode: Int,
    val keys: Set<*>,
) : (Any) -> Any {
    /**
     * Modes 0 and 1 give the same answer, so a key present in the set yields false for either.
     */
    override fun invoke(input: Any): Any = when (mode) {
        0 -> input !in keys
        1 -> input !in keys
        else -> {
            // Throws ClassCastException when the input is not an IntentContext or its state is not
            // a GroupedTopicsViewState.
            val context = input as IntentContext<*>
            GroupedTopicsViewState.copyWithKeys(context.state as GroupedTopicsViewState, keys)
        }
    }
}
