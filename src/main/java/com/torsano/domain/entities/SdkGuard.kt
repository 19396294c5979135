/*
 * Four extension properties on the Storyteller companion each report whether one feature counts as
 * disabled. Each one flattens the event lists of all entries in disabledFunctionalFeatures and
 * checks that every event of its own feature appears there. Clip checks use clipsEventList and
 * story checks use storiesEventList. Each read calls get() again, so nothing is cached.
 */
package com.torsano.domain.entities

import com.torsano.Storyteller

/**
 * The check passes even when ClipLikes itself is absent from the set, as long as other disabled
 * entries cover all of its clip events. If ClipLikes has an empty event list, containsAll always
 * returns true.
 */
internal val Storyteller.Companion.areClipLikesDisabled: Boolean
    get() =
        disabledFunctionalFeatures.get()
            .flatMap { it.clipsEventList }
            .containsAll(StorytellerDisabledFunctionalFeature.ClipLikes.clipsEventList)

internal val Storyteller.Companion.areClipViewedStatusDisabled: Boolean
    get() =
        disabledFunctionalFeatures.get()
            .flatMap { it.clipsEventList }
            .containsAll(StorytellerDisabledFunctionalFeature.ClipViewedStatus.clipsEventList)

/**
 * This check compares story events, not clip events, so a disabled feature's clipsEventList has no
 * effect here.
 */
internal val Storyteller.Companion.arePageReadStatusDisabled: Boolean
    get() =
        disabledFunctionalFeatures.get()
            .flatMap { it.storiesEventList }
            .containsAll(StorytellerDisabledFunctionalFeature.PageReadStatus.storiesEventList)

internal val Storyteller.Companion.areSwipedStoriesDisabled: Boolean
    get() =
        disabledFunctionalFeatures.get()
            .flatMap { it.storiesEventList }
            .containsAll(StorytellerDisabledFunctionalFeature.SwipedStories.storiesEventList)
