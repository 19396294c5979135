package com.lanvora.sharedlibs.video.core.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.lanvora.sharedlibs.video.core.config.StorytellerVideoConfig
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerError
import javax.inject.Inject
import javax.inject.Singleton

/** Draws vertical videos (the stories SDK's player). */
interface VerticalVideoProvider {
    @Composable
    fun VerticalVideoView(config: StorytellerVideoConfig)
}

/**
 * The provider over the bundled stories SDK (`com/torsano`). That SDK is not in the build yet, so
 * the view reports at once that the stories cannot be loaded, and its host shows its error view.
 */
@Singleton
class VerticalVideoProviderImpl @Inject constructor() : VerticalVideoProvider {
    @Composable
    override fun VerticalVideoView(config: StorytellerVideoConfig) {
        LaunchedEffect(config) { config.data.onError(StorytellerError(SDK_UNAVAILABLE)) }
    }

    companion object {
        const val SDK_UNAVAILABLE = "The stories SDK is not available"
    }
}
