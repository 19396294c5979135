// Stand-in (stories SDK, not served): a handle to what a stories component loads (its categories
// and an optional story to start from).
package com.torsano.data

data class DataHandle(val categories: List<String> = emptyList(), val storyId: String? = null)
