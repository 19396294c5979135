/*
 * Wraps the modular block lock screen in a full-size column painted with a vertical gradient and
 * passes the caller's state straight through to it. On each recomposition the current viewState
 * value is read and handed to MainLockscreenView. The pager state, shuffle and isFree flags, the
 * view model, its enqueue reference and its ad component provider go along with it, so the wrapper
 * holds no state of its own.
 */
package com.lanvora.headlines.v2.features.landing.view

import android.content.res.Resources

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.lanvora.headlines.v2.core.ui.resources.GradientEdgeColor
import com.lanvora.headlines.v2.features.lockscreen.model.models.lockscreenCustomization.LockscreenCustomizationStates
import com.lanvora.headlines.v2.features.lockscreen.modular.view.blockvariant.MainLockscreenView
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewModel
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.blockvariant.ModularBlockLockscreenViewState

/** Full screen gradient background hosting the modular block lock screen. */
@Composable
fun ComposableLambdaWrapper(
    viewState: MutableState<ModularBlockLockscreenViewState>,
    lockscreenModel: LockscreenCustomizationStates,
    lockscreenState: PagerState,
    shuffle: Boolean,
    viewModel: ModularBlockLockscreenViewModel,
    isFree: Boolean
) {
    // The gradient runs from startY at the display height (bottom) up to 0 (top), so
    // GradientEdgeColor sits at both edges and the middle stop in between; the height comes from
    // the system display metrics rather than from this layout's measured size.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                // Gradient spans the whole display height
                Brush.verticalGradient(
                    colors = listOf(GradientEdgeColor, Color.h(), GradientEdgeColor),
                    startY = Resources.getSystem().displayMetrics.heightPixels.toFloat(),
                    endY = 0f
                )
            )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // viewModel::enqueue is a bound reference, so events raised by the lock screen go to
            // this same view model instance that is also passed whole.
            MainLockscreenView(
                viewState.value,
                lockscreenModel,
                lockscreenState,
                shuffle,
                viewModel::enqueue,
                viewModel.adComponentProvider,
                viewModel,
                isFree
            )
        }
    }
}
