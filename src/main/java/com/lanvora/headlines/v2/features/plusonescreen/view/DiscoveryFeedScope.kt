/*
 * Fills a lazy list with the discovery feed. Invoke builds an ads view contract, a key function, a
 * content-type function and an item renderer, all reading the same items list. It then registers
 * them with LazyListScope.items in one call. Every other constructor value is passed through to
 * the item renderer.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.view.ComposableLambdaSwitch
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.DiscoveryViewState
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.core.actions.AdAction

class DiscoveryFeedScope(
  val items: List<*>,
  val adProvider: AdComponentProvider,
  val adAction: AdAction,
  val viewState: DiscoveryViewState,
  val onRetry: () -> Unit,
  val mutableItems: SnapshotStateList<*>,
  val isRefreshing: Boolean,
  val onItemClick: Function2<*, *, *>,
  val onMoreClick: Function1<*, *>,
  val listState: LazyListState,
  val onItemMoreClick: Function2<*, *, *>,
  val modifier: Modifier
) : (LazyListScope) -> Unit {

  // Adds one indexed item per entry of the feed
  @Suppress("UNCHECKED_CAST")
  override fun invoke(scope: LazyListScope) {
    val adsViewContract = `DiscoveryHomeViewKt$DiscoveryFeed$4$1$1$feedAdsViewContract$1`(adProvider, adAction)
    val keyFactory = ComposableLambdaSwitch(5)
    val items = this.items
    // The count is read once per invoke, so the list length follows items as it is when the scope
    // runs, not mutableItems; the key and content functions receive only indices below it.
    val count = items.size
    val key = `DiscoveryHomeViewKt$DiscoveryFeed$lambda$5$0$0$$inlined$itemsIndexed$default$1`(keyFactory, items)
    val contentType = `DiscoveryHomeViewKt$DiscoveryFeed$lambda$5$0$0$$inlined$itemsIndexed$default$2`(items)
    val itemContent = `DiscoveryHomeViewKt$DiscoveryFeed$lambda$5$0$0$$inlined$itemsIndexed$default$3`(
      items,
      viewState,
      onRetry,
      adsViewContract,
      mutableItems,
      isRefreshing,
      onItemClick,
      onMoreClick,
      listState,
      onItemMoreClick,
      modifier
    )
    // The renderer is wrapped as a tracked composable lambda and cast to the LazyItemScope.(Int)
    // -> Unit content type that items expects, so it receives each item's index.
    scope.items(
      count,
      key,
      contentType,
      composableLambdaInstance(2039820996, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit
    )
  }
}
