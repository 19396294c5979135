/*
 * Wraps one of two tooltip composables as a two-argument function taking a Composer. This lets the
 * captured view state, event callback and modifier be replayed into a later composition. invoke
 * casts its first argument to Composer and dispatches on variant to the matching
 * LockScreenCarouselViewKt tooltip.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.CarouselLockScreenViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarouselLockScreenContent implements Function2 {
   // Selects which tooltip composable is recomposed.
   public final int variant;
   public final CarouselLockScreenViewState viewState;
   public final Function1 onEvent;
   public final Modifier modifier;

   public CarouselLockScreenContent(CarouselLockScreenViewState viewState, Function1 onEvent, Modifier modifier, int changed, int variant) {
      this.variant = variant;
      this.viewState = viewState;
      this.onEvent = onEvent;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Variant 0 draws the customize-topics tooltip. Every other value, including negatives,
      // falls through to the in-app update tooltip.
      switch(this.variant){
         case 0 : {
            // The flags are derived from the constant 1 on each call and not from changedArg, so
            // every replay passes identical flags.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            LockScreenCarouselViewKt.CustomizeTopicsToolTip(this.viewState, this.onEvent, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
         default : {
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            LockScreenCarouselViewKt.InAppUpdateToolTip(this.viewState, this.onEvent, this.modifier, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
