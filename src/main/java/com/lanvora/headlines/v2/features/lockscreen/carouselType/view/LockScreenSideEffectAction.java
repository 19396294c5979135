/*
 * Opens a link or browser side effect from the lockscreen as a no-argument function, then closes
 * the lockscreen. The variant picks which LockScreenSideEffects subtype sideEffect is cast to, so
 * callers must pair each variant with the matching subtype.
 */
package com.lanvora.headlines.v2.features.lockscreen.carouselType.view;

import android.app.Activity;

import com.lanvora.headlines.v2.features.lockscreen.carouselType.viewmodel.OpenUriWithSuitableApp;
import com.lanvora.headlines.v2.features.lockscreen.view.LockscreenSideEffectHandlerKt;
import com.lanvora.headlines.v2.features.lockscreen.viewmodel.LockScreenSideEffects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class LockScreenSideEffectAction implements Function0 {
   // Selects which side effect type is handled.
   public final int variant;
   public final LockScreenSideEffects sideEffect;
   public final Activity activity;

   public LockScreenSideEffectAction(LockScreenSideEffects sideEffect, Activity activity, int variant) {
      this.variant = variant;
      this.sideEffect = sideEffect;
      this.activity = activity;
   }

   /**
    * This constructor fixes variant 4, which matches no explicit case, so it always takes the
    * browser-intent branch.
    */
   public LockScreenSideEffectAction(Activity activity, LockScreenSideEffects sideEffect) {
      this.variant = 4;
      this.activity = activity;
      this.sideEffect = sideEffect;
   }

   @Override
   public final Object invoke() {
      switch(this.variant){
         // Variants 0 and 3 read a URI from OpenUriWithSuitableApp, and 1 and 2 read a URL from
         // OpenLinkInBrowser. Variants 0 and 1 then dismiss the lockscreen, while 2 and 3 finish
         // and remove the task. A wrong subtype throws ClassCastException here uncaught.
         case 0 : {
            String uri = ((OpenUriWithSuitableApp) sideEffect).getUri();
            LockScreenCarouselViewKt.openInBrowser(uri, activity);
            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            return Unit.INSTANCE;
         }
         case 1 : {
            String url = ((LockScreenSideEffects.OpenLinkInBrowser) sideEffect).getUrl();
            LockScreenCarouselViewKt.openInBrowser(url, activity);
            LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            return Unit.INSTANCE;
         }
         case 2 : {
            String url = ((LockScreenSideEffects.OpenLinkInBrowser) sideEffect).getUrl();
            LockScreenCarouselViewKt.openInBrowser(url, activity);
            activity.finishAndRemoveTask();
            return Unit.INSTANCE;
         }
         case 3 : {
            String uri = ((OpenUriWithSuitableApp) sideEffect).getUri();
            LockScreenCarouselViewKt.openInBrowser(uri, activity);
            activity.finishAndRemoveTask();
            return Unit.INSTANCE;
         }
         default : {
            // Both the cast and startActivity sit inside the try, so a wrong subtype or a failed
            // launch is logged instead of thrown. In that case the lockscreen stays up, because
            // dismissLockscreen runs only after a successful start.
            try {
               activity.startActivity(((LockScreenSideEffects.OpenBrowser) sideEffect).getIntent());
               LockscreenSideEffectHandlerKt.dismissLockscreen(activity, true, true);
            } catch (Throwable throwable) {
               Timber.Forest.e(throwable, "Failed to start browser intent");
            }
            return Unit.INSTANCE;
         }
      }
   }
}
