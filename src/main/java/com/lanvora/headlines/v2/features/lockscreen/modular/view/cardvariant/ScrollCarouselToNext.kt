/*
 * Suspends while a pager carousel animates to the page named by a side effect, using a tween with
 * the config's duration and the given easing.
 */
package com.lanvora.headlines.v2.features.lockscreen.modular.view.cardvariant

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import com.lanvora.headlines.v2.features.lockscreen.model.models.animation.LockscreenCarouselAnimationConfig
import com.lanvora.headlines.v2.features.lockscreen.modular.viewmodel.ScrollToNextModule
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects

internal suspend fun scrollCarouselToNext(
  state: PagerState,
  effect: LockScreenSideEffects,
  config: LockscreenCarouselAnimationConfig,
  easing: Easing,
) {
  // Unchecked cast: any other side effect type throws ClassCastException, so call this only for
  // ScrollToNextModule.
  val module = effect as ScrollToNextModule
  state.animateScrollToPage(
    page = module.pageIndex,
    pageOffsetFraction = 0.0f,
    animationSpec = tween(
      durationMillis = config.durationMillis,
      easing = easing,
    ),
  )
}
