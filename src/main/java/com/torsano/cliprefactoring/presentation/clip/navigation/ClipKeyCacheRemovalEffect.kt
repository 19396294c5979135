/*
 * Disposal step that removes the cached clips stored under one clip key when its disposable effect
 * is disposed.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectResult
import com.torsano.cliprefactoring.data.cache.ClipRefactoringCache
import com.torsano.cliprefactoring.data.datasource.clip.ClipDataSource
import com.torsano.cliprefactoring.domain.model.clip.ClipKey

class ClipKeyCacheRemovalEffect(
    private val viewModel: ClipListViewModel,
    private val clipKey: ClipKey
) : DisposableEffectResult {
    override fun dispose() {
        val key = clipKey

        // Reaches the cache through the repository's data source; both casts require the concrete
        // ClipDataSource and ClipRefactoringCache types.
        val cache = (viewModel.clipUseCases.repository.dataSource as ClipDataSource).cache
        (cache as ClipRefactoringCache).clipsByStory.remove(key)
    }
}
