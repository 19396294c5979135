/*
 * Lays out a dialog card centred over the whole screen. The caller fills slots for the header, the
 * link and the button, and a scrolling column lets long text still fit.
 */
package com.lanvora.headlines.v2.core.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.AppTheme

/**
 * A centred white dialog card: the header, the content text, the linked text ([contentLink] gets
 * its modifier), then the confirm button at the end.
 */
@Composable
fun DialogFrame(
    header: @Composable () -> Unit,
    confirmButton: @Composable () -> Unit,
    contentText: String,
    contentLink: @Composable (Modifier) -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        // Order matters here. The outer padding keeps the card off the screen edges, clip and
        // background shape the white card, and widthIn caps it at 500dp. The inner padding insets
        // the content, and verticalScroll comes last so the content scrolls inside the card's
        // padding.
        Column(
            Modifier.align(Alignment.Center)
                .padding(AppTheme.dimensions.medium)
                .clip(RoundedCornerShape(AppTheme.dimensions.medium))
                .background(Color.White)
                .widthIn(max = 500.dp)
                .padding(AppTheme.dimensions.medium)
                .verticalScroll(rememberScrollState()),
        ) {
            header()
            Text(contentText, Modifier.padding(top = AppTheme.dimensions.small), style = AppTheme.typography.body, color = Color(0xFF333333))
            contentLink(Modifier.fillMaxWidth().padding(vertical = AppTheme.dimensions.small))
            // Wrapping the button in a Box lets the column's End alignment push it to the trailing
            // edge without touching the caller's own modifier.
            Box(Modifier.align(Alignment.End)) { confirmButton() }
        }
    }
}
