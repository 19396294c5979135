package com.lanvora.headlines.v2.activities;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class MainActivityAction implements Function0 {
    public final int index;
    public final Object target;

    public MainActivityAction(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    // Cases 0-3 update a compose state; the default case starts screen event tracking on the activity.
    @Override
    public final Object invoke() {
        // Index picks the action; target is a MutableState for 0 to 3 and the MainActivity
        // otherwise, so a wrong pairing fails with a class cast.
        int i = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                MainActivity.Companion companion = MainActivity.Companion;
                ((MutableState) obj).setValue(null);
                return Unit.INSTANCE;
            case 1:
                MainActivity.Companion companion2 = MainActivity.Companion;
                ((MutableState) obj).setValue(true);
                return Unit.INSTANCE;
            case 2:
                MainActivity.Companion companion3 = MainActivity.Companion;
                ((MutableState) obj).setValue(false);
                return Unit.INSTANCE;
            case 3:
                MainActivity.Companion companion4 = MainActivity.Companion;
                ((MutableState) obj).setValue(null);
                return Unit.INSTANCE;
            // Any index above 3 falls here.
            default:
                MainActivity activity = (MainActivity) obj;
                MainActivity.Companion companion5 = MainActivity.Companion;
                // Tracking coroutine starts only when the tracking state allows it and is tied to
                // the activity's lifecycle scope.
                if (activity.getTrackingState().shouldTrackScreenEvents()) {
                    activity.trackScreenEventFlow();
                }
                return Unit.INSTANCE;
        }
    }
}
