// Stand-ins (stories SDK, not served): the position of a clips pager and the progress of a timed
// item (a non-skippable ad's countdown).
package com.torsano.ui.pager

data class PagerState(val page: Int = 0, val pageCount: Int = 0)

data class ProgressState(
    val isRunning: Boolean = false,
    val progress: Float = 0f,
    val remainingSeconds: Int = 0,
    val isCompleted: Boolean = false,
)
