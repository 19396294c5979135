package com.lanvora.headlines.v2.features.storytellerscreen.viewmodel

/** How the Storyteller screen leaves. */
interface StoryTellerNavigation {
    fun navigateBack()

    fun popStorytellerScreen()

    fun navigateToLanding()
}
