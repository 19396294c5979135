/*
 * Renders a lockscreen kebab menu as a padded, rounded column of entries. When showAllItems is
 * true every model gets an entry and dialog-backed models are flagged. Otherwise only models whose
 * item is an ActionItem appear, and none is flagged. Every entry's click calls onItemClick with
 * its model and then sets menuState to null.
 */
package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.DialogItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel

@Composable
internal fun AnimatedVisibilityScope.KebabMenuState(
    showAllItems: Boolean,
    items: List<KebabMenuModel>,
    onItemClick: (KebabMenuModel) -> Unit,
    menuState: MutableState<KebabMenuModel?>,
    style: KebabMenuStyle,
) {
    // IntrinsicSize.Max sizes the menu to its widest entry, so the rounded background wraps all
    // entries at one width.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .background(
                color = style.background,
                shape = RoundedCornerShape(style.cornerRadius),
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (showAllItems) {
                // The handler is remembered keyed on the callback, the model and the state holder,
                // so it is rebuilt only when one of them changes. onItemClick runs before
                // menuState is cleared, so the callback still sees the previous state value.
                items.forEach { item ->
                    val onClick = remember(onItemClick, item, menuState) {
                        {
                            onItemClick(item)
                            menuState.value = null
                        }
                    }
                    // The third argument is true only when the model's item is a DialogItem. For
                    // example, a DialogItem model followed by an ActionItem model passes true and
                    // then false.
                    KebabMenuItem(
                        item,
                        item.title,
                        item.item is DialogItem,
                        style.isEnabled,
                        style.menuItemStyle,
                        onClick,
                    )
                }
            } else {
                // Only action items are listed when not all items are shown
                items.filter { it.item is ActionItem }.forEach { item ->
                    val onClick = remember(onItemClick, item, menuState) {
                        {
                            onItemClick(item)
                            menuState.value = null
                        }
                    }
                    // Non-action items are filtered out, so the flag is always false. With the
                    // example above, only the ActionItem entry is drawn.
                    KebabMenuItem(
                        item,
                        item.title,
                        false,
                        style.isEnabled,
                        style.menuItemStyle,
                        onClick,
                    )
                }
            }
        }
    }
}
