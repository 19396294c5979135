/*
 * Writes a label into a SemanticsPropertyReceiver, in one of two ways chosen by mode. Mode 0 first
 * sets the live region from LiveRegionMode.a() through SemanticsPropertiesKt.r, then passes the
 * label to SemanticsPropertiesKt.t. Any other mode stores the label through the receiver's a under
 * the key SemanticsProperties.h(). Both modes return Unit, and the label is the same string on
 * every call.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.LiveRegionMode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i implements Function1 {
    public final int a;
    public final String b;

    public i(String label, int mode) {
        this.a = mode;
        this.b = label;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int mode = this.a;
        String label = this.b;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
        switch (mode) {
            case 0:
                LiveRegionMode.Companion companion = LiveRegionMode.Companion;
                companion.getClass();
                // The live region is set before the label is written, so both are applied within
                // the same call.
                SemanticsPropertiesKt.r(LiveRegionMode.a(), semanticsPropertyReceiver);
                SemanticsPropertiesKt.t(semanticsPropertyReceiver, label);
                break;
            default:
                String textFieldId = TextFieldImplKt.TextFieldId;
                int semanticsConstant = SemanticsPropertiesKt.a;
                SemanticsProperties semanticsProperties = SemanticsProperties.INSTANCE;
                semanticsProperties.getClass();
                semanticsPropertyReceiver.a(SemanticsProperties.h(), label);
                break;
        }
        return Unit.INSTANCE;
    }
}
