/*
 * Supplies dimensions and typography through static composition locals that AppTheme's getters
 * read. Outside an AppTheme block, the locals fall back to their default instances.
 */
package com.lanvora.headlines.v2.core.ui.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalDimensions = staticCompositionLocalOf { Dimensions() }
internal val LocalTypography = staticCompositionLocalOf { Typography() }

/**
 * The app's theme: one set of dimensions and one typography, read by the shared composables.
 */
object AppTheme {
    val dimensions: Dimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current

    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // Provides fresh instances built the same way as the defaults; because the locals are
        // static, a changed value would recompose the whole content, not just its readers.
        CompositionLocalProvider(
            LocalDimensions provides Dimensions(),
            LocalTypography provides Typography(),
            content = content,
        )
    }
}
