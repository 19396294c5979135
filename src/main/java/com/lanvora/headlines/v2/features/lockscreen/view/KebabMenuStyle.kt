package com.lanvora.headlines.v2.features.lockscreen.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.models.configuration.ItemAction
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItem
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.ActionItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.KebabMenuModel

/** How the kebab menu's panel ([background], [cornerRadius]) and its rows ([menuItemStyle]) look; [isEnabled] lets its rows be clicked. */
data class KebabMenuStyle(
    val background: Color,
    val cornerRadius: Dp,
    val isEnabled: Boolean,
    val menuItemStyle: MenuItemStyle,
) {
    /** A row's look: a round background behind the icon, the title's colour and style (the theme's when null) and its padding. */
    data class MenuItemStyle(
        val hasBackground: Boolean,
        val color: Color?,
        val textStyle: TextStyle?,
        val horizontalPadding: Dp,
    )
}

/** The card and block lock screens' menu: a dark rounded panel of plain white rows. */
@Composable
fun modularLockscreenKebabMenuStyle() = KebabMenuStyle(
    background = Color(0xE6202124),
    cornerRadius = 12.dp,
    isEnabled = true,
    menuItemStyle = KebabMenuStyle.MenuItemStyle(
        hasBackground = false,
        color = Color.White,
        textStyle = null,
        horizontalPadding = AppTheme.dimensions.paddingSmall,
    ),
)

/** The card and block lock screens' menu entries: the settings, the topics sheet and the customization overlay. */
@Composable
fun modularLockscreenKebabMenuItems() = listOf(
    KebabMenuModel(stringResource(R.string.settings_title), R.drawable.ic_menu, ActionItem(ActionItemModel(ItemAction.ACTION_SETTINGS))),
    KebabMenuModel(stringResource(R.string.lockscreen_topics), R.drawable.ic_check_circle, ActionItem(ActionItemModel(ItemAction.ACTION_TOPICS))),
    KebabMenuModel(stringResource(R.string.customize_lockscreen), R.drawable.ic_lockscreen_menu, ActionItem(ActionItemModel(ItemAction.ACTION_CUSTOMIZATION))),
)

/** A clickable row of the kebab menu's panel, tagged [tag]; an [animated] row reveals its description. */
@Composable
internal fun KebabMenuItem(
    model: KebabMenuModel,
    tag: String,
    animated: Boolean,
    isEnabled: Boolean,
    itemStyle: KebabMenuStyle.MenuItemStyle,
    onClick: () -> Unit,
) {
    val descriptionVisible = remember(model) { mutableStateOf(!animated && model.description != null) }
    LaunchedEffect(model) { descriptionVisible.value = model.description != null }
    Box(Modifier.clickable(enabled = isEnabled, onClick = onClick)) {
        KebabMenuEntry(tag, animated, model, itemStyle, false, descriptionVisible)
    }
}
