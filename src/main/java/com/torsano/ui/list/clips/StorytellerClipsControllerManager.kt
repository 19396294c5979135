/*
 * Exposes the whole StoryRepository interface by forwarding it to the injected dataSourceManager.
 * It also nests a provider that gathers what a clips controller needs: clip use cases and
 * repositories, the delegate controller, a caller-supplied coroutine scope and the loading
 * actions. The provider starts with an empty controller slot and an unset atomic flag.
 */
package com.torsano.ui.list.clips

import com.torsano.data.StoryRepository
import com.torsano.data.stories.StoriesSource
import com.torsano.domain.clips.ClipsAggregate
import com.torsano.domain.clips.ClipsIsReloadingUseCase
import com.torsano.domain.clips.ClipsObserveFirstPageUseCase
import com.torsano.domain.clips.ClipsFeature
import com.torsano.domain.clips.ClipsRepository
import com.torsano.domain.clips.GetClipByIdUseCase
import com.torsano.domain.clips.SetCollectionUseCase
import com.torsano.domain.clips.SetSearchQueryUseCase
import com.torsano.domain.clips.SortedClipFeedUseCase
import com.torsano.domain.usecases.data.OrderClipsUseCase
import com.torsano.domain.usecases.interactions.MarkClipAsViewedUseCase
import com.torsano.domain.usecases.interactions.SyncLocalClipSavedStatusUseCase
import com.torsano.ui.common.CommonActions
import com.torsano.ui.list.delegate.ClipDelegateController

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

/**
 * The class body overrides nothing, so every StoryRepository call goes straight to
 * dataSourceManager.
 */
@Singleton
class StorytellerClipsControllerManager(
    private val dataSourceManager: StoryRepository,
) : StoryRepository by dataSourceManager {

    /**
     * Every collaborator arrives through the constructor; the coroutineScope comes from the
     * caller, so the caller owns the lifetime of any work launched on it.
     */
    internal class StorytellerClipsControllerProvider(
        private val refreshClipFeedUseCase: ClipsRepository,
        private val orderClipsUseCase: OrderClipsUseCase,
        private val openClipByIdUseCase: ClipsFeature,
        private val clipDelegateController: ClipDelegateController,
        private val selectDifferentClipUseCase: ClipsAggregate,
        private val coroutineScope: CoroutineScope,
        private val setCollectionUseCase: SetCollectionUseCase,
        private val setSearchQueryUseCase: SetSearchQueryUseCase,
        private val getClipByIdUseCase: GetClipByIdUseCase,
        private val storiesRepo: StoriesSource,
        private val markClipAsViewedUseCase: MarkClipAsViewedUseCase,
        private val sortedClipFeedUseCase: SortedClipFeedUseCase,
        private val loadingManager: CommonActions,
        private val syncLocalClipSavedStatusUseCase: SyncLocalClipSavedStatusUseCase,
        private val clipsObserveFirstPageUseCase: ClipsObserveFirstPageUseCase,
        private val clipsIsReloadingUseCase: ClipsIsReloadingUseCase,
    ) {
        /**
         * Starts null and is a var, so a controller can be stored later; any reader must handle
         * the null case.
         */
        private var _controller: StorytellerClipsController? = null
        /**
         * Starts false; being atomic, it can be checked and set in one step even when several
         * threads reach the provider at once, which a plain Boolean field would not ensure.
         */
        private val initialized = AtomicBoolean(false)
    }
}
