// Stand-in (stories SDK, not served): the user-activity event types the SDK's code tracks.
package com.torsano.domain.entities

class StorytellerUserActivity {
    enum class EventType {
        QUIZ_QUESTION_ANSWER,
        OPENED_CLIP,
        OPENED_PAGE,
        SKIPPED_STORY,
        VOTED_POLL,
        LIKED_CLIP,
        UNLIKED_CLIP,
        SHARE_BUTTON_TAPPED,
    }
}
