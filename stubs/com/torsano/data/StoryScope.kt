// Stand-in (stories SDK, not served): the key of one stories component: a search (its input, and
// an optional origin code) or a set of categories.
package com.torsano.data

import com.torsano.ui.search.SearchInput

sealed class StoryScope

data class ComponentKey(val searchInput: SearchInput?, val origin: Int = 0) : StoryScope()

data class CategoryScope(val categories: List<String>?) : StoryScope()
