/*
 * Draws the review question as a rounded card: a bold title, an optional description, and a
 * right-aligned row with the negative answer first and the positive one last. The caller supplies
 * every colour through InAppReviewLoveDialogTheme and both click callbacks, and the composable
 * keeps no state of its own.
 */
package com.lanvora.headlines.v2.features.inappreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The love dialog's colours; an unspecified title colour is white. */
data class InAppReviewLoveDialogTheme(
    val backgroundColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
)

/** The "do you love the app" dialog over the lock screen: its question, a description and two answers. */
@Composable
fun InAppReviewLoveDialog(
    title: String,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonClicked: () -> Unit,
    negativeButtonClicked: () -> Unit,
    modifier: Modifier,
    theme: InAppReviewLoveDialogTheme,
) {
    /**
     * The first padding comes before the background, so it is a margin outside the card; the
     * second pads the text inside the rounded background.
     */
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(theme.backgroundColor, RoundedCornerShape(16.dp))
            .padding(16.dp),
    ) {
        Text(title, color = theme.titleColor.takeOrElse { Color.White }, fontWeight = FontWeight.Bold)
        // An empty description adds no Text, so no blank line is left between the title and the
        // buttons.
        if (description.isNotEmpty()) Text(description, color = theme.descriptionColor)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Only the negative label takes a theme colour (the description colour); the positive
            // label is white whatever the theme holds.
            TextButton(onClick = negativeButtonClicked) { Text(negativeButtonText, color = theme.descriptionColor) }
            TextButton(onClick = positiveButtonClicked) { Text(positiveButtonText, color = Color.White) }
        }
    }
}
