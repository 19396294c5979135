/*
 * Loads a category's articles for the category page through an Orbit container. The category title
 * comes from the saved-state route argument and serves both as the first state's title and as the
 * query sent to DiscoveryRepository. load runs when the container starts and again on Retry, each
 * time moving the state through loading to a list or an error. Clicks and back become side effects
 * that CategoryPage turns into navigation.
 */
package com.lanvora.headlines.v2.features.plusonescreen.categorypage.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.error.ErrorType
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.core.utils.model.WebViewData
import com.lanvora.headlines.v2.data.repository.DiscoveryRepository
import com.lanvora.headlines.v2.domain.model.models.modular.FeedModularItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.TaldeVanItemModel
import com.lanvora.headlines.v2.domain.model.models.modular.toDetailsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/** A category page: its title and, once loaded, its articles. */
data class CategoryPageViewState(
    val categoryTitle: String = "",
    val isLoading: Boolean = true,
    val errorType: ErrorType = ErrorType.NOTHING,
    val categories: List<FeedModularItemModel> = emptyList(),
)

sealed interface CategoryPageAction {
    data class ItemClick(val item: TaldeVanItemModel.BackendItemModel) : CategoryPageAction

    data object Back : CategoryPageAction

    data object Retry : CategoryPageAction
}

sealed interface CategoryPageSideEffect {
    data class OpenArticle(val webViewData: WebViewData) : CategoryPageSideEffect

    data object NavigateBack : CategoryPageSideEffect
}

/** The category page destination: the articles of the category its route names, from the backend. */
@HiltViewModel
class CategoryPageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val discoveryRepository: DiscoveryRepository,
) : ViewModel(), ContainerHost<CategoryPageViewState, CategoryPageSideEffect> {

    /**
     * A missing route argument gives an empty title, which is then also what getCategoryContents
     * is asked for.
     */
    override val container: Container<CategoryPageViewState, CategoryPageSideEffect> = container(
        CategoryPageViewState(categoryTitle = savedStateHandle.get<String>(CATEGORY_TITLE).orEmpty()),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    ) { load() }

    fun onAction(action: CategoryPageAction) {
        when (action) {
            is CategoryPageAction.ItemClick -> intent {
                // An item with no details model gives null here, so its click posts nothing.
                action.item.itemModel.variant.toDetailsModel()?.let { postSideEffect(CategoryPageSideEffect.OpenArticle(it.toWebViewData(SOURCE))) }
            }

            CategoryPageAction.Back -> intent { postSideEffect(CategoryPageSideEffect.NavigateBack) }
            CategoryPageAction.Retry -> intent { load() }
        }
    }

    /**
     * An extension on Orbit's Syntax, so both the container's start block and the Retry intent can
     * call it with state and reduce at hand.
     */
    private suspend fun Syntax<CategoryPageViewState, CategoryPageSideEffect>.load() {
        // Clears any earlier error so the page shows placeholders, not the old error, during a
        // retry.
        reduce { state.copy(isLoading = true, errorType = ErrorType.NOTHING) }
        when (val result = discoveryRepository.getCategoryContents(state.categoryTitle)) {
            is DomainResult.Success -> reduce {
                state.copy(
                    isLoading = false,
                    categories = result.value.mapIndexed { index, item ->
                        FeedModularItemModel.ContentItem(item, item.itemModel.variant.toDetailsModel()?.id ?: index.toString())
                    },
                )
            }

            is DomainResult.Failure -> {
                Timber.tag("CategoryPage").e(result.error, "The category %s could not be loaded", state.categoryTitle)
                // Every failure, whatever its cause, is shown as no internet connection; the cause
                // is only logged, with the title.
                reduce { state.copy(isLoading = false, errorType = ErrorType.NO_INTERNET_CONNECTION) }
            }
        }
    }

    companion object {
        /** The route's argument that names the category. */
        const val CATEGORY_TITLE = "category_title"

        /** The web view's source for the articles the page opens. */
        const val SOURCE = "category_page"
    }
}
