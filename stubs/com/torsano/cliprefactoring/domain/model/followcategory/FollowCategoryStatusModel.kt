// Stand-in (stories SDK, not served): the category the clips screen offers to follow, if any.
package com.torsano.cliprefactoring.domain.model.followcategory

data class FollowCategoryStatusModel(val categoryId: String?, val isFollowing: Boolean = false)
