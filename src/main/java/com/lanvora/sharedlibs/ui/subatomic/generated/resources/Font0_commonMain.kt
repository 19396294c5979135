/*
 * Declares four Figtree font resources and a function that registers them by name in a map
 * supplied by the caller. Each resource is a lazy property whose init function builds a
 * FontResource with a "font:"-prefixed id and one ttf item under the shared prefix. Calling
 * addFontResources reads all four properties, so all four are created at that point.
 */
@file:OptIn(InternalResourceApi::class)

package com.lanvora.sharedlibs.ui.subatomic.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.lanvora.sharedlibs.ui.subatomic.generated.resources/"

@OptIn(InternalResourceApi::class)
internal fun Res.font.addFontResources(map: LinkedHashMap<String, FontResource>) {
  // Each key equals the id without its "font:" prefix. A repeated key would replace the earlier
  // entry.
  map.put("figtree_bold", figtree_bold)
  map.put("figtree_medium", figtree_medium)
  map.put("figtree_regular", figtree_regular)
  map.put("figtree_semi_bold", figtree_semi_bold)
}

const val fontBatchIndex: Int = 0

private val figtree_bold: FontResource by lazy { init_figtreeBold() }

private val figtree_medium: FontResource by lazy { init_figtreeMedium() }

private val figtree_regular: FontResource by lazy { init_figtreeRegular() }

private val figtree_semi_bold: FontResource by lazy { init_figtreeSemiBold() }

@InternalResourceApi
private fun init_figtreeBold(): FontResource =
    FontResource(
  "font:figtree_bold",
    setOf(
      ResourceItem(setOf(), "${MD}font/figtree_bold.ttf", -1, -1),
    )
)

@InternalResourceApi
private fun init_figtreeMedium(): FontResource =
    FontResource(
  "font:figtree_medium",
    setOf(
      ResourceItem(setOf(), "${MD}font/figtree_medium.ttf", -1, -1),
    )
)

@InternalResourceApi
private fun init_figtreeRegular(): FontResource =
    FontResource(
  "font:figtree_regular",
    setOf(
      ResourceItem(setOf(), "${MD}font/figtree_regular.ttf", -1, -1),
    )
)

@InternalResourceApi
private fun init_figtreeSemiBold(): FontResource =
    FontResource(
  "font:figtree_semi_bold",
    setOf(
      ResourceItem(setOf(), "${MD}font/figtree_semi_bold.ttf", -1, -1),
    )
)
