package com.lanvora.sharedlibs.video.core.providers

import androidx.compose.runtime.Composable
import com.lanvora.sharedlibs.video.core.config.StorytellerVideoConfig
import com.torsano.ui.compose.StorytellerStoriesRow
import javax.inject.Inject
import javax.inject.Singleton

/** Draws vertical videos (the stories SDK's player). */
interface VerticalVideoProvider {
    @Composable
    fun VerticalVideoView(config: StorytellerVideoConfig)
}

/**
 * The provider over the bundled stories SDK (`com/torsano`): a row of the stories of the
 * configured collection (all stories when none is given); a tap opens the SDK's story pager.
 */
@Singleton
class VerticalVideoProviderImpl @Inject constructor() : VerticalVideoProvider {
    @Composable
    override fun VerticalVideoView(config: StorytellerVideoConfig) {
        StorytellerStoriesRow(categories = listOfNotNull(config.data.collectionId.takeIf { it.isNotBlank() }))
    }
}
