/*
 * Runs a deferred UI action picked by kind: 0 reveals a story fragment's overlay view if it has an
 * overlay, and any other kind hands target and arg to PlayerView.a.
 */
package app.stories.ui

import android.graphics.Bitmap
import android.view.View
import com.getstoryteller.media3.ui.PlayerView
import com.torsano.databinding.StoryFragmentBinding
import com.torsano.ui.pager.StoryFragment

class ActionRunnable(
  val kind: Int,
  val target: Any,
  val arg: Any,
) : Runnable {
  override fun run() {
    when (kind) {
      // Show the overlay view once the fragment has overlay content
      0 -> {
        // Unchecked casts, so a target or arg that does not match kind throws ClassCastException.
        val fragment = target as StoryFragment
        val binding = arg as StoryFragmentBinding
        if (fragment.overlay != null) {
          binding.overlayView.visibility = View.VISIBLE
        }
      }
      else -> PlayerView.a(target as PlayerView, arg as Bitmap)
    }
  }
}
