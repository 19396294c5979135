/*
 * Declares one drawable resource and registers it by name in a map supplied by the caller. The
 * resource is built lazily and points at one jpg under the module's composeResources prefix.
 */
@file:OptIn(InternalResourceApi::class)

package com.lanvora.sharedlibs.ui.subatomic.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Ends in a slash, so item paths are joined to it with no separator.
 */
private const val MD: String = "composeResources/com.lanvora.sharedlibs.ui.subatomic.generated.resources/"

@InternalResourceApi internal fun Res.drawable.addDrawableResources(map: LinkedHashMap<String, DrawableResource>) {
  // The key matches the part of the resource id after "drawable:".
  map.put("compose_multiplatform", compose_multiplatform)
}

const val drawableBatchIndex: Int = 0

private val compose_multiplatform: DrawableResource by lazy { init_composeMultiplatform() }

@InternalResourceApi
private fun init_composeMultiplatform(): DrawableResource =
    DrawableResource(
  "drawable:compose_multiplatform",
    setOf(
      ResourceItem(setOf(), "${MD}files/drawable/compose-multiplatform.jpg", -1, -1),
    )
)
