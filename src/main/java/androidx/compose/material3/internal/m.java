/*
 * Re-invokes a composable with a color, a text style and a content lambda. Mode 0 calls
 * ProvideContentColorTextStyleKt.a, and any other mode calls TextFieldImplKt.b. Both pass the
 * changed flags captured at construction in e, not the value given to invoke, which is only
 * unboxed and must be an Integer.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class m implements Function2 {
    public final int a;
    public final long b;
    public final TextStyle c;
    public final Function2 d;
    public final int e;

    public m(long color, TextStyle textStyle, Function2 content, int changed, int mode) {
        this.a = mode;
        this.b = color;
        this.c = textStyle;
        this.d = content;
        this.e = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changedArg) {
        int mode = this.a;
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        switch (mode) {
            case 0:
                long contentColor = this.b;
                TextStyle textStyle = this.c;
                Function2 content = this.d;
                // Setting bit 0 keeps the other bits, so e = 6 becomes 7, while e = 1 stays 1.
                ProvideContentColorTextStyleKt.a(contentColor, textStyle, content, composer, RecomposeScopeImplKt.a(this.e | 1));
                return Unit.INSTANCE;
            default:
                long color = this.b;
                TextStyle style = this.c;
                Function2 fieldContent = this.d;
                TextFieldImplKt.b(color, style, fieldContent, composer, RecomposeScopeImplKt.a(this.e | 1));
                return Unit.INSTANCE;
        }
    }
}
