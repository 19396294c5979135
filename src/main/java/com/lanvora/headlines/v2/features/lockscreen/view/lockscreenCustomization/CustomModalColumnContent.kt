package com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.CustomizableLockscreenElement
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.WidgetsCustomizationModel

/**
 * Column content of the custom modal bottom sheet for lockscreen customization.
 * It displays the customization content for the latest active customizable element.
 */
class CustomModalColumnContent(
    private val latestActiveCustomizableElement: MutableState<CustomizableLockscreenElement>,
    private val widgetsCustomizationModel: WidgetsCustomizationModel?
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Composes the content of the custom modal column based on the latest active customizable element.
     *
     * @param p1 The [ColumnScope] of the bottom sheet.
     * @param p2 The [Composer] for managing the composition.
     * @param p3 The changed flags of the composition.
     */
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // Same skip rule as other composable lambdas: compose when forced by bit 0x1 or when the
        // masked flags are not 0x10.
        if (app.mocking.C(p3 and 0x1, (p3 and 0x11) != 0x10)) {
            when (this@CustomModalColumnContent.latestActiveCustomizableElement.value) {
                CustomizableLockscreenElement.WIDGETS -> {
                    // Every branch opens a group with its own key and closes it, so a change of
                    // element swaps whole groups cleanly.
                    p2.r(-736782504)
                    val model = this@CustomModalColumnContent.widgetsCustomizationModel
                    // A null model opens a different group key and shows no title; both inner
                    // groups are closed by the first of the two closing calls.
                    if (model == null) {
                        p2.r(-736782505)
                    } else {
                        p2.r(-736782504)
                        lockscreenWidgetsCustomizationBottomSheetTitle(model, p2, 0)
                    }
                    p2.o()
                    p2.o()
                }
                CustomizableLockscreenElement.CLOCK -> {
                    p2.r(-736586646)
                    ClockCustomizationBottomSheetTitle(p2, 0)
                    p2.o()
                }
                else -> {
                    // Elements other than widgets and clock show no title, but an empty group is
                    // still opened and closed so the group structure stays balanced.
                    p2.r(-439398160)
                    p2.o()
                }
            }
        } else {
            p2.m()
        }
    }
}
