/*
 * Draws the discovery screen's scaffold body: a full-size column with the header on top and, below
 * it, exactly one of a loading view, an error view or the feed. Reading viewState.value and
 * shouldScroll.value during composition makes the body recompose when either changes. Each
 * callback handed down is a DiscoveryActionHandler, DiscoveryClickHandler,
 * DiscoveryViewModelCallback or DiscoveryScrollAction built around the same view model, and each
 * is remembered so that recompositions reuse it.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import com.lanvora.headlines.v2.core.ui.error.ErrorStateView
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.error.isOfflineOrErrorState
import com.lanvora.headlines.v2.core.ui.resources.BackgroundColor
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.errorViewColors
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryAction
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryHomeViewModel
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.lib.ads.AdComponentProvider
import kotlinx.coroutines.CoroutineScope

class DiscoveryScaffoldContent(
  val scrollBehavior: TopAppBarScrollBehavior,
  val viewModel: DiscoveryHomeViewModel,
  val viewState: State<DiscoveryViewState>,
  val shouldScroll: MutableState<Boolean>,
  val listState: LazyListState,
  val scope: CoroutineScope,
  val topBarState: TopAppBarState
) {
  // Header followed by the loading, error or feed content
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(values: PaddingValues) {
    Column(
      modifier = Modifier.fillMaxSize().background(BackgroundColor),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // The handler is typed (Any?) -> Any?; the cast to (DiscoveryAction) -> Unit holds at
      // runtime because function types are erased, and kind 0 returns Unit anyway.
      val onAction = remember(viewModel) { DiscoveryActionHandler(viewModel, 0) } as (DiscoveryAction) -> Unit
      DiscoveryHeaderView(scrollBehavior, onAction)
      val type = viewState.value
      // Order matters: loading wins over an error, so a state that is loading and also has an
      // offline or error type still shows the loading view; only the remaining states reach the
      // feed.
      when {
        type.isLoading -> {
          DiscoveryLoadingView()
        }

        type.errorType.isOfflineOrErrorState() -> {
          val errorType: ErrorType = viewState.value.errorType
          // Remembered values belong to their branch, so leaving and re-entering the error state
          // builds a new retry callback.
          val onRetry = remember(viewModel) { DiscoveryViewModelCallback(viewModel, 2) }
          ErrorStateView(
            errorType,
            onRetry,
            colors = errorViewColors()
          )
        }

        else -> {
          // This modifier is passed to DiscoveryFeed so the list's scrolling can drive the top app
          // bar's scroll behavior.
          val modifier = Modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection)
          val isScrollRequested = shouldScroll.value
          val state = viewState.value
          val provider: AdComponentProvider = viewModel.adComponentProvider
          val onItemClick = remember(viewModel) { DiscoveryClickHandler(viewModel, 0) }
          val onGroupMoreClick = remember(viewModel) { DiscoveryClickHandler(viewModel, 1) }
          val onModularGroupView =
            remember(viewModel) { DiscoveryActionHandler(viewModel, 1) } as (List<Int>) -> Unit
          val onModularItemsView =
            remember(viewModel) { DiscoveryActionHandler(viewModel, 2) } as (List<ModularItemInfo>) -> Unit
          val onRetry = remember(viewModel) { DiscoveryViewModelCallback(viewModel, 0) }
          val onMoreClick = remember(viewModel) { DiscoveryViewModelCallback(viewModel, 1) }
          // Keyed on all four captured values, so a new scroll action is built if the coroutine
          // scope, view model, list state or bar state changes; the other handlers depend only on
          // the view model.
          val onScroll = remember(scope, viewModel, listState, topBarState) {
            DiscoveryScrollAction(
              scope,
              viewModel,
              listState,
              topBarState
            )
          }
          DiscoveryFeed(
            state,
            listState,
            isScrollRequested,
            modifier,
            onItemClick,
            onGroupMoreClick,
            onModularGroupView,
            onModularItemsView,
            onRetry,
            onMoreClick,
            scrollBehavior,
            onScroll,
            provider,
            viewModel
          )
        }
      }
    }
  }
}
