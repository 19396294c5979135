/*
 * Draws one modular group as a titled, bordered panel that holds a horizontal pager of medium
 * vertical cards, one item per page. A single pager state is shared by the fling behaviour, the
 * view tracking and the pager itself, so all three follow the same page. Views are reported for
 * the whole group through onItemsView, and only while it is visible and trackable. Card clicks are
 * forwarded with the group info attached.
 */
package com.lanvora.headlines.v2.features.plusonescreen.view.modularGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.ModularTitleView
import com.lanvora.headlines.v2.core.ui.taldeVan.tracking.TrackingOnCarousel
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.CommonRes
import com.lanvora.headlines.v2.core.ui.resources.borderWidth
import com.lanvora.headlines.v2.core.ui.resources.pageWidth
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.core.ui.taldeVan.vertical.ModularMediumVerticalCardView
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo

/**
 * Horizontally paged carousel of medium vertical cards for one modular group, drawn inside a
 * rounded, bordered panel of fixed height. Each page shows one of the group's items as a medium
 * vertical card.
 */
@Composable
internal fun ModularMediumVerticalCardCarouselView(
  isVisible: Boolean,
  info: ModularGroupInfo,
  onItemClick: (TaldeVanItemModel, ModularGroupInfo) -> Unit,
  ondMoreButtonClick: () -> Unit,
  onItemsView: (ModularGroupInfo) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  itemContent: @Composable () -> Unit
) {
  val pages = info.contents
  // The page count lambda reads the item list each time it is asked, so the pager follows list
  // changes; with no items there are no pages and only the title shows.
  val pagerState = rememberPagerState(initialPageOffsetFraction = 0f) { pages.items.size }
  // A fling moves at most two pages from where it started, e.g. from page 3 it stops no further
  // than page 1 or page 5.
  val pagerSnapDistance = PagerSnapDistance.atMost(2)
  val flingBehavior = PagerDefaults.flingBehavior(pagerState, pagerSnapDistance)

  // Both must hold: an invisible or non-trackable group never reports views.
  val trackingEnabled = isVisible && info.canTrack
  // Page width in pixels for the current density, e.g. 300.dp at density 2.0 gives 600f, the same
  // width the pager gives each page.
  val screenWidth = LocalDensity.current.run { CommonRes.pageWidth().toPx() }
  // Reports the group as viewed once a tracked page of it is shown
  TrackingOnCarousel(screenWidth, pagerState, { page: Int ->
    if (page in pages.items.indices) onItemsView(info)
  }, trackingEnabled)

  val mediumCardHeight = 342.dp
  // The caller's modifier comes first; clip precedes background so the tint fills only the rounded
  // shape, and the border reuses the same radius so its outline meets the clipped corners.
  Column(
    modifier = modifier
      .fillMaxWidth(1f)
      .height(mediumCardHeight)
      .clip(RoundedCornerShape(AppTheme.dimensions.large))
      .background(Color.Black.withAlphaPercent(5F))
      .border(
        borderWidth,
        Color.Black.withAlphaPercent(10F),
        RoundedCornerShape(AppTheme.dimensions.large)
      ),
    verticalArrangement = Arrangement.Top
  ) {
    ModularTitleView(
      heading = pages.heading,
      modifier = Modifier.padding(
        start = AppTheme.dimensions.medium,
        top = AppTheme.dimensions.medium
      )
    )
    // Pages are fixed to the page width rather than the pager width, so the pixel width handed to
    // tracking matches a real page; getOrNull skips a page whose index no longer has an item.
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.padding(top = AppTheme.dimensions.medium),
      contentPadding = PaddingValues(AppTheme.dimensions.medium),
      pageSize = PageSize.Fixed(CommonRes.pageWidth()),
      pageSpacing = AppTheme.dimensions.medium,
      flingBehavior = flingBehavior
    ) { page ->
      // The card of the item at the page; an ad item shows itemContent.
      pages.items.getOrNull(page)?.let { item ->
        ModularMediumVerticalCardView(item, { clicked, _ -> onItemClick(clicked, info) }, enabled) { itemContent() }
      }
    }
  }
}
