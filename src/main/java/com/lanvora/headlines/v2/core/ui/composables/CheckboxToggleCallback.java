/*
 * Handles a checkbox change. It picks a haptic feedback from the state's value before the change,
 * logs which one through Timber, plays it, and then writes the new value into the shared
 * MutableState. Every mode runs the same steps.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import com.lanvora.headlines.v2.core.ui.haptic.HapticFeedbackKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class CheckboxToggleCallback implements Function1 {

    public final int mode;
    public final MutableState checkedState;
    public final HapticFeedback haptics;

    public CheckboxToggleCallback(MutableState checkedState, HapticFeedback haptics, int mode) {
        this.mode = mode;
        this.checkedState = checkedState;
        this.haptics = haptics;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // A null argument passes this cast, but checked.getClass() then throws
        // NullPointerException before any feedback plays or the state changes.
        Boolean checked = (Boolean) arg;
        int mode = this.mode;
        checked.getClass();
        if (mode == 0 || mode == 1) {
            // The old value decides the feedback. If the state is false and the argument is true,
            // ToggleOn plays and then true is stored. If the state is true, Reject plays whatever
            // the argument is.
            if (((Boolean) this.checkedState.getValue()).booleanValue()) {
                Timber.Forest.d("Checkbox - Haptic feedback - Reject", new Object[0]);
                HapticFeedbackKt.performRejectFeedback(this.haptics);
            } else {
                Timber.Forest.d("Checkbox - Haptic feedback - ToggleOn", new Object[0]);
                HapticFeedbackKt.performToggleOnFeedback(this.haptics);
            }
            // The write comes after the feedback so that the check above still sees the previous
            // value.
            this.checkedState.setValue(checked);
        } else {
            if (((Boolean) this.checkedState.getValue()).booleanValue()) {
                Timber.Forest.d("Checkbox - Haptic feedback - Reject", new Object[0]);
                HapticFeedbackKt.performRejectFeedback(this.haptics);
            } else {
                Timber.Forest.d("Checkbox - Haptic feedback - ToggleOn", new Object[0]);
                HapticFeedbackKt.performToggleOnFeedback(this.haptics);
            }
            this.checkedState.setValue(checked);
        }
        return Unit.INSTANCE;
    }
}
