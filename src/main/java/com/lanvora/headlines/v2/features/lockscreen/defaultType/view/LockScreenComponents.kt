/*
 * Provides Compose pieces for the default lock screen: a fixed-width call-to-action label, a More
 * News button driven by `LockScreenViewState`, and a time-and-date clock. The button derives one
 * loading flag from both content states, uses it to disable itself, and passes it to
 * `MoreNewsButtonContent`, so the button can't be tapped until neither state is Loading. The
 * button's width comes from the optional `moreNewsButtonModel`, while its height always comes from
 * the caller. `MORE_NEWS_BUTTON_TEST_TAG` is attached to the button through `withTag`.
 */
package com.lanvora.headlines.v2.features.lockscreen.defaultType.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.ctaTextColor
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.lockscreen.R
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.lockScreenTextSizes
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.moreNewsButtonBackground
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.moreNewsButtonCompactWidth
import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.resources.moreNewsButtonMinWidth
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.ContentState
import com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel.LockScreenViewState
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.MoreNewsButtonModel
import com.lanvora.headlines.v2.features.lockscreen.view.NativeTextClockView

/**
 * These tags are public constants, so other code can refer to the same string values instead of
 * repeating the literals.
 */
const val MORE_NEWS_BUTTON_TEST_TAG: String = "MoreNewsButtonTestTag"
const val MPU_PUBLISHER_TEST_TAG: String = "MPUPublisherTestTag"
const val MPU_TITLE_TEST_TAG: String = "MPUTitleTestTag"
const val RED_DOT_BADGE_TEST_TAG: String = "RedDotBadgeTestTag"

private val moreNewsButtonModelPreview = MoreNewsButtonModel(
    lottieAsset = "Loading",
    label = "More News",
    isCompact = false,
    shouldLoadContent = false,
    hasRequiredSubscription = false,
)

/**
 * The label fills the full height of its parent in a fixed 67.dp wide row, and the text spans that
 * width so centered alignment centers it horizontally.
 */
@Composable
fun CTAButton(label: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxHeight()
            .width(67.dp)
            .background(Color.Unspecified),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = label,
            color = ctaTextColor,
            fontSize = FontSize.ctaLabel,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The More News button shows a loading state while the articles are being loaded and offers
 * user interactions once loaded.
 */
@Composable
fun MoreNewsButton(height: Dp, viewState: LockScreenViewState, onMoreNewsClick: () -> Unit) {
    // Either slot alone is enough to count as loading; for example, loaded primary content with
    // secondary content still Loading keeps the button disabled.
    val isLoading =
        viewState.contentState is ContentState.Loading || viewState.secondaryContentState is ContentState.Loading
    // A compact model pins the button to a fixed width, a non-compact model sets only a minimum so
    // the button can grow with its content, and a null model adds no width constraint; height is
    // appended in all three cases.
    val buttonModifier = (viewState.moreNewsButtonModel?.let {
        if (it.isCompact) {
            Modifier.width(moreNewsButtonCompactWidth)
        } else {
            Modifier.widthIn(min = moreNewsButtonMinWidth)
        }
    } ?: Modifier).height(height)
    // The Button receives the tagged modifier built from buttonModifier.
    val taggedButtonModifier = buttonModifier.withTag(MORE_NEWS_BUTTON_TEST_TAG)
    // The disabled container color matches the enabled one, and every elevation is the same value,
    // so the loading state and presses change neither color nor shadow. Zero content padding lets
    // `MoreNewsButtonContent` use the whole button area.
    Button(
        modifier = taggedButtonModifier,
        onClick = onMoreNewsClick,
        enabled = !isLoading,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = moreNewsButtonBackground,
            disabledContainerColor = moreNewsButtonBackground
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = AppTheme.dimensions.buttonElevation,
            pressedElevation = AppTheme.dimensions.buttonElevation,
            focusedElevation = AppTheme.dimensions.buttonElevation,
            hoveredElevation = AppTheme.dimensions.buttonElevation,
            disabledElevation = AppTheme.dimensions.buttonElevation,
        ),
        contentPadding = PaddingValues(0.dp),
        content = { MoreNewsButtonContent(isLoading, viewState) }
    )
}

/**
 * Stacks two `NativeTextClockView`s in a centered column, the time above the date, both sized from
 * `lockScreenTextSizes`.
 */
@Composable
fun TimeAndDate(modifier: Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Time, with a 24-hour and a 12-hour format
        NativeTextClockView(
            lockScreenTextSizes.timeTextSize,
            true,
            Modifier.fillMaxWidth(),
            "HH:mm",
            "h:mm"
        )

        val dateTextSize = lockScreenTextSizes.dateTextSize
        val context = LocalContext.current
        // The date line loads the figtree regular font from resources through the current Compose
        // context, while the time line above passes no typeface.
        val typeface = ResourcesCompat.getFont(context, R.font.figtree_regular)
        // The pattern gives an abbreviated weekday, the full month name and an unpadded day of
        // month, and only this one pattern is passed for the date.
        NativeTextClockView(
            dateTextSize,
            true,
            Modifier.fillMaxWidth(),
            "EEE, MMMM d",
            typeface = typeface
        )
    }
}
