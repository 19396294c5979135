package com.lanvora.headlines.v2.core.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay

/** A message shown as a toast; [timestamp] tells two toasts with the same text apart. */
data class ToastMessage(val message: String, val timestamp: Long)

/** Shows [message] at the bottom of the screen for a few seconds, then calls [onDismiss]. */
@Composable
fun CustomToast(message: ToastMessage, onDismiss: () -> Unit) {
    LaunchedEffect(message) {
        delay(TOAST_DURATION_MS)
        onDismiss()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(visible = true) { ToastCardLambda(message)(this) }
    }
}

private const val TOAST_DURATION_MS = 3_000L
