package com.lanvora.sharedlibs.video.storyteller.ui

import androidx.compose.runtime.Composable
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerGridViewConfigData
import com.torsano.ui.compose.StorytellerStoriesGrid

/** A grid of stories from the stories SDK; a tap opens the SDK's story pager on the story. */
@Composable
fun GridComponent(data: StorytellerGridViewConfigData) {
    StorytellerStoriesGrid(categories = data.categories, columns = data.columns)
}
