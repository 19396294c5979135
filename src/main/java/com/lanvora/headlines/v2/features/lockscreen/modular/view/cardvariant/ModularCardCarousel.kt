/*
 * Lays out the card lock screen's carousel as fixed-width pages with horizontal content padding,
 * so the next card shows beside the current one. Each page reads viewState and shows one of three
 * things. The page just after the last card is an ad slot when an ad card exists and loading is
 * over. Any other page is a placeholder while loading or where no backend item sits at that index,
 * and otherwise a SmallVerticalCard. All card taps go through one remembered
 * ModularItemClickHandler, which gets the item copied with the tap's gesture info. The three local
 * states handed to the handler are never changed here.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.CategoryModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.ContentDetailsModel
import com.lanvora.headlines.v2.domain.model.models.lockscreen.content.PublisherModel
import com.lanvora.headlines.v2.domain.model.models.modular.ContentItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toContentDetailsModel
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.UrlImage
import com.lanvora.headlines.v2.domain.model.models.lockscreen.LayoutVariantModel
import com.lanvora.headlines.v2.domain.model.models.modular.FeedTaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.features.lockscreen.modular.R
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.OnBackendModularItemClicked
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenAction
import androidx.compose.runtime.mutableStateOf
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.cardvariant.ModularCardLockscreenViewState
import com.lanvora.headlines.v2.features.lockscreen.view.resources.modularCardCornerRadius
import com.lanvora.headlines.v2.features.lockscreen.view.resources.modularCardHeight
import com.lanvora.headlines.v2.features.lockscreen.view.resources.modularCardWidth
import com.lanvora.lib.ads.AdComponentProvider
import com.lanvora.lib.ads.AdPlacements
import com.lanvora.lib.ads.AdPlaceholderType
import com.lanvora.lib.ads.core.actions.AdAction

/**
 * The card lock screen's carousel: one small vertical card a page, the next one peeking in; grey
 * placeholder cards while loading. A tap on a card hands [doAction] the card's item with the tap's
 * gesture, annotated by [ModularItemClickHandler]; a click on the ad page's ad goes to [adScreenActions].
 */
@Composable
fun ModularCardCarousel(
    modifier: Modifier,
    carouselPagerState: PagerState,
    layoutVariant: LayoutVariantModel,
    viewState: ModularCardLockscreenViewState,
    adComponentProvider: AdComponentProvider,
    adScreenActions: AdAction,
    doAction: (LockScreenAction) -> Unit,
    isShowingWidgets: Boolean,
    sharedTransitionScope: SharedTransitionScope,
    animatedVisibilityScope: AnimatedContentScope,
) {
    // No sensor reports to the card screen: the proximity, pocket and orientation states stay at rest.
    val coveredState = remember { mutableStateOf(false) }
    val inPocketState = remember { mutableStateOf(false) }
    val orientationState = remember { mutableStateOf(emptyList<Float>()) }
    // The handler is keyed on viewState and doAction, so any new state or callback builds a new
    // one. Both gesture flags are then re-read from gestureBlockConfig, and a null config makes
    // both false.
    val onItemAction = remember(viewState, doAction) {
        // Watch the parameter mapping: coveredState goes in as swipeEnabledState, inPocketState as
        // pressedState, and orientationState as tagsState.
        ModularItemClickHandler(
            viewState = viewState,
            onAction = doAction,
            minTimestampMillis = null,
            isGestureEnabled = viewState.gestureBlockConfig?.isEnabled == true,
            isSwipeEnabled = viewState.gestureBlockConfig?.isProximityDetectionEnabled == true,
            swipeEnabledState = coveredState,
            pressedState = inPocketState,
            tagsState = orientationState,
        )
    }
    // The page count comes from carouselPagerState, not from carouselCards, so the page lambda
    // must cope with any index. For an index past the list, getOrNull gives null and the page
    // falls to the placeholder unless it is the ad page.
    HorizontalPager(
        state = carouselPagerState,
        modifier = modifier.fillMaxWidth().height(modularCardHeight),
        contentPadding = PaddingValues(horizontal = AppTheme.dimensions.paddingMedium),
        pageSize = androidx.compose.foundation.pager.PageSize.Fixed(modularCardWidth),
        pageSpacing = AppTheme.dimensions.paddingSmall,
    ) { page ->
        val card = (viewState.carouselCards.getOrNull(page) as? FeedTaldeVanItemModel.FeedTaldeVanItem)
            ?.taldeVanItemModel as? TaldeVanItemModel.BackendItemModel
        val shape = RoundedCornerShape(modularCardCornerRadius)
        // The ad page is the index equal to carouselCards.size, the slot just after the last card;
        // with 5 cards, that is page 5. This test runs before the null-card test because getOrNull
        // returns null at that index too.
        if (viewState.adCard != null && !viewState.isLoading && page == viewState.carouselCards.size) {
            // The ad page after the cards: the lock screen's ad slot, centred on the card.
            Box(Modifier.width(modularCardWidth).height(modularCardHeight), contentAlignment = Alignment.Center) {
                // The ad component starts with an MPU loading placeholder in the lock-screen card
                // placement, and its actions go to adScreenActions.
                adComponentProvider.AdComponent(AdPlaceholderType.MPU_LOADING, AdPlacements.LOCKSCREEN_CARD, Modifier, adScreenActions)
            }
        } else if (card == null || viewState.isLoading) {
            // The placeholder also covers an entry that is not a FeedTaldeVanItem, or one whose
            // item is not a BackendItemModel, since either safe cast yields null.
            Box(Modifier.width(modularCardWidth).height(modularCardHeight).background(Color(0x33FFFFFF), shape))
        } else {
            // The backend's items carry no article details of their own, so the card's details are
            // made from the item's title, source, image and link.
            val item = card.itemModel
            // The details are rebuilt only when item changes. A copy with different fields is a
            // new key and is rebuilt.
            val contentItem = remember(item) {
                // If the item's own variant converts to content details, it is used as it is.
                // Otherwise an ArticleItemModel is built from the item's id, title, url, image url
                // and source, with a category of two empty strings.
                item.variant.takeIf { it.toContentDetailsModel() != null }
                    ?: ContentItemModel.ArticleItemModel(
                        ContentDetailsModel(item.id, item.title, item.url, item.imageUrl, PublisherModel(item.source), CategoryModel("", "")),
                    )
            }
            // The page index goes in as the card index and as both position arguments of
            // OnBackendModularItemClicked. The click lambda's second argument is ignored, and load
            // failures and logo clicks do nothing.
            SmallVerticalCard(
                index = page,
                contentItemModel = contentItem,
                isNightMode = isSystemInDarkTheme(),
                onItemClicked = { gestureInfo, _ -> onItemAction(OnBackendModularItemClicked(item.copy(gestureInfo = gestureInfo), page, page)) },
                onItemLoadFail = {},
                onTortaLioLogoClick = {},
                sharedTransitionScope = sharedTransitionScope,
                animatedVisibilityScope = animatedVisibilityScope,
            )
        }
    }
}
