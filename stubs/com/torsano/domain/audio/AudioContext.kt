// Stand-in (stories SDK, not served): which player a mute state is for.
package com.torsano.domain.audio

enum class AudioContext { STORIES, CLIPS }
