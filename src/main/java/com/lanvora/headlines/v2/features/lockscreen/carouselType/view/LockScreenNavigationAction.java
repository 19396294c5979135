/*
 * Turns a lockscreen action into navigation followed by closing the Activity, run as a no-argument
 * function. In every branch the target is opened before the activity closes, so the next screen is
 * requested while the activity still exists.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import android.app.Activity;

import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation;
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenSideEffectHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LockScreenNavigationAction implements Function0 {
   // Selects the navigation target and how the activity is closed.
   public final int variant;
   public final LockScreenNavigation navigation;
   public final Activity activity;

   public LockScreenNavigationAction(LockScreenNavigation navigation, Activity activity, int variant) {
      this.variant = variant;
      this.navigation = navigation;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Variants 0 and 2 open the app, while 1 and any other value open the landing screen.
      // Variants 0 and the default dismiss the lockscreen, while 1 and 2 call finishAndRemoveTask,
      // which also removes the task from recents.
      switch(this.variant){
         case 0 :
            navigation.openApp();
            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            return Unit.INSTANCE;
         case 1 :
            navigation.openLandingScreen();
            activity.finishAndRemoveTask();
            return Unit.INSTANCE;
         case 2 :
            navigation.openApp();
            activity.finishAndRemoveTask();
            return Unit.INSTANCE;
         default :
            navigation.openLandingScreen();
            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            return Unit.INSTANCE;
      }
   }
}
