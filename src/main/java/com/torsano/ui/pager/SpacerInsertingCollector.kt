/*
 * Forwards each story list downstream with Story.SPACER added at both ends, so an empty list
 * becomes two spacers and n stories become n+2.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class SpacerInsertingCollector(
    val downstream: FlowCollector<List<Story>>,
    val viewModel: StoryPagerViewModel
) : FlowCollector<List<Story>> {
    override suspend fun emit(value: List<Story>) {
        downstream.emit(buildList {
            add(Story.SPACER)
            addAll(value)
            add(Story.SPACER)
        })
    }
}
