/*
 * Wraps a no-argument action as a Kotlin Function0. Invoking it runs the action once and returns
 * Unit whatever the stored mode is, because each of the three branches does the same thing.
 */
package com.lanvora.headlines.v2.core.ui.composables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackClickHandler implements Function0 {

    public final int mode;
    public final Function0 action;

    public BackClickHandler(int mode, Function0 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int mode = this.mode;
        if (mode == 0) {
            this.action.invoke();
            return Unit.INSTANCE;
        }
        if (mode != 1) {
            this.action.invoke();
            return Unit.INSTANCE;
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
