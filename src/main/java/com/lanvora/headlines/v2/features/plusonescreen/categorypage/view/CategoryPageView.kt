/*
 * Draws a category page from CategoryPageViewModel's state and turns its side effects into
 * PlusOneScreenNavigation calls. The title header stays on top in every state, and its back icon
 * goes through the view model, which answers with NavigateBack. Below the header the body shows
 * placeholders, the error view, or the article list, chosen in that order.
 */
package com.lanvora.headlines.v2.features.plusonescreen.categorypage.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeader
import com.lanvora.headlines.v2.core.ui.error.ErrorStateView
import com.lanvora.headlines.v2.core.ui.error.isOfflineOrErrorState
import com.lanvora.headlines.v2.core.ui.resources.AppTheme
import com.lanvora.headlines.v2.core.ui.resources.BackgroundColor
import com.lanvora.headlines.v2.core.ui.resources.InfoBannerTextColor
import com.lanvora.headlines.v2.core.ui.resources.cardSpacing
import com.lanvora.headlines.v2.core.ui.resources.screenPadding
import com.lanvora.headlines.v2.core.ui.taldeVan.ModularLargeCardView
import com.lanvora.headlines.v2.core.ui.taldeVan.commonViews.LoadingPlaceholder
import com.lanvora.headlines.v2.domain.model.models.modular.FeedModularItemModel
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel.CategoryPageAction
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel.CategoryPageSideEffect
import com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel.CategoryPageViewModel
import com.lanvora.headlines.v2.features.plusonescreen.view.resources.errorViewColors
import com.lanvora.headlines.v2.features.plusonescreen.viewmodel.PlusOneScreenNavigation
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/** The category page destination: the category's title bar over its articles as large cards. */
@Composable
fun CategoryPage(
    navigation: PlusOneScreenNavigation,
    viewModel: CategoryPageViewModel = hiltViewModel(),
) {
    val state by viewModel.collectAsState()
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is CategoryPageSideEffect.OpenArticle -> navigation.navigateToWebView(effect.webViewData)
            CategoryPageSideEffect.NavigateBack -> navigation.navigateBack()
        }
    }
    Column(Modifier.fillMaxSize().background(BackgroundColor)) {
        // The title is the route argument, so it shows at once, before the articles load.
        TitleScreenHeader(state.categoryTitle, BackgroundColor, InfoBannerTextColor) { viewModel.onAction(CategoryPageAction.Back) }
        val listPadding = PaddingValues(AppTheme.dimensions.screenPadding)
        val spacing = Arrangement.spacedBy(AppTheme.dimensions.cardSpacing)
        when {
            // Loading is tested first, so a Retry, which resets errorType in the same reduce that
            // sets isLoading, swaps the error view for the placeholders.
            state.isLoading -> Column(verticalArrangement = spacing) {
                // Four card-sized blocks while the articles load.
                repeat(4) { LoadingPlaceholder(Modifier.fillMaxWidth().height(380.dp)) }
            }

            // Retry goes back to the view model, which runs the same load as on start.
            state.errorType.isOfflineOrErrorState() ->
                ErrorStateView(state.errorType, { viewModel.onAction(CategoryPageAction.Retry) }, errorViewColors())

            else -> LazyColumn(contentPadding = listPadding, verticalArrangement = spacing) {
                // Keys come from the view model: each article's details id, or its index when it
                // has none; LazyColumn requires them to be unique.
                items(state.categories, key = { it.key }) { entry ->
                    if (entry is FeedModularItemModel.ContentItem) {
                        // The click passes the backend item; the view model opens it only if it
                        // has a details model.
                        ModularLargeCardView(Modifier, entry.item) { viewModel.onAction(CategoryPageAction.ItemClick(entry.item)) }
                    }
                }
            }
        }
    }
}
