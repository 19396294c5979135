/*
 * Applies system bar colors through a SystemBarsController as a no-argument function. The variant
 * chosen at construction decides whether a separate navigation bar call follows.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import androidx.compose.ui.graphics.Color;

import com.lanvora.headlines.v2.core.ui.utils.SystemBarsController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemBarsAction implements Function0 {
   // Selects whether the navigation bar color is updated too.
   public final int variant;
   public final SystemBarsController controller;

   public SystemBarsAction(SystemBarsController controller, int variant) {
      this.variant = variant;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 2 set the system bar colors and then call setNavigationBarColor. Variants 3,
      // 4 and any other value make only the first call.
      switch(this.variant){
         case 0 : {
            long color = Color.h();
            // In this $default form the trailing 4 is a bit mask marking the third parameter as
            // defaulted. The 0L passed beside it is therefore replaced by that parameter's own
            // default, while true and color go through as given.
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            controller.setNavigationBarColor(Color.h());
            return Unit.INSTANCE;
         }
         case 1 : {
            long color = Color.h();
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            controller.setNavigationBarColor(Color.h());
            return Unit.INSTANCE;
         }
         case 2 : {
            long color = Color.h();
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            controller.setNavigationBarColor(Color.h());
            return Unit.INSTANCE;
         }
         case 3 : {
            long color = Color.h();
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            return Unit.INSTANCE;
         }
         case 4 : {
            long color = Color.h();
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            return Unit.INSTANCE;
         }
         default : {
            long color = Color.h();
            SystemBarsController.setSystemBarColors$default(controller, true, color, 0L, 4);
            return Unit.INSTANCE;
         }
      }
   }
}
