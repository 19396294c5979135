/*
 * Loads one image with Coil, builds an Android Palette from its bitmap, and returns the swatch
 * colours in SwatchComparator order as an immutable list. A failed load, a non-bitmap drawable, an
 * empty palette or any thrown exception gives null instead.
 */
package com.torsano.ui.tv

import android.graphics.drawable.BitmapDrawable
import androidx.compose.ui.graphics.Color
import androidx.palette.graphics.Palette
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Extracts a list of colors from the palette of an image.
 * @param imageLoader The image loader used to load the image.
 * @param imageRequest The image request used to load the image.
 */
internal class PalettePaletteExtractor(
    private val imageLoader: ImageLoader,
    private val imageRequest: ImageRequest
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): ImmutableList<Color>? {
        return runCatching {
            // This check and the one before palette generation stop work on a cancelled scope.
            // Because runCatching also catches that cancellation exception, cancellation returns
            // null as well.
            coroutineScope.ensureActive()

            // A non-success result casts to null rather than throwing, and then leads to the null
            // branch.
            val result = imageLoader.execute(imageRequest) as? SuccessResult
            val drawable = result?.drawable
            val bitmap = (drawable as? BitmapDrawable)?.bitmap

            if (bitmap != null) {
                coroutineScope.ensureActive()

                val palette = Palette
                    .Builder(bitmap)
                    .b()
                    .generate()

                palette
                    .swatches
                    .sortedWith(SwatchComparator())
                    .map { Color(it.d()) }
                    .toMutableList()
                    .apply {
                        // A single colour is duplicated, so [red] becomes [red, red]. Any non-null
                        // result therefore holds at least two colours, and zero swatches become
                        // null through takeIf.
                        if (isNotEmpty()) {
                            if (size == 1) {
                                add(last())
                            }
                        }

                    }.takeIf { it.isNotEmpty() }
                    ?.toImmutableList()
            } else {
                null
            }
        }.getOrNull()
    }
}
