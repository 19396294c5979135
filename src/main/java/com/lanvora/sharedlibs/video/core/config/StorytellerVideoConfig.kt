package com.lanvora.sharedlibs.video.core.config

import com.lanvora.sharedlibs.video.storyteller.config.StorytellerVerticalVideoViewConfigData

/** The configuration a video provider's view is drawn from. */
data class StorytellerVideoConfig(val data: StorytellerVerticalVideoViewConfigData)
