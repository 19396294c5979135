/*
 * Forwards a back press to WebViewKt.handleBackPress with the two mutable states and the action
 * callback it was built with. The mode tags the press with a WebViewActionType, and invoke always
 * returns Unit.
 */
package com.lanvora.headlines.v2.core.ui.webview;

import androidx.compose.runtime.MutableState;

import com.lanvora.headlines.v2.core.analytics.WebViewActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WebViewBackActionHandler implements Function0 {
    public final int mode;
    public final Function2 onAction;
    public final MutableState secondState;
    public final MutableState state;

    /**
     * The constructor takes mode, state, secondState, onAction, whereas handleBackPress expects
     * state, onAction, secondState.
     */
    public WebViewBackActionHandler(int mode, MutableState state, MutableState secondState, Function2 onAction) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 reports the press as a device back action; mode 1 and every other value
            // report a toolbar back action.
            case 0:
                WebViewKt.handleBackPress(this.state, this.onAction, this.secondState, WebViewActionType.DEVICE_ACTION_BACK);
                return Unit.INSTANCE;
            case 1:
                WebViewKt.handleBackPress(this.state, this.onAction, this.secondState, WebViewActionType.TOOLBAR_ACTION_BACK);
                return Unit.INSTANCE;
            default:
                WebViewKt.handleBackPress(this.state, this.onAction, this.secondState, WebViewActionType.TOOLBAR_ACTION_BACK);
                return Unit.INSTANCE;
        }
    }
}
