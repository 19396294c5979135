/*
 * Renders a screen title through ScreenHeaderKt.screenHeaderTitle as a Function2 over a Composer
 * and a changed-flags Integer. Modes 0 and 1 first ask the composer whether to run the body, skip
 * to the group end if not, and trace around the call when tracing is on. Every other mode calls
 * the title directly with recomputed flags.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenHeaderComposable implements Function2 {

    public final int mode;
    public final String title;
    public final long textColor;

    /**
     * The byte parameter is not stored. Without it, this signature would clash with the
     * three-argument constructor.
     */
    public ScreenHeaderComposable(String title, long textColor, int mode, byte overloadMarker) {
        this.mode = mode;
        this.title = title;
        this.textColor = textColor;
    }

    /**
     * Always sets mode 2, which invoke handles through the direct call. changed is not stored.
     */
    public ScreenHeaderComposable(String title, long textColor, int changed) {
        this.mode = 2;
        this.title = title;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        int mode = this.mode;
        if (mode == 0) {
            int changedValue = changed.intValue();
            // The composer receives bit 0 of the flags and whether the low two bits differ from 2.
            // For a changedValue of 2 that is 0 and false, and for 3 it is 1 and true.
            if (composer.C(changedValue & 1, (changedValue & 3) != 2)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(996635039, changedValue, -1, "com.lanvora.headlines.v2.core.ui.composables.CenteredTitleScreenHeader.<anonymous> (ScreenHeader.kt:159)");
                }
                ScreenHeaderKt.screenHeaderTitle(this.title, this.textColor, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        if (mode != 1) {
            changed.intValue();
            // Here the flags come from the constant 1, so the incoming Integer's value is ignored
            // in this path.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            ScreenHeaderKt.screenHeaderTitle(this.title, this.textColor, composer, updateChangedFlags);
            return Unit.INSTANCE;
        }
        int changedValue = changed.intValue();
        if (composer.C(changedValue & 1, (changedValue & 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2095552852, changedValue, -1, "com.lanvora.headlines.v2.core.ui.composables.TitleScreenHeader.<anonymous> (ScreenHeader.kt:135)");
            }
            ScreenHeaderKt.screenHeaderTitle(this.title, this.textColor, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
