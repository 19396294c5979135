package com.lanvora.headlines.v2.features.lockscreen.defaultType.viewmodel

import androidx.lifecycle.ViewModel
import com.lanvora.headlines.v2.core.domain.DomainResult
import com.lanvora.headlines.v2.core.ui.utils.OrbitContainerFactory
import com.lanvora.headlines.v2.features.lockscreen.model.models.configuration.MoreNewsButtonModel
import com.lanvora.headlines.v2.features.lockscreen.model.models.contents.ContentItemModel
import com.lanvora.headlines.v2.features.lockscreen.model.repository.contents.LockscreenContentsRepository
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

/** One content slot of the default lock screen. */
sealed interface ContentState {
    data object Loading : ContentState

    /** The slot's article; null when the backend sent too few. */
    data class Loaded(val item: ContentItemModel?) : ContentState

    data object Failed : ContentState
}

/** The default lock screen: a large article, a smaller one under it and the More News button. */
data class LockScreenViewState(
    val contentState: ContentState = ContentState.Loading,
    val secondaryContentState: ContentState = ContentState.Loading,
    val moreNewsButtonModel: MoreNewsButtonModel? = null,
)

/** Loads the lock screen's articles once, the first for the large slot and the second for the small one. */
@HiltViewModel
class DefaultLockScreenViewModel @Inject constructor(
    private val contentsRepository: LockscreenContentsRepository,
) : ViewModel(), ContainerHost<LockScreenViewState, LockScreenSideEffects> {

    override val container = container<LockScreenViewState, LockScreenSideEffects>(
        initialState = LockScreenViewState(),
        buildSettings = OrbitContainerFactory::applyDefaultSettings,
    )

    init {
        intent {
            when (val result = contentsRepository.fetchContents()) {
                is DomainResult.Success -> reduce {
                    state.copy(
                        contentState = ContentState.Loaded(result.value.getOrNull(0)),
                        secondaryContentState = ContentState.Loaded(result.value.getOrNull(1)),
                    )
                }

                is DomainResult.Failure -> reduce {
                    state.copy(contentState = ContentState.Failed, secondaryContentState = ContentState.Failed)
                }
            }
        }
    }
}
