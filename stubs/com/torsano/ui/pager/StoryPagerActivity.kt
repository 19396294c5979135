// Stand-in (stories SDK, not served): the story pager's activity (the SDK's own is not in the first
// commit). It opens on the story tapped in a list, pages through the stories of that list's
// component with StoryPagerViewModel (spacers at both ends: paging onto one closes the pager), plays
// each story's pages for their durations with a ProgressTicker and shows the progress as bars.
package com.torsano.ui.pager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torsano.data.RepositoryBundle
import com.torsano.data.StoryScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.common.PlayerDismissedEvent
import com.torsano.ui.di.ClipsAppComponent
import com.torsano.ui.di.StorytellerGraph
import com.torsano.ui.di.datasource.DataSource
import com.torsano.ui.pager.progress.sources.ProgressTicker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StoryPagerActivity : ComponentActivity() {
    internal lateinit var viewModelFactory: PagerDependencies
    internal lateinit var storiesDataSource: RepositoryBundle
    internal lateinit var scope: StoryScope
    internal lateinit var scopeContainer: DataSource
    internal var playbackMode = PlaybackMode.LIST
    internal var openedReason = OpenedReason.STORY_LIST_TAPPED
    internal var launchParams: HashMap<String, Any?>? = null
    internal lateinit var viewModel: StoryPagerViewModel
        private set

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope = StorytellerGraph.storyRepository.scopeAt(intent.getIntExtra(EXTRA_SCOPE, -1))
        scopeContainer = StorytellerGraph.storyRepository.load(scope)
        storiesDataSource = (scopeContainer as ClipsAppComponent).dataCoordinatorProvider.get() as RepositoryBundle
        playbackMode = PlaybackMode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: PlaybackMode.LIST.name)
        openedReason = OpenedReason.valueOf(intent.getStringExtra(EXTRA_REASON) ?: OpenedReason.STORY_LIST_TAPPED.name)
        launchParams = intent.getSerializableExtra(EXTRA_PARAMS) as HashMap<String, Any?>?
        viewModelFactory = PagerDependencies(this)
        intent.getStringExtra(EXTRA_STORY)?.let { id ->
            storiesDataSource.storiesStore.stories.value.firstOrNull { it.id == id }?.let(storiesDataSource.storiesStore::showStory)
        }
        viewModel = ViewModelProvider(this, ViewModelCreator(this).invoke())[StoryPagerViewModel::class.java]
        lifecycle.addObserver(viewModel)
        viewModel.finishRequests.onEach { it.onFinished(); finish() }.launchIn(lifecycleScope)
        setContent { StoryPager(viewModel) }
    }

    override fun onDestroy() {
        if (isFinishing) storiesDataSource.dispatch(PlayerDismissedEvent(viewModel.currentStory.id))
        super.onDestroy()
    }

    companion object {
        const val EXTRA_SCOPE = "storyteller.scope"
        const val EXTRA_STORY = "storyteller.story"
        const val EXTRA_MODE = "storyteller.mode"
        const val EXTRA_REASON = "storyteller.reason"
        const val EXTRA_PARAMS = "storyteller.params"

        fun intent(
            context: Context, scope: StoryScope, storyId: String, mode: PlaybackMode, reason: OpenedReason, params: HashMap<String, Any?>?,
        ): Intent = Intent(context, StoryPagerActivity::class.java)
            .putExtra(EXTRA_SCOPE, StorytellerGraph.storyRepository.keyOf(scope))
            .putExtra(EXTRA_STORY, storyId)
            .putExtra(EXTRA_MODE, mode.name)
            .putExtra(EXTRA_REASON, reason.name)
            .putExtra(EXTRA_PARAMS, params)
            .apply { if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }
}

@Composable
internal fun StoryPager(viewModel: StoryPagerViewModel) {
    val stories by viewModel.uiState.stories.collectAsState()
    val start = stories.indexOfFirst { it.id == viewModel.currentStory.id }.coerceAtLeast(1)
    val pagerState = rememberPagerState(initialPage = start) { stories.size }
    LaunchedEffect(pagerState, stories) {
        snapshotFlow { pagerState.settledPage }.collect { index ->
            val story = stories.getOrNull(index) ?: return@collect
            if (story === Story.SPACER) viewModel.finishWithReason(null) else viewModel.storiesStore.showStory(story)
        }
    }
    HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize().background(Color.Black)) { index ->
        val story = stories[index]
        if (story !== Story.SPACER) {
            StoryPage(viewModel, story, isCurrent = index == pagerState.settledPage) {
                if (index + 1 < stories.size) pagerState.animateScrollToPage(index + 1)
            }
        }
    }
}

/** A story's pages played in turn, each for its duration; the bars show the pages done and the one playing. */
@Composable
private fun StoryPage(viewModel: StoryPagerViewModel, story: Story, isCurrent: Boolean, onStoryEnd: suspend () -> Unit) {
    val entry = remember(story.id) { viewModel.storiesStore.pageEntries.getOrPut(story.id) { com.torsano.data.PageEntry(story) } }
    val page by entry.currentPage.collectAsState()
    val pageIndex = story.pages.indexOf(page).coerceAtLeast(0)
    val progress = remember(story.id, pageIndex) { mutableFloatStateOf(0f) }
    if (isCurrent && page != null) {
        LaunchedEffect(story.id, pageIndex) {
            // The ads between pages and between stories are asked for as each page starts.
            val categories = story.categories.map { StorytellerCategory(it.externalId, it.name) }
            viewModel.dataSource.adsBetweenContentLoader.loadPageAds(story, page!!, pageIndex, categories)
            if (pageIndex == 0) viewModel.dataSource.adsBetweenContentLoader.loadStoriesAds(story, pageIndex, categories)
            val ticker = ProgressTicker(this)
            ticker.duration = page!!.durationMs
            while (ticker.progress < 1f) {
                delay(ticker.tickInterval)
                progress.floatValue = ticker.progress
            }
            ticker.tickerJob.cancel()
            val next = story.pages.getOrNull(pageIndex + 1)
            if (next != null) entry.currentPage.value = next else onStoryEnd()
        }
    }
    Column(Modifier.fillMaxSize().padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            story.pages.forEachIndexed { i, _ ->
                LinearProgressIndicator(
                    progress = { if (i < pageIndex) 1f else if (i == pageIndex) progress.floatValue else 0f },
                    modifier = Modifier.weight(1f).height(4.dp),
                    color = Color.White,
                    trackColor = Color(0xFF555555),
                )
            }
        }
        Text(story.title, color = Color.White, fontSize = 20.sp, modifier = Modifier.padding(top = 12.dp))
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                "Page ${pageIndex + 1} of ${story.pages.size}" + (page?.type?.let { " · ${it.name.lowercase()}" } ?: ""),
                color = Color(0xFFDDDDDD), fontSize = 16.sp,
            )
        }
    }
}
