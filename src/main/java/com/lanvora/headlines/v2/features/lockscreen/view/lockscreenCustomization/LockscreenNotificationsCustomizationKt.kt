/*
 * Builds the Compose UI for a lockscreen notifications customization sheet, which has two layouts
 * chosen by an orientation flag. In the vertical layout it shows a permission walkthrough: an
 * image, a description, two numbered steps with the action verb in bold, and a continue button. It
 * also reports a permission-request action to the caller's action handler each time that
 * walkthrough enters composition. In the horizontal layout it shows a bordered card with a switch
 * and a tray of notification icons. The switch state is held in a local remembered state that is
 * seeded once from the caller's State and forwarded to the caller on every change.
 */
package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import android.graphics.drawable.Drawable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lanvora.headlines.v2.core.ui.composables.ActionButton
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.resources.accentColor
import com.lanvora.headlines.v2.core.ui.resources.appDimensions
import com.lanvora.headlines.v2.core.ui.resources.secondaryTextColor
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.core.ui.utils.withNonScaledSp
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.view.resources.buttonHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.notificationIconSize
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction

/**
 * Draws one walkthrough row: a circular badge holding the step number, a medium gap, then the step
 * text. The text keeps any spans already in the AnnotatedString, so bold ranges set by
 * boldSubstring survive the white medium-weight base style.
 */
@Composable
fun StepItem(number: String, content: AnnotatedString) {
    Row(
        modifier =
            Modifier
                .padding(
                    vertical = 12.dp,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge is a fixed spacingXLarge square clipped to a circle with a 1dp black outline,
        // and the number is centered in it. The number is white because the row is drawn on a dark
        // panel.
        Box(
            modifier =
                Modifier
                    .size(appDimensions.spacingXLarge)
                    .border(1.dp, color = Color(0xFF000000), shape = CircleShape)
                    .clip(CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = number,
                style =
                    withNonScaledSp(
                        MaterialTheme.typography.bodyMedium.copy(
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                        ),
                    ),
            )
        }

        Spacer(modifier = Modifier.width(appDimensions.spacingMedium))

        Text(
            text = content,
            style =
                withNonScaledSp(
                    MaterialTheme.typography.bodyLarge.copy(
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                    ),
                ),
        )
    }
}

/**
 * Resolves the two action verbs first, because they serve twice: as arguments to the step
 * templates, and as the text to bold inside the formatted result.
 */
@Composable
fun Steps(mAppName: String) {
    val ACTION_VERB_ENABLE = stringResource(R.string.action_enable)
    val ACTION_VERB_ALLOW_ACCESS = stringResource(R.string.action_allow)

    val step1String = stringResource(R.string.step1_template, ACTION_VERB_ENABLE, mAppName)
    // Bolding is keyed on both the formatted sentence and the verb, so the AnnotatedString is
    // rebuilt only when either resolved string changes. This happens, for example, when the
    // resources resolve to another locale, not on every recomposition.
    val step1StringAnnotated =
        remember(step1String, ACTION_VERB_ENABLE) {
            boldSubstring(step1String, ACTION_VERB_ENABLE)
        }

    // Step 2 takes only the verb. The app name appears in step 1 alone.
    val step2String = stringResource(R.string.step2_template, ACTION_VERB_ALLOW_ACCESS)
    val step2StringAnnotated =
        remember(step2String, ACTION_VERB_ALLOW_ACCESS) {
            boldSubstring(step2String, ACTION_VERB_ALLOW_ACCESS)
        }

    // The panel colour matches the "steps" tab drawn above it in NotificationPermissionOverlay, so
    // the tab and this panel read as one shape.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    Color(0xFF2C2C2E),
                    RoundedCornerShape(appDimensions.spacingLarge),
                ).padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        StepItem(number = stringResource(R.string._1), content = step1StringAnnotated)
        StepItem(number = stringResource(R.string._2), content = step2StringAnnotated)
    }
}

/**
 * Returns the whole input with only the first occurrence of substring in bold. For input "Tap
 * Allow now" and substring "Allow", indexOf gives 4 and the bold span covers 4 until 9, with the
 * end exclusive. If substring is not found, indexOf gives -1 and the text is returned with no
 * styling.
 */
fun boldSubstring(
    input: String,
    substring: String
): AnnotatedString {
    val styledText =
        buildAnnotatedString {
            // The index is taken from input, and input is appended to a fresh builder at offset 0.
            // Because of that order, positions in input and in the built text are identical and
            // the span lines up.
            val startIndex = input.indexOf(substring)
            append(input)
            if (startIndex >= 0) {
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = startIndex,
                    end = startIndex + substring.length,
                )
            }
        }
    return styledText
}

/**
 * Lays out the walkthrough from top to bottom: image, centered description, the "steps" tab over
 * the numbered steps panel, and then the continue button. onContinueClicked receives the localized
 * button label rather than an identifier.
 */
@Composable
fun NotificationPermissionOverlay(
    modifier: Modifier = Modifier,
    onContinueClicked: (String) -> Unit,
    mAppName: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
    ) {
        // Image
        ResourceImage(
            R.drawable.ic_notifications_bottom_sheet_image,
            "customize notifications",
            Modifier
                .fillMaxWidth()
                .height(170.dp),
        )

        // Description
        Text(
            text = stringResource(R.string.customization_notification_description),
            style =
                withNonScaledSp(
                    MaterialTheme.typography.titleSmall.copy(
                        color = secondaryTextColor,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                    ),
                ),
        )
        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // This is a tab-like label inset by spacingXLarge from the start edge. Only its top
            // corners are rounded, so its flat bottom edge sits directly on the Steps panel below
            // it.
            Box(
                modifier =
                    Modifier
                        .padding(start = appDimensions.spacingXLarge)
                        .background(
                            Color(0xFF2C2C2E),
                            shape =
                                RoundedCornerShape(
                                    topStart = appDimensions.spacingSmall,
                                    topEnd = appDimensions.spacingSmall,
                                    bottomStart = 0.dp,
                                    bottomEnd = 0.dp,
                                ),
                        ),
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 6.dp),
                    text = stringResource(R.string.steps),
                    style =
                        withNonScaledSp(
                            MaterialTheme.typography.labelSmall.copy(
                                color = Color.Gray,
                                fontWeight = FontWeight.Normal,
                            ),
                        ),
                )
            }

            Steps(mAppName)
        }

        Spacer(modifier = Modifier.height(24.dp))
        // Continue Button
        val continueText = stringResource(R.string.continue_button)
        // Only the button is centered horizontally. The other children take the Column's default
        // start alignment.
        ActionButton(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = continueText,
            btnColor = accentColor,
            textColor = Color.White,
            height = buttonHeight,
            onBtnClick = { onContinueClicked(continueText) },
        )
    }
}

/**
 * Shows a plus icon next to the notifications label. It takes no click callback, so any
 * interaction has to come from the modifier the caller passes in.
 */
@Composable
fun NotificationSetupButton(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.add),
            contentDescription = "add notification icons",
            tint = Color.White,
            modifier = Modifier.size(appDimensions.spacingLarge),
        )

        Spacer(modifier = Modifier.width(appDimensions.spacingSmall))

        Text(
            text = stringResource(R.string.notifications),
            color = Color.White,
            style =
                withNonScaledSp(
                    MaterialTheme.typography.labelLarge.copy(
                        fontSize = 12.sp,
                    ),
                ),
        )
    }
}

/**
 * Stateless card: the checked state and the border both come from isEnabled. A white border shows
 * when enabled and the theme outline colour when disabled. The Switch moves only when the caller
 * passes a new isEnabled after onToggleChanged runs.
 */
@Composable
fun NotificationToggle(
    isEnabled: Boolean,
    notificationIcons: List<Drawable>,
    onToggleChanged: (Boolean) -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    val border =
        if (isEnabled) {
            BorderStroke(1.dp, Color.White)
        } else {
            BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
        }

    Surface(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
        shape = shape,
        color = Color.Transparent,
        border = border,
    ) {
        Row(
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The weight of 1 lets the texts and tray take all width left over after the Switch,
            // which keeps the Switch pinned to the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(id = R.string.display_alert_text),
                    style =
                        withNonScaledSp(
                            MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        ),
                )
                Text(
                    text = stringResource(id = R.string.when_headlines_are_available),
                    style =
                        withNonScaledSp(
                            MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        ),
                )
                // The tray is called with default flags, so isEnabled is false here. An empty icon
                // list draws nothing in the card, and a non-empty list gets the gradient border,
                // the tinted background and the padding.
                NotificationTray(icons = notificationIcons)
            }
            Switch(
                checked = isEnabled,
                onCheckedChange = onToggleChanged,
                colors =
                    SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                        checkedTrackColor = MaterialTheme.colorScheme.primary,
                        uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                        uncheckedTrackColor = Color.Transparent,
                        uncheckedBorderColor = MaterialTheme.colorScheme.outline,
                    ),
            )
        }
    }
}

/**
 * Draws a pill-shaped row of notification icons. When icons is empty it draws four placeholder
 * icons, but only if isEnabled is true; otherwise it draws nothing.
 */
@Composable
fun NotificationTray(
    icons: List<Drawable>,
    modifier: Modifier = Modifier,
    isNotificationsCustomizationEnabledInitial: Boolean = false,
    isHorizontal: Boolean = false,
    isEnabled: Boolean = false,
    spacing: Dp = 3.dp,
) {
    val shape = RoundedCornerShape(68.dp)
    val gradientBorder =
        Brush.horizontalGradient(
            listOf(
                Color.White.copy(alpha = 0.6f),
                Color.Transparent,
            ),
        )
    // The border is chosen by the first matching case. The horizontal flag removes the border
    // entirely. Otherwise a non-empty list gets a left-to-right fade from 60% white to
    // transparent, and an empty list gets a solid white border.
    val borderModifier =
        when {
            isHorizontal -> Modifier
            icons.isNotEmpty() -> Modifier.border(1.dp, gradientBorder, shape)
            else -> Modifier.border(1.dp, Color.White, shape)
        }

    // When isNotificationsCustomizationEnabledInitial is true, the tray is only fixed to 15dp tall
    // and borderModifier is not applied, so the border chosen above has no effect. Otherwise the
    // chosen border, a 15%-alpha white fill and inner padding wrap the caller's modifier, in that
    // order.
    val presentationModifier =
        if (isNotificationsCustomizationEnabledInitial) {
            modifier.height(15.dp)
        } else {
            modifier
                .then(borderModifier)
                .background(withAlphaPercent(Color.White, 15f), shape)
                .padding(horizontal = 6.dp, vertical = 4.dp)
        }

    if (icons.isNotEmpty()) {
        LazyRow(
            modifier = presentationModifier,
            contentPadding = PaddingValues(0.dp),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each Drawable is handed to Coil as the image model and tinted white, so multicolour
            // app icons appear as uniform white silhouettes at notificationIconSize. The
            // animateItem modifier animates rows as icons are added, removed or moved.
            items(icons) { icon ->
                AsyncImage(
                    model =
                        ImageRequest
                            .Builder(LocalContext.current)
                            .data(icon)
                            .build(),
                    contentDescription = "dynamic notification icon",
                    modifier =
                        Modifier
                            .animateItem()
                            .size(notificationIconSize),
                    colorFilter = ColorFilter.tint(Color.White),
                )
            }
        }
    } else if (isEnabled && icons.isEmpty()) {
        // Placeholders reuse the same presentation modifier and spacing, so an enabled empty tray
        // keeps the shape of a populated one.
        DummyNotifications(spacing = spacing, modifier = presentationModifier)
    }
}

/**
 * Draws four fixed bundled drawables at the real icon size and spacing. Their content descriptions
 * are empty strings, which marks them as decorative for accessibility services.
 */
@Composable
fun DummyNotifications(
    modifier: Modifier,
    spacing: Dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ResourceImage(R.drawable.spotify, "", Modifier.size(notificationIconSize))
        ResourceImage(R.drawable.whatsapp, "", Modifier.size(notificationIconSize))
        ResourceImage(R.drawable.google_play, "", Modifier.size(notificationIconSize))
        ResourceImage(R.drawable.instagram, "", Modifier.size(notificationIconSize))
    }
}

/**
 * Entry point for the sheet body. Most parameters have defaults, but appName, the enabled State
 * and doAction must always be supplied. isHorizontal selects between the walkthrough and the
 * toggle card.
 */
@Composable
fun NotificationsCustomizationBottomSheetContent(
    isHorizontal: Boolean = false,
    onContinueClicked: (String) -> Unit = {},
    modifier: Modifier = Modifier,
    onToggleChanged: (Boolean) -> Unit = {},
    appName: String,
    isNotificationsCustomizationEnabled: State<Boolean>,
    notificationIcons: List<Drawable> = emptyList(),
    doAction: (LockScreenAction) -> Unit,
) {
    // The remember call has no key, so the State's value is read only on first composition. Later
    // changes to isNotificationsCustomizationEnabled do not reset isEnabled; only the toggle
    // callback below updates it.
    var isEnabled by remember { mutableStateOf(isNotificationsCustomizationEnabled.value) }

    // The horizontal padding is chained after the caller's modifier, so it insets the content
    // inside whatever size the caller sets.
    Column(
        modifier.padding(
            start = appDimensions.spacingXXLarge,
            end = appDimensions.spacingXXLarge,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is shown in both layouts. The same caller modifier is passed to the title, the
        // overlay and the outer Column, so any size or padding it carries is applied at each of
        // those levels.
        notificationPermissionOverlayTitle(
            modifier,
            stringResource(R.string.customization_notifications_bottom_sheet_title),
        )

        if (!isHorizontal) {
            NotificationPermissionOverlay(
                modifier = modifier,
                onContinueClicked = onContinueClicked,
                mAppName = appName,
            )
            // Reported once each time the walkthrough is shown.
            LaunchedEffect(Unit) {
                doAction(LockScreenAction.LockscreenCustomization.OnNotificationsPermissionRequested)
            }
        } else {
            // The local state is updated before the caller is notified. This makes the Switch
            // redraw right away, even if the caller does not feed a new value back into the passed
            // State.
            NotificationToggle(
                isEnabled = isEnabled,
                notificationIcons = notificationIcons,
                onToggleChanged = {
                    isEnabled = it
                    onToggleChanged(it)
                },
            )
        }
    }
}
