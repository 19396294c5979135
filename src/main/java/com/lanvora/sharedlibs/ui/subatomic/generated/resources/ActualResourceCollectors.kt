/*
 * Builds lookup maps from resource name to generated Compose resource objects, one map per
 * resource kind, each created on first access and then reused. The drawable and font maps are
 * filled by the add functions on Res.drawable and Res.font. The string, string-array and plural
 * maps are created with no entries. LinkedHashMap keeps insertion order, so iterating a map
 * follows the order of the put calls.
 */
@file:OptIn(InternalResourceApi::class)

package com.lanvora.sharedlibs.ui.subatomic.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

const val resourceCollectorIndex: Int = 0

// Every generated resource of one kind, keyed by its resource name.
private val allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    // Puts the single compose_multiplatform entry, and reading that lazy property here creates its
    // resource.
    Res.drawable.addDrawableResources(map)
    map
}

private val allStringResources: Map<String, StringResource> by lazy {
    LinkedHashMap<String, StringResource>()
}

private val allStringArrayResources: Map<String, StringArrayResource> by lazy {
    LinkedHashMap<String, StringArrayResource>()
}

private val allPluralStringResources: Map<String, PluralStringResource> by lazy {
    LinkedHashMap<String, PluralStringResource>()
}

private val allFontResources: Map<String, FontResource> by lazy {
    val map = LinkedHashMap<String, FontResource>()
    // Fills the map with figtree_bold, figtree_medium, figtree_regular and figtree_semi_bold, in
    // that order.
    Res.font.addFontResources(map)
    map
}
