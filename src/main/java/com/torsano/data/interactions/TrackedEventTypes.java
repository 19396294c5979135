/*
 * Defines a fixed, class-wide set of eight StorytellerUserActivity event types, built once when
 * the class initializes.
 */
package com.torsano.data.interactions;

import com.torsano.domain.entities.StorytellerUserActivity;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class TrackedEventTypes {
    /**
     * The set is built from the array through Kotlin's ArraysKt.toSet, so it keeps the array's
     * order and drops repeats; listing a constant twice would still leave eight entries.
     */
    public static final Set<StorytellerUserActivity.EventType> trackedEventTypes = ArraysKt.toSet(
        new StorytellerUserActivity.EventType[]{
            StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
            StorytellerUserActivity.EventType.OPENED_CLIP,
            StorytellerUserActivity.EventType.OPENED_PAGE,
            StorytellerUserActivity.EventType.SKIPPED_STORY,
            StorytellerUserActivity.EventType.VOTED_POLL,
            StorytellerUserActivity.EventType.LIKED_CLIP,
            StorytellerUserActivity.EventType.UNLIKED_CLIP,
            StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED
        }
    );
}
