package com.lanvora.sharedlibs.video.storyteller.ui

import androidx.compose.runtime.Composable
import com.lanvora.sharedlibs.video.storyteller.config.StorytellerVerticalVideoViewConfigData
import com.torsano.ui.compose.StorytellerStoriesRow

/**
 * The Storyteller destination's content: the stories of its collection (taken as the stories'
 * category; all stories when none is given) in a row; a tap opens the SDK's story pager, which
 * also opens by itself on the first video, when one is given.
 */
@Composable
fun VerticalVideoScreen(data: StorytellerVerticalVideoViewConfigData) {
    StorytellerStoriesRow(categories = listOfNotNull(data.collectionId.takeIf { it.isNotBlank() }), openStoryId = data.firstVideoId)
}
