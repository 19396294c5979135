/*
 * Fetches the vertical video provider from the application's Hilt entry point during composition.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.lanvora.headlines.v2.core.ui.di.VerticalVideoProviderEntryPoint
import com.lanvora.sharedlibs.video.core.providers.VerticalVideoProvider
import dagger.hilt.android.EntryPointAccessors

/** The app's vertical video provider, from its Hilt graph. */
@Composable
fun rememberVerticalVideoProvider(): VerticalVideoProvider {
    val context = LocalContext.current.applicationContext
    // Remembered with the context as key, so the entry point is looked up once, not on every
    // recomposition.
    return remember(context) { EntryPointAccessors.fromApplication(context, VerticalVideoProviderEntryPoint::class.java).verticalVideoProvider() }
}
