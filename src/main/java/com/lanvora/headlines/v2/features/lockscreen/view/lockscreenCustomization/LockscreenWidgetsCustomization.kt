/*
 * Builds the Compose UI for choosing which widgets appear on the lockscreen: a bottom sheet with a
 * title and a grid of selectable widget tiles, and a tray that shows the chosen widgets. The sheet
 * content keeps its own selection in remembered state. That state is seeded from savedWidgets and
 * replaced whenever savedWidgets changes. Tapping a tile runs toggleWidgetBottomSheetSelection,
 * which writes the new list back to that state and reports it through the caller's callbacks.
 * Selection is capped at MAX_SELECTED_WIDGETS by routing taps on unselected tiles to an error once
 * the cap is hit, while selected tiles stay tappable so they can be cleared. The tray renders the
 * caller's list either in the customization overlay, where items animate and can be removed, or on
 * the lockscreen, where they take taps and long presses.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lanvora.headlines.v2.core.ui.composables.composedClickable
import com.lanvora.headlines.v2.core.ui.composables.detectTapGesturesWithLongPressDuration
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.DrawableImage
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.LocalCoilImageLoaderProvider
import com.lanvora.headlines.v2.core.ui.resources.dimensions
import com.lanvora.headlines.v2.core.ui.resources.roundedIconBackground
import com.lanvora.headlines.v2.core.ui.resources.textPrimary
import com.lanvora.headlines.v2.core.ui.resources.white
import com.lanvora.headlines.v2.core.ui.utils.scaledTextStyle
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetAddMoreButton
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetConfigModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel
import com.lanvora.headlines.v2.features.lockscreen.view.buildImageRequest
import com.lanvora.headlines.v2.features.lockscreen.view.resources.widgetBottomSheetHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.widgetBottomSheetItemHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.widgetBottomSheetItemWidth

/**
 * Caps how many widgets can be selected, and also sets how many grid cells each bottom sheet row
 * holds.
 */
internal const val MAX_SELECTED_WIDGETS = 4
/**
 * Fade in and fade out duration, in milliseconds, for the remove badge on tray items.
 */
internal const val WIDGETS_REMOVE_ICON_ANIMATION_DURATION = 400
/**
 * Fade and placement duration, in milliseconds, for tray items that appear, leave or move while in
 * the customization overlay.
 */
internal const val WIDGETS_TRAY_CHANGE_ANIMATION_DURATION = 500

/**
 * Shows the model's title in white with the extra-large scaled style, in a full-width row padded
 * below by largeSpacing.
 */
@Composable
internal fun LockscreenWidgetsCustomizationBottomSheetTitle(
    widgetsCustomizationModel: WidgetsCustomizationModel
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensions.largeSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = widgetsCustomizationModel.title,
            color = Color.White,
            style = scaledTextStyle(AppTheme.typography.extraLargeTextStyle)
        )
    }
}

/**
 * Lays out every widget from the model in rows of MAX_SELECTED_WIDGETS cells, with an optional add
 * button and blank cells filling out the first row, and lets the user toggle widgets in and out of
 * the selection.
 */
@Composable
internal fun LockscreenWidgetsCustomizationBottomSheetContent(
    widgetsCustomizationModel: WidgetsCustomizationModel,
    savedWidgets: List<WidgetConfigModel>,
    onWidgetListChanged: (List<WidgetConfigModel>) -> Unit,
    onAddButtonClick: () -> Unit,
    onWidgetRemoved: (WidgetConfigModel) -> Unit,
    onError: (Throwable?) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    // Local copy of the selection so that taps show up at once; it is seeded from savedWidgets,
    // and only the LaunchedEffect below resyncs it with the caller.
    var selectedWidgetsList by remember {
        mutableStateOf(
            savedWidgets
        )
    }

    // Cells needed to fill the last row: for 6 widgets, 6 % 4 = 2 and 4 - 2 = 2 slots; for 8
    // widgets, 8 % 4 = 0 gives 4, which is a whole extra row.
    val remainingIconSlotsCount = MAX_SELECTED_WIDGETS - (widgetsCustomizationModel.widgetList.size % MAX_SELECTED_WIDGETS)

    // A whole extra row is only kept when there is an add button to put in it. So 8 widgets
    // without a button get 0 slots, while 8 with one get 4 (the button plus 3 blanks). 0 widgets
    // with no button gives an empty grid.
    val remainingIconSlots =
        remainingIconSlotsCount.takeUnless { it >= MAX_SELECTED_WIDGETS && widgetsCustomizationModel.widgetAddMoreButton == null } ?: 0
    // Null entries mark the cells that become the add button or blanks.
    val paddings = arrayOfNulls<WidgetConfigModel>(remainingIconSlots).toList()
    // Nulls go first, so the empty cells, and with them the add button, land at the start of the
    // first row: 6 widgets with a button give rows [button, blank, w1, w2] and [w3, w4, w5, w6].
    val carouselItems = paddings + widgetsCustomizationModel.widgetList
    // Replaces the local selection whenever the caller passes a different savedWidgets, so the
    // caller's list wins over local edits.
    LaunchedEffect(savedWidgets) {
        selectedWidgetsList = savedWidgets
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Grid of Widgets
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .width(widgetBottomSheetHeight)
                .padding(start = dimensions.badge, end = dimensions.badge),
            verticalArrangement = Arrangement.spacedBy(dimensions.badge)
        ) {
            // Plain local flag, reset on each recomposition of this column, so only the first null
            // cell becomes the add button and any later nulls become blanks.
            var widgetAddButtonAdded = false

            // Every row is full, because the padding makes carouselItems a multiple of
            // MAX_SELECTED_WIDGETS in length, and each cell gets weight 1f so the cells share the
            // width equally.
            carouselItems.chunked(MAX_SELECTED_WIDGETS).forEach { widgetsInRow ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    widgetsInRow.forEach { widget ->
                        // Widget or Widget Add Button or Blank Box for padding
                        Box(modifier = Modifier.weight(1f)) {
                            // Non-null entries are real widgets. The first null becomes the add
                            // button when the model has one. Every other null becomes an empty,
                            // item-sized cell that keeps the columns aligned.
                            when {
                                widget != null -> {
                                    // isEnabled turns false for every tile once
                                    // MAX_SELECTED_WIDGETS are selected; the tile then chooses
                                    // between its normal click and the limit error.
                                    LockscreenWidgetBottomSheetOption(
                                        modifier = Modifier.align(Alignment.Center),
                                        widgetConfigModel = widget,
                                        isSelected = selectedWidgetsList.contains(widget),
                                        isEnabled = selectedWidgetsList.count() < MAX_SELECTED_WIDGETS,
                                        onClick = remember(haptic, onWidgetRemoved, onWidgetListChanged) {
                                            // The lambda is remembered across recompositions, yet
                                            // it reads selectedWidgetsList through its state
                                            // delegate at click time, so it toggles against the
                                            // current selection rather than the one from when it
                                            // was created.
                                            return@remember { clickedWidget: WidgetConfigModel ->
                                                clickedWidget.toggleWidgetBottomSheetSelection(
                                                    selectedWidgetsList = selectedWidgetsList,
                                                    haptic = haptic,
                                                    updateSelectedWidgetsList = {
                                                        selectedWidgetsList = it
                                                    },
                                                    onWidgetRemoved = onWidgetRemoved,
                                                    onWidgetListChanged = onWidgetListChanged
                                                )
                                            }
                                        },
                                        onError = onError
                                    )
                                }

                                // This branch is only reached for null cells, and since nulls sit
                                // first, the button ends up in the first cell of the first row.
                                !widgetAddButtonAdded && widgetsCustomizationModel.widgetAddMoreButton != null -> {
                                    WidgetBottomSheetAddOption(
                                        modifier = Modifier.align(Alignment.Center),
                                        button = widgetsCustomizationModel.widgetAddMoreButton,
                                        onClick = onAddButtonClick
                                    )
                                    widgetAddButtonAdded = true
                                }

                                else -> {
                                    // Empty column sized like an item, so a partly filled row
                                    // keeps the same spacing as a full one.
                                    Column(
                                        modifier = Modifier
                                            .width(widgetBottomSheetItemWidth)
                                            .height(widgetBottomSheetItemHeight)
                                    ) { }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one selectable widget tile: a Coil-loaded icon, the title, and a check or empty circle,
 * with a border that shows whether the tile is selected.
 */
@Composable
private fun LockscreenWidgetBottomSheetOption(
    modifier: Modifier,
    widgetConfigModel: WidgetConfigModel,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClick: (WidgetConfigModel) -> Unit,
    onError: (Throwable?) -> Unit
) {
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    val coilImageLoader = LocalCoilImageLoaderProvider.current.coilImageLoader

    // Border and click behavior both depend on isSelected and isEnabled, so they are chained onto
    // the caller's modifier with then.
    val boxModifier = modifier
        .width(widgetBottomSheetItemWidth)
        .height(118.dp)
        .then(
            if (isSelected) {
                // Selected tiles get the large white border and are clipped to the same rounded
                // shape.
                Modifier
                    .border(dimensions.borderLarge, Color(0xFFFFFFFF), RoundedCornerShape(dimensions.cornerRadiusLarge))
                    .clip(RoundedCornerShape(dimensions.cornerRadiusLarge))
            } else {
                // Unselected tiles get only the thin grey border and no clipping.
                Modifier.border(dimensions.borderSmall, Color(0xFF666666), RoundedCornerShape(dimensions.cornerRadiusLarge))
            }
        )
        .then(
            if (isEnabled || isSelected) {
                // A selected tile stays clickable even at the cap, which is how the user frees a
                // slot. With indication set to null there is no ripple; the toggle performs the
                // haptic itself.
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(onClick, widgetConfigModel) {
                            return@remember { onClick(widgetConfigModel) }
                        }
                    )
            } else {
                // Selection limit reached: only give feedback and report the error
                Modifier
                    .composedClickable(
                        onClick = remember(haptic, context) {
                            // Tapping an unselected tile at the cap leaves the selection
                            // unchanged; it vibrates and passes the max-items error to
                            // sendErrorIfAny together with onError.
                            return@remember {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                BtsError.MAX_ITEMS_SELECTED_EXCEPTION.sendErrorIfAny(context, onError)
                            }
                        }
                    )
            }
        )

    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(6.dp))
        // The icon is fetched by Coil through the shared loader from LocalCoilImageLoaderProvider,
        // using the request built from the model's image, and drawn on a white rounded background.
        Image(
            modifier = Modifier
                .size(dimensions.actionIconSize)
                .roundedIconBackground(dimensions.badge, dimensions.actionIconSize, white)
                .padding(dimensions.mediumSpacing),
            painter = rememberAsyncImagePainter(
                model = buildImageRequest(widgetConfigModel.image),
                imageLoader = coilImageLoader,
                contentScale = ContentScale.FillBounds
            ),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(dimensions.actionIconSpacing))

        Text(
            text = widgetConfigModel.title,
            modifier = Modifier
                .padding(
                    bottom = dimensions.actionIconSpacing
                )
                .align(Alignment.CenterHorizontally),
            color = textPrimary,
            style = scaledTextStyle(
                AppTheme.typography.smallTextStyle.copy(
                    lineHeight = FontSize.lineHeightMedium,
                    fontWeight = FontWeight.Bold
                )
            )
        )

        // Selection indicator under the title: a check circle when selected, a plain circle
        // otherwise.
        DrawableImage(
            if (isSelected) {
                R.drawable.ic_check_circle
            } else {
                R.drawable.ic_circle
            },
            null,
            Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = dimensions.badge)
        )
    }
}

/**
 * Draws the add-more cell: a clickable box with a thin grey border, a white-tinted plus icon and
 * the button's text, forwarding taps to onClick.
 */
@Composable
private fun WidgetBottomSheetAddOption(
    button: WidgetAddMoreButton,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Remembering the wrapper keyed on onClick keeps the same click lambda until the caller passes
    // a new one.
    val boxModifier = modifier
        .width(widgetBottomSheetItemWidth)
        .height(widgetBottomSheetItemHeight)
        .border(
            dimensions.borderSmall,
            Color(0xFF666666),
            RoundedCornerShape(dimensions.badge)
        ).clickable(
            onClick = remember(onClick) {
                return@remember { onClick() }
            }
        )

    Column(
        modifier = boxModifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DrawableImage(
            R.drawable.ic_add,
            null,
            Modifier,
            colorFilter = ColorFilter.tint(Color.White)
        )

        Text(
            text = button.addMoreText,
            modifier = Modifier
                .padding(
                    top = dimensions.actionIconSpacing
                )
                .align(Alignment.CenterHorizontally),
            color = textPrimary,
            style = scaledTextStyle(
                AppTheme.typography.smallTextStyle.copy(
                    lineHeight = FontSize.lineHeightMedium,
                    fontWeight = FontWeight.Bold
                )
            )
        )
    }
}

/**
 * Toggles this widget in [selectedWidgetsList]: it is removed if it is already selected, otherwise it is added.
 *
 * @param selectedWidgetsList the currently selected widgets.
 * @param haptic performs the haptic feedback after the toggle.
 * @param updateSelectedWidgetsList receives the updated list of selected widgets.
 * @param onWidgetRemoved called with this widget when it got removed from the list.
 * @param onWidgetListChanged called with the updated selection after the toggle.
 */
private fun WidgetConfigModel.toggleWidgetBottomSheetSelection(
    selectedWidgetsList: List<WidgetConfigModel>,
    haptic: HapticFeedback,
    updateSelectedWidgetsList: (List<WidgetConfigModel>) -> Unit,
    onWidgetRemoved: (WidgetConfigModel) -> Unit,
    onWidgetListChanged: (List<WidgetConfigModel>) -> Unit
) {
    // Membership uses equals, so a different instance that equals a selected widget counts as
    // selected.
    val widgetIsSelected = selectedWidgetsList.contains(this)

    // Works on a mutable copy and hands out toList copies, so neither the caller's list nor the
    // new state shares the list being edited.
    selectedWidgetsList
        .toMutableList()
        .run {
            if (!widgetIsSelected) {
                // Add
                add(this@toggleWidgetBottomSheetSelection)
                // Adding does not check MAX_SELECTED_WIDGETS here; the cap depends on the tile
                // sending taps to the error path once the selection is full.
                updateSelectedWidgetsList(this.toList())
            } else {
                // Remove
                if (remove(this@toggleWidgetBottomSheetSelection)) {
                    // The state is updated before onWidgetRemoved runs. onWidgetListChanged below
                    // fires last, in both the add and the remove case.
                    updateSelectedWidgetsList(this.toList())
                    onWidgetRemoved(this@toggleWidgetBottomSheetSelection)
                }
            }
            // Callers get the selection as it is after the toggle.
            onWidgetListChanged(this.toList())
        }


    // Haptic feedback runs after the state update and after all callbacks.
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
}

/**
 * Shows the chosen widgets in a horizontal row, either in the customization overlay (animated,
 * optionally removable) or on the lockscreen (tap and long press). When nothing is selected in the
 * overlay, it shows a placeholder instead.
 */
@Composable
internal fun LockscreenWidgetsTray(
    modifier: Modifier,
    title: String,
    backgroundColor: Color,
    selectedWidgets: List<WidgetConfigModel>,
    canBeRemoved: Boolean = false,
    isInCustomizationOverlay: Boolean,
    longPressDurationInMillis: Long? = null,
    onRemove: (WidgetConfigModel) -> Unit = {},
    onClick: (WidgetConfigModel) -> Unit = {},
    onLongPress: () -> Unit = {},
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // The placeholder is overlay-only; outside the overlay an empty list still yields an empty
    // LazyRow.
    if (selectedWidgets.isEmpty() && isInCustomizationOverlay) {
        NoLockscreenWidgetSelected(
            modifier = modifier,
            title = title
        )
    } else {
        // Items are spaced by actionIconSpacing in the overlay and by 10.dp elsewhere, grouped per
        // the alignment argument. The content lambda is remembered with every value it reads as a
        // key, so LazyRow keeps the same lambda until one of them changes.
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(
                space = if (isInCustomizationOverlay) dimensions.actionIconSpacing else 10.dp,
                alignment = alignment
            ),
            verticalAlignment = Alignment.CenterVertically,
            content = remember<LazyListScope.() -> Unit>(
                backgroundColor,
                selectedWidgets,
                isInCustomizationOverlay,
                canBeRemoved,
                longPressDurationInMillis,
                onRemove,
                onClick,
                onLongPress
            ) {
                {
                    items(selectedWidgets) { widget ->
                        val itemModifier = if (isInCustomizationOverlay) {
                            // Only overlay items animate, fading in and out and sliding into place
                            // over WIDGETS_TRAY_CHANGE_ANIMATION_DURATION milliseconds when the
                            // list changes.
                            Modifier.animateItem(
                                fadeInSpec = tween(
                                    WIDGETS_TRAY_CHANGE_ANIMATION_DURATION
                                ),
                                fadeOutSpec = tween(
                                    WIDGETS_TRAY_CHANGE_ANIMATION_DURATION
                                ),
                                placementSpec = tween(
                                    WIDGETS_TRAY_CHANGE_ANIMATION_DURATION
                                )
                            )
                        } else {
                            Modifier
                        }
                        LockscreenWidgetOption(
                            modifier = itemModifier,
                            color = backgroundColor,
                            widget = widget,
                            canBeRemoved = canBeRemoved,
                            isInCustomizationOverlay = isInCustomizationOverlay,
                            longPressDurationInMillis = longPressDurationInMillis,
                            onRemove = onRemove,
                            onClick = onClick,
                            onLongPress = onLongPress
                        )
                    }
                }
            }
        )
    }
}

/**
 * Placeholder row with a white plus icon followed by the title text.
 */
@Composable
private fun NoLockscreenWidgetSelected(modifier: Modifier, title: String) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DrawableImage(
            R.drawable.ic_add,
            null,
            Modifier,
            colorFilter = ColorFilter.tint(Color.White)
        )
        Text(
            text = title,
            modifier = Modifier.padding(
                start = dimensions.mediumSpacing
            ),
            color = Color.White,
            style = scaledTextStyle(
                AppTheme.typography.mediumTextStyle.copy(
                    fontSize = FontSize.small,
                    lineHeight = FontSize.lineHeightSmall
                )
            )
        )
    }
}

/**
 * Draws one tray widget as its icon on a colored rounded background, with a remove badge at the
 * top-end corner; which input it accepts depends on where it is shown.
 */
@Suppress("LongMethod")
@Composable
internal fun LockscreenWidgetOption(
    modifier: Modifier,
    color: Color,
    widget: WidgetConfigModel,
    canBeRemoved: Boolean,
    isInCustomizationOverlay: Boolean,
    longPressDurationInMillis: Long?,
    onRemove: (WidgetConfigModel) -> Unit,
    onClick: (WidgetConfigModel) -> Unit,
    onLongPress: () -> Unit
) {
    // Three modes. In the overlay and removable, a tap calls onRemove. On the lockscreen, taps and
    // long presses are handled. In the overlay but not removable, there is no input at all.
    val widgetModifier = modifier
        .then(
            when {
                isInCustomizationOverlay && canBeRemoved -> {
                    Modifier.clickable(
                        onClick = remember(onRemove, widget) { return@remember { onRemove(widget) } }
                    )
                }
                // On the lockscreen the item is clipped and bordered with a vertical gradient that
                // runs from translucent white at the top to transparent at the bottom.
                !isInCustomizationOverlay -> {
                    Modifier
                        .clip(RoundedCornerShape(dimensions.badge))
                        .border(
                            BorderStroke(
                                dimensions.borderSmall,
                                Brush.verticalGradient(
                                    listOf(
                                        Color.White.copy(alpha = 0.6f),
                                        Color.Transparent
                                    )
                                )
                            ),
                            shape = RoundedCornerShape(dimensions.badge)
                        )
                        .pointerInput(widget, onClick, onLongPress, longPressDurationInMillis) {
                            // pointerInput restarts this detector whenever widget, onClick,
                            // onLongPress or the duration changes, so the gestures use the current
                            // callbacks. Taps call onClick with this widget, long presses call
                            // onLongPress, and longPressDurationInMillis, which may be null, is
                            // passed straight through.
                            this.detectTapGesturesWithLongPressDuration(
                                longPressDurationInMillis = longPressDurationInMillis,
                                onLongPress = { onLongPress() },
                                onTap = { _ -> return@detectTapGesturesWithLongPressDuration onClick(widget) }
                            )
                        }
                }
                else -> Modifier
            }
        )

    Box(
        modifier = widgetModifier
    ) {
        // The remove badge fades in and out over WIDGETS_REMOVE_ICON_ANIMATION_DURATION
        // milliseconds as canBeRemoved flips, instead of appearing at once.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.TopEnd),
            visible = canBeRemoved,
            enter = fadeIn(animationSpec = tween(WIDGETS_REMOVE_ICON_ANIMATION_DURATION)),
            exit = fadeOut(animationSpec = tween(WIDGETS_REMOVE_ICON_ANIMATION_DURATION))
        ) {
            Image(
                modifier = Modifier.align(Alignment.TopEnd),
                imageVector = ImageVector.vectorResource(R.drawable.ic_action_remove),
                contentDescription = null
            )
        }

        // Overlay icons are 42.dp and lockscreen icons are 46.dp.
        val iconSize = if (isInCustomizationOverlay) 42.dp else 46.dp

        // In the overlay the icon is inset by borderLarge from the top and end, the corner where
        // the remove badge is drawn.
        Box(
            modifier = if (isInCustomizationOverlay) {
                Modifier.padding(
                    top = dimensions.borderLarge,
                    end = dimensions.borderLarge
                )
            } else {
                Modifier
            }
        ) {
            val coilImageLoader = LocalCoilImageLoaderProvider.current.coilImageLoader

            // Loaded with Coil the same way as the sheet tiles, but the background uses the
            // caller's color and the icon has 7.dp of inner padding.
            Image(
                modifier = Modifier
                    .size(iconSize)
                    .roundedIconBackground(dimensions.badge, iconSize, color)
                    .padding(7.dp),
                painter = rememberAsyncImagePainter(
                    model = buildImageRequest(widget.image),
                    imageLoader = coilImageLoader,
                    contentScale = ContentScale.FillBounds
                ),
                contentDescription = ""
            )
        }
    }
}
