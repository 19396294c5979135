package com.lanvora.headlines.v2.core.ui.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppFontFamily
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CheckboxUncheckedColor
import com.lanvora.headlines.v2.core.ui.resources.DescriptionTextColor
import com.lanvora.headlines.v2.core.ui.resources.DialogBorderColor
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.HighlightTextColor
import com.lanvora.headlines.v2.core.ui.resources.InfoBannerTextColor
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.utils.withTag

/**
 * Common composables for the Common module.
 */
const val TOGGLE_TEST_TAG = "ToggleTestTag"
const val TOGGLE_ROW_TEST_TAG = "ToggleRowTestTag"
const val CLICKABLE_TEXT_TEST_TAG = "ClickableTextTestTag"
const val DIALOG_DESC_TEST_TAG = "DialogDescriptionTestTag"
const val TAG_URL = "url"
const val DIALOG_CONTINUE_BTN_TEST_TAG = "DialogContinueBtnTestTag"
const val INFO_ICON_CONTENT_DESC = "Info Icon"
const val INFO_BANNER_TEST_TAG: String = "InfoBannerTestTag"

/**
 * CircularCheckbox
 *
 * composable for the custom checkbox.
 *
 * @param checked Indicates whether checkbox is ticked or not
 * @param onCheckedChange When click on the toggle
 * @param modifier The modifier.
 * @param size The size.
 * @param checkedColor On color if its checked
 * @param borderColor When the checkbox is unticked, Border color
 * @param iconTint Checkbox icon tint color
 */

@Composable
fun CircularCheckbox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    size: Dp = 20.dp,
    checkedColor: Color = MaterialTheme.colorScheme.primary,
    borderColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
    iconTint: Color = Color.White
) {
    // The source is remembered so the same instance is kept across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // When unchecked the fill is transparent and only the border, in borderColor, shows.
    val color = when (checked) {
        true -> checkedColor
        else -> Color.Transparent
    }

    val circularCheckboxModifier = modifier
        .size(size)
        .indication(
            interactionSource = interactionSource,
            indication = ripple(bounded = false)
        )
        .clip(CircleShape)
        .background(color)
        .border(AppTheme.dimensions.borderWidth, if (checked) checkedColor else borderColor, CircleShape)
        .clickable(interactionSource = interactionSource, indication = null, onClick = { onCheckedChange(!checked) })

    Box(
        modifier = circularCheckboxModifier,
        contentAlignment = Alignment.Center
    ) {
        if (checked)
            Image(
                painter = painterResource(R.drawable.ic_checkbox_check),
                contentDescription = "",
                modifier = Modifier.size(size * 0.5f),
                alignment = Alignment.CenterStart,
                colorFilter = ColorFilter.tint(iconTint)
            )
    }
}

/**
 * EmptySpace
 *
 * composable for an empty themed content.
 */
@Composable
fun EmptySpace() = AppTheme(content = {})

/**
 * FullLineDivider
 *
 * common composable for the divider width for full screen.
 *
 * @param modifier The modifier.
 * @param color The color.
 */
@Composable
fun FullLineDivider(modifier: Modifier, color: Color) {
    Divider(
        modifier = modifier,
        thickness = 1.dp,
        color = color,
    )
}

/**
 * FullWidthRoundedActionButton
 *
 * common composable for the full width round shaped button.
 *
 * @param modifier The modifier.
 * @param buttonText The button text.
 * @param enabled If button enabled.
 * @param styles The button colors for each state.
 * @param contentDescription The description.
 * @param height The height.
 * @param onClick The click listener.
 */
@Composable
fun FullWidthRoundedActionButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    enabled: Boolean = true,
    styles: ButtonStatesStyles,
    contentDescription: String? = null,
    height: Dp = AppTheme.dimensions.buttonHeight,
    onClick: () -> Unit
) {
    // The outer box takes the requested height and paints a pill-shaped background inside the
    // horizontal padding. The button inside is always buttonHeight tall, so a larger height leaves
    // background showing around it.
    Box(modifier.fillMaxWidth().height(height).padding(horizontal = AppTheme.dimensions.paddingMedium).background(styles.backgroundColor, CircleShape), Alignment.Center) {
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.buttonHeight)
                .then(contentDescription?.let { Modifier.withTag(it) } ?: Modifier),
            enabled = enabled,
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = styles.enabledColors.containerColor,
                contentColor = styles.enabledColors.contentColor,
                disabledContainerColor = styles.disabledColors.containerColor,
                disabledContentColor = styles.disabledColors.contentColor,
            ),
            content = {
                Text(text = buttonText)
            },
            contentPadding = PaddingValues(0.dp)
        )
    }
}

/**
 * RoundedActionButton
 *
 * common composable for the round shaped button.
 *
 * @param modifier The modifier.
 * @param buttonText The button text.
 * @param enabled If button enabled.
 * @param style Text style for the button text.
 * @param onClick The click listener.
 */
@Composable
fun RoundedActionButton(
    modifier: Modifier = Modifier,
    buttonText: String,
    enabled: Boolean = true,
    visible: Boolean = false,
    onClick: () -> Unit,
    style: TextStyle = AppTheme.typography.button
) {
    // An empty label renders nothing, not an empty button.
    if (buttonText.isNotEmpty()) Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = Color.Unspecified
        ),
        content = {
            Text(text = buttonText, style = style)
        }
    )
}

/**
 * InfoBanner
 *
 * common composable for a banner with an info icon and a text.
 *
 * @param modifier The modifier.
 * @param text The banner text.
 */
@Composable
fun InfoBanner(modifier: Modifier, text: String) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .withTag(INFO_BANNER_TEST_TAG),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = INFO_ICON_CONTENT_DESC
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall),
            color = InfoBannerTextColor,
            style = AppTheme.typography.label
        )
    }
}

/**
 * RoundText
 *
 * common composable for the text drawn over a circle.
 *
 * @param text The button text.
 */
@Composable
fun RoundText(text: String) {
    // The theme colour is read here because composition locals can't be read inside the drawBehind
    // lambda. The lambda only captures the resolved Color.
    val circleColor = MaterialTheme.colorScheme.primary
    Text(
        text = text,
        modifier = Modifier
            .padding(AppTheme.dimensions.paddingMedium)
            .drawBehind { drawCircle(color = circleColor) },
        color = MaterialTheme.colorScheme.onPrimary,
        textAlign = TextAlign.Center,
        style = TextStyle(fontSize = FontSize.size, textAlign = TextAlign.Center)
    )
}

/**
 * ContinueButton
 *
 * common composable for the continue button.
 *
 * @param modifier The modifier.
 * @param dp to decle the width of the button
 * @param onContinue on continue button click
 * @param color to set the color based on the status
 * @param btnText btn text
 * @param style Text style for the button text.
 */
@Composable
fun ContinueButton(
    modifier: Modifier = Modifier,
    onContinue: () -> Unit,
    btnText: String,
    color: Color? = null,
    dp: Dp? = null,
    style: TextStyle = AppTheme.typography.button
) {
    val taggedModifier = modifier.withTag(DIALOG_CONTINUE_BTN_TEST_TAG)
    val width = when {
        // A width is set only when dp is given; otherwise the caller's modifier decides the size.
        dp != null -> taggedModifier.width(dp)
        else -> taggedModifier
    }
    Button(
        onClick = onContinue,
        modifier = width,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = color ?: MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
        ),
        contentPadding = PaddingValues(
            horizontal = AppTheme.dimensions.paddingHorizontal,
            vertical = AppTheme.dimensions.paddingVertical
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
    ) {
        Text(text = btnText, style = style)
    }
}

/**
 * ScreenBackground
 *
 * common composable for the background image.
 *
 * @param imageId The image id.
 */
@Composable
fun ScreenBackground(@DrawableRes imageId: Int) {
    ResourceImage(
        imageId,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}

/**
 * LinkedText
 *
 * common composable for clickable and linked text text.
 *
 * @param modifier The modifier.
 * @param style Text style for the text.
 * @param description The text.
 * @param linkedText The links in the text mapped to their urls.
 * @param onLinkClicked The callback with the clicked link and its url.
 */
@Composable
fun LinkedText(
    modifier: Modifier = Modifier,
    style: TextStyle,
    description: String,
    linkedText: Map<String, String>,
    onLinkClicked: (String, String) -> Unit
) {
    val annotatedLinkString: AnnotatedString = with(AnnotatedString.Builder()) {
        append(description)
        linkedText.keys.forEach { link ->
            val startIndex = description.indexOf(link, ignoreCase = true)
            if (startIndex >= 0) {
                val endIndex = startIndex + link.length
                addStyle(style = SpanStyle(textDecoration = TextDecoration.Underline), start = startIndex, end = endIndex)
                // Each key comes from this same map and the value type is non-null, so this lookup
                // always finds a value.
                val url = linkedText[link]!!
                // The link and url are packed into one string, separated by ';', and split apart
                // again on click with limit = 2. A ';' inside the url survives, but one inside the
                // link text would move the split point.
                addStringAnnotation(
                    tag = TAG_URL,
                    annotation = "$link;$url",
                    start = startIndex,
                    end = endIndex
                )
            }
        }
        toAnnotatedString()
    }
    ClickableText(
        text = annotatedLinkString,
        modifier = modifier.withTag(CLICKABLE_TEXT_TEST_TAG),
        style = style,
    ) { offset ->
        annotatedLinkString.getStringAnnotations(tag = TAG_URL, start = offset, end = offset)
            .firstOrNull()?.let { annotation ->
                val (link, url) = annotation.item.split(";", limit = 2)
                // Taps outside any annotated range produce no annotation, so no callback fires.
                onLinkClicked(link, url)
            }
    }
}

/**
 * InstructionDialogInfo
 *
 * common composable for a numbered instruction row.
 *
 * @param position The number shown in the circle.
 * @param descriptionItem The instruction text.
 * @param modifier The modifier.
 */

@Composable
fun InstructionDialogInfo(
    position: String,
    descriptionItem: String,
    modifier: Modifier = Modifier,
    ) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        RoundText(position)
        // Padding on an empty Spacer makes a gap twice paddingLarge wide, because the padding is
        // applied on both sides.
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.paddingLarge))
        SpannableText(descriptionItem)
    }
    // This spacer sits outside the Row, so it is placed in the caller's layout after the row, not
    // beside the number.
    Spacer(modifier = Modifier.padding(AppTheme.dimensions.paddingExtraLarge))
}

@Composable
fun SpannableText(
    infoText: String,
) {
    // The range 5 until length - 1 needs infoText to be at least six characters long, otherwise
    // start passes end. For "Step 1: Open settings", that highlights "1: Open setting" and leaves
    // the trailing "s" plain.
    val annotatedLinkString: AnnotatedString = with(AnnotatedString.Builder()) {
        append(infoText)
        // Highlights everything after the first five characters except the last one.
        val startIndex = 5
        val endIndex = infoText.length - 1
        addStyle(style = SpanStyle(color = HighlightTextColor, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = AppFontFamily), start = startIndex, end = endIndex)
        toAnnotatedString()
    }
    Text(
        text = annotatedLinkString,
        color = DescriptionTextColor,
        style = AppTheme.typography.body,
    )
}

/**
 * TermsAndPrivacyLinkedText
 *
 * common composable for clickable and linked text for terms and privacy policy.
 *
 * @param modifier The modifier.
 * @param style Text style for the text.
 * @param description The text.
 * @param linkedText The links in the text mapped to their urls.
 * @param onLinkClicked The callback with the clicked link and its url.
 */
@Composable
fun TermsAndPrivacyLinkedText(
    modifier: Modifier,
    style: TextStyle,
    description: String,
    linkedText: Map<String, Any>,
    onLinkClicked: (String, String) -> Unit
) {
    val openAlertDialog = remember { mutableStateOf(false) }
    val customActionLabel = stringResource(R.string.custom_accessibility_action_label)
    val annotatedLinkString: AnnotatedString = with(AnnotatedString.Builder()) {
        append(description)
        linkedText.keys.forEach { link ->
            val startIndex = description.indexOf(link, ignoreCase = true)
            if (startIndex >= 0) {
                val endIndex = startIndex + link.length
                addStyle(style = SpanStyle(textDecoration = TextDecoration.Underline), start = startIndex, end = endIndex)
                // Values are Any and are converted with toString() when the dialog opens a link.
                val url = linkedText[link]!!
                addStringAnnotation(
                    tag = TAG_URL,
                    annotation = "$link;$url",
                    start = startIndex,
                    end = endIndex
                )
            }
        }
        toAnnotatedString()
    }
    ClickableText(
        text = annotatedLinkString,
        modifier = modifier
            .semantics {
                // The label is a custom accessibility action that opens a dialog with both links.
                // Screen-reader users get this instead of having to tap precise character offsets.
                customActions = listOf(
                    CustomAccessibilityAction(customActionLabel) {
                        openAlertDialog.value = true
                        true
                    }
                )
            }.withTag(CLICKABLE_TEXT_TEST_TAG),
        style = style,
    ) { offset ->
        annotatedLinkString.getStringAnnotations(tag = TAG_URL, start = offset, end = offset)
            .firstOrNull()?.let { annotation ->
                val (link, url) = annotation.item.split(";", limit = 2)
                onLinkClicked(link, url)
            }
    }

    if (openAlertDialog.value) {
        val uriHandler = LocalUriHandler.current
        val firstLink = linkedText.keys.first()
        val secondLink = linkedText.keys.last()
        // The first key is shown as the first dialog entry and the last key as the second.
        val href = linkedText.getOrDefault(firstLink, 0)
        // With a single key, first() and last() return the same entry, so the dialog lists that
        // one link twice. An empty map makes first() throw as soon as the dialog opens.
        val termsUrl = linkedText.getOrDefault(secondLink, 1)
        AlertDialog(
            modifier = Modifier
                .padding(20.dp)
                .border(AppTheme.dimensions.borderWidth, DialogBorderColor),
            onDismissRequest = { openAlertDialog.value = false },
            confirmButton = {
                TextButton(onClick = { openAlertDialog.value = false }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
            title = {
                Text(text = "$firstLink / $secondLink")
            },
            text = {
                Column {
                    Text(
                        text = firstLink,
                        modifier = Modifier.clickable { uriHandler.openUri(href.toString()) },
                        textDecoration = TextDecoration.Underline,
                    )
                    Text(
                        text = secondLink,
                        modifier = Modifier.clickable { uriHandler.openUri(termsUrl.toString()) },
                        textDecoration = TextDecoration.Underline,
                    )
                }
            }
        )
    }
}

/**
 * DialogCheckboxRow
 *
 * composable for the checkbox
 *
 * @param label The label
 * @param checked Indicates the status of the checkbox.
 * @param modifier The modifier.
 * @param paddingTop The top padding of the checkbox.
 * @param paddingBottom The bottom padding of the checkbox.
 * @param horizontalAlignment The horizontal alignment of the row.
 * @param colors The colors of the standard checkbox.
 * @param enabled Shows the circular checkbox when true, a disabled standard one otherwise.
 */
@Composable
fun DialogCheckboxRow(
    label: String,
    checked: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    paddingTop : Dp = AppTheme.dimensions.paddingSmall,
    paddingBottom : Dp = AppTheme.dimensions.paddingSmall,
    horizontalAlignment : Alignment.Horizontal = Alignment.Start,
    colors: CheckboxColors? = null,
    enabled: Boolean = false
) {
    val haptic = LocalHapticFeedback.current
    // Stores the new value after the feedback that the old one picks (reject or toggle-on).
    val onToggle = remember(checked, haptic) { CheckboxToggleCallback(checked, haptic, 0) }
    val checkboxColors = colors
        ?: CheckboxDefaults.colors(
            checkedColor = MaterialTheme.colorScheme.primary,
            uncheckedColor = CheckboxUncheckedColor,
        )
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment

    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The circular variant uses a smaller end gap than the standard checkbox, whose own
            // layout already adds spacing.
            val padding = if(enabled) AppTheme.dimensions.paddingSmall else AppTheme.dimensions.paddingLarge
            // This fixed 24dp by 48dp slot keeps the label in the same place whichever checkbox
            // variant is shown.
            Box (modifier = Modifier
                .padding(top = paddingTop, bottom = paddingBottom, end = padding)
                .height(48.dp).width(24.dp)
                ){
                    // When enabled is true the circular checkbox is shown. Otherwise a standard
                    // Checkbox is shown with enabled = false, so it displays the state but can't
                    // be toggled.
                    if (enabled) {
                        CircularCheckbox(
                            checked = checked.value,
                            onCheckedChange = { onToggle(it) },
                            modifier = Modifier
                                .padding(top = 14.dp)
                                .withTag("CheckboxTestTag")
                                .semantics { toggleableState = ToggleableState(checked.value) }
                        )
                    } else {
                        Checkbox(checked = checked.value,
                            onCheckedChange = { onToggle(it) },
                            modifier = Modifier
                                .withTag("CheckboxTestTag")
                                .semantics { toggleableState = ToggleableState(checked.value) },
                            enabled = false,
                            colors = checkboxColors)
                    }
            }

            Text(
                text = label,
                color = Color(0xFF888888),
                style = AppTheme.typography.label,  modifier = Modifier.withTag("CheckboxRowLabelTestTag")
                )
        }
    }
}

/**
 * ToggleRowView
 *
 * Common composable for the Row view with toggle button and clickable text view.
 *
 * @param label The label.
 * @param onToggleChanged The callback with changes on the toggle status.
 */
@Composable
fun ToggleRowView(
    label: String?,
    onToggleChanged: (Boolean) -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth(),
        content = {
            /** row with title and toggle button **/
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The switch state is local and always starts off, and it survives only while this
                // composable stays in composition. Callers learn of changes only through
                // onToggleChanged.
                var toggled by remember { mutableStateOf(false) }
                // A null label is shown as empty text.
                Text(text = label.orEmpty())
                Switch(
                    checked = toggled,
                    onCheckedChange = {
                        toggled = it
                        onToggleChanged(it)
                    }
                )
            }
        }
    )
}

/**
 * Makes the element clickable without any click indication.
 */
fun Modifier.clickableWithoutRipple(onClick: () -> Unit) = composed {
    // composed is needed so the interaction source can be remembered per element inside a modifier
    // factory.
    clickable(
        indication = null,
        interactionSource = remember { MutableInteractionSource() }
    ) {
        onClick()
    }
}
