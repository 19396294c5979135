// Stand-in (stories SDK, not served): the playback state of a clip.
package com.torsano.cliprefactoring.presentation.clip.single

enum class PlaybackState { PLAYING, PAUSED, BUFFERING, ENDED }
