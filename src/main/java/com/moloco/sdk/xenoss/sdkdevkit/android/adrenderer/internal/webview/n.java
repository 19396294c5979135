/*
 * Compose lambda that holds eleven values captured at construction. Each time it is called with a
 * composer, it passes those values in one fixed order to b.c, along with that composer and a
 * constant int. The Integer argument it receives is not forwarded, and the result is always Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.webkit.WebView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.z;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function2;

public final class n implements Function2<Composer, Integer, Unit> {
    public final z i;
    public final float j;
    public final int b_3;
    public final MutableState c;
    public final Function10 h;
    public final long g;
    public final boolean k;
    public final Modifier f;

    public final WebView a;
    public final Function1 d;
    public final Function0 e;

    /**
     * Fields a through k take the first eleven arguments in order. invoke passes them to b.c in
     * that same a-to-k order, so swapping two parameters here changes what b.c receives.
     */
    public n(WebView webView, int intValue, MutableState state, Function1 function1, Function0 function0, Modifier modifier, long longValue, Function10 function10, z zValue, float floatValue, boolean flag, int flags) {
        this.a = webView;
        this.b_3 = intValue;
        this.c = state;
        this.d = function1;
        this.e = function0;
        this.f = modifier;
        this.g = longValue;
        this.h = function10;
        this.i = zValue;
        this.j = floatValue;
        this.k = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The composer passed is the one given to this call, not one from construction, and the
        // last argument is always 385.
        b.c(this.a, this.b_3, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, 385);
        return Unit.INSTANCE;
    }
}
