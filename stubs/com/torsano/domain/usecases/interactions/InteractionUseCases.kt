// Stand-ins (stories SDK, not served): the interaction use cases (read pages, likes, follows),
// kept in memory.
package com.torsano.domain.usecases.interactions

import java.util.concurrent.ConcurrentHashMap

class InteractionUseCase : InteractionsUseCase {
    val readPageIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

class LikeUseCase {
    val likedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

class FollowUseCase {
    val followedCategoryIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
