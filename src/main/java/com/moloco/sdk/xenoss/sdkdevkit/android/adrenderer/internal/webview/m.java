/*
 * Zero-argument callback that forwards to a wrapped function only while a state flow holds true.
 * The flow's current value is read on each call, so the gate follows the latest state. The result
 * is always Unit, whether or not the wrapped function ran.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class m implements Function0 {
    public final int a;
    public final Function0 c;
    public final MutableStateFlow b_3;

    /**
     * kind selects a switch branch in invoke. Any int is accepted, because values other than 0, 1
     * and 2 fall to the default branch.
     */
    public m(MutableStateFlow mutableStateFlow, Function0 function0, int kind) {
        this.a = kind;
        this.b_3 = mutableStateFlow;
        this.c = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.a;
        MutableStateFlow mutableStateFlow = this.b_3;
        // Every branch, the default included, performs the same check, so kind 0 and kind 7 behave
        // alike.
        switch (i) {
            case 0: {
                float value = b.a;
                // The flow must hold a non-null Boolean. Another type fails the cast and null
                // fails unboxing, and either error is thrown out of invoke.
                if ((Boolean) mutableStateFlow.getValue()) {
                    this.c.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                float value = b.a;
                if ((Boolean) mutableStateFlow.getValue()) {
                    this.c.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                float value = b.a;
                if ((Boolean) mutableStateFlow.getValue()) {
                    this.c.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                float value = b.a;
                if ((Boolean) mutableStateFlow.getValue()) {
                    this.c.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
