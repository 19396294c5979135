/*
 * Draws one modular group as a titled, bordered panel with a horizontal pager of small cards,
 * leaving each page's content to ModularSmallCardPagerContent. One pager state drives the fling
 * behaviour, the view tracking and the pager. Its page count includes an extra trailing page when
 * the group has a more button. Views are reported for the group as a whole, and only while it is
 * visible and trackable.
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
import com.lanvora.headlines.v2.core.ui.resources.borderWidth
import com.lanvora.headlines.v2.core.ui.resources.withAlphaPercent
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVan
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.smallCardWidth

/**
 * All callbacks, the group info and itemContent are handed to the page content, which alone
 * decides what each page shows and which callback it fires.
 */
@Composable
internal fun ModularSmallCardCarouseView(
  isVisible: Boolean,
  info: ModularGroupInfo,
  onItemClick: (TaldeVan, ModularGroupInfo) -> Unit,
  onTortaLioLogoClick: (ModularGroupInfo) -> Unit,
  onMoreButtonClick: () -> Unit,
  onItemsView: (ModularGroupInfo) -> Unit,
  modifier: Modifier,
  enabled: Boolean,
  itemContent: @Composable () -> Unit
) {
  val pages = info.contents
  // Page count is read from the item list on each query, so the pager follows changes to the list;
  // a more button adds one page past the items, and with neither there are no pages.
  val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { pages.items.size + if (pages.moreButton != null) 1 else 0 }
  // A fling stops at most two pages away from its start page, and the trailing more button page
  // counts as one of those pages.
  val pagerSnapDistance = PagerSnapDistance.atMost(2)
  val flingBehavior = PagerDefaults.flingBehavior(pagerState, pagerSnapDistance)

  val trackingEnabled = isVisible && info.canTrack
  // The tracking callback only reports indices inside the item list, so with 5 items and a more
  // button, the extra page 5 never counts as a view.
  val screenWidth = LocalDensity.current.run { smallCardWidth.toPx() }
  // Reports the group as viewed once a tracked page of it is shown
  TrackingOnCarousel(screenWidth, pagerState, { page: Int ->
    if (page in pages.items.indices) onItemsView(info)
  }, trackingEnabled)

  val smallCardHeight = 235.dp
  // Clip comes before background so the tint stays inside the rounded corners; the border uses the
  // same spacing().large radius so the two outlines match.
  Column(
    modifier = modifier
      .fillMaxWidth(1f)
      .height(smallCardHeight)
      .clip(RoundedCornerShape(AppTheme.spacing().large))
      .background(Color.Black.withAlphaPercent(5F))
      .border(
        borderWidth,
        Color.Black.withAlphaPercent(10F),
        RoundedCornerShape(AppTheme.spacing().large)
      ),
    verticalArrangement = Arrangement.Top
  ) {
    ModularTitleView(
      heading = info.contents.heading,
      modifier = Modifier.padding(
        start = AppTheme.spacing().mediumSize,
        top = AppTheme.spacing().mediumSize
      )
    )
    // Pages use smallCardWidth, the same width converted to pixels for tracking; the pager's
    // padding and spacing use largestSizeX, while the title above is inset by mediumSize.
    HorizontalPager(
      state = pagerState,
      modifier = Modifier.padding(top = AppTheme.spacing().largestSizeX),
      contentPadding = PaddingValues(AppTheme.spacing().largestSizeX),
      pageSize = PageSize.Fixed(smallCardWidth),
      pageSpacing = AppTheme.spacing().largestSizeX,
      flingBehavior = flingBehavior
    ) { page ->
      ModularSmallCardPagerContent(
        index = page,
        pages = pages,
        onPageClick = onItemClick,
        onTortaLioLogoClick = onTortaLioLogoClick,
        info = info,
        enabled = enabled,
        itemContent = itemContent,
        onMoreButtonClick = onMoreButtonClick
      )
    }
  }
}
