/*
 * Holds one function object whose integer type picks what it does with entry. Type 0 takes obj as
 * a placement scope and passes every element of entry to t. Types 1 to 3 return a copy of an Orbit
 * intent's state with entry as a list field, and any other value writes x0 of entry into the
 * in-app review data. All casts are unchecked, so obj must match type.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.ui.layout.Placeable

import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockscreenError
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel.CategoryPageViewState
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.sharedlibs.inappreview.viewmodel.InAppReviewState

import kotlin.collections.CollectionsKt

import org.orbitmvi.orbit.syntax.IntentContext

internal class ViewStateReducer(
    private val type: Int,
    private val entry: ArrayList<*>
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? = when (type) {
        // This branch returns Unit, and any element that is not a Placeable throws
        // ClassCastException.
        0 -> {
            entry.forEach {
                (obj as Placeable.PlacementScope).t(it as Placeable, 0, 0, 0F)
            }
        }

        // Besides swapping in the new items, the copy resets lockscreenError to NOTHING.
        1 -> (obj as IntentContext<ModularBlockLockscreenViewState>).state.copy(
            lockscreenError = LockscreenError.NOTHING,
            lockscreenItems = entry
        )

        2 -> (obj as IntentContext<CategoryPageViewState>).state.copy(
            categories = entry
        )

        3 -> (obj as IntentContext<DiscoveryViewState>).state.copy(
            articleList = entry
        )

        else -> (obj as IntentContext<InAppReviewState>).run {
            state.copy(
                inAppReviewDataModel = state.inAppReviewDataModel.copy(
                    categoryNames = CollectionsKt.x0(entry)
                )
            )
        }
    }
}
