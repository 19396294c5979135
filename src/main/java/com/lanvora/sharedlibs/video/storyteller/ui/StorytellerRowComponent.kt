package com.lanvora.sharedlibs.video.storyteller.ui

import androidx.compose.runtime.Composable
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerCarouselViewConfigData
import com.torsano.ui.compose.StorytellerStoriesRow

/** A row of stories from the stories SDK; a tap opens the SDK's story pager on the story. */
@Composable
fun RowComponent(data: StorytellerCarouselViewConfigData) {
    StorytellerStoriesRow(categories = data.categories)
}
