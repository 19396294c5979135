// Stand-in (stories SDK, not served): the kinds of playback error a player reports.
package com.torsano.ui.customviews

sealed class PlaybackErrorType

object PlaybackErrorGeneric : PlaybackErrorType()

object PlaybackErrorNetwork : PlaybackErrorType()

object PlaybackErrorTimeout : PlaybackErrorType()
