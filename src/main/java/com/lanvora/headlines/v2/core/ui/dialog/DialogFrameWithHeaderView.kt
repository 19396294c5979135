/*
 * Lays out a centered dialog card whose inner column of caller-supplied slots scrolls.
 * DialogFrameWithHeaderView fills the screen with a test-tagged Box, centers a white rounded card
 * no wider than 500dp, and stacks topSection, the titled content, the buttons row and
 * bottomSection in that order. Title and content pass through DialogContentWithCenteredTitled,
 * which puts a centered headline-style title above the content with a fixed 22dp gap.
 */
package com.lanvora.headlines.v2.core.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.utils.withTag

/**
 * Attached to the full-screen outer Box, so a test finding this tag matches the whole dialog area,
 * not only the white card.
 */
const val DIALOG_BOX_WITH_HEADER_TEST_TAG = "DialogBoxWithHeaderTestTag"

@Composable
fun DialogContentWithCenteredTitled(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        dialogTitleText(
            title = title,
            textStyle = AppTheme.typography.headline.copy(
                fontSize = FontSize.title,
                lineHeight = 37.sp,
            ),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(22.dp))
        content()
    }
}

@Composable
fun DialogFrameWithHeaderView(
    topSection: @Composable () -> Unit,
    title: String,
    content: @Composable () -> Unit,
    buttons: @Composable () -> Unit,
    bottomSection: @Composable () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .withTag(DIALOG_BOX_WITH_HEADER_TEST_TAG)
    ) {
        // Modifier order matters: padding comes before clip so the medium margin stays outside the
        // rounded shape, clip comes before background so the white fill takes the rounded corners,
        // and widthIn then caps the card itself at 500dp, so on a wide screen the card is 500dp
        // plus the margin.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(AppTheme.dimensions.medium)
                .clip(RoundedCornerShape(AppTheme.dimensions.medium))
                .background(Color.White)
                .widthIn(max = 500.dp)
                .wrapContentHeight()
                .wrapContentWidth(),
            verticalArrangement = Arrangement.Top
        ) {
            // Scrolling is applied after the padding, so the padding stays fixed while the slots
            // move; tall content scrolls inside the card instead of being cut off.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimensions.small)
                    .padding(
                        top = AppTheme.dimensions.small,
                        bottom = AppTheme.dimensions.large
                    )
                    .verticalScroll(rememberScrollState())
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    topSection()
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimensions.extraSmall)
                ) {
                    DialogContentWithCenteredTitled(
                        title = title,
                        content = content
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimensions.small)
                ) {
                    // SpaceBetween pushes two buttons to opposite edges, while a single button
                    // sits at the start.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        buttons()
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 26.dp)
                ) {
                    bottomSection()
                }
            }
        }
    }
}
