package com.lanvora.headlines.v2.activities

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/*
 * Stand-ins, in this package, for the destination screens whose own files are not in the build
 * yet: each route of AppNavGraphBuilder stays registered and shows the name of the screen it
 * opens. When a screen's issue builds the real composable, MainActivityLambda imports it (an
 * explicit import wins over this package) and its stand-in here is deleted.
 */

@Composable
internal fun PendingScreen(name: String) {
    Box(Modifier.fillMaxSize().background(Color(0xFF1B2A3A)), contentAlignment = Alignment.Center) {
        Text(name, color = Color.White)
    }
}
