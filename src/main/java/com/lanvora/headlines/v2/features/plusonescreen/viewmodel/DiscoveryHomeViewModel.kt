/*
 * Runs the discovery screen with Orbit MVI. The screen sends DiscoveryAction values to
 * dispatchAction. Click actions become one-shot DiscoverySideEffect values for the screen to
 * navigate on, view actions are only logged, and retry runs loadFeed again. loadFeed is the only
 * writer of DiscoveryViewState. It first shows loading, then fetches the feed from
 * DiscoveryRepository. On success it wraps each group with its position and last-flag and passes
 * the state through DiscoveryActionHandler. On failure it sets an error. The creation block of the
 * container runs the first load, so the feed starts loading as soon as the container starts.
 */
package com.lanvora.headlines.v2.features.plusonescreen.viewmodel

import android.view.InputEvent
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.repository.DiscoveryRepository
import com.lanvora.headlines.v2.domain.model.models.modular.FeedModularItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanGroupModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularGroupInfo
import com.lanvora.headlines.v2.domain.model.models.modular.plusone.ModularItemInfo
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel
import com.lanvora.headlines.v2.features.plusonescreen.view.DiscoveryActionHandler
import com.lanvora.lib.ads.AdComponentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** The discovery feed: its groups once loaded, or the error that stopped the load. */
data class DiscoveryViewState(
    val isLoading: Boolean = true,
    val errorType: ErrorType = ErrorType.NOTHING,
    val articleList: List<FeedModularItemModel> = emptyList(),
    val itemsUpdateTrigger: Int = 0,
)

/** What the discovery screen sends its view model. */
sealed interface DiscoveryAction

/**
 * Only backend items open an article; a click on any other kind of item is ignored.
 */
data class ModularItemClick(val itemInfo: ModularItemInfo, val inputEvent: InputEvent?) : DiscoveryAction

/**
 * Opens the category named by the group's more button; a group without one ignores the click.
 */
data class ModularGroupMoreButtonClick(val model: TaldeVanGroupModel, val itemPosition: Int) : DiscoveryAction

/** The groups at these positions of the feed were seen. */
data class ModularGroupsView(val positions: List<Int>) : DiscoveryAction

/**
 * Each seen item is logged as its group id and index pair; nothing else is done with it.
 */
data class ModularItemsView(val items: List<ModularItemInfo>) : DiscoveryAction

/**
 * Runs the whole load again, which first clears the current error.
 */
data object RetryDiscoveryFeed : DiscoveryAction

data object CustomizeContentClick : DiscoveryAction

/** The close icon of the header. */
data object CloseDiscoveryFeed : DiscoveryAction

/**
 * One-shot events the screen carries out as navigation; they are not kept in the state.
 */
sealed interface DiscoverySideEffect

data class OpenArticle(val webViewData: WebViewData) : DiscoverySideEffect

data class OpenCategoryPage(val categoryTitle: String, val categoryId: String) : DiscoverySideEffect

data object OpenCustomizeContent : DiscoverySideEffect

data object CloseDiscovery : DiscoverySideEffect

/** The discovery (plus-one) screen: loads its feed from the backend and answers its clicks. */
@HiltViewModel
class DiscoveryHomeViewModel @Inject constructor(
    private val discoveryRepository: DiscoveryRepository,
    val adComponentProvider: AdComponentProvider,
) : ViewModel(), ContainerHost<DiscoveryViewState, DiscoverySideEffect> {

    /** Counts the loads that changed the items, so the view's tracking starts over on each. */
    private var itemsUpdateTrigger = 0

    /**
     * Starts from the defaults of DiscoveryViewState (loading, no error, empty list), and the
     * creation block runs the first feed load.
     */
    override val container: Container<DiscoveryViewState, DiscoverySideEffect> =
        container(DiscoveryViewState(), buildSettings = OrbitContainerFactory::applyDefaultSettings) { loadFeed() }

    /**
     * Each branch that touches state or posts an effect runs in its own Orbit intent, while the
     * logging branches run directly on the caller's thread.
     */
    fun dispatchAction(action: DiscoveryAction) {
        when (action) {
            is ModularItemClick -> intent {
                // The safe cast and null-safe chain give null for any item that is not a
                // BackendItemModel or has no item model or variant, so such a click opens nothing.
                val details = (action.itemInfo.item as? TaldeVanItemModel.BackendItemModel)?.itemModel?.variant?.toDetailsModel()
                // The article opens in the web view tagged with SOURCE as its source.
                if (details != null) postSideEffect(OpenArticle(details.toWebViewData(SOURCE)))
            }

            is ModularGroupMoreButtonClick -> intent {
                action.model.moreButton?.let { postSideEffect(OpenCategoryPage(it.categoryTitle, it.categoryId)) }
            }

            is ModularGroupsView -> Timber.tag("Discovery - Group").d("Viewed groups: ${action.positions}")
            is ModularItemsView -> Timber.tag("Discovery - Item").d("Viewed items: ${action.items.map { it.groupId to it.index }}")
            // Because loadFeed resets isLoading and errorType first, the error view is replaced by
            // loading while the retry runs.
            RetryDiscoveryFeed -> intent { loadFeed() }
            CustomizeContentClick -> intent { postSideEffect(OpenCustomizeContent) }
            CloseDiscoveryFeed -> intent { postSideEffect(CloseDiscovery) }
        }
    }

    /**
     * Written as an extension on Orbit's Syntax so both the creation block of the container and
     * the retry intent can call it with reduce and state in scope.
     */
    private suspend fun org.orbitmvi.orbit.syntax.Syntax<DiscoveryViewState, DiscoverySideEffect>.loadFeed() {
        // The previous articleList is kept while loading; only the loading flag and error are
        // reset.
        reduce { state.copy(isLoading = true, errorType = ErrorType.NOTHING) }
        when (val result = discoveryRepository.getDiscoveryFeed()) {
            is DomainResult.Success -> {
                // The private counter is raised before the list is replaced, on each successful
                // load, and callers read it through the companion itemsUpdateTrigger function.
                itemsUpdateTrigger++
                val groups = result.value
                // Each group is wrapped with its index and whether it is the last one; for three
                // groups the positions are 0, 1 and 2, and only position 2 equals lastIndex. An
                // empty result gives an empty list.
                reduce {
                    state.copy(
                        isLoading = false,
                        articleList = groups.mapIndexed { position, group ->
                            FeedModularItemModel.GroupItem(ModularGroupInfo(position, position == groups.lastIndex, group))
                        },
                    )
                }
                // A second reduce passes the reduce context to a DiscoveryActionHandler built from
                // this view model and 3, and its result, cast to DiscoveryViewState, becomes the
                // new state; any other result type throws ClassCastException.
                reduce { DiscoveryActionHandler(this@DiscoveryHomeViewModel, 3).invoke(this) as DiscoveryViewState }
            }

            is DomainResult.Failure -> {
                // Any failure, whatever its cause, is logged with its error and then shown as the
                // no-internet error.
                Timber.tag("Discovery").e(result.error, "The discovery feed could not be loaded")
                // The old articleList stays in the state; only the loading flag and error change.
                reduce { state.copy(isLoading = false, errorType = ErrorType.NO_INTERNET_CONNECTION) }
            }
        }
    }

    companion object {
        /** The web view's source for the articles the feed opens. */
        const val SOURCE = "discovery"

        /**
         * The counter is private, so code outside the class reads it through this companion
         * function, which can reach private members.
         */
        fun itemsUpdateTrigger(viewModel: DiscoveryHomeViewModel): Int = viewModel.itemsUpdateTrigger
    }
}
