/*
 * Handles taps on story player controls, chosen by action. 0 runs the pager config's action
 * against the activity, 1 closes with the close-button reason, and 2 flips the stories mute state
 * and reports it to analytics. Any other value pauses the player and opens search with the current
 * story and page positions.
 */
package app.stories.ui

import android.view.View
import com.torsano.data.ComponentKey
import com.torsano.domain.audio.AudioContext
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.usecases.analytics.AnalyticsTracker
import com.torsano.ui.customviews.CustomViewState
import com.torsano.ui.customviews.StoryPlayerFactory
import com.torsano.ui.di.ClipsAppComponent
import com.torsano.ui.pager.PagerConfig
import com.torsano.ui.pager.StoryFragment
import com.torsano.ui.search.SearchActivity
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SearchStoryArgs

class StoryActionClickListener(
  val f: StoryFragment,
  val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View) {
    when (action) {
      0 -> (f.pagerConfig.value as PagerConfig).handleAction(f.requireActivity())
      1 -> f.storyPagerViewModel().finishWithReason(ClosedReason.CLOSE_BUTTON_TAPPED)
      // Toggle mute for stories and report the new state
      2 -> {
        val vm = f.storyPagerViewModel()
        val t = (vm.scopeContainer as ClipsAppComponent).provideThemeSettings().currentTheme()
        // Both flags read as false when there is no current theme; ia is passed to every mute
        // setter.
        val cf = t?.hasSharedMute() == true
        val ia = t?.persistsMute() == true
        val muteManager = vm.globalMuteStateManager
        // The inverse of the current stories state, so setting it flips that state.
        val muted = !muteManager.isMuted(AudioContext.STORIES)
        // With shared mute, the stories and global states receive the same new value; otherwise
        // only the global state is toggled.
        if (cf) {
          muteManager.storiesMuteState.setMuted(muted, ia)
          muteManager.globalMuteState.setMuted(muted, ia)
        } else {
          muteManager.globalMuteState.toggle(ia)
        }
        // Reads the state back after the change so the tracker matches what the manager now
        // reports.
        vm.analyticsTracker.muted = vm.globalMuteStateManager.isMuted(AudioContext.STORIES)
        // The mute change is tracked only when a current page exists.
        vm.currentPage?.let { vm.analyticsTracker.trackMuteChanged(it, vm.currentStory) }
      }
      // Open search from the player, carrying over the current story position
      else -> {
        // This same key loads the search component below and is passed to the search launch.
        val key = ComponentKey(SearchInput.getEmpty(), 4)
        (f.repositoryProvider.value.get().loadWith(key, f.componentScope) as ClipsAppComponent)
          .storyActionProvider.get().state = f.presentationParams.value.state
        // Pauses playback before the player is left for search.
        CustomViewState.pause(f.storytellerPlayer, StoryPlayerFactory.create(f))
        val context = f.requireContext()
        val config = f.pagerConfig.value
        val s1 = config.storyState.story
        // The story and page indices come from indexOf lookups in the config's story and page
        // lists.
        val args = SearchStoryArgs(
          s1,
          config.stories.indexOf(s1),
          config.storyState.currentPage.value,
          config.storyState.pages.value.indexOf(config.storyState.currentPage.value),
          config.args.source.items,
          config.stories.isLast(config.storyState.story)
        )
        val extras = f.storyPagerViewModel().launchParams
        SearchActivity.launch(context, SearchFrom.STORIES_PLAYER, key, extras, args)
      }
    }
  }
}
