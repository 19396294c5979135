/*
 * On each layout change, checks whether the content plus a margin fits within the pager height,
 * and reapplies the pager layout only when that answer flips.
 */
package app.stories.ui

import android.view.View
import com.torsano.ui.pager.PagerController
import com.torsano.ui.pager.PagerState

class PagerLayoutListener(
  val pager: PagerController,
  val threshold: Float,
  val animate: Boolean,
  val state: PagerState
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    val p = pager
    val w = p.binding ?: return
    // The margin scales with threshold; 0.5 adds 40 to the needed height.
    val margin = threshold * 80f
    // Uses the root height, else the pager's own height, and skips the check while neither is
    // measured.
    val pagerH = w.root.height.takeIf { it > 0 } ?: w.storytellerStoryFragmentPagePager.height.takeIf { it > 0 } ?: return
    val q = w.contentView
    // Without a measured content view, assume a 16:9 height derived from the pager width
    val heightNeeded = q?.height?.takeIf { it > 0 }?.let { it + margin }
      ?: w.storytellerStoryFragmentPagePager.width.takeIf { it > 0 }?.let { (it * (16f / 9f)).toInt() + margin }
    if (heightNeeded == null) return
    // Example: a content height of 1000 plus a margin of 40 fits a pager 1100 high.
    val short = heightNeeded <= pagerH
    if (p.contentFits != short) {
      p.contentFits = short
      p.applyLayout(state, animate)
    }
  }
}
