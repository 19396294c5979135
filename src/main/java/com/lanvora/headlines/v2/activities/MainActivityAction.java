/*
 * Packs several no-argument callbacks into one Function0 class, where index picks the behavior and
 * target is cast to whatever that behavior needs.
 */
package com.lanvora.headlines.v2.activities;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class MainActivityAction implements Function0 {
    public final int index;
    public final Object target;

    public MainActivityAction(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    // Cases 0-3 update a compose state; the default case starts screen event tracking on the activity.
    @Override
    public final Object invoke() {
        // Indexes 0 and 3 do the same thing. Any index outside 0-3 expects target to be a
        // MainActivity and throws ClassCastException otherwise.
        switch (this.index) {
            case 0:
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
            case 1:
                ((MutableState) this.target).setValue(true);
                return Unit.INSTANCE;
            case 2:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            case 3:
                ((MutableState) this.target).setValue(null);
                return Unit.INSTANCE;
            default:
                MainActivity activity = (MainActivity) this.target;
                // When tracking is off, invoke does nothing but return Unit.
                if (activity.getTrackingState().shouldTrackScreenEvents()) {
                    activity.trackScreenEventFlow();
                }
                return Unit.INSTANCE;
        }
    }
}
