// Stand-in (stories SDK, not served): the functional features a host can switch off, each with
// the user-activity events it silences in clips and in stories.
package com.torsano.domain.entities

import com.torsano.domain.entities.StorytellerUserActivity.EventType

enum class StorytellerDisabledFunctionalFeature(
    val clipsEventList: List<EventType>,
    val storiesEventList: List<EventType>,
) {
    ClipLikes(listOf(EventType.LIKED_CLIP, EventType.UNLIKED_CLIP), emptyList()),
    ClipViewedStatus(listOf(EventType.OPENED_CLIP), emptyList()),
    PageReadStatus(emptyList(), listOf(EventType.OPENED_PAGE)),
    SwipedStories(emptyList(), listOf(EventType.SKIPPED_STORY)),
}
