package com.torsano.data

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Poll content.
 *
 * @property answerId Id answered by the user.
 */
data class PollData(
    val answerId: MutableStateFlow<String?>,
) {
    companion object {
        /**
         * Shared instance, so its single flow is common to every user of EMPTY.
         */
        val EMPTY = PollData(answerId = MutableStateFlow(null))
    }
}
