package com.lanvora.headlines.v2.features.inappreview.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** The love dialog's colours. */
data class InAppReviewLoveDialogTheme(
    val backgroundColor: Color,
    val titleColor: Color,
    val descriptionColor: Color,
)

/**
 * The "do you love the app" question: its title, its description when there is one, and its two
 * answers, which the screen hands on.
 */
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
    Card(modifier = modifier, colors = CardDefaults.cardColors(containerColor = theme.backgroundColor)) {
        Column(Modifier.padding(16.dp)) {
            Text(title, color = theme.titleColor, fontWeight = FontWeight.Bold)
            if (description.isNotEmpty()) Text(description, color = theme.descriptionColor, modifier = Modifier.padding(top = 8.dp))
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = negativeButtonClicked) { Text(negativeButtonText) }
                TextButton(onClick = positiveButtonClicked) { Text(positiveButtonText) }
            }
        }
    }
}
