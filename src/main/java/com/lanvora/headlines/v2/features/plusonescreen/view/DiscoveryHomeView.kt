/*
 * Builds the discovery screen in Compose. DiscoveryHomeView collects the view model's state and
 * side effects, sends the navigation ones to PlusOneScreenNavigation, closes through the pager's
 * back-press notifier, and wraps a remembered DiscoveryScaffoldContent in a Scaffold. The list
 * state and the top bar state are shared: the enter-always scroll behavior moves the bar with the
 * list, and DiscoveryScrollAction resets both. DiscoveryFeed draws one ModularListView per group
 * and reports which list positions are on screen, restarting that report whenever the view model
 * changes the items. Small callback classes turn clicks into view model actions.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.BackgroundColor
import com.lanvora.headlines.v2.core.ui.resources.InfoBannerTextColor
import com.lanvora.headlines.v2.core.ui.resources.cardSpacing
import com.lanvora.headlines.v2.core.ui.resources.screenPadding
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.LoadingPlaceholder
import com.lanvora.headlines.v2.core.ui.utils.getLocalBackPressNotifier
import com.lanvora.headlines.v2.domain.model.models.modular.FeedModularItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.R
import com.lanvora.headlines.v2.core.ui.taldeVan.tracking.LazyListStateReader
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.CUSTOMIZE_CONTENT_CARD_POSITION
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.CustomizeContentCardView
import com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup.ModularListView
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.CustomizeContentClick
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryAction
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryHomeViewModel
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.OpenArticle
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.OpenCategoryPage
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.OpenCustomizeContent
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.CloseDiscovery
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.RetryDiscoveryFeed
import com.lanvora.lib.ads.AdComponentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/** The discovery (plus-one) screen: its header over the feed of groups that its view model loads. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DiscoveryHomeView(
    navigation: PlusOneScreenNavigation,
    viewModel: DiscoveryHomeViewModel = hiltViewModel(),
) {
    // Kept as the State object, not unwrapped with by, so the content remembered below, built once
    // for its keys, can still read each later state through it.
    val viewState = viewModel.collectAsState()
    // The page beside the lock screen closes back to it through the pager's back-press notifier.
    val backPressNotifier = getLocalBackPressNotifier().current
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is OpenArticle -> navigation.navigateToWebView(effect.webViewData)
            is OpenCategoryPage -> navigation.navigateToCategoryPage(effect.categoryTitle, effect.categoryId)
            OpenCustomizeContent -> navigation.openCustomizeContent()
            CloseDiscovery -> backPressNotifier.notifyBackPress()
        }
    }
    val topBarState = rememberTopAppBarState()
    // Enter-always: the bar slides away as the feed scrolls down its content and comes back at
    // once on any scroll back up; its offset lives in topBarState.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior(topBarState)
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // A flag remembered across recompositions and handed to the scaffold content.
    val shouldScroll = remember { mutableStateOf(false) }
    // Rebuilt only when the view model, list state, scope or top bar state change; scrollBehavior,
    // viewState and shouldScroll are taken as they are at that time.
    val content = remember(viewModel, listState, scope, topBarState) {
        DiscoveryScaffoldContent(scrollBehavior, viewModel, viewState, shouldScroll, listState, scope, topBarState)
    }
    // The content receives the Scaffold's inner padding.
    Scaffold(containerColor = BackgroundColor) { content(it) }
}

/** The screen's title bar; it moves away as the feed scrolls up. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiscoveryHeaderView(scrollBehavior: TopAppBarScrollBehavior, onAction: (DiscoveryAction) -> Unit) {
    // The scrolled container colour equals the normal one, so the bar does not change colour when
    // the feed scrolls under it.
    TopAppBar(
        title = {
            Text(
                text = stringResource(R.string.discovery_home_title),
                modifier = Modifier.padding(start = AppTheme.dimensions.screenPadding),
                style = AppTheme.typography.h3.copy(color = InfoBannerTextColor),
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = BackgroundColor, scrolledContainerColor = BackgroundColor),
        // The close icon, which leaves the discovery screen.
        actions = { with(remember(onAction) { DiscoveryHeaderHandler(0) { onAction(it as DiscoveryAction) } }) { invoke() } },
        scrollBehavior = scrollBehavior,
    )
}

/** Grey blocks in the feed's shape while it loads. */
@Composable
internal fun DiscoveryLoadingView() {
    // One horizontal padding shared by every block.
    val padded = Modifier.padding(horizontal = AppTheme.dimensions.screenPadding)
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.screenPadding)) {
        // Height is width divided by 0.96: a block 360dp wide is 375dp tall.
        LoadingPlaceholder(padded.fillMaxWidth().aspectRatio(0.96f))
        LoadingPlaceholder(padded.fillMaxWidth().height(235.dp))
        LoadingPlaceholder(padded.fillMaxWidth().height(235.dp))
        LoadingPlaceholder(padded.fillMaxWidth().height(558.dp))
        // The bottom padding comes after the height, so it sits inside the 235dp rather than
        // adding to it.
        LoadingPlaceholder(padded.fillMaxWidth().height(235.dp).padding(bottom = AppTheme.dimensions.cardSpacing))
    }
}

/** Kind 0 retries the feed's load, kind 1 opens the topic choice, any other kind retries after an error. */
internal class DiscoveryViewModelCallback(val viewModel: DiscoveryHomeViewModel, val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.dispatchAction(if (kind == 1) CustomizeContentClick else RetryDiscoveryFeed)
}

/** Takes the feed back to its top and shows the title bar again. */
@OptIn(ExperimentalMaterial3Api::class)
internal class DiscoveryScrollAction(
    val scope: CoroutineScope,
    val viewModel: DiscoveryHomeViewModel,
    val listState: LazyListState,
    val topBarState: TopAppBarState,
) : () -> Unit {
    override fun invoke() {
        // Runs in the composition's scope, which Compose cancels when the screen leaves. The bar
        // is shown again only after the scroll animation finishes, since animateScrollToItem
        // suspends until then.
        scope.launch {
            listState.animateScrollToItem(0)
            // An offset of 0 leaves the bar at full height.
            topBarState.heightOffset = 0f
        }
    }
}

/**
 * The feed: one entry per group, each drawn by [ModularListView]; the groups and items that come
 * into sight are reported to [onModularGroupView] and [onModularItemsView].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DiscoveryFeed(
    state: DiscoveryViewState,
    listState: LazyListState,
    isScrollRequested: Boolean,
    modifier: Modifier,
    onItemClick: (Any?, Any?) -> Unit,
    onGroupMoreClick: (Any?, Any?) -> Unit,
    onModularGroupView: (List<Int>) -> Unit,
    onModularItemsView: (List<ModularItemInfo>) -> Unit,
    onRetry: () -> Unit,
    onMoreClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    onScroll: () -> Unit,
    provider: AdComponentProvider,
    viewModel: DiscoveryHomeViewModel,
) {
    // Keyed on the flag, so the scroll runs when it turns true; staying true does not repeat it,
    // and it must go false and then true to scroll again.
    LaunchedEffect(isScrollRequested) { if (isScrollRequested) onScroll() }
    // Tracking starts over each time the view model's items change.
    LaunchedEffect(state.itemsUpdateTrigger) {
        // Restarting this effect cancels the previous collection, so only one report flow runs at
        // a time.
        val visibleItems = LazyListStateReader(listState, 0)
        // Each emission is the list indexes of the items the reader returns; distinctUntilChanged
        // drops a repeat, so scrolling that keeps positions 0 and 1 on screen reports [0, 1] once.
        @Suppress("UNCHECKED_CAST")
        snapshotFlow { (visibleItems() as List<LazyListItemInfo>).map { it.index } }
            .distinctUntilChanged()
            .collect { onModularGroupView(it) }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.cardSpacing),
    ) {
        // index is the position in articleList, which is what the customize card's position is
        // compared with; keys must be unique, as LazyColumn requires.
        itemsIndexed(state.articleList, key = { _, item -> item.key }) { index, item ->
            // The card that opens the topic choice stands before the group at its position.
            if (index == CUSTOMIZE_CONTENT_CARD_POSITION) CustomizeContentCardView(onMoreClick, Modifier.padding(bottom = AppTheme.dimensions.cardSpacing))
            // Only GroupItem entries draw anything; a ContentItem here composes nothing but still
            // holds its place and key. onItemClick takes Any? for both arguments, which Kotlin
            // accepts where ModularListView wants (ModularItemInfo, InputEvent?), and the group's
            // more click is narrowed to its contents and position.
            when (item) {
                is FeedModularItemModel.GroupItem -> ModularListView(
                    isVisible = true,
                    info = item.info,
                    listState = listState,
                    onItemClick = onItemClick,
                    onMoreClick = { info -> onGroupMoreClick(info.contents, info.position) },
                    onItemsView = onModularItemsView,
                    adProvider = provider,
                    modifier = Modifier,
                )

                is FeedModularItemModel.ContentItem -> Unit
            }
        }
    }
}
