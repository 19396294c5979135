// Stand-in (stories SDK, not served): the factory of the ads loader between pages and stories.
package com.torsano.data

import com.torsano.domain.usecases.data.GetAdForPageUseCase
import com.torsano.domain.usecases.data.StoryDetailUseCase
import com.torsano.ui.di.LambdaFactory
import javax.inject.Provider

internal class CombinedDataFactory(pages: Provider<*>, stories: Provider<*>) :
    LambdaFactory<AdsBetweenContentLoader>({ AdsBetweenContentLoader(pages.get() as GetAdForPageUseCase, stories.get() as StoryDetailUseCase) })
