/*
 * Bundles a clip, its collection count and an optional category id for dismissal analytics.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

data class ClipAnalyticsData(
    val clip: ClipModel,
    val collectionCount: Int,
    val categoryId: String?
)
