/*
 * Composable lambda over one boolean flag. Code 0 draws the splash view with it, and code 1 draws
 * a check icon only when the flag is true. Any other code draws the privacy settings content with
 * it.
 */
package com.lanvora.headlines.v2.features.landing.view;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.lanvora.headlines.v2.features.settings.view.PrivacySettingsScreenViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleIconContent implements Function2 {
    public final boolean isEnabled;
    // Selects which composable is drawn.
    public final int classId;

    /**
     * The one-argument form always selects code 1, the check-icon toggle.
     */
    public ToggleIconContent(boolean isOn) {
        this.classId = 1;
        this.isEnabled = isOn;
    }

    /**
     * Only the third argument sets the code.
     */
    public ToggleIconContent(boolean isOn, int i, int i2) {
        this.classId = i2;
        this.isEnabled = isOn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Code 0 passes the flag straight to the splash view.
                SplashViewKt.SplashView(this.isEnabled, composer, RecomposeScopeImplKt.a(7));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // Unlike the other branches, this one reads the flags value and uses its low bits
                // to decide between skipping and drawing.
                int intValue = ((Integer) obj2).intValue();
                if (!composer2.C(intValue & 1, (intValue & 3) != 2)) {
                    composer2.m();
                } else {
                    // The opening ComposerKt.r call here is paired with ComposerKt.q() below under
                    // the same ComposerKt.o() check.
                    if (ComposerKt.o()) {
                        ComposerKt.r(1845333268, intValue, -1, "com.lanvora.headlines.v2.features.lockscreen.view.lockscreenCustomization.CustomizationSwitchToggle.<anonymous> (Common.kt:49)");
                    }
                    // The disabled branch draws nothing but still makes the same paired r and o
                    // calls as the enabled branch, with its own key.
                    if (this.isEnabled) {
                        composer2.r(-1257966005);
                        // The check drawable comes from the lockscreen module's resources and is
                        // passed with the "enabled" label and a Modifier built with 16.
                        IconKt.a(PainterResources_androidKt.a(com.lanvora.headlines.v2.features.lockscreen.R.drawable.ic_check, composer2, 0), "enabled", SizeKt.o(Modifier.Companion, 16), 0L, composer2, 432, 8);
                        composer2.o();
                    } else {
                        composer2.r(-1259703090);
                        composer2.o();
                    }
                    if (ComposerKt.o()) {
                        ComposerKt.q();
                    }
                }
                return Unit.INSTANCE;
            // Any code other than 0 or 1 draws the privacy settings content with the flag.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                PrivacySettingsScreenViewKt.PrivacySettingsContent(this.isEnabled, composer3, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
