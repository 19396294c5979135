// Stand-in (stories SDK, not served): the followable category of the clips screen (none here).
package com.torsano.cliprefactoring.data.repository

import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow

class CategoryRepository {
    private val status = MutableStateFlow(FollowCategoryStatusModel(null))

    fun observeFollowCategoryStatus(): Flow<FollowCategoryStatusModel> = status
}
