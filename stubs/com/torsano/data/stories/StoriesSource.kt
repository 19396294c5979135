// Stand-in (stories SDK, not served): the stories the clips feature links to, by id.
package com.torsano.data.stories

import com.torsano.domain.entities.stories.Story

fun interface StoriesSource {
    fun story(id: String): Story?
}
