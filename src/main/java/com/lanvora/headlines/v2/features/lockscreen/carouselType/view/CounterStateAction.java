/*
 * Exposes one MutableIntState to callers as a no-argument function that either reads or zeroes it,
 * chosen by the variant fixed at construction.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStateAction implements Function0 {
   // Selects whether the counter is read or reset.
   public final int variant;
   public final MutableIntState counter;

   public CounterStateAction(MutableIntState counter, int variant) {
      this.variant = variant;
      this.counter = counter;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 2 return the current value boxed as an Integer. Any other value sets the
      // counter to 0 and returns Unit.
      switch(this.variant){
         case 0 :
            return counter.getIntValue();
         case 1 :
            return counter.getIntValue();
         case 2 :
            return counter.getIntValue();
         default :
            counter.setIntValue(0);
            return Unit.INSTANCE;
      }
   }
}
