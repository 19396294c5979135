/*
 * Checks that CropCenterCircleShape converts its diameter from dp to pixels and centres the
 * circle; native graphics mode lets the outline's path report real bounds.
 */
package com.lanvora.headlines.v2.core.ui.utils

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropCenterCircleShapeTest {
    @Test
    fun circleOfTheDiameterInDpIsCentredInTheBounds() {
        // At density 2, 40 dp is an 80 px diameter, so centred in 200 by 120 the circle spans x 60
        // to 140 and y 20 to 100.
        val outline = CropCenterCircleShape(40f)
            .createOutline(Size(200f, 120f), LayoutDirection.Ltr, Density(2f))

        assertEquals(Rect(60f, 20f, 140f, 100f), outline.bounds)
    }
}
