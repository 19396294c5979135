/*
 * Carries out a lockscreen side effect as a no-argument function. It either opens a settings
 * screen or launches a shortcut through LockScreenNavigation, then dismisses the lockscreen via
 * the Activity. invoke casts sideEffect without checking, so it must be the subtype matching the
 * branch.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import android.app.Activity;

import com.lanvora.headlines.v2.features.lockscreen.navigation.LockScreenNavigation;
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenSideEffectHandlerKt;
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LockScreenEffectHandler implements Function0 {
   // 0 opens settings, 1 launches a lockscreen shortcut.
   public final int variant;
   public final LockScreenSideEffects sideEffect;
   public final LockScreenNavigation navigation;
   public final Activity activity;

   /**
    * Passing the side effect first selects variant 0, the settings branch. The other constructor
    * takes the same three types with navigation first and selects variant 1, so swapping argument
    * order changes the behaviour.
    */
   public LockScreenEffectHandler(LockScreenSideEffects sideEffect, LockScreenNavigation navigation, Activity activity) {
      this.variant = 0;
      this.sideEffect = sideEffect;
      this.navigation = navigation;
      this.activity = activity;
   }

   public LockScreenEffectHandler(LockScreenNavigation navigation, LockScreenSideEffects sideEffect, Activity activity) {
      this.variant = 1;
      this.navigation = navigation;
      this.sideEffect = sideEffect;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch(this.variant){
         case 0 : {
            LockScreenSideEffects.OpenSettings openSettings = (LockScreenSideEffects.OpenSettings) sideEffect;
            // A non-empty brightness level goes to openSettings with a callback that discards its
            // result. An empty string opens the default settings screen instead.
            if(openSettings.getBrightnessLevel().length() > 0){
               navigation.openSettings(openSettings.getBrightnessLevel(), opened -> Unit.INSTANCE);
            } else {
               navigation.openDefaultSettings();
            }

            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, false, true);
            return Unit.INSTANCE;
         }
         default : {
            String shortcut = ((LockScreenSideEffects.LaunchLockscreenShortcut) sideEffect).getShortcut();
            navigation.launchShortcut(shortcut);
            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            return Unit.INSTANCE;
         }
      }
   }
}
