/*
 * Replaces the snack bar state in view state with a fresh default SnackBarMsgState, dropping any
 * message held before.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel

import com.lanvora.headlines.v2.data.network.utils.SnackBarMsgState
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects
import org.orbitmvi.orbit.syntax.Syntax

internal suspend fun Syntax<CarouselLockScreenViewState, LockScreenSideEffects>.clearSnackBarMessage() {
    reduce { state.copy(snackBarMsgState = SnackBarMsgState()) }
}
