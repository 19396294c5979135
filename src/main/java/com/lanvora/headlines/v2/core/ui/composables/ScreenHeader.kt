/*
 * Builds screen header bars with Jetpack Compose: a centered-title app bar, a standard app bar
 * with a start-aligned title, and a logo-plus-title banner. The two app-bar variants share
 * TitleScreenHeaderBackIcon for the back arrow, and TitleScreenHeader also reuses
 * TitleScreenHeaderText for its title. Every title Text is passed SCREEN_HEADER_TEST_TAG through
 * withTag, and the logo gets its own tag. Colors come from the caller, while typography and
 * spacing come from AppTheme.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvora.headlines.v2.core.ui.R
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CommonRes
import com.lanvora.headlines.v2.core.ui.resources.ResourceImage
import com.lanvora.headlines.v2.core.ui.utils.withTag

/**
 * All three header titles share this tag, so a screen showing two headers at once would have two
 * nodes carrying it.
 */
internal const val SCREEN_HEADER_TEST_TAG = "ScreenHeaderTestTag"
internal const val APP_IMAGE_TEST_TAG = "AppImageTestTag"
internal const val APP_IMAGE_CONTENT_DESC = "Headlines"
internal const val BACK_BUTTON_CONTENT_DESC = "Back"

/**
 * Back-navigable header whose title stays centered in the bar whatever the back icon's width. The
 * empty actions slot leaves the trailing side blank. Its title style matches TitleScreenHeaderText
 * (h5 forced to 24sp), so the two app-bar variants differ mainly in title placement.
 */
@Composable
fun CenteredTitleScreenHeader(
    title: String,
    backgroundColor: Color,
    textTint: Color,
    onBackClick: () -> Unit,
) {
    // Only the container color is overridden here. The title and icon get textTint directly
    // instead of through the bar's color slots.
    CenterAlignedTopAppBar(
        title = {
            Text(
                modifier = Modifier.withTag(tag = SCREEN_HEADER_TEST_TAG),
                text = title,
                color = textTint,
                textAlign = TextAlign.Center,
                style =
                    AppTheme.typography.h5.copy(
                        fontSize = 24.sp,
                    ),
            )
        },
        navigationIcon = { TitleScreenHeaderBackIcon(textTint, onBackClick) },
        actions = {
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
            ),
    )
}

/**
 * Header with no back action. titleWeight varies only the weight, while the size comes from h3
 * with a fixed 32sp line height.
 */
@Composable
fun LogoScreenHeader(
    title: String,
    titleWeight: FontWeight,
    backgroundColor: Color,
    textTint: Color,
) {
    // Height is capped at 56dp, and wrapContentHeight lets the bar shrink to its content when that
    // is shorter. The Row's vertical contentPadding and the 32sp title line both count against
    // that cap.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(max = 56.dp)
                .wrapContentHeight()
                .background(color = backgroundColor),
        contentAlignment = Alignment.Center,
    ) {
        // Main title aligned in the center
        Row(
            modifier =
                Modifier
                    .wrapContentSize()
                    .align(alignment = Alignment.Center)
                    .padding(vertical = AppTheme.dimensions.contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo comes first in a start-arranged Row, so the title sits to its right. The
            // Row as a whole is centered, not the title alone.
            ResourceImage(
                CommonRes.ic_app_logo,
                APP_IMAGE_CONTENT_DESC,
                Modifier.withTag(tag = APP_IMAGE_TEST_TAG),
            )
            // logoTitleGap separates the title from the logo. textAlign only matters inside this
            // Text's own width, because the Row wraps its content.
            Text(
                modifier =
                    Modifier
                        .padding(start = AppTheme.dimensions.logoTitleGap)
                        .withTag(tag = SCREEN_HEADER_TEST_TAG),
                text = title,
                color = textTint,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.h3.copy(fontWeight = titleWeight, lineHeight = 32.sp),
            )
        }
    }
}

@Composable
fun TitleScreenHeader(
    title: String,
    backgroundColor: Color,
    textTint: Color,
    onBackClick: () -> Unit,
) {
    TopAppBar(
        title = { TitleScreenHeaderText(title, textTint) },
        navigationIcon = { TitleScreenHeaderBackIcon(textTint, onBackClick) },
        actions = {
        },
        colors =
            TopAppBarDefaults.topAppBarColors(
                containerColor = backgroundColor,
            ),
    )
}

/**
 * Back arrow tinted with the same color as the title.
 */
@Composable
fun TitleScreenHeaderBackIcon(
    textTint: Color,
    onBackClick: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(end = AppTheme.dimensions.contentPadding),
        contentAlignment = Alignment.Center,
    ) {
        // Because padding comes before clickable in the chain, the start padding lies outside the
        // tap target. Only the drawn icon bounds call onBackClick.
        Image(
            modifier =
                Modifier
                    .padding(start = AppTheme.dimensions.backIconStartPadding)
                    .clickable(onClick = { onBackClick() }),
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = BACK_BUTTON_CONTENT_DESC,
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(color = textTint),
        )
    }
}

/**
 * Sets no textAlign, so the text starts at the beginning of the app bar's title slot.
 */
@Composable
fun TitleScreenHeaderText(
    title: String,
    textTint: Color,
) {
    Text(
        modifier = Modifier.withTag(tag = SCREEN_HEADER_TEST_TAG),
        text = title,
        color = textTint,
        style =
            AppTheme.typography.h5.copy(
                fontSize = 24.sp,
            ),
    )
}
