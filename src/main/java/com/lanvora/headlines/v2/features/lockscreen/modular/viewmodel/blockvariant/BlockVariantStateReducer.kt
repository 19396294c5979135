/*
 * Each instance holds one list and a mode. Invoking it casts the argument to the type that mode
 * expects, then does one of three things: returns a copied view state with the list put in, adds
 * one lazy row per item, or tests membership. An argument of the wrong type throws
 * ClassCastException.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.DynamicNotificationItemBody
import com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.NotificationTrayItemBody
import org.orbitmvi.orbit.syntax.IntentContext

@Suppress("UNCHECKED_CAST")
class BlockVariantStateReducer(
    val items: List<*>,
    val mode: Int,
    ) : (Any?) -> Any {

    /**
     * Modes 0 and 1 expect the block state context, 2 to 5 the card state context, and 6 and 7 a
     * LazyListScope. Any other mode returns items.contains(ctx), so mode 9 with ctx "a" and items
     * ["a"] gives true.
     */
    override fun invoke(
        ctx: Any?,
        ): Any = when (mode) {
        0 -> (ctx as org.orbitmvi.orbit.syntax.IntentContext<ModularBlockLockscreenViewState>)
            .state.copy(items = this.items as List<Nothing>)

        1 -> (ctx as org.orbitmvi.orbit.syntax.IntentContext<ModularBlockLockscreenViewState>).let { context ->
            val current = context.state
            // A null widgetsCustomization stays null, because withItems is skipped.
            current.copy(widgetsCustomization = current.widgetsCustomization?.withItems(items as List<Nothing>))
        }

        2 -> (ctx as IntentContext<ModularCardLockscreenViewState>)
            .state.copy(hiddenItems = this.items as List<Nothing>)

        3 -> (ctx as IntentContext<ModularCardLockscreenViewState>)
            .state.copy(hiddenItems = this.items as List<Nothing>)

        4 -> (ctx as IntentContext<ModularCardLockscreenViewState>)
            .state.copy(carouselCards = this.items as List<Nothing>)

        5 -> (ctx as IntentContext<ModularCardLockscreenViewState>).let { context ->
            val current = context.state
            current.copy(widgetsCustomization = current.widgetsCustomization?.withItems(items as List<Nothing>))
        }

        // Each row body also receives the whole list.
        6 -> (ctx as LazyListScope).items(this.items) { item ->
            DynamicNotificationItemBody(item, items)
        }

        7 -> (ctx as LazyListScope).items(this.items) { item ->
            NotificationTrayItemBody(item)
        }

        else -> items.contains(ctx)
    }
}
