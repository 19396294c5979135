// Stand-in (stories SDK, not served): the tile a list should scroll to after a player closes.
package com.torsano.ui.compose

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScrollTileModel(val id: String, val index: Int) : Parcelable
