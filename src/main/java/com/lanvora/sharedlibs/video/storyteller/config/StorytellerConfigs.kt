package com.lanvora.sharedlibs.video.storyteller.config

import com.lanvora.headlines.v2.features.storytellerscreen.viewmodel.StorytellerScreenAction

/** Why the stories could not be shown. */
data class StorytellerError(val message: String)

/** One vertical video: what to play and what its view reports back. */
data class StorytellerVerticalVideoViewConfigData(
    val videoUrl: String,
    val videoTitle: String,
    val onEffect: (StorytellerScreenAction) -> Unit,
    val onRetry: () -> Unit,
    val onError: (StorytellerError) -> Unit = {},
    /** The stories collection to show (the SDK's category id). */
    val collectionId: String = "",
    /** The story the pager opens on once the collection is loaded; none opens it by itself. */
    val firstVideoId: String? = null,
)

/** A row (carousel) of stories: those of [categories], all stories when none are given. */
data class StorytellerCarouselViewConfigData(val categories: List<String> = emptyList())

/** A grid of stories in [columns] columns: those of [categories], all stories when none are given. */
data class StorytellerGridViewConfigData(val categories: List<String> = emptyList(), val columns: Int = 2)
