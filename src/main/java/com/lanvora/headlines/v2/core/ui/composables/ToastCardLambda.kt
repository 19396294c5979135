/*
 * Renders a toast message as a dark rounded card with white text, packaged as a callable object
 * that captures the message when constructed. Calling the instance with an AnimatedVisibilityScope
 * emits the card.
 */
package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.resources.ColorBlack
import com.lanvora.headlines.v2.core.ui.resources.radius
import com.lanvora.headlines.v2.core.ui.resources.withAlpha

// Animated content of the toast: a translucent card showing the message text.
class ToastCardLambda(private val message: ToastMessage) {
    /**
     * Declaring invoke as an operator lets an instance be called like a function, so it can be
     * passed wherever content taking an AnimatedVisibilityScope is expected.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {

        // The 64.dp bottom padding lifts the card off the lower edge, and wrapContentSize sizes
        // the card to its text rather than filling the width.
        Card(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 64.dp).wrapContentSize(),
            shape = RoundedCornerShape(radius.xlarge),
            colors = CardDefaults.cardColors(containerColor = ColorBlack.withAlpha(90f)),
            elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
            content = {
                Text(
                    text = message.message,
                    color = Color.White,
                    style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(20.dp, 10.dp),
                )
            },
        )
    }
}
