/*
 * Shows a fixed-height card that loops a bundled video behind a colour gradient, with a title, a
 * description and a pill-shaped button that calls onClick. One ExoPlayer is built when the card
 * enters composition and released when it leaves, so the player's lifetime matches the card's. The
 * PlayerView only displays that player and never controls it. Layers are stacked in the Box in
 * drawing order: video first, then the gradient, then the text and button on top.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.lanvora.headlines.v2.core.ui.composables.AnimatedGradientBorder
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.ChipColor
import com.lanvora.headlines.v2.core.ui.resources.FontSize
import com.lanvora.headlines.v2.core.ui.resources.colors
import com.lanvora.headlines.v2.core.ui.resources.large
import com.lanvora.headlines.v2.core.ui.resources.medium
import com.lanvora.headlines.v2.core.ui.resources.small
import com.lanvora.headlines.v2.core.ui.resources.spacing
import com.lanvora.headlines.v2.core.ui.resources.title
import com.lanvora.headlines.v2.core.ui.resources.xsmall
import com.lanvora.headlines.v2.core.ui.utils.withTag
import com.lanvora.headlines.v2.features.plusonescreen.R

internal const val CUSTOMIZE_CONTENT_CARD_POSITION = 2

@Composable
fun CustomizeContentCardView(
    onClick: () -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    // remember without keys builds the player once and keeps it across recompositions. A new
    // player is built only if the card leaves composition and comes back.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            // The URI points the player's data source at the raw resource packaged with the app,
            // so no network is involved.
            val videoUri = RawResourceDataSource.buildRawResourceUri(R.raw.customize_card_video)
            setMediaItem(MediaItem.Builder().setUri(videoUri).build())
            // prepare() starts loading, and playWhenReady makes playback begin as soon as enough
            // is buffered. REPEAT_MODE_ALL loops the single media item forever.
            prepare()
            playWhenReady = true
            repeatMode = Player.REPEAT_MODE_ALL
        }
    }

    // The Unit key means the effect runs once per composition entry. onDispose fires when the card
    // leaves composition. Without the release, the player's decoders and threads would outlive the
    // card.
    DisposableEffect(Unit) {
        onDispose {
            player.release()
        }
    }

    // The clip applies to every child, so the video, the overlay and the content all get the same
    // 20dp rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(138.dp)
            .clip(RoundedCornerShape(20.dp))
    ) {
        // Background video
        AndroidView(
            factory = {
                PlayerView(it).apply {
                    // With the controller off, the view shows no playback UI and only renders
                    // frames from the shared player.
                    useController = false
                    // The factory runs once per view instance and there is no update block, so the
                    // view keeps the player it was given at creation.
                    this.player = player
                }
            },
            modifier = Modifier.fillMaxSize()
        )

        // Gradient overlay
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF6210DC),
                            Color(0xFF8E10DC),
                            Color(0x808E10DC)
                        )
                    )
                )
        )

        // Content
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title
            Text(
                text = stringResource(R.string.customize_content_card_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.medium),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title.copy(
                    fontSize = FontSize.large,
                    fontWeight = FontWeight.Bold,
                    color = Color.White
                )
            )

            // Description
            Text(
                text = stringResource(R.string.customize_content_card_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.spacing.small),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body.copy(
                    color = Color(0xFFE0E0E0),
                    fontSize = FontSize.small
                )
            )

            // Button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Modifiers apply outside-in, so the top padding lies outside the clickable area,
                // and taps in that gap do not trigger onClick.
                val buttonModifier = Modifier
                    .padding(top = AppTheme.spacing.large)
                    .clickable(onClick = onClick)
                    .wrapContentSize()
                // The test tag is attached to the same modifier chain that carries the click
                // handler, so UI tests can find and click the button by this tag.
                val taggedModifier = buttonModifier.withTag("LockscreenChipTestTag")

                // CircleShape uses 50% corner radii, so the wider-than-tall button becomes a pill.
                // The animated gradient border modifier is chained after the tag and the click
                // handling.
                Surface(
                    modifier = taggedModifier.then(com.lanvora.headlines.v2.core.ui.composables.AnimatedGradientBorder(
                        colors = listOf(
                            "#B04898",
                            "#E2CCFF",
                            "#FFFFFF",
                            "#6181FF",
                            "#CF4CA8",
                            "#A515FF",
                        ),
                        animate = true
                    )),
                    shape = CircleShape,
                    color = ChipColor,
                    content = {
                        Text(
                            text = stringResource(R.string.customize_content_card_button),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body
                                .copy(
                                    fontSize = FontSize.xsmall,
                                    color = AppTheme.colors.splashGradientFirst,
                                    lineHeight = FontSize.medium,
                                    fontWeight = FontWeight.Bold
                                ),
                            modifier = Modifier
                                .padding(
                                    horizontal = AppTheme.spacing.medium,
                                    vertical = AppTheme.spacing.small
                                )
                                .background(AppTheme.colors.chip)
                        )
                    }
                )
            }
        }
    }
}
