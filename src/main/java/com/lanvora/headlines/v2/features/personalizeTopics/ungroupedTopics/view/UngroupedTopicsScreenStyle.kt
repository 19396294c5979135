/*
 * Turns an UngroupedTopicsStyle into the concrete colours of the customize-content screen and
 * draws its top bar. ungroupedTopicsScreenStyle derives three shared colours from one dark flag:
 * the text, the accent, and the colour drawn on the accent. Because of that, the title, the Update
 * button and the chips switch together. TopBar picks its back icon's colour from the background it
 * is given.
 */
package com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.composables.ButtonStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.ChipItem
import com.lanvora.headlines.v2.core.ui.composables.ChipStatesStyles
import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeaderBackIcon
import com.lanvora.headlines.v2.features.personalizeTopics.ungroupedTopics.model.UngroupedTopicsStyle

/** One topic chip of the customize-content screen. */
data class UngroupedTopicsViewHolder(val id: String, val name: String, override val isSelected: Boolean) : ChipItem {
    /**
     * ChipItem reads the label, and it is always the topic's name.
     */
    override val label: String get() = name
}

/** The colours of the customize-content screen in one of its two styles. */
data class UngroupedTopicsScreenStyle(
    val backgroundColor: Color,
    val topicsTitleStyle: TopicsTitleStyle,
    val buttonStyles: ButtonStatesStyles,
    val chipStyles: ChipStatesStyles,
) {
    data class TopicsTitleStyle(val titleColor: Color, val descriptionColor: Color)
}

/** Light over the app's screens, dark over the modular lock screens. */
fun ungroupedTopicsScreenStyle(style: UngroupedTopicsStyle): UngroupedTopicsScreenStyle {
    // Only DARK_STYLE gives the dark palette; LIGHT_STYLE, the only other value, gives the light
    // one.
    val dark = style == UngroupedTopicsStyle.DARK_STYLE
    val text = if (dark) Color.White else Color(0xFF202124)
    // The button's gradient lists the accent twice, so it fills with one flat colour; the enabled
    // button and the selected chip share accent and onAccent.
    val accent = if (dark) Color.White else Color(0xFF1B5FD9)
    val onAccent = if (dark) Color.Black else Color.White
    return UngroupedTopicsScreenStyle(
        backgroundColor = if (dark) Color(0xFF121212) else Color.White,
        topicsTitleStyle = UngroupedTopicsScreenStyle.TopicsTitleStyle(text, if (dark) Color(0xFFBDBDBD) else Color(0xFF5F6368)),
        buttonStyles = ButtonStatesStyles(
            backgroundColor = Brush.linearGradient(listOf(accent, accent)),
            fontWeight = FontWeight.Bold,
            disabledColors = ButtonStatesStyles.ButtonStyle(Color(0xFF9E9E9E), Color(0xFFEEEEEE)),
            enabledColors = ButtonStatesStyles.ButtonStyle(accent, onAccent),
        ),
        chipStyles = ChipStatesStyles(
            unselected = ChipStatesStyles.ChipStyle(Color.Transparent, text, BorderStroke(1.dp, Color(0xFF9E9E9E))),
            selected = ChipStatesStyles.ChipStyle(accent, onAccent),
        ),
    )
}

/** The screen's top bar: the back button, on the screen's colour unless the screen is transparent. */
@Composable
fun TopBar(backgroundColor: Color, isTransparent: Boolean, onBack: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(56.dp).background(if (isTransparent) Color.Transparent else backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only a background exactly equal to Color.White gets the dark icon; any other colour, the
        // dark style's included, gets a white one, and this holds even when isTransparent hides
        // the background.
        TitleScreenHeaderBackIcon(if (backgroundColor == Color.White) Color(0xFF202124) else Color.White, onBack)
    }
}
