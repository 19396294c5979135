/*
 * Compose lambda body that emits no content. When the composer allows skipping, it jumps straight
 * to the end of its group. Otherwise it only opens and closes a trace section, and only while
 * tracing is active.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class a$a implements Function2<Composer, Integer, Unit> {
    public final Unit a;

    public a$a(Unit unit) {
        this.a = unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // The body is skipped only when the low two bits of the Integer argument equal 2 and the
        // composer also reports skipping. Any other bit pattern runs the traced path.
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1018657295, num.intValue(), -1, "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.AdWebView.<anonymous>.<anonymous> (AdWebView.kt:40)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
