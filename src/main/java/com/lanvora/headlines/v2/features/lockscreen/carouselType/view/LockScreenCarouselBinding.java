/*
 * Captures the arguments of the Carousel composable so it can be invoked later as a two-argument
 * function whose first argument is the Composer. invoke forwards the stored modifier, carousel
 * state, event callback and interaction store unchanged.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.core.ui.utils.ScreenInteractionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LockScreenCarouselBinding implements Function2 {
   public final Modifier modifier;
   public final CarouselState carouselState;
   public final Function1 onEvent;
   public final ScreenInteractionStore interactionStore;

   public LockScreenCarouselBinding(Modifier modifier, CarouselState carouselState, Function1 onEvent, ScreenInteractionStore interactionStore, int changed) {
      this.modifier = modifier;
      this.carouselState = carouselState;
      this.onEvent = onEvent;
      this.interactionStore = interactionStore;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // The flags come from the constant 1 every time and not from changedArg, so each call hands
      // Carousel the same flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      LockScreenCarouselViewKt.Carousel(this.modifier, this.carouselState, this.onEvent, this.interactionStore, composer, flags);
      return Unit.INSTANCE;
   }
}
