/*
 * Compose content lambda that renders CommonKt.ColoredContent with the two colors fixed at
 * construction and always returns Unit.
 */
package renmelix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lanvora.headlines.v2.features.lockscreen.defaultType.view.contents.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorLambda implements Function2 {
    public final long firstColor;
    public final long secondColor;

    public ColorLambda(long j, long j2, int i) {
        this.firstColor = j;
        this.secondColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Composer, so this object must be invoked by the Compose
        // runtime as a composable lambda; any other caller gets a ClassCastException.
        CommonKt.ColoredContent(this.firstColor, this.secondColor, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
