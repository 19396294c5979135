package com.torsano.domain.usecases.data

import com.torsano.data.AdsPagesState
import com.torsano.data.StoryMarker
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Creates instances of StoriesDataUseCase.
 * 
 * @param storiesDataModelProvider Provider for the model that manages story data
 * @param storyAdsRepositoryProvider Provider for the repository that handles story ad operations
 */
class StoriesDataUseCaseFactory(
    storiesDataModelProvider: dagger.internal.Provider<AdsPagesState>,
    storyAdsRepositoryProvider: dagger.internal.Provider<StoryMarker>,
) : Factory<StoriesDataUseCase> {
    val storiesDataModelProvider: Provider<AdsPagesState> = storiesDataModelProvider
    val storyAdsRepositoryProvider: Provider<StoryMarker> = storyAdsRepositoryProvider

    /**
     * Creates and returns a new instance of StoriesDataUseCase.
     * 
     * Gets the dependencies from their respective providers
     * and constructs the use case.
     * 
     * @return A new StoriesDataUseCase instance
     */
    override fun get(): StoriesDataUseCase {
        // Each provider is resolved on every get() call, so every request builds a new
        // StoriesDataUseCase.
        val storiesDataModel = storiesDataModelProvider.get()
        val storyAdsRepository = storyAdsRepositoryProvider.get()
        return StoriesDataUseCase(storiesDataModel, storyAdsRepository)
    }
}
